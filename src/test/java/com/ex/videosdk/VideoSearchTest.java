package com.ex.videosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ex.videosdk.bean.video.VideoHistoryBean;
import com.ex.videosdk.bean.video.VideoListBean;
import com.ex.videosdk.dao.VideoSdkDataBase;
import com.ex.videosdk.ui.activity.VideoDetailListNewActivity;
import com.ex.videosdk.ui.activity.VideoSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J93: a search finds a drama on the server and is kept in the history (Room); the history button clears it. */
@RunWith(RobolectricTestRunner.class)
public class VideoSearchTest {

    @Test
    public void searchIsFoundAndKeptInHistory() {
        VideoSdkSession.start();
        VideoSearchActivity search = Robolectric.buildActivity(VideoSearchActivity.class).setup().get();
        search.viewBinding.etSearchInput.setText("山海");
        search.viewBinding.tvSearchBtn.performClick();

        VideoSdkSession.until("the search result", () -> search.getMAdapterVideoList().getItemCount() == 1);
        assertEquals("山海驿站", ((VideoListBean) search.getMAdapterVideoList().getItems().get(0)).getVideo_title());
        assertEquals("山海", ((VideoHistoryBean) search.getMAdapterHistoryList().getItems().get(0)).getSearch_name());
        assertEquals("山海", VideoSdkDataBase.Companion.getInstance().getVideoSearchHistoryDao().find("山海").getSearchName());

        // the history survives the screen: a new search screen shows it
        VideoSearchActivity again = Robolectric.buildActivity(VideoSearchActivity.class).setup().get();
        assertEquals(1, again.getMAdapterHistoryList().getItemCount());

        // the result opens the drama's episodes
        VideoSdkSession.layout(search.getWindow().getDecorView());
        search.viewBinding.rvSearchVideoList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent episodes = shadowOf(search).getNextStartedActivity();
        assertEquals(VideoDetailListNewActivity.class.getName(), episodes.getComponent().getClassName());
        assertTrue(episodes.getStringExtra("VideoId").contains("\"video_id\":102"));

        // a tap within 500 ms (wall clock) of the last one, the search, is dropped as a repeat
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        again.viewBinding.tvHistoryRecovery.performClick();
        assertEquals(0, again.getMAdapterHistoryList().getItemCount());
        assertNull(VideoSdkDataBase.Companion.getInstance().getVideoSearchHistoryDao().find("山海"));
    }
}
