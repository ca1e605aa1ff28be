package crypto;

/**
 * A number of an SRP exchange in its wire form.
 */
public interface SrpNumber {
}
