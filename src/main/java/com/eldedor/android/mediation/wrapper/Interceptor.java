package com.eldedor.android.mediation.wrapper;

/** A condition on showing a popup: told of each chance to show, asked whether it may, told when it did. */
public interface Interceptor {
    void opportunity();

    /** The answer of an interceptor with nothing against it (an empty CompositeInterceptor's), else its reason. */
    String canImpression();

    void impression();
}
