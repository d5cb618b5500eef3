package com.daltedex.ads.naga.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.daltedex.ads.naga.NagaAds;
import com.valdevan.games.free.merge.building.android.StringFog;

public class RecordWriter implements Runnable {
    public final ResourceInfo resourceInfo;

    public RecordWriter(AdLoadRegistry dataSource, ResourceInfo info) {
        this.resourceInfo = info;
    }

    @Override
    public void run() {
        SQLiteDatabase db = AdDatabase.instance.getWritableDatabase(NagaAds.getContext());
        ContentValues values = new ContentValues();

        values.put(StringFog.decrypt(""), resourceInfo.id);
        values.put(StringFog.decrypt(""), resourceInfo.fileName);
        values.put(StringFog.decrypt(""), resourceInfo.appName);
        values.put(StringFog.decrypt(""), resourceInfo.createTime);
        values.put(StringFog.decrypt(""), resourceInfo.state);
        values.put(StringFog.decrypt(""), resourceInfo.ad.material.url);
        values.put(StringFog.decrypt(""), ConvertUtils.join(resourceInfo.urls, StringFog.decrypt("")));
        values.put(StringFog.decrypt(""), ConvertUtils.join(resourceInfo.backupUrls, StringFog.decrypt("")));

        values.put(StringFog.decrypt(""), resourceInfo.ad.material.title);
        values.put(StringFog.decrypt(""), resourceInfo.ad.source.ordinal());
        values.put(StringFog.decrypt(""), resourceInfo.ad.material.appId);
        values.put(StringFog.decrypt(""), resourceInfo.ad.material.placementId);
        values.put(StringFog.decrypt(""), resourceInfo.ad.material.channel);
        values.put(StringFog.decrypt(""), resourceInfo.ad.material.name);
        values.put(StringFog.decrypt(""), resourceInfo.ad.material.hash);
        values.put(StringFog.decrypt(""), resourceInfo.ad.material.extra);
        values.put(StringFog.decrypt(""), resourceInfo.ad.material.rank);
        values.put(StringFog.decrypt(""), resourceInfo.ad.priority);
        values.put(StringFog.decrypt(""), resourceInfo.ad.retryCount);

        String message = StringFog.decrypt("") + resourceInfo;
        db.insertWithOnConflict(StringFog.decrypt(""), null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
