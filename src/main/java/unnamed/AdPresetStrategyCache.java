/*
 * Loads preset ad-position strategies from a protobuf file in the app assets, turns them into an
 * AdPositionConfig2, and logs how the load went. loadStrategy reads the bytes through
 * readAssetOrCache, parses them with parseStrategyList, sets the positions, reloadable and enabled
 * fields, and reports the outcome through updatePresetState. In debuggable builds a missing asset
 * falls back to the external cache directory. The parsed list is then mirrored there as JSON on a
 * background thread by the nested PresetEntry helper, which deletes that file instead when the
 * list is null or empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 预设投放策略缓存加载器
 * <p>
 * 本类负责广告预设策略数据的加载、缓存和解析。
 *
 * @see PresetEntry 预设策略实体缓存管理
 */
public class AdPresetStrategyCache {

    private static final boolean DEBUG = false;
    
    /**
     * Appended to MainSdk.getConfigString() to form the asset name that loadStrategy reads.
     */
    public static final String cacheDirName = CipherUtil2.decrypt("");
    
    /**
     * Tag for every LogHelper call in this class except the error log in updatePresetState, which
     * passes null.
     */
    private static final String prefKey = CipherUtil2.decrypt("");

    /**
     * 更新预设策略状态
     * @param success 是否读取到预设数据
     * @param fromNetwork 预设数据是否解析成功
     */
    public static void updatePresetState(boolean success, boolean fromNetwork) {
        // The branches are tested in order and fromNetwork wins over success: loadStrategy's
        // (true, true) logs at info level, (true, false) warns at level 1 with an extra message,
        // and (false, false) warns at level 2.
        String status;
        boolean infoOnly = false;
        int logLevel = 1;
        String errorMsg = null;

        if (fromNetwork) {
            status = CipherUtil2.decrypt("");
            infoOnly = true;
        } else if (success) {
            status = CipherUtil2.decrypt("");
            errorMsg = CipherUtil2.decrypt("");
        } else {
            status = CipherUtil2.decrypt("");
            logLevel = 2;
            errorMsg = CipherUtil2.decrypt("");
        }

        String logMsg = CipherUtil2.decrypt("") + status;
        if (infoOnly) {
            LogHelper.info(prefKey, logMsg);
        } else {
            LogHelper.warnLevel(prefKey, logMsg, logLevel);
        }

        // errorMsg stays null in the fromNetwork branch, so the extra error log appears only for
        // the two failure outcomes, and only in debuggable builds.
        if (MainSdk.isDebuggable() && !TextUtils.isEmpty(errorMsg)) {
            LogHelper.error(null, errorMsg);
        }
    }

    /**
     * The item is concatenated into the message, so its toString supplies the text.
     */
    private static void logItem(AdPositionConfig2.PositionItem item) {
        LogHelper.debug(prefKey, CipherUtil2.decrypt("") + item);
    }

