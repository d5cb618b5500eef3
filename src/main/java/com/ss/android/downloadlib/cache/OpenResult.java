package com.ss.android.downloadlib.cache;

/**
 * Outcome of trying to open an ad's app or link: 1 deep link opened, 2 deep link failed, 3 app opened,
 * 4 app not opened, 5 market opened, 6 market failed; the second value tells why.
 */
public class OpenResult {
    private final int type;
    private final int reason;

    public OpenResult(int type) {
        this(type, 0);
    }

    public OpenResult(int type, int reason) {
        this.type = type;
        this.reason = reason;
    }

    public int getType() {
        return type;
    }

}
