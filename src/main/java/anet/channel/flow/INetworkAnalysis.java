package anet.channel.flow;

/** Where the anet channel hands the traffic of each request. */
public interface INetworkAnalysis {
    void commitFlow(FlowStat flowStat);
}
