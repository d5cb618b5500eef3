package com.bytedance.sdk.openadsdk.downloadnew.callback;

import android.content.Context;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.ipc2.DownloadHeader;
import com.ss.android.socialbase.downloader.network.GetConnection;
import com.ss.android.socialbase.downloader.network.GetConnectionFactory;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class UrlFetcher  implements GetConnectionFactory {

  protected final WeakReference<Context> contextRef;
  
  public UrlFetcher(Context context) {

    contextRef = new WeakReference<Context>(context);
  }

  @Override
  public GetConnection openGetConnection(
      final int downloadId, final String url,
      final List<DownloadHeader> headers)
      throws IOException {

    HttpURLConnection conn = openConnection2(url, headers);
    if (conn == null) {
      return null;
    }
    
    final int responseCode = conn.getResponseCode();
    if (responseCode < 200 || responseCode >= 300) {
      return null;
    }

    Map<String, String> headerFiledFinal = readHeaders(conn);
    InputStream inputStream = conn.getInputStream();
    final String contentEncoding = conn.getContentEncoding();
    if (!TextUtils.isEmpty(contentEncoding)
        && contentEncoding.contains(StringFog.decrypt(""))) {
      inputStream = new GZIPInputStream(inputStream);
    }
    final InputStream finalStream = inputStream;
    return new GetConnection() {
      @Override
      public InputStream getInputStream() {
        return finalStream;
      }

      @Override
      public String getResponseHeaderField(String key) {
        return headerFiledFinal.get(key);
      }

      @Override
      public int getResponseCode() {
        return responseCode;
      }

      @Override
      public void cancel() {
      }

      @Override
      public void end() {
        try {
          conn.disconnect();
        } catch (Exception exp) {
        }
      }
    };
  }

  
  private HttpURLConnection openConnection2(String finalUrl,
      List<DownloadHeader> headers) {
    if (TextUtils.isEmpty(finalUrl)) {
      return null;
    }
    HttpURLConnection connection = null;
    try {
      if (!TextUtils.isEmpty(finalUrl) && finalUrl.startsWith(StringFog.decrypt(""))) {
        javax.net.ssl.HttpsURLConnection.setDefaultHostnameVerifier(com.bytedance.sdk.openadsdk.net.TrustedHostnameVerifier.INSTANCE);
      }
      connection = (HttpURLConnection) new URL(finalUrl).openConnection();
      connection.setInstanceFollowRedirects(false);
      connection.setRequestProperty(StringFog.decrypt(""), StringFog.decrypt(""));
      connection.setRequestProperty(StringFog.decrypt(""), StringFog.decrypt(""));
      if (headers != null && !headers.isEmpty()) {
        for(DownloadHeader header: headers) {
          
          connection.setRequestProperty(header.getName(), header.getValue());
        }
      }
      connection.connect();
      int code = connection.getResponseCode();
      if (code < 200 || code >= 300) {
        if (code >= 300 && code < 400) {
          return openConnection2(connection.getHeaderField(StringFog.decrypt("")), headers);
        }
      }
      return connection;
    } catch (Exception e) {
      //ignore
    }
    return connection;
  }

  private Map<String, String> readHeaders(HttpURLConnection connection) {
    Map<String, String> filedMap = new HashMap<>();
    int size = connection.getHeaderFields().size();
    for (int i = 0; i < size; i++) {
      filedMap.put(connection.getHeaderFieldKey(i), connection.getHeaderField(i));
    }
    return filedMap;   
  }
  
}
