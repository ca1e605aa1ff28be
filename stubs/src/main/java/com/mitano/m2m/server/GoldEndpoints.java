// Replacement server (stands in for the app's backend, which cannot be had): part of stubs/, see stubs/README-server.md.
package com.mitano.m2m.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

/**
 * Gold mall endpoints: the gold mall (categories, goods lists, goods detail, search), gold orders paid from the gold
 * balance, the daily gold sign-in and gold tasks, gold records, the address book, after-sales testing and replacement,
 * and the user's orders and prizes. The gold balance is the user's account in "core"."gold" (the one getUserGoldInfo
 * answers); everything else is in seed "goldMall".
 */
public final class GoldEndpoints implements Endpoints {

    static final String SECTION = "goldMall";

    @Override
    public void register(Routes r) {
        // ---- mall (J43, J46, J47): categories and goods lists; every list answers the same GoldChangeData shape
        r.get("/v1/app/golds/get_category", req -> ok(req, req.state().list(SECTION, "categories").deepCopy()));
        r.get("/v1/app/golds/new_goods_list_v3", GoldEndpoints::goodsList);
        r.get("/v1/app/golds/new_goods_list_v2", GoldEndpoints::goodsList);
        r.get("/v1/app/golds/special_goods", GoldEndpoints::goodsList);
        r.get("/v1/app/golds/goods_details_v2", req -> {
            JsonNode goods = goods(req, intParam(req, "goods_id", 0));
            if (goods == null) return fail(req, "商品不存在");
            ObjectNode detail = goods.deepCopy();
            detail.remove("category_id");
            return ok(req, detail);
        });
        r.post("/v1/app/goods/promotion", req -> ok(req, null).put("dataMsg", "promotion-" + req.param("goods_id")));

        // ---- gold order (J45) and member gift packs (J56): goods paid from the gold balance
        r.post("/v1/app/golds/goods_convert", GoldEndpoints::convert);
        r.post("/v1/app/messages/send", req -> ok(req, null).put("msg", "发送成功"));

        // ---- sign-in, tasks and gold records (J48, J49)
        r.post("/v1/app/users/gold_signin", req -> {
            String userId = req.param("user_id");
            ObjectNode account = account(req, userId);
            if (account == null) return fail(req, "用户不存在");
            boolean first = signToday(req, userId);
            int reward = req.state().section(SECTION).path("signReward").asInt(10);
            if (first) addGold(req, userId, reward, "每日签到");
            ObjectNode data = req.state().mapper().createObjectNode();
            data.put("change_gold", first ? reward : 0).put("remark", "每日签到")
                    .put("gold", account.path("gold").asInt()).put("continuous_sign_day", account.path("continuous_sign_day").asInt());
            return ok(req, data).put("msg", first ? "签到成功，金币+" + reward : "今日已签到");
        });
        r.get("/v1/app/users/sign_info", req -> {
            String userId = req.param("user_id");
            ObjectNode data = req.state().mapper().createObjectNode();
            ObjectNode account = account(req, userId);
            data.put("gold", account == null ? 0 : account.path("gold").asInt()).put("user_id", intOf(userId));
            data.set("sign_day_list", req.state().section(SECTION).with("signDays").withArray(userId == null ? "" : userId).deepCopy());
            return ok(req, data);
        });
        r.get("/v1/app/users/gold_info", req -> {
            int limit = intParam(req, "limit", 10), offset = intParam(req, "offset", 0);
            ArrayNode out = req.state().mapper().createArrayNode();
            int i = 0;
            for (JsonNode rec : req.state().list(SECTION, "goldRecords")) {
                if (!rec.path("user_id").asText().equals(req.param("user_id"))) continue;
                if (i++ >= offset && out.size() < limit) out.add(rec.deepCopy());
            }
            return ok(req, out);
        });
        r.get("/v1/app/users/task_list", req -> ok(req, tasks(req, "tasks")));
        r.get("/v1/app/goods/share_info", req -> ok(req, tasks(req, "shareTasks")));
        r.post("/v1/app/users/task_finish", req -> finishTask(req, "tasks", req.param("task_id")));
        r.post("/v1/app/goods/share_reward", req -> finishTask(req, "shareTasks", null));

        // ---- address book (J50)
        r.get("/v1/app/get_user_all_address", req -> {
            ArrayNode out = req.state().mapper().createArrayNode();
            for (JsonNode a : req.state().list(SECTION, "addresses")) {
                if (a.path("user_id").asText().equals(req.param("user_id"))) out.add(a.deepCopy());
            }
            return ok(req, out);
        });
        r.post("/v1/app/create_address", req -> {
            ObjectNode a = address(req, req.state().list(SECTION, "addresses").addObject());
            a.put("id", req.state().nextId()).put("user_id", req.param("user_id")).put("created_at", now()).put("is_deleted", 0);
            if (a.path("is_defaulted").asBoolean()) onlyDefault(req, a);
            return ok(req, null).put("msg", "添加成功");
        });
        r.post("/v1/app/update_address", req -> {
            ObjectNode a = addressById(req, req.param("address_id"));
            if (a == null) return fail(req, "地址不存在");
            address(req, a).put("updated_at", now());
            if (a.path("is_defaulted").asBoolean()) onlyDefault(req, a);
            return ok(req, null).put("msg", "修改成功");
        });
        r.post("/v1/app/del_user_address", req -> {
            ObjectNode a = addressById(req, req.param("address_id"));
            if (a == null) return fail(req, "地址不存在");
            removeSame(req.state().list(SECTION, "addresses"), a);
            return ok(req, null).put("msg", "删除成功");
        });

        // ---- after-sales testing and replacement (J51)
        r.get("/v1/app/equipment/test_app_dianxiao_exchange", req -> {
            String number = req.param("number");
            for (JsonNode d : req.state().list(SECTION, "feedbackDevices")) {
                if (d.path("number").asText().equals(number)) return ok(req, d.deepCopy());
            }
            return fail(req, "未查询到该设备信息");
        });
        r.post("/v1/app/equipment/create_app_dianxiao_exchange", req -> {
            ObjectNode rec = req.state().list(SECTION, "feedbackRecords").addObject();
            JsonNode body = req.json();
            if (body != null) rec.setAll((ObjectNode) body.deepCopy());
            rec.put("id", req.state().nextId()).put("created_at", now()).put("status", 0);
            ObjectNode address = addressById(req, req.param("user_address_id"));
            if (address != null) {
                for (String f : new String[]{"area", "address", "recipient", "mobile"}) rec.put(f, address.path(f).asText());
            }
            return ok(req, null).put("msg", "申请成功");
        });
        r.get("/v1/app/equipment/app_dianxiao_exchange_list", req -> {
            ObjectNode data = req.state().mapper().createObjectNode();
            ArrayNode list = data.putArray("rows");
            for (JsonNode rec : req.state().list(SECTION, "feedbackRecords")) {
                if (rec.path("user_id").asText().equals(req.param("user_id"))) list.add(rec.deepCopy());
            }
            data.put("total", list.size());
            return ok(req, data);
        });

        // ---- orders and prizes (J52): what was bought with gold, newest first
        r.get("/v1/app/users/new_prize_list", req -> {
            ArrayNode out = req.state().mapper().createArrayNode();
            for (JsonNode o : req.state().list(SECTION, "orders")) {
                if (o.path("user_id").asText().equals(req.param("user_id"))) out.insert(0, o.deepCopy());
            }
            return ok(req, out);
        });
        r.get("/v1/app/user_prize_record_list", req -> {
            ArrayNode out = req.state().mapper().createArrayNode();
            for (JsonNode o : req.state().list(SECTION, "orders")) {
                if (!o.path("user_id").asText().equals(req.param("user_id"))) continue;
                out.insert(0, req.state().mapper().createObjectNode().put("name", o.path("goods_name").asText())
                        .put("operat_time", o.path("create_at").asText()).put("activity_name", "金币兑换")
                        .put("details", o.path("count").asInt() + "件"));
            }
            return ok(req, out);
        });
        r.get("/v1/app/goods/new_redeem_detail", req -> {
            for (JsonNode o : req.state().list(SECTION, "orders")) {
                if (o.path("id").asText().equals(req.param("id"))) {
                    return ok(req, req.param("code") == null ? req.state().mapper().createArrayNode().add(o.deepCopy()) : o.deepCopy());
                }
            }
            return fail(req, "订单不存在");
        });
        r.post("/v1/app/coupon/redeem", req -> fail(req, "该奖品无需兑换"));
        // 我的订单's 短剧订单: the user's video payments (CardPayEndpoints, unpaid: no paid_at), newest first, a row an order
        r.get("/v1/app/users/video_order", req -> {
            ArrayNode out = req.state().mapper().createArrayNode(), payments = req.state().list(CardPayEndpoints.SECTION, "payOrders");
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (int i = payments.size() - 1; i >= 0; i--) {
                JsonNode o = payments.get(i), q = o.path("request");
                if (!o.path("kind").asText().equals("video") || !q.path("user_id").asText().equals(req.param("user_id"))
                        || !seen.add(q.path("order_no").asText())) continue;
                out.addObject().put("id", i + 1).put("no", q.path("order_no").asText()).put("paid_at", "")
                        .put("pay_type", o.path("pay_type").asText().contains("ALIPAY") ? 2 : 1)
                        .put("price", Math.round(q.path("paid_fee").asDouble() * 100)).put("refund", 0)
                        .set("goods_info", req.state().mapper().readTree(q.path("goods_info").asText("{}")));
            }
            return ok(req, out);
        });
    }

