package com.daltedex.ads.naga.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/** Blurs the place-holder bitmap of a video view off the main thread. */
public class BlurTask extends AsyncTask<Bitmap, Void, Bitmap> {

    public interface BlurListener {
    }

    public final BlurListener listener;

    public BlurTask(BlurListener listener) {
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(Bitmap... bitmaps) {
        Bitmap source = bitmaps.length > 0 ? bitmaps[0] : null;
        if (source == null) {
            return null;
        }
        // a box blur done by scaling down and back up
        int w = Math.max(1, source.getWidth() / 8);
        int h = Math.max(1, source.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null && listener instanceof ListenerBridge) {
            VideoAdView2 owner = ((ListenerBridge) listener).owner;
            if (owner.maskView != null) {
                owner.maskView.setImageBitmap(bitmap);
            }
        }
    }
}
