/*
 * Runs the main shell and the profile screen under Robolectric against a reset replacement server
 * with a signed-in user. In setup, the state is reset before signing in, and ARouter's context is
 * pointed at this test's application before any screen navigates. Each test first clears Global's
 * user, then waits for what the server drives: the loaded user and its 1200 gold, the 短剧 bottom
 * item, the popup picture, or the picker. Each MainActivity built here is destroyed at the end of
 * its test.
 */
package com.mitano.m2m.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.bcVideo.BCVideoActivity;
import com.mitano.m2m.activity.user.UserInfoActivity;
import com.mitano.m2m.fragment.GoldShoppingFragment;
import com.mitano.m2m.fragment.HomeFragment;
import com.mitano.m2m.fragment.MemberCenterFragment;
import com.mitano.m2m.fragment.UserCenterFragment;
import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.utils.Global;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/** J05: the main shell loads the signed-in user, switches its four tabs and shows the 短剧 item the server turns on. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = ReplacementServer.start();
        server.state().reset();
        SignedInUser.signIn(server);
        // Without this, routes started by navigation() would run on the application of whichever
        // test first initialised ARouter.
        ARouterApp.useCurrent();
        SignedInUser.watchServiceBound();
    }

    @Test
    public void tabsShowTheirScreens() {
        Global.INSTANCE.setUserdata(new UserData());   // Global keeps the user of earlier tests
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Gold 1200 and mobile 13800000000 belong to the seeded user, so the wait ends only when
        // both server answers have arrived, not on stale values.
        Waits.until("the user and the gold account", () -> Global.INSTANCE.getUserGoldData() != null
                && Global.INSTANCE.getUserGoldData().getGold() == 1200 && Global.INSTANCE.getUserdata() != null
                && "13800000000".equals(Global.INSTANCE.getUserdata().getMobile()));

        BottomNavigationView bar = main.findViewById(R.id.bottomView);
        // items and screens are parallel arrays: index i pairs a bottom item with the fragment
        // class it must show. Home comes last, so the loop also checks switching back to it from
        // another tab.
        int[] items = {R.id.tet_gold_shopping, R.id.tet_member_center, R.id.tet_user_center, R.id.tet_home};
        Class<?>[] screens = {GoldShoppingFragment.class, MemberCenterFragment.class, UserCenterFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            bar.setSelectedItemId(items[i]);
            Waits.until("tab " + i, () -> true);
            Fragment shown = null;
            // The tabs share the framelayout container, and only the selected one is not hidden.
            // If several qualify, the last one in the manager's list wins.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.getId() == R.id.framelayout && !f.isHidden()) shown = f;
            }
            assertTrue("tab " + i + " shows " + shown, screens[i].isInstance(shown));
        }
        controller.destroy();   // its push receiver goes with it (the broadcast manager outlives the test)
    }

    /**
     * J05: the server's 短剧 row shows the bottom item, whose enlarged icon leaves its word clear, and which opens the
     * video module; a route's video id reaches it.
     */
    @Test
    public void shortDramaItemShowsFromTheServerAndOpensTheVideoModule() {
        Global.INSTANCE.setUserdata(new UserData());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Waits.until("the 短剧 item", () -> Waits.withText(main.getWindow().getDecorView(), "短剧") != null);
        // The icon is found through the material library's own id inside the item, and the word
        // through its text, so that their window positions can be compared.
        View icon = main.findViewById(R.id.tet_bcVideo).findViewById(com.google.android.material.R.id.navigation_bar_item_icon_view);
        View word = Waits.withText(main.findViewById(R.id.tet_bcVideo), "短剧");
        int[] iconAt = new int[2], wordAt = new int[2];
        icon.getLocationInWindow(iconAt);
        word.getLocationInWindow(wordAt);
        // The icon's top plus its height must not pass the word's top. For example, an icon at y
        // 10 with height 30 needs the word at y 40 or lower.
        assertTrue("icon " + iconAt[1] + "+" + icon.getHeight() + " over word at " + wordAt[1], iconAt[1] + icon.getHeight() <= wordAt[1]);
        main.findViewById(R.id.tet_bcVideo).performClick();
        assertEquals(BCVideoActivity.class.getName(), Waits.nextStarted(main).getComponent().getClassName());

        // The intent that startAction produces is used to build the video screen, whose video_id
        // must read back 7.
        BCVideoActivity.Companion.startAction(7);
        BCVideoActivity video = Robolectric.buildActivity(BCVideoActivity.class, Waits.nextStarted(main)).create().get();
        assertEquals(7, video.video_id);
        controller.destroy();
    }

    /** J05: the server's popup row shows its picture over the home tab; 关闭 closes it, a tap on the picture opens its jump. */
    @Test
    public void adPopupClosesAndOpensItsJump() {
        Global.INSTANCE.setUserdata(new UserData());
        // There are two passes, each on a fresh main screen: the first closes the popup, the
        // second taps its picture. Both need the server to offer the popup again on each start.
        for (boolean close : new boolean[]{true, false}) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            View decor = main.getWindow().getDecorView();
            Waits.until("the popup", () -> decor.findViewById(R.id.iv_card_cat) != null && decor.findViewById(R.id.iv_card_cat).isShown());
            if (close) {
                ArrayList<View> named = new ArrayList<>();
                // The close control is matched by its content description 关闭, not by visible text.
                decor.findViewsWithText(named, "关闭", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                named.get(0).performClick();
                // After a second of idle time, the picture may be removed or only hidden; either
                // passes.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                assertTrue(decor.findViewById(R.id.iv_card_cat) == null || !decor.findViewById(R.id.iv_card_cat).isShown());
            } else {
                decor.findViewById(R.id.iv_card_cat).performClick();
                assertEquals(BCVideoActivity.class.getName(), Waits.nextStarted(main).getComponent().getClassName());
            }
            controller.destroy();
        }
    }

    /** J19: the profile's avatar row offers camera and album, and each choice reaches the profile screen's picker. */
    @Test
    public void avatarRowOffersCameraAndAlbum() {
        Global.INSTANCE.setUserdata(new UserData());
        // Granting these first keeps a permission prompt from standing between each choice and the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // This must run before the first tap, or a stored time above this test's clock would drop
        // the taps.
        pickerTapsForgotten();
        for (String choice : new String[]{"拍照", "相册"}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the picker drops taps within 600 ms of its last
            info.findViewById(R.id.avatar_ll).performClick();
            Waits.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice);
            // Both choices must start an activity from the picture selector library's
            // com.luck.picture.lib package.
            assertTrue(choice, Waits.nextStarted(info).getComponent().getClassName().startsWith("com.luck.picture.lib."));
        }
    }

    /** The picker's last-tap time is a static that outlives earlier tests' clocks, which start again from zero. */
    private static void pickerTapsForgotten() {
        try {
            java.lang.reflect.Field last = Class.forName("com.luck.picture.lib.utils.DoubleUtils").getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // Zero lies below any time this test's clock reaches, so once a second has idled, the
            // next tap is past the 600 ms window.
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
