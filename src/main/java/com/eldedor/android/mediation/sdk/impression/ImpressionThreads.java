package com.eldedor.android.mediation.sdk.impression;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The thread that checks the policy before each load. */
public final class ImpressionThreads {
    public static final Executor executor = Executors.newSingleThreadExecutor();

    private ImpressionThreads() {
    }
}
