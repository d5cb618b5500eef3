package com.daltedex.ads.naga;

/** Options of the SDK given to {@link NagaAds#init}; read when an ad request is built. */
public class NagaOptions {
    private final String appId;
    private final String appChannel;
    private final String deviceId;
    private final String phoneNumber;
    private final String token;
    private final String oaid;

    private NagaOptions(Builder b) {
        appId = b.appId;
        appChannel = b.appChannel;
        deviceId = b.deviceId;
        phoneNumber = b.phoneNumber;
        token = b.token;
        oaid = b.oaid;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getToken() {
        return token;
    }

    public String getOaid() {
        return oaid;
    }

    public static class Builder {
        private String appId;
        private String appChannel;
        private String deviceId;
        private String phoneNumber;
        private String token;
        private String oaid;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder phoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder oaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public NagaOptions build() {
            return new NagaOptions(this);
        }
    }
}
