package com.eldedor.android.mediation.api;

public interface ICommonRes {
    String getIcomoon();

    int getState();

    String getTransback();

    String getVersion();
}
