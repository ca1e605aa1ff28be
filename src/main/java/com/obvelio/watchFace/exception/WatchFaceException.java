/*
 * A checked exception with no state of its own; its four constructors pass an optional message and
 * cause straight to Exception.
 */
package com.obvelio.watchFace.exception;

public class WatchFaceException extends Exception {

    public WatchFaceException() {
        super();
    }

    public WatchFaceException(String message) {
        super(message);
    }

    public WatchFaceException(String message, Throwable cause) {
        super(message, cause);
    }

    public WatchFaceException(Throwable cause) {
        super(cause);
    }

}
