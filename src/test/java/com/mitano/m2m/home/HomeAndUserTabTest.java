package com.mitano.m2m.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.customerService.ServiceSwitchActivity;
import com.mitano.m2m.activity.setting.SettingActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.fragment.HomeFragment;
import com.mitano.m2m.fragment.UserCenterFragment;
import com.mitano.m2m.net.data.HomeDeviceData2;
import com.mitano.m2m.adapter.HomeItemAdapter;
import com.mitano.m2m.utils.KCT.KCTService;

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

    @Before
    public void setUp() {
        HomeTestSupport.start();
        // the watch service HomeFragment binds to (Robolectric starts no bound service by itself)
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, KCTService.class),
                Robolectric.buildService(KCTService.class).create().get().onBind(null));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(MainActivity activity, Class<T> cls) {
        Object[] found = new Object[1];
        Waits.until(cls.getSimpleName(), () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    @Test
    public void homeTabListsTheUsersDevicesAndCards() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        HomeFragment home = fragment(activity, HomeFragment.class);
        Waits.until("the devices", () -> home.binding.recyclerView.getAdapter() != null
                && home.binding.recyclerView.getAdapter().getItemCount() == 2);
        HomeItemAdapter adapter = (HomeItemAdapter) home.binding.recyclerView.getAdapter();
        HomeDeviceData2 device = (HomeDeviceData2) adapter.getData().get(0);
        HomeDeviceData2 card = (HomeDeviceData2) adapter.getData().get(1);
        assertEquals("860000000000001", device.getDeviceNumber());
        assertEquals(1, device.getPlatform());
        assertEquals("89860000000000000001", card.getDeviceNumber());
        assertEquals(4, card.getPlatform());

        // the look-up entry of the home tab
        home.binding.tvRecharge.performClick();
        assertEquals("com.mitano.m2m.activity.home.LookUpActivity", HomeTestSupport.className(Waits.nextStarted(null)));
        main.destroy();   // its push receiver goes with it
    }

    @Test
    public void userTabOpensSettingsAndCustomerService() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomView)).setSelectedItemId(R.id.tet_user_center);
        UserCenterFragment user = fragment(activity, UserCenterFragment.class);
        TextView name = user.getView().findViewById(R.id.tv_user_name);
        assertNotNull(name);

        user.getView().findViewById(R.id.ll_setting).performClick();
        assertEquals(SettingActivity.class.getName(), HomeTestSupport.className(Waits.nextStarted(null)));
        user.getView().findViewById(R.id.cv_customer_service).performClick();
        assertEquals(ServiceSwitchActivity.class.getName(), HomeTestSupport.className(Waits.nextStarted(null)));
        main.destroy();
    }
}
