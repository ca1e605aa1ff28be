package crypto;

/**
 * Holds the unsigned big-endian bytes of an SRP number.
 */
public class SrpNumberImpl implements SrpNumber {
    protected final byte[] bytes;

    public SrpNumberImpl(byte[] bytes) {
        this.bytes = bytes;
    }
}
