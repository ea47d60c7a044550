/*
 * Reports the device's ABI list: on API 21 and later a non-empty SUPPORTED_ABIS array is returned
 * as it is; otherwise the result is CPU_ABI alone, or CPU_ABI followed by CPU_ABI2 when that
 * second value is non-null and non-empty.
 */
package app.security.probe;

import android.os.Build;

public final class AbiProvider implements AbiHelper.AbiSource {
    public final String[] getAbis() {
        if (Build.VERSION.SDK_INT >= 21) {
            String[] supportedAbis = Build.SUPPORTED_ABIS;
            if (supportedAbis.length > 0) {
                return supportedAbis;
            }
        }
        String cpuAbi2 = Build.CPU_ABI2;
        boolean isEmpty = cpuAbi2 == null || cpuAbi2.length() == 0;
        if (isEmpty) {
            return new String[]{Build.CPU_ABI};
        }
        return new String[]{Build.CPU_ABI, cpuAbi2};
    }
}
