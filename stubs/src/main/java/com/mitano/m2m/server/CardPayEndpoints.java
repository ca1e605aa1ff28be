// Replacement server (stands in for the app's backend, which cannot be had): part of stubs/, see stubs/README-server.md.
package com.mitano.m2m.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

/**
 * Card and payment endpoints: IoT cards (usage, plans, white list, invoice, coupons), the card-pool routers (MiFi, Yuntu, XinXun),
 * the speed test, and every payment order (card plans, 5th-gen plans, membership, video episodes). Orders are created
 * here and stay unpaid: no payment channel ever confirms them. Seed data: "cards" in seed.json.
 */
public final class CardPayEndpoints implements Endpoints {

    static final String SECTION = "cards";

    @Override
    public void register(Routes r) {
        // ---- card detail (J24/J25): usage, plans, orders; the experience-plan offer
        r.get("/v1/app/cards/telcom/usage", req -> {
            JsonNode card = card(req, req.param("iccid"));
            if (card == null) return fail(req, "未查询到该卡信息");
            return ok(req, card.get("usage"));
        });
        // the real-name buttons ask for the card's operator (any part's card: its "operator", or a device SIM's "tag")
        r.get("/v1/app/cards/operator", req -> {
            String iccid = req.param("iccid");
            for (JsonNode n : req.state().root().findParents("iccid")) {
                if (n.path("iccid").asText().equals(iccid) && (n.has("operator") || n.has("tag"))) {
                    return ok(req, req.state().mapper().createObjectNode().put("operator", n.path(n.has("operator") ? "operator" : "tag").asInt()));
                }
            }
            return fail(req, "未查询到该卡信息");
        });
        r.get("/v1/app/equipment/qiye_search_card_experience_order", req -> ok(req, bool(req, false)));
        r.post("/v1/app/equipment/qiye_card_experience_order_arrival", req -> {
            ObjectNode out = ok(req, bool(req, false));
            return out.put("msg", "暂无可领取的体验套餐");
        });

        // ---- white list (J26): keyed by the number the screen sends as "iccid"
        r.get("/cards/get_yd_wt_list", req -> {
            ObjectNode data = req.state().mapper().createObjectNode();
            data.put("msisdn", req.param("iccid"));
            data.putObject("whiteList").set("userWhiteInfo", whiteList(req, req.param("iccid")).deepCopy());
            return ok(req, data).put("code", 0);
        });
        r.get("/cards/add_yd_wt_list", req -> {
            ArrayNode list = whiteList(req, req.param("iccid"));
            String phone = req.param("phones");
            if (phone == null || !phone.matches("1\\d{10}")) return fail(req, "号码格式不正确");
            if (find(list, "userWhiteNum", phone) != null) return fail(req, "该号码已在白名单中");
            list.addObject().put("userWhiteNum", phone).put("userWhiteNumFlag", "1").put("lastUpdateTime", now());
            return ok(req, null);
        });
        r.get("/cards/del_yd_wt_list", req -> {
            boolean removed = remove(whiteList(req, req.param("iccid")), "userWhiteNum", req.param("phones"));
            return removed ? ok(req, null) : fail(req, "白名单中没有该号码");
        });

        // ---- invoice (J27) and coupons (J28)
        r.post("/v1/app/orders/invoice_submits", req -> {
            req.state().list(SECTION, "invoices").add(body(req));
            return ok(req, null).put("msg", "提交成功");
        });
        r.get("/v1/app/new_coupon/list", req -> {
            ArrayNode out = req.state().mapper().createArrayNode();
            String status = req.param("use_status");
            for (JsonNode c : req.state().list(SECTION, "coupons")) {
                if (status == null || status.equals(c.path("use_status").asText())) out.add(c);
            }
            return ok(req, out);
        });

        // ---- plan catalogue (J32)
        r.get("/v1/app/v3_plan_list", req -> {
            JsonNode card = card(req, req.param("iccid"));
            return ok(req, card == null ? req.state().mapper().createArrayNode() : card.get("planGroups"));
        });
        r.get("/v1/app/cards/plan/usage", req -> {
            JsonNode card = card(req, req.param("iccid"));
            return ok(req, card == null ? req.state().mapper().createArrayNode() : card.path("usage").path("usage").get("plans"));
        });
        r.get("/v1/app/scroll_order", req -> ok(req, req.state().list(SECTION, "scrollOrders")));

        // ---- payments (J33-J36): an order is created and stays unpaid
        r.post("/v1/pay/weixin/create_order", req -> {
            ObjectNode order = newOrder(req, "card");
            ObjectNode data = req.state().mapper().createObjectNode();
            data.put("operation_key", order.get("operation_key").asText()).put("set_msg_time", order.get("set_msg_time").asText());
            return ok(req, data);
        });
        r.post("/v1/pay/weixin/inquiry_order", req -> {
            ObjectNode order = find(req.state().list(SECTION, "payOrders"), "operation_key", req.param("operation_key"));
            if (order == null) return fail(req, "订单不存在");
            return ok(req, payParams(req, order));
        });
        r.post("/v1/pays/weixin/create", req -> ok(req, payParams(req, newOrder(req, "device"))));
        r.post("/v1/pays/weixin/create_order", req -> ok(req, payParams(req, newOrder(req, "device"))));
        r.post("/v1/pays/alipay/create_order", req -> ok(req, payParams(req, newOrder(req, "device"))));
        r.post("/v1/app/user/recharge_member", req -> ok(req, payParams(req, newOrder(req, "member"))));
        r.post("/v1/app/video/pay", req -> ok(req, payParams(req, newOrder(req, "video"))));

        // ---- speed test (J29)
        r.get("/v1/user/user-operator", req -> operatorAddr(req));
        r.get("/Testspeed.png", req -> {
            Thread.sleep(250);   // as long as 256 KB take on a network (about 8 Mbit/s): a download to measure
            return new byte[256 * 1024];
        });
        r.post("/v1/weixin/speed_test/upload", req -> {
            req.state().list(SECTION, "speedTests").add(body(req));
            return ok(req, null);
        });

        // ---- MiFi (J30): real-name checks, the Yizheng and own card pools
        r.get("/v1/user/user-ip-address", req -> operatorAddr(req));
        r.get("/v1/app/need_secondauth_devices", req -> ok(req, bool(req, false)));
        r.get("/v1/app/remote_realname/available_cards", req -> ok(req, bool(req, false)));
        r.get("/v1/app/jump/taobao", req -> ok(req, req.state().section(SECTION).get("realNameUrl")));
        r.get("/cards/YunKaChiGetDeviceInfo", req -> {
            JsonNode d = router(req, "yizheng", req.param("iccid"));
            return d == null ? raw(req).put("status", 0).put("state", 0).put("msg", "设备不存在") : d;
        });
        r.get("/cards/YunKaChiChangeWifiSsidPwd", req -> {
            ObjectNode d = router(req, "yizheng", req.param("iccid"));
            if (d == null) return fail(req, "设备不存在");
            d.put("wifissid", req.param("wifissid")).put("wifipwd", req.param("wifipwd"));
            return ok(req, null);
        });
        r.get("/cards/YunKaChifirstmnc", req -> {
            ObjectNode d = router(req, "yizheng", req.param("iccid"));
            if (d == null) return fail(req, "设备不存在");
            d.put("network", Integer.parseInt(req.param("network")));
            return ok(req, null);
        });
        r.get("/apigateway/cardpool/pub/api/getTerminalDetail", req -> {
            ObjectNode d = router(req, "ziyou", req.param("iccid"));
            if (d == null) return raw(req).put("code", 1).put("msg", "设备不存在");
            ObjectNode out = raw(req).put("code", 0).put("msg", "");
            out.set("data", d);
            return out;
        });
        r.get("/apigateway/cardpool/pub/api/editTerminal", req -> {
            ObjectNode d = router(req, "ziyou", req.param("iccid"));
            if (d == null) return raw(req).put("code", 1).put("msg", "设备不存在");
            d.put("wifissid", req.param("wifissid")).put("wifipwd", req.param("wifipwd"));
            return raw(req).put("code", 0).put("msg", "");
        });
        r.post("/chosenet/set", req -> ok(req, null));

        // ---- Yuntu and XinXun routers (J31)
        r.post("/apigateway/cardpool/yuntu/queryCardInfo", req -> {
            ObjectNode d = router(req, "yuntu", req.param("jtcid"));
            if (d == null) return raw(req).put("code", 1).put("msg", "设备不存在");
            ObjectNode out = raw(req).put("code", 0).put("msg", "");
            out.set("data", d);
            return out;
        });
        r.post("/apigateway/cardpool/yuntu/switchOperator", req -> {
            ObjectNode d = router(req, "yuntu", req.param("imei"));
            if (d == null) return raw(req).put("code", 1).put("msg", "设备不存在");
            d.put("operator", Integer.parseInt(req.param("operator")));
            return raw(req).put("code", 0).put("msg", "");
        });
        r.get("/v1/device/info", req -> {
            ObjectNode d = router(req, "xinxun", req.param("device_num"));
            ArrayNode list = req.state().mapper().createArrayNode();
            if (d != null) list.add(d);
            return ok(req, list);
        });
        r.post("/v1/device/switch_operator", req -> {
            ObjectNode d = router(req, "xinxun", req.param("imei"));
            if (d != null && req.param("opcode") != null) d.put("operator", Integer.parseInt(req.param("opcode")));
            return ok(req, null);
        });
        r.post("/v1/device/wifi_update", req -> {
            ObjectNode d = router(req, "xinxun", req.param("imei"));
            if (d != null) {
                if (req.param("ssid") != null) d.put("ssid", req.param("ssid"));
                if (req.param("wifiPassword") != null) d.put("wifi_password", req.param("wifiPassword"));
            }
            return ok(req, null);
        });
    }