    // ---------------------------------------------------------------------------------------------------------------

    /** A page of goods (GoldChangeData): by category, by search word, sorted by gold price when sort is 2. */
    private static Object goodsList(ServerRequest req) {
        int category = intParam(req, "category_id", 0);
        String search = req.param("search");
        ArrayNode list = req.state().mapper().createArrayNode();
        for (JsonNode g : req.state().list(SECTION, "goods")) {
            if (category != 0 && g.path("category_id").asInt() != category) continue;
            if (search != null && !search.isEmpty() && !g.path("goods_name").asText().contains(search)) continue;
            list.add(g.deepCopy());
        }
        if (intParam(req, "page", 1) > 1) list.removeAll();
        if (intParam(req, "sort", 0) == 2) {
            boolean desc = "desc".equals(req.param("sort_type"));
            java.util.List<JsonNode> sorted = new java.util.ArrayList<>();
            list.forEach(sorted::add);
            sorted.sort((a, b) -> (desc ? -1 : 1) * Integer.compare(a.path("unit_price").asInt(), b.path("unit_price").asInt()));
            list.removeAll();
            sorted.forEach(list::add);
        }
        ObjectNode data = req.state().mapper().createObjectNode();
        ObjectNode account = account(req, req.param("user_id"));
        data.put("gold", account == null ? 0 : account.path("gold").asInt())
                .put("discount_ratio", req.state().section(SECTION).path("discountRatio").asDouble(0.01)).put("seq", 0);
        data.set("goods_list", list);
        return ok(req, data);
    }

