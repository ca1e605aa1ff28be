/*
 * Places gold-mall orders from the goods page against the replacement server. The page opens the
 * order screen from its started intent, and the order screen loads the default address. Paying and
 * confirming then leads to the pay result. The checks are that 1000 gold leaves the server
 * account, that one order is recorded with address 1, and that `Global`'s balance catches up. Two
 * units cost 2000 gold and disable paying. A goods page given only 500 gold refuses with a toast
 * and starts nothing.
 */
package com.mitano.m2m.gold;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.gold.GoldOrderActivity;
import com.mitano.m2m.activity.gold.GoldProductActivity;
import com.mitano.m2m.activity.pay.PayResultActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.utils.Global;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * J45: from the goods page an order is placed with the default address; the gold drops on the server and in the app.
 * More than the user's gold is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class GoldOrderTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = GoldSession.start();
    }

    @Test
    public void orderPaidWithGold() {
        // The server gold before ordering, so the drop can be checked as exactly one goods' price.
        int before = GoldSession.gold(server);
        ActivityController<GoldProductActivity> product = Robolectric.buildActivity(GoldProductActivity.class,
                new Intent().putExtra("goods_id", 101)).setup();
        Waits.until("the goods detail", () -> "蓝牙耳机".contentEquals(product.get().binding.goodsName.getText()));
        Waits.clickText(product.get(), "立即兑换");
        Intent toOrder = Waits.nextStarted(product.get());
        assertEquals(GoldOrderActivity.class.getName(), toOrder.getComponent().getClassName());

        GoldOrderActivity order = Robolectric.buildActivity(GoldOrderActivity.class, toOrder).setup().get();
        TextView recipient = order.findViewById(R.id.tvRecipient);
        // The order screen loads the default address on its own; paying waits until the seed
        // recipient is shown.
        Waits.until("the default address", () -> "张三".contentEquals(recipient.getText()));
        Waits.clickText(order, "立即兑换");
        // Confirms the dialog that pay opens; the order is placed only after this.
        Waits.clickText(order, "确定");
        Waits.until("the pay result", () -> {
            // The result screen may be started from the order screen or from the application, so
            // both queues are peeked. Peeking leaves the intent in place.
            Intent next = shadowOf(order).peekNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && PayResultActivity.class.getName().equals(next.getComponent().getClassName());
        });

        // Goods 101 costs 1000 gold; 2000 for two is asserted below.
        assertEquals(before - 1000, GoldSession.gold(server));
        JsonNode placed = server.state().list("goldMall", "orders").get(0);
        assertEquals("蓝牙耳机", placed.path("goods_name").asText());
        // The order is tied to address id 1, the seed default address.
        assertEquals("1", placed.path("address_id").asText());

        // The goods page is brought back; the wait then checks that `Global` holds the reduced
        // balance.
        product.pause().stop().restart().resume();
        Waits.until("the app's balance", () -> Global.INSTANCE.getUserGoldData().getGold() == before - 1000);
    }

    /** + on gold-only goods (no cash discount shown) counts up; two cost more gold than the user has, so paying is refused. */
    @Test
    public void plusBeyondTheGoldRefusesPaying() {
        ActivityController<GoldProductActivity> product = Robolectric.buildActivity(GoldProductActivity.class,
                new Intent().putExtra("goods_id", 101)).setup();
        Waits.until("the goods detail", () -> "蓝牙耳机".contentEquals(product.get().binding.goodsName.getText()));
        Waits.clickText(product.get(), "立即兑换");
        GoldOrderActivity order = Robolectric.buildActivity(GoldOrderActivity.class, Waits.nextStarted(product.get())).setup().get();

        // Raises the quantity from 1 to 2.
        Waits.clickText(order, "+");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the discount checks run 500 ms after each edit
        assertEquals("2", ((TextView) order.findViewById(R.id.inputCode)).getText().toString());
        // 2 × 1000 gold per unit is 2000 gold.
        assertEquals("2000金币", ((TextView) order.findViewById(R.id.tv_total_price)).getText().toString());
        // Paying is disabled because 2000 gold is more than the user has, and no order reaches the
        // server.
        assertEquals(false, order.findViewById(R.id.tv_order_pay).isEnabled());
        assertEquals(0, server.state().list("goldMall", "orders").size());
    }

    /** The goods page refuses to order goods that cost more gold than the user has. */
    @Test
    public void goodsDearerThanTheGoldAreRefused() {
        ActivityController<GoldProductActivity> product = Robolectric.buildActivity(GoldProductActivity.class,
                new Intent().putExtra("goods_id", 101).putExtra("gold", 500)).setup();   // as the mall opens it for 500 gold
        Waits.until("the goods detail", () -> "蓝牙耳机".contentEquals(product.get().binding.goodsName.getText()));
        Waits.clickText(product.get(), "立即兑换");
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
        // The refusal starts no order screen.
        assertEquals(null, shadowOf(product.get()).getNextStartedActivity());
    }
}
