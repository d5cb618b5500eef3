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
        SQLiteDatabase db = AdDatabase.instance.getDatabase(NagaAds.getContext());
        ContentValues values = new ContentValues();

        values.put(StringFog.decrypt(""), resourceInfo.key);
        values.put(StringFog.decrypt(""), resourceInfo.fileName);
        values.put(StringFog.decrypt(""), resourceInfo.md5);
        values.put(StringFog.decrypt(""), resourceInfo.lastModified);
        values.put(StringFog.decrypt(""), resourceInfo.state);
        values.put(StringFog.decrypt(""), resourceInfo.source.adData.url);
        values.put(StringFog.decrypt(""), ConvertUtils.join(resourceInfo.urls, StringFog.decrypt("")));
        values.put(StringFog.decrypt(""), ConvertUtils.join(resourceInfo.backupUrls, StringFog.decrypt("")));

        values.put(StringFog.decrypt(""), resourceInfo.source.adData.extraJson);
        values.put(StringFog.decrypt(""), resourceInfo.source.type.ordinal());
        values.put(StringFog.decrypt(""), resourceInfo.source.adData.adId);
        values.put(StringFog.decrypt(""), resourceInfo.source.adData.placementId);
        values.put(StringFog.decrypt(""), resourceInfo.source.adData.channel);
        values.put(StringFog.decrypt(""), resourceInfo.source.adData.appId);
        values.put(StringFog.decrypt(""), resourceInfo.source.adData.sessionId);
        values.put(StringFog.decrypt(""), resourceInfo.source.adData.reportInfo);
        values.put(StringFog.decrypt(""), resourceInfo.source.adData.requestRound);
        values.put(StringFog.decrypt(""), resourceInfo.source.pageIndex);
        values.put(StringFog.decrypt(""), resourceInfo.source.position);

        String message = StringFog.decrypt("") + resourceInfo;
        db.insertWithOnConflict(StringFog.decrypt(""), null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
