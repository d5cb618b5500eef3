package com.daltedex.ads.naga.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.valdevan.games.free.merge.building.android.StringFog;

public final class AdRequestParcel implements Parcelable {

  public static final Creator<AdRequestParcel> CREATOR = new Creator() {
    public AdRequestParcel createFromParcel(Parcel in) {
      return new AdRequestParcel(in);
    }

    public AdRequestParcel[] newArray(int size) {
      return new AdRequestParcel[size];
    }
  };
  public final AdTypes.AdKind type;
  public final int position;
  public final int pageIndex;
  public final AdCreative adData;

  public AdRequestParcel(AdTypes.AdKind type, int pageIndex, int position,
                         AdCreative info) {
    this.type = type;
    this.pageIndex = pageIndex;
    this.position = position;
    this.adData = info;
  }

  public static AdRequestParcel fromAdInfo(AdSession info, String placementId, AdTypes.AdKind type) {
    return new AdRequestParcel(
            type,
            NagaUtils.readIntParam(info.adSpec),
            info.adSpec == null ? 0 : info.adSpec.getInt(StringFog.decrypt("")),
            AdCreative.from(info, placementId));
  }

  public static AdRequestParcel copyWithPlacement(AdInfoParcel model, String placementId) {
    return new AdRequestParcel(AdTypes.AdKind.COPIED,
        model.trackingInfo.pageIndex,
        model.trackingInfo.position,
        new AdCreative(
            placementId,
            model.trackingInfo.adData.adId,
            model.trackingInfo.adData.url,
            model.trackingInfo.adData.sessionId,
            model.trackingInfo.adData.appId,
            model.trackingInfo.adData.channel,
            model.trackingInfo.adData.oaid,
            model.trackingInfo.adData.reportInfo,
            model.trackingInfo.adData.requestRound,
            model.trackingInfo.adData.extraJson));
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(type.ordinal());
    dest.writeInt(pageIndex);
    dest.writeInt(position);
    dest.writeParcelable(adData, 0);
  }

  public AdRequestParcel(Parcel in) {
    type = AdTypes.AdKind.values()[in.readInt()];
    pageIndex = in.readInt();
    position = in.readInt();
    adData = in.readParcelable(AdCreative.class.getClassLoader());
  }
}
