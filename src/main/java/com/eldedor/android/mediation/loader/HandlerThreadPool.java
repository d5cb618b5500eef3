package com.eldedor.android.mediation.loader;

import android.os.HandlerThread;

import com.eldedor.android.mediation.impl.IMaterialLoaderType;

import java.util.HashMap;

/** One loader thread per network. */
final class HandlerThreadPool {
    private static final HashMap<String, HandlerThread> threads = new HashMap<>();

    private HandlerThreadPool() {
    }

    static synchronized HandlerThread getHandlerThread(IMaterialLoaderType type) {
        String name = type.getPlatform().getName();
        HandlerThread thread = threads.get(name);
        if (thread == null) {
            thread = new HandlerThread("mediation-" + name);
            thread.start();
            threads.put(name, thread);
        }
        return thread;
    }
}
