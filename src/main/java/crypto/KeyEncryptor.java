package crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * The one-time key for the server: RSA-encrypted with the server's public key (Base64 X.509), as Base64 text bytes.
 * With no public key configured (an empty one) the key travels Base64-encoded only.
 */
public abstract class KeyEncryptor {

    public static byte[] encrypt(String publicKey, byte[] data) {
        if (publicKey == null || publicKey.isEmpty()) {
            return Base64.getEncoder().encode(data);
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.getEncoder().encodeToString(cipher.doFinal(data)).getBytes(StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
