package com.eldedor.android.mediation.impl;

/** A kind of loader of one network (feed, express, reward video ...). */
public interface IMaterialLoaderType {
    String getName();

    IPlatform getPlatform();

    boolean supportMultiFloor();
}
