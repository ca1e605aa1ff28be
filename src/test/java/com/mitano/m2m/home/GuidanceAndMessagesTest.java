/*
 * Checks GuidanceActivity and UserMsgActivity against the home test server. The tutorials test
 * waits for two guide rows and taps one to see WebActivity started with that page's url. The
 * messages test opens the message list with a user id and name and checks the first message and
 * the RecyclerView's count. It then waits until every message in the server's home messages list
 * has msg_status 0.
 */
package com.mitano.m2m.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.UserMsgActivity;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.activity.home.GuidanceActivity;
import com.mitano.m2m.adapter.GuidanceAdapter;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.net.data.UserMsgData;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J15: the tutorials come from the server and open their page. J16: the messages are listed and then marked read. */
@RunWith(RobolectricTestRunner.class)
public class GuidanceAndMessagesTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = HomeTestSupport.start();
    }

    @Test
    public void tutorialsOpenTheirPage() {
        GuidanceActivity activity = Robolectric.buildActivity(GuidanceActivity.class).setup().get();
        Waits.until("the tutorials", () -> ((GuidanceAdapter) activity.getBinding().recyclerView.getAdapter()).getData().size() == 2);

        Waits.clickText(activity.getWindow().getDecorView(), "物联网卡实名教程");
        Intent page = Waits.nextStarted(null);
        assertEquals(WebActivity.class.getName(), HomeTestSupport.className(page));
        assertEquals("http://help.example/guide/realname.html", page.getStringExtra("url"));
    }

    @Test
    public void messagesAreListedThenMarkedRead() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserMsgActivity.class)
                .putExtra("user_id", HomeTestSupport.USER_ID).putExtra("user_name", "小明");
        UserMsgActivity activity = Robolectric.buildActivity(UserMsgActivity.class, open).setup().get();
        Waits.until("the messages", () -> activity.adapter.getData().size() == 2);
        UserMsgData first = activity.adapter.getData().get(0);
        assertEquals("亲爱的小明:", first.user_name);
        assertEquals("您的物联网卡套餐将于7天后到期，请及时续费。", first.msg_content);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Both the adapter data and the RecyclerView report 2, so the rows reached the visible
        // list as well.
        assertEquals(2, list.getAdapter().getItemCount());

        // Marking messages read comes after the listing, so it gets its own wait. It passes only
        // when no message has a status other than 0, and an empty list also passes.
        Waits.until("the messages to be marked read", () -> {
            for (JsonNode m : server.state().list("home", "messages")) {
                if (m.path("msg_status").asInt() != 0) return false;
            }
            return true;
        });
    }
}
