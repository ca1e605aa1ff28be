/*
 * A finite field that also gives the polynomial defining it over its base field.
 */
package app.math.field;

public interface ExtensionField extends FiniteField {
    Polynomial getPolynomial();
}
