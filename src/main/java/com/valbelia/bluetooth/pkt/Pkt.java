package com.valbelia.bluetooth.pkt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;
import com.valbelia.bluetooth.pkt.mtk.MtkPkt;

/**
 * A packet exchanged with the watch: FunDo binary frames (first byte 0xBA) or MTK text packets.
 */
public abstract class Pkt {

    /**
     * Cached answer of hasChildClasses(); a subclass may set it up front.
     */
    protected Boolean hasChildClassesCache;

    private byte[] raw;

    protected Pkt(byte[] raw) {
        this.raw = raw;
    }

    @NonNull
    public byte[] getRaw() {
        return raw;
    }

    protected void setRaw(byte[] raw) {
        this.raw = raw;
    }

    /**
     * The bytes written to the watch.
     */
    @NonNull
    public byte[] toBytes() {
        return raw;
    }

    @NonNull
    public byte[] getBytes() {
        return toBytes();
    }

    /**
     * How long a command carrying this packet waits for its reply; null for the default.
     */
    @Nullable
    public Long getTimeout() {
        return null;
    }

    /**
     * Whether newType answers this packet.
     */
    public abstract boolean isResponse(Pkt newType);

    /**
     * Whether this packet has replies at all.
     */
    public abstract boolean hasChildClasses();

    public boolean matches(Pkt reply) {
        return reply != null && isResponse(reply);
    }

    /**
     * A command that sent this packet waits for a reply.
     */
    public boolean expectsReply() {
        return hasChildClasses();
    }

    /**
     * As a reply: more packets of the same answer follow.
     */
    public boolean hasMore() {
        return false;
    }

    /**
     * Turns bytes from the app or the watch into a packet: a FunDo frame when they start with 0xBA,
     * else an MTK text packet.
     */
    public static final class Parser {
        private Parser() {
        }

        @NonNull
        public static Pkt parse(@NonNull byte[] bytes) {
            return parse(bytes, true);
        }

        /**
         * @param checked refuse a FunDo frame whose length or checksum is wrong
         */
        @NonNull
        public static Pkt parse(@NonNull byte[] bytes, boolean checked) {
            if (bytes.length > 0 && (bytes[0] & 0xff) == FunDoPkt.MAGIC) {
                return FunDoPkt.Codec.parse(bytes, checked);
            }
            return MtkPkt.Factory.valueOf(bytes);
        }
    }
}
