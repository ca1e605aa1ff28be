/*
 * Opens the room detail for room1 and waits until the anchor's name, the view model's follow state
 * and the first goods row are all present. It then checks the price text, taps 关注 and reads the
 * server's follows list. Finally it opens the first good and checks the product intent.
 */
package com.mitano.m2m.livestream;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.gold.GoldProductActivity;
import com.mitano.m2m.activity.livestream.LivestreamRoomDetailActivity;
import com.mitano.m2m.activity.livestream.viewmodel.LivestreamRoomDetailVM;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J75: the room detail shows the anchor and their goods at their price; a follow is kept by the server; a good opens the product page. */
@RunWith(RobolectricTestRunner.class)
public class LivestreamRoomDetailTest {

    @Test
    public void showsTheAnchorFollowsAndOpensAGood() {
        ReplacementServer server = LivestreamSession.start();
        // The room is passed as the roomInfo extra built for room1.
        LivestreamRoomDetailActivity detail = Robolectric.buildActivity(LivestreamRoomDetailActivity.class,
                new Intent().putExtra("roomInfo", LivestreamSession.roomExtra("room1"))).setup().get();
        TextView name = detail.findViewById(R.id.tv_room_name);
        TextView follow = detail.findViewById(R.id.btn_subscribe);
        RecyclerView goods = detail.findViewById(R.id.rv_goods);
        // The view model is fetched from the activity's store so the test can read its follow
        // state.
        LivestreamRoomDetailVM vm = new ViewModelProvider(detail).get(LivestreamRoomDetailVM.class);
        // All three are awaited in one condition, so no check below runs on a half-loaded screen.
        Waits.until("the anchor, the goods and the follow state", () -> "主播小美".contentEquals(name.getText())
                && vm.isSubscribed().getValue() != null && goods.findViewHolderForAdapterPosition(0) != null);

        // The price is shown as ￥9.9, with one decimal.
        assertEquals("the good's price", "￥9.9", ((TextView) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_goods_price)).getText().toString());

        Waits.clickText(detail, "关注");
        // The button text turning to 已关注 marks the follow. The server's first follow must then
        // pair this user with anchor 200001.
        Waits.until("the follow", () -> "已关注".contentEquals(follow.getText()));
        JsonNode kept = server.state().list("livestream", "follows").get(0);
        assertEquals(LivestreamSession.USER, kept.path("userId").asText());
        assertEquals("200001", kept.path("anchorId").asText());

        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent product = Waits.nextStarted(detail);
        assertEquals(GoldProductActivity.class.getName(), product.getComponent().getClassName());
        // getIntExtra falls back to 0 when goods_id is absent, so a missing extra fails the
        // comparison with 101.
        assertEquals(101, product.getIntExtra("goods_id", 0));
    }
}
