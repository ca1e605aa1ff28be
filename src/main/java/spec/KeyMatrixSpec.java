/*
 * Key material made of a dimension, two short matrices and a short vector, carried as a KeySpec.
 */
package spec;

import java.security.spec.KeySpec;

public class KeyMatrixSpec implements KeySpec {

    private int dimension;
    private short[][] matrixA;
    private short[][] matrixB;
    private short[] vector;

    /**
     * Nothing is checked here, so the dimension need not match the array sizes.
     */
    public KeyMatrixSpec(int dimension, short[][] matrixA, short[][] matrixB, short[] vector) {
        this.dimension = dimension;
        this.matrixA = matrixA;
        this.matrixB = matrixB;
        this.vector = vector;
    }

    /**
     * The getters return the stored arrays themselves, so any change a caller makes reaches this
     * spec.
     */
    public short[][] getMatrixA() {
        return matrixA;
    }

    public short[] getVector() {
        return vector;
    }

    public short[][] getMatrixB() {
        return matrixB;
    }

    public int getDimension() {
        return dimension;
    }
}
