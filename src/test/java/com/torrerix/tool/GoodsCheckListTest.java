package com.torrerix.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.torrerix.tool.activity.GoodsCheckListActivity;
import com.torrerix.tool.data.GoodsChecklistItemData;
import com.torrerix.tool.databinding.ToolActivityGoodsChecklistBinding;
import com.torrerix.tool.viewmodel.GoodsCheckListViewmodel;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ClickThrottle2;
import unnamed.MmkvManager;

/** Goods check list: a new list is stored with its title and notes; without notes or title nothing is stored; rows bound
 * again keep an unset count and price unset. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCheckListTest {
    @Before
    public void emptyStore() {
        MmkvManager.INSTANCE.getInstance(RuntimeEnvironment.getApplication(), "").clear();
    }

    private static GoodsCheckListViewmodel stored() {
        GoodsCheckListViewmodel vm = new GoodsCheckListViewmodel();
        vm.load(RuntimeEnvironment.getApplication());
        return vm;
    }

    @Test
    public void saveStoresTheNewList() {
        GoodsCheckListActivity activity = Robolectric.buildActivity(GoodsCheckListActivity.class).setup().get();
        ToolActivityGoodsChecklistBinding b = activity.requireBinding();
        b.title.setText("Camping");
        b.informationEt.setText("tent, stove");
        b.save.performClick();
        assertEquals(1, stored().getItems().size());
        assertEquals("Camping", stored().getItems().get(0).getTitle());
        assertEquals("tent, stove", stored().getItems().get(0).getInformation());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankNotesOrTitleStoreNothing() {
        GoodsCheckListActivity activity = Robolectric.buildActivity(GoodsCheckListActivity.class).setup().get();
        ToolActivityGoodsChecklistBinding b = activity.requireBinding();
        b.title.setText("Camping");
        b.save.performClick();
        b.title.setText(" ");
        b.informationEt.setText("tent");
        b.save.performClick();
        assertTrue(stored().getItems().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void reboundRowsKeepUnsetCountAndPrice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsCheckListActivity.class)
                .putExtra("", "{\"themeColor\":\"#112233\"}");
        GoodsCheckListActivity activity = Robolectric.buildActivity(GoodsCheckListActivity.class, intent).setup().get();
        Field lastTaps = ClickThrottle2.class.getDeclaredField("lastTimes");
        lastTaps.setAccessible(true);
        for (int i = 0; i < 2; i++) {
            ((Map<?, ?>) lastTaps.get(null)).clear();
            activity.requireBinding().addChecklist.performClick();
            ShadowLooper.idleMainLooper();
        }
        // bind the rows again, as scrolling does
        activity.getAdapter().notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.requireBinding().recycler.getChildCount());
        for (GoodsChecklistItemData item : activity.getAdapter().getData()) {
            assertEquals(-1, item.getNumber());
            assertEquals(-1, item.getMoney());
        }
    }
}
