package com.daltedex.ads.naga.ui;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public class SurfaceTextureHandler implements TextureView.SurfaceTextureListener {

    public final VideoPlayer player;

    public SurfaceTextureHandler(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {
            if (player.surfaceTexture == null) {
                player.surfaceTexture = surface;
                VideoPlayer.prepareSource(player, player.surfaceTexture);
            } else {
                player.textureView.setSurfaceTexture(player.surfaceTexture);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
