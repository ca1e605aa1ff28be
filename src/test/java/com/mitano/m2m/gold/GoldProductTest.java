/*
 * Opens goods that have a video from the gold tab and checks the goods page against the
 * replacement server. `shown()` builds the page and, before resuming it, hands its preview
 * `SurfaceView` a real surface, which Robolectric does not give. With a surface, the play button
 * appears once the video is prepared. Tapping play shows the playing view, and tapping that view
 * pauses it. A second test counts registered receivers for the volume-changed action, to show the
 * page adds one while open and drops it when destroyed.
 */
package com.mitano.m2m.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.gold.GoldProductActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.utils.VolumeMonitor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Proxy;

/** J44: from the gold mall, goods with a video show the server's goods detail and play the video through the player. */
@RunWith(RobolectricTestRunner.class)
public class GoldProductTest {

    @Before
    public void setUp() {
        GoldSession.start();
    }

    @Test
    public void goodsWithAVideoShowsAndPlays() {
        ActivityController<MainActivity> shell = GoldSession.main();
        MainActivity main = shell.get();
        ((BottomNavigationView) main.findViewById(R.id.bottomView)).setSelectedItemId(R.id.tet_gold_shopping);
        // Tapping the card's goods name starts the goods page; its intent is taken from the shell.
        Waits.clickText(main, "移动电源");
        ActivityController<GoldProductActivity> c = shown(Waits.nextStarted(main));
        GoldProductActivity page = c.get();
        // The play button turns visible only once the video is prepared, which needs the surface
        // `shown()` gave.
        Waits.until("the goods detail and a prepared video", () ->
                "移动电源".contentEquals(page.binding.goodsName.getText()) && page.binding.playVideo.getVisibility() == View.VISIBLE);
        assertEquals("800金币", page.binding.unitPrice.getText().toString());
        // The RMB price is shown as the original price beside the 800-gold price.
        assertEquals("￥8 原价", page.binding.unitPriceRmb.getText().toString());
        assertNotNull(Waits.withText(page.getWindow().getDecorView(), "立即兑换"));

        // Playing hides the play button and shows the playing view; the pause tap below reverses
        // this.
        page.binding.playVideo.performClick();
        assertEquals(View.VISIBLE, page.binding.clPlay.getVisibility());
        assertEquals(View.GONE, page.binding.playVideo.getVisibility());
        page.binding.clPlay.performClick();   // a tap on the playing video pauses it
        assertEquals(View.VISIBLE, page.binding.playVideo.getVisibility());
        shell.pause().stop().destroy();
    }

    @Test
    public void leavingTheGoodsScreenStopsWatchingTheVolume() {
        ActivityController<MainActivity> shell = GoldSession.main();
        MainActivity main = shell.get();
        ((BottomNavigationView) main.findViewById(R.id.bottomView)).setSelectedItemId(R.id.tet_gold_shopping);
        Waits.clickText(main, "移动电源");
        // Counted before the page is built, so the page's own receiver shows as exactly one more.
        int before = volumeReceivers();
        ActivityController<GoldProductActivity> c = shown(Waits.nextStarted(main));
        GoldProductActivity page = c.get();
        Waits.until("the goods detail", () -> "移动电源".contentEquals(page.binding.goodsName.getText()));
        assertEquals(before + 1, volumeReceivers());
        // Destroying the page alone must unregister its receiver; the shell is still alive here.
        c.pause().stop().destroy();
        assertEquals("the volume receiver is let go with the screen", before, volumeReceivers());
        shell.pause().stop().destroy();
    }

    /** The goods screen the intent opens, started with its video's surface given and then shown. */
    private ActivityController<GoldProductActivity> shown(Intent intent) {
        // The surface is given between start and resume, once the views exist but before the page
        // is shown.
        ActivityController<GoldProductActivity> c = Robolectric.buildActivity(GoldProductActivity.class, intent);
        windowGivesSurface(c.create().start().get().binding.vPreview);
        return c.resume().visible();
    }

    /**
     * Counts the application's registered receivers whose filter includes the volume-changed
     * action.
     */
    private static int volumeReceivers() {
        int n = 0;
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.getIntentFilter().hasAction(VolumeMonitor.VOLUME_CHANGED_ACTION)) n++;
        }
        return n;
    }

    /**
     * The host's part, which Robolectric does not do: the window gives a SurfaceView its surface when it is laid out
     * shown (not under a gone parent).
     */
    private void windowGivesSurface(SurfaceView view) {
        // Walks from the view up through its `View` parents. Any one not visible means no surface
        // is given, as a window would not give one.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) return;
        }
        SurfaceHolder fake = view.getHolder();
        Surface surface = new Surface(new SurfaceTexture(0));
        // Hands callers a holder that returns the real surface for `getSurface` and forwards every
        // other call to the view's own holder.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SurfaceHolder.class},
                (p, m, a) -> m.getName().equals("getSurface") ? surface : m.invoke(fake, a));
        // Every callback registered on the shadow's fake holder is told the surface was created,
        // as the window would tell it.
        for (SurfaceHolder.Callback cb : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(holder);
        }
    }
}