    // ---------------------------------------------------------------- data

    private static JsonNode card(ServerRequest req, String iccid) {
        return find(req.state().list(SECTION, "cards"), "iccid", iccid);
    }

    private static ArrayNode whiteList(ServerRequest req, String number) {
        ObjectNode all = req.state().section(SECTION).with("whiteLists");
        JsonNode list = all.get(String.valueOf(number));
        return list instanceof ArrayNode ? (ArrayNode) list : all.putArray(String.valueOf(number));
    }

    /** A card-pool router by its number; the seed keeps them by pool under "routers". */
    private static ObjectNode router(ServerRequest req, String pool, String number) {
        ArrayNode list = req.state().section(SECTION).with("routers").withArray(pool);
        ObjectNode d = find(list, "iccid", number);
        return d != null ? d : find(list, "imei", number);
    }

    /** A new unpaid order from the request body (whatever the paying screen sends), kept in "payOrders". */
    static ObjectNode newOrder(ServerRequest req, String kind) {
        ObjectNode order = req.state().list(SECTION, "payOrders").addObject();
        long id = req.state().nextId();
        order.put("no", "P" + id).put("kind", kind).put("status", "unpaid")
                .put("operation_key", "K" + id).put("set_msg_time", now());
        JsonNode body = req.json();
        if (body != null && body.isObject()) order.set("request", body);
        else order.set("request", req.state().tree(req.form()));
        String payType = first(req, "pay_type", "payment_type", "type");
        order.put("pay_type", payType == null ? "" : payType);
        return order;
    }

