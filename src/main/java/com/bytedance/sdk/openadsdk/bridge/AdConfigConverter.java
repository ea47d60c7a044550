/*
 * Flattens an AdConfig into a SparseArray keyed by fixed integer IDs, using MediationValueBuilder,
 * so the config can cross the bridge as plain data. Plain fields are copied when this method runs.
 * The custom controller is nested as its own SparseArray from CustomControllerConverter. Four
 * fields are stored as Supplier objects that call the AdConfig getter only when get() is invoked.
 * A null config yields an empty array rather than null.
 */
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.AdConfig;
import com.bytedance.sdk.openadsdk.mediation.init.vf.vf.vf.vf;

import java.util.Map;
import java.util.function.Supplier;

import unnamed.MediationValueBuilder;

public class AdConfigConverter {
    /**
     * The adConfig parameter is final because the anonymous suppliers below capture it, and they
     * keep it reachable for as long as the returned array holds them.
     */
    public static SparseArray<Object> toSparseArray(final AdConfig adConfig) {
        if (adConfig == null) {
            return new SparseArray<>();
        }
        MediationValueBuilder valueBuilder = MediationValueBuilder.create();
        valueBuilder.putString(261001, adConfig.getAppId());
        valueBuilder.putString(261002, adConfig.getAppName());
        valueBuilder.putBoolean(261003, adConfig.isPaid());
        valueBuilder.putString(261004, adConfig.getKeywords());
        valueBuilder.putString(261005, adConfig.getData());
        valueBuilder.putInt(261006, adConfig.getTitleBarTheme());
        valueBuilder.putBoolean(261007, adConfig.isAllowShowNotify());
        valueBuilder.putBoolean(261008, adConfig.isDebug());
        valueBuilder.putObject(261009, adConfig.getDirectDownloadNetworkType());
        valueBuilder.putBoolean(261011, adConfig.isSupportMultiProcess());
        valueBuilder.putObject(261012, CustomControllerConverter.toSparseArray(adConfig.getCustomController()));
        // Each get() calls getPluginUpdateConfig() again, so the value seen is the one at read
        // time, not at conversion time; keys 261014, 261015 and 261018 follow the same pattern.
        valueBuilder.putObject(261013, new Supplier<Object>() {
                    @Override
                    public Object get() {
                        return pluginUpdateConfig();
                    }

                    public Integer pluginUpdateConfig() {
                        return adConfig.getPluginUpdateConfig();
                    }

                });
        valueBuilder.putObject(261014, new Supplier<Object>() {
                    @Override
                    public Object get() {
                        return ageGroup();
                    }

                    public Integer ageGroup() {
                        return adConfig.getAgeGroup();
                    }

                });
        valueBuilder.putObject(261015, new Supplier<Object>() {
                    @Override
                    public Object get() {
                        return themeStatus();
                    }

                    public Integer themeStatus() {
                        return adConfig.getThemeStatus();
                    }

                });
        // vf.vf is called only with a non-null mediation config; otherwise null is passed as the
        // value for key 261016.
        valueBuilder.putObject(261016, adConfig.getMediationConfig() != null ? vf.vf(adConfig.getMediationConfig()) : null);
        valueBuilder.putBoolean(261017, adConfig.isUseMediation());
        valueBuilder.putObject(261018, new Supplier<Object>() {
                    @Override
                    public Object get() {
                        return initExtra();
                    }

                    public Map<String, Object> initExtra() {
                        return adConfig.getInitExtra();
                    }

                });

        return valueBuilder.build().sparseArray();
    }
}
