package com.bytedance.sdk.openadsdk.image.cache;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bytedance.sdk.adnet.core.NetResponse;
import com.bytedance.sdk.adnet.core.RequestQueue;
import com.bytedance.sdk.adnet.err.VAdError;
import com.bytedance.sdk.openadsdk.executor.ExecutorManager;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageLoader
{
    public static class EmptyImageListener
        implements ImageListener
    {

        EmptyImageListener()
        {
        }

        @Override
    public void onLoadStarted(){
    }

        @Override
		public void onResourceReady(ImageResult imageresult)
    {
    }

        @Override
    public void onDataReady(String url, byte data[])
    {
    }

        @Override
    public void onLoadFailed(ImageResult imageresult)
    {
    }
    }

    public static class ImageResult
    {

        private final byte[] data;
        private final ImageListener listener;
        private final String key;
        private final String url;
        private final VAdError error;

        public ImageResult(byte data[], ImageListener imagelistener, String key, String url)
        {
            this.data = data;
            listener = imagelistener;
            this.key = key;
            this.url = url;
            error = null;
        }

        public ImageResult(VAdError vadError, ImageListener imagelistener, String key, String url)
        {
            error = vadError;
            listener = imagelistener;
            this.key = key;
            this.url = url;
            data = null;
        }
    }

    public static interface ImageListener
    {

        void onDataReady(String url, byte data[]);

        void onLoadFailed(ImageResult imageresult);

        void onLoadStarted();

        void onResourceReady(ImageResult imageresult);
    }

    static class PendingRequest
    {

        NetResponse response;
        VAdError error;
        byte[] data;
        List<ImageListener> listeners;
        ImageRequest request;

        void addListener(ImageListener imagelistener)
        {
            if(imagelistener != null)
                listeners.add(imagelistener);
        }

        boolean isSuccess()
        {
            return error == null && data != null;
        }


        public PendingRequest(ImageRequest imagerequest, ImageListener imagelistener)
        {
            listeners = Collections.synchronizedList(new ArrayList<ImageListener>());
            request = imagerequest;
            addListener(imagelistener);
        }
    }

    private final RequestQueue requestQueue;
    private final Map<String, PendingRequest> pendingRequests;
    private final Handler mainHandler;
    public static boolean useDiskCache;
    public static volatile int loadSource = 0;

    public ImageLoader(RequestQueue requestQueue)
    {
        mainHandler = new Handler(Looper.getMainLooper());
        pendingRequests = Collections.synchronizedMap(new HashMap<String, PendingRequest>());
        this.requestQueue = requestQueue;
    }

    public void loadWithDiskFlag(String url, ImageListener listener, final int width, final int height, boolean useDiskCache)
    {
        ImageLoader.useDiskCache = useDiskCache;
        loadAsync(url, listener, width, height, ImageView.ScaleType.CENTER_INSIDE);
    }

    public void loadAsync(final String url, final ImageListener listener, final int width, final int height, final ImageView.ScaleType scaleType)
    {
        if(listener != null)
            mainHandler.post(new Runnable() {

                @Override
                public void run()
                {
                    if(listener != null)
                        listener.onLoadStarted();
                }
            });
        ExecutorManager.getInstance().postLowPriority(new Runnable() {

            @Override
            public void run()
            {
                resolveAndLoad(url, listener, width, height, scaleType);
            }
        }, 5);
    }

    private void resolveAndLoad(final String url, final ImageListener listener, int width, int height, ImageView.ScaleType scaleType)
    {   
        Logger2.log(StringFog.decrypt(""), (new StringBuilder()).append(StringFog.decrypt("")).append(url).toString());
        String key = ImageCache.getInstance().buildKey(url, width, height, scaleType);
        Logger2.log(StringFog.decrypt(""), (new StringBuilder()).append(StringFog.decrypt("")).append(key).toString());
        final ImageCache.CacheEntry entry = useDiskCache? ImageCache.getInstance().loadEntry(key): ImageCache.getInstance().readEntry(key);
        if(entry != null && entry.data != null)
        {
            final ImageResult result = new ImageResult(entry.data, listener, key, url);
            mainHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    if(listener != null)
                    {
                        Logger2.log(StringFog.decrypt(""), StringFog.decrypt(""));
                        loadSource = 1;
                        listener.onDataReady(url, entry.data);
                    }
                    if(listener != null)
                        listener.onResourceReady(result);
                }
            });
            return;
        }
        PendingRequest pendingrequest = pendingRequests.get(key);
        if(pendingrequest != null)
        {
            pendingrequest.addListener(listener);
            return;
        } else
        {
            Logger2.log(StringFog.decrypt(""), (new StringBuilder()).append(StringFog.decrypt("")).append(url).toString());
            ImageRequest imagerequest = createRequest(url, width, height, scaleType, key);
            PendingRequest pendingrequest1 = new PendingRequest(imagerequest, listener);
            requestQueue.add(imagerequest);
            pendingRequests.put(key, pendingrequest1);
            return;
        }
    }

    private ImageRequest createRequest(final String url, int width, int height, ImageView.ScaleType scaleType, 
                                       final String key)
    {
        ImageRequest imagerequest = new ImageRequest(url, new ImageRequest.ImageRequestListener() {

            @Override
            public void onDataReady(String requestUrl, byte bytes[])
            {
                PendingRequest pendingrequest = pendingRequests.get(key);
                if(pendingrequest != null)
                {
                    for(ImageListener imagelistener : pendingrequest.listeners)
                    {
                        if(imagelistener != null)
                        {
                            loadSource = 2;
                            imagelistener.onDataReady(requestUrl, bytes);
                        }
                    }

                }
            }

            @Override
            public void onResponse(NetResponse<byte[]> netresponse)
            {
                PendingRequest pendingrequest = pendingRequests.remove(key);
                if(pendingrequest != null)
                {
                    pendingrequest.response = netresponse;
                    pendingrequest.data = netresponse.result;
                    ImageCache.getInstance().save(key, netresponse.result);
                    notifyListeners(key, url, pendingrequest);
                }
            }

            @Override
            public void onErrorResponse(NetResponse<byte[]> netresponse)
            {
                PendingRequest pendingrequest = pendingRequests.remove(key);
                if(pendingrequest != null)
                {
                    pendingrequest.response = netresponse;
                    pendingrequest.error = netresponse.error;
                    notifyListeners(key, url, pendingrequest);
                }
            }
        }, width, height, scaleType, Bitmap.Config.RGB_565);
        return imagerequest;
    }

    private void notifyListeners(String key, String url, PendingRequest pendingrequest)
    {
        if(pendingrequest == null)
            return;
        boolean success = pendingrequest.isSuccess();
        if(pendingrequest.listeners != null)
        {
            for(ImageListener imagelistener : pendingrequest.listeners)
            {
                if(imagelistener != null)
                    if(success)
                        imagelistener.onResourceReady(new ImageResult(pendingrequest.data, imagelistener, key, url));
                    else
                        imagelistener.onLoadFailed(new ImageResult(pendingrequest.error, imagelistener, key, url));
            }

            pendingrequest.listeners.clear();
        }
    }

    public static EmptyImageListener createEmptyListener()
    {
        return new EmptyImageListener();
    }
}
