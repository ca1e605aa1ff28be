// Replacement server (stands in for the app's backend, which cannot be had): part of stubs/, see stubs/README-server.md.
package com.mitano.m2m.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * Camera endpoints: the camera platform (products and set-up guidance, binding and token check, the user's cameras,
 * P2P info, settings and firmware, families and rooms, friends and sharing, cloud recordings and events, cloud
 * plans and orders, calls). Seed data: "monitor" in seed.json. A bound camera is also put in the home device list
 * ("home"."devices", platform 5), the way the home tab lists cameras. Cloud plan orders are created unpaid.
 */
public final class MonitorEndpoints implements Endpoints {

    static final String SECTION = "monitor";

    @Override
    public void register(Routes r) {
        // ---- products and set-up
        r.get("/product/product_list", req -> {
            ObjectNode data = req.state().mapper().createObjectNode();
            data.set("productList", list(req, "products"));
            return ok(req, data);
        });
        r.get("/product/product_guidance", req -> {
            JsonNode g = find(list(req, "guidance"), "productId", req.param("productId"));
            return g == null ? fail(req, 0, "产品不存在") : ok(req, g);
        });
        r.get("/product/get_product_detail", req -> {
            JsonNode p = find(list(req, "products"), "productId", req.param("productId"));
            return p == null ? fail(req, 0, "产品不存在") : ok(req, p);
        });
        r.post("/monitor_user/login", req -> ok(req, "monitor-" + req.param("userId")));
        r.get("/monitor_user/info", req -> {
            String userId = req.param("userId");
            ObjectNode info = req.state().mapper().createObjectNode();
            info.put("userId", userId).put("nickname", "用户" + userId);
            info.putObject("tokenData").put("Token", "monitor-" + userId).put("ExpireAt", 4102444800L);
            return ok(req, info);
        });
        // binding: the app (or the camera over BLE) gets a token for the device; the device becomes the user's
        r.post("/device/bind", req -> {
            String deviceName = req.param("deviceName");
            String userId = req.param("userId");
            if (empty(deviceName) || empty(userId)) return fail(req, 0, "设备或用户为空");
            ObjectNode cam = camera(req, deviceName);
            if (cam != null && !userId.equals(cam.path("userId").asText())) return fail(req, 0, "设备已被其他用户绑定");
            if (cam == null) {
                cam = req.state().mapper().createObjectNode();   // filled before it is listed: tests read the state meanwhile
                cam.put("deviceName", deviceName).put("productId", productOf(req, deviceName)).put("userId", userId)
                        .put("monitorNickname", "我的设备").put("isCsActive", 0).put("isOnline", 1)
                        .put("secretId", "sid-" + deviceName).put("secretKey", "skey-" + deviceName)
                        .put("p2pInfo", "xp2p-" + deviceName).put("ipcVersion", "1.0.0");
                list(req, "cameras").add(cam);
                homeDevice(req, cam);
            }
            String token = "bind-" + deviceName + "-" + req.state().nextId();
            cam.put("bindToken", token);
            return ok(req, token);
        });
        r.post("/device/token_verify", req -> {
            String token = req.param("token");
            for (JsonNode c : list(req, "cameras")) {
                if (!empty(token) && token.equals(c.path("bindToken").asText())) return ok(req, c.path("deviceName").asText());
            }
            return fail(req, 0, "设备未绑定");
        });
        r.post("/user_devices/setMonitorNickname", req -> {
            ObjectNode cam = camera(req, req.param("deviceName"));
            if (cam == null) return fail(req, 0, "设备不存在");
            cam.put("monitorNickname", req.param("nickname"));
            homeDevice(req, cam);
            return ok(req, null);
        });

        // ---- one camera: P2P link, settings, firmware, calls
        r.get("/device/device_p2p_info", req -> {
            ObjectNode cam = camera(req, req.param("deviceName"));
            if (cam == null) return fail(req, 0, "设备不存在");
            ObjectNode info = req.state().mapper().createObjectNode();
            for (String k : new String[]{"deviceName", "monitorNickname", "secretId", "secretKey", "p2pInfo", "productId"}) {
                info.put(k, cam.path(k).asText());
            }
            info.put("id", "").put("url", "").put("deviceType", "").put("isCsActive", cam.path("isCsActive").asInt())
                    .put("isOnline", cam.path("isOnline").asInt());
            return ok(req, info);
        });
        r.get("/device/get_device_settings", req -> {
            ObjectNode cam = camera(req, req.param("deviceName"));
            if (cam == null) return fail(req, 0, "设备不存在");
            ArrayNode groups = list(req, "settings").deepCopy();
            for (JsonNode g : groups) {
                for (JsonNode item : g.path("settings")) {
                    JsonNode v = cam.path("model").path(item.path("modelName").asText());
                    if (!v.isMissingNode()) ((ObjectNode) item).put("value", v.asText());
                }
            }
            return ok(req, groups);
        });
        r.get("/device/get_device_physical_model_data", req -> {
            ObjectNode cam = camera(req, req.param("deviceName"));
            if (cam == null) return fail(req, 0, "设备不存在");
            ObjectNode model = req.state().mapper().createObjectNode();
            for (Iterator<String> it = cam.path("model").fieldNames(); it.hasNext(); ) {
                String k = it.next();
                model.putObject(k).put("Value", cam.path("model").path(k).asInt()).put("LastUpdate", System.currentTimeMillis() / 1000);
            }
            model.putObject("IpcVersion").put("Value", cam.path("ipcVersion").asText()).put("LastUpdate", 0);
            return ok(req, model);
        });
        r.post("/device/set_device", req -> {
            ObjectNode cam = camera(req, req.param("deviceName"));
            String setType = req.param("setType");
            // BEHAVIOR: an action for the camera (reboot, Wi-Fi switch, ...); the last one is kept
            if (cam != null && "BEHAVIOR".equals(req.param("controlType")) && !empty(req.param("actionId"))) {
                cam.putObject("lastAction").put("actionId", req.param("actionId")).put("actValue", req.param("actValue"));
                return ok(req, null).put("msg", "操作成功");
            }
            if (cam == null || empty(setType)) return fail(req, 0, "设置失败");
            ObjectNode model = cam.has("model") ? (ObjectNode) cam.get("model") : cam.putObject("model");
            model.put(setType, req.param("value"));
            return ok(req, null).put("msg", "设置成功");
        });
        r.get("/device/is_need_update", req -> ok(req, false));
        r.get("/monitor_firmware/check_firmware_update", req -> {
            ObjectNode cam = camera(req, req.param("deviceName"));
            ObjectNode v = req.state().mapper().createObjectNode();
            v.put("version", cam == null ? "" : cam.path("ipcVersion").asText()).put("updateable", 0);
            return ok(req, v);
        });
        r.post("/monitor_firmware/firmware_update", req -> ok(req, null));
        // calls the app starts ("calls"): a hang-up closes the user's open call of the camera, else (the camera
        // called) it is kept as a hang-up alone
        r.post("/device/call", req -> {
            if (camera(req, req.param("deviceName")) == null) return fail(req, 0, "设备不存在");
            newCall(req).put("callAt", now());
            return ok(req, null);
        });
        r.post("/device/hangup", req -> {
            if (camera(req, req.param("deviceName")) == null) return fail(req, 0, "设备不存在");
            ObjectNode call = null;
            for (JsonNode c : filter(list(req, "calls"), "deviceName", req.param("deviceName"))) {
                if (!c.has("hangupAt") && c.path("userId").asText().equals(String.valueOf(req.param("userId")))) call = (ObjectNode) c;
            }
            (call == null ? newCall(req) : call).put("hangupAt", now());
            return ok(req, null);
        });

        // ---- families and rooms
        r.get("/monitor_family/family_list", req -> ok(req, filter(list(req, "families"), "userId", req.param("userId"))));
        r.post("/monitor_family/create_family", req -> {
            ObjectNode f = list(req, "families").addObject();
            f.put("id", (int) req.state().nextId()).put("userId", req.param("userId")).put("familyName", req.param("familyName"))
                    .put("address", req.param("address") == null ? "" : req.param("address")).put("createAt", now());
            return ok(req, null);
        });
        r.get("/monitor_room/room_list", req -> ok(req, filter(list(req, "rooms"), "familyId", req.param("familyId"))));
        r.post("/monitor_room/create_room", req -> {
            ObjectNode room = list(req, "rooms").addObject();
            room.put("id", (int) req.state().nextId()).put("familyId", req.param("familyId")).put("roomName", req.param("roomName"));
            return ok(req, null);
        });

        // ---- friends and sharing; a friend's "isShared" is per camera
        r.get("/monitor_user/friend_list", req -> {
            String deviceName = req.param("deviceName");
            ArrayNode out = req.state().mapper().createArrayNode();
            for (JsonNode f : filter(list(req, "friends"), "userId", req.param("userId"))) {
                ObjectNode o = out.addObject();
                o.put("id", f.path("id").asLong()).put("nickname", f.path("nickname").asText()).put("mobile", f.path("mobile").asText())
                        .put("avatar", f.path("avatar").asText()).put("isShared", contains(f.path("sharedDevices"), deviceName));
            }
            return ok(req, out);
        });
        r.post("/monitor_user/add_friend", req -> {
            String userId = req.param("userId");
            String mobile = req.param("mobile");
            if (empty(mobile) || !mobile.matches("1\\d{10}")) return fail(req, 0, "手机号格式不正确");
            for (JsonNode f : filter(list(req, "friends"), "userId", userId)) {
                if (mobile.equals(f.path("mobile").asText())) return fail(req, 0, "该好友已添加");
            }
            ObjectNode f = req.state().mapper().createObjectNode();
            f.put("id", req.state().nextId()).put("userId", userId).put("mobile", mobile)
                    .put("nickname", req.param("nickname")).put("avatar", "").putArray("sharedDevices");
            list(req, "friends").add(f);
            return ok(req, null);
        });
        r.post("/monitor_user/edit_friend_nickname", req -> {
            ObjectNode f = friend(req);
            if (f == null) return fail(req, 0, "好友不存在");
            f.put("nickname", req.param("nickname"));
            return ok(req, null);
        });
        r.post("/monitor_user/delete_friend", req -> {
            ObjectNode f = friend(req);
            if (f == null) return fail(req, 0, "好友不存在");
            remove(list(req, "friends"), f);
            return ok(req, null);
        });
        r.post("/monitor_user/share_device", req -> {
            ObjectNode f = friend(req);
            String deviceName = req.param("deviceName");
            if (f == null || camera(req, deviceName) == null) return fail(req, 0, "分享失败");
            ArrayNode shared = f.has("sharedDevices") ? (ArrayNode) f.get("sharedDevices") : f.putArray("sharedDevices");
            if (!contains(shared, deviceName)) shared.add(deviceName);
            return ok(req, null);
        });
        r.post("/monitor_user/cancel_share_device", req -> {
            ObjectNode f = friend(req);
            if (f == null) return fail(req, 0, "取消失败");
            ArrayNode shared = f.has("sharedDevices") ? (ArrayNode) f.get("sharedDevices") : f.putArray("sharedDevices");
            for (Iterator<JsonNode> it = shared.iterator(); it.hasNext(); ) {
                if (it.next().asText().equals(req.param("deviceName"))) it.remove();
            }
            return ok(req, null);
        });

        // ---- cloud recordings ("records": deviceName -> days ago -> [[start, end] seconds after midnight]) and events
        r.get("/monitor_cs/get_device_cloud_record_date", req -> {
            ArrayNode days = req.state().mapper().createArrayNode();
            for (Iterator<String> it = records(req, req.param("deviceName")).fieldNames(); it.hasNext(); ) days.add(it.next());
            return ok(req, days);
        });
        r.get("/monitor_cs/get_device_cloud_record", req -> {
            ObjectNode data = req.state().mapper().createObjectNode();
            ArrayNode times = data.putArray("timeList");
            for (JsonNode span : records(req, req.param("deviceName")).path(req.param("date") == null ? "" : req.param("date"))) {
                times.addObject().put("startTime", span.path(0).asLong()).put("endTime", span.path(1).asLong());
            }
            data.put("skipSign", false).put("videoURL", videoUrl(req.param("deviceName")));
            return ok(req, data);
        });
        r.post("/monitor_cs/get_device_cloud_video_url", req -> ok(req, req.param("requestUri")));
        r.post("/monitor_cs/get_device_cloud_event_list", req -> {
            String deviceName = req.param("deviceName");
            String day = req.param("startAt") == null ? "" : req.param("startAt").split(" ")[0];
            ObjectNode data = req.state().mapper().createObjectNode();
            ArrayNode events = data.putArray("list");
            for (JsonNode span : records(req, deviceName).path(day)) {
                events.addObject().put("startTime", span.path(0).asLong()).put("endTime", span.path(1).asLong())
                        .put("eventId", "移动侦测").put("thumbnail", "thumb-" + span.path(0).asLong()).put("thumbnailUrl", "");
            }
            data.put("context", "").put("listOver", true).put("total", events.size()).put("vedioURL", videoUrl(deviceName));
            JsonNode active = firstPlan(req, deviceName, "active");
            if (active != null) data.set("activeStorage", active);
            return ok(req, data);
        });
        r.get("/monitor_cs/get_device_cloud_event_image", req -> ok(req, ""));

        // ---- cloud plans and orders (orders stay unpaid: payment is the pay SDKs' part)
        r.get("/monitor_cs/cs_list", req -> ok(req, list(req, "plans")));
        r.get("/monitor_cs/get_device_storage_detail", req -> ok(req, firstPlan(req, req.param("deviceName"), "active")));
        r.get("/monitor_cs/get_device_notactive_storage", req -> ok(req, plans(req, req.param("deviceName"), "waiting")));
        r.get("/monitor_cs/get_device_expired_storage", req -> ok(req, plans(req, req.param("deviceName"), "expired")));
        r.post("/monitor_order/create_order", req -> {
            String userId = req.param("userId");
            String deviceName = req.param("deviceName");
            JsonNode item = planItem(req, req.param("storageId"));
            if (empty(userId) || camera(req, deviceName) == null || item == null) return fail(req, 0, "下单失败");
            long id = req.state().nextId();
            String orderNo = "CS" + id;
            ObjectNode o = req.state().mapper().createObjectNode();
            o.put("id", (int) id).put("paymentOrder", orderNo).put("monitorOrder", orderNo).put("userId", userId)
                    .put("createAt", now()).put("expireAt", "").put("payType", req.param("payType")).put("status", 0)
                    .put("statusString", "待支付").put("amount", item.path("price").asDouble())
                    .put("packageId", item.path("id").asInt()).put("snNo", deviceName)
                    .put("storageName", item.path("desc").asText()).put("productImg", "")
                    .put("storageType", item.path("storageType").asInt()).put("paymentSuccessTime", "");
            list(req, "orders").add(o);
            ObjectNode pay = req.state().mapper().createObjectNode();
            if ("ALIPAY_CZ".equals(req.param("payType"))) {
                pay.put("sdk", "order_no=" + orderNo);
            } else {
                pay.put("appid", "").put("partnerid", "").put("prepayid", "prepay-" + orderNo).put("noncestr", orderNo)
                        .put("timestamp", (int) (System.currentTimeMillis() / 1000)).put("sign", "").put("amount", item.path("price").asDouble())
                        .put("payment_order", orderNo).put("prepay_id", "prepay-" + orderNo);
            }
            return ok(req, pay);
        });
        r.get("/monitor_order/order_list", req -> ok(req, filter(list(req, "orders"), "userId", req.param("userId"))));
        r.get("/monitor_order/order_detail", req -> {
            JsonNode o = find(list(req, "orders"), "id", req.param("orderId"));
            return o == null ? fail(req, 0, "订单不存在") : ok(req, o);
        });
    }

