/*
 * Tests the ICCID lookup screen against the replacement server started in setUp. Each test types
 * into the screen's deviceNumber field through its binding and taps the "查询" text. It then checks
 * either the started CardDetailActivity intent and the server's iccidRecords list, or the toast
 * and that no screen was started. The history test first runs a full lookup so that a row exists
 * before it touches the list.
 */
package com.mitano.m2m.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.CardDetailActivity;
import com.mitano.m2m.activity.home.LookUpActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J13: a typed ICCID opens that card's screen and is kept in the history, whose rows each show a delete that removes
 * them; an unknown or empty number gets the message.
 */
@RunWith(RobolectricTestRunner.class)
public class LookUpTest {
    /**
     * Server returned by HomeTestSupport.start. Its state() exposes the recorded lists that the
     * assertions read.
     */
    private ReplacementServer server;

    @Before
    public void setUp() {
        // Runs before every test, so each test starts with the seed user signed in under the
        // nickname 小明.
        server = HomeTestSupport.start();
    }

    @Test
    public void typedIccidOpensTheCardAndIsRecorded() {
        // The history is cleared first, so a size of exactly 1 later can only be this lookup's
        // record.
        server.state().list("home", "iccidRecords").removeAll();
        LookUpActivity activity = Robolectric.buildActivity(LookUpActivity.class).setup().get();
        // The number is typed with spaces in groups of four: 24 characters, of which 20 are
        // digits. Both the card's ICCID and the uploaded record are expected to be
        // "89860000000000000001", with the spaces dropped.
        activity.binding.deviceNumber.setText("8986 0000 0000 0000 0001");
        Waits.clickText(activity.getWindow().getDecorView(), "查询");

        Intent card = Waits.nextStarted(null);
        assertEquals(CardDetailActivity.class.getName(), HomeTestSupport.className(card));
        CardAuth auth = card.getParcelableExtra("cardAuth");
        assertEquals("89860000000000000001", auth.getIccid());
        // The server answers this ICCID with card id 501.
        assertEquals(501L, auth.getCard_id());
        // the looked-up card joins the user's card history on the server
        Waits.until("the upload", () -> server.state().list("home", "iccidRecords").size() == 1);
        assertEquals("89860000000000000001", server.state().list("home", "iccidRecords").get(0).path("iccid").asText());
    }

    @Test
    public void historyRowShowsItsDeleteWhichRemovesTheRow() {
        LookUpActivity activity = Robolectric.buildActivity(LookUpActivity.class).setup().get();
        activity.binding.deviceNumber.setText("89860000000000000001");
        Waits.clickText(activity.getWindow().getDecorView(), "查询");
        // The card screen started by the lookup is taken first. The list is then polled until a
        // row shows the number.
        Waits.nextStarted(null);   // the card's screen
        RecyclerView list = activity.binding.recyclerView;
        Waits.until("the history row", () -> Waits.withText(list, "89860000000000000001") != null);

        // Position 1 is the first history row. Position 0 holds the count row.
        ImageView delete = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete);
        assertTrue(delete.isShown());
        assertNotNull(delete.getDrawable());
        delete.performClick();
        // The delete is confirmed by the number's text disappearing from the list.
        Waits.until("the row to go", () -> Waits.withText(list, "89860000000000000001") == null);
        assertEquals(1, list.getAdapter().getItemCount());   // the count row stays
    }

    @Test
    public void unknownNumberGetsTheMessage() {
        LookUpActivity activity = Robolectric.buildActivity(LookUpActivity.class).setup().get();
        activity.binding.deviceNumber.setText("89860000000099999999");
        Waits.clickText(activity.getWindow().getDecorView(), "查询");

        // The test waits for any toast before comparing its text, so the check runs only after the
        // server's answer has been shown.
        Waits.until("the message", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未查询到该号码的信息，请核对后再试", ShadowToast.getTextOfLatestToast());
        // No intent was started, so the failed lookup opened no card screen.
        assertTrue(HomeTestSupport.nothingStarted());
    }

    @Test
    public void emptyNumberIsNotFound() {
        LookUpActivity activity = Robolectric.buildActivity(LookUpActivity.class).setup().get();
        activity.binding.deviceNumber.setText("");
        Waits.clickText(activity.getWindow().getDecorView(), "查询");

        // no card matches an empty number (a card without a virtual number neither)
        Waits.until("the message", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未查询到该号码的信息，请核对后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(HomeTestSupport.nothingStarted());
    }
}
