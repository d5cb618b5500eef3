package anet.channel.f;

import android.content.SharedPreferences;

import anet.channel.status.NetworkStatusHelper;
import anet.channel.strategy.IStrategyListener;
import anet.channel.strategy.l;

import com.valdevan.games.free.merge.building.android.StringFog;

final class f implements IStrategyListener {
    final SharedPreferences a_4;

    f(SharedPreferences sp) {
        a_4 = sp;
    }

    @Override public void onStrategyUpdated(l.d data) {
        if (null == data || null == data.b) {
            return;
        }

        for (int i = 0; i < data.b.length; ++i) {
            String host = data.b[i].a;
            l.a[] strategies = data.b[i].h;
            if (null == strategies || strategies.length <= 0) {
                continue;
            }
            for (int j = 0; j < strategies.length; ++j) {
                String protocol = strategies[j].b;
                if (!StringFog.decrypt("").equals(protocol) && !StringFog.decrypt("").equals(protocol)) {
                    continue;
                }
                if (!host.equals(a.a)) {
                    a.a = host;
                    SharedPreferences.Editor editor = a_4.edit();
                    editor.putString(StringFog.decrypt(""), a.a);
                    editor.apply();
                }
                // try preconnect
                a.a(NetworkStatusHelper.getStatus());
                return;
            }
        }
    }
}
