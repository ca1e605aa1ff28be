package com.mitano.m2m.gold;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.mitano.m2m.activity.gold.GoldProductActivity;
import com.mitano.m2m.core.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;

/** J44: the goods page shows the server's goods detail and plays its video through the player. */
@RunWith(RobolectricTestRunner.class)
public class GoldProductTest {

    @Before
    public void setUp() {
        GoldSession.start();
    }

    @Test
    public void showsGoodsAndPlaysItsVideo() {
        ActivityController<GoldProductActivity> c = Robolectric.buildActivity(GoldProductActivity.class,
                new Intent().putExtra("goods_id", 102));
        GoldProductActivity page = c.create().start().get();
        SurfaceHolder fake = page.binding.vPreview.getHolder();
        Surface surface = new Surface(new SurfaceTexture(0));   // the window's surface, which Robolectric does not make
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SurfaceHolder.class},
                (p, m, a) -> m.getName().equals("getSurface") ? surface : m.invoke(fake, a));
        for (SurfaceHolder.Callback cb : shadowOf(page.binding.vPreview).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(holder);
        }
        c.resume();
        Waits.until("the goods detail and a prepared video", () ->
                "移动电源".contentEquals(page.binding.goodsName.getText()) && page.binding.playVideo.getVisibility() == View.VISIBLE);
        assertEquals("800金币", page.binding.unitPrice.getText().toString());

        page.binding.playVideo.performClick();
        assertEquals(View.VISIBLE, page.binding.clPlay.getVisibility());
        assertEquals(View.GONE, page.binding.playVideo.getVisibility());
    }
}
