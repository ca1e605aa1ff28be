/*
 * A prime field known only by its characteristic, always of degree 1, with equality and hash taken
 * from that BigInteger. The constructor does no checks; FiniteFields.createPrimeField rejects
 * values below 2 before building one.
 */
package app.math.field;

import java.math.BigInteger;

class PrimeField implements FiniteField {
    protected final BigInteger characteristic;

    PrimeField(BigInteger characteristic) {
        this.characteristic = characteristic;
    }

    @Override
    public int getDegree() {
        return 1;
    }

    @Override
    public BigInteger getCharacteristic() {
        return this.characteristic;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimeField)) {
            return false;
        }
        return this.characteristic.equals(((PrimeField) obj).characteristic);
    }

    @Override
    public int hashCode() {
        return this.characteristic.hashCode();
    }
}
