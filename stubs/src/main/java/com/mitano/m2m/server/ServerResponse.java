// Replacement server (stands in for the app's backend, which cannot be had): part of stubs/, see stubs/README-server.md.
package com.mitano.m2m.server;

import java.nio.charset.StandardCharsets;

/** An answer with its own status or content type (a handler may also return a JSON-able object, a String or bytes). */
public final class ServerResponse {
    final int status;
    final String contentType;
    final byte[] body;

    public ServerResponse(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static ServerResponse status(int status, String text) {
        return new ServerResponse(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
