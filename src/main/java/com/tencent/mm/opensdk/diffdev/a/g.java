package com.tencent.mm.opensdk.diffdev.a;

/** States the QR-login poll reports: scanned (404), confirmed with a code (405), still waiting (408). */
enum g {
    y(404),
    z(405),
    A(408);

    private final int code;

    g(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
