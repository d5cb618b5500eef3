package com.daltedex.ads.naga.ui;

/** An action run off the main thread whose result goes back to a callback. */
public interface AsyncAction {

    interface LoadCallback {
        void onResult(boolean success, String error);
    }
}
