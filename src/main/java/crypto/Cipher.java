/*
 * newInstance builds a link cipher, rejecting unknown types and short AES keys before the private
 * constructor runs; deriveKey turns a seed and a nonce into the 16-byte key such a call takes.
 * encrypt zero-fills the plaintext up to whole 16-byte blocks, so the receiver gets back the
 * padded length, and decrypt accepts only non-empty whole blocks. Type 0 returns the same array in
 * both directions. getBlockSize gives the unit that encrypted data grows by.
 */
package crypto;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

/**
 * Link cipher of the watch's FF00 handshake. Type 0 leaves data as it is; type 1 is AES-128/ECB
 * over 16-byte blocks, the last block padded with zeros.
 */
public class Cipher {
    private final int type;
    private final SecretKeySpec key;

    private Cipher(int type, byte[] key) {
        this.type = type;
        // Longer keys are cut to their first 16 bytes, so AES-128 is used whatever key length
        // passes the check in newInstance.
        this.key = type == 0 ? null : new SecretKeySpec(Arrays.copyOf(key, 16), "AES");
    }

    public static Cipher newInstance(int type, byte[] key) throws GeneralSecurityException {
        if (type != 0 && type != 1) {
            throw new GeneralSecurityException("unknown cipher type " + type);
        }
        if (type == 1 && (key == null || key.length < 16)) {
            throw new GeneralSecurityException("key shorter than 16 bytes");
        }
        return new Cipher(type, key);
    }

    /**
     * The session key: the first 16 bytes of SHA-256(seed || nonce).
     */
    public static byte[] deriveKey(byte[] seed, byte[] nonce) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(seed);
            md.update(nonce);
            return Arrays.copyOf(md.digest(), 16);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getBlockSize() {
        return type == 0 ? 1 : 16;
    }

    public byte[] encrypt(byte[] plain) throws GeneralSecurityException {
        if (type == 0) {
            return plain;
        }
        // Rounds the length up to a multiple of 16, for example 20 bytes become 32 with 12 zeros;
        // an empty input stays empty.
        byte[] padded = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16);
        javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/ECB/NoPadding");
        c.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
        return c.doFinal(padded);
    }

    /**
     * @throws GeneralSecurityException when data is not whole blocks
     */
    public byte[] decrypt(byte[] data) throws GeneralSecurityException {
        if (type == 0) {
            return data;
        }
        if (data.length == 0 || data.length % 16 != 0) {
            throw new GeneralSecurityException("not whole blocks: " + data.length);
        }
        javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/ECB/NoPadding");
        c.init(javax.crypto.Cipher.DECRYPT_MODE, key);
        return c.doFinal(data);
    }
}
