/*
 * Represents a polynomial by its term exponents in ascending order. The array is copied both in
 * and out, so outside changes cannot alter it. Equality and hash are based on the exponent arrays
 * alone.
 */
package app.math.field;

class ExponentPolynomial implements Polynomial {
    protected final int[] exponents;

    ExponentPolynomial(int[] exponents) {
        this.exponents = org.bouncycastle.util.Arrays.clone(exponents);
    }

    @Override
    public int[] getExponents() {
        return org.bouncycastle.util.Arrays.clone(this.exponents);
    }

    @Override
    public int getDegree() {
        int[] exponents = this.exponents;
        // The degree is the last exponent, which depends on ascending order. For {0, 1, 4} it is
        // 4, and an empty array throws here.
        return exponents[exponents.length - 1];
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExponentPolynomial)) {
            return false;
        }
        return org.bouncycastle.util.Arrays.areEqual(this.exponents, ((ExponentPolynomial) obj).exponents);
    }

    @Override
    public int hashCode() {
        return org.bouncycastle.util.Arrays.hashCode(exponents);
    }
}
