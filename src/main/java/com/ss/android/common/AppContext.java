package com.ss.android.common;

/** What the host app tells the device code about itself. */
public interface AppContext {
    String getChannel();

    int getAid();
}
