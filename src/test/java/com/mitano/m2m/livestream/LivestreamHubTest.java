/*
 * Builds the livestream hub under Robolectric after setting the user's role in the server's
 * livestream.roles map: 0 for an audience member, 1 for an anchor. One test opens the first hot
 * room from the list. The other changes the role, recreates the activity, and compares the hub's
 * page fragments before and after, as collected by pages.
 */
package com.mitano.m2m.livestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.livestream.LiveStreamActivity;
import com.mitano.m2m.activity.livestream.LivestreamRoomActivity;
import com.mitano.m2m.activity.livestream.segments.BondAnchorLivestreamFragment;
import com.mitano.m2m.activity.livestream.segments.HotLiveStreamFragment;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.view.TitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** J72: an audience member's hub lists the server's rooms and opens a room that has started. */
@RunWith(RobolectricTestRunner.class)
public class LivestreamHubTest {

    @Test
    public void hotListOpensAStartedRoom() {
        ReplacementServer server = LivestreamSession.start();
        ((ObjectNode) server.state().section("livestream").with("roles")).put(LivestreamSession.USER, 0);

        LiveStreamActivity hub = Robolectric.buildActivity(LiveStreamActivity.class).setup().get();
        // A one-slot array lets the lambda below store the list it finds, because a lambda can
        // only capture effectively final locals.
        RecyclerView[] rooms = new RecyclerView[1];
        Waits.until("the rooms of the server", () -> {
            // The list is looked up again on every check, since it belongs to a page fragment that
            // may not be attached at first.
            rooms[0] = hub.findViewById(R.id.rvLiveStream);
            // Ready means three rooms in the adapter and the first row bound, so the click below
            // has a view holder to use.
            return rooms[0] != null && rooms[0].getAdapter().getItemCount() == 3 && rooms[0].findViewHolderForAdapterPosition(0) != null;
        });
        // With role 0, the title bar's right-hand create text is GONE.
        assertEquals("no create button for the audience", View.GONE,
                ((TitleBarView) hub.findViewById(R.id.tbView)).getBinding().tvRight.getVisibility());

        // Position 0 is room1, which the intent's roomInfo must name.
        rooms[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent room = Waits.nextStarted(hub);
        assertEquals(LivestreamRoomActivity.class.getName(), room.getComponent().getClassName());
        assertTrue(room.getStringExtra("roomInfo").contains("\"roomId\":\"room1\""));
    }

    /** A user made anchor while the hub showed the hot list gets the anchor's page once the screen is turned. */
    @Test
    public void turnedHubShowsThePageOfTheNewRole() {
        ReplacementServer server = LivestreamSession.start();
        ObjectNode roles = (ObjectNode) server.state().section("livestream").with("roles");
        // The role is set to 0 first, so the hub starts on the hot list.
        roles.put(LivestreamSession.USER, 0);
        ActivityController<LiveStreamActivity> hub = Robolectric.buildActivity(LiveStreamActivity.class).setup();
        Waits.until("the hot list", () -> pages(hub.get()).equals(List.of(HotLiveStreamFragment.class)));

        // Only the server's role changes. recreate then rebuilds the activity as a configuration
        // change does, and the anchor page must replace the hot list.
        roles.put(LivestreamSession.USER, 1);
        hub.recreate();
        // Only BondAnchorLivestreamFragment may remain. A HotLiveStreamFragment restored by the
        // fragment manager would make the list comparison fail.
        Waits.until("the anchor's page alone", () -> pages(hub.get()).equals(List.of(BondAnchorLivestreamFragment.class)));
        // The controller is destroyed at the end of this test.
        hub.destroy();
    }

    /**
     * Collects the classes of fragments that share HotLiveStreamFragment's package, comparing
     * Package objects by identity. Other fragments the activity holds are left out, and the list
     * keeps the fragment manager's order.
     */
    private static List<Class<?>> pages(LiveStreamActivity hub) {
        List<Class<?>> pages = new ArrayList<>();
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getPackage() == HotLiveStreamFragment.class.getPackage()) pages.add(f.getClass());
        }
        return pages;
    }
}
