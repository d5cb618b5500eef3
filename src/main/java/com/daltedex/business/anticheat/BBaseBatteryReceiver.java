package com.daltedex.business.anticheat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.daltedex.business.bbase;
import com.valdevan.games.free.merge.building.android.StringFog;

class BBaseBatteryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            int level = intent.getIntExtra(StringFog.decrypt(""), 0);
            BatteryHolder.level = level;
        }
    }

    static class BatteryHolder {
        static int level = -1;

        static int getLevel() {
            //获取当前电池电量
            if (level == -1) {
                Intent batteryInfoIntent = bbase.app().getApplicationContext().registerReceiver(
                        null,
                        new IntentFilter(StringFog.decrypt("")));
                if (batteryInfoIntent != null) {
                    level = batteryInfoIntent.getIntExtra(StringFog.decrypt(""), 0);
                }
            }

            return level;
        }
    }
}
