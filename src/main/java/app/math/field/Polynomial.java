package app.math.field;

/**
 * getDegree returns the highest exponent present.
 */
public interface Polynomial {
    int getDegree();

    int[] getExponents();
}
