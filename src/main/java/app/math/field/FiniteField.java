/*
 * The minimal view of a finite field: its degree and its characteristic.
 */
package app.math.field;

import java.math.BigInteger;

public interface FiniteField {
    int getDegree();

    BigInteger getCharacteristic();
}
