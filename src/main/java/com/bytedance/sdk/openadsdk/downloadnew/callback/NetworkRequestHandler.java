package com.bytedance.sdk.openadsdk.downloadnew.callback;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.adnet.core.NetResponse;
import com.bytedance.sdk.adnet.err.VAdError;
import com.bytedance.sdk.adnet.request.StringRequest;
import com.bytedance.sdk.adnet.request.RequestFuture;
import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.net.ImageLoader;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.download.api.config.DownloadNetworkFactory;
import com.ss.android.download.api.config.NetworkCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求具体实现，使用sdk内置的adnet
 */
public class NetworkRequestHandler implements DownloadNetworkFactory {
  private final WeakReference<Context> contextRef;

  public NetworkRequestHandler (Context context) {
    this.contextRef = new WeakReference<>(context);
  }

  @Override
  public void execute(String method, String url, final Map<String, Object> params, final NetworkCallback requestCallBack) {
    int requestMethod;
    // 0 为 GET，1 为 POST，其他方法按 GET 处理
    if (method.equals(StringFog.decrypt(""))) {
      requestMethod = 0;
    } else if (method.equals(StringFog.decrypt(""))) {
      requestMethod = 1;
    } else {
      requestMethod = 0;
    }
    final RequestFuture requestQueue = RequestFuture.newFuture();
    StringRequest request = new StringRequest(requestMethod, url, requestQueue) {
      @Override
      protected Map<String, String> getParams() throws VAdError {
        Map<String, String> newMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
          newMap.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return newMap;
      }
    };
    ImageLoader imageLoader = ImageLoader.getInstance(AdManager.getContext());
    request.build(imageLoader.getRequestQueue());
    NetResponse response = null;

    try {
      response = requestQueue.get();
    } catch (Throwable ignored) {
    }

    if (response != null && response.isSuccess()) {

      if (requestCallBack != null) {
        requestCallBack.onResponse((String) response.result);
      }

    } else {

      boolean isConnectError =
              (response != null && response.error != null) && !TextUtils
                      .isEmpty(response.error.getMessage());

      if (requestCallBack != null) {
        String errMsg = isConnectError
                ? response.error.getMessage()
                : (response != null) ? String.valueOf(response.statusCode) : "";
        requestCallBack.onError(new Exception(errMsg));
      }
    }
  }
}
