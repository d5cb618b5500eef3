package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches ads from the ad server for a request, parses the reply and hands the loaded ads to the
 * loader on the main thread. The server's address is the setting {@link #SERVER_PROPERTY}.
 */
public class AdReport {
    public static final String SERVER_PROPERTY = "naga.ad.server";

    public interface Listener {
        void onAdsLoaded(List<AdSession> sessions);

        void onLoadFailed(AdError2 error);
    }

    public void load(Context context, AdRequest request, BaseAdLoader loader) {
        report(context, request, loader);
    }

    public void report(Context context, final AdRequest request, final BaseAdLoader loader) {
        final Listener listener = (Listener) loader;
        loader.loadListener = new DispatchingLoadListener(listener);
        AdConfig.DEFAULT.execute(new Runnable() {
            @Override
            public void run() {
                final AdResponse response = fetch(request);
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.cause != null && !response.cause.ads.isEmpty()) {
                            new ResultDispatchTask(loader, response).run();
                        } else {
                            listener.onLoadFailed(new AdError2(response.code, response.message));
                        }
                    }
                });
            }
        });
    }

    /** GETs the server with the request's values as query parameters and parses the body. */
    public AdResponse fetch(AdRequest request) {
        AdResponse response = new AdResponse();
        String server = System.getProperty(SERVER_PROPERTY, "");
        HttpUrl base = HttpUrl.parse(server);
        if (base == null) {
            response.code = AdError2.INVALID_AD.code;
            response.message = "no ad server";
            return response;
        }
        HttpUrl.Builder url = base.newBuilder()
                .addQueryParameter("adType", String.valueOf(request.adType))
                .addQueryParameter("rewardAmount", String.valueOf(request.rewardAmount));
        addParam(url, "appId", request.appId);
        addParam(url, "appChannel", request.appChannel);
        addParam(url, "deviceId", request.deviceId);
        addParam(url, "phoneNumber", request.phoneNumber);
        addParam(url, "token", request.token);
        addParam(url, "oaid", request.oaid);
        addParam(url, "placementId", request.placementId);
        addParam(url, "placementItemIds", request.placementItemIds);
        addParam(url, "userId", request.userId);
        addParam(url, "mediaExtra", request.mediaExtra);
        addParam(url, "rewardName", request.rewardName);
        try (Response http = HttpClients.client.newCall(new Request.Builder().url(url.build()).get().build()).execute()) {
            response.code = http.code();
            response.message = http.message();
            if (http.isSuccessful() && http.body() != null) {
                response.cause = new ResponseParser(AdSession.createSession()).parse(http.body().string());
                if (response.cause.ads.isEmpty()) {
                    response.code = AdError2.INVALID_AD.code;
                    response.message = AdError2.INVALID_AD.message;
                }
            }
        } catch (Exception e) {
            response.code = AdError2.AD_PARSE_ERROR.code;
            response.message = String.valueOf(e);
        }
        return response;
    }

    private static void addParam(HttpUrl.Builder url, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            url.addQueryParameter(name, value);
        }
    }
}
