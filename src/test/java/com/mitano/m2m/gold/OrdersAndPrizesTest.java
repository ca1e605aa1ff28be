/*
 * Checks, under Robolectric, that goods exchanged for gold through the card service's changeGoods
 * call then show up in the user's mall orders and open their detail screen. The exchange request
 * is sent first, so the order exists before UserOrderActivity loads. The test then finds the order
 * fragment whose "type" argument is 0 and reads its shopping data. It taps the order's 查看详情 button
 * and builds PrizeUsedActivity from the intent that tap started.
 */
package com.mitano.m2m.gold;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.PrizeUsedActivity;
import com.mitano.m2m.activity.UserOrderActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.fragment.UserOrderFragment;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.data.UserPrizeData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** J52: what was bought with gold is listed in the user's orders and opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class OrdersAndPrizesTest {

    @Before
    public void setUp() {
        GoldSession.start();
    }

    @Test
    public void ordersListWhatWasBought() {
        // Asks for two units of goods 103, and that count of "2" is what the order row's count is
        // later checked against.
        String body = "{\"user_id\":\"100001\",\"goods_id\":\"103\",\"count\":\"2\",\"mobile\":\"13800000000\",\"address_id\":\"1\"}";
        // A reply state of 1 is taken as the exchange succeeding, and the order screen is only
        // opened after it.
        assertEquals(1, ApiServiceManager.getSharedInstance().getCardService()
                .changeGoods(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)).blockingFirst().state);

        UserOrderActivity orders = Robolectric.buildActivity(UserOrderActivity.class,
                new Intent().putExtra("user_id", GoldSession.USER)).setup().get();
        // A one-element array lets the lambda below hand out the fragment it finds, since a lambda
        // can only capture effectively final locals.
        UserOrderFragment[] shopping = new UserOrderFragment[1];
        Waits.until("the mall orders", () -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                // The activity holds several order fragments, and the one whose type argument is 0
                // is taken as the mall orders. The wait also needs its data to be non-empty, since
                // the fragment can exist before its list loads.
                if (f instanceof UserOrderFragment && f.getArguments().getInt("type") == 0) shopping[0] = (UserOrderFragment) f;
            }
            return shopping[0] != null && !shopping[0].getShoppingData().isEmpty();
        });
        List<UserPrizeData> bought = shopping[0].getShoppingData();
        assertEquals(1, bought.size());
        assertEquals("数据线", bought.get(0).goods_name);
        assertEquals(2, bought.get(0).count);

        Waits.clickText(orders, "查看详情");   // the order's button (the adapter registers it, the list reads it)
        // Robolectric records the started intent without launching it, so the detail screen is
        // built from that intent by hand and gets the extras the order list put in it.
        Intent toDetail = Waits.nextStarted(orders);
        assertEquals(PrizeUsedActivity.class.getName(), toDetail.getComponent().getClassName());
        PrizeUsedActivity detail = Robolectric.buildActivity(PrizeUsedActivity.class, toDetail).setup().get();
        Waits.until("the order detail", () -> "数据线".contentEquals(((TextView) detail.findViewById(R.id.tv_goods_name)).getText()));
    }
}
