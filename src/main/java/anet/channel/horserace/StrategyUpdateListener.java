package anet.channel.horserace;

import anet.channel.AwcnConfig;
import anet.channel.strategy.IStrategyListener;
import anet.channel.strategy.l;
import anet.channel.util.ALog;

import com.valdevan.games.free.merge.building.android.StringFog;

final class StrategyUpdateListener implements IStrategyListener {
    @Override
    public void onStrategyUpdated(l.d parsedData) {
        ALog.i(StringFog.decrypt(""), StringFog.decrypt(""), null);
        if(!AwcnConfig.isHorseRaceEnable()){
            return;
        }
        if(parsedData.c == null || parsedData.c.length == 0){
            return;
        }

        // start horse race
        if(HorseRace.workerThread == null){
            HorseRace.workerThread = new Thread(HorseRace.workerTask);
            HorseRace.workerThread.setName(StringFog.decrypt(""));
            HorseRace.workerThread.start();
            ALog.i(StringFog.decrypt(""), StringFog.decrypt(""), null);
        }

        synchronized (HorseRace.pendingStrategies){
            for(int i = 0; i < parsedData.c.length; ++i){
                l.c info = parsedData.c[i];
                HorseRace.pendingStrategies.put(info.a, info);
            }
        }
        HorseRace.raceLock.lock();
        try {
            HorseRace.pendingSignal.signal();
        } finally {
            HorseRace.raceLock.unlock();
        }
    }
}
