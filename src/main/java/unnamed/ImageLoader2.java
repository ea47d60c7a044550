/*
 * The same static Glide wrapper as ImageLoader, with more alias names: apart from get, every
 * method is Glide.with for a Context, Activity, Fragment or View.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Image loading for the screens: hands on to Glide. */
public final class ImageLoader2 {
    private ImageLoader2() {
    }

    /**
     * Returns the process-wide Glide object, which Glide builds on first use, instead of a request
     * manager for one scope.
     */
    public static Glide get(@NonNull Context context) { return Glide.get(context); }

    public static RequestManager with(@NonNull Context context) { return Glide.with(context); }

    public static RequestManager with(@NonNull Activity activity) { return Glide.with(activity); }

    public static RequestManager with(@NonNull FragmentActivity activity) { return Glide.with(activity); }

    /**
     * A fragment-scoped manager pauses and clears its loads along with that fragment's lifecycle.
     */
    public static RequestManager with(@NonNull Fragment fragment) { return Glide.with(fragment); }

    /**
     * Glide.with(View) finds the fragment or activity that holds the view and binds the loads to
     * it.
     */
    public static RequestManager with(@NonNull View view) { return Glide.with(view); }

    public static RequestManager getRequestManager(@NonNull Context context) { return Glide.with(context); }

    public static RequestManager requestManager(@NonNull View view) { return Glide.with(view); }

    public static RequestManager requestManager(@NonNull Context context) { return Glide.with(context); }

    /**
     * This and the other Context-taking aliases all make the identical Glide.with(context) call.
     */
    public static RequestManager requestManagerOf(@NonNull Context context) { return Glide.with(context); }

    public static RequestManager requestManagerFor(@NonNull Context context) { return Glide.with(context); }

    public static RequestManager fromContext(@NonNull Context context) { return Glide.with(context); }

    public static RequestManager load(@NonNull Context context) { return Glide.with(context); }

    public static RequestManager withActivity(@NonNull Activity activity) { return Glide.with(activity); }

    public static RequestManager fromView(@NonNull View view) { return Glide.with(view); }

    public static RequestManager withView(@NonNull View view) { return Glide.with(view); }
}
