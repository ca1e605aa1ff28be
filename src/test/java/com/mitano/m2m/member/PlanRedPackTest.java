/*
 * Opens PlanRedPackActivity, waits for the plan list fragment to show exactly one plan, and buys
 * it for a typed device number. The check is on the server's state: one moneyPlanRecords entry for
 * that device, and the account's money_plan balance reading 70.0.
 */
package com.mitano.m2m.member;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.redPacket.PlanRedPackActivity;
import com.mitano.m2m.activity.redPacket.segment.RedPackPlanListFragment;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.gold.GoldSession;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J61: a plan is bought for a device from the red-packet balance, which drops by the plan's price. */
@RunWith(RobolectricTestRunner.class)
public class PlanRedPackTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = GoldSession.start();
    }

    @Test
    public void buyPlanFromBalance() {
        PlanRedPackActivity page = Robolectric.buildActivity(PlanRedPackActivity.class).setup().get();
        // A one-element array holds the list found, because the lambda cannot assign a local
        // variable.
        RecyclerView[] list = new RecyclerView[1];
        // The wait holds only once the fragment's view, the recycler and its adapter all exist and
        // the adapter reports exactly one plan; any other count keeps it waiting.
        Waits.until("the plans", () -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof RedPackPlanListFragment && f.getView() != null) list[0] = f.getView().findViewById(R.id.recycler_view);
            }
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 1;
        });
        Waits.clickText(page, "购买");
        ((TextView) GoldSession.lastShown(page, R.id.input)).setText("89860000000000000001");
        // lastShown picks the input of the view shown last, so the device number goes into the
        // purchase dialog's field before 确认购买.
        Waits.clickText(page, "确认购买");

        Waits.until("the purchase", () -> server.state().list("member", "moneyPlanRecords").size() == 1);
        // The balance is a double, so it is compared with a tolerance of 0.001.
        assertEquals(70.0, GoldSession.account(server).path("money_plan").asDouble(), 0.001);
        assertEquals("89860000000000000001", server.state().list("member", "moneyPlanRecords").get(0).path("device").asText());
    }
}
