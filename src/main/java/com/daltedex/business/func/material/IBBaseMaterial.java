package com.daltedex.business.func.material;

/** A popup material slot the business base shows at a fixed moment (app enter, app exit). */
public interface IBBaseMaterial {
    void checkAndRequestMaterial();

    void requestMaterial(int davinciId);

    boolean isCacheMaterial();

    void checkAndShowMaterial();

    void checkAndShowMaterialAutoRequest();

    void showMaterial(int davinciId, String eventId);

    String canLoadAd();
}
