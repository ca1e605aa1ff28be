// Replacement server (stands in for the app's backend, which cannot be had): part of stubs/, see stubs/README-server.md.
package com.mitano.m2m.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** One request as a handler sees it: method, original host, path, query and form/JSON body, headers, the state. */
public final class ServerRequest {
    private final String method, host, path, contentType;
    private final byte[] body;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final Map<String, String> form = new LinkedHashMap<>();
    private final HttpExchange exchange;
    private final ServerState state;
    String[] pattern = new String[0];

    ServerRequest(HttpExchange ex, byte[] body, ServerState state) {
        this.exchange = ex;
        this.body = body;
        this.state = state;
        method = ex.getRequestMethod();
        String h = ex.getRequestHeaders().getFirst(ReplacementServer.ORIGINAL_HOST);
        host = h != null ? h : "";
        path = ex.getRequestURI().getRawPath();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        contentType = ct == null ? "" : ct;
        parse(ex.getRequestURI().getRawQuery(), query);
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), form);
        }
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;   // "?&a=1": an empty pair names no parameter
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public String method() { return method; }

    /** The host the app's code addressed (e.g. "accounts.example"); "" when the request came from elsewhere. */
    public String host() { return host; }

    public String path() { return path; }

    public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

    public Map<String, String> query() { return query; }

    /** The fields of a form body (@FormUrlEncoded/@Field). */
    public Map<String, String> form() { return form; }

    /** A query parameter, else a form field, else a top-level field of a JSON body; null if none. */
    public String param(String name) {
        if (query.containsKey(name)) return query.get(name);
        if (form.containsKey(name)) return form.get(name);
        JsonNode j = json();
        if (j != null && j.hasNonNull(name)) return j.get(name).asText();
        return null;
    }

    /** The value of a "{name}" segment of the route's path. */
    public String pathParam(String name) {
        String[] seg = Routes.split(path);
        for (int i = 0; i < pattern.length && i < seg.length; i++) {
            if (pattern[i].equals("{" + name + "}")) return seg[i];
        }
        return null;
    }

    public byte[] body() { return body; }

    /** The body as JSON (@Body), or null when it is none. */
    public JsonNode json() {
        if (body.length == 0 || !(contentType.contains("json") || body[0] == '{' || body[0] == '[')) return null;
        try {
            JsonNode j = state.mapper().readTree(body);
            // DataUIParameterEncrypt's body {"": AES/ECB of the parameters}; the app sends its one-time key in "skey"
            String skey = header("skey");
            if (skey != null && j != null && j.size() == 1 && j.has("")) {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(skey), "AES"));
                j = state.mapper().readTree(cipher.doFinal(Base64.getDecoder().decode(j.get("").asText())));
            }
            return j;
        } catch (IOException | GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The app's token as its interceptors send it (header "token", "Authorization", "Qhyl-Token" or param "token"). */
    public String token() {
        for (String h : new String[]{"token", "Token", "Authorization", "Qhyl-Token"}) {
            String v = header(h);
            if (v != null && !v.isEmpty()) return v.startsWith("Bearer ") ? v.substring(7) : v;
        }
        return param("token");
    }

    public ServerState state() { return state; }
}
