/*
 * Drives the monitor share screen under Robolectric against the replacement server from
 * MonitorSession.start. It adds a friend through the add dialog, shares the camera with them, and
 * checks both the server's stored friend and the row's button text. Server writes land
 * asynchronously, so every check on server state or on the list goes through Waits.until. friend()
 * reads the server state, and shown()/last() find the dialog's fields in the live view tree.
 */
package com.mitano.m2m.monitor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.MonitorShareActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J70: a friend is invited by phone number, listed, and the camera is shared with them. */
@RunWith(RobolectricTestRunner.class)
public class ShareCameraTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = MonitorSession.start();
    }

    private JsonNode friend(String mobile) {
        // Looks the friend up by mobile number in the server's monitor friends list. It gives null
        // when no entry matches, and the waits below poll on that.
        for (JsonNode f : server.state().list("monitor", "friends")) {
            if (mobile.equals(f.path("mobile").asText())) return f;
        }
        return null;
    }

    @Test
    public void friendIsInvitedAndGetsTheCamera() {
        MonitorShareActivity.Companion.startAction(MonitorSession.CAMERA);
        MonitorShareActivity share = MonitorSession.open(MonitorShareActivity.class);
        // Reaching the existing friend's row first ties the steps below to a list that is already
        // shown.
        MonitorSession.row(share, "小明");

        MonitorSession.tap(share, "添加好友");
        ((EditText) shown(share, R.id.tvPhone)).setText("13800000002");
        ((EditText) shown(share, R.id.tvWord)).setText("小红");
        MonitorSession.tap(share, "确定");
        Waits.until("the friend on the server", () -> friend("13800000002") != null);
        assertEquals("小红", friend("13800000002").path("nickname").asText());

        MonitorSession.row(share, "小红").findViewById(R.id.tvShare).performClick();   // the friend's 分享设备
        MonitorSession.tap(share, "确定");
        Waits.until("the share on the server", () -> friend("13800000002").path("sharedDevices").size() == 1);
        assertEquals(MonitorSession.CAMERA, friend("13800000002").path("sharedDevices").get(0).asText());
        Waits.until("the list saying so", () ->
                "取消分享".contentEquals(((android.widget.TextView) MonitorSession.row(share, "小红").findViewById(R.id.tvShare)).getText()));
    }

    /** The last shown view with the id (a dialog drawn over the screen comes last). */
    private static View shown(Activity activity, int id) {
        View[] hit = new View[1];
        // A one-element array carries the match out of the lambda, because a lambda can only read
        // effectively final locals. The tree is searched again on each poll until the view
        // appears.
        Waits.until("a shown view " + id, () -> (hit[0] = last(activity.getWindow().getDecorView(), id)) != null);
        return hit[0];
    }

    private static View last(View v, int id) {
        // Walks depth-first in child order, and each later match overwrites the earlier one. So
        // the last shown view with the id wins, a view that is not shown never counts, and the
        // result is null if nothing matches.
        View hit = v.getId() == id && v.isShown() ? v : null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View h = last(((ViewGroup) v).getChildAt(i), id);
                if (h != null) hit = h;
            }
        }
        return hit;
    }
}
