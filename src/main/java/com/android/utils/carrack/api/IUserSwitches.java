package com.android.utils.carrack.api;

/** The user's own on/off switches for the SDK's features. */
public interface IUserSwitches {
    boolean jk();

    boolean xs();

    boolean hf();

    boolean wf();

    boolean gd();

    boolean ls();

    boolean qp();

    boolean tz();

    boolean yytc();
}
