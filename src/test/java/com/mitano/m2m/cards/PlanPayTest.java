package com.mitano.m2m.cards;

import static com.mitano.m2m.cards.P04Support.open;
import static com.mitano.m2m.core.Waits.clickText;
import static com.mitano.m2m.core.Waits.until;
import static com.mitano.m2m.core.Waits.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.meal.AllMealActivity;
import com.mitano.m2m.activity.pay.PayMemberActivity;
import com.mitano.m2m.activity.pay.PayResultActivity;
import com.mitano.m2m.net.data.PayType;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** J32-J36: a plan is chosen and paid for; the order is created on the server and stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PlanPayTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = P04Support.start();
    }

    private JsonNode orders() {
        return server.state().list("P04", "payOrders");
    }

    /** J32/J33: the plan catalogue from the server; Alipay is chosen, the order stays unpaid and the app says so. */
    @Test
    public void planIsOrderedAndLeftUnpaid() {
        AllMealActivity.Companion.startAction(CardScreensTest.card(), PayType.Card);
        AllMealActivity activity = open(AllMealActivity.class);
        until("流量套餐", () -> withText(activity.getWindow().getDecorView(), "流量套餐") != null);
        clickText(activity, "选择");
        until("the pay sheet", () -> activity.getWindow().getDecorView().findViewById(R.id.btn_pay) != null);
        View sheet = activity.getWindow().getDecorView();
        sheet.findViewById(R.id.zhifubao_pay).performClick();
        sheet.findViewById(R.id.btn_pay).performClick();

        until("the order", () -> orders().size() == 1);
        JsonNode order = orders().get(0);
        assertEquals("unpaid", order.path("status").asText());
        assertEquals("ALIPAY_CZ", order.path("pay_type").asText());
        assertEquals("89860000000000000001", order.path("request").path("iccid").asText());
        assertEquals("11", order.path("request").path("rating_id").asText());

        // no wallet app answers: the app's own failure message, then its result screen
        until("支付失败！", () -> withText(activity.getWindow().getDecorView(), "支付失败！") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the tip's 2 s, then the failure is told
        PayResultActivity result = open(PayResultActivity.class);
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_failed).getVisibility());
        assertEquals("unpaid", orders().get(0).path("status").asText());
    }

    /** J34: after a failed payment, going back from the result screen returns to the plans. */
    @Test
    public void failedResultGoesBackToThePlans() {
        PayResultActivity.Companion.startAction(false, CardScreensTest.card(), PayType.Card);
        PayResultActivity result = open(PayResultActivity.class);
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_failed).getVisibility());
        result.onBackPressed();
        open(AllMealActivity.class);
    }

    /** J36: a membership order is created on the server and stays unpaid. */
    @Test
    public void membershipOrderStaysUnpaid() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/payMember")
                .withString("price", "99").withString("userId", P04Support.USER_ID).navigation();
        PayMemberActivity activity = open(PayMemberActivity.class);
        activity.findViewById(R.id.zhifubaoPay).performClick();
        activity.findViewById(R.id.ll_pay).performClick();
        until("the order", () -> orders().size() == 1);
        assertEquals("member", orders().get(0).path("kind").asText());
        assertEquals("unpaid", orders().get(0).path("status").asText());
    }
}
