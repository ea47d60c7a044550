/*
 * Builds a server-to-server bid request from app, screen, network and device identifiers and sends
 * it over one of two transports, protobuf or JSON. Either way the caller's callback gets a
 * GDTS2SBiddingBean.Resp or an error message. requestBid is the only public entry for bidding. It
 * picks the transport from the SDK version code and a flag from AdPositionManager. Both private
 * request methods fill their payload from the same helpers: getAppName, getNetworkConnectionType,
 * isWxInstalled and getOpenSdkVersion. The JSON path rebuilds the protobuf Resp by hand from the
 * returned JSONObject, so callers see one response type.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广点通 S2S 竞价请求客户端（单例），支持 protobuf 与 JSON 两种请求方式。
 */
public final class GdtBiddingClient extends BaseNetworkClient {

    // 用于检测是否安装的包名（结果写入 wxInstalled）
    private static final String WX_PACKAGE = CipherUtil2.decrypt("");
    // 通过反射读取的版本字段名
    private static final String VERSION_FIELD = CipherUtil2.decrypt("");
    // 通过反射加载的 SDK 版本类名
    private static final String SDK_VERSION_CLASS = CipherUtil2.decrypt("");

    /**
     * 获取应用名称，失败时退回到应用标签。
     *
     * @param app 应用上下文
     * @return 应用名称
     */
    private String getAppName(Context app) {
        String appName = "";
        // Each lookup has its own try, so an exception from AppUtils still lets the label fallback
        // run.
        try {
            appName = AppUtils.getAppName();
        } catch (Exception ignored) {
        }
        try {
            // A null or empty result from AppUtils also falls through to the application label.
            if (TextUtils.isEmpty(appName)) {
                CharSequence label = app.getApplicationInfo().loadLabel(app.getPackageManager());
                appName = label.toString();
            }
        } catch (Exception ignored) {
        }
        // When both lookups fail, the result is the empty string, not null.
        return appName;
    }

    /**
     * 单例持有类（静态内部类实现线程安全单例）。
     */
    public static class InstanceHolder {
        /**
         * The JVM initializes InstanceHolder once, under its class-initialization lock, on first
         * access. Concurrent first callers of getInstance therefore all receive this same object.
         */
        private static final GdtBiddingClient sInstance = new GdtBiddingClient();

        private InstanceHolder() {
        }

        public static GdtBiddingClient getInstance() {
            return sInstance;
        }
    }

    /**
     * 获取 GdtBiddingClient 单例实例。
     *
     * @return 单例实例
     */
    public static GdtBiddingClient getInstance() {
        return GdtBiddingClient.InstanceHolder.getInstance();
    }

    /**
     * 私有构造方法，调用父类构造。
     */
    private GdtBiddingClient() {
        // Passes the application context from MainSdk to BaseNetworkClient, so every request made
        // by this instance is tied to that context.
        super(MainSdk.getApp());
    }

    /**
     * 检查 WX_PACKAGE 是否已安装。
     *
     * @return true 表示已安装，false 表示未安装
     */
    public static boolean isWxInstalled() {
        // Both request paths call this to fill the wxInstalled flag of their extension block.
        return isPackageInstalled(WX_PACKAGE);
    }

