package com.daltedex.usage;

import android.content.Context;

/** What the app tells the usage recorder: its token, and where and how often to send. */
public abstract class AbsUsageAssist {
    /** Send at once when this long has passed since the last send. */
    private static final long FORCE_UPLOAD_INTERVAL = 1000L * 60 * 60 * 4;

    protected abstract Context getContext();

    protected abstract String getToken();

    protected abstract boolean isDebugMode();

    /** Told when the server refuses the token. */
    protected abstract void onTokenInvalid();

    protected abstract int getHttpPort();

    protected abstract int getHttpsPort();

    protected abstract String getServerAddress();

    /** Told when a send starts (true) and when it ends (false). */
    protected abstract void onStrategyUpdate(boolean isStart);

    public abstract void recordCrash(String tag, Throwable t);

    /** How many days lie between two collections of the given kind of info; 0: not collected. */
    protected int getInfoInterval(int whichInfo) {
        return 0;
    }

    protected long getForceUploadInterval() {
        return FORCE_UPLOAD_INTERVAL;
    }

    /** How often the recorder sends what it holds. */
    protected long getAlarmInterval() {
        return FORCE_UPLOAD_INTERVAL;
    }
}
