// Replacement server (stands in for the app's backend, which cannot be had): part of stubs/, see stubs/README-server.md.
package com.mitano.m2m.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Short-video endpoints: the short-video SDK's server (VideoApi, all POST with a JSON body, under /bcsdk/api/sdk/app/).
 * Replies are {"code":0,"msg":"","data":...} (code 0 is success). Seed "videoSdk": the SDK login token, its config, the
 * dramas (each with video_total episodes, the first freeEpisodes free), the drama lists (menus) and the pay goods;
 * the user's follows/likes, last played episodes, unlocked episodes, orders (created unpaid) and ad-unlock tasks are
 * kept there too.
 */
public final class VideoSdkEndpoints implements Endpoints {

    static final String SECTION = "videoSdk";
    static final String BASE = "/bcsdk/api/sdk/app/";

    @Override
    public void register(Routes r) {
        r.post(BASE + "login", req -> ok(req, req.state().mapper().createObjectNode().put("token", seed(req).path("token").asText())));
        r.post(BASE + "system/config", req -> ok(req, seed(req).path("config").deepCopy()));
        r.post(BASE + "demo/config", req -> ok(req, req.state().mapper().createObjectNode().put("top_img", "").put("bottom_img", "")
                .set("menus", req.state().mapper().createArrayNode())));
        // the recommended feed: the first episode of each drama
        r.post(BASE + "video/v1/recommend", req -> {
            ArrayNode list = arr(req);
            for (JsonNode v : page(req, videos(req))) list.add(episode(req, v, 1));
            return ok(req, obj(req).set("list", list));
        });
        // dramas by title (search) or by drama list
        r.post(BASE + "video/list", req -> {
            String title = req.param("video_title");
            String menu = req.param("menu_id");
            ArrayNode found = arr(req);
            for (JsonNode v : videos(req)) {
                if (title != null && !v.path("video_title").asText().contains(title)) continue;
                if (menu != null && !menu.equals(v.path("menu_id").asText())) continue;
                found.add(listItem(req, v));
            }
            return ok(req, obj(req).set("list", page(req, found)));
        });
        r.post(BASE + "user/favorite_list", req -> {
            ArrayNode list = arr(req);
            for (JsonNode v : videos(req)) {
                if (!followed(req, v)) continue;
                list.add(obj(req).put("video_id", v.path("video_id").asInt()).put("video_title", v.path("video_title").asText())
                        .put("logo_img", v.path("logo_img").asText()).put("video_total", v.path("video_total").asText())
                        .put("last_episode_no", "1"));
            }
            return ok(req, obj(req).set("list", page(req, list)));
        });
        // the drama, with the episode the user last played (the first before any)
        r.post(BASE + "video/detail", req -> {
            JsonNode v = video(req, intParam(req, "video_id"));
            if (v == null) return fail(req, "视频不存在");
            int last = Math.max(1, seed(req).with("played").path(v.path("video_id").asText()).asInt());
            return ok(req, episode(req, v, 1).put("last_episode_no", last));
        });
        r.post(BASE + "video/episode/list", req -> {
            JsonNode v = video(req, intParam(req, "video_id"));
            if (v == null) return fail(req, "视频不存在");
            ArrayNode list = arr(req);
            if (intParam(req, "page") <= 1) {
                for (int i = 1; i <= v.path("video_total").asInt(); i++) list.add(episode(req, v, i));
            }
            return ok(req, list);
        });
        r.post(BASE + "video/menu_list", req -> {
            ArrayNode list = arr(req);
            for (JsonNode m : page(req, (ArrayNode) seed(req).path("menus"))) {
                ArrayNode videos = arr(req);
                for (JsonNode v : videos(req)) if (v.path("menu_id").asInt() == m.path("menu_id").asInt()) videos.add(baseVideo(req, v));
                list.add(obj(req).put("menu_id", m.path("menu_id").asInt()).put("menu_name", m.path("menu_name").asText()).set("video_list", videos));
            }
            return ok(req, obj(req).set("list", list));
        });
        r.post(BASE + "video/menu_detail", req -> {
            int menuId = intParam(req, "menu_id");
            String name = "";
            for (JsonNode m : seed(req).path("menus")) if (m.path("menu_id").asInt() == menuId) name = m.path("menu_name").asText();
            ArrayNode list = arr(req);
            for (JsonNode v : videos(req)) {
                if (v.path("menu_id").asInt() != menuId) continue;
                ObjectNode d = listItem(req, v);
                d.put("is_favorites", followed(req, v) ? 1 : 0);
                list.add(d);
            }
            return ok(req, obj(req).put("nemu_name", name).set("list", page(req, list)));
        });
        // action_type 1 likes/unlikes, 2 follows/unfollows
        r.post(BASE + "user/set_favorites", req -> {
            JsonNode v = video(req, intParam(req, "video_id"));
            if (v == null) return fail(req, "视频不存在");
            String key = "1".equals(req.param("action_type")) || "4".equals(req.param("action_type")) ? "liked" : "followed";
            ArrayNode set = seed(req).withArray(key);
            int id = v.path("video_id").asInt();
            int at = indexOf(set, id);
            if (at >= 0) set.remove(at); else set.add(id);
            return ok(req, obj(req).put("is_favorites", followed(req, v) ? 1 : 0).put("is_like", indexOf(seed(req).withArray("liked"), id) >= 0 ? 1 : 0));
        });
        r.post(BASE + "pay/goods/list", req -> ok(req, seed(req).path("goods").deepCopy()));
        // an order is created unpaid; no payment reaches this server, so it stays unpaid
        r.post(BASE + "pay/order/create", req -> {
            String orderNo = "BC" + req.state().nextId();
            seed(req).withArray("orders").add(obj(req).put("order_no", orderNo).put("video_id", intParam(req, "video_id"))
                    .put("goods_id", intParam(req, "goods_id")).put("episode_no", String.valueOf(req.param("episode_no"))).put("pay_state", 0));
            return ok(req, obj(req).put("order_no", orderNo));
        });
        r.post(BASE + "pay/order/check", req -> {
            for (JsonNode o : seed(req).withArray("orders")) {
                if (o.path("order_no").asText().equals(req.param("order_no"))) {
                    return ok(req, obj(req).put("pay_state", o.path("pay_state").asInt()).put("goods_type", 1).set("episode_no_list", arr(req)));
                }
            }
            return fail(req, "订单不存在");
        });
        // reward-ad unlock: a task per (video, episode); the app reports the watched ad's ecpm, which completes the
        // task and unlocks the episode
        r.post(BASE + "motivation/create_task", req -> {
            long taskId = req.state().nextId();
            seed(req).withArray("tasks").add(obj(req).put("task_id", taskId).put("video_id", intParam(req, "video_id"))
                    .put("episode_no", String.valueOf(req.param("episode_no"))).put("state", 0));
            return ok(req, obj(req).put("task_id", taskId));
        });
        r.post(BASE + "motivation/update_ecpm", req -> {
            ObjectNode task = task(req);
            if (task == null) return fail(req, "任务不存在");
            task.put("ecpm", intParam(req, "ecpm")).put("state", 1);
            seed(req).with("unlocked").withArray(task.path("video_id").asText()).add(task.path("episode_no").asText());
            return ok(req, obj(req));
        });
        r.post(BASE + "motivation/check_task", req -> {
            ObjectNode task = task(req);
            return task == null ? fail(req, "任务不存在") : ok(req, obj(req).put("state", task.path("state").asInt()));
        });
        r.post(BASE + "video/play_record", req -> {
            if (video(req, intParam(req, "video_id")) != null && intParam(req, "episode_no") > 0) {
                seed(req).with("played").put(req.param("video_id"), intParam(req, "episode_no"));
            }
            return ok(req, obj(req));
        });
        r.post(BASE + "video/ad_exposure", req -> ok(req, obj(req)));
        r.post(BASE + "material/click", req -> ok(req, obj(req)));
    }

