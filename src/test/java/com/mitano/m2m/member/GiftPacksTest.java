package com.mitano.m2m.member;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.gold.GoldProductActivity;
import com.mitano.m2m.activity.member.PhoneBillGiftActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.gold.GoldSession;
import com.mitano.m2m.net.data.MCConfiguration;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J56: the phone-bill gift pack lists the member's gifts; taking one opens its goods with the gift number. */
@RunWith(RobolectricTestRunner.class)
public class GiftPacksTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = GoldSession.start();
        ObjectNode gift = server.state().list("P03", "gifts").addObject();
        gift.put("id", 32).put("user_id", GoldSession.USER).put("type", 1).put("status", 0).put("goods_id", 103)
                .put("goods_name", "数据线").put("gift_no", "G1001").put("price_rmb", 2.0).put("unit_price_rmb", 0.0)
                .put("exchange_start_at", "2024-01-01 00:00:00").put("exchange_deadline_at", "2099-12-31 23:59:59");
    }

    @Test
    public void takeAGiftFromThePack() {
        PhoneBillGiftActivity pack = Robolectric.buildActivity(PhoneBillGiftActivity.class,
                new Intent().putExtra("mCConfiguration", new MCConfiguration()).putExtra("isMember", true)).setup().get();
        RecyclerView rv = pack.findViewById(R.id.recyclerView);
        Waits.until("the gift", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn).performClick();
        Intent goods = Waits.nextStarted(pack);
        assertEquals(GoldProductActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(103, goods.getIntExtra("goods_id", 0));
        assertEquals("G1001", goods.getStringExtra("gift_no"));
    }
}
