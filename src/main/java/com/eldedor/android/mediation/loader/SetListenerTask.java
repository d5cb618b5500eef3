package com.eldedor.android.mediation.loader;

/** Sets a loader's listener on the loader's own thread. */
class SetListenerTask implements Runnable {
    private final BaseMaterialLoader loader;
    private final BaseMaterialLoader.LoaderListener listener;

    SetListenerTask(BaseMaterialLoader loader, BaseMaterialLoader.LoaderListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void run() {
        loader.listener = listener;
    }
}
