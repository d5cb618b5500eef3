package anet.channel.f;

import anet.channel.strategy.IConnStrategy;
import anet.channel.strategy.IStrategyFilter;

import com.valdevan.games.free.merge.building.android.StringFog;

final class b implements IStrategyFilter {
    @Override
    public boolean accept(IConnStrategy connStrategy) {
        String protocol = connStrategy.getProtocol().protocol;
        return StringFog.decrypt("SBRRBQ==").equals(protocol) || StringFog.decrypt("SBRRBURZBFEI").equals(protocol);
    }
}
