// Stand-in for the ad SDK's splash-ad listener type (the app's listener keeps the screen it belongs to).
package sdk;

public class SdkConfigStore {
    public interface Listener {
    }
}
