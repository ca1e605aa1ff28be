package com.obvelio.watchFace.exception;

/**
 * Extends Exception directly, not WatchFaceException, so a catch for either type does not catch
 * the other.
 */
public class WatchFaceLoadException extends Exception {

    public WatchFaceLoadException() {
        super();
    }

    public WatchFaceLoadException(String message) {
        super(message);
    }

    public WatchFaceLoadException(String message, Throwable cause) {
        super(message, cause);
    }

    public WatchFaceLoadException(Throwable cause) {
        super(cause);
    }

}
