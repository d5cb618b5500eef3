package com.daltedex.ads.naga.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.NagaOptions;

/** The identifying values of an ad that go with each of its events. */
public class AdCreative implements Parcelable {
    public static final Creator<AdCreative> CREATOR = new Creator<AdCreative>() {
        @Override
        public AdCreative createFromParcel(Parcel in) {
            return new AdCreative(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readInt(), in.readString());
        }

        @Override
        public AdCreative[] newArray(int size) {
            return new AdCreative[size];
        }
    };

    public final String placementId;
    public final String adId;
    public final String url;
    public final String sessionId;
    public final String appId;
    public final String channel;
    public final String oaid;
    public final String reportInfo;
    public final int requestRound;
    public final String extraJson;

    public AdCreative(String placementId, String adId, String url, String sessionId, String appId, String channel,
                      String oaid, String reportInfo, int requestRound, String extraJson) {
        this.placementId = placementId;
        this.adId = adId;
        this.url = url;
        this.sessionId = sessionId;
        this.appId = appId;
        this.channel = channel;
        this.oaid = oaid;
        this.reportInfo = reportInfo;
        this.requestRound = requestRound;
        this.extraJson = extraJson;
    }

    public static AdCreative from(AdSession session, String placementId) {
        NagaOptions options = NagaAds.getOptions();
        AdData data = session != null ? session.request : null;
        AdRequest request = session != null ? session.adResponse : null;
        return new AdCreative(
                placementId != null ? placementId : request != null ? request.placementId : null,
                data != null ? data.adId : null,
                data != null ? data.landingUrl : null,
                session != null ? session.sessionId : null,
                options != null ? options.getAppId() : null,
                options != null ? options.getAppChannel() : null,
                options != null ? options.getOaid() : null,
                request != null ? request.placementItemIds : null,
                data != null ? data.status : 0,
                request != null ? request.mediaExtra : null);
    }

    public static AdCreative create(AdSession session, String placementId) {
        return from(session, placementId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(placementId);
        dest.writeString(adId);
        dest.writeString(url);
        dest.writeString(sessionId);
        dest.writeString(appId);
        dest.writeString(channel);
        dest.writeString(oaid);
        dest.writeString(reportInfo);
        dest.writeInt(requestRound);
        dest.writeString(extraJson);
    }
}
