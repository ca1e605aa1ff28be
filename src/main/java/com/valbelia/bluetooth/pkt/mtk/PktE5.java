/*
 * Packet type with public constructors that supply whatever form of the data is missing. Bytes are
 * decoded and text is encoded with ConvertUtils.utf8Charset, and the whole text becomes a single
 * part with no splitting.
 */
package com.valbelia.bluetooth.pkt.mtk;

import com.obvelio.fundo.ConvertUtils;

@SuppressWarnings("unused")
public class PktE5 extends MtkPkt {

    public PktE5(byte[] bytes) {
        this(bytes, new String(bytes, ConvertUtils.utf8Charset));
    }

    public PktE5(String packet) {
        this(packet.getBytes(ConvertUtils.utf8Charset), packet);
    }

    protected PktE5(byte[] originalData, String packet) {
        this(originalData, packet, new String[]{packet});
    }

    protected PktE5(byte[] originalData, String packet, String[] parts) {
        super(originalData, packet, parts);
    }

}
