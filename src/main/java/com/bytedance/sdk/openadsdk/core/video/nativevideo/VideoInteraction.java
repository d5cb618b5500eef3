package com.bytedance.sdk.openadsdk.core.video.nativevideo;

/** A native video's view, as the source of the user's actions (play, seek, full screen …). */
public interface VideoInteraction {
    /** The actions a video view offers. */
    enum InteractionType {
        PLAY,
        FULLSCREEN,
        SEEK
    }
}
