package com.ss.android.socialbase.downloader.impls;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.ipc2.DownloadHeader;
import com.ss.android.socialbase.downloader.network.GetConnection;
import com.ss.android.socialbase.downloader.network.GetConnectionFactory;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GetRequestConnector implements GetConnectionFactory {
    @Override
    public GetConnection openGetConnection(int i, String str, final List<DownloadHeader> list) throws IOException {
        OkHttpClient client = DownloadEnvironment.getHttpClient();
        if (client == null) {
            throw new IOException(StringFog.decrypt(""));
        }
        Request.Builder url = new Request.Builder().url(str);
        if (list != null && list.size() > 0) {
            for (DownloadHeader downloadHeader : list) {
                url.addHeader(downloadHeader.getName(), DownloadUtils2.escapeNonPrintable(downloadHeader.getValue()));
            }
        }
        final Call newCall = client.newCall(url.build());
        final Response execute = newCall.execute();
        if (execute == null) {
            throw new IOException(StringFog.decrypt(""));
        }
        final ResponseBody body = execute.body();
        if (body != null) {
            InputStream byteStream = body.byteStream();
            String header = execute.header(StringFog.decrypt(""));
            // Wrap the body stream only when the response header asks for it and it is not wrapped yet
            final InputStream gZIPInputStream = (header == null || !StringFog.decrypt("").equalsIgnoreCase(header) || (byteStream instanceof GZIPInputStream)) ? byteStream : new GZIPInputStream(byteStream);
            return new GetConnection() {
                @Override
                public InputStream getInputStream() throws IOException {
                    return gZIPInputStream;
                }

                @Override
                public String getResponseHeaderField(String str2) {
                    return execute.header(str2);
                }

                @Override
                public int getResponseCode() throws IOException {
                    return execute.code();
                }

                @Override
                public void cancel() {
                    if (newCall != null && !newCall.isCanceled()) {
                        newCall.cancel();
                    }
                }

                @Override
                public void end() {
                    try {
                        if (body != null) {
                            body.close();
                        }
                        if (newCall != null && !newCall.isCanceled()) {
                            newCall.cancel();
                        }
                    } catch (Throwable th) {
                    }
                }
            };
        }
        return null;
    }
}
