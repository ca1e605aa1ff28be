/*
 * Hostname verifier whose verify method has an empty body, so it returns normally for any host and
 * any names.
 */
package ssl.verify;

/** The ALLOW_ALL HostnameVerifier. */
public class AllowAllHostnameVerifier extends HostnameVerifierBase {

    @Override
    public final void verify(final String host, final String[] cns, final String[] subjectAlts) {
    }

    @Override
    public final String toString() {
        return "ALLOW_ALL";
    }

}