    // ---- data helpers

    static ArrayNode list(ServerRequest req, String key) {
        return req.state().list(SECTION, key);
    }

    /** A new row of "calls": the camera and the user of the request. */
    private static ObjectNode newCall(ServerRequest req) {
        return list(req, "calls").addObject().put("id", req.state().nextId()).put("deviceName", req.param("deviceName"))
                .put("userId", req.param("userId"));
    }

    static ObjectNode camera(ServerRequest req, String deviceName) {
        JsonNode c = find(list(req, "cameras"), "deviceName", deviceName);
        return c instanceof ObjectNode ? (ObjectNode) c : null;
    }

    /** The product a device name belongs to: a name "SIMCAM01_xxx"/"simcam_xxx" style prefix, else the 4G camera. */
    private static String productOf(ServerRequest req, String deviceName) {
        for (JsonNode p : list(req, "products")) {
            String prefix = p.path("deviceNamePrefix").asText();
            if (!prefix.isEmpty() && deviceName.startsWith(prefix)) return p.path("productId").asText();
        }
        return list(req, "products").path(0).path("productId").asText();
    }

    /** The camera in the home list ("home"."devices": platform 5, the device name as number). */
    private static void homeDevice(ServerRequest req, ObjectNode cam) {
        ArrayNode devices = req.state().list(HomeEndpoints.SECTION, "devices");
        String name = cam.path("deviceName").asText();
        ObjectNode dev = null;
        for (JsonNode d : devices) {
            if (d.path("platform").asInt() == 5 && name.equals(d.path("deviceNumber").asText())) dev = (ObjectNode) d;
        }
        if (dev == null) {
            dev = devices.addObject();
            dev.put("id", req.state().nextId()).put("userId", cam.path("userId").asText()).put("deviceNumber", name)
                    .put("deviceType", "").put("imageUrl", "").put("platform", 5).put("isOnline", true);
        }
        dev.put("monitorNickname", cam.path("monitorNickname").asText());
    }

