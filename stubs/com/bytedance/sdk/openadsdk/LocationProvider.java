// Stand-in for the CSJ/Pangle SDK's LocationProvider (not served).
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
    double getLatitude();
    double getLongitude();
}
