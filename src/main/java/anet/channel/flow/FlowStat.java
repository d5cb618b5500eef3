package anet.channel.flow;

/** The traffic of one request: who made it, over which protocol, and the bytes sent and received. */
public class FlowStat {
    public String refer;
    public String protocoltype;
    public String req_identifier;
    public long upstream;
    public long downstream;
}
