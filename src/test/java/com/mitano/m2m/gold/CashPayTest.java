/*
 * Follows a goods order whose price is paid in cash through Alipay, with no wallet app present.
 * The flow goes goods page, then order screen, then the RMB pay screen. Each screen is built from
 * the intent the previous one started. The server must record one unpaid Alipay pay order echoing
 * the goods id and price. The app then shows its failure tip and a failed result screen. The final
 * asserts prove nothing was taken: gold unchanged and no gold-mall order.
 */
package com.mitano.m2m.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.gold.GoldOrderActivity;
import com.mitano.m2m.activity.gold.GoldProductActivity;
import com.mitano.m2m.activity.pay.PayRMBActivity;
import com.mitano.m2m.activity.pay.PayResultActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** J35: the cash part of a gold-goods order is paid by Alipay; the order stays unpaid and the app shows its failure. */
@RunWith(RobolectricTestRunner.class)
public class CashPayTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = GoldSession.start();
    }

    @Test
    public void cashOrderStaysUnpaid() {
        // The server gold before the flow, compared at the end to show no gold was spent.
        int before = GoldSession.gold(server);
        ActivityController<GoldProductActivity> product = Robolectric.buildActivity(GoldProductActivity.class,
                new Intent().putExtra("goods_id", 105)).setup();
        // `contentEquals` is used because `getText()` returns a `CharSequence`, not a `String`.
        Waits.until("the goods detail", () -> "以旧换新随身WiFi".contentEquals(product.get().binding.goodsName.getText()));
        product.get().binding.tvGoToProduct.performClick();
        GoldOrderActivity order = Robolectric.buildActivity(GoldOrderActivity.class, Waits.nextStarted(product.get())).setup().get();
        // On cash-priced goods, pay leads to `PayRMBActivity`, as the assert on the next intent
        // checks.
        order.findViewById(R.id.tv_order_pay).performClick();

        Intent toPay = Waits.nextStarted(order);
        assertEquals(PayRMBActivity.class.getName(), toPay.getComponent().getClassName());
        PayRMBActivity pay = Robolectric.buildActivity(PayRMBActivity.class, toPay).setup().get();
        assertEquals("59元", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        // Selects the Alipay option first, then taps the button that pays with it.
        pay.findViewById(R.id.zhifubaoPay).performClick();
        Waits.clickText(pay, "支付宝支付");

        // Pay orders are kept in the `cards` section, separate from the gold mall's orders. One is
        // created before any wallet answers.
        Waits.until("the order", () -> server.state().list("cards", "payOrders").size() == 1);
        JsonNode placed = server.state().list("cards", "payOrders").get(0);
        assertEquals("unpaid", placed.path("status").asText());
        assertEquals("ALIPAY_CZ", placed.path("pay_type").asText());
        // The request fields come back as text, so the id and price are compared as strings.
        assertEquals("105", placed.path("request").path("goods_id").asText());
        assertEquals("59", placed.path("request").path("unit_price_rmb").asText());

        // no wallet app answers: the app's own failure tip, then its failed result screen
        Waits.until("支付失败！", () -> Waits.withText(pay.getWindow().getDecorView(), "支付失败！") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the tip's 2 s, then the failure is told
        Intent result = Waits.nextStarted(pay);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // The pay screen finishes itself once it has started the result screen.
        assertTrue(pay.isFinishing());
        PayResultActivity shown = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_failed).getVisibility());
        assertEquals("unpaid", server.state().list("cards", "payOrders").get(0).path("status").asText());
        assertEquals(before, GoldSession.gold(server));
        // No gold-mall order exists, since the cash part was never paid.
        assertEquals(0, server.state().list("goldMall", "orders").size());
    }
}