    /**
     * Buys count of a goods item with gold: the price (less a member's discount) leaves the balance, the stock drops
     * and the order is recorded; a member gift (gift_no, in "home"."gifts") costs nothing and is used up.
     */
    private static Object convert(ServerRequest req) {
        String userId = req.param("user_id");
        ObjectNode account = account(req, userId);
        ObjectNode goods = goods(req, intParam(req, "goods_id", 0));
        if (account == null) return fail(req, "用户不存在");
        if (goods == null) return fail(req, "商品不存在");
        int count = Math.max(1, intParam(req, "count", 1));
        if (goods.path("left_stock").asInt() < count) return fail(req, "库存不足");
        String giftNo = req.param("gift_no");
        ObjectNode gift = null;
        if (giftNo != null && !giftNo.isEmpty()) {
            for (JsonNode g : req.state().list(HomeEndpoints.SECTION, "gifts")) {
                if (giftNo.equals(g.path("gift_no").asText()) && g.path("user_id").asText().equals(userId)) gift = (ObjectNode) g;
            }
            if (gift == null) return fail(req, "礼包不存在");
            if (gift.path("status").asInt() != 0) return fail(req, "该礼包已兑换");
        }
        boolean member = account.path("member_status").asInt() == 1;
        int unit = goods.path("unit_price").asInt() + (member ? goods.path("member_discount").asInt() : 0);
        int cost = gift == null ? unit * count : 0;
        if (account.path("gold").asInt() < cost) return fail(req, "金币不足");
        if (req.param("payment_type") != null) {   // the cash part (J35): an unpaid order, nothing is taken yet
            return ok(req, CardPayEndpoints.payParams(req, CardPayEndpoints.newOrder(req, "gold")));
        }
        addGold(req, userId, -cost, "兑换" + goods.path("goods_name").asText());
        goods.put("left_stock", goods.path("left_stock").asInt() - count);
        long id = req.state().nextId();
        ObjectNode order = req.state().list(SECTION, "orders").addObject();
        order.put("id", id).put("user_id", userId).put("goods_id", goods.path("goods_id").asInt())
                .put("goods_name", goods.path("goods_name").asText()).put("goods_no", "G" + id).put("code", "G" + id)
                .put("goods_price", cost / count).put("cover_img", goods.path("cover_img").asText()).put("count", count)
                .put("create_at", now()).put("status", 1).put("type", goods.path("type").asInt(1))
                .put("division", goods.path("division").asText("1")).put("redeem_status", 0).put("source", "金币兑换")
                // what the order row and its detail screen read (redeem_at; UserPrizeDetailData)
                .put("no", "G" + id).put("specs", goods.path("specs").asText("")).put("created_at", now()).put("paid_at", now()).put("redeem_at", now())
                .put("pay_type", 1).put("unit_price", cost / count).put("goods_unit_price", cost / count);
        if (req.param("address_id") != null) order.put("address_id", req.param("address_id"));
        if (gift != null) {
            order.put("gift_no", giftNo);
            gift.put("status", 1).put("used_at", now());
        }
        ObjectNode data = req.state().mapper().createObjectNode().put("order_no", "G" + id);
        return ok(req, data).put("msg", "兑换成功");
    }

