package com.eldedor.android.mediation.sdk;

/** The settings of one material space (a source the host created): its id, cache size and flags. */
public class SpaceConfig {
    public final int spaceId;
    public int cacheCapacity = 1;
    /** Its data goes to the internal collector. */
    public boolean internalData;
    /** The remote function config's caps apply to it. */
    public boolean functionConfigEnabled;
    /** Where the ad-choices mark goes (network specific). */
    public int choicePlacement;
    /** Ads are counted as shown as soon as they fill. */
    public boolean autoShow;

    public SpaceConfig(int spaceId) {
        this.spaceId = spaceId;
    }
}