    static ObjectNode seed(ServerRequest req) {
        return req.state().section(SECTION);
    }

    static ArrayNode videos(ServerRequest req) {
        return req.state().list(SECTION, "videos");
    }

    static JsonNode video(ServerRequest req, int id) {
        for (JsonNode v : videos(req)) if (v.path("video_id").asInt() == id) return v;
        return null;
    }

    static boolean followed(ServerRequest req, JsonNode v) {
        return indexOf(seed(req).withArray("followed"), v.path("video_id").asInt()) >= 0;
    }

    static boolean unlocked(ServerRequest req, JsonNode v, int episode) {
        if (episode <= seed(req).path("freeEpisodes").asInt()) return true;
        for (JsonNode e : seed(req).with("unlocked").withArray(v.path("video_id").asText())) {
            if (e.asText().equals(String.valueOf(episode))) return true;
        }
        return false;
    }

    /** One episode of a drama as the player's VideoDetailBean. */
    static ObjectNode episode(ServerRequest req, JsonNode v, int no) {
        int id = v.path("video_id").asInt();
        return obj(req).put("video_id", id).put("video_title", v.path("video_title").asText())
                .put("video_total", v.path("video_total").asInt()).put("logo_img", v.path("logo_img").asText())
                .put("video_author", v.path("video_author").asText()).put("introduce", v.path("introduce").asText())
                .put("is_favorites", followed(req, v) ? 1 : 0).put("is_like", indexOf(seed(req).withArray("liked"), id) >= 0 ? 1 : 0)
                .put("favorites_count", v.path("favorites_count").asInt()).put("like_count", v.path("like_count").asInt())
                .put("episode_no", String.valueOf(no)).put("episode_title", "第" + no + "集")
                .put("episode_img", v.path("logo_img").asText()).put("video_app_id", v.path("video_app_id").asInt())
                .put("tcplayer_file_id", v.path("video_id").asText() + "-" + no).put("tcplayer_sign", "")
                .put("is_iaa", 1).put("is_iap", 1).put("is_lock", unlocked(req, v, no) ? 0 : 1);
    }

