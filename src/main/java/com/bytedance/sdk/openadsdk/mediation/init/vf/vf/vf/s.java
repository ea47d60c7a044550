/*
 * Converts an IMediationPrivacyConfig into a SparseArray under keys 262114 to 262118, storing a
 * Supplier for each setting rather than its value. Each Supplier's get delegates to its own vf
 * method, which calls the matching getter on the captured config. The consumer therefore sees the
 * config's current answer each time it asks, not a snapshot. A null config yields null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.vf.vf.vf;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.List;
import java.util.function.Supplier;

import unnamed.MediationValueBuilder;

public class s {

    public static final SparseArray<Object> vf(final IMediationPrivacyConfig iMediationPrivacyConfig) {
        MediationValueBuilder mediationValueBuilder = MediationValueBuilder.create();
        // When the config is null, the builder created above is simply discarded.
        if (iMediationPrivacyConfig == null) {
            return null;
        }

        // Every anonymous Supplier captures the final parameter, which keeps the config object
        // reachable as long as the returned array holds them.
        mediationValueBuilder.putObject(262114, new Supplier<List<String>>() {
            @Override
            public List<String> get() {
                return vf();
            }

            public List<String> vf() {
                return iMediationPrivacyConfig.getCustomAppList();
            }
        });
        mediationValueBuilder.putObject(262115, new Supplier<List<String>>() {
            @Override
            public List<String> get() {
                return vf();
            }

            public List<String> vf() {
                return iMediationPrivacyConfig.getCustomDevImeis();
            }
        });
        mediationValueBuilder.putObject(262116, new Supplier<Boolean>() {
            @Override
            public Boolean get() {
                return vf();
            }

            public Boolean vf() {
                return iMediationPrivacyConfig.isCanUseOaid();
            }
        });
        mediationValueBuilder.putObject(262117, new Supplier<Boolean>() {
            @Override
            public Boolean get() {
                return vf();
            }

            public Boolean vf() {
                return iMediationPrivacyConfig.isLimitPersonalAds();
            }
        });
        mediationValueBuilder.putObject(262118, new Supplier<Boolean>() {
            @Override
            public Boolean get() {
                return vf();
            }

            public Boolean vf() {
                return iMediationPrivacyConfig.isProgrammaticRecommend();
            }
        });

        return mediationValueBuilder.build().sparseArray();
    }
}
