// Replacement server (stands in for the app's backend, which cannot be had): part of stubs/, see stubs/README-server.md.
package com.mitano.m2m.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.security.SecureRandom;

/**
 * Core endpoints: sign-in by SMS code and by WeChat (with phone binding), the user, closing the account, token
 * refresh, and what the main shell loads (gold account, new-user gift, ads config, app release, pay switches). Data:
 * seed "core" (users, wechat accounts, the latest release, the new-user gift and who claimed it) and the shared "ads"
 * (rows by ads_type). SMS codes are issued here: the last code of each mobile is in state "core"."codes" (and printed to
 * stderr); tokens in "core"."tokens".
 */
public final class CoreEndpoints implements Endpoints {

    static final String SECTION = "core";
    /** The account service's answer when the token is missing or unknown (the app then signs in again). */
    static final int TOKEN_INVALID = 11002;
    /** A WeChat account that no user is bound to yet: the app asks for a phone number to bind. */
    static final int WECHAT_NOT_BOUND = 30000;

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(Routes r) {
        // account service (uc)
        r.post("/v2/verify/send", this::sendCode);
        r.post("/v2/app/auth/mobile-login", this::loginByPhone);
        r.post("/v2/app/auth/authorize-login-wx", this::loginByWechat);
        r.post("/v2/user/bind", this::bindPhone);
        r.post("/v2/user/manual-bind-third-info", this::bindWechat);
        r.post("/v2/app/auth/mobile-logout", this::closeAccount);
        r.get("/v2/user/info", req -> {
            ObjectNode user = userOf(req);
            return user == null ? uc(req, TOKEN_INVALID, "登录已过期，请重新登录") : uc(req, 0, "").set("data", user);
        });
        r.get("/v2/auth/refresh", req -> userOf(req) == null ? uc(req, TOKEN_INVALID, "登录已过期，请重新登录")
                : uc(req, 0, "").put("data", req.token()));
        r.get("/v2/user/bind-third-platform", req -> {
            ObjectNode user = userOf(req);
            if (user == null) return uc(req, TOKEN_INVALID, "登录已过期，请重新登录");
            ObjectNode out = uc(req, 0, "");
            out.putObject("data").put("wechat", user.path("wechat_unionid").asText("").isEmpty() ? 0 : 1);
            return out;
        });
        r.get("/v2/user/event-status", req -> {
            ObjectNode out = uc(req, 0, "");
            out.putObject("data").put("share_event", 0);
            return out;
        });

        // card server: the user's gold account and the new-user gift
        r.post("/v1/app/users/login", req -> {
            String userId = req.param("user_id");
            JsonNode gold = req.state().section(SECTION).path("gold").path(userId == null ? "" : userId);
            ObjectNode out = state(req, 1, "");
            // a user the card server sees for the first time gets an empty gold account
            out.set("data", gold.isMissingNode() ? req.state().section(SECTION).with("gold").putObject(userId == null ? "" : userId)
                    .put("user_id", userId).put("gold", 0).put("member_status", 0) : gold);
            return out;
        });
        r.post("/v1/app/app_new_user_gift", req -> {
            if (giftClaimed(req)) return state(req, 0, "无新人礼包");
            ObjectNode out = state(req, 1, "");
            out.putObject("data").put("img_url", served(req, req.state().section(SECTION).path("newUserGift").path("img_url").asText()));
            return out;
        });
        // the claimed gift becomes one of the user's gifts ("home"."gifts", listed by member_gift_list)
        r.post("/v1/app/app_new_user_gift_receive", req -> {
            if (giftClaimed(req)) return state(req, 0, "新人礼包已领取");
            String userId = req.param("user_id");
            req.state().section(SECTION).with("newUserGift").with("claimed").put(userId, CardPayEndpoints.now());
            long id = req.state().nextId();
            ((ObjectNode) req.state().list(HomeEndpoints.SECTION, "gifts").addObject().setAll(req.state().section(SECTION).with("newUserGift").with("gift")))
                    .put("id", id).put("user_id", userId).put("status", 0).put("gift_no", "N" + id);
            return state(req, 1, "领取成功");
        });

        // pictures the server's rows name by path (ads, the new-user gift): stubs/src/main/resources/m2m-server/img
        r.get("/img/{name}", req -> {
            String name = req.pathParam("name");
            try (java.io.InputStream in = name.matches("[\\w-]+\\.png") ? CoreEndpoints.class.getResourceAsStream("/m2m-server/img/" + name) : null) {
                return in == null ? ServerResponse.status(404, "no picture " + name) : new ServerResponse(200, "image/png", in.readAllBytes());
            }
        });

        // IoT manager: ads config, app release
        r.get("/ads/ads_conf", req -> {
            ObjectNode out = state(req, 1, "");
            out.putObject("data").set("rows", req.state().root().path("ads").path("switch").deepCopy());
            return out;
        });
        r.get("/new_config/ads_conf", req -> {
            ObjectNode out = state(req, 1, "");
            JsonNode rows = req.state().root().path("ads").path(String.valueOf(req.param("ads_type")));
            ArrayNode copy = rows.isArray() ? rows.deepCopy() : req.state().mapper().createArrayNode();
            for (JsonNode row : copy) {
                if (row.hasNonNull("config_file_url")) ((ObjectNode) row).put("config_file_url", served(req, row.get("config_file_url").asText()));
            }
            out.putObject("data").set("rows", copy);
            return out;
        });
        r.get("/app_release/info", req -> {
            ObjectNode out = state(req, 1, "");
            out.set("data", req.state().section(SECTION).path("release").deepCopy());
            return out;
        });
        r.post("/app_release/upgrade_success", req -> state(req, 1, ""));

        // IoT platform: which pay channels are open
        r.get("/v1/weixin/app_weixin_zhifu", req -> {
            ObjectNode out = state(req, 1, "");
            out.putObject("data").put("is_weixin", 1).put("is_zhifubao", 1);
            return out;
        });
    }

