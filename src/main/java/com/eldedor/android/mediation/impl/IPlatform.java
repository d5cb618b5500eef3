package com.eldedor.android.mediation.impl;

/** An ad network SDK that the mediation layer loads from. */
public interface IPlatform {
    String getName();

    String getVersion();
}
