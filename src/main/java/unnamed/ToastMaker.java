/*
 * Maps the flag to LENGTH_LONG or LENGTH_SHORT and shows the toast at once; Android needs a looper
 * thread for this.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Shows a message as a toast (DeviceIdManager's debug notice), long or short. */
public class ToastMaker {
    public static void show(Context context, String message, boolean longDuration) {
        Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
