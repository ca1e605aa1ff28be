/*
 * Checks the gold goods lists against the replacement server. A category list filtered by
 * `categoryId` shows only that category's single goods. The trade-in list shows its one device.
 * The trade-in detail shows what `startAction` hands it. Both paged lists end in an error load
 * state when the server address points nowhere reachable. The lists are read through their
 * adapters: a `BaseQuickAdapter` for the category list, and a `ConcatAdapter` whose first part
 * holds the goods and whose last part is the trailing load-state adapter.
 */
package com.mitano.m2m.gold;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.gold.GoldChangeDevActivity;
import com.mitano.m2m.activity.gold.GoldChangeDevNextActivity;
import com.mitano.m2m.activity.gold.GoldProductListActivity;
import com.mitano.m2m.activity.gold.GoldProductSpecialActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.net.data.GoldChangeData;
import com.mitano.m2m.net.data.GoldDetailsData;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J46/J47: a category's goods list and the trade-in list show the server's goods of that category. */
@RunWith(RobolectricTestRunner.class)
public class GoldListsTest {

    @Before
    public void setUp() {
        // Only the sign-in matters here; these tests read the server only through the screens.
        GoldSession.start();
    }

    /** J46 */
    @Test
    public void categoryListShowsItsGoods() {
        // Category 2 is opened with its title, as the two extras the list reads.
        GoldProductListActivity list = Robolectric.buildActivity(GoldProductListActivity.class,
                new Intent().putExtra("title", "数码配件").putExtra("categoryId", 2)).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The wait ends once anything has loaded. The exact-count assert then shows the list is
        // filtered to category 2.
        Waits.until("the category's goods", () -> !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        List<?> goods = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        assertEquals(1, goods.size());
        assertEquals("数据线", ((GoldChangeData.GoodsList) goods.get(0)).goods_name);
    }

    /** J47 */
    @Test
    public void tradeInListShowsDevices() {
        GoldChangeDevActivity dev = Robolectric.buildActivity(GoldChangeDevActivity.class).setup().get();
        RecyclerView rv = dev.findViewById(R.id.recyclerView);
        // The trade-in list is a `ConcatAdapter`. Its part 0 is the goods adapter from the
        // `adapter4` package, which exposes `getItems()` rather than `getData()`.
        com.chad.library.adapter4.BaseQuickAdapter<?, ?> devices =
                (com.chad.library.adapter4.BaseQuickAdapter<?, ?>) ((ConcatAdapter) rv.getAdapter()).getAdapters().get(0);
        Waits.until("the trade-in goods", () -> devices.getItems().size() == 1);
        assertEquals("以旧换新随身WiFi", ((GoldChangeData.GoodsList) devices.getItems().get(0)).goods_name);
    }

    /** The trade-in detail opened through its startAction shows the goods it is given. */
    @Test
    public void tradeInDetailShowsItsGoods() {
        GoldDetailsData goods = new GoldDetailsData();
        goods.goods_name = "以旧换新随身WiFi";
        goods.unit_price_rmb = 99f;
        // No activity is passed, so the started intent is fetched with `nextStarted(null)` instead
        // of from a source screen.
        GoldChangeDevNextActivity.Companion.startAction(goods, null);
        GoldChangeDevNextActivity next = Robolectric.buildActivity(GoldChangeDevNextActivity.class, Waits.nextStarted(null)).setup().get();
        assertEquals("以旧换新随身WiFi", ((TextView) next.findViewById(R.id.tv_goods_name)).getText().toString());
        // A price of 99f is shown as `¥99`, with no decimals.
        assertEquals("¥99", ((TextView) next.findViewById(R.id.tv_price)).getText().toString());
    }

    /** With no server to answer, the special goods list and the trade-in list end their load as failed (tap to retry). */
    @Test
    public void failedLoadEndsAsFailed() {
        // Points the address named by `ReplacementServer.PROPERTY` at loopback port 1 for this
        // test only, so the list loads fail.
        System.setProperty(ReplacementServer.PROPERTY, "http://127.0.0.1:1");
        try {
            GoldProductSpecialActivity special = Robolectric.buildActivity(GoldProductSpecialActivity.class,
                    new Intent().putExtra("categoryId", 1)).setup().get();
            Waits.until("the special list's failed load", () -> trailing(special).getLoadState() instanceof LoadState.Error);
            GoldChangeDevActivity dev = Robolectric.buildActivity(GoldChangeDevActivity.class).setup().get();
            Waits.until("the trade-in list's failed load", () -> trailing(dev).getLoadState() instanceof LoadState.Error);
        } finally {
            // In `finally`, so later tests get a started server even if a wait here throws.
            ReplacementServer.start();
        }
    }

    /**
     * Returns the last part of the screen's `ConcatAdapter`, which is the trailing load-state
     * adapter. The cast throws if the last part is anything else.
     */
    private static TrailingLoadStateAdapter<?> trailing(Activity activity) {
        List<? extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> parts =
                ((ConcatAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter()).getAdapters();
        return (TrailingLoadStateAdapter<?>) parts.get(parts.size() - 1);
    }
}