    /**
     * 获取当前设备的网络连接类型编号。
     *
     * @return 连接类型编号，未知时为 0
     */
    private int getNetworkConnectionType() {
        // Any network type not matched below keeps 0, and so does an exception from NetworkUtils,
        // which is only printed. For example, Wi-Fi yields 2 and 4G yields 6.
        int result = 0;
        try {
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                result = 1;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                result = 2;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
                result = 4;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
                result = 5;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
                result = 6;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 通过反射获取 SDK 版本号。
     *
     * @return 版本号字符串，失败时返回空字符串
     */
    public static String getOpenSdkVersion() {
        try {
            // All reflection steps share one try, so a missing class or field, an access failure,
            // or a non-String value in the cast yields "".
            Class<?> sdkClass = Class.forName(SDK_VERSION_CLASS);
            Field field = sdkClass.getDeclaredField(VERSION_FIELD);
            // setAccessible lets the read succeed even when the field is not public.
            field.setAccessible(true);
            // For a static field, Field.get ignores its argument, so passing the Class object
            // works as well as null would.
            Object value = field.get(sdkClass);
            return value == null ? "" : (String) value;
        } catch (Throwable ignored) {
        }
        return "";
    }

    /**
     * 通过 protobuf 方式发起竞价请求。
     *
     * @param appId    应用 ID
     * @param slotId   广告位 ID
     * @param buyerId  竞价买家 ID
     * @param reqId    请求 ID
     * @param callback 结果回调（成功返回 Resp，失败返回错误信息）
     */
    private void requestBiddingLegacy(final String appId,
                                      final String slotId,
                                      final String buyerId,
                                      final String reqId,
                                      final ResultCallback4<GDTS2SBiddingBean.Resp> callback) {
        // Computed once, before the builders, and used only in the device block.
        int connectionType = getNetworkConnectionType();
        // Generated protobuf setters throw NullPointerException on a null String. That is why the
        // string inputs here go through TextHelper.orEmpty before being set.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(TextHelper.orEmpty(buyerId))
                .setWxInstalled(isWxInstalled())
                .setOpensdkVer(getOpenSdkVersion())
                .setSdkInfo(GDTAdSdk.getGDTAdManger().getSDKInfo(slotId))
                .build();

        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(TextHelper.orEmpty(appId))
                .setBundle(TextHelper.orEmpty(AppUtils.getAppPackageName()))
                .setName(TextHelper.orEmpty(getAppName(MainSdk.getApp())))
                .build();

        // The video size uses the app screen height and width, which may exclude system
        // decorations.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(CipherUtil2.decrypt(""))
                .setTagid(TextHelper.orEmpty(slotId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();

        // The IMEI from DeviceInfo goes into ifa. The OAID and the device id from
        // DeviceReportBuilder go into the nested DeviceExt.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(TextHelper.orEmpty(DeviceInfo.getWebUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(TextHelper.orEmpty(DeviceInfo.getImei(MainSdk.getApp())))
                .setMake(TextHelper.orEmpty(Build.MANUFACTURER))
                .setModel(TextHelper.orEmpty(Build.MODEL))
                .setOsv(TextHelper.orEmpty(Build.VERSION.RELEASE))
                .setOs(CipherUtil2.decrypt(""))
                .setDevicetype(CipherUtil2.decrypt(""))
                .setLanguage(CipherUtil2.decrypt(""))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(CipherUtil2.decrypt(""))
                        .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(TextHelper.orEmpty(MainSdk.getTracker().getOaid()))
                        .setAndroidId(TextHelper.orEmpty(DeviceReportBuilder.getDeviceId(MainSdk.getApp())))
                        .build())
                .build();

        // An empty Resp instance is handed to ProtoRequest.newBuilder together with the context.
        // The listener later receives a Resp.
        GDTS2SBiddingBean.Resp resp = GDTS2SBiddingBean.Resp.getDefaultInstance();

        // On this path, reqId becomes the top-level sessionId, and requestBid fills it from its
        // reqIdAlt argument.
        GDTS2SBiddingBean.Req req = GDTS2SBiddingBean.Req.newBuilder()
                .setExt(ext)
                .setApp(app)
                .addImp(imp)
                .setSessionId(TextHelper.orEmpty(reqId))
                .setDevice(device)
                .build();

        ((ProtoRequest) ProtoRequest.newBuilder(context, resp)
                .setPayload(req)
                .setUrl(DeviceReportBuilder.buildSignString(DeviceReportBuilder.getUserToken(), CipherUtil2.decrypt(""), CipherUtil2.decrypt("")))
                .setMethod(1)
                .setListener(response -> {
                    // JsonFormat prints the whole message only when logging is on, so the
                    // formatting cost is skipped otherwise.
                    if (GdtBiddingLog.isOpenLog()) {
                        GdtBiddingLog.log(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + new JsonFormat().printToString(response));
                    }
                    // Transport errors reach the nested builder below and are reported through
                    // onFail with only the error message.
                    callback.onSuccess(response);
                })
                .setNestedBuilder(error -> callback.onFail(error.getMessage()))
                .build2())
                .execute();
    }

    /**
     * 发起竞价请求（JSON 方式）。
     *
     * @param appId     应用 ID
     * @param slotId    广告位 ID
     * @param buyerId   竞价买家 ID
     * @param reqId     请求 ID
     * @param callback  结果回调
     */
    private void requestBidding(final String appId,
                                final String slotId,
                                final String buyerId,
                                final String reqId,
                                final ResultCallback4<GDTS2SBiddingBean.Resp> callback) {
        // request.id and imp.id come from separate IdGenerator.uniqueId calls. The caller's reqId
        // is used only as device.sessionId on this path.
        GdtBidRequest request = new GdtBidRequest();
        request.id = IdGenerator.uniqueId();
        GdtBidRequest.Imp imp = new GdtBidRequest.Imp();
        imp.id = IdGenerator.uniqueId();
        imp.bidfloorcur = CipherUtil2.decrypt("");

        GdtBidRequest.Imp.Video video = new GdtBidRequest.Imp.Video();
        video.h = ScreenUtils.getAppScreenHeight();
        video.w = ScreenUtils.getAppScreenWidth();
        imp.video = video;
        // Unlike the protobuf path, these values are not passed through TextHelper.orEmpty, so
        // nulls stay null. By default fastjson omits null fields when serializing.
        imp.tagid = slotId;
        // The request always carries exactly one impression.
        List<GdtBidRequest.Imp> impList = new ArrayList<>();
        impList.add(imp);
        request.imps = impList;

        GdtBidRequest.App app = new GdtBidRequest.App();
        app.id = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = getAppName(MainSdk.getApp());
        request.app = app;

        GdtBidRequest.Device device = new GdtBidRequest.Device();
        device.ua = DeviceInfo.getWebUserAgent();
        device.h = ScreenUtils.getScreenHeight();
        device.w = ScreenUtils.getAppScreenWidth();
        device.connectiontype = getNetworkConnectionType();
        String imei = DeviceInfo.getImei(MainSdk.getApp());
        device.ifa = imei;
        // The hashed IMEI is sent next to the raw value.
        device.ifaHash = HashUtils.hashString(imei);
        device.sessionId = reqId;

        GdtBidRequest.Device.Geo geo = new GdtBidRequest.Device.Geo();
        geo.country = CipherUtil2.decrypt("");
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = CipherUtil2.decrypt("");
        device.osv = Build.VERSION.RELEASE;
        device.devicetype = CipherUtil2.decrypt("");
        device.language = CipherUtil2.decrypt("");

        GdtBidRequest.Device.DeviceExt ext = new GdtBidRequest.Device.DeviceExt();
        ext.oaid = MainSdk.getTracker().getOaid();
        ext.androidId = DeviceReportBuilder.getDeviceId(MainSdk.getApp());
        device.ext = ext;
        request.device = device;

        // Carries the same four extension values that the protobuf path puts in its Ext message.
        GdtBidRequest.Ext sdk = new GdtBidRequest.Ext();
        sdk.buyerId = buyerId;
        sdk.wxInstalled = isWxInstalled();
        sdk.opensdkVer = getOpenSdkVersion();
        sdk.sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(slotId);
        request.ext = sdk;

        String url = CipherUtil2.decrypt("");
        try {
            // The POJO is serialized with fastjson and re-parsed, because setParams is given an
            // org.json JSONObject.
            JSONObject json = new JSONObject(JSON.toJSONString(request));
            // JsonRequestBuilder adds the common params, headers and retry policy itself.
            ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(MainSdk.getApp())
                    .setUrl(url)
                    .setMethod(1)
                    .setParams(json)
                    .setListener(response -> {
                        try {
                            // Missing string keys default to "", so the built Resp never holds
                            // null strings.
                            GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder()
                                    .setId(response.optString(CipherUtil2.decrypt(""), ""))
                                    .setBidid(response.optString(CipherUtil2.decrypt(""), ""))
                                    .setCur(response.optString(CipherUtil2.decrypt(""), ""))
                                    .setToken(response.optString(CipherUtil2.decrypt(""), ""))
                                    .setNbr(response.optString(CipherUtil2.decrypt(""), ""));

                            // 逐个解析 SeatBid
                            JSONArray seatbidArray = response.optJSONArray(CipherUtil2.decrypt(""));
                            // A missing or empty seat-bid array leaves the response with no seat
                            // bids. Array entries that are not objects are skipped.
                            if (seatbidArray != null && seatbidArray.length() > 0) {
                                for (int i = 0; i < seatbidArray.length(); i++) {
                                    JSONObject seatObj = seatbidArray.optJSONObject(i);
                                    if (seatObj == null) continue;

                                    GDTS2SBiddingBean.SeatBid.Builder seatBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                            .setSeat(seatObj.optString(CipherUtil2.decrypt(""), ""));

                                    // 逐个解析 Bid
                                    JSONArray bidArray = seatObj.optJSONArray(CipherUtil2.decrypt(""));
                                    if (bidArray != null && bidArray.length() > 0) {
                                        for (int j = 0; j < bidArray.length(); j++) {
                                            JSONObject bidObj = bidArray.optJSONObject(j);
                                            if (bidObj == null) continue;

                                            // The price string is parsed with Double.parseDouble.
                                            // A non-numeric value throws NumberFormatException,
                                            // which the catch below turns into onFail, so the
                                            // whole response is dropped. Missing height and width
                                            // fall back to the request's own device height and
                                            // width, which the lambda captures.
                                            GDTS2SBiddingBean.Bid bid = GDTS2SBiddingBean.Bid.newBuilder()
                                                    .setPrice(Double.parseDouble(bidObj.optString(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))))
                                                    .setLurl(bidObj.optString(CipherUtil2.decrypt(""), ""))
                                                    .setNurl(bidObj.optString(CipherUtil2.decrypt(""), ""))
                                                    .setId(bidObj.optString(CipherUtil2.decrypt(""), ""))
                                                    .setImpid(bidObj.optString(CipherUtil2.decrypt(""), ""))
                                                    .setCid(bidObj.optString(CipherUtil2.decrypt(""), ""))
                                                    .setCrid(bidObj.optString(CipherUtil2.decrypt(""), ""))
                                                    .setBundle(bidObj.optString(CipherUtil2.decrypt(""), ""))
                                                    .setH(bidObj.optInt(CipherUtil2.decrypt(""), request.device.h))
                                                    .setW(bidObj.optInt(CipherUtil2.decrypt(""), request.device.w))
                                                    .build();
                                            seatBuilder.addBid(bid);
                                        }
                                    }

                                    GDTS2SBiddingBean.SeatBid seatBid = seatBuilder.build();
                                    respBuilder.addSeatbid(seatBid);
                                }
                            }

                            // onSuccess runs inside the try. An exception thrown by the callback
                            // itself is therefore also reported through onFail.
                            GDTS2SBiddingBean.Resp resp = respBuilder.build();
                            callback.onSuccess(resp);
                        } catch (Exception e) {
                            callback.onFail(e.getMessage());
                        }
                    })
                    .setNestedBuilder(error -> {
                        String msg = CipherUtil2.decrypt("");
                        // The transport may pass a null error; the fallback message covers that
                        // case.
                        callback.onFail(error != null ? error.getMessage() : msg);
                    })
                    .build2())
                    .execute();
        } catch (Exception e) {
            // Catches only synchronous failures: JSONObject parsing, builder setup or execute
            // throwing. Response errors arrive through the listeners above.
            callback.onFail(e.getMessage());
        }
    }

    /**
     * 检查指定包名是否已安装。
     *
     * @param packageName 要检查的包名
     * @return true 表示已安装
     */
    public static boolean isPackageInstalled(String packageName) {
        // A null or empty name returns false without querying the package manager.
        if (TextUtils.isEmpty(packageName)) return false;
        PackageInfo info;
        try {
            info = MainSdk.getApp()
                    .getPackageManager()
                    .getPackageInfo(packageName, 256);
        } catch (Throwable e) {
            // A package that is not installed makes getPackageInfo throw NameNotFoundException. It
            // is caught here as a Throwable together with any other failure.
            return false;
        }
        return info != null;
    }

    @Override
    public String getAppKey() {
        return null;
    }

    /**
     * 对外的竞价请求入口，按开关选择 JSON 或 protobuf 方式。
     *
     * @param appId       应用 ID
     * @param slotId      广告位 ID
     * @param buyerId     买家 ID
     * @param reqId       JSON 方式使用的请求 ID
     * @param reqIdAlt    protobuf 方式使用的请求 ID
     * @param callback    结果回调
     */
    @WorkerThread
    public void requestBid(String appId,
                           String slotId,
                           String buyerId,
                           String reqId,
                           String reqIdAlt,
                           final ResultCallback4<GDTS2SBiddingBean.Resp> callback) {
        // At version code 30500 or above, an AdPositionManager allow-list check chooses the JSON
        // path. Below it, isLegacyFlag chooses it. For example, 30499 falls to the isLegacyFlag
        // branch. In both branches, reqId goes only to the JSON path and reqIdAlt only to the
        // protobuf path.
        if (MainSdk.getSdkVersionCode() >= 30500) {
            if (AdPositionManager.getInstance().isInAllowList(CipherUtil2.decrypt(""))) {
                requestBidding(appId, slotId, buyerId, reqId, callback);
            } else {
                requestBiddingLegacy(appId, slotId, buyerId, reqIdAlt, callback);
            }
        } else {
            if (AdPositionManager.getInstance().isLegacyFlag()) {
                requestBidding(appId, slotId, buyerId, reqId, callback);
            } else {
                requestBiddingLegacy(appId, slotId, buyerId, reqIdAlt, callback);
            }
        }
    }
}
