// Replacement server (stands in for the app's backend, which cannot be had): part of stubs/, see stubs/README-server.md.
package com.mitano.m2m.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The local replacement of the app's servers: one HTTP server on 127.0.0.1 that answers every endpoint registered in
 * {@link EndpointRegistry} from the in-memory {@link ServerState} (loaded from /m2m-server/seed.json).
 * The app sends its requests here when the system property {@value #PROPERTY} holds this server's URL
 * (see com.mitano.m2m.net.ServerRedirect): {@link #start()} starts the server and sets the property.
 */
public final class ReplacementServer {

    /** The one base-URL setting: every OkHttp client of the app sends its requests to this URL when it is set. */
    public static final String PROPERTY = "m2m.server";

    /** The request header in which the app names the host that the code addressed. */
    public static final String ORIGINAL_HOST = "X-M2M-Host";

    private static ReplacementServer running;

    private final HttpServer http;
    private final Routes routes = new Routes();
    private final java.util.Deque<ServerRequest> received = new java.util.concurrent.ConcurrentLinkedDeque<>();
    private final ServerState state;

    private ReplacementServer(int port) throws IOException {
        state = ServerState.fromSeed();
        for (Endpoints e : EndpointRegistry.all()) e.register(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on a free port (once per JVM; later calls return the running one) and sets {@value #PROPERTY}. */
    public static synchronized ReplacementServer start() {
        return start(0);
    }

    /** As {@link #start()}, on the given port (0 = any free one). */
    public static synchronized ReplacementServer start(int port) {
        if (running == null) {
            try {
                running = new ReplacementServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("replacement server: " + e, e);
            }
        }
        System.setProperty(PROPERTY, running.url());
        return running;
    }

    /** Stops the running server, if any, and clears {@value #PROPERTY}. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
        System.clearProperty(PROPERTY);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The last request to a path ending with pathSuffix (the latest 200 are kept), or null: tests check what the app sent. */
    public ServerRequest lastRequest(String pathSuffix) {
        java.util.Iterator<ServerRequest> it = received.descendingIterator();
        while (it.hasNext()) {
            ServerRequest r = it.next();
            if (r.path().endsWith(pathSuffix)) return r;
        }
        return null;
    }

    /** The in-memory data: tests may read it, or put what a case needs before it runs. */
    public ServerState state() {
        return state;
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] body;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try (InputStream in = ex.getRequestBody()) {
            ServerRequest req = new ServerRequest(ex, in.readAllBytes(), state);
            received.addLast(req);
            while (received.size() > 200) received.pollFirst();
            Routes.Handler h = routes.find(req);
            Object result;
            if (h == null) {
                System.err.println("replacement server: no endpoint for " + req.method() + " " + req.host() + req.path());
                status = 404;
                result = state.mapper().createObjectNode().put("code", 404).put("msg", "no endpoint " + req.path());
            } else {
                synchronized (state) {
                    result = h.handle(req);
                }
            }
            if (result instanceof ServerResponse) {
                ServerResponse r = (ServerResponse) result;
                status = r.status;
                type = r.contentType;
                body = r.body;
            } else if (result instanceof byte[]) {
                type = "application/octet-stream";
                body = (byte[]) result;
            } else if (result instanceof String) {
                body = ((String) result).getBytes(StandardCharsets.UTF_8);
            } else {
                body = state.mapper().writeValueAsBytes(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = ("{\"code\":500,\"msg\":\"" + e.getClass().getSimpleName() + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
