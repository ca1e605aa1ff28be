package device;

/**
 * Custom dial status of a watch: whether custom dials are supported, the dial shown, and what the
 * watch can take (a whole dial, a background).
 */
public class DialStatus {
    public final boolean supported;
    public final int dialId;
    public final boolean supportChangeBackground;
    public final boolean dialCompat;
    public final boolean backgroundCompat;

    public DialStatus(boolean supported, int dialId, boolean supportChangeBackground, boolean dialCompat,
                      boolean backgroundCompat) {
        this.supported = supported;
        this.dialId = dialId;
        this.supportChangeBackground = supportChangeBackground;
        this.dialCompat = dialCompat;
        this.backgroundCompat = backgroundCompat;
    }

    @Override
    public String toString() {
        return "supported=" + supported + " dialId=" + dialId + " supportChangeBackground=" + supportChangeBackground
                + " dialCompat=" + dialCompat + " backgroundCompat=" + backgroundCompat;
    }
}
