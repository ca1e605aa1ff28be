/*
 * Drives the live room screen under Robolectric from both sides, with a second Zego engine and ZIM
 * chat client in the test acting as the other party. The audience test logs a simulated anchor
 * into room1, opens LivestreamRoomActivity with the room JSON from LivestreamSession.roomExtra,
 * and checks joins, barrages, a recommended-goods command and the anchor's logout through the rows
 * the message list renders. The anchor test opens the same activity with a userType 1 role for
 * room3, starts and ends the room, and checks each step against the ReplacementServer's stored
 * state. Both tests share enter and messages, and call enter only after the chat client's event
 * handler is set.
 */
package com.mitano.m2m.livestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.gold.GoldProductActivity;
import com.mitano.m2m.activity.livestream.LivestreamRoomActivity;
import com.mitano.m2m.activity.livestream.message.CustomCommandMessage;
import com.mitano.m2m.activity.livestream.message.CustomMessage;
import com.mitano.m2m.activity.livestream.message.MsgType;
import com.mitano.m2m.activity.livestream.viewmodel.LivestreamVM;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.net.data.livestream.LVGoods;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.entity.ZIMAppConfig;
import im.zego.zim.entity.ZIMBarrageMessage;
import im.zego.zim.entity.ZIMCommandMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMRoomAdvancedConfig;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMConversationType;

