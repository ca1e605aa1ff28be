package auth.srp;

/**
 * One side of an SRP exchange.
 */
public interface SrpSession {
}
