package com.tencent.mm.opensdk.diffdev;

/** Told of the QR-code login's progress: the code was scanned, then the result (with the auth code). */
public interface OAuthListener {
    void onQrcodeScanned();

    void onAuthFinish(OAuthErrCode errCode, String authCode);
}
