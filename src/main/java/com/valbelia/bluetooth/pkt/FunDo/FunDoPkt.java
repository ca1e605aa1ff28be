/*
 * Encodes and decodes FunDo binary frames and decides which incoming packet answers a request.
 * FunDoPktBuilder and Codec.create write a frame with encode and pass it to Codec.decode, so every
 * packet they produce is reached by decoding bytes, and Codec picks the subclass from the frame's
 * class and id. FunDoPktParser takes stream bytes, decodes the 13-byte header first, feeds later
 * payload bytes to that pending packet through append until isComplete, and only then checks the
 * payload CRC. Packets built without an explicit sequence share one static counter.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbelia.bluetooth.pkt.Pkt;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * FunDo binary frame. A 13-byte header, then the payload:
 * <pre>
 *  0     0xBA
 *  1     flags: 0x80 reply, 0x40 more packets follow, 0x20 ack required, 0x10 encrypted, low 4 bits version
 *  2-3   payload length (big endian)
 *  4-5   CRC-16/CCITT of the payload (big endian)
 *  6-7   sequence (big endian)
 *  8     class (the packet type)
 *  9     channel
 *  10    id (the command)
 *  11    extra
 *  12    XOR of bytes 0 to 11
 * </pre>
 * The callers name the class "type" or "cmdClass", the id "command", "cmd", "cmdId" or "key" and
 * the payload "params", "value" or "payload"; the accessors below answer to each.
 */
public class FunDoPkt extends Pkt {
    public static final int MAGIC = 0xBA;
    public static final int HEADER_LEN = 13;

    public static final int FLAG_REPLY = 0x80;
    public static final int FLAG_MORE = 0x40;
    public static final int FLAG_ACK = 0x20;
    public static final int FLAG_ENCRYPTED = 0x10;

    /**
     * Shared by every packet and builder in the process; the atomic increment gives concurrent
     * callers distinct values.
     */
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    private int cmdClass;
    private int cmdId;
    private int flags;
    private int seq;
    private int channel;
    private int extra;
    /**
     * Declared length from header bytes 2-3; payload may hold fewer bytes until append fills it,
     * and isComplete compares the two.
     */
    private int payloadLength;
    private byte[] payload;
    /**
     * Null means getTimeout falls back to timeoutForCommand.
     */
    @Nullable
    private Long timeout;
    /**
     * Set only by the builder; it is not written into the frame.
     */
    private int priority;
    protected boolean needAck;
    @Nullable
    private List<byte[]> rawFrames;

    /**
     * Decodes a frame (the payload may still be incomplete, see append).
     */
    public FunDoPkt(byte[] raw) {
        // The base keeps raw as given, which in the parser is only the 13-byte header until setRaw
        // replaces it with the whole frame.
        super(raw);
        // The length test runs first so that reading raw[12] and the other header bytes below
        // cannot go out of bounds.
        if (raw.length < HEADER_LEN || (raw[0] & 0xff) != MAGIC) {
            throw new IllegalArgumentException("not a FunDo frame");
        }
        if (headerCheck(raw) != (raw[12] & 0xff)) {
            throw new IllegalArgumentException("bad header check");
        }
        flags = raw[1] & 0xff;
        payloadLength = ((raw[2] & 0xff) << 8) | (raw[3] & 0xff);
        seq = ((raw[6] & 0xff) << 8) | (raw[7] & 0xff);
        cmdClass = raw[8] & 0xff;
        channel = raw[9] & 0xff;
        cmdId = raw[10] & 0xff;
        extra = raw[11] & 0xff;
        // Takes only the bytes present, capped at the declared length, so trailing bytes are
        // dropped; example: declared 10, raw of 18 bytes gives a 5-byte payload that is still
        // incomplete.
        payload = Arrays.copyOfRange(raw, HEADER_LEN, Math.min(raw.length, HEADER_LEN + payloadLength));
        // The CRC is checked only once the payload is complete; with a declared length of 0 it is
        // always checked, against the CRC of no bytes, 0xFFFF.
        if (payload.length == payloadLength && crc16(payload, 0, payload.length) != storedCrc(raw)) {
            throw new IllegalArgumentException("bad checksum");
        }
        needAck = (flags & FLAG_ACK) != 0;
        // Mirrors the frame's ack bit; a subclass overriding setupAck sees the decoded value.
        setupAck(needAck);
    }

