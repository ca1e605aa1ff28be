// Replacement server (stands in for the app's backend, which cannot be had): part of stubs/, see stubs/README-server.md.
package com.mitano.m2m.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static com.mitano.m2m.server.GoldEndpoints.account;
import static com.mitano.m2m.server.GoldEndpoints.addGold;
import static com.mitano.m2m.server.GoldEndpoints.fail;
import static com.mitano.m2m.server.GoldEndpoints.intParam;
import static com.mitano.m2m.server.GoldEndpoints.now;
import static com.mitano.m2m.server.GoldEndpoints.ok;
import static com.mitano.m2m.server.GoldEndpoints.today;

/**
 * Member endpoints: the member center (configuration, sign-in calendar and gold doubling, task packages, equities,
 * member video tasks), member cards and records, gold transfer between users, plans bought with the red-packet
 * balance, and the red-packet (cash) summary, records and withdrawal. Buying membership itself is a card payment's unpaid order.
 * Balances are the user's account in "core"."gold"; the rest is in seed "member".
 */
public final class MemberEndpoints implements Endpoints {

    static final String SECTION = "member";

    @Override
    public void register(Routes r) {
        // ---- member center (J53)
        r.get("/v1/app/user/member_switch", req -> ok(req, req.state().section(SECTION).path("config").deepCopy()));
        r.get("/v1/app/user/new_gold_info", req -> {
            String userId = req.param("user_id");
            ObjectNode account = account(req, userId);
            if (account == null) return fail(req, "用户不存在");
            ObjectNode data = req.state().mapper().createObjectNode();
            boolean signed = signedToday(req, userId);
            data.put("gold", account.path("gold").asInt()).put("continuous_sign_day", account.path("continuous_sign_day").asInt())
                    .put("recently", req.state().section(SECTION).path("recently").asText("")).put("is_sign", signed)
                    .put("is_sign_off", signed ? 0 : 1);
            data.set("sign_info", req.state().list(SECTION, "signRewards").deepCopy());
            return ok(req, data);
        });
        r.post("/v1/app/user/new_signin", req -> {
            String userId = req.param("user_id");
            if (account(req, userId) == null) return fail(req, "用户不存在");
            if (!GoldEndpoints.signToday(req, userId)) return fail(req, "今日已签到");
            int reward = reward(req, userId);
            addGold(req, userId, reward, "会员签到");
            ObjectNode data = req.state().mapper().createObjectNode().put("reward_gold", reward).put("name", "签到奖励").put("deduction", 0);
            return ok(req, data).put("msg", "签到成功");
        });
        r.post("/v1/app/user/gold_doubling", req -> {
            String userId = req.param("user_id");
            ObjectNode account = account(req, userId);
            if (account == null) return fail(req, "用户不存在");
            if (account.path("member_status").asInt() != 1) return fail(req, "开通会员后可翻倍");
            if (!signedToday(req, userId)) return fail(req, "请先签到");
            ArrayNode doubled = req.state().section(SECTION).withArray("doubled");
            String key = userId + "@" + today();
            for (JsonNode d : doubled) {
                if (d.asText().equals(key)) return fail(req, "今日已翻倍");
            }
            doubled.add(key);
            addGold(req, userId, reward(req, userId), "签到翻倍");
            return ok(req, null).put("msg", "翻倍成功");
        });
        r.get("/v1/app/user/member_equity_list", req -> {
            ObjectNode account = account(req, req.param("user_id"));
            ObjectNode out = ok(req, req.state().list(SECTION, "equities").deepCopy());
            if (account == null || account.path("member_status").asInt() != 1) {
                out.put("msg", req.state().section(SECTION).path("openMemberWord").asText(""));
            }
            return out;
        });
        r.get("/v1/app/user/have_exchange_member_card", req -> ok(req, req.state().mapper().createObjectNode().put("member_card_no", "")));
        r.post("/v1/app/member_task_check", req -> {
            if (videoTask(req, req.param("task_id")) == null) return fail(req, "任务不存在");
            return doneToday(req, req.param("user_id"), req.param("task_id")) ? fail(req, "今日任务已完成") : ok(req, null);
        });
        r.post("/v1/app/member_task_finish", req -> {
            String userId = req.param("user_id");
            JsonNode task = videoTask(req, req.param("task_id"));
            if (account(req, userId) == null || task == null) return fail(req, "任务不存在");
            if (doneToday(req, userId, task.path("task_id").asText())) return fail(req, "今日任务已完成");
            req.state().section(SECTION).with("videoTasksDone").withArray(today()).add(userId + "#" + task.path("task_id").asText());
            addGold(req, userId, task.path("reward").asInt(), task.path("name").asText());
            return ok(req, null).put("msg", "任务完成");
        });

        // ---- task packages (J53, J58): bought with gold
        r.get("/v1/app/get_task_package", req -> ok(req, req.state().list(SECTION, "taskPackages").deepCopy()));
        r.post("/v1/app/user_convert_package", req -> {
            String userId = req.param("user_id");
            ObjectNode account = account(req, userId);
            JsonNode pkg = byId(req.state().list(SECTION, "taskPackages"), "id", req.param("task_package_id"));
            if (account == null || pkg == null) return fail(req, "任务包不存在");
            int price = pkg.path("price").asInt();
            if (account.path("gold").asInt() < price) return fail(req, "金币不足");
            addGold(req, userId, -price, "兑换" + pkg.path("name").asText());
            Calendar end = Calendar.getInstance();
            end.add(Calendar.DAY_OF_MONTH, pkg.path("cumulate_day").asInt(7));
            req.state().list(SECTION, "taskPackageRecords").addObject().put("user_id", userId)
                    .put("name", pkg.path("name").asText()).put("show_img", pkg.path("show_img").asText()).put("price", price)
                    .put("paid_at", now()).put("start_at", today())
                    .put("end_at", new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()))
                    .put("remark", pkg.path("remark").asText()).put("continuous_day", 0)
                    .put("reward", pkg.path("reward").asInt()).put("completion_status", 0);
            return ok(req, null).put("msg", "兑换成功");
        });
        r.get("/v1/app/user_task_package_record", req -> ok(req, byUser(req, "taskPackageRecords")));

