/*
 * Activates card MC0001 on MemberExchangeActivity and checks the stored account becomes a member,
 * then tries the same code again and expects still one member record. The first test then opens
 * OpenMemberRecordActivity for the same user and reads the card number and source from the list.
 * The second test seeds an unclaimed record straight into server state and claims it from the
 * record screen.
 */
package com.mitano.m2m.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.member.MemberExchangeActivity;
import com.mitano.m2m.activity.member.OpenMemberRecordActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.gold.GoldSession;
import com.mitano.m2m.net.data.MCRecordList;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J55: a member card is activated (a second use is refused) and the membership record lists it. */
@RunWith(RobolectricTestRunner.class)
public class MemberCardTest {
    /**
     * setUp replaces this before each test; both tests read and write its stored state.
     */
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = GoldSession.start();
    }

    @Test
    public void activateCardThenSeeTheRecord() {
        MemberExchangeActivity exchange = Robolectric.buildActivity(MemberExchangeActivity.class).setup().get();
        // The code goes into input1; 立即兑换 submits it.
        exchange.binding.input1.setText("MC0001");
        Waits.clickText(exchange, "立即兑换");
        Waits.until("the membership", () -> GoldSession.account(server).path("member_status").asInt() == 1);
        // The same code is submitted a second time. After settle, the count still being exactly
        // one shows that the repeat added no record.
        Waits.clickText(exchange, "立即兑换");
        GoldSession.settle();
        assertEquals(1, server.state().list("member", "memberRecords").size());

        OpenMemberRecordActivity records = Robolectric.buildActivity(OpenMemberRecordActivity.class,
                new Intent().putExtra("user_id", GoldSession.USER)).setup().get();
        RecyclerView rv = records.findViewById(R.id.recyclerView);
        // The wait reads the adapter's data list, not the rendered rows, so it holds as soon as
        // the data arrives.
        Waits.until("the record", () -> !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        assertEquals("MC0001", ((MCRecordList) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).getMember_card_no());
        // The row's source must read 来源:会员卡激活 on screen.
        assertNotNull(Waits.withText(records.getWindow().getDecorView(), "来源:会员卡激活"));   // the row had no source: 来源:--
    }

    /** An unclaimed record's 立即领取 activates its card (the row registered btn while the screen read btn_active). */
    @Test
    public void claimAnUnclaimedRecord() {
        // The seeded record has status 0, source type 2 and a deadline far in the future, so it is
        // still open to claim when the screen loads it.
        server.state().list("member", "memberRecords").addObject().put("id", 5).put("user_id", GoldSession.USER)
                .put("member_card_no", "MC0001").put("status", 0).put("source_type", 2).put("source_type_str", "活动赠送")
                .put("created_at", "2024-01-01 00:00:00").put("exchange_deadline_at", "2099-01-01 00:00:00");
        OpenMemberRecordActivity records = Robolectric.buildActivity(OpenMemberRecordActivity.class,
                new Intent().putExtra("user_id", GoldSession.USER)).setup().get();
        // 立即领取 must turn the stored account into a member, read through member_status.
        Waits.clickText(records, "立即领取");
        Waits.until("the membership", () -> GoldSession.account(server).path("member_status").asInt() == 1);
    }
}
