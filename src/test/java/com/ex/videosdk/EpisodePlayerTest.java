package com.ex.videosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ex.videosdk.ui.BCHomeFragment;
import com.ex.videosdk.ui.BCHomeVideoActivity;
import com.ex.videosdk.ui.activity.VideoDetailListNewActivity;
import com.ex.videosdk.ui.activity.VideoSearchActivity;
import com.ex.videosdk.ui.fragment.VideoAdvMaskFragment;
import com.ex.videosdk.ui.fragment.VideoDetailFragment;
import com.ex.videosdk.ui.view.videoplayer.DetailVideoPlayer;
import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.activity.UserOrderActivity;
import com.mitano.m2m.activity.bcVideo.BCVideoActivity;
import com.mitano.m2m.activity.bcVideo.BCVideoPayActivity;
import com.mitano.m2m.core.SignedInUser;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.fragment.UserOrderFragment;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.server.ReplacementServer;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.context.EventHub;
import video.adapters.VideoDetailPagerAdapter;

/**
 * J94: a drama's episodes open in the player; a locked episode unlocks once the reward-ad stand-in reports the ad
 * watched; paying hands the order to the host app (its pay screen), and when the host reports back the order is found
 * unpaid, with the app's message.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)   // the reward ad's unlock runs before the search test leaves its screens behind
public class EpisodePlayerTest {

    @Test
    public void playUnlockByAdAndPay() {
        ReplacementServer server = VideoSdkSession.start();
        // the host app hands the SDK's orders to its pay screen; here the order number is kept
        String[] handedOver = new String[1];
        BCVideoSDK.getInstance().setPaymentListener((orderSn, goods, context) -> handedOver[0] = orderSn);
        BCHomeVideoActivity host = Robolectric.buildActivity(BCHomeVideoActivity.class).setup().get();
        VideoSdkSession.until("the SDK config", () -> EventHub.getInstance().getConfig().getValue() != null);
        BCVideoSDK.getInstance().jumpVideoDetailList(host, "{\"video_id\":101}", false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        VideoDetailListNewActivity episodes = Robolectric.buildActivity(VideoDetailListNewActivity.class, intent).setup().get();
        View window = episodes.getWindow().getDecorView();
        VideoDetailPagerAdapter pager = (VideoDetailPagerAdapter) episodes.viewBinding.vpVideoDetail.getAdapter();

        // the first (free) episode plays, and the list's jump to the last-played episode (1), 300 ms after loading, has run
        // (still pending, it would pull the pager back from an episode opened below)
        VideoSdkSession.until("the first episode playing", () -> {
            VideoSdkSession.layout(window);
            VideoDetailFragment page = episodes.getCurrentVideoDetailFragment(0);
            return pager.getItemCount() == 8 && episodes.mViewModel.isClickDialogToNo()
                    && page != null && page.viewBinding.playerDetail.txVodPlayer.isPlaying();
        });

        // episode 4 is locked; its unlock button plays the reward ad, which unlocks it
        DetailVideoPlayer locked = open(episodes, window, 3);
        assertEquals(View.VISIBLE, locked.getVbContent().llButtons.getVisibility());
        locked.getVbContent().btnAuto.performClick();
        VideoSdkSession.until("the unlock", () -> episodes.mViewModel.checkEpisodeLocalIsUnLock(101, "4"));
        assertEquals("解锁成功", lastToast());
        assertTrue(unlocked(server).toString().contains("\"4\""));
        VideoSdkSession.until("the player back", () -> locked.getVbContent().llButtons.getVisibility() == View.GONE);

        // episode 5: paying lists the goods, the chosen one becomes an order for the host's pay screen
        DetailVideoPlayer toPay = open(episodes, window, 4);
        toPay.getVbContent().btnToPayment.performClick();
        VideoAdvMaskFragment mask = (VideoAdvMaskFragment) episodes.getCurrentVideoDetailFragment(4)
                .getChildFragmentManager().findFragmentById(R.id.videoAdvMask);
        VideoSdkSession.until("the goods", () -> mask.getAdapterPayGoods().getItemCount() == 2);
        VideoSdkSession.layout(window);
        mask.getAdapterPayGoods().getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        VideoSdkSession.until("the order", () -> server.state().list("videoSdk", "orders").size() == 1);
        VideoSdkSession.until("the order handed to the host", () -> handedOver[0] != null);
        String orderSn = handedOver[0];
        assertEquals(server.state().list("videoSdk", "orders").get(0).path("order_no").asText(), orderSn);

        // the host reports the payment; the SDK's check finds the order unpaid
        BCVideoSDK.getInstance().paymentSuccessVerify(orderSn);
        VideoSdkSession.until("the check", () -> "订单未支付".equals(lastToast()));
        assertEquals(0, server.state().list("videoSdk", "orders").get(0).path("pay_state").asInt());
        assertFalse(episodes.mViewModel.checkEpisodeLocalIsUnLock(101, "5"));
    }

    /**
     * As the app's 短剧 screen gets there: its search finds a drama; 选集 → 4 (locked) offers the unlock, and paying
     * opens the app's pay screen with the order's price and number.
     */
    @Test
    public void searchedDramaLockedEpisodeOpensThePayScreen() throws InterruptedException {
        ReplacementServer server = SignedInUser.start(SignedInUser.seedUser());
        BCVideoActivity host = Robolectric.buildActivity(BCVideoActivity.class).setup().get();
        ((BCHomeFragment) host.getSupportFragmentManager().getFragments().get(0)).viewBinding.ivSearch.performClick();
        VideoSearchActivity search = Robolectric.buildActivity(VideoSearchActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        search.viewBinding.etSearchInput.setText("急诊");
        Thread.sleep(600);   // taps within 500 ms (wall clock) are dropped as repeats
        Waits.clickText(search, "搜索");
        VideoSdkSession.until("the search result", () -> {
            VideoSdkSession.layout(search.getWindow().getDecorView());
            return VideoSdkSession.shows(search.getWindow().getDecorView(), "夜班急诊");
        });
        Waits.clickText(search, "夜班急诊");
        VideoDetailListNewActivity episodes = Robolectric.buildActivity(VideoDetailListNewActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        View window = episodes.getWindow().getDecorView();
        VideoSdkSession.until("the first episode", () -> {
            VideoSdkSession.layout(window);
            return episodes.getCurrentVideoDetailFragment(0) != null;
        });

        Waits.clickText(episodes.getCurrentVideoDetailFragment(0).getView(), "选集");
        Waits.clickText(window, "4");
        VideoSdkSession.until("episode 4", () -> {
            VideoSdkSession.layout(window);
            return episodes.getCurrentPlayingPosition() == 3 && episodes.getCurrentVideoDetailFragment(3) != null;
        });
        DetailVideoPlayer locked = episodes.getCurrentVideoDetailFragment(3).viewBinding.playerDetail;
        assertEquals(View.VISIBLE, locked.getVbContent().llButtons.getVisibility());

        locked.getVbContent().btnToPayment.performClick();
        VideoSdkSession.until("the goods", () -> {
            VideoSdkSession.layout(window);
            return VideoSdkSession.shows(window, "解锁3集");
        });
        Waits.clickText(window, "解锁3集");
        BCVideoPayActivity pay = Robolectric.buildActivity(BCVideoPayActivity.class, Waits.nextStarted(episodes)).setup().get();
        assertEquals(3.9, pay.price, 0.001);
        assertEquals(server.state().list("videoSdk", "orders").get(0).path("order_no").asText(), pay.orderSn);

        // 立即支付 either way: the payment is kept (unpaid) for the user and the order, the wallet stand-ins take over
        JsonNode payments = server.state().list("cards", "payOrders");
        Waits.clickText(pay, "立即支付");   // 微信支付 comes chosen
        VideoSdkSession.until("the WeChat payment", () -> payments.size() == 1);
        Waits.clickText(pay, "支付宝支付");
        Waits.clickText(pay, "立即支付");
        VideoSdkSession.until("支付失败！", () -> Waits.withText(pay.getWindow().getDecorView(), "支付失败！") != null);
        assertEquals("ALIPAY_CZ", payments.get(1).path("pay_type").asText());
        assertEquals(pay.orderSn, payments.get(1).path("request").path("order_no").asText());
        assertEquals("unpaid", payments.get(1).path("status").asText());

        // 我的订单's 4th tab lists that order once; another user's list stays without it
        UserOrderActivity orders = Robolectric.buildActivity(UserOrderActivity.class,
                new Intent().putExtra("user_id", SignedInUser.USER_ID)).setup().get();
        Waits.clickText(orders, "短剧订单");
        UserOrderFragment videos = (UserOrderFragment) orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserOrderFragment && f.getArguments().getInt("type") == 4).findFirst().get();
        VideoSdkSession.until("the video order", () -> videos.getVideoOrderItems().size() == 1);
        assertEquals(pay.orderSn, videos.getVideoOrderItems().get(0).getNo());
        assertEquals("解锁3集", videos.getVideoOrderItems().get(0).getGoods_info().getGoodsTitle());
        assertTrue(ApiServiceManager.getSharedInstance().getCardService().getVideoOrderList("100002").blockingFirst().getData().isEmpty());
    }

    private static DetailVideoPlayer open(VideoDetailListNewActivity episodes, View window, int position) {
        episodes.viewBinding.vpVideoDetail.setCurrentItem(position, false);
        VideoSdkSession.until("episode " + (position + 1), () -> {
            VideoSdkSession.layout(window);
            VideoDetailFragment page = episodes.getCurrentVideoDetailFragment(position);
            return episodes.getCurrentPlayingPosition() == position && page != null && page.isResumed()
                    && !((RecyclerView) episodes.viewBinding.vpVideoDetail.getChildAt(0)).isAnimating();   // the pages have settled
        });
        return episodes.getCurrentVideoDetailFragment(position).viewBinding.playerDetail;
    }

    private static JsonNode unlocked(ReplacementServer server) {
        return server.state().section("videoSdk").path("unlocked").path("101");
    }

    private static String lastToast() {
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) return null;
        TextView text = ShadowToast.getLatestToast().getView().findViewById(com.ex.videosdk.R.id.tvCommonToast);
        return text == null ? null : text.getText().toString();
    }
}
