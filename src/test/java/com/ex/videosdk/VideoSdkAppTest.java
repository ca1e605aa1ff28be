package com.ex.videosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ex.videosdk.base.BCApplication;
import com.ex.videosdk.base.Ktx;
import com.ex.videosdk.ui.activity.TvDetailListActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.activity.ActivityStack;
import unnamed.EmptyCallback;

/**
 * J95: the application (a BCApplication) and the module's provider set up what the SDK's screens share: the activity
 * stack, the refresh header and footer, and the page states a list shows (here the empty page of a drama list
 * without dramas, then the dramas of a list that has them).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSdkAppTest {

    @Test
    public void listScreenUsesTheSharedSetUp() {
        VideoSdkSession.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof BCApplication);
        // the system creates the manifest's providers at the app's start; Robolectric leaves that to the test
        Robolectric.setupContentProvider(Ktx.class, "com.mitano.m2m.videosdk.ktx");

        TvDetailListActivity empty = Robolectric.buildActivity(TvDetailListActivity.class,
                new Intent().putExtra("menuId", 99)).setup().get();
        assertTrue(ActivityStack.INSTANCE.getActivities().contains(empty));
        VideoSdkSession.until("the empty page", () -> empty.loadsir.getLoadLayout().getCurrentCallback() == EmptyCallback.class);

        TvDetailListActivity hits = Robolectric.buildActivity(TvDetailListActivity.class,
                new Intent().putExtra("menuId", 1)).setup().get();
        VideoSdkSession.until("the dramas", () -> hits.adapterTvDetail.getItemCount() == 2);
        assertEquals("归乡的长姐", hits.adapterTvDetail.getItem(0).getVideo_title());
        // the list (shown once loaded) has the app-wide refresh header and footer
        assertTrue(hits.viewBinding.baseRecTvDetail.refreshBase.getRefreshHeader() instanceof ClassicsHeader);
        assertTrue(hits.viewBinding.baseRecTvDetail.refreshBase.getRefreshFooter() instanceof ClassicsFooter);
    }
}
