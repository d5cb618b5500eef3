package com.bytedance.sdk.openadsdk.core.video.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;

public class VideoFrameLoader {

    public interface FrameCallback {
        void onFrameLoaded(Bitmap bitmap);
    }

    public static void loadFrame(long frameTimeMs, String str, FrameCallback frameCallback) {
        new FrameTask(frameCallback, frameTimeMs).execute(str);
    }

    public static class FrameTask extends AsyncTask<String, Integer, Bitmap> {
        private FrameCallback callback;
        private long frameTimeMs = 0;

        public FrameTask(FrameCallback frameCallback, long frameTimeMs) {
            this.callback = frameCallback;
            this.frameTimeMs = frameTimeMs;
        }

        @Override // android.os.AsyncTask
        protected Bitmap doInBackground(String... urls) {
            return extractFrame(urls);
        }

        protected Bitmap extractFrame(String... urls) {
            Bitmap bitmap = null;
            try {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                String str = urls[0];
                if (str.startsWith(StringFog.decrypt(""))) {
                    mediaMetadataRetriever.setDataSource(str, new HashMap());
                } else {
                    mediaMetadataRetriever.setDataSource(str);
                }
                bitmap = mediaMetadataRetriever.getFrameAtTime(this.frameTimeMs * 1000, 3);
                mediaMetadataRetriever.release();
            } catch (Throwable th) {
                Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""), th);
            }
            return bitmap;
        }

        protected void deliverFrame(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            FrameCallback frameCallback = this.callback;
            if (frameCallback != null) {
                frameCallback.onFrameLoaded(bitmap);
            }
        }

        @Override // android.os.AsyncTask
        protected void onPostExecute(Bitmap bitmap) {
            deliverFrame(bitmap);
        }
    }
}
