// Stand-in for the watch vendor's native library (JNI bridge): URL building toward the vendor host, block compression; its hidden tables answer empty.
package com.obvelio.fundo;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public final class Jni {
    /**
     * The vendor host; ServerRedirect sends it to the replacement server when m2m.server is set.
     */
    static final String BASE = "https://watch-api.invalid/watch";

    private static final Jni INSTANCE = new Jni();

    public static Jni getInstance() {
        return INSTANCE;
    }

    private static String common(String pkg, String versionCode, String platform) {
        return "packageName=" + pkg + "&versionCode=" + versionCode + "&platform=" + platform;
    }

    public String buildUrl(String pkg, String versionCode, String platform, boolean test, int minuteCount) {
        return BASE + "/api?" + common(pkg, versionCode, platform) + "&count=" + minuteCount;
    }

    /**
     * The watch face download: id and type ("dial" or "transPreview").
     */
    public String buildUrlWithParam(String pkg, String versionCode, String platform, boolean test, int id, String type) {
        return BASE + "/dial/download?" + common(pkg, versionCode, platform) + "&id=" + id + "&type=" + type;
    }

    public String buildUrlWithParams(String pkg, String versionCode, String platform, boolean test, int id, String type,
                                     String region) {
        return buildUrlWithParam(pkg, versionCode, platform, test, id, type) + "&region=" + region;
    }

    /**
     * suffix is a path ending in '?' and any query parameters ending in '&'.
     */
    public String buildUrlWithSuffix(String pkg, String versionCode, String platform, String suffix) {
        return BASE + "/" + suffix + common(pkg, versionCode, platform);
    }

    public String buildUrlWithMeta(String pkg, String versionCode, String platform, boolean test, String meta,
                                   String symbol, Integer revision) {
        return BASE + "/meta?" + common(pkg, versionCode, platform) + "&meta=" + meta + "&symbol=" + symbol
                + "&revision=" + revision;
    }

    public String buildUrlVersioned(String pkg, String versionCode, String platform, boolean test, int count,
                                    String symbol, String versionName) {
        return BASE + "/versioned?" + common(pkg, versionCode, platform) + "&count=" + count + "&symbol=" + symbol
                + "&versionName=" + versionName;
    }

    public String getDFUCommand() {
        return "";
    }

    public String getDFUData() {
        return "";
    }

    public String getDFUVersion() {
        return "";
    }

    public String getFlashData() {
        return "";
    }

    public int[] getData0(int i) {
        return new int[0];
    }

    public int[] getData1(int i, int k) {
        return new int[0];
    }

    /**
     * The low byte of each value.
     */
    public byte[] quant(int[] data, int start, int count, boolean forJson) {
        byte[] out = new byte[count];
        for (int i = 0; i < count; i++) {
            out[i] = (byte) data[start + i];
        }
        return out;
    }

    public byte[] cmprs1(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            out.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        return out.toByteArray();
    }

    /**
     * @param max the largest result accepted
     */
    public byte[] dcmprs1(byte[] data, int max) throws DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!inflater.finished()) {
            int n = inflater.inflate(buf);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                break;
            }
            out.write(buf, 0, n);
            if (out.size() > max) {
                inflater.end();
                throw new DataFormatException("more than " + max + " bytes");
            }
        }
        inflater.end();
        return out.toByteArray();
    }
}
