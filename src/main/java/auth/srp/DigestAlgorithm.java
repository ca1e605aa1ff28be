package auth.srp;

/**
 * The hash an SRP group uses.
 */
public interface DigestAlgorithm {
}
