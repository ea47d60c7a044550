/*
 * Gives one permission its own grant and rationale checks on API level 28 and up, and passes every
 * other permission to the base class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.P)
public class HandoverPermissionCompat extends PermissionCompatBase {

    @Override
    public boolean checkSelfPermission(@NonNull final Context context, @NonNull final String permission) {
        if (PermissionCompatHelper.isHandoverPermission(permission,
                "android.permission.ACCEPT_HANDOVER")) {
            // Grant status for the matched permission comes straight from the helper, bypassing
            // the base check.
            return PermissionCompatHelper.hasPermission(context, permission);
        }

        return super.checkSelfPermission(context, permission);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull final Activity activity, @NonNull final String permission){
        if (PermissionCompatHelper.isHandoverPermission(permission,
                "android.permission.ACCEPT_HANDOVER")) {
            // Rationale is shown only while the permission is ungranted and not suppressed:
            // ungranted and unsuppressed gives true, while granted gives false whatever the
            // suppression state.
            return !PermissionCompatHelper.hasPermission(activity, permission)
                    && !PermissionCompatHelper.isRationaleSuppressed(activity, permission);
        }

        return super.shouldShowRequestPermissionRationale(activity, permission);
    }

}
