// Replacement server (stands in for the app's backend, which cannot be had): part of stubs/, see stubs/README-server.md.
package com.mitano.m2m.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;

/**
 * The replacement server's data, in memory: a JSON tree loaded from the seed file /m2m-server/seed.json (in
 * stubs/src/main/resources). Each part keeps its data under its own top-level key of the seed ("core", "home", ...);
 * handlers read and change it through section(...). Handlers run one at a time (the server locks this object).
 */
public final class ServerState {
    public static final String SEED = "/m2m-server/seed.json";

    private final ObjectMapper mapper = new ObjectMapper();
    private ObjectNode root;
    private long nextId = 1000;

    private ServerState(ObjectNode root) {
        this.root = root;
    }

    static ServerState fromSeed() {
        ServerState s = new ServerState(null);
        s.reset();
        return s;
    }

    /** Back to the seed data (tests call it to start from a known state). */
    public synchronized void reset() {
        try (InputStream in = ServerState.class.getResourceAsStream(SEED)) {
            if (in == null) throw new IllegalStateException("missing " + SEED);
            root = (ObjectNode) mapper.readTree(in);
        } catch (IOException e) {
            throw new IllegalStateException("seed " + SEED + ": " + e, e);
        }
    }

    public ObjectMapper mapper() {
        return mapper;
    }

    public ObjectNode root() {
        return root;
    }

    /** The object under the top-level key (created empty if the seed has none). */
    public synchronized ObjectNode section(String key) {
        JsonNode n = root.get(key);
        if (n instanceof ObjectNode) return (ObjectNode) n;
        return root.putObject(key);
    }

    /** The array at section.key (created empty if missing). */
    public synchronized ArrayNode list(String section, String key) {
        ObjectNode s = section(section);
        JsonNode n = s.get(key);
        if (n instanceof ArrayNode) return (ArrayNode) n;
        return s.putArray(key);
    }

    /** A new id, unique in this run. */
    public synchronized long nextId() {
        return nextId++;
    }

    /** A JSON-able value as a tree (to store a handler's Map or POJO in the state). */
    public JsonNode tree(Object value) {
        return mapper.valueToTree(value);
    }
}
