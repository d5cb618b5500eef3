package com.daltedex.metis.net;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads Metis' sampling data. The collector's address is a setting: the system property
 * {@code metis.server} (for example http://127.0.0.1:8080), to which "/sampling" is added.
 */
public class HttpHelper {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient sClient = new OkHttpClient();

    public static void postSamplingData(JSONObject extras, final IUploadCallback callback) {
        String server = System.getProperty("metis.server", "");
        if (TextUtils.isEmpty(server)) {
            callback.onFailure(-1, "no server");
            return;
        }
        Request request = new Request.Builder().url(server + "/sampling")
                .post(RequestBody.create(JSON, extras.toString())).build();
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(-1, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                if (response.isSuccessful()) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(response.code(), response.message());
                }
            }
        });
    }
}
