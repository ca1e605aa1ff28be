package com.obvelio.fundo;

/**
 * A connection that runs commands: the LE Conn or the MTK EXCDController.
 */
public interface ConnectionMarker {
    /**
     * 1 for the MTK text protocol, 2 for FunDo frames.
     */
    default int getProtocolVersion() {
        return 1;
    }
}
