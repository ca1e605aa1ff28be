/*
 * ASN.1 object identifiers formed by appending arcs to one fixed root.
 */
package oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public abstract class ObjectIds {

    public static final ASN1ObjectIdentifier ROOT = new ASN1ObjectIdentifier("1.3.6.1.4.1.3029");

    /**
     * Resolves to "1.3.6.1.4.1.3029.1.5", and ROOT_1_5_1 appends ".1".
     */
    public static final ASN1ObjectIdentifier ROOT_1_5 = ROOT.branch("1").branch("5");

    public static final ASN1ObjectIdentifier ROOT_1_5_1 = ROOT_1_5.branch("1");

}
