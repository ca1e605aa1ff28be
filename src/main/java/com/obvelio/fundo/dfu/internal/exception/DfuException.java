/*
 * Checked exception pairing a message with an integer error code, which getErrorCode returns
 * unchanged.
 */
package com.obvelio.fundo.dfu.internal.exception;

public class DfuException extends Exception {
    private final int errorCode;

    public DfuException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
