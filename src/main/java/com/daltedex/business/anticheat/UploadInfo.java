package com.daltedex.business.anticheat;

import android.content.Context;
import android.text.TextUtils;

import com.daltedex.business.bbase;
import com.daltedex.business.utils.NetworkUtils;
import com.daltedex.business.utils.Utility;
import com.daltedex.business.utils.Utils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

class UploadInfo implements Serializable {
    public ArrayList<MotionEventInfo> mes;
    public String le;
    public String ip;
    public String tz;
    public String ts;
    public String nt;
    public String type;
    public String is_s;
    public String cap;
    public String mnc;
    public String sx;
    public String sy;
    public String mlen;

    public UploadInfo(Context context, int keyword, ArrayList<MotionEventInfo> completionData, int withoutMotionCompletionDataCount) {
        try {
            le = Locale.getDefault().getLanguage() + StringFog.decrypt("") + Locale.getDefault().getCountry();
            ip = NetworkUtils.getIpAddressString();
            long offset = (TimeZone.getDefault().getRawOffset() / (1000 * 60 * 60));
            if (offset > 0) {
                tz = StringFog.decrypt("") + offset;
            } else {
                tz = StringFog.decrypt("") + offset;
            }
            ts = String.valueOf(System.currentTimeMillis());
            nt = NetworkUtils.getNetworkStateDisplayName(context);
            type = String.valueOf(keyword);
            is_s = String.valueOf(0);
            this.mes = completionData;
            for (MotionEventInfo m : completionData) {
                if (m.keyword == 1) {
                    is_s = String.valueOf(1);
                    break;
                }
            }
            String mnc = Utility.getMncSim(bbase.app());
            if (TextUtils.isEmpty(mnc)) {
                mnc = "";
            }
            this.mnc = mnc;
            cap = String.valueOf(BBaseBatteryReceiver.BatteryHolder.getLevel());
            sx = String.valueOf(Utils.getTrueScreenWidth(bbase.app()));
            sy = String.valueOf(Utils.getTrueScreenHeight(bbase.app()));
            mlen = String.valueOf(withoutMotionCompletionDataCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return StringFog.decrypt("") + le + "'" + StringFog.decrypt("") +
                ip + "'" + StringFog.decrypt("") + tz + "'" + StringFog.decrypt("") +
                ts + StringFog.decrypt("") + nt + "'" + StringFog.decrypt("") + type +
                StringFog.decrypt("") + is_s + StringFog.decrypt("") + cap +
                StringFog.decrypt("") + mnc + StringFog.decrypt("") + sx +
                StringFog.decrypt("") + sy + StringFog.decrypt("") + mlen +
                StringFog.decrypt("") + mes + StringFog.decrypt("");
    }
}
