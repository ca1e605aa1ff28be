/*
 * Taps through the member tab of MainActivity as a user would, using MemberTaps.memberTab to reach
 * it. doTask finds a daily task row by its text and returns the view to tap. Each test checks
 * either a server-side gold change or the class of the Intent each tap starts, and destroys the
 * shell before the test ends. The last test also builds GoldActivity from the captured Intent to
 * check its list content.
 */
package com.mitano.m2m.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.gold.GoldActivity;
import com.mitano.m2m.activity.member.BigCouponActivity;
import com.mitano.m2m.activity.member.ChangeNewActivity;
import com.mitano.m2m.activity.member.GoldGivenActivity;
import com.mitano.m2m.activity.member.GoldToCashActivity;
import com.mitano.m2m.activity.member.OpenMemberRecordActivity;
import com.mitano.m2m.activity.member.PhoneBillGiftActivity;
import com.mitano.m2m.activity.member.RechargeToGoldActivity;
import com.mitano.m2m.activity.member.SignRewardActivity;
import com.mitano.m2m.activity.member.TaskPackagesActivity;
import com.mitano.m2m.activity.member.XinXunGiftsActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.fragment.MemberCenterFragment;
import com.mitano.m2m.gold.GoldSession;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J53: the member tab's tasks, equities and entries, as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class MemberCenterTabTest {
    /**
     * setUp replaces this before each test; the tests read gold balances from it.
     */
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = GoldSession.start();
    }

    /** The 去完成 of the task row that reads name. */
    private static View doTask(MemberCenterFragment tab, String name) {
        // The task list is read from the fragment's own view, not the activity's.
        ViewGroup list = tab.getView().findViewById(R.id.recyclerView_task_day);
        // A one-element array holds the match, because the lambda cannot assign a local variable.
        View[] row = new View[1];
        // Every attached row is scanned on each poll, and a later match overwrites an earlier one.
        Waits.until("the task " + name, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Waits.withText(list.getChildAt(i), name) != null) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        // The matched row's tv_state is the view the tests click.
        return row[0].findViewById(R.id.tv_state);
    }

    @Test
    public void watchedVideoTaskIsCreditedOnce() {
        ActivityController<MainActivity> shell = GoldSession.main();
        MemberCenterFragment tab = MemberTaps.memberTab(shell.get());
        // The balance is read before the first tap. One watched-video task must add exactly 20. A
        // second tap, after settle, must leave it at before + 20.
        int before = GoldSession.gold(server);
        doTask(tab, "观看视频").performClick();
        Waits.until("the task's gold", () -> GoldSession.gold(server) == before + 20);
        doTask(tab, "观看视频").performClick();
        GoldSession.settle();
        assertEquals(before + 20, GoldSession.gold(server));
        shell.pause().stop().destroy();
    }

    /** The share task's 去完成 opens the share dialog (its seed row had no share icon, so the tap did nothing). */
    @Test
    public void shareTaskOpensTheShareDialog() {
        ActivityController<MainActivity> shell = GoldSession.main();
        MemberCenterFragment tab = MemberTaps.memberTab(shell.get());
        doTask(tab, "分享给好友").performClick();
        // The share dialog counts as open once the text 分享给微信好友 is found under the shell's window.
        Waits.until("the share dialog", () -> Waits.withText(shell.get().getWindow().getDecorView(), "分享给微信好友") != null);
        shell.pause().stop().destroy();
    }

    /** Each equity card opens its screen (the list registered ivHint for taps while the tab read member_card). */
    @Test
    public void eachEquityOpensItsScreen() {
        ActivityController<MainActivity> shell = GoldSession.main();
        MainActivity main = shell.get();
        MemberTaps.memberTab(main);
        // Each row pairs a card title with the activity class its tap must start.
        Object[][] equities = {{"签到奖励", SignRewardActivity.class}, {"金币转赠", GoldGivenActivity.class},
                {"大额券", BigCouponActivity.class}, {"新讯大礼包", XinXunGiftsActivity.class}, {"话费好礼", PhoneBillGiftActivity.class},
                {"金币提现", GoldToCashActivity.class}, {"换新机", ChangeNewActivity.class}, {"充值得金币", RechargeToGoldActivity.class}};
        // Each click is followed at once by nextStarted. The title is the assert message, so a
        // failure names the card.
        for (Object[] e : equities) {
            Waits.clickText(main, (String) e[0]);
            assertEquals((String) e[0], ((Class<?>) e[1]).getName(), Waits.nextStarted(main).getComponent().getClassName());
        }
        shell.pause().stop().destroy();
    }

    /**
     * 会员记录, 我的任务包 and 我的金币 open their screens (会员记录 had a listener and no branch); the gold records
     * list sits in its refresh layout, which showed its empty-content message instead.
     */
    @Test
    public void entriesOpenRecordsTaskPackagesAndGold() {
        ActivityController<MainActivity> shell = GoldSession.main();
        MainActivity main = shell.get();
        MemberTaps.memberTab(main);
        Waits.clickText(main, "会员记录");
        assertEquals(OpenMemberRecordActivity.class.getName(), Waits.nextStarted(main).getComponent().getClassName());
        Waits.clickText(main, "我的任务包");
        assertEquals(TaskPackagesActivity.class.getName(), Waits.nextStarted(main).getComponent().getClassName());
        Waits.clickText(main, "我的金币");
        // The gold Intent is kept so the screen can be built from it after the shell is destroyed.
        Intent gold = Waits.nextStarted(main);
        assertEquals(GoldActivity.class.getName(), gold.getComponent().getClassName());
        shell.pause().stop().destroy();

        // settle runs before the check, so an empty message shown only after loading would still
        // be caught.
        Activity records = Robolectric.buildActivity(GoldActivity.class, gold).setup().get();
        GoldSession.settle();
        // The empty-content string is looked up by name at runtime rather than through R;
        // getIdentifier returns 0 if no such string exists.
        int empty = RuntimeEnvironment.getApplication().getResources().getIdentifier("srl_content_empty", "string",
                RuntimeEnvironment.getApplication().getPackageName());
        // A null result means the empty-content message is shown nowhere on the gold screen.
        assertNull(Waits.withText(records.getWindow().getDecorView(), records.getString(empty)));
    }
}
