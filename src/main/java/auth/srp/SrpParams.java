/*
 * Holds an SRP group's prime, generator and digest algorithm as final fields; only the prime has a
 * getter, which SrpClient reads.
 */
package auth.srp;

import java.math.BigInteger;

public class SrpParams {
    protected final BigInteger prime;
    protected final BigInteger generator;
    protected final DigestAlgorithm hash;
    public SrpParams(final BigInteger prime, final BigInteger generator, final DigestAlgorithm hash) {
        this.prime = prime;
        this.generator = generator;
        this.hash = hash;
    }

    public BigInteger getPrime() {
        return prime;
    }
}
