// Stand-in for Zego Express (im.zego:express-video, not served): engines of one process share rooms, so a member's login/logout and a published stream are told to the other engines in the room (no media flows).
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.callback.IZegoRoomLogoutCallback;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEffectsBeautyParam;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

public class ZegoExpressEngine {
    /** Error code of a login without room id or user. */
    public static final int ERROR_ROOM_ID = 1002001;

    /** roomId -> engines logged into it, in login order. */
    private static final Map<String, Map<ZegoExpressEngine, ZegoUser>> ROOMS = new HashMap<>();
    /** roomId -> streamId -> stream. */
    private static final Map<String, Map<String, ZegoStream>> STREAMS = new HashMap<>();
    private static ZegoExpressEngine current;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ZegoEngineProfile profile;
    private final Map<String, ZegoRoomConfig> configs = new HashMap<>();
    private IZegoEventHandler handler;
    private String publishing;
    private ZegoCanvas preview;
    private boolean frontCamera = true;
    private ZegoVideoConfig videoConfig = new ZegoVideoConfig();
    private ZegoVideoMirrorMode mirrorMode = ZegoVideoMirrorMode.ONLY_PREVIEW_MIRROR;
    private boolean beauty;
    private ZegoEffectsBeautyParam beautyParam = new ZegoEffectsBeautyParam();

    private ZegoExpressEngine(ZegoEngineProfile profile, IZegoEventHandler handler) {
        this.profile = profile;
        this.handler = handler;
    }

