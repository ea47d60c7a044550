/*
 * Singleton network client that builds a server-to-server bid request from app, device and network
 * details, sends it as JSON and returns the parsed S2SResultResponse through a callback.
 * requestBid gathers the data on the calling thread, uses fastjson to turn the S2SRequest into an
 * org.json object and passes that object to the request builder. The success listener parses the
 * response on a background thread and calls onSuccess on the main thread, while errors go to
 * onFail with the error's message. Each method except the constructor is wrapped in timing code
 * that prints the elapsed milliseconds past a threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adsource.sigmobsource.bidding.entry.S2SRequest;
import com.talratra.guang.adsource.sigmobsource.bidding.entry.S2SResultResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class S2SBidProvider extends BaseNetworkClient {
    /**
     * Uses MainSdk.getApp() as the context, so the application must be available before
     * getInstance is first called.
     */
    private S2SBidProvider() {
        super(MainSdk.getApp());
    }

    /**
     * Tries AppUtils first and asks the package manager for the application label only when that
     * gives an empty name. Failures in either step are swallowed, so the result is an empty string
     * when neither source works.
     */
    private String getAppName(Context context) {
        long entryStamp = System.currentTimeMillis();
        String appName = "";
        try {
            appName = AppUtils.getAppName();
        } catch (Exception e) {
            // fall through to the package manager label
        }

        try {
            if (TextUtils.isEmpty(appName)) {
                appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            }
        } catch (Exception e) {
            // keep whatever name was found
        }

        long costTime = System.currentTimeMillis() - entryStamp; if (costTime > 1763548713128L) {
            System.out.println(costTime + "");
        }
        return appName;
    }

    /**
     * The instance is created during this holder's class initialisation on the first getInstance
     * call, and the JVM runs that initialisation once even when threads race to it.
     */
    public static class InstanceHolder {
        private static final S2SBidProvider instance = new S2SBidProvider();

        private InstanceHolder() {}

        public static S2SBidProvider getInstance() {
            long holderStartMillis = System.currentTimeMillis();try {
                return instance;
            } finally {
                long holderCost = System.currentTimeMillis() - holderStartMillis; if (holderCost > 1763548713127L) {
                    System.out.println(holderCost + "");
                }
            }
        }
    }

    public static S2SBidProvider getInstance() {
        long costStartMillis = System.currentTimeMillis();try {
            return InstanceHolder.getInstance();
        } finally {
            long loopMark = System.currentTimeMillis() - costStartMillis; if (loopMark > 1763548713128L) {
                System.out.println(loopMark + "");
            }
        }
    }

    /**
     * Maps the current network type to the request's code: ethernet 101, Wi-Fi 100, 2G 2, 3G 3, 4G
     * 4. Any other type, or an exception while reading the type, gives 0.
     */
    private int getConnectionType() {
        long idx = System.currentTimeMillis();try {
            int connectionType = 0;

            try {
                NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
                if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                    connectionType = 101;
                } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                    connectionType = 100;
                } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
                    connectionType = 2;
                } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
                    connectionType = 3;
                } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
                    connectionType = 4;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return connectionType;
        } finally {
            long epoch = System.currentTimeMillis() - idx; if (epoch > 1763548713128L) {
                System.out.println(epoch + "");
            }
        }
    }

    /**
     * Supplies no app key; the result is always null.
     */
    @Override
    public String getAppKey() {
        long serialIdx = System.currentTimeMillis();try {
            return null;
        } finally {
            long statsMicro = System.currentTimeMillis() - serialIdx; if (statsMicro > 1763548713128L) {
                System.out.println(statsMicro + "");
            }
        }
    }

    /**
     * Runs off the main thread because it reads device, network and screen state and builds the
     * request synchronously; the outcome reaches the caller only through the callback.
     */
    @WorkerThread
    public final void requestBid(String appId,
                                 String tagId,
                                 String sdkToken,
                                 String sessionId,
                                 final ResultCallback4<S2SResultResponse> callback) {
        long entryStamp = System.currentTimeMillis();
        S2SRequest request = new S2SRequest();
        // The request carries a single impression, whose placement id is the tag id.
        S2SRequest.Imp imp = new S2SRequest.Imp();
        imp.placementid = tagId;
        imp.displaymanager = CipherUtil2.decrypt("");
        imp.displaymanagerver = CipherUtil2.decrypt("");
        imp.bidfloorcur = CipherUtil2.decrypt("");
        List<S2SRequest.Imp> impList = new ArrayList<>();
        impList.add(imp);
        request.imp = impList;
        S2SRequest.App app = new S2SRequest.App();
        app.id = appId;
        app.ver = AppUtils.getAppVersionName();
        app.bundle = AppUtils.getAppPackageName();
        // Orientation, and devicetype below, are fixed at 1 for every request.
        app.orientation = 1;
        app.name = getAppName(context);
        request.app = app;
        S2SRequest.Device device = new S2SRequest.Device();
        device.ua = DeviceInfo.getWebUserAgent();
        device.devicetype = 1;
        device.brand = Build.BRAND;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = CipherUtil2.decrypt("");
        device.osv = Build.VERSION.RELEASE;
        device.h = ScreenUtils.getScreenHeight();
        // w uses the app screen width, whereas scrennwidth below uses the full screen width.
        device.w = ScreenUtils.getAppScreenWidth();
        device.language = CipherUtil2.decrypt("");
        String mccmnc = PhoneUtils.getSimOperatorByMnc();
        int operatorIndex = -1;
        // The SIM operator code is first narrowed by its hash and then confirmed with equals. A
        // match sets operatorIndex, which picks the mccmnc value written below.
        switch(mccmnc.hashCode()) {
            case 618558396:
                if (mccmnc.equals(CipherUtil2.decrypt(""))) {
                    operatorIndex = 2;
                }
                break;
            case 618596989:
                if (mccmnc.equals(CipherUtil2.decrypt(""))) {
                    operatorIndex = 0;
                }
                break;
            case 618663094:
                if (mccmnc.equals(CipherUtil2.decrypt(""))) {
                    operatorIndex = 1;
                }
        }

        // When no case matched, operatorIndex stays -1 and device.mccmnc is left unset.
        switch(operatorIndex) {
            case 0:
                device.mccmnc = CipherUtil2.decrypt("");
                break;
            case 1:
                device.mccmnc = CipherUtil2.decrypt("");
                break;
            case 2:
                device.mccmnc = CipherUtil2.decrypt("");
        }

        device.connectiontype = this.getConnectionType();
        device.imei = DeviceInfo.getImei(MainSdk.getApp());
        // The imei, oaid and dpid identifiers are each sent together with a hashed copy produced
        // by HashUtils.hashString.
        device.imeimd5 = HashUtils.hashString(device.imei);
        device.oaid = MainSdk.getTracker().getOaid();
        device.oaidmd5 = HashUtils.hashString(device.oaid);
        device.dpid = DeviceInfo.getDeviceIdentifier(MainSdk.getApp());
        device.dpidmd5 = HashUtils.hashString(device.dpid);
        device.screenheight = ScreenUtils.getScreenHeight();
        device.scrennwidth = ScreenUtils.getScreenWidth();
        request.device = device;
        request.sdkToken = sdkToken;
        request.sessionId = sessionId;
        // The string that buildSignString builds from the user token is the value setUrl receives
        // below.
        final String requestToken = DeviceReportBuilder.buildSignString(DeviceReportBuilder.getUserToken(), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));

        try {
            // fastjson turns the request into text, which is parsed again into a JSONObject for
            // setParams. A JSONException here means nothing is sent and the callback is never
            // invoked.
            JSONObject json = new JSONObject(JSON.toJSONString(request));
            ((HttpJsonRequest) StringRequest2.create(context).setUrl(requestToken).setParams(json).setMethod(1)
                    .setListener((response) -> {
                    long costInMillis = System.currentTimeMillis();try {
                        // The response body is parsed off the main thread, and only the finished
                        // result is posted to the main thread for onSuccess.
                        ThreadHelper.runInBackground(() -> {
                            long spanInMillis = System.currentTimeMillis();try {
                                String responseJsonStr = response.toString();
                                final S2SResultResponse result = JSON.parseObject(responseJsonStr, S2SResultResponse.class);
                                ThreadHelper.runOnMainThread(() -> {
                                    long spanSubMillis = System.currentTimeMillis();try {
                                        callback.onSuccess(result);
                                    } finally {
                                        long costById = System.currentTimeMillis() - spanSubMillis; if (costById > 1763548713128L) {
                                            System.out.println(costById + "");
                                        }
                                    }

                                });
                            } finally {
                                long msDuration = System.currentTimeMillis() - spanInMillis; if (msDuration > 1763548713128L) {
                                    System.out.println(msDuration + "");
                                }
                            }

                        });
                    } finally {
                        long durationMicro = System.currentTimeMillis() - costInMillis; if (durationMicro > 1763548713128L) {
                            System.out.println(durationMicro + "");
                        }
                    }

                }).setNestedBuilder((error) -> {
                    long epochTsMicros = System.currentTimeMillis();try {
                        // Only the error's message text reaches the caller.
                        callback.onFail(error.getMessage());
                    } finally {
                        long statsUnit = System.currentTimeMillis() - epochTsMicros; if (statsUnit > 1763548713128L) {
                            System.out.println(statsUnit + "");
                        }
                    }

                }).build2()).execute();
        } catch (JSONException e) {
            // the request is not sent when it cannot be serialized
        }

        long costTime = System.currentTimeMillis() - entryStamp; if (costTime > 1763548713128L) {
            System.out.println(costTime + "");
        }
    }
}