    /** The user whose token the request carries (Authorization header), or null. */
    public static ObjectNode userOf(ServerRequest req) {
        String token = req.token();
        if (token == null || token.isEmpty()) return null;
        String id = req.state().section(SECTION).path("tokens").path(token).asText(null);
        return id == null ? null : findUser(req.state(), "id", id);
    }

    static ObjectNode findUser(ServerState state, String field, String value) {
        for (JsonNode u : state.list(SECTION, "users")) {
            if (value != null && value.equals(u.path(field).asText(null))) return (ObjectNode) u;
        }
        return null;
    }

    private Object sendCode(ServerRequest req) {
        String mobile = req.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) return uc(req, 10002, "请输入正确的手机号");
        // four digits: the WeChat binding screen takes its code in four one-digit boxes (the login screen takes up to six)
        String code = String.format("%04d", RANDOM.nextInt(10_000));
        req.state().section(SECTION).with("codes").put(mobile, code);
        System.err.println("replacement server: SMS code for " + mobile + ": " + code);
        return uc(req, 0, "发送成功");
    }

    /** True when code is the last one issued to mobile; a code is used up by a sign-in. */
    private static boolean takeCode(ServerRequest req, String mobile, String code) {
        ObjectNode codes = req.state().section(SECTION).with("codes");
        if (mobile == null || code == null || !code.equals(codes.path(mobile).asText(null))) return false;
        codes.remove(mobile);
        return true;
    }

    private Object loginByPhone(ServerRequest req) {
        String mobile = req.param("mobile");
        if (!takeCode(req, mobile, req.param("code"))) return uc(req, 10001, "验证码错误");
        ObjectNode user = findUser(req.state(), "mobile", mobile);
        boolean isNew = user == null;
        if (isNew) user = newUser(req.state(), mobile);
        ObjectNode out = uc(req, 0, "登录成功").put("data", newToken(req.state(), user));
        out.putObject("extra").put("is_new_user", isNew ? 1 : 0);
        return out;
    }

    /** WeChat sign-in with the code WeChat gave the app: a bound account signs in, else its profile comes back to bind. */
    private Object loginByWechat(ServerRequest req) {
        String code = req.param("code");
        if (code == null || code.isEmpty()) return uc(req, 10003, "微信授权失败");
        JsonNode account = req.state().section(SECTION).path("wechat").path(code);
        String unionid = account.path("unionid").asText("wx-" + code);
        ObjectNode user = findUser(req.state(), "wechat_unionid", unionid);
        if (user != null) return uc(req, 0, "登录成功").put("data", newToken(req.state(), user));
        ObjectNode out = uc(req, WECHAT_NOT_BOUND, "请绑定手机号");
        ObjectNode extra = out.putObject("extra");
        extra.put("unionid", unionid).put("openid", account.path("openid").asText("openid-" + code))
                .put("nickname", account.path("nickname").asText("微信用户")).put("sex", account.path("sex").asInt(0))
                .put("headimgurl", account.path("headimgurl").asText(""));
        return out;
    }

    /** Binds a WeChat account (uuid = unionid) to the phone whose SMS code is given, and signs that user in. */
    private Object bindPhone(ServerRequest req) {
        String mobile = req.param("mobile");
        if (!takeCode(req, mobile, req.param("code"))) return uc(req, 10001, "验证码错误");
        ObjectNode user = findUser(req.state(), "mobile", mobile);
        if (user == null) user = newUser(req.state(), mobile);
        user.put("wechat_unionid", req.param("uuid"));
        if (req.param("nickname") != null && !req.param("nickname").isEmpty()) user.put("nickname", req.param("nickname"));
        return uc(req, 0, "绑定成功").put("data", newToken(req.state(), user));
    }

    /** Binds a WeChat account to the signed-in user. */
    private Object bindWechat(ServerRequest req) {
        ObjectNode user = userOf(req);
        if (user == null) return uc(req, TOKEN_INVALID, "登录已过期，请重新登录");
        user.put("wechat_unionid", req.param("uuid"));
        return uc(req, 0, "绑定成功");
    }

    /** Closes the signed-in user's account with the SMS code issued to its mobile: the user goes (its tokens then
     * name no user). */
    private Object closeAccount(ServerRequest req) {
        ObjectNode user = userOf(req);
        if (user == null) return uc(req, TOKEN_INVALID, "登录已过期，请重新登录");
        if (!takeCode(req, user.path("mobile").asText(null), req.param("code"))) return uc(req, 10001, "验证码错误");
        CardPayEndpoints.remove(req.state().list(SECTION, "users"), "id", user.path("id").asText());
        return uc(req, 0, "注销成功");
    }

    private static ObjectNode newUser(ServerState state, String mobile) {
        ArrayNode users = state.list(SECTION, "users");
        ObjectNode user = users.addObject();
        String id = String.valueOf(state.nextId());
        user.put("id", id).put("uuid", "u" + id).put("mobile", mobile).put("nickname", "用户" + mobile.substring(7))
                .put("gender", "0").put("age", 0).put("created", "2024-01-01 00:00:00").put("avatar", "");
        user.putObject("account").put("id", id).put("user_id", id);
        return user;
    }

    private static String newToken(ServerState state, ObjectNode user) {
        StringBuilder sb = new StringBuilder("tk");
        for (int i = 0; i < 32; i++) sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        String token = sb.toString();
        state.section(SECTION).with("tokens").put(token, user.path("id").asText());
        return token;
    }

    /** Whether the user (user_id) is unknown or has claimed the new-user gift already. */
    private static boolean giftClaimed(ServerRequest req) {
        String userId = req.param("user_id");
        return findUser(req.state(), "id", userId) == null || req.state().section(SECTION).path("newUserGift").path("claimed").has(userId);
    }

    /** A picture this server serves ("/img/..." in the seed) as the address the app reached it at; other URLs stay. */
    static String served(ServerRequest req, String url) {
        return url.startsWith("/") ? "http://" + req.header("Host") + url : url;
    }

    /** The account service's answer shape: error 0 = success, msg. */
    static ObjectNode uc(ServerRequest req, int error, String msg) {
        return req.state().mapper().createObjectNode().put("error", error).put("msg", msg);
    }

    /** The card/IoT services' answer shape: state 1 = success (code 1 for isSuccess()), msg. */
    static ObjectNode state(ServerRequest req, int state, String msg) {
        return req.state().mapper().createObjectNode().put("state", state).put("status", state).put("code", state).put("msg", msg);
    }
}
