package com.daltedex.lamech.common.platform.impl;

import com.daltedex.lamech.common.platform.IPreference;

/** The store before the host app has handed in its own: keeps nothing, answers the defaults. */
public class DummyPreference implements IPreference {
    @Override
    public void put(String key, boolean value) {
    }

    @Override
    public void put(String key, String value) {
    }

    @Override
    public void put(String key, int value) {
    }

    @Override
    public void put(String key, long value) {
    }

    @Override
    public void put(String key, double value) {
    }

    @Override
    public boolean get(String key, boolean defaultValue) {
        return defaultValue;
    }

    @Override
    public String get(String key, String defaultValue) {
        return defaultValue;
    }

    @Override
    public int get(String key, int defaultValue) {
        return defaultValue;
    }

    @Override
    public long get(String key, long defaultValue) {
        return defaultValue;
    }

    @Override
    public double get(String key, double defaultValue) {
        return defaultValue;
    }
}
