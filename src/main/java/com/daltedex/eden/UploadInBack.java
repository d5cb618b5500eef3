package com.daltedex.eden;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.daltedex.eden.mdid.OaidManager;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadInBack {

    private static final String PATH_UPLOAD = StringFog.decrypt("");

    private long lastCheckTime = 0;

    private SharedPreferences mSp;

    private ExecutorService mPool = Executors.newSingleThreadExecutor();
    private OkHttpClient mOkHttpClient = new OkHttpClient.Builder().build();

    private UploadInBack() {
    }

    private static class SingletonHolder {
        private static UploadInBack INSTANCE = new UploadInBack();
    }

    public static UploadInBack getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void checkAndUpload(final String token, boolean debug) {
        if (EdenActive.sAssist == null || EdenActive.sAssist.getContext() == null || TextUtils.isEmpty(token)) {
            return;
        }
        if (mSp == null) {
            mSp = EdenActive.sAssist.getContext().getSharedPreferences(StringFog.decrypt(""), Context.MODE_PRIVATE);
        }
        if (!debug) {
            if (Math.abs(System.currentTimeMillis() - lastCheckTime) < TimeUnit.MINUTES.toMillis(20)) {
                if (EdenActive.sAssist != null && EdenActive.sAssist.isDebugMode()) {
                    Log.d(StringFog.decrypt(""), StringFog.decrypt(""));
                }
                return;
            }
        }
        doCheckAndUpload(token);
    }

    private void doCheckAndUpload(final String token) {
        String did = "";
        String sp_did = mSp.getString(StringFog.decrypt(""), "");
        String tmp = EdenActive.sAssist.getDID();
        boolean upload = false;
        if ("".equals(sp_did) && !TextUtils.isEmpty(tmp)) {
            did = tmp;
            upload = true;
        }
        String serl = "";
        String sp_serl = mSp.getString(StringFog.decrypt(""), "");
        tmp = EdenActive.sAssist.getSERL();
        if ("".equals(sp_serl) && !TextUtils.isEmpty(tmp)) {
            serl = tmp;
            upload = true;
        }
        String oaid = "";
        String sp_oaid = mSp.getString(StringFog.decrypt(""), "");
        tmp = OaidManager.getLastOAID();
        if ("".equals(sp_oaid) && !TextUtils.isEmpty(tmp)) {
            oaid = tmp;
            upload = true;
        }

        if (EdenActive.sAssist != null && EdenActive.sAssist.isDebugMode()) {
            Log.d(StringFog.decrypt(""), StringFog.decrypt(""));
        }

        lastCheckTime = System.currentTimeMillis();
        if (upload) {
            if (EdenActive.sAssist != null && EdenActive.sAssist.isDebugMode()) {
                Log.i(StringFog.decrypt(""), StringFog.decrypt("") + did + StringFog.decrypt("") + serl + StringFog.decrypt("") + oaid);

            }

            final String finalDid = did;
            final String finalSerl = serl;
            final String finalOaid = oaid;
            mPool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        upload(token, finalDid, finalSerl, finalOaid);
                    } catch (Exception e) {
                        if (EdenActive.sAssist != null && EdenActive.sAssist.isDebugMode()) {
                            Log.e(StringFog.decrypt(""), e.toString());
                        }
                    }
                }
            });
        }
    }

    public void upload(final String token, final String did, final String serl, final String oaid) throws JSONException, IOException {
        if (did == null && serl == null && oaid == null) {
            return;
        }

        JSONObject js = new JSONObject();
        js.put(StringFog.decrypt(""), EdenActive.getEncryptInBackData(did, serl, oaid));
        String url = StringFog.decrypt("").concat(EdenActive.sAssist.getServerAddress()).concat(PATH_UPLOAD);
        RequestBody body = RequestBody.create(MediaType.parse(StringFog.decrypt("")), js.toString());
        Request request = new Request.Builder().url(url).addHeader(StringFog.decrypt(""), StringFog.decrypt("") + token).put(body).build();
        if (EdenActive.sAssist != null && EdenActive.sAssist.isDebugMode()) {
            Log.i(StringFog.decrypt(""), StringFog.decrypt("") + js.toString());
        }
        Response response = mOkHttpClient.newCall(request).execute();
        if (response.body() == null) {
            if (EdenActive.sAssist != null && EdenActive.sAssist.isDebugMode()) {
                Log.e(StringFog.decrypt(""), StringFog.decrypt("") + response.code() + StringFog.decrypt("") + response.message());
            }
        } else {
            String resp = response.body().string();
            if (EdenActive.sAssist != null && EdenActive.sAssist.isDebugMode()) {
                Log.e(StringFog.decrypt(""), StringFog.decrypt("") + resp);
            }
            if (response.code() == 200 && new JSONObject(resp).getInt(StringFog.decrypt("")) == 0) {
                SharedPreferences.Editor editor = mSp.edit();
                if (!TextUtils.isEmpty(did)) {
                    editor.putString(StringFog.decrypt(""), StringFog.decrypt(""));
                }
                if (!TextUtils.isEmpty(serl)) {
                    editor.putString(StringFog.decrypt(""), StringFog.decrypt(""));
                }
                if (!TextUtils.isEmpty(oaid)) {
                    editor.putString(StringFog.decrypt(""), StringFog.decrypt(""));
                }
                editor.commit();
            }
        }
    }
}
