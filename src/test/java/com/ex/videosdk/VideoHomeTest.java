package com.ex.videosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ex.videosdk.bean.VideoDetailBean;
import com.ex.videosdk.ui.BCHomeFragment;
import com.ex.videosdk.ui.BCHomeVideoActivity;
import com.ex.videosdk.ui.fragment.RecommendNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.context.EventHub;
import video.adapters.VideoRecommPagerAdapter;

/**
 * J92: the short-drama home (BCHomeFragment, here in the SDK's own host screen) signs in to the SDK server and loads
 * its config. The player licence is refused (licence stand-in), so the tabs stay unbuilt as the code leaves them;
 * built as the code builds them after a loaded licence, the recommended tab lists the server's dramas.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoHomeTest {

    @Test
    public void homeListsTheServersDramas() {
        VideoSdkSession.start();
        BCHomeVideoActivity activity = Robolectric.buildActivity(BCHomeVideoActivity.class).setup().get();
        BCHomeFragment home = (BCHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layoutHome);
        VideoSdkSession.until("the SDK config", () -> EventHub.getInstance().getConfig().getValue() != null);
        VideoSdkSession.idle(1000);
        assertFalse(EventHub.getInstance().isTxVideoInit());
        assertEquals(0, home.viewBinding.tabHome.getTabCount());

        home.initTab();
        home.viewBinding.tabHome.setCurrentTab(home.getDefaultSelectTab(), false);
        VideoSdkSession.until("the recommended tab", () -> {
            VideoSdkSession.layout(activity.getWindow().getDecorView());
            return home.getChildFragmentManager().findFragmentByTag("f2") != null;
        });
        RecommendNewFragment recommend = (RecommendNewFragment) home.getChildFragmentManager().findFragmentByTag("f2");
        VideoSdkSession.until("the recommended dramas", () -> recommend.viewBinding.vpRecommend.getAdapter() != null
                && ((VideoRecommPagerAdapter) recommend.viewBinding.vpRecommend.getAdapter()).getVideoDetailList().size() >= 3);

        List<String> titles = new ArrayList<>();
        for (VideoDetailBean b : ((VideoRecommPagerAdapter) recommend.viewBinding.vpRecommend.getAdapter()).getVideoDetailList()) {
            if (!b.isAdv()) titles.add(b.getVideo_title());
        }
        assertEquals(List.of("归乡的长姐", "山海驿站", "夜班急诊"), titles);
    }
}
