package com.ex.videosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ex.videosdk.bean.video.VideoHistoryBean;
import com.ex.videosdk.bean.video.VideoListBean;
import com.ex.videosdk.dao.VideoSdkDataBase;
import com.ex.videosdk.ui.activity.VideoDetailListNewActivity;
import com.ex.videosdk.ui.activity.VideoSearchActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.server.ServerRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J93: a search finds a drama on the server and is kept in the history (Room); the history button clears it; an empty query sends nothing and a word with no hits shows the empty page; × brings the history back. */
@RunWith(RobolectricTestRunner.class)
public class VideoSearchTest {

    /** A fresh install's empty history (the database outlives a test), and no tap of an earlier test still recent. */
    @Before
    public void setUp() {
        VideoSdkDataBase.Companion.getInstance().getVideoSearchHistoryDao().deleteAll("VideoSearchHistoryDaoEntity");
        pause();
    }

    @Test
    public void searchIsFoundAndKeptInHistory() {
        ReplacementServer server = VideoSdkSession.start();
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

        pause();
        again.viewBinding.tvHistoryRecovery.performClick();
        assertEquals(0, again.getMAdapterHistoryList().getItemCount());
        assertNull(VideoSdkDataBase.Companion.getInstance().getVideoSearchHistoryDao().find("山海"));

        // an empty query sends nothing; a word with no hits shows the empty page
        ServerRequest lastSearch = server.lastRequest("video/list");
        pause();
        again.viewBinding.tvSearchBtn.performClick();
        VideoSdkSession.idle(1000);
        assertSame(lastSearch, server.lastRequest("video/list"));
        pause();
        again.viewBinding.etSearchInput.setText("不存在的剧");
        again.viewBinding.tvSearchBtn.performClick();
        VideoSdkSession.until("the empty page", () -> {
            VideoSdkSession.layout(again.getWindow().getDecorView());
            return VideoSdkSession.shows(again.getWindow().getDecorView(), "暂无相关内容");
        });
        assertEquals(0, again.getMAdapterVideoList().getItemCount());
    }

    /** × after three searches brings the history back: the words as chips side by side; tapping one fills the box. */
    @Test
    public void clearingTheSearchShowsTheHistory() {
        VideoSdkSession.start();
        VideoSearchActivity search = Robolectric.buildActivity(VideoSearchActivity.class).setup().get();
        View window = search.getWindow().getDecorView();
        VideoSdkSession.layout(window);   // the screen as first drawn: the history list laid out (empty)
        for (String word : new String[] {"山海", "夜班", "急诊"}) {
            pause();
            search.viewBinding.etSearchInput.setText(word);
            Waits.clickText(search, "搜索");
        }
        VideoSdkSession.until("the search result", () -> search.getMAdapterVideoList().getItemCount() == 1);

        pause();
        search.viewBinding.ivSearchCloseIcon.performClick();   // the × in the search box
        VideoSdkSession.until("the history chips", () -> {
            VideoSdkSession.layout(window);
            return VideoSdkSession.shows(window, "急诊");
        });
        View first = search.viewBinding.rvHistoryList.getChildAt(0);
        View second = search.viewBinding.rvHistoryList.getChildAt(1);
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() > first.getRight());
        pause();
        second.performClick();
        assertEquals("夜班", search.viewBinding.etSearchInput.getText().toString());
    }

    /** A tap within 500 ms (wall clock) of the last one is dropped as a repeat. */
    private static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
