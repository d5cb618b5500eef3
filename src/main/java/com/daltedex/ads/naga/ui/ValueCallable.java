package com.daltedex.ads.naga.ui;

import java.util.concurrent.Callable;

/**
 * Callable that returns the value given at construction on every call.
 */
public class ValueCallable implements Callable {

    public final Object value;

    public ValueCallable(Object value) {
        this.value = value;
    }

    @Override
    public Object call() {
        return value;
    }
}
