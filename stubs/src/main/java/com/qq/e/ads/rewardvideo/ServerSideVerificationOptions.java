// Stand-in for the GDT ad SDK (com.qq.e, not served): what the ad network tells the app's server when the reward is earned.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    public final String userId;
    public final String customData;

    private ServerSideVerificationOptions(String userId, String customData) {
        this.userId = userId;
        this.customData = customData;
    }

    public static class Builder {
        private String userId;
        private String customData;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(userId, customData);
        }
    }
}
