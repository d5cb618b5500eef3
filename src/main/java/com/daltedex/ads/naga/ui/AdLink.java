package com.daltedex.ads.naga.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class AdLink implements Parcelable {

    public final String url;

    public final String clickUrl;

    public final String impressionUrl;

    public AdLink(String url, String clickUrl, String impressionUrl) {
        this.url = url;
        this.clickUrl = clickUrl;
        this.impressionUrl = impressionUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(clickUrl);
        dest.writeString(impressionUrl);
    }

    public AdLink(Parcel in) {
        this.url = in.readString();
        this.clickUrl = in.readString();
        this.impressionUrl = in.readString();
    }

    public static final Creator<AdLink> CREATOR = new Creator<AdLink>() {
        @Override
        public AdLink createFromParcel(Parcel source) {
            return new AdLink(source);
        }

        @Override
        public AdLink[] newArray(int size) {
            return new AdLink[size];
        }
    };
}