    private static ArrayNode tasks(ServerRequest req, String key) {
        ArrayNode out = req.state().mapper().createArrayNode();
        ObjectNode done = req.state().section(SECTION).with("tasksDone").with(today());
        for (JsonNode t : req.state().list(SECTION, key)) {
            ObjectNode copy = t.deepCopy();
            boolean finished = false;
            for (JsonNode d : done.withArray(String.valueOf(req.param("user_id")))) {
                finished |= d.asText().equals(t.path("task_id").asText());
            }
            copy.put("status", finished ? "已完成" : "去完成");
            out.add(copy);
        }
        return out;
    }

    /** Credits a task's reward once a day; a second finish of the same task that day is refused. */
    private static Object finishTask(ServerRequest req, String key, String taskId) {
        String userId = req.param("user_id");
        if (account(req, userId) == null) return fail(req, "用户不存在");
        JsonNode task = null;
        for (JsonNode t : req.state().list(SECTION, key)) {
            if (taskId == null || t.path("task_id").asText().equals(taskId)) {
                task = t;
                break;
            }
        }
        if (task == null) return fail(req, "任务不存在");
        ArrayNode done = req.state().section(SECTION).with("tasksDone").with(today()).withArray(userId);
        String id = task.path("task_id").asText();
        for (JsonNode d : done) {
            if (d.asText().equals(id)) return fail(req, "今日任务已完成");
        }
        done.add(id);
        addGold(req, userId, task.path("reward").asInt(), task.path("name").asText());
        return ok(req, null).put("msg", "任务完成，金币+" + task.path("reward").asInt());
    }

