/*
 * Loads ads for one configured position on top of AdTask. tryLoad first runs tryLoadSequence,
 * which acts only while nothing is loading, loadState is 1 and the config has not yet been
 * applied. If there is no cache strategy and the auto-strategy manager has not loaded,
 * tryLoadSequence registers a timed callback, and tryLoad stores a zero-valued placeholder in
 * cachedResult. Otherwise the config is applied at once and tryLoad falls through to AdTask's
 * tryLoad. Applying the config notifies the listener, starts weighted loading over every
 * configured platform and sets adConfigLoaded so it happens once.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 广告加载器抽象基类
 * 广告加载器的模板实现
 */
public abstract class AbstractAdLoader extends AdTask {

    public final PositionConfigBean positionConfig; // 广告位置配置
    public final String positionKey; // 广告位置键值
    /**
     * Set by tryLoad only when tryLoadSequence registers a wait; dispatchCachedResult hands it to
     * the notifier as is, null included.
     */
    public AdSdkConfig.Params cachedResult; // 缓存的广告参数结果

    /**
     * 构造函数
     * @param position 读取配置
     * @param config 广告位置配置
     */
    public AbstractAdLoader(ReaderConfig position, PositionConfigBean config) {
        super(position, config);
        // Formed from a constant prefix plus the keySuffix inherited from AdTask; getPositionKey
        // returns it unchanged.
        this.positionKey = CipherUtil2.decrypt("") + this.keySuffix; // 生成位置键值
        this.positionConfig = config; // 保存位置配置
        // 获取键值，保存为当前对象的 key，并设置到 keyStore 中
        String string = CipherUtil2.decrypt("");
        // key and logTag receive the same string, and logTag then labels this loader's debug and
        // warn logs.
        this.key = string;
        this.logTag = string;
        // The position loader gets this loader, the config, the reader config and the inherited
        // biddingEnabled flag.
        this.positionLoader = new AdPositionLoader(this, config, position, biddingEnabled); // 创建广告位加载器
    }

    /**
     * 广告配置加载回调
     * 当广告配置加载完成后，开始加载广告
     * @param b 广告配置是否加载成功
     */
    private void onAdConfigLoaded(Boolean b) {
        //记录开始时间
        long startTime = System.currentTimeMillis();
        // 通知监听器广告配置加载状态
        notifyListener(AdSdkConfig.loadConfig(this.adSource, this.positionId, this.getPositionType()));

        // 根据权重加载广告
        loadWithWeights(buildPlatformWeights(), this);

        // 标记广告配置已加载，后续不会重新触发
        this.adConfigLoaded = true;

        //计算耗时并打印
        long duration = System.currentTimeMillis() - startTime;
        // The elapsed milliseconds are printed only when they exceed this constant; the same check
        // closes each method below.
        if (duration > 1763548727066L) {System.out.println(duration + "");}
    }

