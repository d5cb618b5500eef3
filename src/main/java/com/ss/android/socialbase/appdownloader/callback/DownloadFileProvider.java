package com.ss.android.socialbase.appdownloader.callback;

import android.net.Uri;

/** The host's content uri for a downloaded file (used when the download has no FileInfoProvider). */
public interface DownloadFileProvider {
    Uri getUriForFile(int downloadId, String authority, String path);
}