    /**
     * Returns the whole file as bytes, or null when neither source could be opened; a failed asset
     * open is swallowed so that the fallback below can still run.
     */
    private byte[] readAssetOrCache(String fileName) {
        InputStream is = null;
        try {
            is = Utils.getApp().getAssets().open(fileName);
        } catch (IOException ignore) {
        }
        // assets 中没有时，调试环境下改从外部缓存目录读取
        if (MainSdk.isDebuggable()) {
            if (is == null) {
                try {
                    String path = MainSdk.getApp().getExternalCacheDir() + CipherUtil2.decrypt("") + fileName;
                    LogHelper.infoLevel(prefKey, CipherUtil2.decrypt("") + path, 2);
                    is = new FileInputStream(path);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        byte[] data = null;
        if (is != null) {
            // The entire stream is buffered in memory before the array is returned.
            data = ConvertUtils.input2OutputStream(is).toByteArray();
        }
        return data;
    }

    private void writeStrategy(AdPositionConfig2 strategy) {
        // Only the positions list is passed on; a null list reaches the delete branch of
        // persistFiles.
        persistFiles(strategy.positions);
    }

    @WorkerThread
    private void persistFiles(List<AdPositionConfig2.PositionItem> strategyList) {
        // A null or empty list removes the cached JSON file rather than writing an empty one.
        if (strategyList != null && strategyList.size() > 0) {
            // writeList calls this callback right after writing, on the same thread, and it only
            // logs whether the file now exists.
            PresetEntry.writeAndNotify(strategyList, (ResultCallback11<File>) file -> {
                if (!file.exists()) {
                    LogHelper.debug(prefKey, CipherUtil2.decrypt(""));
                } else {
                    LogHelper.debug(prefKey, CipherUtil2.decrypt("") + file.getAbsoluteFile());
                }
            });
        } else { //列表为空时删除缓存文件
            PresetEntry.clearFile();
        }

    }

    /**
     * 解析预设策略列表
     * @param content 数据内容
     * @return 广告位配置列表
     */
    private List<AdPositionConfig2.PositionItem> parseStrategyList(byte[] content) {
        // Returns null, not an empty list, when the bytes fail to parse or hold zero entries;
        // loadStrategy turns that null into enabled false.
        List<AdPositionConfig2.PositionItem> itemList = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData dataContent = null;

        try {
            // Any parse exception is printed and swallowed, leaving dataContent null.
            dataContent = AdPresetStrategyProto.PresetStrategyData.parseFrom(content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (dataContent != null && dataContent.getDataCount() != 0) {
            for (int i = 0; i < dataContent.getDataCount(); i++) {
                AdPositionConfig2.PositionItem item = new AdPositionConfig2.PositionItem();
                AdPresetStrategyProto.PersetStrategy strategyData = dataContent.getData(i);
                // Each proto entry becomes one PositionItem in the same order.
                item.config = AdConfigConverter.convertAdConfig(strategyData.getAdConfig());
                item.tags = strategyData.getAdPositionIdListList_2();
                item.positionType = strategyData.getAdPositionType();
                // The guard covers a null converted config, which is still added to the list.
                if (item.config != null) {
                    item.config.setAdPositionTypeName(strategyData.getAdPositionTypeName());
                }
                itemList.add(item);
            }
        } else {
            return null;
        }
        return itemList;
    }

    /**
     * 加载预设策略
     * @param context 上下文
     * @return 广告位配置策略
     */
    @NonNull
    public AdPositionConfig2 loadStrategy(Context context) {
        // A new config is returned on every call; only its positions field may be null.
        AdPositionConfig2 strategy = new AdPositionConfig2();

        byte[] content = readAssetOrCache(MainSdk.getConfigString() + cacheDirName);
        // True whenever any bytes were read, even if they later fail to parse.
        boolean cacheOrNotNull = false;
        if (content != null && content.length > 0) {
            cacheOrNotNull = true;
        }
        List<AdPositionConfig2.PositionItem> itemList = null;
        if (cacheOrNotNull) {
            itemList = parseStrategyList(content);
        }

        // Example: an asset that is read but does not parse gives positions null, reloadable true
        // and enabled false; a missing asset gives null with both flags false.
        strategy.positions = itemList;
        strategy.reloadable = cacheOrNotNull;
        strategy.enabled = itemList != null;

        // Maps the three outcomes onto updatePresetState: nothing read, read but unparsed, and
        // parsed.
        if (strategy.positions == null) {
            if (!cacheOrNotNull) {
                updatePresetState(false, false);
            } else {
                updatePresetState(true, false);
            }
        } else {
            updatePresetState(true, true);
        }


        if (MainSdk.isDebuggable()) {
            // persistFiles does file I/O, so the mirror write is moved off the calling thread.
            ThreadHelper.runInBackground(() -> writeStrategy(strategy));
        }

        return strategy;
    }

    /**
     * Static-only helper for the JSON mirror file in the external cache directory; the private
     * constructor blocks instances.
     */
    public static final class PresetEntry {

        private final static String config = CipherUtil2.decrypt("");
        /**
         * Fixed once, when the class loads, from MainSdk.getConfigString().
         */
        public static final String cacheFileName = MainSdk.getConfigString() + CipherUtil2.decrypt("");

        /**
         * Creates the directory if needed, serialises the list with fastjson, writes it to the
         * file, then hands the file to the callback.
         */
        private static void writeList(List<AdPositionConfig2.PositionItem> data, ResultCallback11<File> callback) {
            File dir = getCacheDir();
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File file = resolveFile(dir, cacheFileName);

            FileIOUtils.writeFileFromString(file, JSON.toJSONString(data));
            callback.onResult(file);
        }

        private PresetEntry() {

        }

        /**
         * The raw List and callback are passed to writeList without type checks.
         */
        public static void writeAndNotify(List snapshotData, ResultCallback11 callback) {
            writeList(snapshotData, callback);
        }

        private static void deleteFile() {
            File cacheDir = getCacheDir();
            File file = resolveFile(cacheDir, cacheFileName);
            if (file.exists()) {
                // A file that cannot be written is left in place without any log.
                if (file.canWrite()) {
                    file.delete();
                }
            }
        }

        public static void clearFile() {
            deleteFile();
        }

        private static File getCacheDir() {
            // Same base directory that readAssetOrCache falls back to in debuggable builds.
            return MainSdk.getApp().getExternalCacheDir();
        }

        private static File resolveFile(File cacheDir, String cacheFileName) {
            return new File(cacheDir, cacheFileName);
        }


    }


}
