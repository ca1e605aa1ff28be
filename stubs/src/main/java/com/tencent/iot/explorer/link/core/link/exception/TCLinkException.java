// Stand-in for Tencent IoT explorer-link (com.tencent.iot.explorer:explorer-link-android, not served): a link failure.
package com.tencent.iot.explorer.link.core.link.exception;

public class TCLinkException extends Exception {
    public TCLinkException(String message) {
        super(message);
    }
}