    public static synchronized ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler handler) {
        current = new ZegoExpressEngine(profile, handler);
        return current;
    }

    public static synchronized ZegoExpressEngine getEngine() {
        return current;
    }

    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        ZegoExpressEngine engine;
        synchronized (ZegoExpressEngine.class) {
            engine = current;
            current = null;
        }
        if (engine != null) engine.logoutRoom();
        if (callback != null) callback.onDestroyCompletion();
    }

    public void setEventHandler(IZegoEventHandler handler) {
        this.handler = handler;
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, IZegoRoomLoginCallback callback) {
        if (roomID == null || roomID.isEmpty() || user == null) {
            if (callback != null) main.post(() -> callback.onRoomLoginResult(ERROR_ROOM_ID, new JSONObject()));
            return;
        }
        // maxMemberCount is never checked, so a full room still accepts a login, unlike the SDK,
        // which enforces the member limit.
        ZegoRoomConfig cfg = config != null ? config : new ZegoRoomConfig();
        ArrayList<ZegoUser> others = new ArrayList<>();
        ArrayList<ZegoStream> streams;
        synchronized (ZegoExpressEngine.class) {
            Map<ZegoExpressEngine, ZegoUser> members = ROOMS.computeIfAbsent(roomID, k -> new LinkedHashMap<>());
            for (Map.Entry<ZegoExpressEngine, ZegoUser> e : members.entrySet()) {
                if (e.getKey() != this) others.add(e.getValue());
            }
            members.put(this, user);
            configs.put(roomID, cfg);
            streams = new ArrayList<>(STREAMS.computeIfAbsent(roomID, k -> new LinkedHashMap<>()).values());
        }
        // Only LOGINED is reported; the SDK first reports LOGINING and then LOGINED once the
        // server answers.
        emit(h -> h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINED, 0, new JSONObject()));
        if (callback != null) main.post(() -> callback.onRoomLoginResult(0, new JSONObject()));
        if (cfg.isUserStatusNotify && !others.isEmpty()) {
            emit(h -> h.onRoomUserUpdate(roomID, ZegoUpdateType.ADD, new ArrayList<>(others)));
        }
        if (!streams.isEmpty()) {
            emit(h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, new ArrayList<>(streams), new JSONObject()));
        }
        tellOthers(roomID, ZegoUpdateType.ADD, user);
        if (publishing != null) addStream(roomID, publishing);
    }

    public void logoutRoom(String roomID, IZegoRoomLogoutCallback callback) {
        for (String room : roomsOf(roomID)) leave(room);
        if (callback != null) main.post(() -> callback.onRoomLogoutResult(0, new JSONObject()));
    }

    public void logoutRoom(String roomID) {
        logoutRoom(roomID, null);
    }

    public void logoutRoom() {
        logoutRoom(null, null);
    }

    /**
     * The canvas is only kept and nothing is drawn; the SDK starts the camera and renders the
     * local preview into it.
     */
    public void startPreview(ZegoCanvas canvas) {
        preview = canvas;
    }

    public void stopPreview() {
        preview = null;
    }

    /**
     * This and the video, mirror and beauty setters below only store their values and affect
     * nothing, while the SDK applies them to capture and encoding.
     */
    public void useFrontCamera(boolean enable) {
        frontCamera = enable;
    }

    public void setVideoConfig(ZegoVideoConfig config) {
        videoConfig = config;
    }

    public void setVideoMirrorMode(ZegoVideoMirrorMode mode) {
        mirrorMode = mode;
    }

    /**
     * Does nothing here; the SDK starts its beauty effects environment.
     */
    public void startEffectsEnv() {
    }

    public void enableEffectsBeauty(boolean enable) {
        beauty = enable;
    }

    public void setEffectsBeautyParam(ZegoEffectsBeautyParam param) {
        beautyParam = param;
    }

    public void startPublishingStream(String streamID) {
        if (streamID == null || streamID.isEmpty()) return;
        stopPublishingStream();
        publishing = streamID;
        for (String room : roomsOf(null)) addStream(room, streamID);
        // PUBLISH_REQUESTING is skipped; the SDK reports it before PUBLISHING.
        emit(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject()));
    }

    public void stopPublishingStream() {
        String streamID = publishing;
        if (streamID == null) return;
        publishing = null;
        for (String room : roomsOf(null)) removeStream(room, streamID);
        emit(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject()));
    }

    /** PLAYING when the stream is published in a room of this engine, else PLAY_REQUESTING. */
    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        boolean found = false;
        synchronized (ZegoExpressEngine.class) {
            for (String room : configs.keySet()) {
                Map<String, ZegoStream> s = STREAMS.get(room);
                if (s != null && s.containsKey(streamID)) found = true;
            }
        }
        // The canvas is ignored, and a stream published later never moves this to PLAYING, whereas
        // the SDK keeps requesting and reports PLAYING when the stream arrives.
        ZegoPlayerState state = found ? ZegoPlayerState.PLAYING : ZegoPlayerState.PLAY_REQUESTING;
        emit(h -> h.onPlayerStateUpdate(streamID, state, 0, new JSONObject()));
    }

    public void stopPlayingStream(String streamID) {
        emit(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, new JSONObject()));
    }

    public ZegoMediaPlayer createMediaPlayer() {
        return new ZegoMediaPlayer();
    }

    private ArrayList<String> roomsOf(String roomID) {
        synchronized (ZegoExpressEngine.class) {
            ArrayList<String> out = new ArrayList<>();
            for (String room : configs.keySet()) {
                if (roomID == null || roomID.equals(room)) out.add(room);
            }
            return out;
        }
    }

    private void leave(String roomID) {
        ZegoUser user;
        synchronized (ZegoExpressEngine.class) {
            configs.remove(roomID);
            Map<ZegoExpressEngine, ZegoUser> members = ROOMS.get(roomID);
            user = members == null ? null : members.remove(this);
        }
        if (publishing != null) removeStream(roomID, publishing);
        emit(h -> h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGOUT, 0, new JSONObject()));
        if (user != null) tellOthers(roomID, ZegoUpdateType.DELETE, user);
    }

    private void addStream(String roomID, String streamID) {
        ZegoStream stream;
        synchronized (ZegoExpressEngine.class) {
            Map<ZegoExpressEngine, ZegoUser> members = ROOMS.get(roomID);
            stream = new ZegoStream(members == null ? null : members.get(this), streamID);
            STREAMS.computeIfAbsent(roomID, k -> new LinkedHashMap<>()).put(streamID, stream);
        }
        for (ZegoExpressEngine other : othersIn(roomID)) {
            other.emit(h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, list(stream), new JSONObject()));
        }
    }

    private void removeStream(String roomID, String streamID) {
        ZegoStream stream;
        synchronized (ZegoExpressEngine.class) {
            Map<String, ZegoStream> s = STREAMS.get(roomID);
            stream = s == null ? null : s.remove(streamID);
        }
        if (stream == null) return;
        for (ZegoExpressEngine other : othersIn(roomID)) {
            other.emit(h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.DELETE, list(stream), new JSONObject()));
        }
    }

    private void tellOthers(String roomID, ZegoUpdateType type, ZegoUser user) {
        for (ZegoExpressEngine other : othersIn(roomID)) {
            ZegoRoomConfig cfg = other.configs.get(roomID);
            if (cfg != null && cfg.isUserStatusNotify) {
                other.emit(h -> h.onRoomUserUpdate(roomID, type, list(user)));
            }
        }
    }

    private ArrayList<ZegoExpressEngine> othersIn(String roomID) {
        synchronized (ZegoExpressEngine.class) {
            ArrayList<ZegoExpressEngine> out = new ArrayList<>();
            Map<ZegoExpressEngine, ZegoUser> members = ROOMS.get(roomID);
            if (members != null) {
                for (ZegoExpressEngine e : members.keySet()) if (e != this) out.add(e);
            }
            return out;
        }
    }

    private static <T> ArrayList<T> list(T item) {
        ArrayList<T> out = new ArrayList<>();
        out.add(item);
        return out;
    }

    private interface Event {
        void on(IZegoEventHandler handler);
    }

    /** Events reach the handler on the main thread, as the SDK delivers them. */
    private void emit(Event event) {
        main.post(() -> {
            IZegoEventHandler h = handler;
            if (h != null) event.on(h);
        });
    }
}
