package com.daltedex.ads.naga.ui;

/** Thrown while an ad view is built from its data; carries the error to report. */
public class AdException extends Exception {
    public final AdError2 error;

    public AdException(AdError2 error) {
        super(error.message);
        this.error = error;
    }
}
