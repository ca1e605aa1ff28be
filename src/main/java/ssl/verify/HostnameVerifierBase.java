/*
 * Implements HostnameVerifier's session check by collecting the peer certificate's common names
 * and DNS or IP alternative names and passing them to the abstract verify. The subclass signals a
 * mismatch by throwing SSLException, and that or a certificate parsing error makes the session
 * check return false.
 */
package ssl.verify;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/**
 * A HostnameVerifier that hands the peer certificate's common names and DNS/IP subject alternative names to
 * {@link #verify(String, String[], String[])}, which throws when the host does not match.
 */
public abstract class HostnameVerifierBase implements HostnameVerifier {

    public abstract void verify(String host, String[] cns, String[] subjectAlts) throws SSLException;

    @Override
    public final boolean verify(String host, SSLSession session) {
        try {
            Certificate[] certs = session.getPeerCertificates();
            // The first certificate of the peer chain is the server's own.
            X509Certificate x509 = (X509Certificate) certs[0];
            verify(host, commonNames(x509), subjectAlts(x509));
            return true;
        } catch (SSLException | CertificateParsingException e) {
            return false;
        }
    }

    private static String[] commonNames(X509Certificate cert) {
        List<String> cns = new ArrayList<>();
        // getName returns RFC 2253 form, so for "CN=a.example,O=Org" the case-insensitive match
        // yields ["a.example"].
        for (String part : cert.getSubjectX500Principal().getName().split(",")) {
            String p = part.trim();
            if (p.regionMatches(true, 0, "CN=", 0, 3)) {
                cns.add(p.substring(3));
            }
        }
        // Gives null rather than an empty array when there is no CN.
        return cns.isEmpty() ? null : cns.toArray(new String[0]);
    }

    private static String[] subjectAlts(X509Certificate cert) throws CertificateParsingException {
        Collection<List<?>> names = cert.getSubjectAlternativeNames();
        List<String> alts = new ArrayList<>();
        if (names != null) {
            for (List<?> entry : names) {
                int type = (Integer) entry.get(0);
                // 2 = dNSName, 7 = iPAddress
                if (type == 2 || type == 7) {
                    alts.add((String) entry.get(1));
                }
            }
        }
        // Likewise null when no DNS or IP name is present.
        return alts.isEmpty() ? null : alts.toArray(new String[0]);
    }
}