    /**
     * 通知监听器广告配置加载状态
     * @param b 状态
     */
    private void notifyListener(boolean b) {
        //记录开始时间
        long startTime = System.currentTimeMillis();
        // Without a notifier the load-config result is dropped; nothing else in this method
        // depends on it.
        if (this.getNotifier() != null) {
            // 传入位置 ID 和配置状态
            this.getNotifier().onNotify(this.positionId, b);
        }
        //计算耗时并打印
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727066L) {System.out.println(duration + "");}
    }


    /**
     * 构建平台权重
     * 每个配置的广告平台权重均为 0.0
     * @return 平台权重映射
     */
    private Map<String, Double> buildPlatformWeights() {
        //记录开始时间
        long startTime = System.currentTimeMillis();

        // 创建一个 HashMap 来存储平台和权重的映射（键是平台名称，值是权重Double）
        Map<String, Double> map = new HashMap<>();
        // 判断 positionConfig 以及其广告配置（adConfig）是否为空
        if (this.positionConfig != null && this.positionConfig.getAdConfig() != null) {
            // 遍历广告配置列表 并获取广告平台（adPlatform）
            for (PositionConfigBean.PositionConfigItem item : this.positionConfig.getAdConfig()) {
                // 将平台的广告平台和默认的权重（0.0）
                map.put(item.getAdPlatform(), Double.valueOf(0.0));
            }
        }
        //计算耗时并打印
        long duration = System.currentTimeMillis() - startTime;
        // For two config items on platforms A and B the map is {A=0.0, B=0.0}; a null config or
        // item list gives an empty map, and items sharing a platform collapse to one key.
        if (duration > 1763548727066L) {System.out.println(duration + "");}
        // 返回构建的权重映射
        return map;
    }

    /**
     * 处理最终结果
     * 将结果交给回调，然后调用 onReset 重置
     * @param callback 结果回调
     * @param b 结果
     */
    private void deliverResult(BooleanProducer callback, Boolean b) {
        //记录开始时间
        long startTime = System.currentTimeMillis();

        // The callback runs before onReset, so it sees the loader's state as it was; here the
        // callback is onAdConfigLoaded, reached through tryLoadSequence.
        callback.onResult(b);    //执行回调，传入最终结果
        onReset();      // 重置
        //计算耗时并打印
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727066L) {System.out.println(duration + "");}
    }

    /**
     * 分发缓存的结果
     * 调用 getNotifier() 返回广告加载监听器，将position 和缓存的结果 分发给位置
     */
    @Override
    public void dispatchCachedResult() {
        //记录开始时间
        long startTime = System.currentTimeMillis();

        // A missing notifier skips the dispatch silently.
        if (this.getNotifier() != null) {
            this.getNotifier().onDispatch(this.positionId, this.cachedResult);
        }

        //计算耗时并打印
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727066L) {System.out.println(duration + "");}
    }

    /**
     * 尝试加载广告
     * 若已发起配置加载，则创建默认的广告参数作为缓存结果。
     * @return 是否成功开始加载过程
     */
    @Override
    public boolean tryLoad() {
        //记录开始时间
        long startTime = System.currentTimeMillis();

        // tryLoadSequence returns true only when it has registered a wait on the strategy manager;
        // the config is applied later, so a placeholder result is stored now.
        if (this.tryLoadSequence()) { 	// 已发起配置加载

            // The placeholder carries the position id, two zeros and a constant string.
            this.cachedResult = AdSdkConfig.Params.create(this.positionId, 0.0, 0.0, CipherUtil2.decrypt(""));// 两个数值均为 0
            //计算耗时并打印
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727066L) {System.out.println(duration + "");}
            return true;// 可以加载广告
        }

        // Reached when tryLoadSequence declined or applied the config synchronously.
        boolean b = super.tryLoad();
        //计算耗时并打印
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727066L) {System.out.println(duration + "");}

        return b;
    }

    /**
     * 检查是否有结果
     * @return 是否无结果
     */
    @Override
    public boolean ensureNoResult() {
        //记录开始时间
        long startTime = System.currentTimeMillis();
        // A null or empty map counts as no result and returns true without the warning below.
        if (this.platformParams == null || this.platformParams.size() == 0) {
            //计算耗时并打印
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727066L) {System.out.println(duration + "");}
            return true;
        }
        boolean hasResult = false;

        Collection<AdSdkConfig.Params> params = this.platformParams.values(); //遍历Collection<Params> params
        Iterator<AdSdkConfig.Params> iterator = params.iterator();
        // One non-null entry is enough: {a=null, b=p} gives false, while {a=null} gives true and
        // logs a warning.
        while (iterator.hasNext()) {
            AdSdkConfig.Params param = iterator.next();
            if (param != null) {
                hasResult = true;//存在非空结果
                break;
            }
        }
        boolean b = !hasResult;   //没有任何非空结果时为 true
        if (b) {
            LogHelper.warn(this.logTag, CipherUtil2.decrypt(""));
        }
        //计算耗时并打印
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727066L) {System.out.println(duration + "");}
        return b;
    }

    /**
     * 准备并发起广告配置加载。
     * @return 是否已注册等待回调
     */
    public boolean tryLoadSequence() {
        //记录开始时间
        long startTime = System.currentTimeMillis();
        //正在加载、状态不为 1 或配置已加载时返回false
        if (this.isLoading() || this.loadState != 1 || this.adConfigLoaded) {
            //计算耗时并打印
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727066L) {System.out.println(duration + "");}
            // False here sends tryLoad on to AdTask's tryLoad.
            return false;
        }

        LogHelper.debug(this.logTag, this.logPrefix + CipherUtil2.decrypt("")); //记录日志
        // 准备广告配置加载的回调
        BooleanProducer<Boolean> cb = r -> this.onAdConfigLoaded(r);
        // 检查是否有可用的广告缓存策略
        Catalog loadStrategy = AdCacheManager3.getStrategy();
        // 如果没有缓存策略且自动策略管理器未加载
        if (loadStrategy == null && !AdAutoStrategyManager.getInstance().isLoaded()) {
            // 设置结果投递回调
            BooleanProducer<Boolean> result = new BooleanProducer<Boolean>(){
                // The manager's ready signal, or the FALSE default given to the TimeoutCallback
                // with its timeout of 60, arrives here. deliverResult runs onAdConfigLoaded
                // through cb and then onReset; true or false, onAdConfigLoaded does the same work.
                @Override
                public void onResult(final Boolean value) {
                    // 在接收到结果时执行投递回调
                    AbstractAdLoader.this.deliverResult(cb, value); // 传回结果并重置状态
                }
            };

            // 包装回调，便于管理和传递
            CallbackWrapper wrapper = new CallbackWrapper<>(result);
            // 使用 TimeoutCallback 包装回调，超时值为 60，超时结果为 false
            TimeoutCallback timeoutCallback = new TimeoutCallback<>(wrapper, 60, Boolean.FALSE);

            // 设置超时动作，超时后执行
            timeoutCallback.setTimeoutAction(() -> {
                //记录开始时间
                long startTime2 = System.currentTimeMillis();
                // 在超时时，从自动策略管理器移除该回调
                AdAutoStrategyManager.getInstance().removeCallback(timeoutCallback);
                //计算耗时并打印
                long duration2 = System.currentTimeMillis() - startTime2;
                // The timeout also unregisters the callback from the auto-strategy manager.
                if (duration2 > 1763548727066L) {System.out.println(duration2 + "");}
            });

            // 将包装后的回调添加到自动策略管理器中，等待模式加载完成
            AdAutoStrategyManager.getInstance().addReadyCallback(timeoutCallback);
            //计算耗时并打印
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727066L) {System.out.println(duration + "");}
            // 返回 true，表示加载准备已启动
            return true;
        }

        // 如果已有加载策略或自动策略管理器已加载，直接返回结果
        cb.onResult(loadStrategy != null); // 如果有策略，则返回 true，否则返回 false
        //计算耗时并打印
        long duration = System.currentTimeMillis() - startTime;
        // onAdConfigLoaded has already run synchronously here, without the onReset that
        // deliverResult adds, so there is nothing to wait for.
        if (duration > 1763548727066L) {System.out.println(duration + "");}
        // 返回 false，因为加载过程已在当前点完成，无需等待
        return false;
    }

    /**
     * Returns the key fixed in the constructor.
     */
    @Override
    public String getPositionKey() {
        //记录开始时间
        long startTime = System.currentTimeMillis();
        //返回positionKey
        String keyresult = this.positionKey;
        //计算耗时并打印
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727066L) {System.out.println(duration + "");}
        return keyresult;
    }

    /**
     * Adds nothing to AdTask's release beyond the timing check.
     */
    @Override
    public void release() {
        //记录开始时间
        long startTime = System.currentTimeMillis();
        super.release();//执行父类方法
        //计算耗时并打印
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727066L) {System.out.println(duration + "");}
    }

    /**
     * Also runs after every delivered asynchronous config result, through deliverResult.
     */
    @Override
    public void onReset() {
        //记录开始时间
        long startTime = System.currentTimeMillis();
        super.onReset();//执行父类方法
        //计算耗时并打印
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727066L) {System.out.println(duration + "");}
    }
}
