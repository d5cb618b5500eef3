package anet.channel.horserace;

import anet.channel.AwcnConfig;
import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.strategy.l;
import anet.channel.util.ALog;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Map;

final class RaceWorker implements Runnable {
    @Override
    public void run() {
        ALog.e(StringFog.decrypt(""), StringFog.decrypt(""), null);
        while(true){
            try {
                HorseRace.raceLock.lock();
                if (!GlobalAppRuntimeInfo.isAppBackground()) {
                    // wait for background
                    HorseRace.backgroundSignal.await();
                }
                if (HorseRace.pendingStrategies.isEmpty()) {
                    // wait for pending request coming
                    HorseRace.pendingSignal.await();
                }
            } catch (Exception ignored) {
            } finally {
                HorseRace.raceLock.unlock();
            }
            while (GlobalAppRuntimeInfo.isAppBackground()) {
                Map.Entry<String, l.c> entry;
                synchronized (HorseRace.pendingStrategies) {
                    if(!AwcnConfig.isHorseRaceEnable()) {
                        HorseRace.pendingStrategies.clear();
                        entry = null;
                    }
                    else {
                        entry = HorseRace.pendingStrategies.pollFirstEntry();
                    }
                }
                if (entry == null) {
                    break;
                }
                try {
                    HorseRace.dispatchStrategy(entry.getValue());
                } catch (Exception e) {
                    ALog.e(StringFog.decrypt(""), StringFog.decrypt(""), null, e);
                }
            }
        }
    }
}
