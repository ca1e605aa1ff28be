/*
 * Represents a comma-separated text packet and turns incoming bytes or strings into the matching
 * packet subclass. Factory.valueOf strips an optional pedometer header and sends text starting
 * with WEATHER; to WeatherPkt. Other text is matched by walking a nested registry keyed by up to
 * the first three comma fields, and the chosen class is built reflectively through its (byte[],
 * String, String[]) constructor. Each packet keeps the bytes, the text and its split fields.
 * Response matching compares an incoming packet's exact class against the child classes a subclass
 * declares, which are fetched once per instance and cached.
 */
package com.valbelia.bluetooth.pkt.mtk;

import androidx.annotation.Nullable;

import com.obvelio.fundo.ConvertUtils;
import com.valbelia.bluetooth.pkt.Pkt;
import com.valbelia.bluetooth.utils.Log;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class MtkPkt extends Pkt {
    /**
     * Its length is 32, so the search in stripPrefix that starts at index 32 begins right after
     * it.
     */
    public static final String PREFIX = "KCT_PEDOMETER kct_pedometer 0 0 ";
    public static final byte[] PEDOMETER_UPPER_BYTES = {
        'K', 'C', 'T', '_', 'P', 'E', 'D', 'O',
        'M', 'E', 'T', 'E', 'R',
    };
    public static final byte[] PEDOMETER_LOWER_BYTES = {
        'k', 'c', 't', '_', 'p', 'e', 'd', 'o',
        'm', 'e', 't', 'e', 'r',
    };

    /**
     * PREFIX_BYTES spells PREFIX up to and including the space after the first 0, 30 bytes;
     * PREFIX_SUFFIX_BYTES spells all 32 characters of PREFIX.
     */
    public static final byte[] PREFIX_BYTES = {
        'K', 'C', 'T', '_', 'P', 'E', 'D', 'O',
        'M', 'E', 'T', 'E', 'R', ' ',
        'k', 'c', 't', '_', 'p', 'e', 'd', 'o',
        'm', 'e', 't', 'e', 'r', ' ',
        '0', ' ',
    };
    public static final byte[] PREFIX_SUFFIX_BYTES = {
        'K', 'C', 'T', '_', 'P', 'E', 'D', 'O',
        'M', 'E', 'T', 'E', 'R', ' ',
        'k', 'c', 't', '_', 'p', 'e', 'd', 'o',
        'm', 'e', 't', 'e', 'r', ' ',
        '0', ' ',
        '0', ' ',
    };

    /**
     * For packets built by Factory, this is the text left after any pedometer header was removed.
     */
    public final String text;

    public byte[] data;
    /**
     * Split on commas with a negative limit, both here and in Factory, so empty fields are kept,
     * trailing ones included: "SET,1," gives three parts, the last one empty.
     */
    public final String[] parts;

    /**
     * Packet classes accepted as a response to this packet; null when none.
     */
    protected Class<? extends MtkPkt>[] getChildClasses() {
        return null;
    }

    /**
     * Returns the varargs array itself, letting a subclass write classesOf(PktB2.class) in
     * getChildClasses.
     */
    protected final Class<? extends MtkPkt>[] classesOf(Class<? extends MtkPkt>... classes) {
        return classes;
    }

    protected MtkPkt(byte[] raw) {
        // Decodes the bytes as UTF-8 and splits on commas, without the header stripping or class
        // lookup that Factory performs.
        this(raw, new String(raw, ConvertUtils.utf8Charset));
    }

    protected MtkPkt(String s) {
        this(s.getBytes(ConvertUtils.utf8Charset), s);
    }

    protected MtkPkt(byte[] data, String s) {
        this(data, s, s.split(",", -1));
    }

    protected MtkPkt(byte[] data, String s, String[] parts) {
        super(data);
        text = s;
        this.parts = parts;
    }

    /**
     * Matches only when the incoming packet's runtime class equals one of the listed classes. A
     * subclass of a listed class does not match, and an empty list matches nothing.
     */
    protected boolean isMtkResponse(MtkPkt newType) {
        Class<? extends MtkPkt>[] childClasses = getChildClassesCached();

        if (childClasses != null && childClasses.length != 0) {
            for (Class<? extends MtkPkt> type : childClasses) {
                if (newType.getClass().equals(type)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean isResponse(Pkt newType) {
        // Packets of any other family are never responses to an MtkPkt.
        return (newType instanceof MtkPkt)
                ? isMtkResponse((MtkPkt) newType)
                : false;
    }

    /**
     * Filled by getChildClassesCached; null only until its first call.
     */
    private Class<? extends MtkPkt>[] childClassesCache;

    /**
     * Base values: not encrypted, empty prefix and suffix, and no sequence number.
     */
    public boolean isEncrypted() {
        return false;
    }

    public String getPrefix() {
        return "";
    }
    public String getSuffix() {
        return "";
    }
    @Nullable
    public Integer getSequence() {
        return null;
    }

    @Override
    public synchronized boolean hasChildClasses() {
        // Computed once from the cached child classes; a value already set is returned unchanged.
        if (hasChildClassesCache == null) {
            Class<? extends MtkPkt>[] classes = getChildClassesCached();
            hasChildClassesCache = (classes != null && classes.length > 0);
        }

        return hasChildClassesCache;
    }

    private static final Class<? extends MtkPkt>[] EMPTY_CLASSES = new Class[0];

    /**
     * Calls getChildClasses at most once per instance, because a null result is stored as the
     * shared empty array and the null check then stays false. Both cache methods synchronize on
     * the packet, so concurrent first calls compute each cache once.
     */
    public synchronized Class<? extends MtkPkt>[] getChildClassesCached() {
        if (childClassesCache == null) {
            childClassesCache = getChildClasses();
            if (childClassesCache == null)
                childClassesCache = EMPTY_CLASSES;
        }

        return childClassesCache;
    }

    @Override
    @Nullable
    public Long getTimeout() {
        // Transfer time estimated from the data length, plus a fixed margin
        final double SEND_TO_APP_BPMS = 0.48;
        int dataLen = getRaw().length;
        // For 480 bytes, 480 / 0.48 = 1000, plus 10000 gives 11000; the cast drops any fraction.
        long timeout = (long)(dataLen/SEND_TO_APP_BPMS) + 10000L;
        return timeout;
    }

    public String getText() {
        return text;
    }

    /**
     * Whether the sender should wait a little after this command completes before sending the
     * next one.
     */
    public boolean shouldWaitOfferRetCmdOnDone() {
        return false;
    }

    public static class Factory {
        /**
         * Nested lookup table: the top level is keyed by the first comma field, and each value is
         * either a packet Class or a further map keyed by the next field. It is filled once in the
         * static initializer below.
         */
        private static volatile Map<String, Object> registry = new HashMap<>();

        static {
            // For example, "GET,1,..." reaches this map and then key "1", selecting GetPacket.
            Map<String, Object> get = new HashMap<>();
            registry.put("GET", get);

            get.put("0", GetPkt0.class);
            get.put("1", GetPacket.class);
            get.put("2", GetPkt.class);
            get.put("3", GetPktS.class);
            get.put("4", GetPktT.class);
            get.put("9", GetPkt9.class);
            get.put("10", GetPkt10.class);
            get.put("11", GetPkt11.class);
            get.put("12", PktE.class);
            get.put("13", GetPkt13.class);
            get.put("14", GroupGSelf.class);
            get.put("15", GroupHSelf.class);
            get.put("16", GroupIEmpty.class);
            get.put("17", GroupJSelf.class);
            get.put("18", GroupKSelfMatch.class);
            get.put("19", GroupLSelf.class);
            get.put("20", GroupNSelfMatch.class);
            get.put("21", SelfChainPkt.class);
            get.put("30", SelfChainPktQ.class);
            get.put("35", SelfChainPktR.class);
            get.put("51", SelfChainPktU.class);
            get.put("52", SelfChainPktV.class);
            get.put("60", SelfChainPkt2.class);
            get.put("63", SelfChainPktX.class);
            get.put("64", SelfChainPktY.class);
            get.put("65", SelfChainPktZ.class);
            get.put("66", MtkSelfTypedPkt.class);
            get.put("69", PktB0.class);
            get.put("100", PktB.class);

            Map<String, Object> getnew = new HashMap<>();
            registry.put("GETNEW", getnew);

            getnew.put("1", GetNewPkt1.class);
            getnew.put("3", GetNewPkt3.class);

            Map<String, Object> set = new HashMap<>();
            registry.put("SET", set);

            set.put("0", GroupJThreeSelf.class);
            set.put("1", ChainPktU3.class);
            set.put("2", PktC4.class);
            set.put("6", BasicHeartbeatPkt.class);
            set.put("10", GroupKThreeChain.class);
            set.put("11", GroupLThreeChain.class);
            set.put("12", GroupMThreeChain.class);
            set.put("13", GroupNThreeChain.class);
            set.put("14", SetupChainPkt.class);
            set.put("15", ChainPktP3.class);
            set.put("16", ChainPktQ3.class);
            set.put("17", ChainPktR3.class);
            set.put("18", ChainPktS3.class);
            set.put("19", ChainPktT3.class);
            set.put("20", ChainPktV3.class);
            set.put("21", ChainedPktW3.class);
            set.put("22", ChainedPktX3.class);
            set.put("23", ChainedPktY3.class);
            set.put("24", ChainedPktZ3.class);
            set.put("25", MtkChainedPkt.class);
            set.put("26", PktB4.class);
            set.put("30", PktD4.class);
            set.put("31", PktE4.class);
            set.put("32", PktF4.class);
            set.put("35", GroupGFourChain.class);
            set.put("40", GroupHFourChain.class);
            set.put("42", GroupIFourChain.class);
            set.put("43", GroupJFourChain.class);
            set.put("44", GroupKFourChain.class);
            set.put("45", GroupLFour.class);
            set.put("46", GroupMFourChain.class);
            set.put("47", GroupNFourChain.class);
            set.put("48", RelayChainPkt.class);
            set.put("52", ChainPktP4.class);
            set.put("61", ChainPktQ4.class);
            set.put("62", ChainPktR4.class);
            set.put("67", ChainPktS4.class);
            set.put("68", ChainPktT4.class);
            set.put("70", ChainPktV4.class);

            Map<String, Object> setnew = new HashMap<>();
            registry.put("SETNEW", setnew);

            setnew.put("1", SetNewPktZ.class);
            setnew.put("2", SetNewPkt2.class);
            setnew.put("3", SetNewPkt3.class);
            setnew.put("4", SetNewPkt4.class);
            setnew.put("5", SetNewPkt5.class);
            setnew.put("11", SetNewChainPkt.class);
            setnew.put("15", SetNewPktY.class);

            Map<String, Object> send = new HashMap<>();
            registry.put("SEND", send);

            send.put("5", GroupHThreeBase.class);
            send.put("10", PktC3.class);
            send.put("11", PktD3.class);
            send.put("12", PktE3.class);
            send.put("13", PktF3.class);
            send.put("20", GroupGThreeBase.class);
            send.put("100", DefaultLongPkt.class);
            send.put("101", MtkZeroLengthPkt.class);
            send.put("102", PktB3.class);

            Map<String, Object> sendnew = new HashMap<>();
            registry.put("SENDNEW", sendnew);

            sendnew.put("15", GroupIThreeBase.class);

            Map<String, Object> ret = new HashMap<>();
            registry.put("RET", ret);

            // Under RET, keys such as "1" map straight to classes, while "GET", "SET", "SETNEW"
            // and "GETC" open a third level. So "RET,SET,25,..." selects PktB2 and "RET,1" selects
            // ReturnPacket.
            ret.put("1", ReturnPacket.class);
            ret.put("2", GroupLZero.class);
            ret.put("3", GroupMZero.class);
            ret.put("9", GroupNZero.class);

            Map<String, Object> ret_get = new HashMap<>();
            ret.put("GET", ret_get);

            ret_get.put("10", BasicPkt.class);
            ret_get.put("11", TimedPkt.class);
            ret_get.put("12", BasicStatusPkt.class);
            ret_get.put("13", TimedStatusPkt.class);
            ret_get.put("14", BasicConfigPkt.class);
            ret_get.put("15", BasicEventPkt.class);
            ret_get.put("16", BasicLinkPkt.class);
            ret_get.put("18", ConditionalTimeoutPkt.class);
            ret_get.put("19", PlainPktX0.class);
            ret_get.put("20", ConditionalLengthPkt.class);
            ret_get.put("21", PlainPktZ0.class);
            ret_get.put("30", MtkBasicPkt.class);
            ret_get.put("35", PktB1.class);
            ret_get.put("51", PktC1.class);
            ret_get.put("52", PktD1.class);
            ret_get.put("60", PktE1.class);
            ret_get.put("63", PktF1.class);
            ret_get.put("64", PktG1.class);
            ret_get.put("65", GroupHOne.class);
            ret_get.put("66", GroupIOne.class);
            ret_get.put("69", GroupJOne.class);
            ret_get.put("100", GroupOZero.class);

            Map<String, Object> ret_set = new HashMap<>();
            ret.put("SET", ret_set);

            ret_set.put("10", GroupMOne.class);
            ret_set.put("11", GroupNOne.class);
            ret_set.put("12", GroupOOne.class);
            ret_set.put("13", BasicAckPkt.class);
            ret_set.put("14", BasicDataPkt.class);
            ret_set.put("15", BasicReplyPkt.class);
            ret_set.put("16", BasicInfoPkt.class);
            ret_set.put("17", BasicQueryPkt.class);
            ret_set.put("18", BasicNotifyPkt.class);
            ret_set.put("19", BasicBindPkt.class);
            ret_set.put("20", PlainPktW1.class);
            ret_set.put("21", PlainPktX1.class);
            ret_set.put("22", PlainPktY1.class);
            ret_set.put("23", PlainPktZ1.class);
            ret_set.put("24", MtkDefaultPkt.class);
            ret_set.put("25", PktB2.class);
            ret_set.put("26", PktC2.class);
            ret_set.put("30", PktD2.class);
            ret_set.put("31", PktE2.class);
            ret_set.put("32", PktF2.class);
            ret_set.put("35", PktG2.class);
            ret_set.put("40", GroupHTwo.class);
            ret_set.put("42", GroupITwo.class);
            ret_set.put("43", GroupJTwo.class);
            ret_set.put("44", GroupKTwo.class);
            ret_set.put("45", GroupLTwo.class);
            ret_set.put("46", GroupMTwo.class);
            ret_set.put("47", GroupNTwo.class);
            ret_set.put("48", RelayTargetPkt.class);
            ret_set.put("52", PlainTargetPkt.class);
            ret_set.put("61", AckTargetPkt.class);
            ret_set.put("62", ReplyTargetPkt.class);
            ret_set.put("67", BasicSyncPkt.class);
            ret_set.put("68", BasicResultPkt.class);
            ret_set.put("70", BasicAlertPkt.class);

            Map<String, Object> ret_setnew = new HashMap<>();
            ret.put("SETNEW", ret_setnew);

            ret_setnew.put("1", ResetPkt.class);
            ret_setnew.put("2", ResetPktY.class);
            ret_setnew.put("11", RetSetNewPkt.class);
            ret_setnew.put("15", ResetSetNewPkt.class);

            Map<String, Object> ps = new HashMap<>();
            // PS takes a verb rather than a number as its second field: "PS,GET" gives
            // GroupHZeroSelf.
            registry.put("PS", ps);

            ps.put("GET", GroupHZeroSelf.class);
            ps.put("SET", GroupJZeroChain.class);
            ps.put("RET", GroupIZero.class);

            Map<String, Object> getc = new HashMap<>();
            registry.put("GETC", getc);

            getc.put("20", PktD0.class);

            Map<String, Object> setc = new HashMap<>();
            registry.put("SETC", setc);

            setc.put("20", PlainPktW4.class);

            Map<String, Object> ret_getc = new HashMap<>();
            ret.put("GETC", ret_getc);

            ret_getc.put("20", GroupKOne.class);
        }

        private static MtkPkt stripPrefix(byte[] data, String s) {
            // Drop the pedometer header and the numeric field after it
            if (s.startsWith(PREFIX)) {
                int length = PREFIX.length();
                // The count field runs from the end of the 32-character prefix to the next space;
                // for "KCT_PEDOMETER kct_pedometer 0 0 12 GET,1" it is "12" and the remaining text
                // is "GET,1".
                int spaceIndex = s.indexOf(' ', 32);

                if (spaceIndex >= 0) {
                    String countString = s.substring(length, spaceIndex);
                    Integer countDec = null;
                    try {
                        countDec = Integer.parseInt(countString);
                    } catch (Throwable e) {
                        countDec = null;
                    }

                    // With no following space, or a count that fails to parse, including an empty
                    // one, the text and bytes stay as given, header included.
                    if (countDec != null) {
                        s = s.substring(spaceIndex + 1);
                        // The bytes are re-encoded from the shortened text so that data and text
                        // describe the same content.
                        data = s.getBytes(ConvertUtils.utf8Charset);
                    }
                }
            }

            // The WEATHER; check runs on the stripped text and bypasses the registry entirely.
            if (s.startsWith("WEATHER;")) {
                return new WeatherPkt(data, s);
            }
            else {
                return createPkt(data, s, s.split(",", -1));
            }
        }

        public static MtkPkt valueOf(byte[] raw) {
            // Byte input is decoded as UTF-8 first; both overloads share stripPrefix.
            return stripPrefix(raw, new String(raw, ConvertUtils.utf8Charset));
        }

        public static MtkPkt valueOf(String s) {
            return stripPrefix(s.getBytes(ConvertUtils.utf8Charset), s);
        }

        private static MtkPkt createPkt(byte[] data, String s, String[] parts) {
            Class<?> cls = null;
            Map<String, Object> currMap = registry;

            // Walk the nested registry by the leading fields until a packet class is reached
            for (int i=0; i < 3 && i<parts.length; i++) {
                // At most three fields are consumed; a missing key or any value that is neither a
                // Class nor a HashMap ends the walk with no class.
                Object obj = currMap.get(parts[i]);

                if (obj == null) {
                    break;
                }
                else if (obj.getClass().isInstance(MtkPkt.class)) {
                    cls = (Class<?>) obj;
                    break;
                }
                else if (obj instanceof HashMap) {
                    currMap = (Map<String, Object>)obj;
                    continue;
                }
                else {
                    break;
                }
            }

            if (cls != null) {
                try {
                    // Every registered class needs a (byte[], String, String[]) constructor;
                    // setAccessible lets a non-public one be invoked reflectively.
                    Constructor ctor = cls.getDeclaredConstructor(byte[].class, String.class, String[].class);
                    ctor.setAccessible(true);
                    return (MtkPkt)ctor.newInstance(data, s, parts);
                } catch (Exception e) {
                    // Any reflective failure, including a missing constructor, is logged, and a
                    // plain MtkPkt is returned instead.
                    Log.w("Pkt", String.format("newInstance: %s", cls.getSimpleName()), e);
                }
            }
            // Also reached when no class was found, so unknown text still yields a packet with its
            // fields split.
            return new MtkPkt(data, s, parts);
        }
    }

}
