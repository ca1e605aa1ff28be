// Replacement server (stands in for the app's backend, which cannot be had): part of stubs/, see stubs/README-server.md.
package com.mitano.m2m.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.CRC32;

/**
 * The watch vendor's server the watch engine calls (its host is watch-api.invalid):
 * the SDK licence check, firmware, AGPS and the dial (watch face) files. Data from seed "watchEngine".
 */
public final class WatchEngineEndpoints implements Endpoints {
    static final String HOST = "watch-api.invalid";
    static final String SECTION = "watchEngine";

    @Override
    public void register(Routes r) {
        // The licence server refuses: sending commands stays blocked once the engine asks.
        r.get(HOST, "/watch/verify", req -> {
            ObjectNode out = req.state().mapper().createObjectNode();
            out.put("success", false).put("code", "").put("desc", "app key not authorised");
            return out;
        });
        // The newest firmware, only for a watch whose version is older; otherwise no data (no update)
        r.get(HOST, "/watch/firmware/version", req -> {
            ObjectNode out = req.state().mapper().createObjectNode();
            out.put("success", true);
            JsonNode fw = req.state().section(SECTION).get("firmware");
            boolean newer = fw != null && older(req.param("version"), fw.path("version").asText());
            out.set("data", newer ? fw.deepCopy() : null);
            return out;
        });
        r.get(HOST, "/watch/firmware/file", req -> firmware(req));
        r.get(HOST, "/watch/agps", req -> {
            ObjectNode out = req.state().mapper().createObjectNode();
            out.put("success", true).put("data", req.state().section(SECTION).path("agps").asText());
            return out;
        });
        r.get(HOST, "/watch/dial/list", req -> {
            ObjectNode out = req.state().mapper().createObjectNode();
            out.put("success", true);
            ArrayNode list = out.putArray("data");
            for (JsonNode face : req.state().list(SECTION, "faces")) {
                list.addObject().put("dialPanelId", face.path("id").asInt()).put("name", face.path("name").asText())
                        .put("dialFeaturesRaw", "").put("width", face.path("width").asInt())
                        .put("height", face.path("height").asInt()).put("dialSize", faceFile(face).length)
                        .put("screenType", false).put("supportSwitchBg", false).put("supportMultiBackground", false);
            }
            return out;
        });
        r.get(HOST, "/watch/dial/download", req -> dial(req, req.param("id")));
        r.get(HOST, "/watch/dial/file", req -> dial(req, req.param("dialId")));
        r.get(HOST, "/watch/dial/info", req -> {
            JsonNode face = face(req, req.param("id"));
            if (face == null) return ServerResponse.status(404, "no such dial");
            ObjectNode out = req.state().mapper().createObjectNode();
            out.put("info", face.path("name").asText());
            out.put("data", Base64.getEncoder().encodeToString(faceFile(face)));
            return out;
        });
    }

    /** Whether dotted version a (e.g. "1.1.0") comes before b; a missing version counts as older. */
    private static boolean older(String a, String b) {
        if (a == null || a.isEmpty()) return true;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) return p < q;
        }
        return false;
    }

    private static int number(String s) {
        String digits = s.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static JsonNode face(ServerRequest req, String id) {
        for (JsonNode face : req.state().list(SECTION, "faces")) {
            if (face.path("id").asText().equals(id)) return face;
        }
        return null;
    }

    private static Object dial(ServerRequest req, String id) {
        JsonNode face = face(req, id);
        if (face == null) return ServerResponse.status(404, "no such dial");
        return faceFile(face);
    }

    private static Object firmware(ServerRequest req) {
        String text = req.state().section(SECTION).path("firmwareFile").asText();
        return Base64.getDecoder().decode(text);
    }

    /**
     * A watch face file: a 64-byte little-endian header (CRC-32 of bytes 4 .. faceSize, magic,
     * faceSize, version, flags, offsets, data length, width, height, bit depth, color format, face
     * id, feature count) and the pixel data. "valid": false gives a wrong CRC.
     */
    static byte[] faceFile(JsonNode face) {
        int width = face.path("width").asInt();
        int height = face.path("height").asInt();
        int body = face.path("dataLength").asInt(2048);
        byte[] f = new byte[64 + body];
        putInt(f, 4, 0x4B435446);
        putInt(f, 8, f.length);
        putShort(f, 12, 1);
        putInt(f, 16, 64);
        putInt(f, 28, body);
        putShort(f, 32, width);
        putShort(f, 34, height);
        putShort(f, 36, 16);
        putInt(f, 40, face.path("faceId").asInt(face.path("id").asInt()));
        byte[] seed = face.path("name").asText().getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < body; i++) f[64 + i] = (byte) (i * 31 + (seed.length == 0 ? 0 : seed[i % seed.length]));
        CRC32 crc = new CRC32();
        crc.update(f, 4, f.length - 4);
        putInt(f, 0, (int) crc.getValue() + (face.path("valid").asBoolean(true) ? 0 : 1));
        return f;
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
        b[off + 2] = (byte) (v >> 16);
        b[off + 3] = (byte) (v >> 24);
    }

    private static void putShort(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
    }
}
