/*
 * Writes diagnostic log lines through LogHelper about ad positions, error codes, SDK start-up,
 * switch and config state, and typed events, but only while MainSdk.isDebuggable() is true;
 * otherwise every public method returns before building any message. Each static method works on
 * its own: it joins caller values with text from StringDecoder.decrypt, picks info or error level
 * from its flags or from checks, and makes one or more LogHelper calls. The only state kept
 * between calls is reportedKeys, which lets reportUniqueAd log each display name just once.
 * reportInitInfo also schedules two delayed checks on the main thread. Every method times itself
 * and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 广告报告器，提供各类广告事件的日志记录功能
 * <p>
 * 该类负责记录广告加载、展示、错误等各种事件的日志信息，
 * 用于监控和调试广告系统的行为。
 *
 */
public class AdReporter {

    /**
     * 用于记录已上报的广告键，避免重复上报相同的广告事件
     */
    public static HashSet<String> reportedKeys;

    /**
     * 上报广告事件
     *
     * @param posId 广告位ID
     * @param name  名称
     */
    public static void reportAdEvent(String posId, String name) {
        // The start time feeds an elapsed-time check that is repeated before every return in this
        // class; the println runs only when the elapsed milliseconds exceed the fixed threshold.
        final long startTime = System.currentTimeMillis();
        // The debuggable gate comes before any string work, so non-debug builds skip the config
        // lookup and all message building.
        if (!MainSdk.isDebuggable()) {
            final long endTime = System.currentTimeMillis();
            final long useTime = endTime - startTime;
            if (useTime > 1763548727236L) {
                System.out.println(useTime + "");
            }
            return;
        }
        final StringBuilder message = new StringBuilder()
                .append(StringDecoder.decrypt(""))
                .append(posId)
                .append(StringDecoder.decrypt(""));

        // The strategy id is added only when a config is cached for this position; an unknown
        // posId still logs, just without that part.
        final PositionConfigBean configBean = AdCacheManager3.findPositionConfig(posId);
        if (configBean != null) {
            message.append(StringDecoder.decrypt(""))
                    .append(configBean.getStgId());
        }
        message.append(StringDecoder.decrypt(""))
                .append(name);
        // Only the first matching branch of this chain adds a suffix, so a name that contains text
        // for two branches gets only the earlier one. A null name throws here, because contains is
        // called on it with no null check.
        if (name.contains(StringDecoder.decrypt(""))) {
            message.append(StringDecoder.decrypt(""));
        } else if (name.contains(StringDecoder.decrypt(""))
                || name.contains(StringDecoder.decrypt(""))
                || name.contains(StringDecoder.decrypt(""))) {
            message.append(StringDecoder.decrypt(""));
        } else if (name.contains(StringDecoder.decrypt(""))
                || name.contains(StringDecoder.decrypt(""))) {
            message.append(StringDecoder.decrypt(""));
        } else if (name.contains(StringDecoder.decrypt(""))) {
            message.append(StringDecoder.decrypt(""));
        }
        // One info line is written for each call that passes the debuggable gate, whether or not a
        // suffix was added.
        LogHelper.info(StringDecoder.decrypt(""), message.toString());
        final long endTime = System.currentTimeMillis();
        final long useTime = endTime - startTime;
        if (useTime > 1763548727236L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * 错误码上报
     *
     * @param errorCode 错误码
     * @param message   错误信息
     */
    public static void reportErrorCode(int errorCode, String message) {
        final long startTime = System.currentTimeMillis();
        if (!MainSdk.isDebuggable()) {
            final long endTime = System.currentTimeMillis();
            final long useTime = endTime - startTime;
            if (useTime > 1763548727236L) {
                System.out.println(useTime + "");
            }
            return;
        }
        // Codes without a case keep the empty tip, so the log line then holds just the code and
        // the caller's message.
        String tip = "";
        switch (errorCode) {
            case 183002:
                // For code 183002 the middle part of the tip depends on whether the global
                // config's extra info equals the string "1". For example, an extra info of "1"
                // takes the first branch of the ternary and any other value takes the second.
                tip = (StringDecoder.decrypt("") +
                        StringDecoder.decrypt(String.valueOf(1).equals(MainSdk.getConfig().getExtraInfo()) ?
                                "" :
                                "") +
                        StringDecoder.decrypt(""));
                break;
            case 183004:
                tip = StringDecoder.decrypt("");
                break;
            default:
                break;
        }
        LogHelper.info(StringDecoder.decrypt(""),
                StringDecoder.decrypt("") + errorCode + StringDecoder.decrypt("") + message +
                        tip);
        final long endTime = System.currentTimeMillis();
        final long useTime = endTime - startTime;
        if (useTime > 1763548727236L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * 上报唯一广告，避免重复上报相同的广告
     *
     * @param helper BaseDownloadHelper对象
     */
    public static void reportUniqueAd(BaseDownloadHelper helper) {
        final long startTime = System.currentTimeMillis();
        if (!MainSdk.isDebuggable()) {
            final long endTime = System.currentTimeMillis();
            final long useTime = endTime - startTime;
            if (useTime > 1763548727236L) {
                System.out.println(useTime + "");
            }
            return;
        }
        // The set is created lazily on the first debuggable call. Nothing in this class removes
        // entries, so each display name is logged at most once per process unless other code
        // clears the public field.
        if (reportedKeys == null) {
            reportedKeys = new HashSet<>();
        }
        // A null helper skips both the lookup and the log and falls through to the final timing
        // check without touching the set.
        if (helper != null) {
            if (!reportedKeys.contains(helper.getDisplayName())) {
                // The name is added before logging, so a repeat call with the same display name
                // reaches the else branch and returns without writing anything.
                reportedKeys.add(helper.getDisplayName());
                AdVersionRegistry.VersionInfo m = AdVersionRegistry.loadVersionInfo(helper.getDisplayName());
                // When the version registry has no entry for the name, the helper's own extra info
                // is logged in place of the target name.
                LogHelper.info(StringDecoder.decrypt(""),
                        new StringBuilder().append(StringDecoder.decrypt(""))
                                .append(helper.getDisplayName())
                                .append(StringDecoder.decrypt(""))
                                .append(m != null ? m.getTargetName() : helper.getExtraInfo())
                                .toString());
            } else {
                final long endTime = System.currentTimeMillis();
                final long useTime = endTime - startTime;
                if (useTime > 1763548727236L) {
                    System.out.println(useTime + "");
                }
                return;
            }
        }
        final long endTime = System.currentTimeMillis();
        final long useTime = endTime - startTime;
        if (useTime > 1763548727236L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * 记录开关状态
     *
     * @param isAlive 状态是否活跃
     */
    public static void reportSwitchState(boolean isAlive) {
        final long startTime = System.currentTimeMillis();
        if (!MainSdk.isDebuggable()) {
            final long endTime = System.currentTimeMillis();
            final long useTime = endTime - startTime;
            if (useTime > 1763548727236L) {
                System.out.println(useTime + "");
            }
            return;
        }
        // A live state logs at info level with the current session id. A dead state logs a fixed
        // error line with no session id.
        if (isAlive) {
            LogHelper.info(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("") + AdSessionManager.getSessionId());
        } else {
            LogHelper.error(
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""));
        }
        final long endTime = System.currentTimeMillis();
        final long useTime = endTime - startTime;
        if (useTime > 1763548727236L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * 记录配置状态
     *
     * @param isOn 状态是否开启
     */
    public static void reportConfigState(boolean isOn) {
        final long startTime = System.currentTimeMillis();
        if (!MainSdk.isDebuggable()) {
            final long endTime = System.currentTimeMillis();
            final long useTime = endTime - startTime;
            if (useTime > 1763548727236L) {
                System.out.println(useTime + "");
            }
            return;
        }
        // Info is logged if either the caller passes true or the stored privacy policy is already
        // accepted. Only when both are false is the error line written, for example isOn false
        // with the policy not yet accepted.
        if (isOn || PrivacyPolicyManager.getInstance().isStoredPolicyAccepted()) {
            LogHelper.info(StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""));
        } else {
            LogHelper.error(StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""));
        }
        final long endTime = System.currentTimeMillis();
        final long useTime = endTime - startTime;
        if (useTime > 1763548727236L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * 记录简单的事件
     *
     * @param message 事件信息
     */
    public static void reportSimpleEvent(String message) {
        final long startTime = System.currentTimeMillis();
        if (!MainSdk.isDebuggable()) {
            final long endTime = System.currentTimeMillis();
            final long useTime = endTime - startTime;
            if (useTime > 1763548727236L) {
                System.out.println(useTime + "");
            }
            return;
        }
        LogHelper.info(StringDecoder.decrypt(""),
                StringDecoder.decrypt("") + message +
                        StringDecoder.decrypt(""));
        final long endTime = System.currentTimeMillis();
        final long useTime = endTime - startTime;
        if (useTime > 1763548727236L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * 记录初始化信息
     *
     * @param config 环境配置对象
     */
    public static void reportInitInfo(EnvConfig config) {
        final long startTime = System.currentTimeMillis();
        if (!MainSdk.isDebuggable()) {
            final long endTime = System.currentTimeMillis();
            final long useTime = endTime - startTime;
            if (useTime > 1763548727236L) {
                System.out.println(useTime + "");
            }
            return;
        }
        // A null config logs nothing at all, not even the delayed checks below, because those are
        // scheduled only in the else branch.
        if (config == null) {
            final long endTime = System.currentTimeMillis();
            final long useTime = endTime - startTime;
            if (useTime > 1763548727236L) {
                System.out.println(useTime + "");
            }
            return;
        } else {
            LogHelper.info(StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""));
            // The environment text is built from the passed config's extra info and debug flag,
            // and the same two values then choose the log level.
            String env = StringDecoder.decrypt("") +
                    StringDecoder.decrypt(String.valueOf(1).equals(config.getExtraInfo()) ? "" : "") +
                    StringDecoder.decrypt(config.isDebugEnabled() ? "" : "");
            // Info is used only for extra info "1" with debug disabled. Any other mix, such as
            // extra info "1" with debug enabled, logs an error with an added suffix.
            if (String.valueOf(1).equals(config.getExtraInfo()) && !config.isDebugEnabled()) {
                LogHelper.info(StringDecoder.decrypt(""), env);
            } else {
                LogHelper.error(StringDecoder.decrypt(""),
                        env + StringDecoder.decrypt(""));
            }
            // The channel is compared with one fixed decoded value; when it differs, an extra
            // fragment is appended after the channel.
            String safeChannel = MainSdk.getSafeChannel();
            LogHelper.info(StringDecoder.decrypt(""),
                    new StringBuilder().append(StringDecoder.decrypt(""))
                            .append(config.getAppSecret())
                            .append(StringDecoder.decrypt(""))
                            .append(safeChannel)
                            .append(StringDecoder.decrypt("").equals(safeChannel) ? "" : StringDecoder.decrypt(""))
                            .toString());
            LogHelper.info(StringDecoder.decrypt(""),
                    new StringBuilder().append(StringDecoder.decrypt(""))
                            .append(StringDecoder.decrypt(config.isDebugLog() ? "" : ""))
                            .toString());
            // Two device identifiers from different sources are compared, and a mismatch is logged
            // as an error showing both. A null first identifier throws here, because equals is
            // called on it.
            String appId = MainSdk.getDeviceIdentifier(MainSdk.getApp());
            String appId2 = DeviceInfo.getSettingsId(MainSdk.getApp());
            if (!appId.equals(appId2)) {
                LogHelper.error(StringDecoder.decrypt(""),
                        StringDecoder.decrypt("") + appId + StringDecoder.decrypt("") + appId2
                                + StringDecoder.decrypt(""));
            } else {
                LogHelper.info(StringDecoder.decrypt(""),
                        StringDecoder.decrypt("") + appId);
            }
            // 若存在策略，则上报
            if (MainSdk.getConfig().getTestIds() != null && MainSdk.getConfig().getTestIds().length > 0) {
                StringBuilder message = new StringBuilder();
                String[] strategies = MainSdk.getConfig().getTestIds();
                for (String strategy : strategies) {
                    message.append(strategy).append(StringDecoder.decrypt(""));
                }
                LogHelper.info(StringDecoder.decrypt(""),
                        StringDecoder.decrypt("") + message.toString());
            }
            // 延迟检查，未通过时记录错误
            ThreadHelper.postDelayedOnMainThread(() -> {
                final long taskStartTime = System.currentTimeMillis();
                if (!StandardCheckManager.isEnabled(0)) {
                    LogHelper.error(StringDecoder.decrypt(""),
                            StringDecoder.decrypt(""));
                }
                final long taskEndTime = System.currentTimeMillis();
                final long taskUseTime = taskEndTime - taskStartTime;
                if (taskUseTime > 1763548727236L) {
                    System.out.println(taskUseTime + "");
                }
            }, 5000L);
            // Sixty seconds after start-up, an error is logged if the position-id resolver is not
            // requesting at that moment. The check is made once and is not repeated.
            ThreadHelper.postDelayedOnMainThread(() -> {
                final long taskStartTime = System.currentTimeMillis();
                if (!PosIdResolver.getInstance().isRequesting()) {
                    LogHelper.error(StringDecoder.decrypt(""),
                            StringDecoder.decrypt(""));
                }
                final long taskEndTime = System.currentTimeMillis();
                final long taskUseTime = taskEndTime - taskStartTime;
                if (taskUseTime > 1763548727236L) {
                    System.out.println(taskUseTime + "");
                }
            }, 60000L);
        }
        final long endTime = System.currentTimeMillis();
        final long useTime = endTime - startTime;
        if (useTime > 1763548727236L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * 记录默认事件
     */
    public static void reportDefaultEvent() {
        final long startTime = System.currentTimeMillis();
        if (!MainSdk.isDebuggable()) {
            final long endTime = System.currentTimeMillis();
            final long useTime = endTime - startTime;
            if (useTime > 1763548727236L) {
                System.out.println(useTime + "");
            }
            return;
        }
        LogHelper.info(StringDecoder.decrypt(""),
                StringDecoder.decrypt(""));
        final long endTime = System.currentTimeMillis();
        final long useTime = endTime - startTime;
        if (useTime > 1763548727236L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * 记录详细信息
     *
     * @param placement 布局信息
     * @param errorMsg  错误信息
     */
    public static void reportDetail(PlacementInfo placement, String errorMsg) {
        final long startTime = System.currentTimeMillis();
        if (!MainSdk.isDebuggable()) {
            final long endTime = System.currentTimeMillis();
            final long useTime = endTime - startTime;
            if (useTime > 1763548727236L) {
                System.out.println(useTime + "");
            }
            return;
        }
        // Both parts are optional and independent, so a call writes zero, one or two info lines.
        // For example, an empty errorMsg with a non-null placement writes only the placement line.
        if (!TextUtils.isEmpty(errorMsg)) {
            LogHelper.info(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("") + errorMsg);
        }
        if (placement != null) {
            // The placement's name, level, type and category are joined into one line, with a
            // decoded separator before each field.
            LogHelper.info(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("")
                            + placement.name
                            + StringDecoder.decrypt("")
                            + placement.level
                            + StringDecoder.decrypt("")
                            + placement.type
                            + StringDecoder.decrypt("")
                            + placement.category);
        }
        final long endTime = System.currentTimeMillis();
        final long useTime = endTime - startTime;
        if (useTime > 1763548727236L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * 记录广告加载器事件
     *
     * @param posId 广告位ID
     * @param loader 广告加载器对象
     */
    public static void reportLoaderEvent(String posId, AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        if (!MainSdk.isDebuggable()) {
            final long endTime = System.currentTimeMillis();
            final long useTime = endTime - startTime;
            if (useTime > 1763548727236L) {
                System.out.println(useTime + "");
            }
            return;
        }
        final StringBuilder message = new StringBuilder()
                .append(StringDecoder.decrypt(""))
                .append(posId)
                .append(StringDecoder.decrypt(""));
        // The source name is appended only when both the loader and its source are non-null;
        // otherwise the line holds just the position id.
        if (loader != null && loader.getSource() != null) {
            message.append(StringDecoder.decrypt(""))
                    .append(loader.getSourceName());
        }
        LogHelper.info(StringDecoder.decrypt(""), message.toString());
        final long endTime = System.currentTimeMillis();
        final long useTime = endTime - startTime;
        if (useTime > 1763548727236L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * 记录事件信息，包括结果
     *
     * @param eventName 事件名称
     * @param result    结果对象
     */
    public static void reportEventWithInfo(String eventName, ResultBean result) {
        final long startTime = System.currentTimeMillis();
        if (!MainSdk.isDebuggable()) {
            final long endTime = System.currentTimeMillis();
            final long useTime = endTime - startTime;
            if (useTime > 1763548727236L) {
                System.out.println(useTime + "");
            }
            return;
        }
        // When result is null, nothing follows the event name, so the code and message appear only
        // for a non-null result.
        LogHelper.info(StringDecoder.decrypt(""),
                new StringBuilder().append(StringDecoder.decrypt(""))
                        .append(eventName)
                        .append(StringDecoder.decrypt(""))
                        .append(result != null ?
                                StringDecoder.decrypt("") + result.getCode() + StringDecoder.decrypt("") + result
                                        .getMessage() :
                                "")
                        .toString());
        final long endTime = System.currentTimeMillis();
        final long useTime = endTime - startTime;
        if (useTime > 1763548727236L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * 记录普通消息
     *
     * @param infoMsg 消息内容
     */
    public static void reportMessage(String infoMsg) {
        final long startTime = System.currentTimeMillis();
        if (!MainSdk.isDebuggable()) {
            final long endTime = System.currentTimeMillis();
            final long useTime = endTime - startTime;
            if (useTime > 1763548727236L) {
                System.out.println(useTime + "");
            }
            return;
        }
        LogHelper.info(StringDecoder.decrypt(""),
                StringDecoder.decrypt("") + infoMsg + StringDecoder.decrypt(""));
        final long endTime = System.currentTimeMillis();
        final long useTime = endTime - startTime;
        if (useTime > 1763548727236L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * 上报指定类型的事件
     *
     * @param type     事件类型
     * @param message  事件信息
     * @param sdkEvent 为 true 时按错误记录
     * @param adResult sdkEvent 为 false 时，为 true 按普通信息记录，否则按错误记录
     */
    public static void reportTypedEvent(int type, String message, boolean sdkEvent, boolean adResult) {
        final long startTime = System.currentTimeMillis();
        if (!MainSdk.isDebuggable()) {
            final long endTime = System.currentTimeMillis();
            final long useTime = endTime - startTime;
            if (useTime > 1763548727236L) {
                System.out.println(useTime + "");
            }
            return;
        }
        // Only types 5, 6, 7, 10, 10029 and 10030 get a label; any other type is logged by number
        // alone, with an empty label.
        String typeInfo = "";
        switch (type) {
            case 5:
                typeInfo = StringDecoder.decrypt("");
                break;
            case 6:
                typeInfo = StringDecoder.decrypt("");
                break;
            case 7:
                typeInfo = StringDecoder.decrypt("");
                break;
            case 10:
                typeInfo = StringDecoder.decrypt("");
                break;
            case 10029:
                typeInfo = StringDecoder.decrypt("");
                break;
            case 10030:
                typeInfo = StringDecoder.decrypt("");
                break;
            default:
                break;
        }
        // sdkEvent takes priority: when it is true the line is an error whatever adResult is.
        // adResult decides the level only when sdkEvent is false, for example false and true gives
        // info.
        if (sdkEvent) {
            LogHelper.error(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("") + type + typeInfo + StringDecoder.decrypt("") + message +
                            StringDecoder.decrypt(""));
        } else if (adResult) {
            LogHelper.info(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("") + type + typeInfo + StringDecoder.decrypt("") + message +
                            StringDecoder.decrypt(""));
        } else {
            LogHelper.error(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("") + type + typeInfo + StringDecoder.decrypt("") + message +
                            StringDecoder.decrypt(""));
        }
        final long endTime = System.currentTimeMillis();
        final long useTime = endTime - startTime;
        if (useTime > 1763548727236L) {
            System.out.println(useTime + "");
        }
    }

    /**
     * 根据成功状态记录消息
     *
     * @param infoMsg 消息内容
     * @param success 是否成功
     */
    public static void reportWithLevel(String infoMsg, boolean success) {
        final long startTime = System.currentTimeMillis();
        if (!MainSdk.isDebuggable()) {
            final long endTime = System.currentTimeMillis();
            final long useTime = endTime - startTime;
            if (useTime > 1763548727236L) {
                System.out.println(useTime + "");
            }
            return;
        }
        // The message text is the same in both branches; the success flag picks only info or error
        // level.
        if (success) {
            LogHelper.info(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("") + infoMsg + StringDecoder.decrypt(""));
        } else {
            LogHelper.error(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("") + infoMsg + StringDecoder.decrypt(""));
        }
        final long endTime = System.currentTimeMillis();
        final long useTime = endTime - startTime;
        if (useTime > 1763548727236L) {
            System.out.println(useTime + "");
        }
    }

}
