package com.mitano.m2m.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.mitano.m2m.activity.monitor.playback.MonitorPlayBackActivity;
import com.mitano.m2m.activity.monitor.playback.segment.LocalStorageFragment;
import com.mitano.m2m.activity.monitor.viewModel.MonitorPlayBackVM;
import com.mitano.m2m.core.Waits;
import com.tencent.xnet.XP2P;
import com.tencent.xnet.XP2PCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * J67: the cloud playback opens on today and lists today's recordings; its calendar opens on this month, which it
 * names, with the days that hold records (they were last on days long gone, and the calendar got them only when
 * its month was changed). The SD card page keeps its camera link alive: a dropped link comes back; its calendar
 * closes its wait dialog when the camera gives no days of the month. With recordings on the camera's SD card, play
 * after pause goes on where it paused, and a day without recordings or without a list closes its wait and keeps no
 * segments of the day before.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    @Before
    public void setUp() {
        MonitorSession.start();
    }

    @After
    public void noSdCard() {
        XP2P.answer("cmd=get_record_index", null);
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

    /** The page opened again brings a dropped link back (the keep-alive left by the first page had turned it off). */
    @Test
    public void theSdCardPageOpenedAgainBringsADroppedLinkBack() throws Exception {
        sdCardPage().pause().stop().destroy();
        ActivityController<MonitorPlayBackActivity> again = sdCardPage();
        linkDrops();
        MonitorSession.untilLater("the link back", () -> XP2P.delegateHttpFlv(seedId()) != null);
        again.pause().stop().destroy();
    }

    /** A dropped link comes back and its one keep-alive thread ends with the page (each reconnect added one more). */
    @Test
    public void aDroppedLinkComesBackAndItsKeepAliveEndsWithThePage() throws Exception {
        ActivityController<MonitorPlayBackActivity> page = sdCardPage();
        linkDrops();
        MonitorSession.untilLater("the link back", () -> XP2P.delegateHttpFlv(seedId()) != null);
        keepAliveWaiting();
        page.pause().stop().destroy();
        MonitorSession.untilLater("the keep-alive thread to end", () -> keepAliveThreads().isEmpty());
    }

    /** The SD card calendar gets no days of the month from the camera and closes its wait dialog (it stayed up). */
    @Test
    public void theSdCardCalendarClosesItsWaitWhenTheMonthHasNoReply() {
        ActivityController<MonitorPlayBackActivity> page = sdCardPage();
        sdCard(page).binding.llCalendar.performClick();
        Calendar now = Calendar.getInstance();
        MonitorSession.untilLater("the month named", () -> Waits.withText(page.get().getWindow().getDecorView(),
                now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月") != null);
        MonitorSession.untilLater("the wait dialog closed", () -> !waitShown(page));
        page.pause().stop().destroy();
    }

    /** Play after pause goes on where the pause left the segment (it started the segment over). */
    @Test
    public void theSdCardSegmentPlaysOnWhereItWasPaused() {
        XP2P.answer("cmd=get_record_index", "{\"playback\":[" + segment(10) + "]}");
        ActivityController<MonitorPlayBackActivity> page = sdCardPage();
        try {
            LocalStorageFragment sdCard = sdCard(page);
            MonitorPlayBackVM vm = new ViewModelProvider(page.get()).get(MonitorPlayBackVM.class);
            MonitorSession.tap(page.get(), "10:00 - 11:00");
            MonitorSession.untilLater("the segment playing", () -> vm.getState().getValue() == MonitorPlayBackVM.VideoHistoryState.Playing);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            sdCard.binding.llPause.performClick();
            assertEquals(View.VISIBLE, sdCard.binding.ivPlay.getVisibility());
            sdCard.binding.ivPlay.performClick();
            MonitorSession.untilLater("the segment playing again", () -> vm.getState().getValue() == MonitorPlayBackVM.VideoHistoryState.Playing);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            int shown = sdCard.binding.progressbar.getProgress();
            assertTrue("the bar reads " + shown + " s", shown >= 30 && shown < 40);
        } finally {
            page.pause().stop().destroy();
        }
    }

    /** A day without recordings takes away the segments of the day shown before (they stayed listed). */
    @Test
    public void aDayWithoutRecordingsListsNoSegmentsOfTheDayBefore() {
        XP2P.answer("cmd=get_record_index", "{\"playback\":[" + segment(10) + "," + segment(14) + "]}");
        ActivityController<MonitorPlayBackActivity> page = sdCardPage();
        try {
            MonitorSession.untilLater("today's segments", () -> Waits.withText(page.get().getWindow().getDecorView(), "2个片段") != null);
            XP2P.answer("cmd=get_record_index", "{\"playback\":[]}");
            otherDayChosen(page);
            assertEquals(View.GONE, sdCard(page).binding.cslVideoHistoryList.getVisibility());
        } finally {
            page.pause().stop().destroy();
        }
    }

    /** A day's reply without its playback list closes the wait dialog (it stayed up, the screen blocked). */
    @Test
    public void aDayReplyWithoutItsListClosesTheWait() {
        XP2P.answer("cmd=get_record_index", "{\"status\":0}");
        ActivityController<MonitorPlayBackActivity> page = sdCardPage();
        try {
            otherDayChosen(page);
        } finally {
            page.pause().stop().destroy();
        }
    }

    /** The SD card page's fragment. */
    private static LocalStorageFragment sdCard(ActivityController<MonitorPlayBackActivity> page) {
        for (androidx.fragment.app.Fragment f : page.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof LocalStorageFragment) return (LocalStorageFragment) f;
        }
        throw new AssertionError("no SD card page");
    }

    /** A recording of today from the given hour for one hour, as the camera lists it (times in seconds). */
    private static String segment(int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        long start = c.getTimeInMillis() / 1000;
        return "{\"start_time\":" + start + ",\"end_time\":" + (start + 3600) + ",\"file_name\":\"rec" + hour + ".mp4\"}";
    }

    /** Yesterday is picked in the calendar (its range listener sets the day), the wait dialog shows until the reply is in. */
    private static void otherDayChosen(ActivityController<MonitorPlayBackActivity> page) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        MonitorPlayBackVM vm = new ViewModelProvider(page.get()).get(MonitorPlayBackVM.class);
        vm.getTvCalendar().setValue(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime()));
        assertTrue("the wait dialog shown", waitShown(page));
        MonitorSession.untilLater("the wait dialog closed", () -> !waitShown(page));
    }

    /** The page's wait dialog is up. */
    private static boolean waitShown(ActivityController<MonitorPlayBackActivity> page) {
        return BaseDialog.getRunningDialogList().stream().anyMatch(d -> d instanceof WaitDialog && d.getOwnActivity() == page.get());
    }

    private static String seedId() {
        return MonitorSession.seedCamera().getId();
    }

    /** The playback on its 本地SD卡存储 tab, linked to the camera, its keep-alive waiting for the link to drop. */
    private static ActivityController<MonitorPlayBackActivity> sdCardPage() {
        MonitorPlayBackActivity.Companion.startAction(MonitorSession.seedCamera());
        ActivityController<MonitorPlayBackActivity> page = MonitorSession.started(MonitorPlayBackActivity.class).setup();
        MonitorSession.tap(page.get(), "本地SD卡存储");
        MonitorPlayBackVM vm = new ViewModelProvider(page.get()).get(MonitorPlayBackVM.class);
        MonitorSession.untilLater("the link", () -> Boolean.TRUE.equals(vm.getConnected().getValue()));
        keepAliveWaiting();
        return page;
    }

    /** The camera's link goes down and the SDK reports it to the callback the page set. */
    private static void linkDrops() throws Exception {
        XP2P.stopService(seedId());
        Field callback = XP2P.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((XP2PCallback) callback.get(null)).xp2pEventNotify(seedId(), "disconnected", XP2P.EVENT_DISCONNECTED);
    }

    private static void keepAliveWaiting() {
        MonitorSession.untilLater("the keep-alive thread waiting", () -> {
            List<Thread> threads = keepAliveThreads();
            return !threads.isEmpty() && threads.stream().allMatch(t -> t.getState() == Thread.State.WAITING);
        });
    }

    /** The threads the SD card page started to keep its link alive. */
    private static List<Thread> keepAliveThreads() {
        List<Thread> found = new ArrayList<>();
        Thread.getAllStackTraces().forEach((t, frames) -> {
            for (StackTraceElement f : frames) {
                if (f.getClassName().endsWith("LocalStorageFragment") && f.getMethodName().contains("keepConnect")) {
                    found.add(t);
                    return;
                }
            }
        });
        return found;
    }
}
