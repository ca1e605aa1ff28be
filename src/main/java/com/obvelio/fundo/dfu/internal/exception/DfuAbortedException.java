/*
 * Checked exception with a fixed message and no cause.
 */
package com.obvelio.fundo.dfu.internal.exception;

public class DfuAbortedException extends Exception {
    public DfuAbortedException() {
        super("DFU aborted");
    }
}
