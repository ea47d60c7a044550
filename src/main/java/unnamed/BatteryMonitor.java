/*
 * Tracks the device battery charge as a percentage: the constructor registers a receiver for
 * battery-change broadcasts, and each broadcast overwrites the field that getBatteryLevel reads.
 * Errors in registration or handling are swallowed, so the value stays 0 until a broadcast is
 * handled.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class BatteryMonitor {

    private int batteryLevel;

    public BatteryMonitor(Context context) {
        try {
            registerBatteryReceiver(context);
        } catch (Throwable ignored) {
        }
    }

    private void registerBatteryReceiver(Context context) {
        BatteryReceiver receiver = new BatteryReceiver();
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public class BatteryReceiver extends BroadcastReceiver {
        private BatteryReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            try {
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    int   level        = intent.getIntExtra("level", 0);
                    int   scale        = intent.getIntExtra("scale", 100);
                    // Float math keeps the fraction: level 45 with scale 50 gives 45*100.0/50 =
                    // 90.0, cast to 90. A missing scale defaults to 100, so the level is used as
                    // is.
                    batteryLevel = (int) (level * 100.0f / scale);

                }
            } catch (Throwable t) {
                //ignored
            }
        }
    }
}
