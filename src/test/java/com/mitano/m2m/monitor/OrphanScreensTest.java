/*
 * Opens two camera screens that nothing else in the app starts, through their ARouter paths.
 * MonitorSession.open then builds each screen from the intent the route started. The test checks
 * that the productId extra arrives and that the alarm screen's back control finishes it.
 */
package com.mitano.m2m.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.MonitorDeviceTypeActivity;
import com.mitano.m2m.activity.monitor.setting.MonitorAlarmActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J71: the unreferenced camera screens open from their routes with their extras. */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {

    @Before
    public void setUp() {
        MonitorSession.start();
    }

    @Test
    public void routesOpenTheirScreens() {
        // The route carries productId as a string extra, which the device-type screen must expose
        // unchanged.
        ARouter.getInstance().build("/app/MonitorDeviceType").withString("productId", "P4GCAM01").navigation();
        MonitorDeviceTypeActivity type = MonitorSession.open(MonitorDeviceTypeActivity.class);
        assertEquals("P4GCAM01", type.productId);

        ARouter.getInstance().build("/app/MonitorAlarm").navigation();
        MonitorAlarmActivity alarm = MonitorSession.open(MonitorAlarmActivity.class);
        // The title bar's left control must finish the alarm screen.
        alarm.findViewById(R.id.tbView).findViewById(R.id.llLeft).performClick();
        assertTrue(alarm.isFinishing());
    }
}
