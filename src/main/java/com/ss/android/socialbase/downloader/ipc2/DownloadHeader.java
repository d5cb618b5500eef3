package com.ss.android.socialbase.downloader.ipc2;

import android.os.Parcel;
import android.os.Parcelable;

/** One extra request header (name, value) of a download. */
public class DownloadHeader implements Parcelable {
    private final String name;
    private final String value;

    public DownloadHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    protected DownloadHeader(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DownloadHeader)) return false;
        DownloadHeader h = (DownloadHeader) o;
        return (name == null ? h.name == null : name.equals(h.name))
                && (value == null ? h.value == null : value.equals(h.value));
    }

    @Override
    public int hashCode() {
        return (name == null ? 0 : name.hashCode()) * 31 + (value == null ? 0 : value.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }

    public static final Creator<DownloadHeader> CREATOR = new Creator<DownloadHeader>() {
        @Override
        public DownloadHeader createFromParcel(Parcel in) {
            return new DownloadHeader(in);
        }

        @Override
        public DownloadHeader[] newArray(int size) {
            return new DownloadHeader[size];
        }
    };
}
