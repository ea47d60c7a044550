/*
 * Converts an IMediationConfig into a SparseArray under keys 264101 to 264111. Ten of the eleven
 * entries are Suppliers whose get delegates to a local vf method that calls one getter on the
 * captured config, so those values are read lazily and may differ between reads. Entry 264103
 * instead holds the SparseArray that m.vf builds at conversion time, or null. A null config yields
 * null instead of an array.
 */
package com.bytedance.sdk.openadsdk.mediation.init.vf.vf.vf;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

import java.util.Map;
import java.util.function.Supplier;

import org.json.JSONObject;

import unnamed.MediationValueBuilder;

public class vf {

    public static final SparseArray<Object> vf(final IMediationConfig iMediationConfig) {
        MediationValueBuilder mediationValueBuilder = MediationValueBuilder.create();
        // A null config returns before any entry is added, leaving the freshly created builder
        // unused.
        if (iMediationConfig == null) {
            return null;
        }

        // Each get forwards to vf, so changing what a key returns means editing that inner method;
        // the outer get only adapts it to the Supplier interface.
        mediationValueBuilder.putObject(264101, new Supplier<String>() {
            @Override
            public String get() {
                return vf();
            }

            public String vf() {
                return iMediationConfig.getPublisherDid();
            }
        });
        mediationValueBuilder.putObject(264102, new Supplier<Boolean>() {
            @Override
            public Boolean get() {
                return vf();
            }

            public Boolean vf() {
                return iMediationConfig.isOpenAdnTest();
            }
        });
        // the user segment is stored already converted, not as a supplier
        mediationValueBuilder.putObject(264103, (iMediationConfig.getMediationConfigUserInfoForSegment() == null ? null : m.vf(iMediationConfig.getMediationConfigUserInfoForSegment())));
        mediationValueBuilder.putObject(264104, new Supplier<Map<String, Object>>() {
            @Override
            public Map<String, Object> get() {
                return vf();
            }

            public Map<String, Object> vf() {
                return iMediationConfig.getLocalExtra();
            }
        });
        mediationValueBuilder.putObject(264105, new Supplier<Boolean>() {
            @Override
            public Boolean get() {
                return vf();
            }

            public Boolean vf() {
                return iMediationConfig.getHttps();
            }
        });
        // The JSONObject is fetched from the config on every get, so whatever getCustomLocalConfig
        // returns at that moment is what the consumer receives.
        mediationValueBuilder.putObject(264106, new Supplier<JSONObject>() {
            @Override
            public JSONObject get() {
                return vf();
            }

            public JSONObject vf() {
                return iMediationConfig.getCustomLocalConfig();
            }
        });
        // The version string, like wxAppId under 264111, is read on demand through its Supplier,
        // unlike the segment entry at 264103, which m.vf already converted.
        mediationValueBuilder.putObject(264107, new Supplier<String>() {
            @Override
            public String get() {
                return vf();
            }

            public String vf() {
                return iMediationConfig.getOpensdkVer();
            }
        });
        mediationValueBuilder.putObject(264108, new Supplier<Boolean>() {
            @Override
            public Boolean get() {
                return vf();
            }

            public Boolean vf() {
                return iMediationConfig.isWxInstalled();
            }
        });
        mediationValueBuilder.putObject(264109, new Supplier<Boolean>() {
            @Override
            public Boolean get() {
                return vf();
            }

            public Boolean vf() {
                return iMediationConfig.isSupportH265();
            }
        });
        mediationValueBuilder.putObject(264110, new Supplier<Boolean>() {
            @Override
            public Boolean get() {
                return vf();
            }

            public Boolean vf() {
                return iMediationConfig.isSupportSplashZoomout();
            }
        });
        mediationValueBuilder.putObject(264111, new Supplier<String>() {
            @Override
            public String get() {
                return vf();
            }

            public String vf() {
                return iMediationConfig.wxAppId();
            }
        });

        return mediationValueBuilder.build().sparseArray();
    }
}
