package io.rong.push.pushconfig;

/** Stand-in for RongCloud push's configuration (see io.rong.push.RongPushClient): what the app enables. */
public class PushConfig {
    private final String miAppId;
    private final String miAppKey;
    private final boolean hwEnabled;

    private PushConfig(Builder builder) {
        miAppId = builder.miAppId;
        miAppKey = builder.miAppKey;
        hwEnabled = builder.hwEnabled;
    }

    public static class Builder {
        private String miAppId;
        private String miAppKey;
        private boolean hwEnabled;

        public Builder enableMiPush(String appId, String appKey) {
            miAppId = appId;
            miAppKey = appKey;
            return this;
        }

        public Builder enableHWPush(boolean enable) {
            hwEnabled = enable;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(this);
        }
    }
}