    static ObjectNode listItem(ServerRequest req, JsonNode v) {
        ObjectNode o = baseVideo(req, v);
        o.put("introduce", v.path("introduce").asText()).put("performer", v.path("performer").asText());
        o.set("tag_list", v.path("tag_list").deepCopy());
        return o;
    }

    static ObjectNode baseVideo(ServerRequest req, JsonNode v) {
        return obj(req).put("video_id", v.path("video_id").asInt()).put("video_title", v.path("video_title").asText())
                .put("logo_img", v.path("logo_img").asText()).put("video_total", v.path("video_total").asText());
    }

    static ObjectNode task(ServerRequest req) {
        for (JsonNode t : seed(req).withArray("tasks")) {
            if (t.path("task_id").asText().equals(req.param("task_id"))) return (ObjectNode) t;
        }
        return null;
    }

    /** The page (page, page_size 15 by default) of list. */
    static ArrayNode page(ServerRequest req, ArrayNode list) {
        int page = Math.max(1, intParam(req, "page"));
        int size = req.param("page_size") == null ? 15 : Math.max(1, intParam(req, "page_size"));
        ArrayNode out = req.state().mapper().createArrayNode();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) out.add(list.get(i));
        return out;
    }

    static int indexOf(ArrayNode a, int id) {
        for (int i = 0; i < a.size(); i++) if (a.get(i).asInt() == id) return i;
        return -1;
    }

    static int intParam(ServerRequest req, String name) {
        try {
            return Integer.parseInt(req.param(name));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static ObjectNode obj(ServerRequest req) {
        return req.state().mapper().createObjectNode();
    }

    static ArrayNode arr(ServerRequest req) {
        return req.state().mapper().createArrayNode();
    }

    static ObjectNode ok(ServerRequest req, JsonNode data) {
        ObjectNode out = obj(req).put("code", 0).put("msg", "");
        out.set("data", data);
        return out;
    }

    static ObjectNode fail(ServerRequest req, String msg) {
        return obj(req).put("code", 1).put("msg", msg).putNull("data");
    }
}
