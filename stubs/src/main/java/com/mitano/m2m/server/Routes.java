// Replacement server (stands in for the app's backend, which cannot be had): part of stubs/, see stubs/README-server.md.
package com.mitano.m2m.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Method + path -> handler. A path is the request path as the Retrofit annotation names it ("v1/x" and "/v1/x" are
 * the same); a segment "{name}" matches any one segment (read it with req.pathParam("name")). Where two backends use
 * the same path, register it with the host the code addresses (get("accounts.example", "/v1/x", h)): host-bound
 * routes win over host-free ones.
 */
public final class Routes {

    /** Answers one request: return a JSON-able object (Map, JsonNode, POJO), a String (sent as is), bytes or a ServerResponse. */
    public interface Handler {
        Object handle(ServerRequest req) throws Exception;
    }

    private static final class Route {
        final String method, host;
        final String[] segments;
        final Handler handler;

        Route(String method, String host, String path, Handler handler) {
            this.method = method;
            this.host = host;
            this.segments = split(path);
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public Routes get(String path, Handler h) { return add("GET", null, path, h); }
    public Routes post(String path, Handler h) { return add("POST", null, path, h); }
    public Routes put(String path, Handler h) { return add("PUT", null, path, h); }
    public Routes delete(String path, Handler h) { return add("DELETE", null, path, h); }
    /** Any method. */
    public Routes any(String path, Handler h) { return add("*", null, path, h); }

    public Routes get(String host, String path, Handler h) { return add("GET", host, path, h); }
    public Routes post(String host, String path, Handler h) { return add("POST", host, path, h); }
    public Routes any(String host, String path, Handler h) { return add("*", host, path, h); }

    public Routes add(String method, String host, String path, Handler h) {
        routes.add(new Route(method, host, path, h));
        return this;
    }

    /** The handler for the request (null if none); tells the request its path pattern for pathParam. */
    Handler find(ServerRequest req) {
        String[] seg = split(req.path());
        Route hostFree = null;
        for (Route r : routes) {
            if (!r.method.equals("*") && !r.method.equalsIgnoreCase(req.method())) continue;
            if (!matches(r.segments, seg)) continue;
            if (r.host == null) {
                if (hostFree == null) hostFree = r;
            } else if (r.host.equalsIgnoreCase(req.host())) {
                req.pattern = r.segments;
                return r.handler;
            }
        }
        if (hostFree == null) return null;
        req.pattern = hostFree.segments;
        return hostFree.handler;
    }

    static boolean matches(String[] pattern, String[] seg) {
        if (pattern.length != seg.length) return false;
        for (int i = 0; i < seg.length; i++) {
            if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) continue;
            if (!pattern[i].equals(seg[i])) return false;
        }
        return true;
    }

    static String[] split(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/+");
    }
}
