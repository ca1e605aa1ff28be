package crypto;

import com.mitano.m2m.utils.SignDigest;

/** The signature of the encrypted parameters (checked by the server against the body). */
public abstract class SignatureHelper {

    public static String sign(String encrypted) {
        return SignDigest.digest(encrypted);
    }
}
