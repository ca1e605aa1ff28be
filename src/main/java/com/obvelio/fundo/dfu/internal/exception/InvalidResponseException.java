package com.obvelio.fundo.dfu.internal.exception;

import java.util.Arrays;

/**
 * A reply that does not answer the request (expected is the request's op code).
 */
public class InvalidResponseException extends Exception {
    private final byte[] response;
    private final int expected;

    public InvalidResponseException(String message, byte[] response, int expected) {
        super(message);
        this.response = response == null ? new byte[0] : response;
        this.expected = expected;
    }

    /**
     * A reply that does not answer the request bytes.
     */
    public InvalidResponseException(String message, byte[] response, byte[] request) {
        this(message, response, request == null || request.length == 0 ? -1 : request[0] & 0xff);
    }

    @Override
    public String getMessage() {
        return super.getMessage() + " (expected op code " + expected + ", received " + Arrays.toString(response) + ")";
    }
}
