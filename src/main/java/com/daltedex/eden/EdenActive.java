package com.daltedex.eden;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The activation client: posts the device's ids to the server, which answers with the app's token.
 * activate() runs in the background; getToken()/getActivateResult() register a requirer that is told
 * the token first and then the result, at once if the activation has already finished.
 */
public final class EdenActive {
    private static final String TAG = "EdenActive";
    private static final String PREFS = "eden_active";
    private static final String KEY_TOKEN = "token";
    private static final String EVENT_ACTIVATE = "eden_activate";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static AbsEdenAssist sAssist;

    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();
    private static final OkHttpClient sClient = new OkHttpClient();
    private static final Set<ITokenRequirer> sTokenRequirers = new LinkedHashSet<>();
    private static final Set<ITokenRequirer> sResultRequirers = new LinkedHashSet<>();
    private static Boolean sResult;
    private static String sRecommend;

    private EdenActive() {
    }

    public static void initialize(AbsEdenAssist assist) {
        sAssist = assist;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The token to send as the old one on the next activation. */
    public static void setToken(String token, Context context) {
        prefs(context).edit().putString(KEY_TOKEN, token).commit();
    }

    public static void activate(final ActivateType type, final Context context) {
        synchronized (EdenActive.class) {
            sResult = null;
        }
        sExecutor.execute(() -> finish(context, requestToken(type, context)));
    }

    public static void getToken(Context context, ITokenRequirer requirer) {
        String token = null;
        synchronized (EdenActive.class) {
            if (sResult == null) {
                sTokenRequirers.add(requirer);
                return;
            }
            if (sResult) {
                token = prefs(context).getString(KEY_TOKEN, null);
            }
        }
        if (token != null) {
            requirer.onTokenAvailable(token);
        }
    }

    public static void getActivateResult(Context context, ITokenRequirer requirer) {
        boolean result;
        synchronized (EdenActive.class) {
            if (sResult == null) {
                sResultRequirers.add(requirer);
                return;
            }
            result = sResult;
        }
        requirer.onActivateResult(result);
    }

    /** The device ids for the background upload, as base64 of their JSON. */
    public static String getEncryptInBackData(String did, String serl, String oaid) throws JSONException {
        JSONObject js = new JSONObject();
        js.put("did", did);
        js.put("serl", serl);
        js.put("oaid", oaid);
        return Base64.encodeToString(js.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static String requestToken(ActivateType type, Context context) {
        AbsEdenAssist assist = sAssist;
        if (assist == null) {
            return null;
        }
        Map<String, Object> usage = new HashMap<>();
        usage.put("type", type.name());
        try {
            JSONObject body = new JSONObject();
            body.put("app", assist.getAppName());
            body.put("identifier", assist.getCurrentIdentifier());
            body.put("uuid", assist.getUUID());
            body.put("channel", assist.getChannelCode());
            body.put("recommend_channel", assist.getRecommendChannelCode());
            body.put("type", type.name());
            body.put("old_token", type == ActivateType.UPGRADE ? prefs(context).getString(KEY_TOKEN, null) : null);
            body.put("did", assist.getDID());
            body.put("aid", assist.getAID());
            body.put("serl", assist.getSERL());
            body.put("so", assist.getSO());
            body.put("ssn", assist.getSSN());
            if (assist.getOtherParams() != null) {
                for (EdenParam param : assist.getOtherParams()) {
                    body.put(param.getKey(), param.getValue());
                }
            }
            boolean https = assist.useHttps();
            String url = (https ? "https://" : "http://") + assist.getServerAddress() + ":"
                    + (https ? assist.getHttpsPort() : assist.getHttpPort()) + "/" + assist.getRequestPath();
            Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, body.toString())).build();
            try (Response response = sClient.newCall(request).execute()) {
                usage.put("code", response.code());
                if (response.code() == 400) {
                    assist.onInputError();
                }
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                JSONObject answer = new JSONObject(response.body().string());
                String token = answer.optString("token", null);
                sRecommend = answer.optString("recommend_channel", null);
                return TextUtils.isEmpty(token) ? null : token;
            }
        } catch (Exception e) {
            usage.put("error", e.toString());
            if (assist.isDebugMode()) {
                Log.w(TAG, "activation failed", e);
            }
            return null;
        } finally {
            assist.saveActive(EVENT_ACTIVATE, usage);
        }
    }

    private static void finish(Context context, String token) {
        ITokenRequirer[] tokenRequirers;
        ITokenRequirer[] resultRequirers;
        synchronized (EdenActive.class) {
            if (token != null) {
                setToken(token, context);
            }
            sResult = token != null;
            tokenRequirers = sTokenRequirers.toArray(new ITokenRequirer[0]);
            resultRequirers = sResultRequirers.toArray(new ITokenRequirer[0]);
            sTokenRequirers.clear();
            sResultRequirers.clear();
        }
        if (token != null) {
            for (ITokenRequirer requirer : tokenRequirers) {
                requirer.onTokenAvailable(token);
                if (!TextUtils.isEmpty(sRecommend)) {
                    requirer.onRecommendAvailable(sRecommend);
                }
            }
        }
        for (ITokenRequirer requirer : resultRequirers) {
            requirer.onActivateResult(token != null);
        }
    }
}