/**
 * J74: an audience member enters a started room and sees none of the anchor's controls: the anchor (another device:
 * its engine and chat client) shows as joined, a barrage goes both ways, the anchor's recommended goods card shows and opens the product page, and the
 * anchor's leaving shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LivestreamRoomTest {

    @Test
    public void audienceSeesTheRoomAndItsGoods() {
        // LivestreamSession.start signs the seed user in with the nickname 测试用户 and clears
        // LivestreamManager's token and role. That nickname is why the audience's own barrage row
        // later reads 测试用户：主播好.
        LivestreamSession.start();
        ZegoExpressEngine anchor = ZegoExpressEngine.createEngine(new ZegoEngineProfile(), null);
        ZegoRoomConfig notify = new ZegoRoomConfig();
        // isUserStatusNotify on the anchor's login config asks the engine to notify user join and
        // leave events for this login.
        notify.isUserStatusNotify = true;
        // The join and leave rows the room shows are built from this user name, 主播小美, plus a
        // full-width colon and the action text.
        anchor.loginRoom("room1", new ZegoUser("200001", "主播小美"), notify, null);
        anchor.startPublishingStream("stream_room1");
        // A second ZIM instance stands for the anchor's chat; its handler records only barrage
        // message texts and ignores every other message type.
        ZIM anchorChat = ZIM.create(new ZIMAppConfig(), RuntimeEnvironment.getApplication());
        List<String> anchorGot = new ArrayList<>();
        anchorChat.setEventHandler(new ZIMEventHandler() {
            @Override
            public void onReceiveRoomMessage(ZIM zim, ArrayList<ZIMMessage> messages, String roomId) {
                for (ZIMMessage m : messages) if (m instanceof ZIMBarrageMessage) anchorGot.add(((ZIMBarrageMessage) m).message);
            }
        });
        // enter runs after setEventHandler, so the anchor's handler is already in place when the
        // client logs in as 200001 and enters room1.
        enter(anchorChat, "200001", "room1");

        // No role extra is passed, so the activity is opened as an audience member with room1 as
        // fetched by the app and serialised the ARouter way.
        LivestreamRoomActivity room = Robolectric.buildActivity(LivestreamRoomActivity.class,
                new Intent().putExtra("roomInfo", LivestreamSession.roomExtra("room1"))).setup().get();
        Waits.until("the anchor's join", () -> messages(room).contains("主播小美：加入了直播间"));
        // Each of the five anchor-only ids must exist in the layout, since the findViewById result
        // is dereferenced. isShown is false when the view or any ancestor is not visible.
        for (int anchorOnly : new int[]{R.id.btnStart, R.id.btnStartRecording, R.id.btnStop, R.id.ivBeauty, R.id.ivCamera}) {
            assertFalse("an anchor's control shown to the audience", room.findViewById(anchorOnly).isShown());
        }

        // The text is sent through the editor's IME_ACTION_SEND, as the keyboard's send key would,
        // not through a button.
        room.getViewBinding().inputMessage.setText("主播好");
        room.getViewBinding().inputMessage.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // One wait covers both sides: the room's own row under the signed-in nickname, and the
        // plain text reaching the anchor's barrage handler.
        Waits.until("the barrage on both sides", () -> messages(room).contains("测试用户：主播好") && anchorGot.contains("主播好"));

        // goodsId is set as the string "101", while the product Intent is later checked for the
        // int 101, so the room has to convert it on the way.
        LVGoods goods = new LVGoods();
        goods.setId("lg1");
        goods.setGoodsId("101");
        goods.setGoodsName("蓝牙耳机");
        goods.setListingPrice("9.9");
        // The RecommendGoods message is wrapped in a CustomCommandMessage and sent as a room
        // command from the anchor's chat, not as a barrage.
        CustomMessage<Object> recommend = new CustomMessage<>();
        recommend.setMsgType(MsgType.RecommendGoods);
        recommend.setMsgData(goods);
        CustomCommandMessage<Object> command = new CustomCommandMessage<>();
        command.setCustomMessage(recommend);
        anchorChat.sendMessage(command, "room1", ZIMConversationType.ROOM, new ZIMMessageSendConfig(), null);
        // The card is found as a fragment tagged recommendGoods; after this wait, getView is read
        // from it without a null check.
        Waits.until("the goods card", () -> room.getSupportFragmentManager().findFragmentByTag("recommendGoods") != null);
        View card = room.getSupportFragmentManager().findFragmentByTag("recommendGoods").getView();
        assertEquals("蓝牙耳机", ((TextView) card.findViewById(R.id.tv_goods_name)).getText().toString());
        card.findViewById(R.id.btn_buy_now).performClick();
        // nextStarted yields the Intent the buy button started. goods_id defaults to 0 here, so a
        // missing extra fails as 0 against 101.
        Intent product = Waits.nextStarted(room);
        assertEquals(GoldProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(101, product.getIntExtra("goods_id", 0));

        // Logging the anchor's engine out of room1 is what is expected to produce the 退出了直播间 row.
        anchor.logoutRoom("room1");
        Waits.until("the anchor's leaving", () -> messages(room).contains("主播小美：退出了直播间"));
    }

    /** J74, the anchor's side: 开始直播 starts the room, an audience member's join shows, a good recommended from the cart
     *  reaches the room, and 结束直播 ends the room; its dialog's 取消 and 关闭 read clearly on their buttons. */
    @Test
    public void anchorSeesAJoinRecommendsAGoodAndEnds() {
        // The server is kept so the test can read the requests it recorded and its stored rooms.
        ReplacementServer server = LivestreamSession.start();
        // blockingFirst holds the test until the first role result for USER arrives, before the
        // room screen is built.
        new LivestreamVM().getUserRole(LivestreamSession.USER).blockingFirst();   // as the hub does
        // Camera and microphone are granted before the activity is built, since the anchor's room
        // is the side that captures and publishes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The role extra {"userType":1} with room3 opens the screen on the anchor's side.
        LivestreamRoomActivity room = Robolectric.buildActivity(LivestreamRoomActivity.class, new Intent()
                .putExtra("roomInfo", LivestreamSession.roomExtra("room3")).putExtra("role", "{\"userType\":1}")).setup().get();
        // A recorded request to /audience/receive_views is taken as the sign that the anchor's
        // room has loaded.
        Waits.until("the anchor in the room", () -> server.lastRequest("/audience/receive_views") != null);
        // 开始直播 opens the start step and 立即开播 confirms it. The server then must hold status 1 at
        // index 2 of its livestream rooms list.
        Waits.clickText(room, "开始直播");
        Waits.clickText(room, "立即开播");
        Waits.until("the room started", () -> server.state().list("livestream", "rooms").get(2).path("status").asInt() == 1);
        Waits.until("the recording button", () -> Waits.withText(room.getWindow().getDecorView(), "开始录播") != null);

        // A second engine logs in as audience member 300001, 观众小王, with a default room config,
        // which should show as a join row in the anchor's list.
        ZegoExpressEngine audience = ZegoExpressEngine.createEngine(new ZegoEngineProfile(), null);
        audience.loginRoom("room3", new ZegoUser("300001", "观众小王"), new ZegoRoomConfig(), null);
        Waits.until("the audience's join", () -> messages(room).contains("观众小王：加入了直播间"));
        List<LVGoods> audienceGot = new ArrayList<>();
        ZIM audienceChat = ZIM.create(new ZIMAppConfig(), RuntimeEnvironment.getApplication());
        audienceChat.setEventHandler(new ZIMEventHandler() {
            @Override
            public void onReceiveRoomMessage(ZIM zim, ArrayList<ZIMMessage> messages, String roomId) {
                for (ZIMMessage m : messages) {
                    // Each command message is unwrapped through CustomCommandMessage's constructor
                    // and its data cast to LVGoods. A payload of another type would throw
                    // ClassCastException inside the handler.
                    if (m instanceof ZIMCommandMessage) audienceGot.add((LVGoods) new CustomCommandMessage<Object>((ZIMCommandMessage) m).getCustomMessage().getMsgData());
                }
            }
        });
        enter(audienceChat, "300001", "room3");

        room.getViewBinding().ivShoppingCart.performClick();
        // Each poll advances the main looper's clock by 100 ms, so a delayed refresh gets its
        // turn. shown returns the last visible btn_recommended in tree order, which is the cart
        // dialog's.
        Waits.until("the room's goods", () -> {   // the cart's list refreshes after a delay on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return LivestreamSession.shown(room.getWindow().getDecorView(), R.id.btn_recommended) != null;
        });
        LivestreamSession.shown(room.getWindow().getDecorView(), R.id.btn_recommended).performClick();
        // Exactly one command must reach the audience. The good must be 移动电源, and the server must
        // record lg2 under livestream.recommended.room3.
        Waits.until("the good at the audience", () -> audienceGot.size() == 1);
        assertEquals("移动电源", audienceGot.get(0).getGoodsName());
        assertEquals("lg2", server.state().section("livestream").path("recommended").path("room3").path("id").asText());

        Waits.clickText(room, "结束直播");   // shown since the start, in this same visit
        // For each button the colour of the background bitmap's top-left pixel is compared with
        // the text colour. A contrast below 3 fails: white on white gives 1.0, black on white 21.
        for (String word : new String[]{"取消", "关闭"}) {
            TextView button = (TextView) Waits.withText(room.getWindow().getDecorView(), word);
            int background = ((BitmapDrawable) button.getBackground()).getBitmap().getPixel(0, 0);
            assertTrue(word + " readable", ColorUtils.calculateContrast(button.getCurrentTextColor(), background) >= 3);
        }
        // 关闭 confirms ending the room, after which the same rooms entry must read status 2.
        Waits.clickText(room, "关闭");
        Waits.until("the room ended", () -> server.state().list("livestream", "rooms").get(2).path("status").asInt() == 2);
    }

    /**
     * Only userID and roomID are set, and null callbacks are passed, so a failed login or entry
     * shows up only as a later wait timing out.
     */
    private static void enter(ZIM chat, String userId, String roomId) {
        ZIMUserInfo user = new ZIMUserInfo();
        user.userID = userId;
        chat.login(user, null);
        ZIMRoomInfo info = new ZIMRoomInfo();
        info.roomID = roomId;
        chat.enterRoom(info, new ZIMRoomAdvancedConfig(), null);
    }

    /** The rows of the room's message list as shown. */
    private static List<String> messages(LivestreamRoomActivity room) {
        // Only the RecyclerView's attached children are read, so a row recycled off screen would
        // not be in the returned list.
        RecyclerView list = room.getViewBinding().rvMessages;
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_message)).getText().toString());
        }
        return out;
    }
}
