/*
 * Tests the daily sign-in flow against the ReplacementServer that GoldSession.start returns.
 * Opening SignGiftActivity adds 10 gold, and resuming the same screen again leaves the balance as
 * it was. GoldActivity lists the resulting record, and the 我的 → 每日签到 → 金币明细 path ends on
 * GoldActivity showing the balance. Balances are read both from the server state through
 * GoldSession.gold and from the on-screen text views, so the tests compare what the app shows with
 * what the server holds.
 */
package com.mitano.m2m.gold;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.net.data.GoldEarnData;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.gold.GoldActivity;
import com.mitano.m2m.activity.gold.SignGiftActivity;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import androidx.recyclerview.widget.RecyclerView;

/** J48/J49: the sign-in screen adds the day's gold once (a second sign-in adds nothing); the gold screen lists it. */
@RunWith(RobolectricTestRunner.class)
public class SignGiftTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = GoldSession.start();
    }

    /** J48 */
    @Test
    public void signInOncePerDay() {
        // The balance is captured before the screen opens, so the +10 check holds whatever gold
        // the session starts with: 100 before must read 110 after.
        int before = GoldSession.gold(server);
        ActivityController<SignGiftActivity> c = Robolectric.buildActivity(SignGiftActivity.class).setup();
        TextView gold = c.get().findViewById(R.id.tv_gold);
        Waits.until("the signed-in gold", () -> String.valueOf(before + 10).contentEquals(gold.getText()));
        assertEquals(before + 10, GoldSession.gold(server));

        // Cycling pause, stop, restart and resume sends the activity through its resume path again
        // for a second sign-in. The wait ends once the server's signDays array for the user is
        // seen with exactly one entry.
        c.pause().stop().restart().resume();
        Waits.until("the second sign-in's answer", () -> server.state().section("goldMall").with("signDays").withArray(GoldSession.USER).size() == 1);
        GoldSession.settle();
        // After settling, both the server balance and the text view must still read before + 10,
        // so a second grant would show as before + 20 here.
        assertEquals(before + 10, GoldSession.gold(server));
        assertEquals(String.valueOf(before + 10), gold.getText().toString());
    }

    /** J49 */
    @Test
    public void goldScreenListsTheRecords() {
        Robolectric.buildActivity(SignGiftActivity.class).setup();
        // The gold screen is opened only after the server holds exactly one gold record, so its
        // first row is that sign-in.
        Waits.until("the sign-in", () -> server.state().list("goldMall", "goldRecords").size() == 1);
        // The gold extra is 0, so the row's goldCoin of "10" checked below has to come from the
        // listed record and not from this extra.
        GoldActivity records = Robolectric.buildActivity(GoldActivity.class,
                new Intent().putExtra("user_id", GoldSession.USER).putExtra("gold", 0)).setup().get();
        RecyclerView rv = records.findViewById(R.id.recyclerView);
        Waits.until("the gold records", () -> !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        // The adapter's element type is not known to the test, so it is cast to BaseQuickAdapter
        // to reach getData, and the first row is cast to GoldEarnData.
        GoldEarnData row = (GoldEarnData) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0);
        assertEquals("10", row.goldCoin);
    }

    /** J48: 我的 → 每日签到 → 金币明细 opens 我的金币 with the balance (the title bar's tap was never registered). */
    @Test
    public void goldDetailsOpenMyGold() {
        ActivityController<MainActivity> shell = GoldSession.main();
        Waits.clickText(shell.get(), "我的");
        Waits.clickText(shell.get(), "每日签到");
        // The sign-in screen is built from the intent MainActivity started, so it gets whatever
        // extras the shell put in.
        SignGiftActivity sign = Robolectric.buildActivity(SignGiftActivity.class, Waits.nextStarted(shell.get())).setup().get();
        // The shell is torn down once its intent is captured, and the remaining steps use only the
        // sign-in and gold screens.
        shell.pause().stop().destroy();
        // Waiting for the shown gold to equal the server balance means the sign-in reply has been
        // applied before 金币明细 is tapped.
        Waits.until("the signed-in gold", () -> String.valueOf(GoldSession.gold(server)).contentEquals(((TextView) sign.findViewById(R.id.tv_gold)).getText()));
        Waits.clickText(sign, "金币明细");
        Intent toGold = Waits.nextStarted(sign);
        assertEquals(GoldActivity.class.getName(), toGold.getComponent().getClassName());
        GoldActivity gold = Robolectric.buildActivity(GoldActivity.class, toGold).setup().get();
        Waits.until("the balance", () -> String.valueOf(GoldSession.gold(server)).contentEquals(((TextView) gold.findViewById(R.id.tvText)).getText()));
    }
}