    protected FunDoPkt(int targetType, int subType, boolean isReply, boolean needAck, boolean isFinal,
                       @Nullable Integer appSequence, byte[] params, @Nullable Boolean isFixed, @Nullable Long timeout) {
        // The MORE bit marks a non-final packet; channel and extra are written as 0, and a null
        // appSequence draws the next shared sequence.
        this(encode(targetType, subType, (isReply ? FLAG_REPLY : 0) | (needAck ? FLAG_ACK : 0) | (isFinal ? 0 : FLAG_MORE),
                0, appSequence == null ? nextSeq() : appSequence, params, 0));
        this.timeout = timeout;
    }

    static int nextSeq() {
        // The mask keeps the value in 0..65535 even after the int counter wraps negative; the
        // 65536th call yields 0.
        return SEQUENCE.incrementAndGet() & 0xffff;
    }

    /**
     * Covers bytes 0 to 11 only, so encode can call it before byte 12 is written.
     */
    static int headerCheck(byte[] frame) {
        int x = 0;
        for (int i = 0; i < 12; i++) {
            x ^= frame[i] & 0xff;
        }
        return x;
    }

    private static int storedCrc(byte[] frame) {
        return ((frame[4] & 0xff) << 8) | (frame[5] & 0xff);
    }

    /**
     * CRC-16/CCITT (polynomial 0x1021, start 0xFFFF).
     */
    public static int crc16(byte[] data, int offset, int length) {
        // Starting at 0xFFFF, empty input returns 0xFFFF.
        int crc = 0xffff;
        for (int i = offset; i < offset + length; i++) {
            crc ^= (data[i] & 0xff) << 8;
            for (int b = 0; b < 8; b++) {
                // Bits pushed above bit 15 never feed back, since only bit 15 is tested and the
                // polynomial touches low bits, so masking once at the end is enough.
                crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) : (crc << 1);
            }
        }
        return crc & 0xffff;
    }

    static byte[] encode(int cmdClass, int cmdId, int flags, int channel, int seq, @Nullable byte[] payload, int extra) {
        // Null is sent as an empty payload.
        byte[] p = payload == null ? new byte[0] : payload;
        // The length field has two bytes, so 65535 is the largest payload.
        if (p.length > 0xffff) {
            throw new IllegalArgumentException("payload too long: " + p.length);
        }
        byte[] frame = new byte[HEADER_LEN + p.length];
        frame[0] = (byte) MAGIC;
        // Only the low 8 bits of flags survive the cast.
        frame[1] = (byte) flags;
        frame[2] = (byte) (p.length >> 8);
        frame[3] = (byte) p.length;
        int crc = crc16(p, 0, p.length);
        frame[4] = (byte) (crc >> 8);
        frame[5] = (byte) crc;
        frame[6] = (byte) (seq >> 8);
        frame[7] = (byte) seq;
        frame[8] = (byte) cmdClass;
        frame[9] = (byte) channel;
        frame[10] = (byte) cmdId;
        frame[11] = (byte) extra;
        // Byte 12 is still 0 here and is not part of the XOR.
        frame[12] = (byte) headerCheck(frame);
        System.arraycopy(p, 0, frame, HEADER_LEN, p.length);
        return frame;
    }

    /**
     * Sets needAck; set is the frame's ack flag.
     */
    protected void setupAck(Boolean set) {
        // A null Boolean counts as no ack.
        needAck = set != null && set;
    }

    /**
     * Reply commands accepted for this request; null accepts any packet of the same type.
     */
    @Nullable
    protected int[] getResponseCommands() {
        return null;
    }

    /**
     * Whether this packet is itself a reply.
     */
    protected boolean isResponseCommand() {
        return (flags & FLAG_REPLY) != 0;
    }

    /**
     * Types must match; a null or empty command list then accepts any command; example: a
     * ControlPkt request with command 0x09 accepts 0x09 or 0x0A.
     */
    protected boolean isFunDoResponse(FunDoPkt newType) {
        if (newType.getType() != getType()) {
            return false;
        }
        int[] commands = getResponseCommands();
        if (commands == null || commands.length == 0) {
            return true;
        }
        for (int c : commands) {
            if (c == newType.getCommand()) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    protected Long timeoutForCommand(int appType) {
        return null;
    }

    @Override
    public boolean isResponse(Pkt newType) {
        // A packet never answers itself, and non-FunDo packets never match.
        return newType instanceof FunDoPkt && newType != this && isFunDoResponse((FunDoPkt) newType);
    }

    @Override
    public synchronized boolean hasChildClasses() {
        // Computed once and cached; requests expect replies, packets with the reply bit do not;
        // synchronized so the cache is filled once.
        if (hasChildClassesCache == null) {
            hasChildClassesCache = !isResponseCommand();
        }
        return hasChildClassesCache;
    }

    public boolean matchResponse(FunDoPkt reply) {
        return matches(reply);
    }

    public boolean matchesResponse(FunDoPkt reply) {
        return matches(reply);
    }

    @Override
    public boolean hasMore() {
        return (flags & FLAG_MORE) != 0;
    }

    @Nullable
    @Override
    public Long getTimeout() {
        // An explicit timeout wins; otherwise the per-command hook, which returns null here,
        // decides.
        return timeout != null ? timeout : timeoutForCommand(getCommand());
    }

    @NonNull
    @Override
    public byte[] toBytes() {
        // The length and CRC written come from the payload held now, not from the decoded header.
        return encode(cmdClass, cmdId, flags, channel, seq, payload, extra);
    }

    /**
     * Adds payload bytes that arrived in a later notification.
     */
    public void append(@Nullable byte[] bytes) {
        // Null or empty input leaves the payload unchanged.
        if (bytes == null || bytes.length == 0) {
            return;
        }
        // Nothing caps the result at the declared length; the parser passes at most the missing
        // byte count.
        byte[] joined = Arrays.copyOf(payload, payload.length + bytes.length);
        System.arraycopy(bytes, 0, joined, payload.length, bytes.length);
        payload = joined;
    }

    public void appendValue(@Nullable byte[] bytes) {
        append(bytes);
    }

    public boolean isComplete() {
        // Greater-or-equal, so a payload filled past its declared length also counts as complete.
        return payload.length >= payloadLength;
    }

    public void setRawFrames(List<byte[]> rawFrames) {
        this.rawFrames = rawFrames;
    }

    public int getType() {
        return cmdClass;
    }

    public int getCmdClass() {
        return cmdClass;
    }

    public int getCommand() {
        return cmdId;
    }

    public int getCmd() {
        return cmdId;
    }

    public int getCmdId() {
        return cmdId;
    }

    public int getKey() {
        return cmdId;
    }

    @NonNull
    public byte[] getPayload() {
        return payload;
    }

    @NonNull
    public byte[] getParams() {
        return payload;
    }

    @NonNull
    public byte[] getValue() {
        return payload;
    }

    public int getPayloadLength() {
        return payloadLength;
    }

    public int getValueLength() {
        return payloadLength;
    }

    public int getSeq() {
        return seq;
    }

    public int getVersion() {
        // The low four flag bits carry the version.
        return flags & 0x0f;
    }

    public int getFlags() {
        return flags;
    }

    public int getChannel() {
        return channel;
    }

    public int getExtra() {
        return extra;
    }

    public boolean isEncrypted() {
        return (flags & FLAG_ENCRYPTED) != 0;
    }

    public boolean isAckRequired() {
        return needAck;
    }

    public int getPriority() {
        return priority;
    }

    public static FunDoPktBuilder builder() {
        return new FunDoPktBuilder();
    }

    /**
     * Builds a frame; build() decodes it again, so the result is the class registered for its type.
     */
    public static class FunDoPktBuilder {
        private int cmdClass;
        private int cmdId;
        private int version;
        private int flags;
        /**
         * Null means build draws the next shared sequence.
         */
        private Integer seq;
        private int channel;
        private int extra;
        private byte[] payload;
        private Long timeout;
        private boolean reply;
        private boolean more;
        /**
         * Null lets build choose the ack bit from the reply flag and raw flags.
         */
        private Boolean ackRequired;
        private boolean encrypted;
        private int priority;

        public FunDoPktBuilder setType(int type) {
            cmdClass = type;
            return this;
        }

        public FunDoPktBuilder setCmdClass(int cmdClass) {
            this.cmdClass = cmdClass;
            return this;
        }

        public FunDoPktBuilder setCmdId(int cmdId) {
            this.cmdId = cmdId;
            return this;
        }

        public FunDoPktBuilder setCmd(int cmd) {
            return setCmdId(cmd);
        }

        public FunDoPktBuilder cmd(int cmd) {
            return setCmdId(cmd);
        }

        public FunDoPktBuilder key(int key) {
            return setCmdId(key);
        }

        public FunDoPktBuilder setPayload(@Nullable byte[] payload) {
            this.payload = payload;
            return this;
        }

        public FunDoPktBuilder payload(@Nullable byte[] payload) {
            return setPayload(payload);
        }

        public FunDoPktBuilder value(@Nullable byte[] value) {
            return setPayload(value);
        }

        public FunDoPktBuilder setSeq(int seq) {
            this.seq = seq;
            return this;
        }

        public FunDoPktBuilder seq(int seq) {
            return setSeq(seq);
        }

        public FunDoPktBuilder setVersion(int version) {
            // Only four bits fit beside the flag bits.
            this.version = version & 0x0f;
            return this;
        }

        public FunDoPktBuilder version(int version) {
            return setVersion(version);
        }

        /**
         * Raw flags; the reply, more, ack and encrypted bits set separately are added to them.
         */
        public FunDoPktBuilder setFlags(int flags) {
            // Drops the version nibble and the MORE bit, so fragments are marked only through
            // setMoreFragments or setLastFragment; example: setFlags(0xFF) stores 0xB0.
            this.flags = flags & 0xf0 & ~FLAG_MORE;
            return this;
        }

        public FunDoPktBuilder setExtra(int extra) {
            this.extra = extra;
            return this;
        }

        public FunDoPktBuilder setChannel(int channel) {
            this.channel = channel;
            return this;
        }

        public FunDoPktBuilder setReply(boolean reply) {
            this.reply = reply;
            return this;
        }

        public FunDoPktBuilder setMoreFragments(boolean more) {
            this.more = more;
            return this;
        }

        public FunDoPktBuilder setLastFragment(boolean last) {
            this.more = !last;
            return this;
        }

        public FunDoPktBuilder ackRequired(boolean ackRequired) {
            this.ackRequired = ackRequired;
            return this;
        }

        public FunDoPktBuilder encrypted(boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }

        public FunDoPktBuilder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public FunDoPktBuilder timeout(@Nullable Long timeout) {
            this.timeout = timeout;
            return this;
        }

        public FunDoPkt build(@Nullable byte[] payload) {
            return setPayload(payload).build();
        }

        public FunDoPkt build() {
            int f = flags | version | (reply ? FLAG_REPLY : 0) | (more ? FLAG_MORE : 0)
                    | (encrypted ? FLAG_ENCRYPTED : 0);
            // An explicit choice wins; otherwise ack is set when the raw flags had it or when the
            // packet is not a reply, so a plain request gets ack and a plain reply does not.
            boolean ack = ackRequired != null ? ackRequired : (f & FLAG_ACK) != 0 || !reply;
            if (ack) {
                f |= FLAG_ACK;
            } else {
                f &= ~FLAG_ACK;
            }
            // Encoding then decoding yields the subclass registered for the class and id; a seq
            // above 0xFFFF keeps only its low 16 bits, and a payload over 65535 bytes throws.
            FunDoPkt pkt = Codec.decode(encode(cmdClass, cmdId, f, channel, seq != null ? seq : nextSeq(), payload, extra));
            // Timeout and priority are not in the frame, so they are copied onto the decoded
            // packet afterwards.
            pkt.timeout = timeout;
            pkt.priority = priority;
            return pkt;
        }
    }

    /**
     * Decodes frames into the packet class registered for their type (and id).
     */
    public static final class Codec {
        /**
         * Keys are either a class alone or class shifted left 8 bits OR the id; decode tries the
         * class-and-id key first.
         */
        private static final Map<Integer, Class<? extends FunDoPkt>> REGISTRY = new HashMap<>();

        static {
            REGISTRY.put(1, DeviceInfoPkt.class);
            REGISTRY.put((1 << 8) | 20, CompatInfoPkt.class);
            REGISTRY.put((1 << 8) | 21, CompatInfoPkt.class);
            REGISTRY.put(2, SettingPkt.class);
            REGISTRY.put((2 << 8) | 1, ConfigPkt.class);
            REGISTRY.put((2 << 8) | 2, ConfigPkt.class);
            REGISTRY.put((2 << 8) | 3, ConfigPkt.class);
            REGISTRY.put(FunDoSettingPkt.TYPE_3, FunDoSettingPkt.class);
            REGISTRY.put(NotificationPkt.TYPE, NotificationPkt.class);
            REGISTRY.put(ControlPkt.TYPE, ControlPkt.class);
            REGISTRY.put(DialPkt.TYPE, DialPkt.class);
            REGISTRY.put(FunDoExtendedPkt.TYPE_10_A, FunDoExtendedPkt.class);
            REGISTRY.put(FunDoBasicPkt.TYPE_18, FunDoBasicPkt.class);
            REGISTRY.put(BondAuthPkt.TYPE, BondAuthPkt.class);
            REGISTRY.put((1 << 8) | 16, FunDoMarkDfuPkt.class);
            REGISTRY.put((1 << 8) | 17, FunDoMarkDfuPkt.class);
            REGISTRY.put((1 << 8) | 241, FunDoEraseFlashPkt.class);
            REGISTRY.put((1 << 8) | 242, FunDoEraseFlashPkt.class);
            REGISTRY.put(PairRequestPkt.TYPE, PairRequestPkt.class);
            REGISTRY.put(HandshakeReqPkt.TYPE, HandshakeReqPkt.class);
        }

        private Codec() {
        }

        static boolean isRegistered(byte[] frame) {
            int cmdClass = frame[8] & 0xff;
            // Uses the same two lookups as decode, so it agrees with the class decode chose.
            return REGISTRY.containsKey((cmdClass << 8) | (frame[10] & 0xff)) || REGISTRY.containsKey(cmdClass);
        }

        /**
         * Decodes a frame whose payload may still be incomplete.
         *
         * @throws IllegalArgumentException for a bad header, or a complete payload with a bad checksum
         */
        @NonNull
        public static FunDoPkt decode(@NonNull byte[] frame) {
            // Only the length is checked here; magic, header check and checksum are checked by the
            // FunDoPkt constructor each subclass calls.
            if (frame.length < HEADER_LEN) {
                throw new IllegalArgumentException("short frame");
            }
            int cmdClass = frame[8] & 0xff;
            Class<? extends FunDoPkt> cls = REGISTRY.get((cmdClass << 8) | (frame[10] & 0xff));
            if (cls == null) {
                cls = REGISTRY.get(cmdClass);
            }
            if (cls == null) {
                // An unregistered class decodes as a plain FunDoPkt.
                return new FunDoPkt(frame);
            }
            try {
                // setAccessible lets a non-public byte[] constructor be used; a class without one
                // fails as IllegalStateException.
                Constructor<? extends FunDoPkt> ctor = cls.getDeclaredConstructor(byte[].class);
                ctor.setAccessible(true);
                // The cast passes the array as the single argument instead of spreading it as
                // varargs.
                return ctor.newInstance((Object) frame);
            } catch (java.lang.reflect.InvocationTargetException e) {
                // Unwrapping lets the constructor's IllegalArgumentException reach callers
                // unchanged, which the stream parser relies on.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException(cause);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * @param checked the frame must hold exactly the declared payload
         */
        @NonNull
        public static FunDoPkt parse(@NonNull byte[] frame, boolean checked) {
            FunDoPkt pkt = decode(frame);
            // Checked mode needs the exact size; example: a declared length of 4 needs 17 bytes.
            if (checked && frame.length != HEADER_LEN + pkt.getPayloadLength()) {
                throw new IllegalArgumentException("length " + frame.length + " != " + (HEADER_LEN + pkt.getPayloadLength()));
            }
            // Even unchecked, a short payload is refused; surplus bytes were already dropped by
            // the constructor.
            if (!pkt.isComplete()) {
                throw new IllegalArgumentException("incomplete frame");
            }
            return pkt;
        }

        @NonNull
        public static FunDoPkt create(int cmdClass, int cmdId, int version, int flags, int channel, int seq,
                                      @Nullable byte[] payload, boolean encrypted, int extra) {
            // The version nibble and encrypted bit of flags are replaced by the separate
            // arguments.
            int f = (flags & ~0x0f & ~FLAG_ENCRYPTED) | (version & 0x0f) | (encrypted ? FLAG_ENCRYPTED : 0);
            return decode(encode(cmdClass, cmdId, f, channel, seq, payload, extra));
        }
    }

    /**
     * Splits a byte stream from the watch into frames. Bytes that are no frame, or a frame whose
     * header check or checksum is wrong, come back as rawData and are never handed on as a packet.
     */
    public static class FunDoPktParser {

        public static class FunDoParseResult {
            /**
             * A complete packet of a registered class.
             */
            @Nullable
            public final FunDoPkt pkt;
            /**
             * A complete packet of a type no class is registered for.
             */
            @Nullable
            public final FunDoPkt framePkt;
            /**
             * Bytes that were refused.
             */
            @Nullable
            public final byte[] rawData;
            @Nullable
            public final Throwable error;

            FunDoParseResult(@Nullable FunDoPkt pkt, @Nullable FunDoPkt framePkt, @Nullable byte[] rawData,
                             @Nullable Throwable error) {
                this.pkt = pkt;
                this.framePkt = framePkt;
                this.rawData = rawData;
                this.error = error;
            }
        }

        /**
         * Holds bytes not yet consumed between calls; current is the packet whose header decoded,
         * currentRaw its header and payload pieces in arrival order.
         */
        private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        @Nullable
        private FunDoPkt current;
        private final List<byte[]> currentRaw = new ArrayList<>();

        /**
         * Adds data (may be null) and returns the next result, or null when more bytes are needed.
         */
        @Nullable
        public synchronized FunDoParseResult parse(@Nullable byte[] data) {
            if (data != null) {
                buffer.write(data, 0, data.length);
            }
            // Works on a snapshot; pos counts the bytes consumed, and the finally block keeps only
            // the rest.
            byte[] buf = buffer.toByteArray();
            int pos = 0;
            try {
                if (current == null) {
                    if (buf.length == 0) {
                        return null;
                    }
                    if ((buf[0] & 0xff) != MAGIC) {
                        // Bytes before the next 0xBA come back as rawData, one result per call;
                        // example: 01 02 BA gives rawData 01 02 and leaves BA buffered, so the
                        // caller calls again with null to go on.
                        pos = nextMagic(buf, 1);
                        return new FunDoParseResult(null, null, Arrays.copyOfRange(buf, 0, pos), null);
                    }
                    // A partial header waits for more bytes without consuming any.
                    if (buf.length < HEADER_LEN) {
                        return null;
                    }
                    byte[] header = Arrays.copyOfRange(buf, 0, HEADER_LEN);
                    if (headerCheck(header) != (header[12] & 0xff)) {
                        // Only bytes up to the next 0xBA after the first are dropped, since a real
                        // frame may begin inside these 13 bytes.
                        pos = nextMagic(buf, 1);
                        return new FunDoParseResult(null, null, Arrays.copyOfRange(buf, 0, pos),
                                new IllegalArgumentException("bad header check"));
                    }
                    try {
                        // Decodes the header alone, so the payload starts empty; with a zero
                        // declared length the CRC check runs here and lands in the catch.
                        current = Codec.decode(header);
                    } catch (IllegalArgumentException e) {
                        // The header check passed, so the whole 13-byte header is skipped.
                        pos = nextMagic(buf, HEADER_LEN);
                        return new FunDoParseResult(null, null, Arrays.copyOfRange(buf, 0, pos), e);
                    }
                    currentRaw.add(header);
                    pos = HEADER_LEN;
                }
                // Takes only what is still missing and what is buffered; example: declared 100, 40
                // held, 70 buffered after pos gives take 60.
                int need = current.getPayloadLength() - current.getPayload().length;
                int take = Math.min(need, buf.length - pos);
                if (take > 0) {
                    byte[] part = Arrays.copyOfRange(buf, pos, pos + take);
                    current.append(part);
                    currentRaw.add(part);
                    pos += take;
                }
                if (!current.isComplete()) {
                    // Consumed payload bytes stay appended to current, and the finally block
                    // removes them from the buffer.
                    return null;
                }
                FunDoPkt done = current;
                byte[] frame = join(currentRaw);
                // State is cleared before the checksum test so a bad frame does not block the next
                // one.
                current = null;
                currentRaw.clear();
                // The CRC covers exactly the declared length.
                if (crc16(done.getPayload(), 0, done.getPayloadLength()) != storedCrc(frame)) {
                    return new FunDoParseResult(null, null, frame, new IllegalArgumentException("bad checksum"));
                }
                done.setRaw(frame);
                // Registered classes come back as pkt, others as framePkt.
                return Codec.isRegistered(frame)
                        ? new FunDoParseResult(done, null, null, null)
                        : new FunDoParseResult(null, done, null, null);
            } finally {
                // Runs on every return and exception, rewriting the buffer with the unconsumed
                // tail.
                buffer.reset();
                buffer.write(buf, pos, buf.length - pos);
            }
        }

        private static int nextMagic(byte[] buf, int from) {
            for (int i = from; i < buf.length; i++) {
                if ((buf[i] & 0xff) == MAGIC) {
                    return i;
                }
            }
            // With no further 0xBA, every buffered byte is dropped.
            return buf.length;
        }

        private static byte[] join(List<byte[]> parts) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (byte[] p : parts) {
                out.write(p, 0, p.length);
            }
            return out.toByteArray();
        }

        /**
         * The packet whose payload is still arriving, or null.
         */
        @Nullable
        public synchronized FunDoPkt getCurrentPkt() {
            return current;
        }

        /**
         * Gives up the packet still arriving and returns the bytes it consumed, or null when none.
         */
        @Nullable
        public synchronized byte[] pollRaw() {
            if (current == null) {
                return null;
            }
            // Buffered bytes not yet consumed stay for the next parse.
            byte[] raw = join(currentRaw);
            current = null;
            currentRaw.clear();
            return raw;
        }

        /**
         * Bytes buffered and not yet parsed.
         */
        public synchronized int available() {
            // Payload bytes already appended to the pending packet are not counted.
            return buffer.size();
        }

        public synchronized void reset() {
            buffer.reset();
            current = null;
            currentRaw.clear();
        }
    }
}
