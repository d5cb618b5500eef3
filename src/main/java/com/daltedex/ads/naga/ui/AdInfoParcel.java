package com.daltedex.ads.naga.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

public class AdInfoParcel implements Parcelable {

    public static final Creator<AdInfoParcel> CREATOR = new Creator<AdInfoParcel>() {
        @Override
        public AdInfoParcel createFromParcel(Parcel source) {
            return new AdInfoParcel(source);
        }

        @Override
        public AdInfoParcel[] newArray(int size) {
            return new AdInfoParcel[size];
        }
    };

    public final String url;
    public final int type;
    public final int status;
    public final int retries;
    public final int priority;
    public final int flags;
    public final ParcelableStringLists config;
    public final AdRequestParcel trackingInfo;
    public final List<AdLink> items;

    public AdInfoParcel(String url, int type, int status, int retries, int priority, int flags,
            ParcelableStringLists config, AdRequestParcel trackingInfo, List<AdLink> items) {
        this.url = url;
        this.type = type;
        this.status = status;
        this.retries = retries;
        this.priority = priority;
        this.flags = flags;
        this.config = config;
        this.trackingInfo = trackingInfo;
        this.items = items;
    }

    public static AdInfoParcel fromAd(AdSession session, String alias) {
        AppInfo adSpec = session.adSpec;
        return new AdInfoParcel(
                session.request.endCardInfo.appKey,
                session.request.endCardInfo.width,
                adSpec.getInt(StringFog.decrypt("")),
                adSpec.getInt(StringFog.decrypt("")),
                adSpec.getInt(StringFog.decrypt("")),
                adSpec.getInt(StringFog.decrypt("")),
                new ParcelableStringLists(session.request.endCardInfo.midpointUrls,
                        session.request.endCardInfo.thirdQuartileUrls, session.request.endCardInfo.completeUrls,
                        session.request.endCardInfo.pauseUrls),
                AdRequestParcel.fromAdInfo(session, alias, AdTypes.AdKind.NATIVE),
                session.request.endCardInfo.adLinks);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeInt(this.retries);
        dest.writeInt(this.priority);
        dest.writeInt(this.flags);
        dest.writeParcelable(this.config,0);
        dest.writeParcelable(this.trackingInfo, 0);
        dest.writeTypedList(items);
    }

    public AdInfoParcel(Parcel in) {
        this.url = in.readString();
        this.type = in.readInt();
        this.status = in.readInt();
        this.retries = in.readInt();
        this.priority = in.readInt();
        this.flags = in.readInt();
        this.config = in.readParcelable(ParcelableStringLists.class.getClassLoader());
        this.trackingInfo = in.readParcelable(AdRequestParcel.class.getClassLoader());
        this.items = in.createTypedArrayList(AdLink.CREATOR);
    }

}
