package com.ss.android.socialbase.downloader.config;

/** Which listener slot of a task a listener sits in: the caller's, the notification's, any other. */
public enum StatusType {
    PRIMARY, SECONDARY, TERTIARY, DEFAULT;

    /** The engine's names for the same slots. */
    public static final StatusType MAIN = PRIMARY;
    public static final StatusType SUB = SECONDARY;
    public static final StatusType OTHER = TERTIARY;
}
