// Stand-in for Zego ZIM (im.zego:zim, not served): clients of one process share rooms, so a room message sent by one logged-in member reaches every other member in that room.
package im.zego.zim;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.callback.ZIMLoggedInCallback;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.callback.ZIMRoomEnteredCallback;
import im.zego.zim.callback.ZIMRoomLeftCallback;
import im.zego.zim.callback.ZIMRoomMemberQueriedCallback;
import im.zego.zim.entity.ZIMAppConfig;
import im.zego.zim.entity.ZIMBarrageMessage;
import im.zego.zim.entity.ZIMCommandMessage;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMRoomAdvancedConfig;
import im.zego.zim.entity.ZIMRoomFullInfo;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMRoomMemberQueryConfig;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMConversationType;

public class ZIM {
    /** roomId -> clients in it, in enter order. */
    private static final Map<String, Map<ZIM, ZIMUserInfo>> ROOMS = new HashMap<>();
    private static final AtomicLong IDS = new AtomicLong(1);
    private static ZIM instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ZIMUserInfo user;
    private ZIMEventHandler handler;

    private ZIM() {
    }

    /** A new client; getInstance() returns the last one created. */
    public static synchronized ZIM create(ZIMAppConfig config, Application application) {
        instance = new ZIM();
        return instance;
    }

    public static synchronized ZIM getInstance() {
        return instance;
    }

    public void setEventHandler(ZIMEventHandler handler) {
        this.handler = handler;
    }

    public void login(ZIMUserInfo userInfo, ZIMLoggedInCallback callback) {
        ZIMError result;
        if (userInfo == null || userInfo.userID == null || userInfo.userID.isEmpty()) {
            result = new ZIMError("PARAM_INVALID", "no user id");
        } else if (user != null && user.userID.equals(userInfo.userID)) {
            result = new ZIMError("SUCCESS", "");   // the same user again (the app logs in before each room)
        } else {
            if (user != null) leaveAll();
            user = userInfo;
            result = new ZIMError("SUCCESS", "");
        }
        if (callback != null) main.post(() -> callback.onLoggedIn(result));
    }

    public void enterRoom(ZIMRoomInfo roomInfo, ZIMRoomAdvancedConfig config, ZIMRoomEnteredCallback callback) {
        ZIMRoomFullInfo full = new ZIMRoomFullInfo();
        ZIMError result;
        if (user == null) {
            result = new ZIMError("USER_IS_NOT_LOGGED", "not logged in");
        } else if (roomInfo == null || roomInfo.roomID == null || roomInfo.roomID.isEmpty()) {
            result = new ZIMError("PARAM_INVALID", "no room id");
        } else {
            synchronized (ZIM.class) {
                ROOMS.computeIfAbsent(roomInfo.roomID, k -> new LinkedHashMap<>()).put(this, user);
            }
            full.baseInfo = roomInfo;
            result = new ZIMError("SUCCESS", "");
        }
        if (callback != null) main.post(() -> callback.onRoomEntered(full, result));
    }

    /** Leaving a room the client is not in succeeds as well. */
    public void leaveRoom(String roomID, ZIMRoomLeftCallback callback) {
        if (roomID != null) {
            synchronized (ZIM.class) {
                Map<ZIM, ZIMUserInfo> members = ROOMS.get(roomID);
                if (members != null) members.remove(this);
            }
        }
        if (callback != null) main.post(() -> callback.onRoomLeft(roomID, new ZIMError("SUCCESS", "")));
    }

    public void queryRoomMemberList(String roomID, ZIMRoomMemberQueryConfig config, ZIMRoomMemberQueriedCallback callback) {
        ArrayList<ZIMUserInfo> out = new ArrayList<>();
        synchronized (ZIM.class) {
            Map<ZIM, ZIMUserInfo> members = ROOMS.get(roomID);
            if (members != null) out.addAll(members.values());
        }
        // Only the first config.count members come back and nextFlag is always empty, so there is
        // no later page, unlike the SDK, which pages with nextFlag.
        int count = config != null && config.count > 0 ? Math.min(config.count, out.size()) : out.size();
        ArrayList<ZIMUserInfo> page = new ArrayList<>(out.subList(0, count));
        if (callback != null) main.post(() -> callback.onRoomMemberQueried(roomID, page, "", new ZIMError("SUCCESS", "")));
    }

    /**
     * A room message is attached at once; it is sent when the sender is in the room, and then each
     * other member of the room receives its own copy.
     */
    public void sendMessage(ZIMMessage message, String toConversationID, ZIMConversationType conversationType,
                            ZIMMessageSendConfig config, ZIMMessageSentCallback callback) {
        message.localMessageID = IDS.getAndIncrement();
        message.conversationID = toConversationID == null ? "" : toConversationID;
        if (user != null) message.senderUserID = user.userID;
        if (callback != null) callback.onMessageAttached(message);
        ArrayList<ZIM> receivers = new ArrayList<>();
        boolean inRoom;
        synchronized (ZIM.class) {
            Map<ZIM, ZIMUserInfo> members = ROOMS.get(toConversationID);
            // Only ROOM conversations are delivered; a peer message fails here, unlike the SDK, so
            // onReceivePeerMessage is never called.
            inRoom = conversationType == ZIMConversationType.ROOM && members != null && members.containsKey(this);
            if (inRoom) for (ZIM z : members.keySet()) if (z != this) receivers.add(z);
        }
        ZIMError result;
        if (inRoom) {
            message.messageID = IDS.getAndIncrement();
            message.timestamp = System.currentTimeMillis();
            result = new ZIMError("SUCCESS", "");
            for (ZIM z : receivers) z.receive(copyOf(message), toConversationID);
        } else {
            result = new ZIMError("FAILED", "not in room " + toConversationID);
        }
        if (callback != null) main.post(() -> callback.onMessageSent(message, result));
    }

    private void receive(ZIMMessage message, String roomID) {
        main.post(() -> {
            ZIMEventHandler h = handler;
            if (h == null) return;
            ArrayList<ZIMMessage> list = new ArrayList<>();
            list.add(message);
            h.onReceiveRoomMessage(this, list, roomID);
        });
    }

    private void leaveAll() {
        synchronized (ZIM.class) {
            for (Map<ZIM, ZIMUserInfo> members : ROOMS.values()) members.remove(this);
        }
    }

    /** What travels: the base message type with its content, so a subclass arrives as its SDK type. */
    private static ZIMMessage copyOf(ZIMMessage m) {
        ZIMMessage c;
        if (m instanceof ZIMBarrageMessage) c = new ZIMBarrageMessage(((ZIMBarrageMessage) m).message);
        else if (m instanceof ZIMTextMessage) c = new ZIMTextMessage(((ZIMTextMessage) m).message);
        else if (m instanceof ZIMCommandMessage) c = new ZIMCommandMessage(((ZIMCommandMessage) m).message);
        else c = new ZIMMessage();
        c.messageID = m.messageID;
        c.localMessageID = m.localMessageID;
        c.senderUserID = m.senderUserID;
        c.conversationID = m.conversationID;
        c.timestamp = m.timestamp;
        c.extendedData = m.extendedData;
        return c;
    }
}
