package anet.channel.horserace;

import anet.channel.Session;
import anet.channel.entity.EventCb;
import anet.channel.request.Request;
import anet.channel.session.TnetSpdySession;
import anet.channel.statist.HorseRaceStat;
import anet.channel.strategy.l;
import anet.channel.util.ALog;
import anet.channel.util.HttpUrl;

import com.valdevan.games.free.merge.building.android.StringFog;

final class HorseRaceEvent implements EventCb{
    final HorseRaceStat stat;
    final long startTime;
    final String sequenceId;
    final l.e config;
    final TnetSpdySession session;
    HorseRaceEvent(HorseRaceStat stat, long startTime, String sequenceId,
                   l.e config,TnetSpdySession session){
        this.stat = stat;
        this.startTime = startTime;
        this.sequenceId = sequenceId;
        this.config = config;
        this.session = session;
    }
    @Override
    public void onEvent(Session session, int eventId, anet.channel.entity.b event) {
        if(stat.connTime != 0l){
            // already receive the connection
            return;
        }
        stat.connTime = System.currentTimeMillis() - startTime;
        if(eventId == 1){
            ALog.i(StringFog.decrypt(""), StringFog.decrypt(""), sequenceId);
            stat.connRet = 1;
            // make a http request
            HttpUrl httpUrl = HttpUrl.parse(new StringBuilder(session.getHost()).append(
                    config.c).toString());
            if(httpUrl == null){
                return;
            }
            Request request = new Request.Builder().setUrl(httpUrl)
                    .setReadTimeout(config.b.d).setRedirectEnable(false).setSeq(sequenceId).build();
            this.session.request(request, new RaceRequestHandler(this));
        }
        else{
            stat.connErrorCode = event.b;
            // wake up the waiting probe
            synchronized (stat) {
                stat.notify();
            }
        }
    }
}
