// Replacement server (stands in for the app's backend, which cannot be had): part of stubs/, see stubs/README-server.md.
package com.mitano.m2m.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * Home endpoints: the home tab's devices and card records, the card/device look-up, messages, guidance,
 * customer service, new-user gifts, profile editing and the chat (with the outside model service's stand-in).
 * Seed data: "home" in seed.json.
 */
public final class HomeEndpoints implements Endpoints {

    static final String SECTION = "home";

    @Override
    public void register(Routes r) {
        // ---- home tab: bound devices, IoT card records, device types, weather
        r.post("/user_devices/devicesList", req -> ok(req, byUser(req, "devices", "userId", req.param("userId"))));
        r.post("/user_devices/getDeviceRate", req -> ok(req, byUser(req, "devices", "userId", req.param("userId"))));
        r.post("/user_devices/get_iccid_record", req -> ok(req, byUser(req, "iccidRecords", "uid", req.param("uid"))));
        r.post("/user_devices/getIccidRecordRate", req -> ok(req, byUser(req, "iccidRecords", "uid", req.param("uid"))));
        r.post("/user_devices/getUploadDeviceType", req -> ok(req, list(req, "deviceTypes")));
        r.post("/user_devices/getWeather", req -> ok(req, req.state().section(SECTION).get("weather")));
        r.post("/user_devices/upload_iccid_record", req -> {
            String uid = req.param("uid");
            String iccid = unquote(req.param("iccid"));
            ArrayNode records = list(req, "iccidRecords");
            if (find(records, "uid", uid, "iccid", iccid) == null) {
                ObjectNode rec = records.addObject();
                rec.put("id", req.state().nextId()).put("uid", uid).put("iccid", iccid)
                        .put("rateStatus", 0).put("expirationStatus", 0);
            }
            return ok(req, null);
        });
        r.post("/user_devices/del_iccid_record", req -> {
            remove(list(req, "iccidRecords"), "id", req.param("id"));
            return ok(req, null);
        });
        r.post("/user_devices/uploadDevices", req -> {
            JsonNode body = req.json();
            ArrayNode devices = list(req, "devices");
            for (JsonNode d : body != null && body.isArray() ? body : req.state().mapper().createArrayNode()) {
                String userId = d.path("userId").asText();
                String number = unquote(d.path("deviceNumber").asText());
                if (find(devices, "userId", userId, "deviceNumber", number) != null) continue;
                ObjectNode dev = devices.addObject();
                dev.put("id", req.state().nextId()).put("userId", userId).put("deviceNumber", number)
                        .put("platform", d.path("platform").asInt(1))
                        .put("deviceType", unquote(d.path("deviceType").asText("")))
                        .put("isOnline", true);
            }
            return ok(req, null);
        });
        r.post("/user_devices/deleteDevice", req -> {
            ArrayNode devices = list(req, "devices");
            String number = unquote(req.param("deviceNumber"));
            for (Iterator<JsonNode> it = devices.iterator(); it.hasNext(); ) {
                JsonNode d = it.next();
                boolean sameId = req.param("id") != null && req.param("id").equals(d.path("id").asText());
                boolean sameNumber = number != null && number.equals(d.path("deviceNumber").asText())
                        && (req.param("userId") == null || req.param("userId").equals(d.path("userId").asText()));
                if (sameId || sameNumber) it.remove();
            }
            return ok(req, null);
        });
        r.post("/device/device_unbind", req -> {
            ArrayNode devices = list(req, "devices");
            for (Iterator<JsonNode> it = devices.iterator(); it.hasNext(); ) {
                JsonNode d = it.next();
                if (d.path("platform").asInt() == 5 && d.path("deviceNumber").asText().equals(req.param("deviceName"))) it.remove();
            }
            return ok(req, null);
        });

        // ---- look-up: what a number is, card check, device by IMEI, 5th-gen bind, new-card activity
        r.get("/v1/app/cards/get_iccids", req -> {
            String number = req.param("iccid");
            JsonNode card = findCard(req, number);
            if (card != null) {
                ObjectNode data = req.state().mapper().createObjectNode();
                data.put("iccid", card.path("iccid").asText()).putNull("imei").put("is_five_iot", 0);
                data.put("virtual_number", card.path("virtual_number").asText(""));
                return ok(req, data);
            }
            JsonNode device = find(list(req, "imeiDevices"), "imei", number);
            if (device != null) {
                ObjectNode data = req.state().mapper().createObjectNode();
                data.put("iccid", device.path("card").path("iccid").asText()).put("imei", number).put("is_five_iot", 0);
                return ok(req, data);
            }
            if (find(list(req, "fiveDevices"), "imei", number) != null) {
                ObjectNode data = req.state().mapper().createObjectNode();
                data.putNull("iccid").put("imei", number).put("is_five_iot", 1);
                return ok(req, data);
            }
            return fail(req, 0, "未查询到该号码的信息，请核对后再试");
        });
        r.post("/v1/app/new_auth/check_auth_", req -> {
            JsonNode card = findCard(req, req.param("iccid"));
            if (card == null) return fail(req, 0, "未查询到该卡信息，请核对后再试");
            return ok(req, card);
        });
        r.get("/v1/weixin/get_res_by_imei", req -> {
            JsonNode device = find(list(req, "imeiDevices"), "imei", req.param("imei"));
            if (device != null) return device;
            ObjectNode out = req.state().mapper().createObjectNode();
            out.put("status", 0).put("msg", "未查询到该设备信息，请核对后再试");
            return out;
        });
        r.get("/v1/weixin/deviceBind", req -> {
            JsonNode device = find(list(req, "fiveDevices"), "imei", req.param("imei"));
            ObjectNode out = req.state().mapper().createObjectNode();
            if (device == null) {
                out.put("status", 0).put("msg", "");
            } else {
                out.put("status", 1).put("msg", "").put("platform", device.path("platform").asInt(2))
                        .put("base_model", device.path("base_model").asText(""));
            }
            return out;
        });
        r.get("/v1/weixin/have_new_act_qualifications", req -> {
            ObjectNode data = req.state().mapper().createObjectNode();
            data.put("need_guidance", 0).put("five_new_coupon", 0);
            ObjectNode out = ok(req, data);
            out.put("status", 0);
            return out;
        });
        r.post("/v1/app/users/have_new_card_act_qualification", req -> fail(req, 0, ""));
        r.post("/v1/app/users/new_cards_act_new_coupon_create", req -> fail(req, 0, "活动已结束"));
        r.post("/v1/app/cards/not_in_prompt", req -> {
            for (JsonNode c : list(req, "cards")) {
                if (c.path("iccid").asText().equals(req.param("iccid"))) ((ObjectNode) c).put("is_popup", 0);
            }
            return ok(req, null);
        });

        // ---- messages
        r.get("/v1/app/user_msg/list", req -> ok(req, byUser(req, "messages", "user_id", req.param("user_id"))));
        r.post("/v1/app/user_msg/save", req -> {
            for (JsonNode m : list(req, "messages")) {
                if (m.path("user_id").asText().equals(req.param("user_id"))) ((ObjectNode) m).put("msg_status", 0);
            }
            return ok(req, null);
        });

        // ---- guidance, customer service
        r.get("/guidance/get/guidance", req -> ok(req, rows(req, "guidance")));
        r.get("/csc/front_csc_conf", req -> ok(req, rows(req, "customerService")));

        // ---- new-user gifts
        r.get("/v1/app/user/member_gift_list", req -> {
            ArrayNode out = req.state().mapper().createArrayNode();
            for (JsonNode g : list(req, "gifts")) {
                if (g.path("user_id").asText().equals(req.param("user_id"))
                        && (req.param("type") == null || g.path("type").asText().equals(req.param("type")))) out.add(g);
            }
            return ok(req, out);
        });

        // ---- settings and profile
        r.post("/v2/user/edit-info", req -> {
            ObjectNode user = CoreEndpoints.findUser(req.state(), "id", req.param("userCenterId"));
            if (user == null) return fail(req, 0, "用户不存在");
            user.put("nickname", req.param("nickname"));
            if (req.param("avatar") != null) user.put("avatar", req.param("avatar"));
            ObjectNode out = ok(req, null);
            out.put("status", 200).put("error", 0);
            return out;
        });
        // the new avatar (a data: URL of the picked picture) is kept; its address goes into the profile
        r.post("/v2/upload/img", req -> {
            ObjectNode user = CoreEndpoints.userOf(req);
            String file = req.param("file");
            if (user == null || file == null || !file.startsWith("data:image/")) return fail(req, 0, "图片上传失败");
            ArrayNode uploads = list(req, "avatarUploads");
            String url = "http://img.example/avatar/" + user.path("id").asText() + "-" + (uploads.size() + 1) + ".png";
            uploads.addObject().put("user_id", user.path("id").asText()).put("url", url).put("file", file);
            ObjectNode out = ok(req, req.state().mapper().getNodeFactory().textNode(url));
            out.put("status", 200).put("error", 0);
            return out;
        });
        // the user's payment records, a page at a time
        r.get("/v2/user/bill", req -> {
            ObjectNode user = CoreEndpoints.userOf(req);
            if (user == null) return fail(req, 0, "请重新登录");
            ArrayNode mine = byUser(req, "bills", "user_id", user.path("id").asText());
            int page = Math.max(1, Integer.parseInt(req.param("page") == null ? "1" : req.param("page")));
            int size = Math.max(1, Integer.parseInt(req.param("page_size") == null ? "10" : req.param("page_size")));
            ObjectNode data = req.state().mapper().createObjectNode();
            ArrayNode rows = data.putArray("list");
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) rows.add(mine.get(i));
            ObjectNode out = ok(req, data);
            out.put("error", 0);
            return out;
        });
        // signing out drops the user's camera push alias
        r.get("/device/clean_urora", req -> {
            list(req, "pushAliasCleared").add(String.valueOf(req.param("userId")));
            return ok(req, null);
        });

        // ---- chat: the key of the outside model service, message review and upload, and the service's stand-in
        r.get("/v2/user/api-key", req -> ok(req, req.state().section(SECTION).get("chatKey")));
        r.post("/v1/deepseek/msg_review", req -> {
            String msg = req.param("msg");
            boolean clean = true;
            for (JsonNode w : list(req, "sensitiveWords")) {
                if (msg != null && msg.contains(w.asText())) clean = false;
            }
            ObjectNode out = ok(req, null);
            out.put("data", clean);
            return out;
        });
        r.post("/v1/deepseek/msg_upload", req -> {
            ObjectNode u = list(req, "chatUploads").addObject();
            u.put("user_id", req.param("user_id")).put("quest", req.param("quest")).put("response", req.param("response"));
            return ok(req, null);
        });
        r.post("/api/v3/chat/completions", req -> chatStream(req));
    }

    /**
     * Stand-in for the outside model service: checks the Bearer key against "chatKey" and streams, as the
     * service's event lines, a short thought and an answer built from the last question of the request.
     */
    private static Object chatStream(ServerRequest req) {
        JsonNode key = req.state().section(SECTION).path("chatKey");
        String auth = req.header("Authorization");
        if (auth == null || !auth.equals("Bearer " + key.path("api_key").asText())) {
            return ServerResponse.status(401, "unauthorized");
        }
        // Only the content of the last message is used, whatever its role, and fields such as the
        // model and the stream flag are ignored; a real chat completions service builds a
        // generated reply from the whole conversation, while this stub always returns a fixed
        // sentence that wraps the question.
        String question = "";
        JsonNode body = req.json();
        if (body != null) {
            for (JsonNode m : body.path("messages")) question = m.path("content").asText(question);
        }
        StringBuilder out = new StringBuilder();
        chunk(req, out, "", "想一想“" + question + "”");
        String answer = "关于“" + question + "”：这是本地服务的回答。";
        for (int i = 0; i < answer.length(); i += 8) {
            chunk(req, out, answer.substring(i, Math.min(answer.length(), i + 8)), "");
        }
        out.append("data: [DONE]\n\n");
        // The reply is always a complete event stream, sent in one body, even when the request
        // does not ask for streaming; a real chat completions service answers a non-streaming
        // request with a single JSON object.
        return new ServerResponse(200, "text/event-stream; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void chunk(ServerRequest req, StringBuilder out, String content, String reasoning) {
        ObjectNode event = req.state().mapper().createObjectNode();
        ObjectNode delta = event.putArray("choices").addObject().putObject("delta");
        delta.put("role", "assistant").put("content", content).put("reasoning_content", reasoning);
        out.append("data: ").append(event).append("\n\n");
    }

    private static JsonNode findCard(ServerRequest req, String number) {
        if (number == null || number.isEmpty()) return null;
        for (JsonNode c : list(req, "cards")) {
            if (number.equals(c.path("iccid").asText()) || number.equals(c.path("virtual_number").asText(null))) return c;
        }
        return null;
    }

    private static ArrayNode byUser(ServerRequest req, String key, String field, String userId) {
        ArrayNode out = req.state().mapper().createArrayNode();
        for (JsonNode n : list(req, key)) {
            if (n.path(field).asText().equals(userId)) out.add(n);
        }
        return out;
    }

    private static ObjectNode rows(ServerRequest req, String key) {
        ObjectNode data = req.state().mapper().createObjectNode();
        data.set("rows", list(req, key));
        return data;
    }

    private static ArrayNode list(ServerRequest req, String key) {
        return req.state().list(SECTION, key);
    }

    private static JsonNode find(ArrayNode list, String field, String value) {
        for (JsonNode n : list) {
            if (value != null && value.equals(n.path(field).asText(null))) return n;
        }
        return null;
    }

    private static JsonNode find(ArrayNode list, String f1, String v1, String f2, String v2) {
        for (JsonNode n : list) {
            if (n.path(f1).asText().equals(v1) && n.path(f2).asText().equals(v2)) return n;
        }
        return null;
    }

    private static void remove(ArrayNode list, String field, String value) {
        for (Iterator<JsonNode> it = list.iterator(); it.hasNext(); ) {
            if (value != null && value.equals(it.next().path(field).asText(null))) it.remove();
        }
    }

    /** The app sends some numbers JSON-encoded a second time ("\"8986...\""): the number itself. */
    private static String unquote(String s) {
        if (s != null && s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) return s.substring(1, s.length() - 1);
        return s;
    }

    private static ObjectNode ok(ServerRequest req, JsonNode data) {
        ObjectNode out = req.state().mapper().createObjectNode();
        out.put("code", 1).put("state", 1).put("success", true).put("msg", "");
        if (data != null) out.set("data", data);
        else out.putNull("data");
        return out;
    }

    private static ObjectNode fail(ServerRequest req, int state, String msg) {
        ObjectNode out = req.state().mapper().createObjectNode();
        out.put("code", 0).put("state", state).put("success", false).put("msg", msg).putNull("data");
        return out;
    }
}
