package com.mitano.m2m.monitor;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;

import com.mitano.m2m.activity.monitor.playback.MonitorPlayBackActivity;
import com.mitano.m2m.activity.monitor.viewModel.MonitorPlayBackVM;
import com.mitano.m2m.core.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** J67: cloud playback of a recording lists the days that hold records and the records of the recording's day. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    @Before
    public void setUp() {
        MonitorSession.start();
    }

    @Test
    public void daysAndRecordsOfTheDay() {
        // a motion event of 2024-05-01 picked in the live view
        MonitorPlayBackActivity.Companion.startAction(MonitorSession.seedCamera(), 1714543200L, 1714543500L, "");
        MonitorPlayBackActivity playback = MonitorSession.open(MonitorPlayBackActivity.class);
        MonitorPlayBackVM vm = new ViewModelProvider(playback).get(MonitorPlayBackVM.class);
        assertEquals("2024-05-01", vm.getTvCloudCalendar().getValue());

        Waits.until("the days with records", () -> vm.getDateString().getValue() != null);
        assertEquals(Arrays.asList("2024-05-01", "2024-05-02"), vm.getDateString().getValue());
        Waits.until("the day's records", () -> vm.getMonitorCloudVideoData().getValue() != null);
        assertEquals(2, vm.getMonitorCloudVideoData().getValue().getTimeList().size());
        assertEquals(1714521600L, vm.getMonitorCloudVideoData().getValue().getTimeList().get(0).getStartTime());
    }
}
