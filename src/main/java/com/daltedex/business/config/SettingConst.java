package com.daltedex.business.config;

public final class SettingConst {
    public static final String EMPTY_STRING = "";

    private SettingConst() {
    }
}
