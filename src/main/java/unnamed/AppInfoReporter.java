/*
 * Builds short text messages from the app region and, in most methods, the primary info and
 * fingerprint from the AppConfig2 instance got from ComponentRegistry3. Each message is wrapped in
 * decoded text pieces and handed to PushRouter.dispatch with the caller's context. The variants
 * differ only in what they put into the text: a manual or fallback message that replaces the built
 * text when non-empty, a device id passed through TimedConverter, or the region alone.
 * openAppSettings is the exception, as it opens the app's details screen instead. No state is kept
 * between calls; each method reads the config again.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

/**
 * Builds messages from the app configuration and dispatches them.
 */
public class AppInfoReporter {

    public static void reportDeviceInfo(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Looked up on each call, so changes to the config show in the next message.
        AppConfig2 config = ComponentRegistry3.getInstance(AppConfig2.class);
        String deviceId = config.getPrimaryInfo();
        String fingerPrint = config.getFingerPrint();
        String gpsStr = DeviceReportBuilder.getRegion()
                + StringDecoder.decode("") + deviceId
                + StringDecoder.decode("") + fingerPrint;
        // The built text is wrapped in decoded pieces before dispatch; the context only travels
        // with it to PushRouter.
        PushRouter.dispatch(context, StringDecoder.decode("") + gpsStr + StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723097L) {
            System.out.println(elapsed + "");
        }
    }

    public static void reportBasicInfo(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses only the region and a decoded piece, with no read of the config.
        String gpsStr = DeviceReportBuilder.getRegion() + StringDecoder.decode("");
        PushRouter.dispatch(context, StringDecoder.decode("") + gpsStr + StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723097L) {
            System.out.println(elapsed + "");
        }
    }

    public static void openAppSettings() {
        long currentTimeMillis = System.currentTimeMillis();
        // Opens the system details screen for this app through the utility library; nothing is
        // dispatched.
        AppUtils.launchAppDetailsSettings();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723097L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds and dispatches the same text as reportDeviceInfo.
     */
    public static void reportUserInfo(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AppConfig2 config = ComponentRegistry3.getInstance(AppConfig2.class);
        String deviceId = config.getPrimaryInfo();
        String fingerPrint = config.getFingerPrint();
        String gpsStr = DeviceReportBuilder.getRegion()
                + StringDecoder.decode("") + deviceId
                + StringDecoder.decode("") + fingerPrint;
        PushRouter.dispatch(context, StringDecoder.decode("") + gpsStr + StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723097L) {
            System.out.println(elapsed + "");
        }
    }

    public static void reportWithOverride(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AppConfig2 config = ComponentRegistry3.getInstance(AppConfig2.class);
        String deviceId = config.getPrimaryInfo();
        String fingerPrint = config.getFingerPrint();
        String manualMessage = config.getManualMessage();
        String gpsStr = DeviceReportBuilder.getRegion()
                + StringDecoder.decode("") + deviceId
                + StringDecoder.decode("") + fingerPrint;
        // A non-empty manual message replaces the whole built text, but it is still wrapped in the
        // same pieces before dispatch.
        String message = TextUtils.isEmpty(manualMessage) ? gpsStr : manualMessage;
        PushRouter.dispatch(context, StringDecoder.decode("") + message + StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723097L) {
            System.out.println(elapsed + "");
        }
    }

    public static void reportWithDeviceId(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AppConfig2 config = ComponentRegistry3.getInstance(AppConfig2.class);
        // This local named fingerPrint holds getPrimaryInfo, not getFingerPrint.
        String fingerPrint = config.getPrimaryInfo();
        String aen1Id = "";
        // The device id is converted only when it is non-empty; otherwise the last part of the
        // text stays empty.
        if (!TextUtils.isEmpty(config.getDeviceId())) {
            try {
                aen1Id = TimedConverter.convertAen1Timed(config.getDeviceId());
            } catch (Exception ex) {
                // A conversion failure is wrapped and rethrown, so in that case no message is
                // dispatched.
                RuntimeException wrapped = new RuntimeException(ex);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1763548723097L) {
                    System.out.println(elapsed + "");
                }
                throw wrapped;
            }
        }
        String gpsStr = DeviceReportBuilder.getRegion() + StringDecoder.decode("")
                + fingerPrint + StringDecoder.decode("") + aen1Id;
        PushRouter.dispatch(context, StringDecoder.decode("") + gpsStr + StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723097L) {
            System.out.println(elapsed + "");
        }
    }

    public static void reportWithFallbackId(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AppConfig2 config = ComponentRegistry3.getInstance(AppConfig2.class);
        String deviceId = config.getPrimaryInfo();
        String fingerPrint = config.getFingerPrint();
        String manualMessage = config.getFallbackMessage();
        String gpsStr = DeviceReportBuilder.getRegion()
                + StringDecoder.decode("") + deviceId
                + StringDecoder.decode("") + fingerPrint;
        // Works like reportWithOverride, but the replacement text comes from getFallbackMessage.
        String message = TextUtils.isEmpty(manualMessage) ? gpsStr : manualMessage;
        PushRouter.dispatch(context, StringDecoder.decode("") + message + StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723097L) {
            System.out.println(elapsed + "");
        }
    }

    public static void reportAppOnly(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Sends the region alone between decoded pieces, with no config read.
        PushRouter.dispatch(context, StringDecoder.decode("") + DeviceReportBuilder.getRegion() + StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723097L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds and dispatches the same text as reportDeviceInfo and reportUserInfo.
     */
    public static void reportStandard(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AppConfig2 config = ComponentRegistry3.getInstance(AppConfig2.class);
        String deviceId = config.getPrimaryInfo();
        String fingerPrint = config.getFingerPrint();
        String gpsStr = DeviceReportBuilder.getRegion()
                + StringDecoder.decode("") + deviceId
                + StringDecoder.decode("") + fingerPrint;
        PushRouter.dispatch(context, StringDecoder.decode("") + gpsStr + StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723097L) {
            System.out.println(elapsed + "");
        }
    }

}
