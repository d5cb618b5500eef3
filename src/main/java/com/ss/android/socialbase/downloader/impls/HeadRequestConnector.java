package com.ss.android.socialbase.downloader.impls;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.ipc2.DownloadHeader;
import com.ss.android.socialbase.downloader.network.HeadConnection;
import com.ss.android.socialbase.downloader.network.HeadConnectionFactory;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HeadRequestConnector implements HeadConnectionFactory {
    @Override
    public HeadConnection openHeadConnection(String str, final List<DownloadHeader> list) throws IOException {
        OkHttpClient client = DownloadEnvironment.getHttpClient();
        if (client == null) {
            throw new IOException(StringFog.decrypt(""));
        }
        Request.Builder head = new Request.Builder().url(str).head();
        if (list != null && list.size() > 0) {
            for (DownloadHeader downloadHeader : list) {
                head.addHeader(downloadHeader.getName(), DownloadUtils2.escapeNonPrintable(downloadHeader.getValue()));
            }
        }
        final Call newCall = client.newCall(head.build());
        final Response execute = newCall.execute();
        if (execute == null) {
            throw new IOException(StringFog.decrypt(""));
        }
        if (DownloadUtils.hasFlag(2097152)) {
            execute.close();
        }
        return new HeadConnection() {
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
        };
    }
}
