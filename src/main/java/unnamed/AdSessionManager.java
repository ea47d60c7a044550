/*
 * Builds JSON analytics events about ad positions, slot errors and free-form messages, and hands
 * them to ReportManager for upload. Each public report method fills a fresh JSONObject from an
 * AdPositionConfig or HttpErrorInfo through shared helpers such as putAdBaseFields,
 * putAdCommonFields, putOptionalFields and putExtraInfo, and moves off the main thread through
 * runOnWorker. The payload then goes to the singleton's sendEvent or sendRawEvent. Both wrap it in
 * an envelope made from a device snapshot taken once in the constructor, plus per-event network,
 * city and time values. sendEvent also forwards two event names to ProviderHolder on the main
 * thread, while sendRawEvent only uploads. reportAdRequestDetail is the one reporter that filters:
 * it drops inactive positions and, for two scene ids, errors that are not listed in the static
 * errorMessages table.
 */
package unnamed;

import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.base.beans.UserInfo;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdSessionManager {
    /**
     * Log tag used by the debug dumps in buildEnvelope and reportAdRequestDetail. It is public and
     * not final, so other code can read it or reassign it.
     */
    public static String logTag = CipherUtil2.decrypt("");
    // Error code to message mapping
    private static final Map<Integer,String> errorMessages = new HashMap<>();
    /**
     * Device and app fields built once by buildDeviceInfo in the constructor and held as an
     * unmodifiable map. buildEnvelope copies it into a new JSONObject for every event, so this
     * shared map is never changed. Values such as the screen size stay as they were when the
     * singleton was created.
     */
    private final Map<String,Object> baseParams;

    /**
     * Sends a payload built by the caller under the given event name through sendRawEvent. It is
     * uploaded with the envelope but never passed to ProviderHolder. When called on the main
     * thread it returns at once, because sendRawEvent hands the upload to runOnWorker.
     */
    public static void reportJsonEvent(String str, JSONObject jSONObject) {long currentTimeMillis = System.currentTimeMillis();
        AdSessionManager.getInstance().sendRawEvent(str, jSONObject);long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727150L) {System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Reports a small event: the config's kind and secondary title, the current source id from
     * AdPositionManager and the SDK config string, then the config's extra JSON. adPositionConfig
     * must be non-null here, since the lambda dereferences it without a guard.
     */
    public static void reportAdDetail(AdPositionConfig adPositionConfig) {long currentTimeMillis = System.currentTimeMillis();
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis2 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            try {
                // The four puts share one try block, so a JSONException from any of them skips the
                // ones after it. The event below is still sent with whatever was written.
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getKind());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getSecondaryTitle());
                jSONObject.put(CipherUtil2.decrypt(""), AdPositionManager.getInstance().getSourceId());
                jSONObject.put(CipherUtil2.decrypt(""), MainSdk.getConfig().getConfigString());
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            AdSessionManager.putExtraInfo(jSONObject, adPositionConfig);
            AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;if (currentTimeMillis3 > 1763548727150L) {System.out.println(currentTimeMillis3 + "");
            }
        });long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis4 > 1763548727149L) {System.out.println(currentTimeMillis4 + "");
        }
    }

    /**
     * Null configs are dropped before any thread hop. Otherwise the payload is the common ad
     * fields plus downloaded size, duration and remaining wait time, then the config's extra JSON,
     * sent through sendEvent.
     */
    public static void reportAdBasic(AdPositionConfig adPositionConfig) {long currentTimeMillis = System.currentTimeMillis();
        if (adPositionConfig == null) {long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727149L) {System.out.println(currentTimeMillis2 + "");
        }
            return;
        }
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis3 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            try {
                // putAdCommonFields catches its own exceptions, but a JSONException from the three
                // direct puts here (for example a non-finite number) skips both putExtraInfo and
                // the send. In that case no event is sent at all.
                AdSessionManager.putAdCommonFields(adPositionConfig, jSONObject);
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDownloadedSize());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDuration());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getRemainingWaitMillis());
                AdSessionManager.putExtraInfo(jSONObject, adPositionConfig);
                AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;if (currentTimeMillis4 > 1763548727150L) {System.out.println(currentTimeMillis4 + "");
        }
        });long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis5 > 1763548727149L) {System.out.println(currentTimeMillis5 + "");
    }
    }

    /**
     * Reports an outcome. bl picks one of two fixed status strings, and n is sent as its decimal
     * string, so 404 becomes "404". Title, priority2 and eCPM are always written, followed by a
     * name chosen from the first non-empty of file name and secondary title.
     */
    public static void reportAdResult(AdPositionConfig adPositionConfig, boolean bl, int n) {long currentTimeMillis = System.currentTimeMillis();
        if (adPositionConfig == null) {long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727150L) {System.out.println(currentTimeMillis2 + "");
        }
            return;
        }
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis3 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(bl ? "" : ""));
                jSONObject.put(CipherUtil2.decrypt(""), String.valueOf(n));
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getTitle());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getPriority2());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getEcpmValue());
                // Exactly one of three puts runs. The file name is used if non-empty; else the
                // secondary title if non-empty; else an empty string. Example: file name "" and
                // secondary title "x" gives "x", and both empty gives "".
                if (!TextUtils.isEmpty(adPositionConfig.getFileNameValue())) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getFileNameValue());
                } else if (!TextUtils.isEmpty(adPositionConfig.getSecondaryTitle())) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getSecondaryTitle());
                } else {
                    jSONObject.put(CipherUtil2.decrypt(""), "");
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            // putExtraInfo and the send sit outside the try, so the event goes out even when a put
            // above failed partway.
            AdSessionManager.putExtraInfo(jSONObject, adPositionConfig);
            AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;if (currentTimeMillis4 > 1763548727150L) {System.out.println(currentTimeMillis4 + "");
        }
        });long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis5 > 1763548727150L) {System.out.println(currentTimeMillis5 + "");
    }
    }

    /**
     * Delivery path behind sendRawEvent: wraps the payload with buildEnvelope and hands the result
     * to ReportManager. Both calls share one try. If the envelope cannot be built, nothing is
     * reported. dispatchEvent instead falls back to the bare payload.
     */
    private void uploadEvent(String str, JSONObject jSONObject) {long currentTimeMillis = System.currentTimeMillis();
        try {
            jSONObject = this.buildEnvelope(str, jSONObject);
            ReportManager.getInstance(MainSdk.getApp()).report(str, jSONObject);
        }
        catch (JSONException jSONException) {
        }long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727150L) {System.out.println(currentTimeMillis2 + "");
    }
    }

    /**
     * Null configs are ignored. Otherwise only the common ad fields and the extra JSON are sent
     * through sendEvent. Neither helper declares a checked exception, so this lambda needs no try
     * block.
     */
    public static void reportAdShow(AdPositionConfig adPositionConfig) {long currentTimeMillis = System.currentTimeMillis();
        if (adPositionConfig == null) {long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727149L) {System.out.println(currentTimeMillis2 + "");
        }
            return;
        }
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis3 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            AdSessionManager.putAdCommonFields(adPositionConfig, jSONObject);
            AdSessionManager.putExtraInfo(jSONObject, adPositionConfig);
            AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;if (currentTimeMillis4 > 1763548727150L) {System.out.println(currentTimeMillis4 + "");
        }
        });long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis5 > 1763548727149L) {System.out.println(currentTimeMillis5 + "");
    }
    }

    /**
     * Same base as reportAdShow, adding priority, cache hit, downloaded size, duration and elapsed
     * time. The alias is added only when it is non-null. A JSONException among these puts skips
     * both the extra JSON and the send.
     */
    public static void reportAdClick(AdPositionConfig adPositionConfig) {long currentTimeMillis = System.currentTimeMillis();
        if (adPositionConfig == null) {long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727150L) {System.out.println(currentTimeMillis2 + "");
        }
            return;
        }
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis3 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            try {
                AdSessionManager.putAdCommonFields(adPositionConfig, jSONObject);
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getPriority());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getCacheHit());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDownloadedSize());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDuration());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getElapsedMillis());
                if (adPositionConfig.getAlias() != null) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getAlias());
                }
                AdSessionManager.putExtraInfo(jSONObject, adPositionConfig);
                AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;if (currentTimeMillis4 > 1763548727150L) {System.out.println(currentTimeMillis4 + "");
        }
        });long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis5 > 1763548727150L) {System.out.println(currentTimeMillis5 + "");
    }
    }

    /**
     * Decides whether an error code and message pair is listed in errorMessages;
     * reportAdRequestDetail uses this to let some errors through its filter. Unknown codes return
     * false. A code mapped to an empty string matches any message: code 200 maps to "", so (200,
     * anything) returns true. Otherwise, if the mapped text contains the separator, it is split
     * and the message must equal one piece. Without the separator, the whole mapped text must
     * equal the message.
     */
    private static boolean isErrorCodeMatch(int n, String string2) {long currentTimeMillis = System.currentTimeMillis();
        if (errorMessages.containsKey(n)) {
            String string3 = errorMessages.get(n);
            if (TextUtils.isEmpty(string3)) {long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727149L) {System.out.println(currentTimeMillis2 + "");
                }
                return true;
            }
            if (string3 != null) {
                // contains matches the separator literally, while split reads its argument as a
                // regular expression. Any change to the separator must keep both readings
                // consistent.
                if (string3.contains(CipherUtil2.decrypt(""))) {
                    String[] stringArray = string3.split(CipherUtil2.decrypt(""));
                    // The comparison is exact and case-sensitive. A null message never equals a
                    // piece, so it falls through to false; the same holds for the whole-text
                    // comparison below.
                    for (String string4 : stringArray) {
                        if (!string4.equals(string2)) continue;long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis3 > 1763548727149L) {System.out.println(currentTimeMillis3 + "");
                        }
                        return true;
                    }
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis4 > 1763548727149L) {
                        System.out.println(currentTimeMillis4 + "");
                    }
                    return false;
                }
                boolean bl = string3.equals(string2);
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1763548727149L) {
                    System.out.println(currentTimeMillis5 + "");
                }
                return bl;
            }
        }
        long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis6 > 1763548727149L) {
            System.out.println(currentTimeMillis6 + "");
        }
        return false;
    }

    /**
     * Sends the same payload shape as reportAdShow, reportAdExpose and reportAdComplete; only the
     * event name differs. A change to putAdCommonFields or putExtraInfo affects all four alike.
     */
    public static void reportAdLoad(AdPositionConfig adPositionConfig) {long currentTimeMillis = System.currentTimeMillis();
        if (adPositionConfig == null) {long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727149L) {System.out.println(currentTimeMillis2 + "");
        }
            return;
        }
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis3 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            AdSessionManager.putAdCommonFields(adPositionConfig, jSONObject);
            AdSessionManager.putExtraInfo(jSONObject, adPositionConfig);
            AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;if (currentTimeMillis4 > 1763548727150L) {System.out.println(currentTimeMillis4 + "");
        }
        });long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis5 > 1763548727149L) {System.out.println(currentTimeMillis5 + "");
    }
    }

    /**
     * Serialises any ReportRecord with fastjson, using a SimplePropertyPreFilter built with only
     * the record's class and no property names. It then re-parses the text as an org.json
     * JSONObject for sendEvent. If the text is not a JSON object, the JSONException is printed and
     * nothing is sent. The record must be non-null, because getClass is called on it.
     */
    public static void reportObject(ReportRecord object) {long currentTimeMillis = System.currentTimeMillis();
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis2 = System.currentTimeMillis();
            // Serialisation runs inside the worker lambda, so the record's fields are read when
            // the lambda runs. When the call came from the main thread, that is after reportObject
            // returned, and changes made to the record in between can end up in the event.
            String jsonString = JSON.toJSONString(object, new SimplePropertyPreFilter(object.getClass()), new SerializerFeature[0]);
            try {
                JSONObject jSONObject = new JSONObject(jsonString);
                AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;if (currentTimeMillis3 > 1763548727150L) {System.out.println(currentTimeMillis3 + "");
        }
        });long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis4 > 1763548727149L) {System.out.println(currentTimeMillis4 + "");
    }
    }

    /**
     * Guarded and built the same way as reportAdShow: common fields plus the extra JSON, under
     * this method's own event name.
     */
    public static void reportAdExpose(AdPositionConfig adPositionConfig) {long currentTimeMillis = System.currentTimeMillis();
        if (adPositionConfig == null) {long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727149L) {System.out.println(currentTimeMillis2 + "");
        }
            return;
        }
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis3 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            AdSessionManager.putAdCommonFields(adPositionConfig, jSONObject);
            AdSessionManager.putExtraInfo(jSONObject, adPositionConfig);
            AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;if (currentTimeMillis4 > 1763548727150L) {System.out.println(currentTimeMillis4 + "");
        }
        });long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis5 > 1763548727150L) {System.out.println(currentTimeMillis5 + "");
    }
    }

    /**
     * Writes the fields shared by reportSlotInfo and reportSlotDetail from an HttpErrorInfo.
     * JSONException escapes to the caller, so a failing put ends the caller's try block early;
     * both callers still send what was written. When the reason is empty, detail and message fill
     * the two reason-dependent puts; otherwise the reason and count do.
     */
    private static void putSlotFields(HttpErrorInfo httpErrorInfo, JSONObject jSONObject) throws JSONException {long currentTimeMillis = System.currentTimeMillis();
        jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getDetail());
        jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getLabel());
        jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getTitle());
        jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getMessage());
        jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getIndex());
        jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getText());
        if (TextUtils.isEmpty(httpErrorInfo.getReason())) {
            jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getDetail());
            jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getMessage());
        } else {
            jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getReason());
            jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getCount());
        }
        jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getHint());
        jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getCategory());
        jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getSource());
        jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getCategory());
        jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getNote());
        jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getTag());long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727150L) {System.out.println(currentTimeMillis2 + "");
    }
    }

    /**
     * Fills the largest shared block: putAdBaseFields first, then the config's display, pricing,
     * limit and prediction fields. Some fields are always put. Many optional ones go in only when
     * non-empty or not at their sentinel, so their keys are absent rather than empty. Every
     * JSONException is caught here: a failure cuts the block short at the failing put, while the
     * caller carries on and sends the event.
     */
    private static void putAdCommonFields(AdPositionConfig adPositionConfig, JSONObject jSONObject) {long currentTimeMillis = System.currentTimeMillis();
        AdSessionManager.putAdBaseFields(adPositionConfig, jSONObject);
        try {
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getTitle());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getPriority2());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getSummary2());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getSubheading());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getStatusText());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDescription());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getTempPath());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getBackupUrl());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getLabel());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getSceneId());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.isLoaded());
            if (!TextUtils.isEmpty(adPositionConfig.getKeyword())) {
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getKeyword());
            }
            // A timeout of -1 stands for unset and is left out. Any other value, including 0, is
            // written.
            long l2 = adPositionConfig.getTimeout();
            if (l2 != -1L) {
                jSONObject.put(CipherUtil2.decrypt(""), l2);
            }
            if (!TextUtils.isEmpty(adPositionConfig.getAdPosIdValue())) {
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getAdPosIdValue());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getTaskId())) {
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getTaskId());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getRequestKey())) {
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getRequestKey());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getRawResponse())) {
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getRawResponse());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getSummary())) {
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getSummary());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getPayloadText())) {
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getPayloadText());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getTitle3())) {
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getTitle3());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getCrowdTag())) {
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getCrowdTag());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getTitle2())) {
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getTitle2());
            }
            // getWeight returns an object, so it is checked for null. A non-null value is written
            // even when it is zero.
            if (adPositionConfig.getWeight() != null) {
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getWeight());
            }
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getEcpmValue());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getWeight2());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getQuality());
            String string2 = adPositionConfig.getSectionTitle();
            if (!TextUtils.isEmpty(string2)) {
                jSONObject.put(CipherUtil2.decrypt(""), string2);
            }
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getSubtitle());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getTag());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getMaxShowCount());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getStatus());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getSecondaryTitle());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getFileNameValue());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getCacheHit2());
            if (!TextUtils.isEmpty(adPositionConfig.getFolder())) {
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getFolder());
            }
            // The show-limit value is written only together with a non-empty limit name. With an
            // empty name, neither is written.
            if (!TextUtils.isEmpty(adPositionConfig.getLimitName())) {
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getShowLimitValue());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getLimitName());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getName2())) {
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getName2());
            }
            // Likewise, the count is written only alongside non-empty content.
            if (!TextUtils.isEmpty(adPositionConfig.getContent())) {
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getCount());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getContent());
            }
            // The visibility flag is always written. The ratio is added only when ads are enabled
            // in AdPositionManager and it returns a non-null ratio. Example: enabled with ratio
            // 0.5 writes 0.5; disabled writes no ratio, even if one exists.
            boolean bl = AdPositionManager.isAdEnabled();
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.isVisible());
            if (bl) {
                Double d2 = AdPositionManager.getRatio();
                if (d2 != null) {
                    jSONObject.put(CipherUtil2.decrypt(""), d2.doubleValue());
                }
            }
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDescription2());
            if (!TextUtils.isEmpty(adPositionConfig.getPredictIdValue())) {
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getPredictIdValue());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getToken())) {
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getToken());
            }
        }
        catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727150L) {System.out.println(currentTimeMillis2 + "");
    }
    }

    /**
     * Adds the code and message of a ResultBean, downloaded size, duration and mode to the common
     * fields. resultBean is dereferenced without a check, so it must be non-null whenever
     * adPositionConfig is. A failed direct put skips the extra JSON and the send.
     */
    public static void reportAdWithExtra(AdPositionConfig adPositionConfig, ResultBean resultBean) {long currentTimeMillis = System.currentTimeMillis();
        if (adPositionConfig == null) {long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727150L) {System.out.println(currentTimeMillis2 + "");
        }
            return;
        }
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis3 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            try {
                AdSessionManager.putAdCommonFields(adPositionConfig, jSONObject);
                jSONObject.put(CipherUtil2.decrypt(""), resultBean.getCode());
                jSONObject.put(CipherUtil2.decrypt(""), resultBean.getMessage());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDownloadedSize());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDuration());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getMode());
                AdSessionManager.putExtraInfo(jSONObject, adPositionConfig);
                AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;if (currentTimeMillis4 > 1763548727150L) {System.out.println(currentTimeMillis4 + "");
        }
        });long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis5 > 1763548727150L) {System.out.println(currentTimeMillis5 + "");
    }
    }

    /**
     * Created lazily by getSessionId. volatile makes the write done under the lock visible to
     * threads that read the field in the first, unlocked check.
     */
    private static volatile String sessionId;

    /** Id of this app session: made once per process, sent with ad requests and reports. */
    public static String getSessionId() {
        // The first check avoids taking the class lock once the id exists. The second check,
        // inside the lock, stops two threads that both saw null from each storing a different
        // random UUID.
        if (sessionId == null) {
            synchronized (AdSessionManager.class) {
                if (sessionId == null) {
                    sessionId = java.util.UUID.randomUUID().toString();
                }
            }
        }
        return sessionId;
    }

    /**
     * The result comes from IdGenerator.uniqueId, not from the clock, so callers get whatever that
     * generator returns.
     */
    public static String getCurrentTimeString() {long currentTimeMillis = System.currentTimeMillis();
        String string2 = IdGenerator.uniqueId();long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727149L) {System.out.println(currentTimeMillis2 + "");
        }
        return string2;
    }

    /**
     * Common fields plus priority, cache hit, downloaded size, duration and mode. getExtra is
     * written only when non-null. Any direct put failure skips the extra JSON and the send.
     */
    public static void reportAdFill(AdPositionConfig adPositionConfig) {long currentTimeMillis = System.currentTimeMillis();
        if (adPositionConfig == null) {long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727150L) {System.out.println(currentTimeMillis2 + "");
        }
            return;
        }
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis3 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            try {
                AdSessionManager.putAdCommonFields(adPositionConfig, jSONObject);
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getPriority());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getCacheHit());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDownloadedSize());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDuration());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getMode());
                if (adPositionConfig.getExtra() != null) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getExtra());
                }
                AdSessionManager.putExtraInfo(jSONObject, adPositionConfig);
                AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;if (currentTimeMillis4 > 1763548727150L) {System.out.println(currentTimeMillis4 + "");
        }
        });long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis5 > 1763548727150L) {System.out.println(currentTimeMillis5 + "");
    }
    }

    /**
     * Same shape as reportAdFill, but with getHidden in place of mode and no extra object.
     */
    public static void reportAdAction(AdPositionConfig adPositionConfig) {long currentTimeMillis = System.currentTimeMillis();
        if (adPositionConfig == null) {long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727150L) {System.out.println(currentTimeMillis2 + "");
        }
            return;
        }
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis3 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            try {
                AdSessionManager.putAdCommonFields(adPositionConfig, jSONObject);
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getPriority());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getCacheHit());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDownloadedSize());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDuration());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getHidden());
                AdSessionManager.putExtraInfo(jSONObject, adPositionConfig);
                AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;if (currentTimeMillis4 > 1763548727150L) {System.out.println(currentTimeMillis4 + "");
        }
        });long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis5 > 1763548727150L) {System.out.println(currentTimeMillis5 + "");
    }
    }

    /**
     * Sends four caller strings as a raw event: envelope and upload, no ProviderHolder call. A
     * null argument adds no field, because org.json's put with a null value removes the key. Put
     * failures are printed, and the event is still sent with the keys written so far.
     */
    public static void reportFourFields(String string2, String string3, String string4, String string5) {long currentTimeMillis = System.currentTimeMillis();
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis2 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(CipherUtil2.decrypt(""), string2);
                jSONObject.put(CipherUtil2.decrypt(""), string3);
                jSONObject.put(CipherUtil2.decrypt(""), string4);
                jSONObject.put(CipherUtil2.decrypt(""), string5);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            AdSessionManager.getInstance().sendRawEvent(CipherUtil2.decrypt(""), jSONObject);long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;if (currentTimeMillis3 > 1763548727150L) {System.out.println(currentTimeMillis3 + "");
        }
        });long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis4 > 1763548727150L) {System.out.println(currentTimeMillis4 + "");
    }
    }

    /**
     * Two-field version of reportFourFields, with the same null and failure behaviour.
     */
    public static void reportTwoFields(String string2, String string3) {long currentTimeMillis = System.currentTimeMillis();
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis2 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(CipherUtil2.decrypt(""), string2);
                jSONObject.put(CipherUtil2.decrypt(""), string3);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            AdSessionManager.getInstance().sendRawEvent(CipherUtil2.decrypt(""), jSONObject);long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;if (currentTimeMillis3 > 1763548727150L) {System.out.println(currentTimeMillis3 + "");
        }
        });long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis4 > 1763548727150L) {System.out.println(currentTimeMillis4 + "");
    }
    }

    /**
     * Always hands the work to ThreadHelper.runInBackground, even when the caller is already off
     * the main thread, and calls reportAdRequestDetail there. On that thread, runOnWorker runs
     * inline unless it is the main thread. All filtering of the event is left to
     * reportAdRequestDetail.
     */
    public static void reportAdEventDelayed(AdPositionConfig adPositionConfig, int n, String string2) {long currentTimeMillis = System.currentTimeMillis();
        ThreadHelper.runInBackground(() -> {long currentTimeMillis2 = System.currentTimeMillis();
            AdSessionManager.reportAdRequestDetail(adPositionConfig, n, string2);long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;if (currentTimeMillis3 > 1763548727150L) {System.out.println(currentTimeMillis3 + "");
        }
        });long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis4 > 1763548727149L) {System.out.println(currentTimeMillis4 + "");
    }
    }

    /**
     * Null-guarded like reportAdShow. Common fields and extra JSON are sent under this method's
     * event name.
     */
    public static void reportAdComplete(AdPositionConfig adPositionConfig) {long currentTimeMillis = System.currentTimeMillis();
        if (adPositionConfig == null) {long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727149L) {System.out.println(currentTimeMillis2 + "");
        }
            return;
        }
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis3 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            AdSessionManager.putAdCommonFields(adPositionConfig, jSONObject);
            AdSessionManager.putExtraInfo(jSONObject, adPositionConfig);
            AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;if (currentTimeMillis4 > 1763548727150L) {System.out.println(currentTimeMillis4 + "");
        }
        });long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis5 > 1763548727149L) {System.out.println(currentTimeMillis5 + "");
    }
    }

    /**
     * Delivery path behind sendEvent. The payload is wrapped by buildEnvelope; if that throws, the
     * unwrapped payload is reported instead, so the event still goes out without the device
     * fields. After ReportManager is called, a main-thread task passes the same object to
     * ProviderHolder.trackEvent, but only for the two event names checked there.
     */
    private void dispatchEvent(JSONObject jSONObject, String string2) {long currentTimeMillis = System.currentTimeMillis();
        try {
            jSONObject = this.buildEnvelope(string2, jSONObject);
        }
        catch (JSONException jSONException) {
        }
        ReportManager.getInstance(MainSdk.getApp()).report(string2, jSONObject);
        // The parameter is reassigned above, so the lambda needs this effectively final copy. It
        // refers to the same JSONObject that was reported, not a clone.
        JSONObject jSONObject2 = jSONObject;
        // The name check and the trackEvent call both run inside the task handed to
        // ThreadHelper.runOnMainThread. dispatchEvent therefore returns before ProviderHolder sees
        // the event.
        ThreadHelper.runOnMainThread(() -> {long currentTimeMillis2 = System.currentTimeMillis();
            if (string2.equals(CipherUtil2.decrypt("")) || string2.equals(CipherUtil2.decrypt(""))) {
                ProviderHolder.getInstance().trackEvent(MainSdk.getApp(), string2, jSONObject2);
            }long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;if (currentTimeMillis3 > 1763548727150L) {System.out.println(currentTimeMillis3 + "");
        }
        });long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis4 > 1763548727150L) {System.out.println(currentTimeMillis4 + "");
    }
    }

    /**
     * Builds the widest ad event: base fields, optional fields with the heading, and a long run of
     * timing, pricing and identity fields, then list fields and extra JSON. The three long
     * arguments are written as given, right after the config's timeout. adPositionConfig must be
     * non-null, since it is dereferenced without a guard.
     */
    public static void reportAdPerformance(AdPositionConfig adPositionConfig, long l2, long l3, long l4) {long currentTimeMillis = System.currentTimeMillis();
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis2 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            try {
                AdSessionManager.putAdBaseFields(adPositionConfig, jSONObject);
                AdSessionManager.putOptionalFields(jSONObject, adPositionConfig, true);
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getTitle());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getPriority2());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getStatusText());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDescription());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getTempPath());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getBackupUrl());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getLabel());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getSceneId());
                // When getWeight3 is 0, the next two fields are forced to 0 instead of taking the
                // eCPM and weight2 values. Example: weight3 0 with eCPM 12.5 writes 0 and 0;
                // weight3 1 writes 12.5 and weight2.
                int n = adPositionConfig.getWeight3();
                jSONObject.put(CipherUtil2.decrypt(""), n);
                if (n == 0) {
                    jSONObject.put(CipherUtil2.decrypt(""), 0);
                    jSONObject.put(CipherUtil2.decrypt(""), 0);
                } else {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getEcpmValue());
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getWeight2());
                }
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getPriority());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getCacheHit());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getMaxShowCount());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getStatus());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getTimeout());
                jSONObject.put(CipherUtil2.decrypt(""), l2);
                jSONObject.put(CipherUtil2.decrypt(""), l3);
                jSONObject.put(CipherUtil2.decrypt(""), l4);
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getSecondaryTitle());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.isLoaded());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getCount2());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDiscount2());
                // -1.0 marks an unset offset, which is then left out. The discount value below
                // follows the same rule, and the created time is written only when positive.
                if (adPositionConfig.getOffset() != -1.0) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getOffset());
                }
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDetail());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getText());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getExtraText());
                if (adPositionConfig.getDiscountValue() != -1.0) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDiscountValue());
                }
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getKey());
                if (adPositionConfig.getCreatedTime() > 0L) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getCreatedTime());
                }
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getRank());
                if (!TextUtils.isEmpty(adPositionConfig.getHeaderText())) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getHeaderText());
                }
                // File names and keywords go in only as non-null, non-empty lists, the same rule
                // putListFields applies.
                if (adPositionConfig.getFileNames() != null && adPositionConfig.getFileNames().size() > 0) {
                    jSONObject.put(CipherUtil2.decrypt(""), (Object)adPositionConfig.getFileNames());
                }
                if (adPositionConfig.getKeywords() != null && adPositionConfig.getKeywords().size() > 0) {
                    jSONObject.put(CipherUtil2.decrypt(""), (Object)adPositionConfig.getKeywords());
                }
                if (adPositionConfig.getFavorite() != null) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getFavorite());
                }
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getConnectionCount());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDescription2());
                if (!TextUtils.isEmpty(adPositionConfig.getPredictIdValue())) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getPredictIdValue());
                }
                if (!TextUtils.isEmpty(adPositionConfig.getToken())) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getToken());
                }
                if (adPositionConfig.getExtraValue() != null) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getExtraValue());
                }
                if (adPositionConfig.getExtraValue2() != null) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getExtraValue2());
                }
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getAdMode());
                if (adPositionConfig.getExtraValue() != null) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getExtraValue());
                }
                // The device identifier is read per event through DeviceInfo, not taken from the
                // snapshot in baseParams.
                jSONObject.put(CipherUtil2.decrypt(""), DeviceInfo.getDeviceIdentifier(MainSdk.getApp()));
                AdSessionManager.putListFields(jSONObject, adPositionConfig);
                AdSessionManager.putExtraInfo(jSONObject, adPositionConfig);
                AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;if (currentTimeMillis3 > 1763548727150L) {System.out.println(currentTimeMillis3 + "");
        }
        });long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis4 > 1763548727149L) {System.out.println(currentTimeMillis4 + "");
    }
    }

    /**
     * Reports timing and retry details of an HttpErrorInfo as a raw event, after the shared slot
     * fields. The timestamp is added only when positive. The main code is sent as the text
     * returned by describeCode, not as a number.
     */
    public static void reportSlotInfo(HttpErrorInfo httpErrorInfo) {long currentTimeMillis = System.currentTimeMillis();
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis2 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            try {
                AdSessionManager.putSlotFields(httpErrorInfo, jSONObject);
                jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getEndTime());
                jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getExpiresAt());
                jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getBaseTime());
                jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getRetries());
                long l2 = httpErrorInfo.getTimestamp();
                if (l2 > 0L) {
                    jSONObject.put(CipherUtil2.decrypt(""), l2);
                }
                jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getRemaining());
                jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getSubCode());
                int n = httpErrorInfo.getCode();
                jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.describeCode(n));
                int n2 = httpErrorInfo.getSubCode();
                // Non-positive sub-codes are normalised to -1: 0 or -5 become -1, while 7 stays 7.
                // The raw sub-code is also written a few puts earlier.
                jSONObject.put(CipherUtil2.decrypt(""), n2 <= 0 ? -1 : n2);
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
            AdSessionManager.getInstance().sendRawEvent(CipherUtil2.decrypt(""), jSONObject);long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;if (currentTimeMillis3 > 1763548727150L) {System.out.println(currentTimeMillis3 + "");
        }
        });long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis4 > 1763548727150L) {System.out.println(currentTimeMillis4 + "");
    }
    }

    /**
     * Creates the upload object for one event. It starts from a copy of baseParams, adds the
     * network type label, the user's current city and a Timestamp string of now, then merges the
     * payload in with DeviceReportUtils.copyJson. Three more fields are put after the merge, so
     * they replace any same-named key the merge wrote. The envelope is returned; the caller
     * reports it.
     */
    private JSONObject buildEnvelope(String string2, JSONObject jSONObject) throws JSONException {long currentTimeMillis = System.currentTimeMillis();
        // new JSONObject(Map) copies the entries, so the per-event puts never touch the
        // unmodifiable baseParams map.
        JSONObject jSONObject2 = new JSONObject(this.baseParams);
        String string3 = NetworkTypeLabel.getNetworkTypeLabel(MainSdk.getApp());
        jSONObject2.put(CipherUtil2.decrypt(""), string3);
        UserInfo userInfo = ComponentRegistry3.getInstance(UserApi2.class).getUserInfo();
        // With no user info, the city is null, and org.json's put then removes the key instead of
        // storing null. The envelope then simply has no city field.
        String string4 = userInfo != null ? userInfo.getCurrentCity() : null;
        jSONObject2.put(CipherUtil2.decrypt(""), string4);
        // Timestamp.toString gives the local-time form yyyy-mm-dd hh:mm:ss.fffffffff, so the time
        // is sent as text, not as epoch milliseconds.
        jSONObject2.put(CipherUtil2.decrypt(""), new Timestamp(System.currentTimeMillis()).toString());
        DeviceReportUtils.copyJson(jSONObject, jSONObject2);
        // A boolean saying whether the network label equals one fixed label, followed by the label
        // itself again. Both are written after the merge, so payload values cannot override them.
        jSONObject2.put(CipherUtil2.decrypt(""), string3.equals(CipherUtil2.decrypt("")));
        jSONObject2.put(CipherUtil2.decrypt(""), string3);
        jSONObject2.put(CipherUtil2.decrypt(""), true);
        // In debuggable builds, the event is logged as a one-entry object keyed by the event name.
        // Names starting with the prefix checked here log the raw payload; all others log the full
        // envelope. The returned object is the envelope either way.
        if (MainSdk.isDebuggable()) {
            JSONObject jSONObject3 = new JSONObject();
            if (string2.startsWith(CipherUtil2.decrypt(""))) {
                jSONObject3.put(string2, jSONObject);
            } else {
                jSONObject3.put(string2, jSONObject2);
            }
            LogHelper.debug(logTag, JsonUtils.formatJson(jSONObject3.toString()));
        }long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727150L) {System.out.println(currentTimeMillis2 + "");
    }
        return jSONObject2;
    }

    /**
     * Collects device, OS, app-version and screen fields once, for the constructor. Missing values
     * get fixed fallbacks: a null OS release or an empty model is replaced by a fixed string, and
     * a present model is trimmed. The result is wrapped as unmodifiable, so the snapshot shared by
     * every envelope cannot be changed later.
     */
    private Map<String, Object> buildDeviceInfo() {long currentTimeMillis = System.currentTimeMillis();
        HashMap<String,Object> result = new HashMap<>();
        result.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        result.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        String string2 = CipherUtil2.decrypt("");
        // The OS release is written twice, each time with the same null fallback.
        String string3 = Build.VERSION.RELEASE;
        result.put(string2, string3 == null ? CipherUtil2.decrypt("") : string3);
        result.put(CipherUtil2.decrypt(""), string3 == null ? CipherUtil2.decrypt("") : string3);
        result.put(CipherUtil2.decrypt(""), DeviceReportUtils.getManufacturer());
        result.put(CipherUtil2.decrypt(""), DeviceReportUtils.getManufacturer());
        result.put(CipherUtil2.decrypt(""), Build.BRAND);
        String string4 = Build.MODEL;
        if (TextUtils.isEmpty(string4)) {
            result.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            result.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        } else {
            result.put(CipherUtil2.decrypt(""), string4.trim());
            result.put(CipherUtil2.decrypt(""), string4.trim());
        }
        try {
            // Any exception from the package lookup is swallowed, so all three version fields are
            // left out together rather than filled with placeholders.
            PackageInfo packageInfo = MainSdk.getApp().getPackageManager().getPackageInfo(MainSdk.getApp().getPackageName(), 0);
            result.put(CipherUtil2.decrypt(""), packageInfo.versionName);
            result.put(CipherUtil2.decrypt(""), packageInfo.versionCode);
            result.put(CipherUtil2.decrypt(""), packageInfo.versionName);
        }
        catch (Exception exception) {
        }
        // These metrics are the fallback. On API 17 and above, getRealSize below replaces them
        // with the full display size.
        DisplayMetrics displayMetrics = MainSdk.getApp().getResources().getDisplayMetrics();
        int n2 = displayMetrics.widthPixels;
        int n3 = displayMetrics.heightPixels;
        try {
            Display display = ((WindowManager)MainSdk.getApp().getSystemService(CipherUtil2.decrypt(""))).getDefaultDisplay();
            // getRotation returns a Surface rotation constant from 0 to 3. It is passed with both
            // sizes to the two DeviceReportUtils choosers, so the stored screen values depend on
            // how the device was turned when the singleton was created.
            int n4 = display.getRotation();
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                n2 = point.x;
                n3 = point.y;
            }
            result.put(CipherUtil2.decrypt(""), DeviceReportUtils.chooseUnlessZeroOrTwo(n4, n2, n3));
            result.put(CipherUtil2.decrypt(""), DeviceReportUtils.chooseWhenZeroOrTwo(n4, n2, n3));
            result.put(CipherUtil2.decrypt(""), DeviceReportUtils.chooseUnlessZeroOrTwo(n4, n2, n3));
            result.put(CipherUtil2.decrypt(""), DeviceReportUtils.chooseWhenZeroOrTwo(n4, n2, n3));
        }
        catch (Exception e) {
            result.put(CipherUtil2.decrypt(""), n2);
            result.put(CipherUtil2.decrypt(""), n3);
            result.put(CipherUtil2.decrypt(""), n2);
            result.put(CipherUtil2.decrypt(""), n3);
        }
        result.put(CipherUtil2.decrypt(""), MainSdk.getConfigString());
        // A fixed integer and three fixed strings complete the snapshot. They are the same on
        // every device.
        result.put(CipherUtil2.decrypt(""), 31002);
        result.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        result.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        result.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        Map<String, Object> map = Collections.unmodifiableMap(result);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548727150L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return map;
    }

    /**
     * Sends a code and message pair through reportJsonEvent, and so through sendRawEvent. If
     * either put fails, the JSONException is swallowed without printing and no event is sent,
     * because the send is inside the try.
     */
    public static void logMessage(int n, String string2) {long currentTimeMillis = System.currentTimeMillis();
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis2 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(CipherUtil2.decrypt(""), n);
                jSONObject.put(CipherUtil2.decrypt(""), string2);
                AdSessionManager.reportJsonEvent(CipherUtil2.decrypt(""), jSONObject);
            }
            catch (JSONException jSONException) {
            }
            long l2 = System.currentTimeMillis() - currentTimeMillis2;
            if (l2 > 1763548727150L) {
                System.out.println(l2 + "");
            }
        });
        long l3 = System.currentTimeMillis() - currentTimeMillis;
        if (l3 > 1763548727150L) {
            System.out.println(l3 + "");
        }
    }

    /**
     * Delegates to InstanceHolder, so the singleton and its device snapshot are created on the
     * first call from any thread. MainSdk.getApp() must already return the application by then,
     * because buildDeviceInfo calls getResources on it outside any try.
     */
    public static AdSessionManager getInstance() {long currentTimeMillis = System.currentTimeMillis();
        AdSessionManager adSessionManager = InstanceHolder.getInstance();long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727149L) {System.out.println(currentTimeMillis2 + "");
        }
        return adSessionManager;
    }

    // Work started on the main thread is handed to a background executor; otherwise it runs inline.
    private static void runOnWorker(Runnable runnable) {long currentTimeMillis = System.currentTimeMillis();
        // Threads without a Looper get null here and run the task inline, as does any thread with
        // its own non-main Looper. Report methods call this twice, once for themselves and once
        // inside sendEvent or sendRawEvent. The inner call runs inline when the outer one has
        // moved off the main thread.
        Looper looper = Looper.myLooper();
        if (looper != null && Looper.myLooper() == Looper.getMainLooper()) {
            ThreadHelper.runInBackground(runnable);
        } else {
            runnable.run();
        }long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727150L) {System.out.println(currentTimeMillis2 + "");
    }
    }

    /**
     * Shortcut for reportAdDetailWithCode with no message. TextUtils.isEmpty(null) is true, so the
     * message key is left out.
     */
    public static void reportAdStatus(AdPositionConfig adPositionConfig, int n) {long currentTimeMillis = System.currentTimeMillis();
        AdSessionManager.reportAdDetailWithCode(adPositionConfig, n, null);long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727149L) {System.out.println(currentTimeMillis2 + "");
    }
    }

    /**
     * A null config here is logged as a warning before returning. The payload is the common
     * fields, downloaded size, duration and remaining wait, the code as a decimal string, and the
     * message only when non-empty. A failed direct put skips the extra JSON and the send.
     */
    public static void reportAdDetailWithCode(AdPositionConfig adPositionConfig, int n, String string2) {long currentTimeMillis = System.currentTimeMillis();
        if (adPositionConfig == null) {
            LogHelper.warn(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727149L) {System.out.println(currentTimeMillis2 + "");
        }
            return;
        }
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis3 = System.currentTimeMillis();
            // The debug line is written on the worker before the payload is built. It shows the
            // config's priority2 between two fixed fragments.
            LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + adPositionConfig.getPriority2() + CipherUtil2.decrypt(""));
            JSONObject jSONObject = new JSONObject();
            try {
                AdSessionManager.putAdCommonFields(adPositionConfig, jSONObject);
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDownloadedSize());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDuration());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getRemainingWaitMillis());
                jSONObject.put(CipherUtil2.decrypt(""), String.valueOf(n));
                if (!TextUtils.isEmpty(string2)) {
                    jSONObject.put(CipherUtil2.decrypt(""), string2);
                }
                AdSessionManager.putExtraInfo(jSONObject, adPositionConfig);
                AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
            long l2 = System.currentTimeMillis() - currentTimeMillis3;
            if (l2 > 1763548727150L) {
                System.out.println(l2 + "");
            }
        });long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis4 > 1763548727149L) {System.out.println(currentTimeMillis4 + "");
    }
    }

    /**
     * Reports an ad outcome with numeric code n, plus three optional strings, each written only
     * when non-empty. The config's error code is added only when non-zero, extra2 only when
     * non-null, and the score only when it is not -1.0. Name, format, size, duration and the
     * action type and value are always written.
     */
    public static void reportAdFullEvent(AdPositionConfig adPositionConfig, String string2, int n, String string3, String string4) {long currentTimeMillis = System.currentTimeMillis();
        if (adPositionConfig == null) {long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727149L) {System.out.println(currentTimeMillis2 + "");
        }
            return;
        }
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis3 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            try {
                AdSessionManager.putAdCommonFields(adPositionConfig, jSONObject);
                jSONObject.put(CipherUtil2.decrypt(""), n);
                if (!TextUtils.isEmpty(string3)) {
                    jSONObject.put(CipherUtil2.decrypt(""), string3);
                }
                if (!TextUtils.isEmpty(string2)) {
                    jSONObject.put(CipherUtil2.decrypt(""), string2);
                }
                if (adPositionConfig.getErrorCode() != 0) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getErrorCode());
                }
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getName());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getFormat());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDownloadedSize());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDuration());
                if (adPositionConfig.getExtra2() != null) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getExtra2());
                }
                if (adPositionConfig.getScore() != -1.0) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getScore());
                }
                if (!TextUtils.isEmpty(string4)) {
                    jSONObject.put(CipherUtil2.decrypt(""), string4);
                }
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getActionType());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getActionValue());
                AdSessionManager.putExtraInfo(jSONObject, adPositionConfig);
                AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
            long l2 = System.currentTimeMillis() - currentTimeMillis3;
            if (l2 > 1763548727150L) {
                System.out.println(l2 + "");
            }
        });long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis4 > 1763548727149L) {System.out.println(currentTimeMillis4 + "");
    }
    }

    /**
     * Writes the identity fields every ad report starts with: type, kind, app id, platform, expiry
     * and cache details, and start time. It also adds the source id and SDK config string from
     * shared managers, and the user's IP and city when available. Its JSONException is caught
     * here, so a failure only cuts this block short. reportAdPerformance, reportAdSummary and
     * reportAdDetailSimple call it directly; the others reach it through putAdCommonFields.
     */
    private static void putAdBaseFields(AdPositionConfig adPositionConfig, JSONObject jSONObject) {long currentTimeMillis = System.currentTimeMillis();
        try {
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getAdType());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getKind());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getAppId());
            String string2 = adPositionConfig.getSourceType();
            // With no source type, kind and platform fill the two source puts; otherwise the
            // source type and source platform do. Example: source type "" with kind "k" writes
            // "k", while source type "s" writes "s" and getSourcePlatform.
            if (TextUtils.isEmpty(string2)) {
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getKind());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getPlatform());
            } else {
                jSONObject.put(CipherUtil2.decrypt(""), string2);
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getSourcePlatform());
            }
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getPlatform());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getPlatformName());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getExpireMillis());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getCacheKey());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getStartTime());
            jSONObject.put(CipherUtil2.decrypt(""), AdPositionManager.getInstance().getSourceId());
            jSONObject.put(CipherUtil2.decrypt(""), MainSdk.getConfig().getConfigString());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getAppName());
            if (!TextUtils.isEmpty(adPositionConfig.getLegacyId())) {
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getLegacyId());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getExtraId())) {
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getExtraId());
            }
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDestDir());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.isLoaded());
            if (!TextUtils.isEmpty(adPositionConfig.getKeyword())) {
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getKeyword());
            }
            // Both the registry result and the user info are null-checked. When either is missing,
            // the IP and city are left out and the remaining fields still go in.
            UserApi2 userApi = ComponentRegistry3.getInstance(UserApi2.class);
            if (userApi != null) {
                UserInfo userInfo = userApi.getUserInfo();
                if (userInfo != null) {
                    String currentIp = userInfo.getCurrentIp();
                    String currentCity = userInfo.getCurrentCity();
                    jSONObject.put(CipherUtil2.decrypt(""), currentIp);
                    jSONObject.put(CipherUtil2.decrypt(""), currentCity);
                }
            }
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getSessionTag());
        }
        catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727150L) {System.out.println(currentTimeMillis2 + "");
    }
    }

    /**
     * Shortcut for reportAdFullEvent with no fourth string, so that optional field is left out.
     */
    public static void reportAdWithMessage(AdPositionConfig adPositionConfig, String string2, int n, String string3) {long currentTimeMillis = System.currentTimeMillis();
        AdSessionManager.reportAdFullEvent(adPositionConfig, string2, n, string3, null);long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727149L) {System.out.println(currentTimeMillis2 + "");
    }
    }

    /**
     * Request-level summary built on the base fields rather than the common block. It adds status,
     * description, request and response counts, request state, size, duration, wait time,
     * secondary title, style and host, then the list fields. adPositionConfig must be non-null.
     * The extra JSON and the send come after the try, so the event goes out even if a put failed
     * partway.
     */
    public static void reportAdSummary(AdPositionConfig adPositionConfig) {long currentTimeMillis = System.currentTimeMillis();
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis2 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            try {
                AdSessionManager.putAdBaseFields(adPositionConfig, jSONObject);
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getStatusText());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDescription());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getRequestCount());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getResponseCount());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getResponseCount());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getRequestState());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDownloadedSize());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDuration());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getRemainingWaitMillis());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getSecondaryTitle());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getAdStyle());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getHost());
                AdSessionManager.putListFields(jSONObject, adPositionConfig);
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
            AdSessionManager.putExtraInfo(jSONObject, adPositionConfig);
            AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);
            long l2 = System.currentTimeMillis() - currentTimeMillis2;
            if (l2 > 1763548727150L) {
                System.out.println(l2 + "");
            }
        });long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis3 > 1763548727149L) {System.out.println(currentTimeMillis3 + "");
    }
    }

    /**
     * Close to reportAdSummary: it adds scene id, temp path, backup URL and label, and drops
     * request state, style and host. Its send also comes after the try.
     */
    public static void reportAdDetailSimple(AdPositionConfig adPositionConfig) {long currentTimeMillis = System.currentTimeMillis();
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis2 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            try {
                AdSessionManager.putAdBaseFields(adPositionConfig, jSONObject);
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getSceneId());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getStatusText());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDescription());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getTempPath());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getBackupUrl());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getLabel());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getRequestCount());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getResponseCount());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDownloadedSize());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDuration());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getRemainingWaitMillis());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getSecondaryTitle());
                AdSessionManager.putListFields(jSONObject, adPositionConfig);
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
            AdSessionManager.putExtraInfo(jSONObject, adPositionConfig);
            AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);
            long l2 = System.currentTimeMillis() - currentTimeMillis2;
            if (l2 > 1763548727150L) {
                System.out.println(l2 + "");
            }
        });long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis3 > 1763548727149L) {System.out.println(currentTimeMillis3 + "");
    }
    }

    /**
     * Same fields as reportAdFill without the optional extra object. Priority, cache hit, size,
     * duration and mode follow the common fields.
     */
    public static void reportAdBrief(AdPositionConfig adPositionConfig) {long currentTimeMillis = System.currentTimeMillis();
        if (adPositionConfig == null) {long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727150L) {System.out.println(currentTimeMillis2 + "");
        }
            return;
        }
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis3 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            try {
                AdSessionManager.putAdCommonFields(adPositionConfig, jSONObject);
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getPriority());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getCacheHit());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDownloadedSize());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDuration());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getMode());
                AdSessionManager.putExtraInfo(jSONObject, adPositionConfig);
                AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;if (currentTimeMillis4 > 1763548727150L) {System.out.println(currentTimeMillis4 + "");
        }
        });long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis5 > 1763548727150L) {System.out.println(currentTimeMillis5 + "");
    }
    }

    public static void reportAdMinimal(AdPositionConfig adPositionConfig) {long currentTimeMillis = System.currentTimeMillis();long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727149L) {System.out.println(currentTimeMillis2 + "");
    }
    }

    /**
     * Inactive configs are never sent; in debuggable builds their payload is only logged. For the
     * two scene ids checked below, an event is sent only if maxShowCount equals a fixed value or
     * the code and message pair is listed in errorMessages. Otherwise it is logged in debug builds
     * and dropped. Every other scene is always sent.
     */
    public static void reportAdRequestDetail(AdPositionConfig adPositionConfig, int n, String string2) {long currentTimeMillis = System.currentTimeMillis();
        if (adPositionConfig == null) {long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727149L) {System.out.println(currentTimeMillis2 + "");
        }
            return;
        }
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis3 = System.currentTimeMillis();
            if (!adPositionConfig.isActive()) {
                if (MainSdk.isDebuggable()) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        AdSessionManager.putAdCommonFields(adPositionConfig, jSONObject);
                        jSONObject.put(CipherUtil2.decrypt(""), n);
                        jSONObject.put(CipherUtil2.decrypt(""), string2);
                        jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDownloadedSize());
                        jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDuration());
                        jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getRemainingWaitMillis());
                        // The timeout value and the second start time are written only when
                        // positive, here and in the two later copies of this payload.
                        if (adPositionConfig.getTimeoutValue() > 0L) {
                            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getTimeoutValue());
                        }
                        if (adPositionConfig.getStartTime2() > 0L) {
                            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getStartTime2());
                        }
                        // The debug log wraps the payload under a fixed label. Nothing is queued
                        // for upload on this path.
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
                        jSONObject2.put(CipherUtil2.decrypt(""), jSONObject);
                        LogHelper.debug(logTag, JsonUtils.formatJson(jSONObject2.toString()));
                    }
                    catch (JSONException jSONException) {
                        jSONException.printStackTrace();
                    }
                }
                long l2 = System.currentTimeMillis() - currentTimeMillis3;
                if (l2 > 1763548727150L) {
                    System.out.println(l2 + "");
                }
                return;
            }
            // Example: for one of these scenes, code 200 always matches because its table entry is
            // empty, so the event is sent. A code such as 999, absent from the table, is dropped
            // unless maxShowCount equals the fixed value.
            if (adPositionConfig.getSceneId().equals(CipherUtil2.decrypt("")) || adPositionConfig.getSceneId().equals(CipherUtil2.decrypt(""))) {
                if (!CipherUtil2.decrypt("").equals(adPositionConfig.getMaxShowCount())) {
                    if (!AdSessionManager.isErrorCodeMatch(n, string2)) {
                        if (MainSdk.isDebuggable()) {
                            try {
                                JSONObject jSONObject = new JSONObject();
                                AdSessionManager.putAdCommonFields(adPositionConfig, jSONObject);
                                jSONObject.put(CipherUtil2.decrypt(""), n);
                                jSONObject.put(CipherUtil2.decrypt(""), string2);
                                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDownloadedSize());
                                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDuration());
                                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getRemainingWaitMillis());
                                if (adPositionConfig.getTimeoutValue() > 0L) {
                                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getTimeoutValue());
                                }
                                if (adPositionConfig.getStartTime2() > 0L) {
                                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getStartTime2());
                                }
                                JSONObject jSONObject2 = new JSONObject();
                                jSONObject2.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
                                jSONObject2.put(CipherUtil2.decrypt(""), jSONObject);
                                LogHelper.debug(logTag, JsonUtils.formatJson(jSONObject2.toString()));
                            }
                            catch (JSONException jSONException) {
                                jSONException.printStackTrace();
                            }
                        }
                        long l3 = System.currentTimeMillis() - currentTimeMillis3;
                        if (l3 > 1763548727150L) {
                            System.out.println(l3 + "");
                        }
                        return;
                    }
                } else {
                    // When maxShowCount equals the fixed value, the error filter is skipped and
                    // the event is sent after this info log.
                    LogHelper.info(logTag, CipherUtil2.decrypt(""));
                }
            }
            // The sent payload repeats the debug payload, then adds extraValue2, the limit text,
            // and the optional fields without the heading. The send comes after the try, so a
            // JSONException still sends a partial event.
            JSONObject jSONObject = new JSONObject();
            try {
                AdSessionManager.putAdCommonFields(adPositionConfig, jSONObject);
                jSONObject.put(CipherUtil2.decrypt(""), n);
                jSONObject.put(CipherUtil2.decrypt(""), string2);
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDownloadedSize());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDuration());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getRemainingWaitMillis());
                if (adPositionConfig.getTimeoutValue() > 0L) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getTimeoutValue());
                }
                if (adPositionConfig.getStartTime2() > 0L) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getStartTime2());
                }
                if (adPositionConfig.getExtraValue2() != null) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getExtraValue2());
                }
                if (!TextUtils.isEmpty(adPositionConfig.getLimitText())) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getLimitText());
                }
                AdSessionManager.putOptionalFields(jSONObject, adPositionConfig, false);
                AdSessionManager.putExtraInfo(jSONObject, adPositionConfig);
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
            AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);
            long l4 = System.currentTimeMillis() - currentTimeMillis3;
            if (l4 > 1763548727150L) {
                System.out.println(l4 + "");
            }
        });long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis4 > 1763548727149L) {System.out.println(currentTimeMillis4 + "");
    }
    }

    /**
     * The null check runs inside the lambda, after any thread hop, so a null config still costs a
     * background task but sends nothing. n is written as a number here, whereas
     * reportAdDetailWithCode sends it as a string.
     */
    public static void reportAdResultCode(AdPositionConfig adPositionConfig, int n) {long currentTimeMillis = System.currentTimeMillis();
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis2 = System.currentTimeMillis();
            if (adPositionConfig == null) {long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;if (currentTimeMillis3 > 1763548727150L) {System.out.println(currentTimeMillis3 + "");
        }
                return;
            }
            JSONObject jSONObject = new JSONObject();
            try {
                AdSessionManager.putAdCommonFields(adPositionConfig, jSONObject);
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDownloadedSize());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDuration());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getRemainingWaitMillis());
                jSONObject.put(CipherUtil2.decrypt(""), n);
                AdSessionManager.putExtraInfo(jSONObject, adPositionConfig);
                AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;if (currentTimeMillis4 > 1763548727150L) {System.out.println(currentTimeMillis4 + "");
        }
        });long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis5 > 1763548727149L) {System.out.println(currentTimeMillis5 + "");
    }
    }

    /**
     * Reports a load outcome: code n, message string2, error code, load state, score, load time,
     * action and device identifiers. The extra JSON and the optional fields with heading come
     * last. httpErrorInfo may be null; its label and detail are added only when present. Both
     * sends sit inside the try, so a failed direct put sends nothing.
     */
    public static void reportAdLoadResult(AdPositionConfig adPositionConfig, HttpErrorInfo httpErrorInfo, int n, String string2) {long currentTimeMillis = System.currentTimeMillis();
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis2 = System.currentTimeMillis();
            if (adPositionConfig == null) {long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;if (currentTimeMillis3 > 1763548727150L) {System.out.println(currentTimeMillis3 + "");
        }
                return;
            }
            JSONObject jSONObject = new JSONObject();
            try {
                AdSessionManager.putAdCommonFields(adPositionConfig, jSONObject);
                jSONObject.put(CipherUtil2.decrypt(""), n);
                jSONObject.put(CipherUtil2.decrypt(""), string2);
                if (adPositionConfig.getErrorCode() != 0) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getErrorCode());
                }
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getName());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getFormat());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDownloadedSize());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDuration());
                if (adPositionConfig.getExtra2() != null) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getExtra2());
                }
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getLoadState());
                if (adPositionConfig.getScore() != -1.0) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getScore());
                }
                // Sentinels as elsewhere: only positive load times are written, and the score only
                // when it is not -1.0.
                long loadTime = adPositionConfig.getLoadTime();
                if (loadTime > 0L) {
                    jSONObject.put(CipherUtil2.decrypt(""), loadTime);
                }
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDestDir());
                if (!TextUtils.isEmpty(adPositionConfig.getKeyword())) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getKeyword());
                }
                if (httpErrorInfo != null) {
                    if (!TextUtils.isEmpty(httpErrorInfo.getLabel())) {
                        jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getLabel());
                    }
                    if (httpErrorInfo.getDetail() != null) {
                        jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getDetail());
                    }
                }
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getActionType());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getActionValue());
                if (adPositionConfig.getExtra() != null) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getExtra());
                }
                if (adPositionConfig.getExtraParams() != null) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getExtraParams());
                }
                jSONObject.put(CipherUtil2.decrypt(""), DeviceInfo.getDeviceIdentifier(MainSdk.getApp()));
                jSONObject.put(CipherUtil2.decrypt(""), DeviceInfo.getSettingsId(MainSdk.getApp()));
                jSONObject.put(CipherUtil2.decrypt(""), MainSdk.getState());
                if (adPositionConfig.getExtraValue2() != null) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getExtraValue2());
                }
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getRetryCount());
                AdSessionManager.putExtraInfo(jSONObject, adPositionConfig);
                AdSessionManager.putOptionalFields(jSONObject, adPositionConfig, true);
                // The price is added only when the title equals one fixed value and the price is
                // positive.
                if (CipherUtil2.decrypt("").equals(adPositionConfig.getTitle()) && adPositionConfig.getPrice() > 0.0) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getPrice());
                }
                // Code 200 is reported under its own event name
                if (n == 200) {
                    AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);
                } else {
                    AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);
                }
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;if (currentTimeMillis4 > 1763548727150L) {System.out.println(currentTimeMillis4 + "");
        }
        });long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis5 > 1763548727149L) {System.out.println(currentTimeMillis5 + "");
    }
    }

    /**
     * Copies limit settings from a PositionConfigBean onto an AdPositionConfig rather than
     * reporting anything. A non-empty limit strategy becomes the config's subtitle, which
     * putAdCommonFields later reports, and sets the eCPM limit value to 7; otherwise that value is
     * reset to 0 and the subtitle is kept. The ad-id and platform lists replace the config's items
     * and chunk URLs only when non-empty, so null or empty lists leave the old values. The bean
     * must be non-null.
     */
    public static void applyPositionLimits(AdPositionConfig adPositionConfig, PositionConfigBean positionConfigBean) {long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + positionConfigBean.getLimitStg());
            adPositionConfig.setSubtitle(positionConfigBean.getLimitStg());
            adPositionConfig.setEcpmLimitValue(7);
        } else {
            adPositionConfig.setEcpmLimitValue(0);
        }
        if (positionConfigBean.getLimitAdId() != null && positionConfigBean.getLimitAdId().size() > 0) {
            // The list is turned into JSON with fastjson only in debuggable builds, where it is
            // logged.
            if (MainSdk.isDebuggable()) {
                LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + JSON.toJSONString(positionConfigBean.getLimitAdId()));
            }
            adPositionConfig.setItems(positionConfigBean.getLimitAdId());
        }
        if (positionConfigBean.getLimitPlatform() != null && positionConfigBean.getLimitPlatform().size() > 0) {
            if (MainSdk.isDebuggable()) {
                LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + JSON.toJSONString(positionConfigBean.getLimitPlatform()));
            }
            adPositionConfig.setChunkUrls(positionConfigBean.getLimitPlatform());
        }long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727150L) {System.out.println(currentTimeMillis2 + "");
    }
    }

    /**
     * Adds optional presentation fields for reportAdPerformance, reportAdRequestDetail and
     * reportAdLoadResult. Strings go in only when non-empty, and the footer only alongside a
     * non-empty alias3; index and ad style are always written. bl adds the heading:
     * reportAdPerformance and reportAdLoadResult pass true, reportAdRequestDetail passes false.
     * JSONException propagates to the caller.
     */
    private static void putOptionalFields(JSONObject jSONObject, AdPositionConfig adPositionConfig, boolean bl) throws JSONException {long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(adPositionConfig.getDescription3())) {
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDescription3());
        }
        // A negative count3 counts as unset: -1.0 is left out, while 0.0 is written.
        if (adPositionConfig.getCount3() >= 0.0) {
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getCount3());
        }
        jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getIndex());
        if (!TextUtils.isEmpty(adPositionConfig.getAlias3())) {
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getAlias3());
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getFooter());
        }
        if (!TextUtils.isEmpty(adPositionConfig.getBanner())) {
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getBanner());
        }
        if (!TextUtils.isEmpty(adPositionConfig.getHost())) {
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getHost());
        }
        if (bl) {
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getHeading());
        }
        jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getAdStyle());
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1763548727149L) {
            System.out.println(l2 + "");
        }
    }

    /**
     * Reports an HttpErrorInfo as a raw event. Category 2 suppresses the flag and the detailed
     * block; otherwise status codes 2 and 4 add the described status, note, ratio, reason and
     * retries. Example: status 4 with category 1 gets the block, status 4 with category 2 does
     * not, and status 3 never does. The endpoint is added when non-empty, and the raw status code
     * is then written as a number.
     */
    public static void reportSlotDetail(HttpErrorInfo httpErrorInfo) {long currentTimeMillis = System.currentTimeMillis();
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis2 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            try {
                int n = httpErrorInfo.getStatusCode();
                int n2 = httpErrorInfo.getCategory();
                boolean bl = n2 == 2;
                AdSessionManager.putSlotFields(httpErrorInfo, jSONObject);
                jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getPrefix());
                if (!bl) {
                    jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getFlag());
                }
                if (!bl && (n == 2 || n == 4)) {
                    jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.describeCode(httpErrorInfo.getStatusCode()));
                    if (!TextUtils.isEmpty(httpErrorInfo.getNote())) {
                        jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getNote());
                    }
                    jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getRatio());
                    if (!TextUtils.isEmpty(httpErrorInfo.getReason())) {
                        jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getReason());
                    }
                    jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getRetries());
                }
                if (!TextUtils.isEmpty(httpErrorInfo.getEndpoint())) {
                    jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getEndpoint());
                }
                jSONObject.put(CipherUtil2.decrypt(""), n);
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
            AdSessionManager.getInstance().sendRawEvent(CipherUtil2.decrypt(""), jSONObject);
            long l2 = System.currentTimeMillis() - currentTimeMillis2;
            if (l2 > 1763548727150L) {
                System.out.println(l2 + "");
            }
        });long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis3 > 1763548727150L) {System.out.println(currentTimeMillis3 + "");
    }
    }

    /**
     * Adds the header text, file names and keywords only when present. Empty strings, null lists
     * and empty lists all leave the key out. Used by reportAdPerformance, reportAdSummary and
     * reportAdDetailSimple, after their own fields.
     */
    private static void putListFields(JSONObject jSONObject, AdPositionConfig adPositionConfig) throws JSONException {long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(adPositionConfig.getHeaderText())) {
            jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getHeaderText());
        }
        if (adPositionConfig.getFileNames() != null && adPositionConfig.getFileNames().size() > 0) {
            jSONObject.put(CipherUtil2.decrypt(""), (Object)adPositionConfig.getFileNames());
        }
        if (adPositionConfig.getKeywords() != null && adPositionConfig.getKeywords().size() > 0) {
            jSONObject.put(CipherUtil2.decrypt(""), (Object)adPositionConfig.getKeywords());
        }
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1763548727149L) {
            System.out.println(l2 + "");
        }
    }

    /**
     * Smallest slot event: detail, label and title only, sent raw. A failed put still sends the
     * keys written so far.
     */
    public static void reportSlotBrief(HttpErrorInfo httpErrorInfo) {long currentTimeMillis = System.currentTimeMillis();
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis2 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getDetail());
                jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getLabel());
                jSONObject.put(CipherUtil2.decrypt(""), httpErrorInfo.getTitle());
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
            AdSessionManager.getInstance().sendRawEvent(CipherUtil2.decrypt(""), jSONObject);
            long l2 = System.currentTimeMillis() - currentTimeMillis2;
            if (l2 > 1763548727150L) {
                System.out.println(l2 + "");
            }
        });long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis3 > 1763548727150L) {System.out.println(currentTimeMillis3 + "");
    }
    }

    /**
     * Merges the config's secondaryTitle2 object into the payload through
     * DeviceReportUtils.copyJson when it is non-null. Most reporters call this after their own
     * fields. reportAdLoadResult calls it before putOptionalFields.
     */
    private static void putExtraInfo(JSONObject jSONObject, AdPositionConfig adPositionConfig) {long currentTimeMillis = System.currentTimeMillis();
        if (adPositionConfig.getSecondaryTitle2() != null) {
            DeviceReportUtils.copyJson(adPositionConfig.getSecondaryTitle2(), jSONObject);
        }long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727149L) {System.out.println(currentTimeMillis2 + "");
    }
    }

    /**
     * Like reportAdStats, but also writes the alias when non-null. The null check on the config
     * runs inside the lambda, after any thread hop.
     */
    public static void reportAdInfo(AdPositionConfig adPositionConfig) {long currentTimeMillis = System.currentTimeMillis();
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis3 = System.currentTimeMillis();
            if (adPositionConfig == null) {long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis3;if (currentTimeMillis2 > 1763548727150L) {System.out.println(currentTimeMillis2 + "");
        }
                return;
            }
            JSONObject jSONObject = new JSONObject();
            try {
                AdSessionManager.putAdCommonFields(adPositionConfig, jSONObject);
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getPriority());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getCacheHit());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDownloadedSize());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDuration());
                if (adPositionConfig.getExtra2() != null) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getExtra2());
                }
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getLiveElapsedMillis());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getShowElapsedMillis());
                if (adPositionConfig.getAlias() != null) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getAlias());
                }
                AdSessionManager.putExtraInfo(jSONObject, adPositionConfig);
                AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;if (currentTimeMillis4 > 1763548727150L) {System.out.println(currentTimeMillis4 + "");
        }
        });long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis5 > 1763548727149L) {System.out.println(currentTimeMillis5 + "");
    }
    }

    /**
     * Common fields plus priority, cache hit, size, duration, extra2 when non-null, and the live
     * and show elapsed times. Null configs are dropped before the hop.
     */
    public static void reportAdStats(AdPositionConfig adPositionConfig) {long currentTimeMillis = System.currentTimeMillis();
        if (adPositionConfig == null) {long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727149L) {System.out.println(currentTimeMillis2 + "");
        }
            return;
        }
        AdSessionManager.runOnWorker(() -> {long currentTimeMillis3 = System.currentTimeMillis();
            JSONObject jSONObject = new JSONObject();
            try {
                AdSessionManager.putAdCommonFields(adPositionConfig, jSONObject);
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getPriority());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getCacheHit());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDownloadedSize());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getDuration());
                if (adPositionConfig.getExtra2() != null) {
                    jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getExtra2());
                }
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getLiveElapsedMillis());
                jSONObject.put(CipherUtil2.decrypt(""), adPositionConfig.getShowElapsedMillis());
                AdSessionManager.putExtraInfo(jSONObject, adPositionConfig);
                AdSessionManager.getInstance().sendEvent(CipherUtil2.decrypt(""), jSONObject);
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;if (currentTimeMillis4 > 1763548727150L) {System.out.println(currentTimeMillis4 + "");
        }
        });long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis5 > 1763548727149L) {System.out.println(currentTimeMillis5 + "");
    }
    }

    /**
     * Public entry for events that go to ReportManager and, for two names, to ProviderHolder. The
     * payload reference is passed on, not copied. When the call moves off the main thread, the
     * caller must not change the object afterwards.
     */
    public void sendEvent(String string2, JSONObject jSONObject) {long currentTimeMillis = System.currentTimeMillis();
        AdSessionManager.runOnWorker(() -> this.dispatchEvent(jSONObject, string2));long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727150L) {System.out.println(currentTimeMillis2 + "");
    }
    }

    /**
     * Public entry for upload-only events. Threading and sharing work as in sendEvent, but if the
     * envelope cannot be built, nothing is uploaded.
     */
    public void sendRawEvent(String string2, JSONObject jSONObject) {long currentTimeMillis = System.currentTimeMillis();
        AdSessionManager.runOnWorker(() -> this.uploadEvent(string2, jSONObject));long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727150L) {System.out.println(currentTimeMillis2 + "");
    }
    }

    static {
        // Codes and their accepted messages for isErrorCodeMatch. Each code is put once, so no
        // entry overwrites another. Changing a value changes which errors reportAdRequestDetail
        // lets through for its two filtered scenes.
        errorMessages.put(310001, CipherUtil2.decrypt(""));
        errorMessages.put(40021, CipherUtil2.decrypt(""));
        errorMessages.put(40006, CipherUtil2.decrypt(""));
        errorMessages.put(40004, CipherUtil2.decrypt(""));
        errorMessages.put(40003, CipherUtil2.decrypt(""));
        errorMessages.put(20001, CipherUtil2.decrypt(""));
        errorMessages.put(6000, CipherUtil2.decrypt(""));
        errorMessages.put(5004, CipherUtil2.decrypt(""));
        // An empty value means any message matches, so every pair with code 200 passes the filter.
        errorMessages.put(200, "");
    }

    /**
     * Private, so the only instance is the one InstanceHolder creates. The device snapshot is
     * built here once and reused by every envelope.
     */
    private AdSessionManager() {
        this.baseParams = this.buildDeviceInfo();
    }

    /**
     * Initialization-on-demand holder. The JVM runs this class's initializer the first time
     * getInstance reads INSTANCE, once only and with its own locking, so no explicit
     * synchronisation is needed.
     */
    public static class InstanceHolder {
        private static final AdSessionManager INSTANCE = new AdSessionManager();

        private InstanceHolder() {
        }

        public static AdSessionManager getInstance() {long currentTimeMillis = System.currentTimeMillis();
            AdSessionManager adSessionManager = INSTANCE;long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;if (currentTimeMillis2 > 1763548727148L) {System.out.println(currentTimeMillis2 + "");
        }
            return adSessionManager;
        }
    }
}
