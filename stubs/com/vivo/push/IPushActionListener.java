package com.vivo.push;

/** Stand-in for the vivo push SDK (not part of this code): result of a push switch request. */
public interface IPushActionListener {
    void onStateChanged(int state);
}
