package com.torrerix.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.torrerix.tool.activity.CountDownAddActivity;
import com.torrerix.tool.data.CountDownViewData;
import com.torrerix.tool.databinding.ToolActivityCountdownAddBinding;
import com.torrerix.tool.view.CountDownView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.MmkvManager;

/** Count-downs: the add screen stores what is typed; the home view lists the stored count-downs, also with no theme colour. */
@RunWith(RobolectricTestRunner.class)
public class CountDownTest {
    private static CountDownAddActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CountDownAddActivity.class)
                .putExtra("", new CountDownViewData());
        return Robolectric.buildActivity(CountDownAddActivity.class, intent).setup().get();
    }

    private static String stored() {
        return MmkvManager.INSTANCE.getInstance(RuntimeEnvironment.getApplication(), "").getString("", "");
    }

    @Before
    public void emptyStore() {
        MmkvManager.INSTANCE.getInstance(RuntimeEnvironment.getApplication(), "").clear();
    }

    @Test
    public void addStoresTheTypedCountDown() {
        CountDownAddActivity activity = open();
        ToolActivityCountdownAddBinding b = activity.requireBinding();
        b.titleInput.getEditText().setText("Exam");
        b.dateInput.setText("2030-06-01");
        b.remarkInput.getEditText().setText("room 4");
        b.addSureButton.performClick();
        assertTrue(stored().contains("\"title\":\"Exam\""));
        assertTrue(stored().contains("\"tipDate\":\"2030-06-01\""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addWithoutTitleOrDateStoresNothing() {
        CountDownAddActivity activity = open();
        ToolActivityCountdownAddBinding b = activity.requireBinding();
        b.addSureButton.performClick();
        b.titleInput.getEditText().setText("Exam");
        b.addSureButton.performClick();
        assertEquals("", stored());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void viewListsTheGivenCountDowns() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CountDownView view = new CountDownView(host);
        view.setDataJson("{\"themeColor\":\"#FF0000\"}");
        view.setDataListJson("[{\"title\":\"A\",\"tipDate\":\"2030-01-01\"},{\"title\":\"B\",\"tipDate\":\"2031-01-01\"}]");
        host.setContentView(view);
        ShadowLooper.idleMainLooper();
        RecyclerView rv = view.findViewById(R.id.countDownRv);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(stored().contains("\"title\":\"B\""));
    }

    @Test
    public void viewWithoutThemeColourShowsItsCountDowns() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CountDownView view = new CountDownView(host);
        view.setDataJson("{\"themeColor\":\"\"}");
        view.setDataListJson("[{\"title\":\"A\",\"tipDate\":\"2030-01-01\"}]");
        host.setContentView(view);
        ShadowLooper.idleMainLooper();
        RecyclerView rv = view.findViewById(R.id.countDownRv);
        assertEquals(1, rv.getChildCount());
    }
}
