package com.mitano.m2m.livestream;

import android.view.View;
import android.view.ViewGroup;

import com.mitano.m2m.activity.user.livestream.LivestreamManager;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.core.SignedInUser;
import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.utils.ARouterSerializer;

/** The seed user (100001, an anchor in "livestream") signed in as the main shell leaves it, and a view found by its id. */
final class LivestreamSession {
    static final String USER = "100001";

    private LivestreamSession() {
    }

    static ReplacementServer start() {
        UserData user = SignedInUser.seedUser();
        user.setNickname("测试用户");
        ReplacementServer server = SignedInUser.start(user);
        LivestreamManager.INSTANCE.setToken(null);
        LivestreamManager.INSTANCE.setUserRole(null);
        return server;
    }

    /** A room as the lists hand it on to the next screen: fetched by the app, then ARouter's JSON. */
    static String roomExtra(String roomId) {
        return new ARouterSerializer().object2Json(ApiServiceManager.getSharedInstance().getLivestreamService()
                .queryLivestreamRoomInfo(roomId).blockingFirst().getData());
    }

    /** The last shown view with the id under root (a dialog drawn over the screen comes last); null if none. */
    static View shown(View root, int id) {
        View hit = root.getId() == id && root.isShown() ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) hit = v;
            }
        }
        return hit;
    }
}
