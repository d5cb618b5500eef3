package com.bytedance.sdk.openadsdk.image.cache;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.sdk.adnet.core.HttpResult;
import com.bytedance.sdk.adnet.core.NetResponse;
import com.bytedance.sdk.adnet.core.Request;

/** A request for an image's bytes at the size it will be shown; tells its listener as the data arrives. */
public class ImageRequest extends Request<byte[]> {
    public interface ImageRequestListener {
        void onDataReady(String url, byte[] bytes);

        void onResponse(NetResponse<byte[]> response);

        void onErrorResponse(NetResponse<byte[]> response);
    }

    private final ImageRequestListener listener;
    private final int width;
    private final int height;
    private final ImageView.ScaleType scaleType;
    private final Bitmap.Config config;

    public ImageRequest(String url, final ImageRequestListener listener, int width, int height,
                        ImageView.ScaleType scaleType, Bitmap.Config config) {
        super(GET, url, new NetResponse.Listener<byte[]>() {
            @Override
            public void onResponse(NetResponse<byte[]> response) {
                listener.onResponse(response);
            }

            @Override
            public void onError(NetResponse<byte[]> response) {
                listener.onErrorResponse(response);
            }
        });
        this.listener = listener;
        this.width = width;
        this.height = height;
        this.scaleType = scaleType;
        this.config = config;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public Bitmap.Config getConfig() {
        return config;
    }

    @Override
    protected byte[] parse(HttpResult result) {
        listener.onDataReady(getOriginUrl(), result.body);
        return result.body;
    }
}
