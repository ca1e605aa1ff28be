/*
 * Follows the home tab's 查询记录 row into CardLogCatActivity and checks its single history entry
 * loaded from the server. Tapping 复制 puts the ICCID on the system clipboard, and tapping the ICCID
 * text starts CardDetailActivity. Tapping 删除 and then 确定 removes the record from the server's home
 * iccidRecords list and empties the adapter. MainActivity stays alive for the whole flow and is
 * destroyed at the end.
 */
package com.mitano.m2m.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.mitano.m2m.activity.CardDetailActivity;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.home.CardLogCatActivity;
import com.mitano.m2m.adapter.CardLogCatAdapter;
import com.mitano.m2m.core.SignedInUser;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J14: the card row of the home tab opens the user's card history, which comes from the server; a card can be copied, opened again and deleted. */
@RunWith(RobolectricTestRunner.class)
public class CardHistoryTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = HomeTestSupport.start();
    }

    @Test
    public void cardRowOpensTheHistoryWhichListsCopiesOpensAndDeletes() {
        SignedInUser.watchServiceBound();   // the watch service the home tab binds to
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Waits.clickText(main.get(), "查询记录");
        // Robolectric records the started intent instead of launching it, so the history screen is
        // built from the intent by hand.
        Intent history = Waits.nextStarted(main.get());
        assertEquals(CardLogCatActivity.class.getName(), HomeTestSupport.className(history));

        CardLogCatActivity activity = Robolectric.buildActivity(CardLogCatActivity.class, history).setup().get();
        CardLogCatAdapter adapter = (CardLogCatAdapter) activity.binding.recyclerView.getAdapter();
        // The adapter is read once, and this same instance is checked for emptiness after the
        // delete. The wait passes once the one record has loaded into it.
        Waits.until("the history", () -> adapter.getData().size() == 1);

        Waits.clickText(activity.getWindow().getDecorView(), "复制");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("89860000000000000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The row is matched by its full on-screen text, ICCID prefix included.
        Waits.clickText(activity.getWindow().getDecorView(), "ICCID:89860000000000000001");
        Intent card = Waits.nextStarted(null);
        assertEquals(CardDetailActivity.class.getName(), HomeTestSupport.className(card));

        // Deleting takes two taps, 删除 and then 确定. The wait ends when the server list reaches
        // zero, and the adapter must be empty by then as well.
        Waits.clickText(activity.getWindow().getDecorView(), "删除");
        Waits.clickText(activity, "确定");
        Waits.until("the delete", () -> server.state().list("home", "iccidRecords").size() == 0);
        assertTrue(adapter.getData().isEmpty());
        main.destroy();   // its push receiver goes with it
    }
}
