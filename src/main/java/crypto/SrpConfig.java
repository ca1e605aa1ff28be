package crypto;

import java.math.BigInteger;

import org.bouncycastle.util.BigIntegers;

/**
 * Turns the numbers of an SRP group into their wire form.
 */
public class SrpConfig {
    /** Unsigned big-endian bytes, without the sign byte BigInteger.toByteArray may add. */
    public byte[] fromBigInteger(BigInteger value) {
        return BigIntegers.asUnsignedByteArray(value);
    }
}
