package com.mitano.m2m.member;

import static org.junit.Assert.assertEquals;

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
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = GoldSession.start();
    }

    @Test
    public void activateCardThenSeeTheRecord() {
        MemberExchangeActivity exchange = Robolectric.buildActivity(MemberExchangeActivity.class).setup().get();
        exchange.binding.input1.setText("MC0001");
        exchange.binding.btnPayMember.performClick();
        Waits.until("the membership", () -> GoldSession.account(server).path("member_status").asInt() == 1);
        exchange.binding.btnPayMember.performClick();
        GoldSession.settle();
        assertEquals(1, server.state().list("P07", "memberRecords").size());

        OpenMemberRecordActivity records = Robolectric.buildActivity(OpenMemberRecordActivity.class,
                new Intent().putExtra("user_id", GoldSession.USER)).setup().get();
        RecyclerView rv = records.findViewById(R.id.recyclerView);
        Waits.until("the record", () -> !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        assertEquals("MC0001", ((MCRecordList) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).getMember_card_no());
    }
}
