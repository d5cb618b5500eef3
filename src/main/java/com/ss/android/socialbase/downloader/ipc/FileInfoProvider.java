package com.ss.android.socialbase.downloader.ipc;

import android.net.Uri;

/** A hook the host may hand to a download request: the content uri the downloaded file is shared under. */
public interface FileInfoProvider {
    Uri getUriForFile(String authority, String path);
}
