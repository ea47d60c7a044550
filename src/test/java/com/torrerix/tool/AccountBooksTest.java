package com.torrerix.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.torrerix.tool.activity.AccountBooksActivity;
import com.torrerix.tool.adapter.AccountBooksDetailAdapter;
import com.torrerix.tool.data.AccountBooksItemData;
import com.torrerix.tool.data.AccountBooksItemNewData;
import com.torrerix.tool.dialog.AccountBooksDeleteDialog;
import com.torrerix.tool.view.AccountBooksPeopleView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Account books: the day-group list shows each person of a day and answers a long click; the delete dialog confirms;
 * a book screen opened with no book index shows its empty picture. */
@RunWith(RobolectricTestRunner.class)
public class AccountBooksTest {
    @Test
    public void dayGroupListsPeopleAndAnswersLongClick() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<int[]> clicks = new ArrayList<>();
        AccountBooksDetailAdapter adapter = new AccountBooksDetailAdapter(0, 0, (day, item) -> {
            clicks.add(new int[] {day, item});
            return Unit.INSTANCE;
        });
        adapter.setColor("#112233");
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        rv.setAdapter(adapter);
        host.setContentView(rv);
        adapter.setList(Arrays.asList(new AccountBooksItemData(0L, new ArrayList<>(Arrays.asList(
                new AccountBooksItemNewData("Ann", 12.5), new AccountBooksItemNewData("Bob", 3.0))))));
        ShadowLooper.idleMainLooper();
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        LinearLayout container = rv.getChildAt(0).findViewById(R.id.container);
        assertEquals(2, container.getChildCount());
        AccountBooksPeopleView bob = (AccountBooksPeopleView) container.getChildAt(1);
        assertEquals("Bob", bob.getBinding().name.getText().toString());
        assertEquals("B", bob.getBinding().firstName.getText().toString());
        bob.getBinding().getRoot().performLongClick();
        assertEquals(1, clicks.size());
        assertEquals(0, clicks.get(0)[0]);
        assertEquals(1, clicks.get(0)[1]);
    }

    @Test
    public void deleteDialogRunsTheActionOnlyOnConfirm() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        int[] done = {0};
        AccountBooksDeleteDialog dialog = new AccountBooksDeleteDialog(host, 0, "Delete Ann?", "#FF0000", "OK", () -> {
            done[0]++;
            return Unit.INSTANCE;
        });
        dialog.show();
        assertEquals("Delete Ann?", dialog.requireBinding().title.getText().toString());
        dialog.requireBinding().cancel.performClick();
        assertEquals(0, done[0]);
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.requireBinding().certain.performClick();
        assertEquals(1, done[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bookScreenWithoutABookIndexOpensOnItsEmptyPicture() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountBooksActivity.class)
                .putExtra("", "{\"themeColor\":\"#FF0000\"}");
        AccountBooksActivity screen = Robolectric.buildActivity(AccountBooksActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, screen.requireBinding().nullIv.getVisibility());
    }
}
