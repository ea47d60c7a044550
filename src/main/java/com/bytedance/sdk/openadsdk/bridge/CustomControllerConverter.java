/*
 * Flattens a TTCustomController into a SparseArray keyed by integer IDs for the bridge, mostly as
 * Supplier objects that each call the matching controller method. A null controller is allowed:
 * every permission-style supplier then returns true, every string or map supplier returns null,
 * and key 262121 reports whether the controller was null. Key 262113 is computed up front instead
 * of through a supplier, and the location entry nests the SparseArray built by LocationValueSet.
 */
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.params.PrivacyConfigConverter;

import java.util.Map;
import java.util.function.Supplier;

import unnamed.MediationValueBuilder;

public class CustomControllerConverter {
    // Most entries are suppliers, so the controller is only queried when a value is read.
    public static final SparseArray<Object> toSparseArray(final TTCustomController customController) {
        MediationValueBuilder valueBuilder = MediationValueBuilder.create();

        valueBuilder.putObject(262101, new Supplier<Object>() {
                    @Override
                    public Object get() {
                        return isLocationAllowed();
                    }

                    public Boolean isLocationAllowed() {
                        // The null short-circuit makes an absent controller count as allowing
                        // location use; a present controller decides through isCanUseLocation().
                        return customController == null || customController.isCanUseLocation();
                    }

                });
        valueBuilder.putObject(262102, new Supplier<Object>() {
                    @Override
                    public Object get() {
                        return locationValues();
                    }

                    public SparseArray<Object> locationValues() {
                        // Passes null on when there is no controller;
                        // LocationValueSet.toSparseArray returns null for a null provider, so
                        // get() then yields null rather than an empty array.
                        return LocationValueSet.toSparseArray(customController == null ? null : customController.getTTLocation());
                    }
                });
        valueBuilder.putObject(262103, new Supplier<Object>() {
                    @Override
                    public Object get() {
                        return isAlistAllowed();
                    }

                    public Boolean isAlistAllowed() {
                        // Uses the same default as the other flags: true when no controller is
                        // set, otherwise the result of alist().
                        return customController == null || customController.alist();
                    }

                });
        valueBuilder.putObject(262104, new Supplier<Object>() {
                    @Override
                    public Object get() {
                        return isPhoneStateAllowed();
                    }

                    public Boolean isPhoneStateAllowed() {
                        // The phone-state, Wi-Fi state, write-external and Android ID flags below
                        // keep the same rule, where a missing controller means true.
                        return customController == null || customController.isCanUsePhoneState();
                    }

                });
        valueBuilder.putObject(262105, new Supplier<Object>() {
                    @Override
                    public Object get() {
                        return devImei();
                    }

                    public String devImei() {
                        // Identifier strings here and below fall back to null, not to an empty
                        // string, when the controller is absent.
                        return customController == null ? null : customController.getDevImei();
                    }

                });
        valueBuilder.putObject(262106, new Supplier<Object>() {
                    @Override
                    public Object get() {
                        return isWifiStateAllowed();
                    }

                    public Boolean isWifiStateAllowed() {
                        return customController == null || customController.isCanUseWifiState();
                    }

                });
        valueBuilder.putObject(262107, new Supplier<Object>() {
                    @Override
                    public Object get() {
                        return macAddress();
                    }

                    public String macAddress() {
                        return customController == null ? null : customController.getMacAddress();
                    }

                });
        valueBuilder.putObject(262108, new Supplier<Object>() {
                    @Override
                    public Object get() {
                        return isWriteExternalAllowed();
                    }

                    public Boolean isWriteExternalAllowed() {
                        return customController == null || customController.isCanUseWriteExternal();
                    }

                });
        valueBuilder.putObject(262109, new Supplier<Object>() {
                    @Override
                    public Object get() {
                        return devOaid();
                    }

                    public String devOaid() {
                        return customController == null ? null : customController.getDevOaid();
                    }

                });
        valueBuilder.putObject(262110, new Supplier<Object>() {
                    @Override
                    public Object get() {
                        return isAndroidIdAllowed();
                    }

                    public Boolean isAndroidIdAllowed() {
                        return customController == null || customController.isCanUseAndroidId();
                    }

                });
        // Unlike its neighbours, this entry is evaluated right now: PrivacyConfigConverter runs
        // only when both the controller and its mediation privacy config are non-null, so
        // getMediationPrivacyConfig() is read once, at conversion time.
        valueBuilder.putObject(262113, customController != null && customController.getMediationPrivacyConfig() != null ? PrivacyConfigConverter.toSparseArray(customController.getMediationPrivacyConfig()) : null);
        valueBuilder.putObject(262112, new Supplier<Object>() {
                    @Override
                    public Object get() {
                        return androidId();
                    }

                    public String androidId() {
                        return customController == null ? null : customController.getAndroidId();
                    }

                });
        valueBuilder.putObject(262111, new Supplier<Object>() {
                    @Override
                    public Object get() {
                        return isRecordAudioAllowed();
                    }

                    public Boolean isRecordAudioAllowed() {
                        // The record-audio flag follows the same rule, where null means allowed,
                        // through isCanUsePermissionRecordAudio().
                        return customController == null || customController.isCanUsePermissionRecordAudio();
                    }

                });
        valueBuilder.putObject(262119, new Supplier<Object>() {
                    @Override
                    public Object get() {
                        return privacyConfig();
                    }

                    // Returns the Map from userPrivacyConfig() as it is, with no conversion, or
                    // null when there is no controller.
                    public Map privacyConfig() {
                        return customController == null ? null : customController.userPrivacyConfig();
                    }

                });
        valueBuilder.putObject(262120, new Supplier<Object>() {
                    @Override
                    public Object get() {
                        return isMessageAllowed();
                    }

                    public Boolean isMessageAllowed() {
                        // Message access also defaults to true when no controller is set.
                        return customController == null || customController.isCanUseMessage();
                    }

                });
        valueBuilder.putObject(262121, new Supplier<Object>() {
                    @Override
                    public Object get() {
                        return isControllerAbsent();
                    }

                    // Lets the reader tell a real controller apart from the defaults above,
                    // because an absent controller and one that allows everything give the same
                    // permission flags.
                    public Boolean isControllerAbsent() {
                        return customController == null;
                    }

                });

        return valueBuilder.build().sparseArray();
    }
}
