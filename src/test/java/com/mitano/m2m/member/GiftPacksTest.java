/*
 * Opens each gift pack the way a member reaches it. openEquity taps the equity card on the main
 * shell's member tab, takes the Intent it starts, destroys the shell and builds the pack activity
 * from that Intent. Each test then takes a gift and checks the GoldProductActivity Intent the pack
 * starts, including its goods_id and gift_no extras.
 */
package com.mitano.m2m.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.gold.GoldProductActivity;
import com.mitano.m2m.activity.member.PhoneBillGiftActivity;
import com.mitano.m2m.activity.member.XinXunGiftsActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.gold.GoldSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J56: the member's gift packs, opened from their equity cards; taking a gift opens its goods with the gift number. */
@RunWith(RobolectricTestRunner.class)
public class GiftPacksTest {

    @Before
    public void setUp() {
        GoldSession.start();
    }

    /**
     * The shell is paused, stopped and destroyed before the pack is built, so only the pack
     * activity stays live for the rest of the test.
     */
    private static Activity openEquity(String title) {
        ActivityController<MainActivity> shell = GoldSession.main();
        MemberTaps.memberTab(shell.get());
        Waits.clickText(shell.get(), title);
        Intent pack = Waits.nextStarted(shell.get());
        shell.pause().stop().destroy();
        // The class comes from the captured Intent, so the test builds whatever screen the card
        // actually chose.
        return Robolectric.buildActivity(classOf(pack), pack).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Class.forName returns a Class<?>, so the cast is unchecked. A class that is not an
            // Activity would fail later in buildActivity, not here.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // The checked exception is rethrown as an AssertionError, so a missing class fails the
            // test without a throws clause.
            throw new AssertionError(e);
        }
    }

    /**
     * The XinXun pack lists the member's type-0 gift and the tab's membership price; its 确认兑换 opens the goods (the
     * seed held no such gift and the confirm dialog's 确认兑换 was a view of no size).
     */
    @Test
    public void takeAXinXunGift() {
        Activity pack = openEquity("新讯大礼包");
        // Class equality is required here, not instanceof, so a subclass would not pass.
        assertEquals(XinXunGiftsActivity.class, pack.getClass());
        // The gift row for 蓝牙耳机 must load first. The price text 立即开通￥99/年 is then read once, with
        // no wait.
        Waits.until("the gift", () -> Waits.withText(pack.getWindow().getDecorView(), "蓝牙耳机") != null);
        assertNotNull(Waits.withText(pack.getWindow().getDecorView(), "立即开通￥99/年"));
        // 立即兑换 opens the confirm dialog and its own 确认兑换 starts the goods page. goods_id defaults
        // to 0, so a missing extra fails.
        Waits.clickText(pack, "立即兑换");
        Waits.clickText(pack, "确认兑换");
        Intent goods = Waits.nextStarted(pack);
        assertEquals(GoldProductActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(101, goods.getIntExtra("goods_id", 0));
        assertEquals("X0001", goods.getStringExtra("gift_no"));
    }

    @Test
    public void takeAPhoneBillGift() {
        Activity pack = openEquity("话费好礼");
        assertEquals(PhoneBillGiftActivity.class, pack.getClass());
        // 去使用 starts the goods page directly, with no confirm step. It must carry goods_id 103 and
        // gift_no P0001.
        Waits.clickText(pack, "去使用");
        Intent goods = Waits.nextStarted(pack);
        assertEquals(GoldProductActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(103, goods.getIntExtra("goods_id", 0));
        assertEquals("P0001", goods.getStringExtra("gift_no"));
    }
}
