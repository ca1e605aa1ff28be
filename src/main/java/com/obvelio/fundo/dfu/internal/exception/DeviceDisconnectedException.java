/*
 * Checked exception carrying only a message, raised for a device that has disconnected.
 */
package com.obvelio.fundo.dfu.internal.exception;

public class DeviceDisconnectedException extends Exception {
    public DeviceDisconnectedException(String message) {
        super(message);
    }
}