    /** What the pay SDKs need: WeChat's prepay fields and Alipay's order string, for the order's channel. */
    static ObjectNode payParams(ServerRequest req, ObjectNode order) {
        ObjectNode p = req.state().mapper().createObjectNode();
        String no = order.get("no").asText();
        p.put("payment_order", no).put("amount", order.path("request").path("price").asDouble(0));
        // A working Alipay backend signs this order string, and Alipay's SDK needs that sign along
        // with fields such as charset and timestamp. This string carries none of them, so the
        // Alipay app cannot start a payment from it.
        if (order.get("pay_type").asText().toUpperCase().contains("ALIPAY")) {
            p.put("sdk", "app_id=0&biz_content=%7B%22out_trade_no%22%3A%22" + no + "%22%7D&method=alipay.trade.app.pay");
        } else {
            // WeChat Pay checks the sign of these fields against the key registered for the app.
            // The value "unsigned" passes no such check, so the WeChat app opens no payment from
            // these fields.
            p.put("appid", "wx0000000000000000").put("partnerid", "1000000000").put("prepayid", "prepay" + no)
                    .put("noncestr", "n" + no).put("timestamp", (int) (System.currentTimeMillis() / 1000))
                    .put("sign", "unsigned").put("is_wx_yinlin", 0);
        }
        return p;
    }

    private static ObjectNode operatorAddr(ServerRequest req) {
        ObjectNode out = ok(req, null).put("error", 0);
        out.putObject("data").put("addr", req.state().section(SECTION).path("operatorAddr").asInt(1));
        return out;
    }

    private static JsonNode body(ServerRequest req) {
        JsonNode j = req.json();
        return j != null ? j : req.state().tree(req.form());
    }

    // ---------------------------------------------------------------- helpers

    static ObjectNode find(ArrayNode list, String key, String value) {
        if (value == null) return null;
        for (JsonNode n : list) {
            if (value.equals(n.path(key).asText())) return (ObjectNode) n;
        }
        return null;
    }

    static boolean remove(ArrayNode list, String key, String value) {
        for (Iterator<JsonNode> it = list.iterator(); it.hasNext(); ) {
            if (it.next().path(key).asText().equals(value)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    static String first(ServerRequest req, String... names) {
        for (String n : names) {
            if (req.param(n) != null) return req.param(n);
        }
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonNode bool(ServerRequest req, boolean b) {
        return req.state().mapper().getNodeFactory().booleanNode(b);
    }

    static ObjectNode raw(ServerRequest req) {
        return req.state().mapper().createObjectNode();
    }

    /** Success in every field the app's result classes read: code/state/status 1, error 0. */
    static ObjectNode ok(ServerRequest req, JsonNode data) {
        ObjectNode out = raw(req);
        out.put("code", 1).put("state", 1).put("status", 1).put("error", 0).put("success", true).put("msg", "");
        if (data != null) out.set("data", data);
        else out.putNull("data");
        return out;
    }

    static ObjectNode fail(ServerRequest req, String msg) {
        ObjectNode out = raw(req);
        out.put("code", 0).put("state", 0).put("status", 0).put("error", 1).put("success", false).put("msg", msg).putNull("data");
        return out;
    }
}
