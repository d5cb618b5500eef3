package com.welvarix.sdk.net;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Host selection based on {@code mode}.
 *
 *   getPrimaryHost() -> first candidate
 *   getBackupHost()   -> fallback candidate
 */
public class Endpoints {

    /** Current mode. */
    public static int mode = 0xFF;

    /** Build primary host based on mode. */
    public static String getPrimaryHost() {
        String host = "";
        switch (mode) {
            case 0: host = StringFog.decrypt(""); break;
            case 2: host = StringFog.decrypt(""); break;
            case 3: host = StringFog.decrypt(""); break;
        }
        return host;
    }

    /** Build backup host based on mode. */
    public static String getBackupHost() {
        String host = "";
        switch (mode) {
            case 0: host = StringFog.decrypt(""); break;
            case 2: host = StringFog.decrypt(""); break;
            case 3: host = StringFog.decrypt(""); break;
        }
        return host;
    }

    /** Allow runtime mode reconfiguration. */
    public static synchronized void setMode(int m) { mode = m; }
}
