// Replacement server (stands in for the app's backend, which cannot be had): part of stubs/, see stubs/README-server.md.
package com.mitano.m2m.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import static com.mitano.m2m.server.MonitorEndpoints.empty;
import static com.mitano.m2m.server.MonitorEndpoints.fail;
import static com.mitano.m2m.server.MonitorEndpoints.filter;
import static com.mitano.m2m.server.MonitorEndpoints.find;
import static com.mitano.m2m.server.MonitorEndpoints.ok;

/**
 * Livestream endpoints: the livestream service (user roles, rooms of everyone / of an anchor / of an assistant's anchors,
 * creating, starting and ending a room, goods listed and recommended in a room, anchors and follows, audience counts,
 * thumbs-up, bans, recording and replays). Seed data: "livestream" in seed.json. The user is the one the role query hands
 * a token to ("token" header), or the userId a request names.
 */
public final class LivestreamEndpoints implements Endpoints {

    static final String SECTION = "livestream";

    @Override
    public void register(Routes r) {
        r.post("/audience/get_user_type", req -> {
            String userId = req.param("userId");
            if (empty(userId)) return fail(req, 0, "用户为空");
            ObjectNode role = req.state().mapper().createObjectNode();
            role.put("userType", req.state().section(SECTION).path("roles").path(userId).asInt(0)).put("token", "lv-" + userId);
            JsonNode user = user(req, userId);
            role.putObject("data").put("id", userId).put("nickName", user.path("nickname").asText()).put("avatar", user.path("avatar").asText());
            return ok(req, role);
        });

        // ---- rooms
        r.get("/audience/get_all_brodcast_room", req -> ok(req, list(req, "rooms")));
        r.get("/audience/get_room_detail/{roomId}", req -> {
            JsonNode room = find(list(req, "rooms"), "roomId", req.pathParam("roomId"));
            return room == null ? fail(req, 0, "直播间不存在") : ok(req, room);
        });
        r.get("/play/get_owned_room", req -> ok(req, filter(list(req, "rooms"), "anchorId", userOf(req))));
        r.get("/assistant/get_owned_room", req -> {
            ArrayNode out = req.state().mapper().createArrayNode();
            for (JsonNode anchorId : req.state().section(SECTION).path("assistants").path(userOf(req) == null ? "" : userOf(req))) {
                out.addAll(filter(list(req, "rooms"), "anchorId", anchorId.asText()));
            }
            return ok(req, out);
        });
        r.post("/play/create_broadcast_room", req -> {
            String anchorId = userOf(req);
            if (empty(anchorId) || req.state().section(SECTION).path("roles").path(anchorId).asInt(0) != 1) return fail(req, 0, "仅主播可以创建直播间");
            if (empty(req.param("roomName"))) return fail(req, 0, "请输入直播间标题");
            long id = req.state().nextId();
            ObjectNode room = list(req, "rooms").addObject();
            room.put("roomId", "room" + id).put("roomName", req.param("roomName")).put("anchorId", anchorId)
                    .put("publishId", "stream_room" + id).put("roomTag", req.param("roomTag")).put("nickName", user(req, anchorId).path("nickname").asText())
                    .put("startedAt", startedAt(req.param("startedAt"))).put("coverImage", req.param("coverImage"))
                    .put("roomSubtitle", req.param("roomSubtitle")).put("status", 0).put("views", 0).put("thumbsNum", 0);
            ArrayNode listed = req.state().section(SECTION).with("listing").putArray(room.path("roomId").asText());
            JsonNode body = req.json();
            for (JsonNode g : body == null ? req.state().mapper().createArrayNode() : body.path("goods")) {
                listed.addObject().put("id", g.path("goodsId").asText()).put("listingPrice", g.path("listingPrice").asText());
            }
            return ok(req, room);
        });
        r.post("/play/start_play", req -> setStatus(req, 1));
        r.post("/play/end_play", req -> setStatus(req, 2));

        // ---- goods: an anchor's products, those listed in a room, the one recommended now
        r.post("/audience/get_anchor_product", req -> ok(req, dataResp(req, filter(list(req, "products"), "anchorId", req.param("anchorId")))));
        r.post("/audience/get_listing_product", req -> ok(req, dataResp(req, listed(req, req.param("roomId")))));
        r.get("/audience/get_recommend_goods", req -> {
            ArrayNode out = req.state().mapper().createArrayNode();
            JsonNode g = req.state().section(SECTION).path("recommended").path(req.param("roomId") == null ? "" : req.param("roomId"));
            if (!g.isMissingNode()) out.add(g);
            return ok(req, dataResp(req, out));
        });
        r.post("/commercial/set_recommend_goods", req -> {
            JsonNode goods = find(list(req, "products"), "id", req.param("goodsId"));
            if (goods == null || find(list(req, "rooms"), "roomId", req.param("roomId")) == null) return fail(req, 0, "推荐失败");
            req.state().section(SECTION).with("recommended").set(req.param("roomId"), goods);
            return ok(req, null);
        });
        r.post("/commercial/add/product", req -> ok(req, null));
        r.post("/play/alter_prodcut_listing_price", req -> ok(req, null));

        // ---- anchors and follows
        r.post("/audience/get_anchor_details", req -> {
            String anchorId = req.param("anchorId");
            JsonNode u = user(req, anchorId);
            ObjectNode a = req.state().mapper().createObjectNode();
            a.put("nickName", u.path("nickname").asText()).put("avatar", u.path("avatar").asText()).put("remark", u.path("remark").asText())
                    .put("subNum", filter(list(req, "follows"), "anchorId", anchorId).size()).put("followNum", u.path("followNum").asInt())
                    .put("thumbNum", u.path("thumbNum").asInt());
            return ok(req, a);
        });
        r.post("/audience/is_subscribe", req -> ok(req, follow(req) != null));
        r.post("/audience/subscribe", req -> {
            if (follow(req) == null) list(req, "follows").addObject().put("userId", req.param("userId")).put("anchorId", req.param("anchorId"));
            return ok(req, null);
        });
        r.post("/audience/cancel_sub", req -> {
            JsonNode f = follow(req);
            for (Iterator<JsonNode> it = list(req, "follows").iterator(); it.hasNext(); ) if (it.next() == f) it.remove();
            return ok(req, null);
        });

        // ---- audience
        r.post("/audience/receive_views", req -> {
            ObjectNode room = room(req);
            if (room == null) return fail(req, 0, "直播间不存在");
            room.put("views", Math.max(0, room.path("views").asInt() + intParam(req, "views")));
            return ok(req, null);
        });
        r.post("/audience/get_views_num", this::counts);
        r.post("/play/get_views_num", this::counts);
        r.post("/audience/thumbs_up", req -> {
            ObjectNode room = room(req);
            if (room == null) return fail(req, 0, "直播间不存在");
            room.put("thumbsNum", room.path("thumbsNum").asInt() + intParam(req, "thumbsNum"));
            return ok(req, null);
        });
        r.post("/audience/get_batch_user_info", req -> {
            ArrayNode out = req.state().mapper().createArrayNode();
            JsonNode body = req.json();
            for (JsonNode id : body == null ? req.state().mapper().createArrayNode() : body.path("userIds")) {
                JsonNode u = user(req, id.asText());
                out.addObject().put("id", id.asText()).put("nickname", u.path("nickname").asText()).put("avatar", u.path("avatar").asText()).put("gender", 0);
            }
            return ok(req, out);
        });
        r.post("/audience/isBan", req -> ok(req, banned(req, req.param("roomId"), req.param("userId"))));
        r.post("/play/bind", req -> {
            String roomId = req.param("roomId");
            String userId = req.param("userId");
            if (empty(roomId) || empty(userId)) return fail(req, 0, "禁言失败");
            if (!banned(req, roomId, userId)) list(req, "bans").addObject().put("roomId", roomId).put("userId", userId);
            return ok(req, null);
        });

        // ---- recording and replays
        r.post("/zego/start_record", req -> {
            ObjectNode room = room(req);
            if (room == null) return fail(req, 0, "直播间不存在");
            String taskId = "task-" + req.state().nextId();
            req.state().section(SECTION).with("recordings").put(taskId, room.path("roomId").asText());
            ObjectNode data = req.state().mapper().createObjectNode();
            data.put("Message", "ok").put("RequestId", taskId).putObject("Data").put("TaskId", taskId);
            return ok(req, data);
        });
        r.post("/zego/end_record", req -> {
            String roomId = req.state().section(SECTION).path("recordings").path(req.param("taskId") == null ? "" : req.param("taskId")).asText("");
            JsonNode room = find(list(req, "rooms"), "roomId", roomId);
            if (room == null) return fail(req, 0, "没有录制任务");
            req.state().section(SECTION).with("replays").put(room.path("anchorId").asText(), "https://replay-storage.example/live/" + roomId + ".mp4");
            return ok(req, null);
        });
        r.get("/play/get_vedio_next_replay", req -> {
            String url = req.state().section(SECTION).path("replays").path(req.param("anchorId") == null ? "" : req.param("anchorId")).asText("");
            if (url.isEmpty()) return fail(req, 0, "暂无回放");
            ObjectNode data = req.state().mapper().createObjectNode();
            data.put("url", url);
            return ok(req, data);
        });
        r.post("/play/upload_brodcast_image", req -> ok(req, "https://livestream-image.example/cover/" + req.state().nextId() + ".jpg"));
    }

