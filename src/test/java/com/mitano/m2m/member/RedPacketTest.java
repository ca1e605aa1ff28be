package com.mitano.m2m.member;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.redPacket.RedPacketActivity;
import com.mitano.m2m.activity.redPacket.WithdrawalAccountActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.gold.GoldSession;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J60: a withdrawal account is bound with an SMS code, then the red-packet cash is withdrawn to it. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = GoldSession.start();
    }

    @Test
    public void bindAccountThenWithdraw() {
        WithdrawalAccountActivity bind = Robolectric.buildActivity(WithdrawalAccountActivity.class,
                new Intent().putExtra("pfName", "").putExtra("pfNum", "")).setup().get();
        ((TextView) bind.findViewById(R.id.et_name)).setText("张三");
        ((TextView) bind.findViewById(R.id.et_phone)).setText("zhangsan@example.com");
        bind.findViewById(R.id.btn).performClick();
        Waits.until("the code dialog", () -> true);
        GoldSession.lastShown(bind, R.id.btn_getcode).performClick();
        ((TextView) GoldSession.lastShown(bind, R.id.et_code)).setText("123456");
        GoldSession.lastShown(bind, R.id.text_loging).performClick();
        Waits.until("the bound account", () -> server.state().section("P07").with("pfAccounts").has(GoldSession.USER));

        RedPacketActivity red = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        Waits.until("the cash and account", () -> "12.5".contentEquals(((TextView) red.findViewById(R.id.tv_cash)).getText())
                && RedPacketActivity.Companion.getVm().getAccount().getValue() != null && RedPacketActivity.Companion.getVm().getAccount().getValue().getPf_num() != null);
        red.findViewById(R.id.btn).performClick();
        Waits.until("the confirm dialog", () -> true);
        GoldSession.lastShown(red, R.id.btn).performClick();
        Waits.until("the withdrawal", () -> server.state().list("P07", "forwardRecords").size() == 1);
        JsonNode rec = server.state().list("P07", "forwardRecords").get(0);
        assertEquals(12.5, rec.path("cash_red_envelope").asDouble(), 0.001);
        assertEquals(0.0, GoldSession.account(server).path("cash_red_envelope").asDouble(), 0.001);
    }
}
