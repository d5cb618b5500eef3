package anet.channel.horserace;

import anet.channel.RequestCb;
import anet.channel.bytes.ByteArray;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;
import java.util.Map;

class RaceRequestHandler implements RequestCb{
    final HorseRaceEvent owner;
    RaceRequestHandler(HorseRaceEvent owner){
        this.owner = owner;
    }

    @Override
    public void onDataReceive(ByteArray data, boolean isLast) {

    }

    @Override
    public void onResponseCode(int code, Map<String, List<String>> map) {
        owner.stat.reqErrorCode = code;
    }

    @Override
    public void onFinish(int code, String msg, RequestStatistic rs) {
        ALog.i(StringFog.decrypt(""), StringFog.decrypt(""), owner.sequenceId, StringFog.decrypt(""), code,
                StringFog.decrypt(""), msg);
        if(owner.stat.reqErrorCode == 0){
            owner.stat.reqErrorCode = code;
        }
        else{
            owner.stat.reqRet = owner.stat.reqErrorCode == 200? 1:0;
        }
        owner.stat.reqTime = (System.currentTimeMillis() - owner.startTime + owner.stat.connTime);
        synchronized (owner.stat){
            owner.stat.notify();
        }
    }
}
