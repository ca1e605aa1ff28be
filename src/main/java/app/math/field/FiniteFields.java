/*
 * Factory for field descriptions. Prime fields for 2 and 3 come back as shared instances, and any
 * other prime field as a new PrimeField. Extension fields are built over GF(2) from an exponent
 * array whose shape is checked first.
 */
package app.math.field;

import java.math.BigInteger;

public abstract class FiniteFields {
    static final FiniteField GF2 = new PrimeField(BigInteger.valueOf(2));
    static final FiniteField GF3 = new PrimeField(BigInteger.valueOf(3));

    public static ExtensionField createExtensionField(int[] exponents) {
        // Index 0 must be 0, and each exponent must exceed the one before it. {0, 1, 4} passes,
        // while {0, 4, 1} or {0, 1, 1} is rejected; an empty array throws on this read.
        if (exponents[0] != 0) {
            throw new IllegalArgumentException("Irreducible polynomials in GF(2) must have constant term");
        }
        for (int i = 1; i < exponents.length; i++) {
            if (exponents[i] <= exponents[i - 1]) {
                throw new IllegalArgumentException("Polynomial exponents must be monotonically increasing");
            }
        }
        return new PolynomialExtensionField(GF2, new ExponentPolynomial(exponents));
    }

    public static FiniteField createPrimeField(BigInteger characteristic) {
        int bitLength = characteristic.bitLength();
        if (characteristic.signum() <= 0 || bitLength < 2) {
            throw new IllegalArgumentException("'characteristic' must be >= 2");
        }
        // Only 2 and 3 have a bit length of 2, so both always get a shared field.
        if (bitLength < 3) {
            int value = characteristic.intValue();
            if (value == 2) {
                return GF2;
            }
            if (value == 3) {
                return GF3;
            }
        }
        return new PrimeField(characteristic);
    }
}
