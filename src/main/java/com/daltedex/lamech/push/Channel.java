package com.daltedex.lamech.push;

/** The vendor push channels that can deliver Lamech pushes beside its own. */
public enum Channel {
    VIVO("vivo"), MI_PUSH("mipush"), XINGE("xinge"), OPPO("oppo");

    private final String mChannelName;

    Channel(String channelName) {
        mChannelName = channelName;
    }

    public String getChannelName() {
        return mChannelName;
    }
}
