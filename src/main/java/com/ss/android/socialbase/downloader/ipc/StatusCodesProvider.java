package com.ss.android.socialbase.downloader.ipc;

/** A download monitor that also wants the status codes it names (beside the ones always reported). */
public interface StatusCodesProvider {
    int[] getStatusCodes();
}
