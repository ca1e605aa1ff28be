package com.mitano.m2m.net;

/** A request the server answered with an error: its code and message (the observers show the message). */
public class ResultException extends RuntimeException {
    private final int code;

    public ResultException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
