/*
 * Builds an SRP client session by converting the group's prime through the config and wrapping the
 * result as a number, while keeping the parameters in group.
 */
package auth.srp;

import crypto.SrpConfig;
import crypto.SrpNumber;
import crypto.SrpNumberImpl;

public class SrpClient implements SrpSession {
    protected final SrpParams group;
    protected final SrpNumber session;
    public SrpClient(final SrpConfig config, final SrpParams params) {
        this.group = params;
        session = new SrpNumberImpl(config.fromBigInteger(params.getPrime()));
    }
}
