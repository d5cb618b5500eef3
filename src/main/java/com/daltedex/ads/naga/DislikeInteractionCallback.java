package com.daltedex.ads.naga;

/** Told when the user closes an express ad through its dislike button. */
public interface DislikeInteractionCallback {
    void onSelected(int position, String value);
}
