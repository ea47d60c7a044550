/*
 * The tests use the component classes only through their public accessors and the Robolectric
 * shadows. The first passes a URL in the intent and reads what the web view loaded. The second
 * shows the dialog over an activity, checks the title's text, colour and window gravity, and
 * clicks confirm to check the callback and the dismissal. The third feeds JSON to the view before
 * attaching it, checks that children appear only on attach with the JSON's colour, and drives the
 * activity to destroy.
 */
package com.torrerix.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.torrerix.component.activity.SimpleWebActivity;
import com.torrerix.component.dialog.AuthenticationResultDialog;
import com.torrerix.component.view.WinScoreKeepingTimerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import kotlin.Unit;

/** A component screen through BaseActivity, a dialog through BaseDialog, a JSON view through JsonBaseView. */
@RunWith(RobolectricTestRunner.class)
public class ComponentBaseTest {

    @Test
    public void screenShowsItsBindingAndLoadsTheUrlItIsGiven() {
        // the extra's key is a hidden string, which stays as written (empty)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleWebActivity.class)
                .putExtra("", "http://127.0.0.1/page.html");
        // setup runs the activity through resume, so the web view is attached and has been given
        // the URL from the extra before it is read.
        SimpleWebActivity activity = Robolectric.buildActivity(SimpleWebActivity.class, intent).setup().get();
        WebView web = activity.getBinding().webView;
        assertTrue(web.isAttachedToWindow());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // Robolectric's WebView shadow records the URL passed to loadUrl instead of fetching it,
        // so no server is needed at that address.
        assertEquals("http://127.0.0.1/page.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void dialogShowsItsTextAtItsGravityAndConfirms() {
        // Built with a default intent; it serves only as the host window and context for the
        // dialog.
        SimpleWebActivity activity = Robolectric.buildActivity(SimpleWebActivity.class).setup().get();
        // A one-element array lets the lambda set the flag, since Java lambdas can capture only
        // effectively final locals.
        boolean[] confirmed = {false};
        AuthenticationResultDialog dialog = new AuthenticationResultDialog(activity, "Verified", "Welcome back", "",
                "#FF5500", () -> {
                    confirmed[0] = true;
                    // The callback is a Kotlin function returning Unit, so the Java lambda must
                    // return Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
        dialog.show();
        TextView title = dialog.getBinding().title;
        assertEquals("Verified", title.getText().toString());
        // The six-digit colour is expected back fully opaque, as 0xFFFF5500.
        assertEquals(0xFFFF5500, title.getCurrentTextColor());
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        // performClick runs the listener directly, without a touch; the two asserts below show
        // that it both calls the callback and dismisses the dialog.
        dialog.getBinding().btnConfirm.performClick();
        assertTrue(confirmed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void jsonViewIsBuiltOnAttachAndFollowsItsScreen() {
        ActivityController<SimpleWebActivity> controller = Robolectric.buildActivity(SimpleWebActivity.class).setup();
        WinScoreKeepingTimerView view = new WinScoreKeepingTimerView(controller.get());
        view.setDataJson("{\"themeColor\":\"#112233\",\"startBtnImgUrl\":\"\"}");
        // Setting the JSON alone builds no children.
        assertEquals(0, view.getChildCount());
        controller.get().getBinding().getRoot().addView(view);
        assertEquals(1, view.getChildCount()); // initView ran once, on attach
        TextView timer = view.findViewById(com.torrerix.component.R.id.win_score_keeping_tab_timer);
        // The JSON's #112233 comes back with full alpha, showing that the JSON set before attach
        // is used when the view is built.
        assertEquals(0xFF112233, timer.getCurrentTextColor());
        controller.pause().stop().destroy(); // onPause/onDestroy reach the view without error
        // The built child survives the activity's destroy.
        assertEquals(1, view.getChildCount());
    }
}
