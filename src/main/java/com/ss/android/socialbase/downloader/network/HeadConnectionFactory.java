package com.ss.android.socialbase.downloader.network;

import com.ss.android.socialbase.downloader.ipc2.DownloadHeader;

import java.io.IOException;
import java.util.List;

public interface HeadConnectionFactory {
    HeadConnection openHeadConnection(String url, List<DownloadHeader> headers) throws IOException;
}
