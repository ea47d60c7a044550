/*
 * Saves money-book days through MoneyBookViewModel and reads them back through the same view
 * model, checking notes, amounts and date parsing. The MMKV store is cleared before each test, so
 * each starts with no saved days.
 */
package com.torrerix.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torrerix.tool.data.MoneyBookData;
import com.torrerix.tool.data.MoneyBookIconData;
import com.torrerix.tool.data.MoneyBookItemData;
import com.torrerix.tool.viewmodel.MoneyBookViewModel;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.MmkvManager;

/** Money book: the days and entries the screens store come back as stored. */
@RunWith(RobolectricTestRunner.class)
public class MoneyBookTest {
    @Before
    public void emptyStore() {
        // Clearing before every test means emptyStoreGivesNoDays never sees the day saved by
        // storedDaysComeBackWithTheirEntries, whatever order JUnit runs them in.
        MmkvManager.INSTANCE.getInstance(RuntimeEnvironment.getApplication(), "").clear();
    }

    private static MoneyBookItemData entry(String note, String money) {
        // The amount goes through BigDecimal's String constructor, so "12.50" keeps scale 2;
        // BigDecimal.equals counts 12.5 and 12.50 as different, so the read-back check below
        // depends on the stored scale surviving.
        return new MoneyBookItemData(new MoneyBookIconData("food", "", ""), note, "", new BigDecimal(money));
    }

    // The month screen itself stops at Color.parseColor of its hidden colour strings, so its store is checked here.
    @Test
    public void storedDaysComeBackWithTheirEntries() {
        MoneyBookViewModel vm = new MoneyBookViewModel();
        vm.saveMoneyBooks(RuntimeEnvironment.getApplication(), Arrays.asList(
                new MoneyBookData("20301205", new ArrayList<>(Arrays.asList(entry("lunch", "12.50"), entry("bus", "2"))))));
        List<MoneyBookData> back = vm.loadMoneyBooks(RuntimeEnvironment.getApplication());
        assertEquals(1, back.size());
        // The note passed to entry() comes back through getExtras(), the field it fills in
        // MoneyBookItemData.
        assertEquals("lunch", back.get(0).getTaskList().get(0).getExtras());
        assertEquals(new BigDecimal("12.50"), back.get(0).getTaskList().get(0).getMoney());
        // Text that cannot be read as a date gives -1L.
        assertEquals(-1L, vm.parseDate("not a date"));
    }

    @Test
    public void emptyStoreGivesNoDays() {
        assertTrue(new MoneyBookViewModel().loadMoneyBooks(RuntimeEnvironment.getApplication()).isEmpty());
    }
}
