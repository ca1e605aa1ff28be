package com.mitano.m2m.member;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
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
        RecyclerView[] list = new RecyclerView[1];
        Waits.until("the plans", () -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof RedPackPlanListFragment && f.getView() != null) list[0] = f.getView().findViewById(R.id.recycler_view);
            }
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 1;
        });
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1080, 2000);
        button(list[0].findViewHolderForAdapterPosition(0).itemView).performClick();
        Waits.until("the device dialog", () -> true);
        ((TextView) GoldSession.lastShown(page, R.id.input)).setText("89860000000000000001");
        GoldSession.lastShown(page, R.id.btn_sure).performClick();

        Waits.until("the purchase", () -> server.state().list("P07", "moneyPlanRecords").size() == 1);
        assertEquals(70.0, GoldSession.account(server).path("money_plan").asDouble(), 0.001);
        assertEquals("89860000000000000001", server.state().list("P07", "moneyPlanRecords").get(0).path("device").asText());
    }

    private static View button(View v) {
        if (v instanceof MaterialButton) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = button(((ViewGroup) v).getChildAt(i));
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
