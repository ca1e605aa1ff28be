package com.mitano.m2m.monitor;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.mitano.m2m.activity.monitor.playback.MonitorPlayBackActivity;
import com.mitano.m2m.activity.monitor.playback.segment.LocalStorageFragment;
import com.mitano.m2m.activity.monitor.viewModel.MonitorPlayBackVM;
import com.mitano.m2m.core.Waits;
import com.tencent.xnet.XP2P;
import com.tencent.xnet.XP2PCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * J67: the cloud playback opens on today and lists today's recordings; its calendar opens on this month, which it
 * names, with the days that hold records (they were last on days long gone, and the calendar got them only when
 * its month was changed). The SD card page keeps its camera link alive: a dropped link comes back; its calendar
 * closes its wait dialog when the camera gives no days of the month.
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
        for (androidx.fragment.app.Fragment f : page.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof LocalStorageFragment) ((LocalStorageFragment) f).binding.llCalendar.performClick();
        }
        Calendar now = Calendar.getInstance();
        MonitorSession.untilLater("the month named", () -> Waits.withText(page.get().getWindow().getDecorView(),
                now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月") != null);
        MonitorSession.untilLater("the wait dialog closed", () -> BaseDialog.getRunningDialogList().stream()
                .noneMatch(d -> d instanceof WaitDialog && d.getOwnActivity() == page.get()));
        page.pause().stop().destroy();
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
