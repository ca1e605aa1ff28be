/*
 * Checks the membership purchase on OpenMemberActivity against the server that GoldSession.start
 * returns. Tapping pay before the agreement only gives a toast. After the agreement row is tapped,
 * exactly one cards payOrders entry of kind member and status unpaid must exist, and the account's
 * member_status must stay 0.
 */
package com.mitano.m2m.member;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.member.OpenMemberActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.gold.GoldSession;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J54: buying membership asks for the agreement, then leaves an unpaid member order; the user stays a non-member. */
@RunWith(RobolectricTestRunner.class)
public class BuyMembershipTest {
    /**
     * setUp replaces this before each test; it is read only for its stored state.
     */
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = GoldSession.start();
    }

    @Test
    public void memberOrderStaysUnpaid() {
        OpenMemberActivity page = Robolectric.buildActivity(OpenMemberActivity.class).setup().get();
        Waits.clickText(page, "立即开通");
        // The pay sheet counts as open once btnPay can be found anywhere under the window's decor
        // view.
        Waits.until("the pay sheet", () -> page.getWindow().getDecorView().findViewById(R.id.btnPay) != null);
        page.getWindow().getDecorView().findViewById(R.id.btnPay).performClick();
        // The first pay runs without the agreement, so only the exact toast text is expected.
        assertEquals("请先同意《示例会员服务协议》", ShadowToast.getTextOfLatestToast());

        // Tapping agreeLayout marks the agreement, and the second pay tap is the one expected to
        // create the order.
        page.getWindow().getDecorView().findViewById(R.id.agreeLayout).performClick();
        page.getWindow().getDecorView().findViewById(R.id.btnPay).performClick();
        Waits.until("the member order", () -> server.state().list("cards", "payOrders").size() == 1);
        JsonNode order = server.state().list("cards", "payOrders").get(0);
        assertEquals("member", order.path("kind").asText());
        assertEquals("unpaid", order.path("status").asText());
        // settle runs before the final check, so that the membership is read after the order step
        // rather than mid-flight.
        GoldSession.settle();
        assertEquals(0, GoldSession.account(server).path("member_status").asInt());
    }
}
