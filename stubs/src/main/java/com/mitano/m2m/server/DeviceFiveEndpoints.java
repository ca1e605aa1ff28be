// Replacement server (stands in for the app's backend, which cannot be had): part of stubs/, see stubs/README-server.md.
package com.mitano.m2m.server;

import static com.mitano.m2m.server.CardPayEndpoints.fail;
import static com.mitano.m2m.server.CardPayEndpoints.find;
import static com.mitano.m2m.server.CardPayEndpoints.ok;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Fifth-generation device endpoints: the 5th-generation devices (home data, Wi-Fi, usage and plans, SIMs, remote actions), the network
 * points around a location, and the medicine cabinet (binding, location, phone book, administrators, settings).
 * Seed data: "deviceFive" in seed.json.
 */
public final class DeviceFiveEndpoints implements Endpoints {

    static final String SECTION = "deviceFive";

    @Override
    public void register(Routes r) {
        // ---- 5th-gen device home (J37): the user's default device
        r.get("/v1/weixin/get_def_device_info", req -> {
            ObjectNode d = device(req, req.state().section(SECTION).path("defaultImei").asText());
            if (d == null) return CardPayEndpoints.raw(req).put("status", 0).put("msg", "暂无设备");
            ObjectNode out = d.get("home").deepCopy();
            out.put("status", 1).put("msg", "");
            return out;
        });
        r.post("/v1/weixin/device/wifi_edit", req -> {
            ObjectNode d = device(req, req.param("imei"));
            if (d == null) return fail(req, "设备不存在");
            ObjectNode dev = (ObjectNode) d.get("home").get("device");
            if (req.param("ssid") != null) dev.put("ssid", req.param("ssid"));
            if (req.param("wifiPassword") != null) dev.put("wifi_password", req.param("wifiPassword"));
            return ok(req, null);
        });
        r.post("/v1/weixin/device/wifi_update", req -> {
            ObjectNode d = device(req, req.param("imei"));
            if (d == null) return fail(req, "设备不存在");
            ObjectNode dev = (ObjectNode) d.get("home").get("device");
            if (req.param("ssid") != null) dev.put("ssid", req.param("ssid"));
            if (req.param("wifiPassword") != null) dev.put("wifi_password", req.param("wifiPassword"));
            return ok(req, null);
        });

        // ---- plans, orders (J38)
        r.get("/v1/weixin/device/usage", req -> {
            ObjectNode d = device(req, req.param("imei"));
            return d == null ? fail(req, "设备不存在") : ok(req, d.get("usage"));
        });
        r.get("/v1/weixin/v2_plans", req -> {
            ObjectNode d = device(req, req.param("imei"));
            return d == null ? fail(req, "设备不存在") : ok(req, d.get("planGroups"));
        });

        // ---- network, SIMs, remote control (J39): each command is recorded on the device
        r.get("/v1/weixin/sim_info", req -> {
            ObjectNode d = device(req, req.param("imei"));
            // recharge: the device has a plan (the home's flag), so its SIMs can be verified
            return d == null ? fail(req, "设备不存在") : ok(req, d.get("sims")).put("recharge", d.path("home").path("flag").asBoolean());
        });
        for (String action : new String[]{"operator_switch", "restart", "shut_down", "restore_factory"}) {
            r.post("/v1/weixin/device/" + action, req -> {
                ObjectNode d = device(req, req.param("imei"));
                if (d == null) return fail(req, "设备不存在");
                ObjectNode cmd = d.withArray("commands").addObject().put("action", action).put("at", CardPayEndpoints.now());
                if (req.param("opcode") != null) cmd.put("opcode", req.param("opcode"));
                return ok(req, null).put("msg", "指令已下发");
            });
        }

        // ---- network points around a location (J41)
        r.get("/v1/weixin/device/map", req -> ok(req, req.state().list(SECTION, "mapPoints")));

        // ---- medicine cabinet (J42), keyed by IMEI
        r.get("/v1/zhineng_watch/get_zhineng_card", req -> {
            ObjectNode m = medicine(req, req.param("imei"));
            if (m == null) return fail(req, "设备不存在，请核对IMEI");
            ObjectNode out = ok(req, m.get("card"));
            out.put("is_bind", !isBound(m, req.param("user_id")));
            return out;
        });
        r.get("/v1/zhineng_watch/get_zhineng_card_bind", req -> {
            ObjectNode m = medicine(req, req.param("imei"));
            if (m == null) return fail(req, "设备不存在");
            if (!isBound(m, req.param("user_id"))) {
                m.withArray("managers").addObject().put("id", req.state().nextId()).put("user_id", req.param("user_id"))
                        .put("is_guanli", 1).put("mobile", mobileOf(req, req.param("user_id"))).put("relation", req.param("relation"));
            }
            return ok(req, null);
        });
        r.get("/v1/zhineng_watch/zhineng_watch_location_info", req -> {
            ObjectNode m = medicine(req, req.param("imei"));
            return m == null ? fail(req, "设备不存在") : ok(req, m.get("location"));
        });
        r.get("/v1/zhineng_watch/zhineng_watch_get_commandlist", req -> {
            ObjectNode m = medicine(req, req.param("imei"));
            if (m == null) return fail(req, "设备不存在");
            ObjectNode out = m.get("commands").deepCopy();
            out.put("state", 1);
            return out;
        });
        r.post("/v1/zhineng_watch/zhineng_card_tongxunlu", req -> edit(req, (m, c) -> {
            ArrayNode list = (ArrayNode) req.state().mapper().readTree(req.param("phone_list"));
            ArrayNode book = ((ObjectNode) c.with("call_number_data")).putArray("data");
            for (JsonNode e : list) {
                // the app writes its contacts with Gson (name/number); the device list uses Name/Number
                book.addObject().put("Name", e.path("name").asText(e.path("Name").asText()))
                        .put("Number", e.path("number").asText(e.path("Number").asText()));
            }
        }));
        r.post("/v1/zhineng_watch/zhineng_card_bochu", req -> edit(req, (m, c) ->
                c.with("call_data").put("data", Long.parseLong(req.param("phone").isEmpty() ? "0" : req.param("phone")))));
        r.post("/v1/zhineng_watch/zhineng_card_set_sos", req -> edit(req, (m, c) -> {
            ArrayNode sos = c.with("sos_data").putArray("data");
            for (String k : new String[]{"phone1", "phone2", "phone3"}) sos.add(req.param(k) == null ? "" : req.param(k));
        }));
        r.post("/v1/zhineng_watch/zhineng_card_set_location", req -> edit(req, (m, c) ->
                c.with("gps_data").put("name", req.param("location_data"))));
        r.post("/v1/zhineng_watch/zhineng_card_device_update", req -> edit(req, (m, c) ->
                c.with("zhineng_data").put("nickname", req.param("nickname")).put("mobile", req.param("mobile"))));
        r.post("/v1/zhineng_watch/zhineng_card_chongqi", req -> edit(req, (m, c) ->
                m.withArray("otherCommands").add(req.param("chongqi_type"))));
        r.get("/v1/zhineng_watch/zhineng_watch_manager_user_list", req -> {
            ObjectNode m = medicine(req, req.param("imei"));
            if (m == null) return fail(req, "设备不存在");
            ObjectNode out = ok(req, null);
            out.set("rows", m.withArray("managers"));
            return out;
        });
        r.post("/v1/zhineng_watch/get_zhineng_card_update_manager", req -> {
            ObjectNode m = medicine(req, req.param("imei"));
            if (m == null) return fail(req, "设备不存在");
            ArrayNode managers = m.withArray("managers");
            ObjectNode who = find(managers, "id", req.param("id"));
            if (who == null) return fail(req, "该管理员不存在");
            if ("1".equals(req.param("is_del"))) CardPayEndpoints.remove(managers, "id", req.param("id"));
            else who.put("relation", req.param("relation"));
            return ok(req, null);
        });
        r.get("/v1/zhineng_watch/get_zhineng_card_bind_yaoqing", req -> {
            ObjectNode m = medicine(req, req.param("imei"));
            if (m == null) return fail(req, "设备不存在");
            String mobile = req.param("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) return fail(req, "手机号格式不正确");
            if (find(m.withArray("managers"), "mobile", mobile) != null) return fail(req, "该手机号已是管理员");
            m.withArray("managers").addObject().put("id", req.state().nextId()).put("is_guanli", 0)
                    .put("mobile", mobile).put("relation", req.param("relation"));
            return ok(req, null).put("msg", "邀请成功");
        });
        r.post("/v1/zhineng_watch/zhineng_card_unbind", req -> {
            ObjectNode m = medicine(req, req.param("imei"));
            if (m == null) return fail(req, "设备不存在");
            CardPayEndpoints.remove(m.withArray("managers"), "user_id", req.param("user_id"));
            return ok(req, null).put("msg", "解绑成功");
        });
    }

    private interface Edit {
        void apply(ObjectNode medicine, ObjectNode commands) throws Exception;
    }

    /** A settings change of a cabinet: applied to its command list (what the device reports back). */
    private static ObjectNode edit(ServerRequest req, Edit edit) throws Exception {
        ObjectNode m = medicine(req, req.param("imei"));
        if (m == null) return fail(req, "设备不存在");
        edit.apply(m, (ObjectNode) m.get("commands"));
        return ok(req, null);
    }

    private static ObjectNode device(ServerRequest req, String imei) {
        return find(req.state().list(SECTION, "devices"), "imei", imei);
    }

    private static ObjectNode medicine(ServerRequest req, String imei) {
        return find(req.state().list(SECTION, "medicine"), "imei", imei);
    }

    private static boolean isBound(ObjectNode medicine, String userId) {
        return userId != null && find(medicine.withArray("managers"), "user_id", userId) != null;
    }

    private static String mobileOf(ServerRequest req, String userId) {
        JsonNode users = req.state().section(CoreEndpoints.SECTION).path("users");
        for (JsonNode u : users) {
            if (u.path("id").asText().equals(userId)) return u.path("mobile").asText("");
        }
        return "";
    }
}
