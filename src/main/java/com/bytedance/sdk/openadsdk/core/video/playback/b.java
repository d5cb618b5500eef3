package com.bytedance.sdk.openadsdk.core.video.playback;

import android.view.View;

/** What each video screen does its own way: play the video, take a click, end with a code, report page steps. */
public interface b {
    /** Plays (or resumes) the video from a position; false when there is no video to play. */
    boolean a(long position, boolean resume);

    /** A click on an ad view at (x, y) within (w, h). */
    void a(View view, int x, int y, int w, int h);

    /** Ends the screen's task with a code (10000 reward earned, 10001/10002 playable countdown over). */
    void f(int code);

    /** The playable page started loading. */
    void P();

    /** A download started from the page. */
    void R();
}
