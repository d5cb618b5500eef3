package cn.jiguang.version;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.common.NetworkUtils2;
import cn.jiguang.common.BaseCollector;
import cn.jiguang.common.PrefsUtils;
import cn.jiguang.common.ReportUtils;
import cn.jiguang.log.Logger2;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionReporter extends BaseCollector {
    private static volatile VersionReporter instance;

    private Context context;

    private Bundle bundle;

    private int firstValue = 0;

    private int secondValue = 0;

    private String key = "";

    private int codeValue = 0;

    public static VersionReporter getInstance() {
        if (instance == null) {
            synchronized (VersionReporter.class) {
                if (instance == null) {
                    instance = new VersionReporter();
                }
            }
        }
        return instance;
    }

    private JSONObject buildReport(String str, int i, int i2) {
        try {
            JSONObject jSONObject = new JSONObject();
            JSONArray jSONArray = new JSONArray();
            JSONObject jSONObject2 = new JSONObject();
            jSONArray.put(i);
            jSONArray.put(i2);
            jSONObject2.put(str, jSONArray);
            jSONObject.put(StringFog.decrypt(""), StringFog.decrypt(""));
            jSONObject.put(StringFog.decrypt(""), NetworkUtils2.currentSeconds(this.context));
            jSONObject.put(StringFog.decrypt(""), jSONObject2);
            return jSONObject;
        } catch (JSONException e) {
            Logger2.warn(StringFog.decrypt(""),
                    new StringBuilder(StringFog.decrypt("")).append(e.getMessage())
                    .toString());
            return null;
        }
    }

    @Override
    protected final String initTag(Context context) {
        this.context = context;
        return StringFog.decrypt("");
    }

    @Override
    protected final void setParams(String str, Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    protected final void collect(Context context, String str) {
    }

    @Override
    protected final void report(Context context, String str) {
        JSONObject a = buildReport(this.key, this.firstValue, this.secondValue);
        if (a == null) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        ReportUtils.report(context, (Object) a);
    }

    // Reads the parameters and reports only when they differ from the stored ones.
    @Override
    protected final boolean shouldReport(Context ctx, String tag) {
        Bundle bundle = this.bundle;
        boolean changed = false;
        if (bundle == null) {
            return false;
        }
        this.key = bundle.getString(StringFog.decrypt(""));
        this.firstValue = this.bundle.getInt(StringFog.decrypt(""), 0);
        this.secondValue = this.bundle.getInt(StringFog.decrypt(""), 0);
        this.codeValue = this.bundle.getInt(StringFog.decrypt(""), 0);
        Logger2.debug(StringFog.decrypt(""),
                new StringBuilder(StringFog.decrypt("")).append(this.key)
                .append(StringFog.decrypt("")).append(this.firstValue).append(StringFog.decrypt(""))
                .append(this.secondValue).append(StringFog.decrypt("")).append(this.codeValue).toString());
        Context context = this.context;
        String key = this.key;
        int firstValue = this.firstValue;
        int secondValue = this.secondValue;
        int codeValue = this.codeValue;
        if (!TextUtils.isEmpty(key) && firstValue >= 0 && secondValue >= 0) {
            int storedCode = PrefsUtils.getInt(context, key);
            Logger2.debug(StringFog.decrypt(""),
                    new StringBuilder(StringFog.decrypt("")).append(storedCode)
                    .append(StringFog.decrypt("")).append(codeValue).append(StringFog.decrypt(""))
                    .append(key).toString());
            if (storedCode != codeValue || !PrefsUtils.getString(context, key).equals(firstValue + StringFog.decrypt("") + secondValue)) {
                changed = true;
            }
        }
        if (!changed) {
            Logger2.debug(StringFog.decrypt(""),
                    new StringBuilder(StringFog.decrypt("")).append(this.key)
                    .append(StringFog.decrypt("")).toString());
        } else {
            String str = this.firstValue + StringFog.decrypt("") + this.secondValue;
            PrefsUtils.putInt(this.context, this.key, this.codeValue);
            PrefsUtils.putString(this.context, this.key, str);
        }
        return changed;
    }
}
