package com.eldedor.android.mediation.loader;

/** Tells a loader's listener that more materials are ready while the loader keeps loading. */
class MaterialAvailableTask implements Runnable {
    private final BaseMaterialLoader loader;

    MaterialAvailableTask(BaseMaterialLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.listener != null) loader.listener.onMoreMaterial();
    }
}
