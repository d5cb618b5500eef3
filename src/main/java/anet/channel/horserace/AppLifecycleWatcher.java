package anet.channel.horserace;

import anet.channel.util.ALog;
import anet.channel.util.AppLifecycle;

import com.valdevan.games.free.merge.building.android.StringFog;

final class AppLifecycleWatcher implements AppLifecycle.AppLifecycleListener {
    @Override
    public void forground() {
        return;
    }

    @Override
    public void background() {
        ALog.i(StringFog.decrypt(""), StringFog.decrypt(""), null);
        HorseRace.raceLock.lock();
        try{
            // background signal
            HorseRace.backgroundSignal.signal();
        } finally {
            HorseRace.raceLock.unlock();
        }
    }
}
