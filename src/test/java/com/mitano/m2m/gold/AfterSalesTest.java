/*
 * Runs the after-sales flow from a device test to a replacement application, against the
 * replacement server. The address book is opened and loaded first, then the test index screen
 * takes a device number. Each following screen (status, then apply) is built from the intent the
 * screen before it started. The apply screen must show the default address, and applying must
 * leave one `feedbackRecords` entry on the server with that number and address.
 */
package com.mitano.m2m.gold;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.address.AddressBookActivity;
import com.mitano.m2m.activity.feedbackActivities.FeedbackApplyCommodityActivity;
import com.mitano.m2m.activity.feedbackActivities.FeedbackTestingIndexActivity;
import com.mitano.m2m.activity.feedbackActivities.FeedbackTestingStatusActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J51: a device number is tested, found replaceable, and a replacement is applied for with the default address. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = GoldSession.start();
    }

    @Test
    public void testThenApplyForReplacement() {
        // the address book keeps the user's addresses, as the app does before a replacement
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        // Waits for the seed user's single address to be listed before the feedback screens start.
        Waits.until("the addresses", () -> ((RecyclerView) book.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);

        FeedbackTestingIndexActivity index = Robolectric.buildActivity(FeedbackTestingIndexActivity.class).setup().get();
        ((EditText) index.findViewById(R.id.etPhone)).setText("860000000000001");
        // Starts the test; the status screen is built from the intent this tap started.
        Waits.clickText(index, "开始检测");
        FeedbackTestingStatusActivity status = Robolectric.buildActivity(FeedbackTestingStatusActivity.class,
                Waits.nextStarted(index)).setup().get();
        // The replacement button is present only because the status screen shows the device as
        // replaceable.
        Waits.clickText(status, "去换货");
        Intent toApply = Waits.nextStarted(status);

        FeedbackApplyCommodityActivity apply = Robolectric.buildActivity(FeedbackApplyCommodityActivity.class, toApply).setup().get();
        // The apply screen fills in the recipient of the default address, which is the seed
        // address.
        assertEquals("张三", ((TextView) apply.findViewById(R.id.tvName)).getText().toString());
        Waits.clickText(apply, "立即申请");
        // Exactly one record is expected; it is then read at index 0.
        Waits.until("the replacement record", () -> server.state().list("goldMall", "feedbackRecords").size() == 1);
        JsonNode rec = server.state().list("goldMall", "feedbackRecords").get(0);
        assertEquals("860000000000001", rec.path("number").asText());
        // The record stores the default address's street line, not the area.
        assertEquals("中山八路100号", rec.path("address").asText());
    }
}
