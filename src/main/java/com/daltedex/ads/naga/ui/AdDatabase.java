package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daltedex.ads.naga.NagaAds;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

public class AdDatabase {

    public static final AdDatabase instance = new AdDatabase();
    public CacheOpenHelper helper = null;

    public final SQLiteDatabase getDatabase(final Context context) {
        if (helper == null) {
            helper = new CacheOpenHelper(context);
        }

        return helper.getWritableDatabase();
    }

    public void deleteRows(List<String> paths) {
        if (paths == null || paths.size() == 0) {
            return;
        }

        final Context context = NagaAds.getContext();
        SQLiteDatabase db = getDatabase(context);
        String questionMarks;

        StringBuilder sb = new StringBuilder(StringFog.decrypt(""));

        for (int i = 0; i < paths.size(); i++) {
            sb.append("?,");
        }
        sb.deleteCharAt(sb.length() - 1);
        sb.append(StringFog.decrypt(""));
        questionMarks = sb.toString();
        String sql = StringFog.decrypt("") + questionMarks;
        db.execSQL(sql, paths.toArray());
    }

    /** Deletes the rows of these packages (the table and key column are hidden strings). */
    public void delete(List<String> keys) {
        SQLiteDatabase db = getDatabase(NagaAds.getContext());
        for (String key : keys) {
            db.delete(StringFog.decrypt(""), StringFog.decrypt("") + " = ?", new String[]{key});
        }
    }
}
