/*
 * Copies resultStatus, result and memo from the raw map, then splits result on "&" and each piece
 * at its first "=". Only the alipay_open_id, auth_code and result_code pieces are kept, and other
 * keys are ignored. Every field stays null when its source is absent.
 */
package com.mitano.m2m.net.data;

import java.util.Map;

/**
 * Result map of an Alipay authorisation: resultStatus, memo and result, whose "&amp;"-joined
 * key=value pairs carry result_code, auth_code and alipay_open_id. With removeBrackets the
 * quotes around those values are dropped.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves all six fields null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        // Without a result string, the three parsed codes stay null.
        if (result == null) {
            return;
        }
        // For example, result_code="200"&auth_code="ab" with removeBrackets gives resultCode 200
        // and authCode ab; without it, the quotes stay in the values.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // A piece with no "=" is skipped. Splitting at the first "=" keeps any later "="
            // inside the value.
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // The length check keeps a lone quote character as it is, instead of cutting it to an
            // empty value from a one-character string.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (key.equals("alipay_open_id")) {
                alipayOpenId = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            } else if (key.equals("result_code")) {
                resultCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    @Override
    public String toString() {
        // resultCode and alipayOpenId are not part of this text.
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo + "}; result={" + result + "}";
    }
}
