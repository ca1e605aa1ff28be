/*
 * Opens GoldGivenActivity for a member, with the balance, phone, fee configuration and membership
 * passed in as extras. The test taps give with no amount, then fills the amount and the receiving
 * phone and confirms. It checks on the server that the giver lost the amount plus the fee and that
 * the receiver's record holds the amount.
 */
package com.mitano.m2m.member;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.mitano.m2m.activity.member.GoldGivenActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.gold.GoldSession;
import com.mitano.m2m.net.data.MCConfiguration;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J57: a member gives 100 gold to another user's phone; the giver pays it plus the fee, the receiver gets 100. */
@RunWith(RobolectricTestRunner.class)
public class GoldTransferTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = GoldSession.start();
        // The stored account is made a member before the screen opens, matching the isMembers
        // extra.
        GoldSession.account(server).put("member_status", 1);
    }

    @Test
    public void giveGoldToAnotherUser() {
        // The giver's balance is read from the server before anything happens, as the base for the
        // later arithmetic.
        int before = GoldSession.gold(server);
        MCConfiguration config = new MCConfiguration();
        // A handling rate of 0.2 makes the fee 20% of the amount given.
        config.setHandlingRate(0.2);
        GoldGivenActivity give = Robolectric.buildActivity(GoldGivenActivity.class, new Intent()
                .putExtra("gold", before).putExtra("phone", "13800000000")
                .putExtra("mCConfiguration", config).putExtra("isMembers", true)).setup().get();
        // The first tap is expected to do nothing at all; no state is checked right after it.
        Waits.clickText(give, "立即转赠");   // no amount yet: nothing happens (the empty amount crashed the screen)
        give.binding.etGold.setText("100");
        give.binding.etPhone.setText("13900000000");
        Waits.clickText(give, "立即转赠");
        Waits.clickText(give, "确认转赠");

        // With 100 given and a rate of 0.2, the giver pays 100 + 100 × 0.2 = 120.
        Waits.until("the transfer", () -> GoldSession.gold(server) == before - 120);
        // with creates missing nodes, so a receiver with no record would read 0 here instead of
        // failing on null.
        assertEquals(100, server.state().section("core").with("gold").with("100002").path("gold").asInt());
    }
}
