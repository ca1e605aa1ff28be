/*
 * Builds signed request URLs for a remote API and passes several data and compression calls
 * straight through to the native Jni singleton. One shared instance, made from the application
 * context, reads the package name, version code, version name and a fixed platform value once.
 * Each URL method has Jni build an unsigned URL from those values and its own arguments. signUrl
 * then appends an appKey parameter and an upper-case SHA-1 signature taken over the sorted
 * non-empty query values followed by the API key.
 */
package com.obvelio.fundo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.valbelia.bluetooth.utils.ByteUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * api地址签名器
 */
public class ApiUrlSigner {
    /**
     * volatile is what lets the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    private static volatile ApiUrlSigner instance;
    /**
     * The application context is kept so the singleton does not hold on to an Activity or other
     * short-lived context passed in.
     */
    private Context context;

    private String packageName;
    /**
     * Stays -1, and versionName stays "?", when the package lookup in the constructor throws.
     */
    private int versionCode = -1;
    private String versionName = "?";
    /**
     * Sent as the decimal string "68" in every URL this class builds.
     */
    private int platform = 68;

    private ApiUrlSigner(Context context) {
        this.context = context.getApplicationContext();
        this.packageName = context.getPackageName();
        try {
            // Any Throwable from the lookup is swallowed, so construction never fails on it and
            // the defaults above remain.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Only the first caller's context is used; later calls return the same instance and ignore the
     * context they pass.
     */
    public static ApiUrlSigner getInstance(Context context) {
        if (instance == null) {
            synchronized (ApiUrlSigner.class) {
                if (instance == null) {
                    instance = new ApiUrlSigner(context);
                }
            }
        }
        return instance;
    }

    /**
     * This method and those down to decompress add no state or checks; each returns whatever the
     * matching Jni call returns and lets its exceptions through.
     */
    public String getDfuCommand() {
        return Jni.getInstance().getDFUCommand();
    }

    public String getDfuData() {
        return Jni.getInstance().getDFUData();
    }

    public String getDfuVersion() {
        return Jni.getInstance().getDFUVersion();
    }

    public int[] getDataSlice(int i) {
        return Jni.getInstance().getData0(i);
    }

    public int[] getDataRange(int i, int k) {
        return Jni.getInstance().getData1(i, k);
    }

    public String getFlashData2() {
        return Jni.getInstance().getFlashData();
    }

    /**
     * Static, unlike its neighbours, so it can be called without first obtaining the singleton.
     */
    public static byte[] quantize(int[] data, int start, int count, boolean forJson) {
        return Jni.getInstance().quant(data, start, count, forJson);
    }

    public byte[] compress(byte[] data) throws Exception {
        return Jni.getInstance().cmprs1(data);
    }

    public byte[] decompress(byte[] data, int p) throws Exception {
        return Jni.getInstance().dcmprs1(data, p);
    }

    /**
     * 构造带签名的请求地址
     *
     * @param appId       api id
     * @param apiKey      api key
     * @return full url
     */
    public String buildSignedUrl(String appId, String apiKey, int minuteCount) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // The package name is URL-encoded before Jni gets it, the version code and platform go in
        // as decimal strings, and the boolean false is passed as it stands.
        String unsignedUrl = Jni.getInstance().buildUrl(
                URLEncoder.encode(packageName, "UTF-8"), "" + versionCode, "" + platform,
                false, minuteCount);
        return signUrl(unsignedUrl, appId, apiKey);
    }

    public String buildSignedUrlWithParam(String appId, String apiKey, int minuteCount, String symbol) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        String unsignedUrl = Jni.getInstance().buildUrlWithParam(
                URLEncoder.encode(packageName, "UTF-8"), "" + versionCode, "" + platform,
                false, minuteCount, symbol);
        return signUrl(unsignedUrl, appId, apiKey);
    }

