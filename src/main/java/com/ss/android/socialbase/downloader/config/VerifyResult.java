package com.ss.android.socialbase.downloader.config;

/** Outcome of checking a downloaded file against its expected hash. */
public enum VerifyResult {
    VALID, FILE_NOT_EXIST, HASH_EMPTY, HASH_MISMATCH, INVALID, EMPTY, MISSING
}
