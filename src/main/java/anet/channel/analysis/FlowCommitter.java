package anet.channel.analysis;

import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.flow.FlowStat;
import anet.channel.flow.INetworkAnalysis;
import anet.channel.util.ALog;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.taobao.analysis.FlowCenter;

public class FlowCommitter implements INetworkAnalysis {

    private boolean enabled;

    public FlowCommitter() {
        try {
            // Probe whether the optional dependency is on the classpath
            Class.forName(StringFog.decrypt(""));
            this.enabled = true;
        } catch (Exception e) {
            this.enabled = false;
            ALog.e(StringFog.decrypt(""), StringFog.decrypt(""), null);
        }
    }

    @Override // anet.channel.flow.INetworkAnalysis
    public void commitFlow(FlowStat flowStat) {
        if (this.enabled) {
            FlowCenter.getInstance().commitFlow(GlobalAppRuntimeInfo.getContext(), flowStat.refer, flowStat.protocoltype, flowStat.req_identifier, flowStat.upstream, flowStat.downstream);
        }
    }
}