    public String buildSignedUrlWithParams(String appId, String apiKey, int minuteCount, String symbol, String region) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        String unsignedUrl = Jni.getInstance().buildUrlWithParams(
                URLEncoder.encode(packageName, "UTF-8"), "" + versionCode, "" + platform,
                false, minuteCount, symbol, region);
        return signUrl(unsignedUrl, appId, apiKey);
    }


    /**
     * Example: for "path?b=2&a=1" with appId "K", the URL becomes "path?b=2&a=1&appKey=K". The
     * names sort to a, appKey, b, so the text hashed is "a1appKeyKb2" followed by apiKey. The
     * result is "path?b=2&a=1&appKey=K&sign=" plus 40 upper-case hex digits.
     */
    private String signUrl(String unsignedUrl, String appId, String apiKey) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        String url = unsignedUrl;
        // A URL that already carries a query is extended with "&", otherwise a "?" starts one, so
        // appKey always lands inside the query.
        if (url.indexOf("?") > 0) {
            // 存在参数
            url += "&";
        } else {
            // 不存在参数
            url += "?";
        }
        url += ("appKey=" + appId);
        int separatorIndex = url.indexOf("?");
        String urlPath = url.substring(0, separatorIndex);
        // The -1 limit keeps trailing empty entries, so an unsigned URL ending in "&" still yields
        // an empty entry. That entry is copied back as a bare "&" below.
        String[] params = url.substring(separatorIndex + 1).split("&", -1);
        Map<String, String> paramsMap = new HashMap<String, String>();
        List<String> paramNames = new ArrayList<String>();

        StringBuilder signUrl = new StringBuilder(urlPath)
                .append("?");
        int pos;
        for (String param : params) {
            pos = param.indexOf("=");
            // An entry without "=" goes back into the URL unchanged but has no part in the
            // signature.
            if (pos < 0) {
                signUrl.append(param);
            } else {
                String key = param.substring(0, pos);
                signUrl.append(key);
                signUrl.append("=");
                String value = param.substring(pos + 1);
                // An empty value keeps "name=" in the URL but leaves the name out of the
                // signature. A non-empty value is URL-decoded for signing, while the URL keeps the
                // encoded form.
                if (!TextUtils.isEmpty(value)) {
                    paramsMap.put(key, URLDecoder.decode(value, "UTF-8"));
                    paramNames.add(key);
                }
                signUrl.append(value);
            }
            signUrl.append("&");
        }
        // Plain String.compareTo orders by UTF-16 code units and is case-sensitive, so "Z" sorts
        // before "a" and "a" before "appKey".
        Collections.sort(paramNames, new Comparator<String>() {
            @Override
            public int compare(String str1, String str2) {
                return str1.compareTo(str2);
            }
        });
        StringBuilder waitEncoder = new StringBuilder();
        for (int i = 0; i < paramNames.size(); i++) {
            String paramName = paramNames.get(i);
            waitEncoder.append(paramName).append(paramsMap.get(paramName));
        }
        // The API key is only ever hashed after the name/value pairs and never appears in the
        // returned URL.
        waitEncoder.append(apiKey);
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        // getBytes() with no argument uses the platform default charset, which on Android is
        // UTF-8.
        String signature = ByteUtils.bytesToHex(md.digest(waitEncoder.toString().getBytes()));
        // The loop has already left a trailing "&", so sign follows directly as the last
        // parameter.
        signUrl.append("sign=").append(signature.toUpperCase());
        return signUrl.toString();
    }

    public String buildSignedUrlWithSuffix(String appId, String apiKey, String srcUrlSuffix) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // A "?" is added to the suffix before Jni builds the URL from it.
        String unsignedUrl = Jni.getInstance().buildUrlWithSuffix(
                URLEncoder.encode(packageName, "UTF-8"), "" + versionCode, "" + platform, srcUrlSuffix + "?");
        return signUrl(unsignedUrl, appId, apiKey);
    }

    public String buildSignedUrlWithMeta(String appId, String apiKey, String metaOfStocks, String symbol, Integer stockRevision) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // metaOfStocks and symbol are encoded only when non-null; a null is passed on to Jni as
        // null, as is a null stockRevision.
        String unsignedUrl = Jni.getInstance().buildUrlWithMeta(
                URLEncoder.encode(packageName, "UTF-8"), "" + versionCode, "" + platform,
                false, null != metaOfStocks ? URLEncoder.encode(metaOfStocks, "UTF-8") : null, null != symbol ? URLEncoder.encode(symbol, "UTF-8") : null, stockRevision
        );
        return signUrl(unsignedUrl, appId, apiKey);
    }

    public String buildSignedUrlVersioned(String appId, String apiKey, int minuteCount, String symbol) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // versionName is encoded as well, so the fallback "?" becomes "%3F".
        String unsignedUrl = Jni.getInstance().buildUrlVersioned(
                URLEncoder.encode(packageName, "UTF-8"), "" + versionCode, "" + platform,
                false, minuteCount, null != symbol ? URLEncoder.encode(symbol, "UTF-8") : null, URLEncoder.encode(versionName, "UTF-8"));
        return signUrl(unsignedUrl, appId, apiKey);
    }

    /**
     * A signed vendor API URL: path plus the given query (name, value pairs; null values left out).
     */
    private String signedApiUrl(String appKey, String appSecret, String path, Object... query)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // The query arguments alternate name, value. The i + 1 < length test drops a trailing name
        // that has no value, and a null value removes its pair entirely. Example: ("verify",
        // "address", null, "name", "W", "reason", 3) gives "verify?name=W&reason=3&". Values are
        // encoded via String.valueOf, so numbers become decimal text; names are appended as given.
        StringBuilder q = new StringBuilder(path).append('?');
        for (int i = 0; i + 1 < query.length; i += 2) {
            if (query[i + 1] != null) {
                q.append(query[i]).append('=').append(URLEncoder.encode(String.valueOf(query[i + 1]), "UTF-8")).append('&');
            }
        }
        String unsignedUrl = Jni.getInstance().buildUrlWithSuffix(
                URLEncoder.encode(packageName, "UTF-8"), "" + versionCode, "" + platform, q.toString());
        return signUrl(unsignedUrl, appKey, appSecret);
    }

    /**
     * The SDK licence check for sending commands; reason is the watch's report code.
     */
    public String getVerifyUrl(String appKey, String appSecret, String address, String name, Integer reason)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // A null address, name or reason is left out of both the URL and its signature.
        return signedApiUrl(appKey, appSecret, "verify", "address", address, "name", name, "reason", reason);
    }

    public String getFirmwareVersionUrl(String appKey, String appSecret, int productId, String version)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // The int productId always appears. version is dropped when null.
        return signedApiUrl(appKey, appSecret, "firmware/version", "productId", productId, "version", version);
    }

    public String getFirmwareFileUrl(String appKey, String appSecret, String file)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        return signedApiUrl(appKey, appSecret, "firmware/file", "file", file);
    }

    public String getAgpsUrl(String appKey, String appSecret, int chipType)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        return signedApiUrl(appKey, appSecret, "agps", "chipType", chipType);
    }

    public String getDialListUrl(String appKey, String appSecret, int version, String features, String region)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // Here and in the dial file URL below, any null String argument is dropped while the int
        // argument always appears.
        return signedApiUrl(appKey, appSecret, "dial/list", "version", version, "features", features, "region", region);
    }

    public String getWatchFaceFileUrl(String appKey, String appSecret, int dialId, String facingId)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        return signedApiUrl(appKey, appSecret, "dial/file", "dialId", dialId, "facingId", facingId);
    }

    /**
     * The dial info URL without its id; the caller appends the dial id.
     */
    public String getDialBaseUrl() {
        // Unlike the other builders, this result is not passed through signUrl. The trailing
        // "&id=" means a caller's appended id completes that parameter.
        return Jni.getInstance().buildUrlWithSuffix(packageName, "" + versionCode, "" + platform, "dial/info?") + "&id=";
    }

    /**
     * Key of the dial info answer that holds the dial's description.
     */
    public String getDialInfoKey() {
        // These two keys name the fields read from the dial info answer that getDialBaseUrl's URL
        // returns.
        return "info";
    }

    /**
     * Key of the dial info answer that holds the dial data (Base64).
     */
    public String getDialDataKey() {
        return "data";
    }
}