    // ---- shared with MemberEndpoints

    /** The user's gold account ("core"."gold"), or null for an unknown user. */
    static ObjectNode account(ServerRequest req, String userId) {
        JsonNode a = req.state().section(CoreEndpoints.SECTION).with("gold").get(userId == null ? "" : userId);
        return a instanceof ObjectNode ? (ObjectNode) a : null;
    }

    /** Adds (or with a negative amount takes) gold and writes the gold record. */
    static void addGold(ServerRequest req, String userId, int amount, String remark) {
        ObjectNode account = account(req, userId);
        if (account == null || amount == 0) return;
        account.put("gold", account.path("gold").asInt() + amount);
        req.state().list(SECTION, "goldRecords").insertObject(0).put("id", req.state().nextId()).put("user_id", userId)
                .put("change_gold", amount).put("gold", account.path("gold").asInt()).put("remark", remark).put("updated_at", now());
    }

    /** Marks today signed for the user; false when it already was. Keeps continuous_sign_day. */
    static boolean signToday(ServerRequest req, String userId) {
        ArrayNode days = req.state().section(SECTION).with("signDays").withArray(userId);
        String today = today();
        for (JsonNode d : days) {
            if (d.asText().equals(today)) return false;
        }
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86_400_000L));
        boolean continued = days.size() > 0 && days.get(days.size() - 1).asText().equals(yesterday);
        days.add(today);
        ObjectNode account = account(req, userId);
        if (account != null) {
            account.put("continuous_sign_day", continued ? account.path("continuous_sign_day").asInt() + 1 : 1);
        }
        return true;
    }

    static ObjectNode ok(ServerRequest req, JsonNode data) {
        ObjectNode out = req.state().mapper().createObjectNode();
        out.put("code", 1).put("state", 1).put("status", 1).put("error", 0).put("success", true).put("msg", "");
        if (data != null) out.set("data", data);
        else out.putNull("data");
        return out;
    }

    static ObjectNode fail(ServerRequest req, String msg) {
        ObjectNode out = req.state().mapper().createObjectNode();
        out.put("code", 0).put("state", 0).put("status", 0).put("error", 1).put("success", false).put("msg", msg).putNull("data");
        return out;
    }

    static int intParam(ServerRequest req, String name, int dflt) {
        String v = req.param(name);
        try {
            return v == null || v.isEmpty() ? dflt : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static int intOf(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static ObjectNode goods(ServerRequest req, int goodsId) {
        for (JsonNode g : req.state().list(SECTION, "goods")) {
            if (g.path("goods_id").asInt() == goodsId) return (ObjectNode) g;
        }
        return null;
    }

    private static ObjectNode addressById(ServerRequest req, String id) {
        for (JsonNode a : req.state().list(SECTION, "addresses")) {
            if (a.path("id").asText().equals(id)) return (ObjectNode) a;
        }
        return null;
    }

    /** Copies the form fields the address screens send ("is_defaulted" comes as "1"/"0"). */
    private static ObjectNode address(ServerRequest req, ObjectNode a) {
        for (String f : new String[]{"recipient", "mobile", "area", "address", "code"}) {
            if (req.param(f) != null) a.put(f, req.param(f));
        }
        String def = req.param("is_defaulted");
        if (def != null) a.put("is_defaulted", def.equals("1") || def.equals("true"));
        return a;
    }

    private static void onlyDefault(ServerRequest req, ObjectNode keep) {
        for (JsonNode a : req.state().list(SECTION, "addresses")) {
            if (a != keep && a.path("user_id").asText().equals(keep.path("user_id").asText())) {
                ((ObjectNode) a).put("is_defaulted", false);
            }
        }
    }

    private static void removeSame(ArrayNode list, JsonNode item) {
        for (Iterator<JsonNode> it = list.iterator(); it.hasNext(); ) {
            if (it.next() == item) {
                it.remove();
                return;
            }
        }
    }
}
