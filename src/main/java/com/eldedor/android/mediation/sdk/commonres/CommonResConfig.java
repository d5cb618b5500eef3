package com.eldedor.android.mediation.sdk.commonres;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.api.ICommonRes;
import com.eldedor.android.resource.ui.core.CoreHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonResConfig implements ICommonRes {
    public static final int STATE_DISABLED = -1;
    public static final int STATE_ENABLED = 1;
    public static final int STATE_FAILED = -2;
    public static final int STATE_UNSET = 0;
    public static final String VERSION = StringFog.decrypt("");
    public String icomoon = null;
    public String transback = null;
    public int state = 0;

    public void copyFrom(CommonResConfig fromConfig) {
        if (fromConfig == null) {
            return;
        }
        this.icomoon = fromConfig.getIcomoon();
        this.transback = fromConfig.getTransback();
        this.state = fromConfig.getState();
    }

    @Override // com.eldedor.android.mediation.api.ICommonRes
    public String getIcomoon() {
        return this.icomoon;
    }

    @Override // com.eldedor.android.mediation.api.ICommonRes
    public int getState() {
        return this.state;
    }

    @Override // com.eldedor.android.mediation.api.ICommonRes
    public String getTransback() {
        return this.transback;
    }

    public void parseConfig(String jsonStr) {
        this.icomoon = null;
        this.transback = null;
        this.state = 0;
        try {
            JSONObject obj = new JSONObject(jsonStr);
            try {
                // the actual config is stored encoded inside the outer JSON
                JSONObject config = new JSONObject(CoreHelper.get(obj.getString(StringFog.decrypt(""))));
                if (config.has(StringFog.decrypt("")) && config.has(StringFog.decrypt(""))) {
                    if (config.optBoolean(StringFog.decrypt(""), false)) {
                        this.state = 1;
                    } else {
                        this.state = -1;
                    }
                    this.icomoon = config.optString(StringFog.decrypt(""));
                    this.transback = config.optString(StringFog.decrypt(""));
                    return;
                }
                this.state = 0;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override // com.eldedor.android.mediation.api.ICommonRes
    public String getVersion() {
        return VERSION;
    }
}