    private static ObjectNode friend(ServerRequest req) {
        String id = req.param("friendId") != null ? req.param("friendId") : req.param("id");
        JsonNode f = find(list(req, "friends"), "id", id);
        return f instanceof ObjectNode ? (ObjectNode) f : null;
    }

    /** A camera's recordings by day ("yyyy-MM-dd" -> [[start, end] epoch seconds]); the seed keeps them as days before
     *  today ("0" today, "1" yesterday) and seconds after that day's midnight, so a camera with cloud storage has recent records. */
    private static JsonNode records(ServerRequest req, String deviceName) {
        ObjectNode days = req.state().mapper().createObjectNode();
        JsonNode seed = req.state().section(SECTION).path("records").path(deviceName == null ? "" : deviceName);
        for (Iterator<String> it = seed.fieldNames(); it.hasNext(); ) {
            String ago = it.next();
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.add(java.util.Calendar.DAY_OF_MONTH, -Integer.parseInt(ago));
            day.set(java.util.Calendar.HOUR_OF_DAY, 0);
            day.set(java.util.Calendar.MINUTE, 0);
            day.set(java.util.Calendar.SECOND, 0);
            long midnight = day.getTimeInMillis() / 1000;
            ArrayNode spans = days.putArray(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime()));
            for (JsonNode span : seed.path(ago)) spans.addArray().add(midnight + span.path(0).asLong()).add(midnight + span.path(1).asLong());
        }
        return days;
    }

    private static String videoUrl(String deviceName) {
        return "https://cloud-storage.example/record/" + deviceName + ".m3u8";
    }

    /** A camera's plans of one kind ("active", "waiting", "expired") in the shape CloudPlans. */
    private static ObjectNode plans(ServerRequest req, String deviceName, String kind) {
        ObjectNode out = req.state().mapper().createObjectNode();
        ArrayNode l = out.putArray("list");
        for (JsonNode p : list(req, "devicePlans")) {
            if (p.path("deviceName").asText().equals(deviceName) && kind.equals(p.path("kind").asText())) l.add(p);
        }
        out.put("count", l.size());
        return out;
    }

    private static JsonNode firstPlan(ServerRequest req, String deviceName, String kind) {
        JsonNode l = plans(req, deviceName, kind).path("list");
        return l.size() == 0 ? null : l.get(0);
    }

    private static JsonNode planItem(ServerRequest req, String id) {
        for (JsonNode group : list(req, "plans")) {
            for (JsonNode item : group.path("data")) {
                if (item.path("id").asText().equals(id)) return item;
            }
        }
        return null;
    }

    static JsonNode find(ArrayNode arr, String field, String value) {
        if (value == null) return null;
        for (JsonNode n : arr) if (value.equals(n.path(field).asText())) return n;
        return null;
    }

    static ArrayNode filter(ArrayNode arr, String field, String value) {
        ArrayNode out = arr.arrayNode();
        if (value == null) return out;
        for (JsonNode n : arr) if (value.equals(n.path(field).asText())) out.add(n);
        return out;
    }

    private static boolean contains(JsonNode arr, String value) {
        for (JsonNode n : arr) if (n.asText().equals(value)) return true;
        return false;
    }

    private static void remove(ArrayNode arr, JsonNode item) {
        for (Iterator<JsonNode> it = arr.iterator(); it.hasNext(); ) if (it.next() == item) it.remove();
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty() || "null".equals(s);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** HttpResult: code 1 and success true. */
    static ObjectNode ok(ServerRequest req, Object data) {
        ObjectNode out = req.state().mapper().createObjectNode();
        out.put("code", 1).put("msg", "ok").put("success", true);
        out.set("data", data == null ? null : req.state().tree(data));
        return out;
    }

    static ObjectNode fail(ServerRequest req, int code, String msg) {
        ObjectNode out = req.state().mapper().createObjectNode();
        out.put("code", code).put("msg", msg).put("success", false);
        return out;
    }
}
