package com.eldedor.android.mediation.impl;

/** A kind of loader of one network (feed, express, reward video ...). */
public interface IMaterialLoaderType {
    String getName();

    IPlatform getPlatform();

    boolean supportMultiFloor();

    /** A loader type of one network, by name (tt_feed, naga_reward ...). */
    final class Named implements IMaterialLoaderType {
        private final IPlatform platform;
        private final String name;

        public Named(IPlatform platform, String name) {
            this.platform = platform;
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public IPlatform getPlatform() {
            return platform;
        }

        @Override
        public boolean supportMultiFloor() {
            return true;
        }
    }
}
