/*
 * Describes a field built from a base field and a polynomial. Its degree is the base degree times
 * the polynomial degree, and its characteristic is the base field's. For GF(2) with exponents {0,
 * 1, 4}, that gives 1 × 4 = 4 and characteristic 2. Two instances are equal when both the base
 * fields and the polynomials are equal, and the hash XORs the base hash with the polynomial hash
 * rotated left by 16 bits.
 */
package app.math.field;

import java.math.BigInteger;

class PolynomialExtensionField implements ExtensionField {
    protected final FiniteField baseField;
    protected final Polynomial polynomial;

    PolynomialExtensionField(FiniteField finiteField, Polynomial polynomial) {
        this.baseField = finiteField;
        this.polynomial = polynomial;
    }

    @Override
    public int getDegree() {
        return this.baseField.getDegree() * this.polynomial.getDegree();
    }

    @Override
    public BigInteger getCharacteristic() {
        return this.baseField.getCharacteristic();
    }

    @Override
    public Polynomial getPolynomial() {
        return polynomial;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PolynomialExtensionField)) {
            return false;
        }
        PolynomialExtensionField polynomialExtensionField = (PolynomialExtensionField) obj;
        return this.baseField.equals(polynomialExtensionField.baseField) && this.polynomial.equals(polynomialExtensionField.polynomial);
    }

    @Override
    public int hashCode() {
        return this.baseField.hashCode() ^ org.bouncycastle.util.Integers.rotateLeft(this.polynomial.hashCode(), 16);
    }
}