        // ---- membership records and cards (J55)
        r.get("/v1/app/user/member_record_list", req -> ok(req, byUser(req, "memberRecords")));
        r.post("/v1/app/user/member_card_activate", req -> {
            String userId = req.param("user_id");
            ObjectNode account = account(req, userId);
            ObjectNode card = (ObjectNode) byId(req.state().list(SECTION, "memberCards"), "member_card_no", req.param("member_card_no"));
            if (account == null || card == null) return fail(req, "卡号不存在");
            if (card.path("status").asInt() != 0) return fail(req, "该卡已激活");
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, 1);
            String endAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(end.getTime());
            card.put("status", 1).put("user_id", userId).put("activated_at", now());
            account.put("member_status", 1).put("member_start_at", now()).put("member_end_at", endAt);
            // an unclaimed record of this card (a row's 立即领取) is claimed; a card code typed in gets a new record
            ObjectNode rec = null;
            for (JsonNode n : req.state().list(SECTION, "memberRecords")) {
                if (n.path("user_id").asText().equals(userId) && n.path("status").asInt() == 0
                        && n.path("member_card_no").asText().equals(card.path("member_card_no").asText())) rec = (ObjectNode) n;
            }
            if (rec == null) {
                rec = req.state().list(SECTION, "memberRecords").addObject().put("id", req.state().nextId()).put("user_id", userId)
                        .put("member_card_no", card.path("member_card_no").asText()).put("source_type", 2)
                        .put("source_type_str", "会员卡激活").put("created_at", now()).put("order_name", "会员卡激活");
            }
            rec.put("status", 1).put("activated_at", now()).put("used_at", now()).put("expired_at", endAt);
            return ok(req, null).put("msg", "激活成功");
        });

        // ---- gold transfer (J57): amount plus the handling fee leave the giver, the amount reaches the receiver
        r.post("/v1/app/user_member_gold_given", req -> {
            ObjectNode from = userByMobile(req, req.param("source_user_phone"));
            ObjectNode to = userByMobile(req, req.param("target_user_phone"));
            int gold = intParam(req, "gold", 0);
            if (from == null) return fail(req, "用户不存在");
            if (to == null) return fail(req, "转赠账号未注册");
            if (to == from) return fail(req, "不能转赠给自己");
            String fromId = from.path("id").asText(), toId = to.path("id").asText();
            ObjectNode fromAccount = account(req, fromId);
            if (fromAccount == null || fromAccount.path("member_status").asInt() != 1) return fail(req, "仅会员可转赠金币");
            if (gold < 100) return fail(req, "金币转赠不能少于100");
            int fee = (int) Math.floor(gold * req.state().section(SECTION).path("config").path("gold_given_handling_rate").asDouble());
            if (fromAccount.path("gold").asInt() < gold + fee) return fail(req, "金币不足");
            if (account(req, toId) == null) {
                req.state().section(CoreEndpoints.SECTION).with("gold").putObject(toId).put("user_id", toId).put("gold", 0).put("member_status", 0);
            }
            addGold(req, fromId, -(gold + fee), "金币转赠");
            addGold(req, toId, gold, "好友转赠");
            return ok(req, null).put("msg", "转赠成功");
        });

        // ---- plans bought with the red-packet balance (J61)
        r.get("/v1/app/money_plan_list", req -> ok(req, req.state().list(SECTION, "moneyPlans").deepCopy()));
        r.get("/v1/app/money_plan_record", req -> ok(req, byUser(req, "moneyPlanRecords")));
        r.post("/v1/app/money_plan_create", req -> {
            String userId = req.param("user_id");
            ObjectNode account = account(req, userId);
            JsonNode plan = byId(req.state().list(SECTION, "moneyPlans"), "id", req.param("money_plan_id"));
            if (account == null || plan == null) return fail(req, "套餐不存在");
            double before = account.path("money_plan").asDouble(), price = plan.path("price").asDouble();
            if (before < price) return fail(req, "红包余额不足");
            account.put("money_plan", before - price);
            long id = req.state().nextId();
            req.state().list(SECTION, "moneyPlanRecords").insertObject(0).put("id", id).put("user_id", userId)
                    .put("front_money_plan", before).put("after_money_plan", before - price).put("change_money_plan", -price)
                    .put("created_at", now()).put("remark", "购买" + plan.path("name").asText()).put("related_order_no", "M" + id)
                    .put("device", req.param("device"));
            return ok(req, null).put("msg", "购买成功");
        });

        // ---- red packets / commission and withdrawal (J60)
        r.get("/v1/app/user_cash_red_envelope_summary", req -> {
            ObjectNode data = req.state().mapper().createObjectNode();
            double withdrawn = 0;
            for (JsonNode f : byUser(req, "forwardRecords")) withdrawn += f.path("cash_red_envelope").asDouble();
            data.put("sum_freeze_cash_red_envelope", 0).put("sum_put_forward_cash_red_envelope", withdrawn)
                    .put("sum_lose_efficacy_cash_red_envelope", 0);
            return ok(req, data);
        });
        r.get("/v1/app/user_put_forward_record", req -> ok(req, byUser(req, "forwardRecords")));
        r.get("/v1/app/user_taobao_fission_list", req -> {
            ArrayNode out = req.state().mapper().createArrayNode();
            for (JsonNode f : byUser(req, "fission")) {
                if (f.path("cash_back_status").asText().equals(req.param("cash_back_status"))) out.add(f);
            }
            return ok(req, out);
        });
        r.post("/v1/app/user_put_forward", req -> {
            String userId = req.param("user_id");
            ObjectNode account = account(req, userId);
            if (account == null) return fail(req, "用户不存在");
            if (!req.state().section(SECTION).with("pfAccounts").has(userId)) return fail(req, "请先绑定提现账号");
            double cash = account.path("cash_red_envelope").asDouble();
            if (cash <= 0) return fail(req, "暂无可提现金额");
            account.put("cash_red_envelope", 0.0);
            JsonNode pf = req.state().section(SECTION).with("pfAccounts").get(userId);
            req.state().list(SECTION, "forwardRecords").insertObject(0).put("id", req.state().nextId()).put("user_id", userId)
                    .put("cash_red_envelope", cash).put("created_at", now()).put("status", 0)
                    .put("pf_num", pf.path("pf_num").asText()).put("pf_name", pf.path("pf_name").asText())
                    .put("pf_money", cash).put("pf_actual_money", cash).put("pf_time", now()).put("pf_status", 0);
            return ok(req, null).put("msg", "提现申请已提交");
        });
        r.get("/v1/app/user_pf_account", req -> {
            JsonNode acc = req.state().section(SECTION).with("pfAccounts").get(String.valueOf(req.param("user_id")));
            return ok(req, acc == null ? req.state().mapper().createObjectNode() : acc.deepCopy());
        });
        r.post("/v1/app/bind_pf_account", req -> {
            if (req.param("pf_num") == null || req.param("pf_num").isEmpty()) return fail(req, "请输入提现账号");
            if (req.param("code") == null || req.param("code").isEmpty()) return fail(req, "请输入验证码");
            req.state().section(SECTION).with("pfAccounts").putObject(String.valueOf(req.param("user_id")))
                    .put("pf_num", req.param("pf_num")).put("pf_name", req.param("pf_name"));
            return ok(req, null).put("msg", "绑定成功");
        });
    }

    /** Today's sign-in gold: the day's entry of the seven-day strip by the current streak. */
    private static int reward(ServerRequest req, String userId) {
        ArrayNode rewards = req.state().list(SECTION, "signRewards");
        if (rewards.size() == 0) return 0;
        int day = Math.max(1, account(req, userId).path("continuous_sign_day").asInt());
        return rewards.get((day - 1) % rewards.size()).path("gold").asInt();
    }

    private static boolean signedToday(ServerRequest req, String userId) {
        for (JsonNode d : req.state().section(GoldEndpoints.SECTION).with("signDays").withArray(String.valueOf(userId))) {
            if (d.asText().equals(today())) return true;
        }
        return false;
    }

    private static boolean doneToday(ServerRequest req, String userId, String taskId) {
        for (JsonNode d : req.state().section(SECTION).with("videoTasksDone").withArray(today())) {
            if (d.asText().equals(userId + "#" + taskId)) return true;
        }
        return false;
    }

    private static JsonNode videoTask(ServerRequest req, String taskId) {
        return byId(req.state().list(SECTION, "videoTasks"), "task_id", taskId);
    }

    private static JsonNode byId(ArrayNode list, String field, String value) {
        for (JsonNode n : list) {
            if (n.path(field).asText().equals(value)) return n;
        }
        return null;
    }

    private static ArrayNode byUser(ServerRequest req, String key) {
        ArrayNode out = req.state().mapper().createArrayNode();
        for (JsonNode n : req.state().list(SECTION, key)) {
            if (n.path("user_id").asText().equals(req.param("user_id"))) out.add(n.deepCopy());
        }
        return out;
    }

    /** A user by mobile: the signed-in users of "core", then the other members of "member". */
    private static ObjectNode userByMobile(ServerRequest req, String mobile) {
        if (mobile == null) return null;
        ObjectNode u = CoreEndpoints.findUser(req.state(), "mobile", mobile);
        if (u != null) return u;
        for (JsonNode n : req.state().list(SECTION, "users")) {
            if (mobile.equals(n.path("mobile").asText())) return (ObjectNode) n;
        }
        return null;
    }
}
