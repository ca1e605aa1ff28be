/*
 * Drives the red-packet screens under Robolectric against the replacement server that GoldSession
 * starts before each test. One test binds a withdrawal account through the SMS-code dialog and
 * waits until the server holds it. It then withdraws the cash shown on the red-packet screen,
 * checks the stored record and the emptied balance, and checks that neither record tab prints
 * "null". The other tests blank the signed-in user's mobile before asking for a code, and reach
 * the red-packet screen from the main screen's user tab. Every step that depends on loaded data
 * waits for it through Waits first.
 */
package com.mitano.m2m.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.redPacket.RedPacketActivity;
import com.mitano.m2m.activity.redPacket.WithdrawalAccountActivity;
import com.mitano.m2m.cards.CardsSupport;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.gold.GoldSession;
import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.utils.Global;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J60: a withdrawal account is bound with an SMS code, then the red-packet cash is withdrawn to it. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    /**
     * Started again for each test; its state() is read to see what the screens sent.
     */
    private ReplacementServer server;

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from the same seed data and signed-in user.
        server = GoldSession.start();
    }

    /**
     * Walks the view tree depth first and returns true at the first visible TextView whose text
     * contains "null". A hidden view returns false at once, so the children of a hidden group are
     * never visited. For example, a shown row reading "提现账号null" makes the whole tree report true.
     */
    private static boolean showsNull(View v) {
        if (!v.isShown()) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains("null")) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (showsNull(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    @Test
    public void bindAccountThenWithdraw() {
        // Both extras are passed as empty strings; the name and account fields are then filled in
        // by the test itself.
        WithdrawalAccountActivity bind = Robolectric.buildActivity(WithdrawalAccountActivity.class,
                new Intent().putExtra("pfName", "").putExtra("pfNum", "")).setup().get();
        ((TextView) bind.findViewById(R.id.et_name)).setText("张三");
        ((TextView) bind.findViewById(R.id.et_phone)).setText("zhangsan@example.com");
        Waits.clickText(bind, "绑定账号");
        // The code field is looked up through GoldSession.lastShown after this tap, not in the
        // activity's own layout.
        Waits.clickText(bind, "获取验证码");
        ((TextView) GoldSession.lastShown(bind, R.id.et_code)).setText("123456");
        Waits.clickText(bind, "确认绑定");
        // The binding is checked on the server: the member section's pfAccounts must hold
        // GoldSession.USER before the red-packet screen is built.
        Waits.until("the bound account", () -> server.state().section("member").with("pfAccounts").has(GoldSession.USER));

        RedPacketActivity red = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        // Waits both for the cash text to equal exactly "12.5" and for the view model's account to
        // carry a non-null pf_num. The withdrawal taps therefore start only once the bound account
        // has reached the screen.
        Waits.until("the cash and account", () -> "12.5".contentEquals(((TextView) red.findViewById(R.id.tv_cash)).getText())
                && RedPacketActivity.Companion.getVm().getAccount().getValue() != null && RedPacketActivity.Companion.getVm().getAccount().getValue().getPf_num() != null);
        Waits.clickText(red, "提现");
        Waits.clickText(red, "确认提现");
        // The withdrawal is proven by forwardRecords reaching exactly one entry; a second record
        // would keep this wait from ending.
        Waits.until("the withdrawal", () -> server.state().list("member", "forwardRecords").size() == 1);
        JsonNode rec = server.state().list("member", "forwardRecords").get(0);
        // The whole 12.5 shown goes into the record and the account's cash_red_envelope falls to
        // 0, both compared as doubles within 0.001.
        assertEquals(12.5, rec.path("cash_red_envelope").asDouble(), 0.001);
        assertEquals(0.0, GoldSession.account(server).path("cash_red_envelope").asDouble(), 0.001);

        // The records' rows print every field they show (the seed and the withdrawal record lacked them: "null").
        Waits.clickText(red, "提现记录");
        // The label and account are matched as one string, so the wait ends only when the
        // withdrawal row itself has been drawn.
        Waits.until("the withdrawal row", () -> Waits.withText(red.getWindow().getDecorView(), "提现账号zhangsan@example.com") != null);
        assertFalse(showsNull(red.getWindow().getDecorView()));
        // The earned rows (their tab loads them again when it is chosen and still empty).
        Waits.clickText(red, "获取记录");
        // The earned tab is checked the same way: first its row must appear, then the whole
        // visible tree must be free of "null".
        Waits.until("the earned row", () -> Waits.withText(red.getWindow().getDecorView(), "好友换新机") != null);
        assertFalse(showsNull(red.getWindow().getDecorView()));
    }

    /** A user whose data holds no mobile number still gets the code dialog. */
    @Test
    public void codeDialogOpensForAUserWithoutAMobile() {
        // The shared Global user data is changed and stored back before the screen is built, so
        // the screen sees an empty mobile.
        UserData user = Global.INSTANCE.getUserdata();
        user.setMobile("");
        Global.INSTANCE.setUserdata(user);
        WithdrawalAccountActivity bind = Robolectric.buildActivity(WithdrawalAccountActivity.class,
                new Intent().putExtra("pfName", "").putExtra("pfNum", "")).setup().get();
        ((TextView) bind.findViewById(R.id.et_name)).setText("张三");
        ((TextView) bind.findViewById(R.id.et_phone)).setText("zhangsan@example.com");
        Waits.clickText(bind, "绑定账号");
        // Only the dialog's prompt appearing is checked; no code is requested or entered in this
        // test.
        Waits.until("the code dialog", () -> Waits.withText(bind.getWindow().getDecorView(), "请输入***收到的短信验证码") != null);
    }

    /** 我的 → 我的红包 lists the earned rows, also when their answer comes before the pages. */
    @Test
    public void userTabRedPacketsListTheEarnedRows() {
        // The controller is kept so the main screen can be destroyed when the test ends.
        ActivityController<MainActivity> main = GoldSession.main();
        Waits.clickText(main.get(), "我的");
        Waits.clickText(main.get(), "我的红包");
        RedPacketActivity red = CardsSupport.openAnswered(RedPacketActivity.class);
        // The row's amount line is waited for first; the row's title is then expected in the same
        // view tree.
        Waits.until("the earned row", () -> Waits.withText(red.getWindow().getDecorView(), "预估佣金：+2.5") != null);
        assertNotNull(Waits.withText(red.getWindow().getDecorView(), "好友换新机"));
        // Destroys the main screen that was built at the start of the test.
        main.destroy();
    }
}
