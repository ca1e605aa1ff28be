/*
 * Exercises MainActivity's home and user tabs and the banner jump helper against the home test
 * server, with the watch service marked bound before each test. The fragment helper waits for a
 * fragment of a given class that has a view. The entriesOpen helper taps a table of labels and
 * checks the activity each one starts, so the tab tests are mostly such tables. Each test that
 * builds MainActivity destroys it at the end. The banner tests call Global.bannerUrlJump from an
 * AboutUsActivity host and then read the intent it started, or check that none was started.
 */
package com.mitano.m2m.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.AboutUsActivity;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.UserMsgActivity;
import com.mitano.m2m.activity.customerService.ServiceSwitchActivity;
import com.mitano.m2m.activity.deepSeek.DeepSeekActivity;
import com.mitano.m2m.activity.gold.GoldProductListActivity;
import com.mitano.m2m.activity.home.GuidanceActivity;
import com.mitano.m2m.activity.home.LookUpActivity;
import com.mitano.m2m.activity.setting.SettingActivity;
import com.mitano.m2m.activity.user.UserGiftsActivity;
import com.mitano.m2m.activity.user.UserInfoActivity;
import com.mitano.m2m.core.SignedInUser;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.fragment.HomeFragment;
import com.mitano.m2m.fragment.UserCenterFragment;
import com.mitano.m2m.net.data.AdsMsgData;
import com.mitano.m2m.net.data.HomeDeviceData2;
import com.mitano.m2m.adapter.HomeItemAdapter;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.utils.Global;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J12: the home tab lists the devices and cards the server holds for the user. J18: the user tab opens its entries. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndUserTabTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = HomeTestSupport.start();
        SignedInUser.watchServiceBound();   // the watch service the home tab binds to
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(MainActivity activity, Class<T> cls) {
        // One-element holder so the wait's lambda can record the match.
        Object[] found = new Object[1];
        Waits.until(cls.getSimpleName(), () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // A fragment without a view is skipped, because the callers read from getView
                // right away. If several fragments match, the last one in the manager's list wins.
                if (cls.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        // The unchecked cast holds because only instances of cls are ever stored.
        return (T) found[0];
    }

    /** Taps each word on the tab and checks the screen it opens. */
    private static void entriesOpen(MainActivity activity, View tab, Object[][] entries) {
        // Each row is a label and the expected activity class, and the label doubles as the
        // assertion message so a failure names its entry.
        for (Object[] entry : entries) {
            Waits.clickText(tab, (String) entry[0]);
            assertEquals((String) entry[0], ((Class<?>) entry[1]).getName(), HomeTestSupport.className(Waits.nextStarted(activity)));
        }
    }

    @Test
    public void homeTabListsTheUsersDevicesAndItsEntriesOpenTheirScreens() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        HomeFragment home = fragment(activity, HomeFragment.class);
        // The adapter can be null until data arrives, so it is checked before counting. Three
        // items are awaited, and the first two are checked below.
        Waits.until("the devices", () -> home.binding.recyclerView.getAdapter() != null
                && home.binding.recyclerView.getAdapter().getItemCount() == 3);
        HomeItemAdapter adapter = (HomeItemAdapter) home.binding.recyclerView.getAdapter();
        HomeDeviceData2 device = (HomeDeviceData2) adapter.getData().get(0);
        HomeDeviceData2 card = (HomeDeviceData2) adapter.getData().get(1);
        assertEquals("860000000000001", device.getDeviceNumber());
        assertEquals(1, device.getPlatform());
        assertEquals("89860000000000000001", card.getDeviceNumber());
        // The device row carries platform 1 and the card row platform 4, and the rows come in the
        // order device, then card.
        assertEquals(4, card.getPlatform());

        entriesOpen(activity, home.getView(), new Object[][]{
                {"设置", SettingActivity.class}, {"消息", UserMsgActivity.class}, {"查询", LookUpActivity.class},
                {"指南", GuidanceActivity.class}, {"客服", ServiceSwitchActivity.class}, {"AI助手", DeepSeekActivity.class}});
        main.destroy();   // its push receiver goes with it
    }

    @Test
    public void userWithoutDevicesIsOfferedToAddOne() {
        // Both the devices and the ICCID records are cleared before the activity starts, so the
        // home tab has nothing to list and shows its add prompt.
        server.state().list("home", "devices").removeAll();
        server.state().list("home", "iccidRecords").removeAll();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        HomeFragment home = fragment(activity, HomeFragment.class);

        Waits.clickText(home.getView(), "暂无设备，点击添加");
        // the add-device sheet lists the device types the server offers
        Waits.until("the device types", () -> Waits.withText(activity.getWindow().getDecorView(), "摄像头") != null);
        // 物联网卡/随身WiFi is the type expected to lead to LookUpActivity.
        Waits.clickText(activity.getWindow().getDecorView(), "物联网卡/随身WiFi");
        assertEquals(LookUpActivity.class.getName(), HomeTestSupport.className(Waits.nextStarted(activity)));
        main.destroy();
    }

    @Test
    public void userTabEntriesOpenTheirScreens() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomView)).setSelectedItemId(R.id.tet_user_center);
        // Selecting the user-center item on the bottom bar brings up UserCenterFragment, so the
        // fragment is looked up only after that.
        UserCenterFragment user = fragment(activity, UserCenterFragment.class);

        entriesOpen(activity, user.getView(), new Object[][]{
                {"设置", SettingActivity.class}, {"联系客服", ServiceSwitchActivity.class}, {"我的礼品", UserGiftsActivity.class}});
        View avatar = user.getView().findViewById(R.id.iv_header);
        // The avatar is clicked by its id because it has no text for clickText to match.
        assertNotNull(avatar);
        avatar.performClick();
        assertEquals(UserInfoActivity.class.getName(), HomeTestSupport.className(Waits.nextStarted(activity)));
        main.destroy();
    }

    @Test
    public void bannerToTheMainScreenWithAWordInItsQueryOpensIt() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Jump model 4 with /app/main?index=2 is expected to reopen MainActivity with index 2
        // taken from the query, and the check ignores the from=banner pair.
        AdsMsgData.Rows banner = banner("会员中心", 4, "/app/main?index=2&from=banner");
        // The last argument is a callback that returns null, since the test only needs the intent
        // that gets started.
        Global.INSTANCE.bannerUrlJump(banner, activity, () -> null);
        Intent toMain = Waits.nextStarted(activity);
        assertEquals(MainActivity.class.getName(), HomeTestSupport.className(toMain));
        assertEquals(2, toMain.getIntExtra("index", -1));
    }

    /** A goods-category banner opens its category's list; one whose link is no category number opens nothing. */
    @Test
    public void goodsCategoryBannerWithAWordForItsCategoryOpensNothing() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        AdsMsgData.Rows banner = banner("数码好物", 7, "12");
        Global.INSTANCE.bannerUrlJump(banner, activity, () -> null);
        Intent list = Waits.nextStarted(activity);
        assertEquals(GoldProductListActivity.class.getName(), HomeTestSupport.className(list));
        // Jump model 7 turns the numeric url into the categoryId extra, so "12" arrives as 12.
        assertEquals(12, list.getIntExtra("categoryId", -1));

        // The same banner is reused with a non-numeric url. After the main looper idles, neither
        // the activity nor the application has a further started activity.
        banner.setAndroid_jump_url("digital");
        Global.INSTANCE.bannerUrlJump(banner, activity, () -> null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Builds a banner with only the three fields these tests feed to bannerUrlJump, and the other
     * fields keep their defaults.
     */
    private static AdsMsgData.Rows banner(String name, int jumpModel, String url) {
        AdsMsgData.Rows banner = new AdsMsgData.Rows();
        banner.setName(name);
        banner.setJump_model(jumpModel);
        banner.setAndroid_jump_url(url);
        return banner;
    }
}
