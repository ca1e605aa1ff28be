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

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * J67: the cloud playback opens on today and lists today's recordings; its calendar opens on this month, which it
 * names, with the days that hold records (they were last on days long gone, and the calendar got them only when
 * its month was changed).
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    @Before
    public void setUp() {
        MonitorSession.start();
    }

    @Test
    public void todaysRecordingsAndTheMonthWithItsRecordedDays() {
        MonitorPlayBackActivity.Companion.startAction(MonitorSession.seedCamera());   // as the live view's 回放 opens it
        MonitorPlayBackActivity playback = MonitorSession.open(MonitorPlayBackActivity.class);
        MonitorPlayBackVM vm = new ViewModelProvider(playback).get(MonitorPlayBackVM.class);
        Calendar day = Calendar.getInstance();
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String today = dayFormat.format(day.getTime());
        assertEquals(today, vm.getTvCloudCalendar().getValue());

        Waits.until("today's records", () -> vm.getMonitorCloudVideoData().getValue() != null);
        assertEquals(2, vm.getMonitorCloudVideoData().getValue().getTimeList().size());
        Waits.until("the days with records", () -> vm.getDateString().getValue() != null);
        day.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(Arrays.asList(today, dayFormat.format(day.getTime())), vm.getDateString().getValue());

        MonitorSession.tap(playback, today);   // the day shown opens the calendar
        Calendar now = Calendar.getInstance();
        MonitorSession.untilLater("the month named", () -> Waits.withText(playback.getWindow().getDecorView(),
                now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月") != null);
    }
}
