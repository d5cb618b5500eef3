package com.daltedex.ads.naga.ui;

import android.view.View;
import android.widget.ImageView;

public interface VideoController {
    View getControllerView();

    void reset();

    void setProgress(int progress, int buffer);

    void setPlaying(boolean playing);

    ImageView getPlayButton();

    ImageView getRelayButton();

    void setControllerListener(PlaceHolderListener placeHolderListener);

    void setControllerVisibility(boolean visible);

    void setLoadingVisibility(boolean visible);

    void setPauseButtonVisibility(boolean visible);

    void setPlayButtonVisibility(boolean visible);

    void setProgressVisibility(boolean visible);

    void setReplayButtonVisibility(boolean visible);
}
