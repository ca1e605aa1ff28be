// Replacement server (stands in for the app's backend, which cannot be had): part of stubs/, see stubs/README-server.md.
package com.mitano.m2m.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

/**
 * Watch endpoints: the server clock the watch screens sync to, and the user's bound watches (upload / unbind). A bound
 * watch is also one of the user's home devices ("home"."devices", platform 3), as the search screen expects after binding.
 */
public final class WatchEndpoints implements Endpoints {
    static final String SECTION = "watch";

    @Override
    public void register(Routes routes) {
        // "date" in the seed fixes the clock; without it the server answers its own time
        routes.get("/user_devices/getDate", req -> {
            JsonNode fixed = req.state().section(SECTION).get("date");
            String date = fixed != null ? fixed.asText() : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            return ok(req, date);
        });
        routes.post("/user_devices/uploadWatchDevice", req -> {
            ArrayNode watches = req.state().list(SECTION, "watches");
            String macId = req.param("macId");
            remove(watches, "macId", macId);
            ObjectNode w = watches.addObject();
            w.put("userId", req.param("userId"));
            w.put("macId", macId);
            w.put("name", req.param("name"));
            ArrayNode devices = req.state().list(HomeEndpoints.SECTION, "devices");
            remove(devices, "deviceNumber", unquote(macId));
            ObjectNode d = devices.addObject();
            d.put("id", (int) req.state().nextId());
            d.put("userId", req.param("userId"));
            d.put("deviceNumber", unquote(macId));
            d.put("deviceType", unquote(req.param("name")));
            d.put("imageUrl", "");
            d.put("platform", 3);
            d.put("isOnline", true);
            d.put("rank", devices.size());
            return ok(req, null);
        });
        routes.post("/user_devices/unbindDevice", req -> {
            remove(req.state().list(SECTION, "watches"), "macId", req.param("deviceNumber"));
            remove(req.state().list(HomeEndpoints.SECTION, "devices"), "deviceNumber", unquote(req.param("deviceNumber")));
            return ok(req, null);
        });
    }

    private static void remove(ArrayNode list, String field, String value) {
        for (Iterator<JsonNode> it = list.iterator(); it.hasNext(); ) {
            JsonNode item = it.next();
            if (value != null && value.equals(item.path(field).asText(null))) it.remove();
        }
    }

    /** The app sends mac and name as JSON strings, quotes included. */
    private static String unquote(String s) {
        return s != null && s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    private static ObjectNode ok(ServerRequest req, String data) {
        ObjectNode out = req.state().mapper().createObjectNode();
        out.put("code", 1).put("msg", "");
        if (data != null) out.put("data", data);
        else out.putNull("data");
        return out;
    }
}