    private Object counts(ServerRequest req) {
        ObjectNode room = room(req);
        if (room == null) return fail(req, 0, "直播间不存在");
        ObjectNode c = req.state().mapper().createObjectNode();
        c.put("views", room.path("views").asInt()).put("thumbsNum", room.path("thumbsNum").asInt());
        return ok(req, c);
    }

    private static ObjectNode setStatus(ServerRequest req, int status) {
        ObjectNode room = room(req);
        if (room == null) return fail(req, 0, "直播间不存在");
        if (!room.path("anchorId").asText().equals(userOf(req))) return fail(req, 0, "无权操作该直播间");
        room.put("status", status);
        if (status == 2) room.put("endAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        return ok(req, null);
    }

    private static int intParam(ServerRequest req, String name) {
        try {
            return Integer.parseInt(req.param(name));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static ArrayNode list(ServerRequest req, String key) {
        return req.state().list(SECTION, key);
    }

    /** The user the role query gave a token to; else the userId of the request. */
    private static String userOf(ServerRequest req) {
        String token = req.header("token");
        if (token != null && token.startsWith("lv-")) return token.substring(3);
        return req.param("userId");
    }

    private static JsonNode user(ServerRequest req, String userId) {
        return req.state().section(SECTION).path("users").path(userId == null ? "" : userId);
    }

    private static ObjectNode room(ServerRequest req) {
        JsonNode room = find(list(req, "rooms"), "roomId", req.param("roomId"));
        return room instanceof ObjectNode ? (ObjectNode) room : null;
    }

    private static JsonNode follow(ServerRequest req) {
        for (JsonNode f : list(req, "follows")) {
            if (f.path("userId").asText().equals(req.param("userId")) && f.path("anchorId").asText().equals(req.param("anchorId"))) return f;
        }
        return null;
    }

    private static boolean banned(ServerRequest req, String roomId, String userId) {
        for (JsonNode b : list(req, "bans")) {
            if (b.path("roomId").asText().equals(roomId) && b.path("userId").asText().equals(userId)) return true;
        }
        return false;
    }

    /** The goods listed in a room: the anchor's products with the room's listing price. */
    private static ArrayNode listed(ServerRequest req, String roomId) {
        ArrayNode out = req.state().mapper().createArrayNode();
        for (JsonNode l : req.state().section(SECTION).path("listing").path(roomId == null ? "" : roomId)) {
            JsonNode g = find(list(req, "products"), "id", l.path("id").asText());
            if (g == null) continue;
            ObjectNode copy = g.deepCopy();
            if (!l.path("listingPrice").asText().isEmpty()) copy.put("listingPrice", l.path("listingPrice").asText());
            out.add(copy);
        }
        return out;
    }

    private static ObjectNode dataResp(ServerRequest req, ArrayNode items) {
        ObjectNode out = req.state().mapper().createObjectNode();
        out.set("data", items);
        return out;
    }

    private static String startedAt(String millis) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(Long.parseLong(millis)));
        } catch (RuntimeException e) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        }
    }
}
