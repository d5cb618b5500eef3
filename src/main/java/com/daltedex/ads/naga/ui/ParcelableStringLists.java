package com.daltedex.ads.naga.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ParcelableStringLists implements Parcelable {
    public final ArrayList<String> titleList;
    public final ArrayList<String> urlList;
    public final ArrayList<String> imageList;
    public final ArrayList<String> videoList;

    public ParcelableStringLists(final List<String> titleList, final List<String> urlList,
                                 final List<String> imageList, final List<String> videoList) {
        this.titleList = copyList(titleList);
        this.urlList = copyList(urlList);
        this.imageList = copyList(imageList);
        this.videoList = copyList(videoList);
    }

    public final ArrayList<String> copyList(final List<String> list) {
        if (list == null || list.size() == 0) {
            return null;
        } else {
            return new ArrayList<>(list);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeStringList(titleList);
        dest.writeStringList(urlList);
        dest.writeStringList(imageList);
        dest.writeStringList(videoList);
    }

    public static ParcelableStringLists fromJson(final String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            final JSONObject jsonObject = new JSONObject(json);
            final List<String> title_list = NagaUtils.optStringList(jsonObject,
                    StringFog.decrypt(""));
            final List<String> url_list = NagaUtils.optStringList(jsonObject,
                    StringFog.decrypt(""));
            final List<String> image_list = NagaUtils.optStringList(jsonObject,
                    StringFog.decrypt(""));
            final List<String> video_list = NagaUtils.optStringList(jsonObject,
                    StringFog.decrypt(""));
            return new ParcelableStringLists(title_list, url_list, image_list, video_list);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final Parcelable.Creator<ParcelableStringLists> CREATOR = new Parcelable.Creator() {
        public ParcelableStringLists createFromParcel(Parcel in) {
            return new ParcelableStringLists(in);
        }

        public ParcelableStringLists[] newArray(int size) {
            return new ParcelableStringLists[size];
        }
    };

    public ParcelableStringLists(Parcel in) {
        this.titleList = in.createStringArrayList();
        this.urlList = in.createStringArrayList();
        this.imageList = in.createStringArrayList();
        this.videoList = in.createStringArrayList();
    }

    public static ParcelableStringLists merge(final ParcelableStringLists parcelableStringLists1,
                                              final ParcelableStringLists parcelableStringLists2) {
        final ArrayList<String> titleList = new ArrayList<>();
        final ArrayList<String> urlList = new ArrayList<>();
        final ArrayList<String> imageList = new ArrayList<>();
        final ArrayList<String> videoList = new ArrayList<>();

        if (parcelableStringLists1 != null) {
            appendAll(titleList, parcelableStringLists1.titleList);
            appendAll(urlList, parcelableStringLists1.urlList);
            appendAll(imageList, parcelableStringLists1.imageList);
            appendAll(videoList, parcelableStringLists1.videoList);
        }

        if (parcelableStringLists2 != null) {
            appendAll(titleList, parcelableStringLists2.titleList);
            appendAll(urlList, parcelableStringLists2.urlList);
            appendAll(imageList, parcelableStringLists2.imageList);
            appendAll(videoList, parcelableStringLists2.videoList);
        }

        return new ParcelableStringLists(titleList, urlList, imageList, videoList);
    }

    public static void appendAll(final List<String> list1, final List<String> list2) {
        if (list1 == null || list2 == null) {
            return;
        }

        if (list2.size() == 0) {
            return;
        }

        list1.addAll(list2);
    }
}
