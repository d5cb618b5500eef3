package anet.channel;

import anet.channel.bytes.ByteArray;
import anet.channel.statist.RequestStatistic;

import java.util.List;
import java.util.Map;

/** Stand-in for the anet channel engine's request callback (outside code). */
public interface RequestCb {
    void onDataReceive(ByteArray data, boolean isLast);

    void onResponseCode(int code, Map<String, List<String>> headers);

    void onFinish(int code, String msg, RequestStatistic statistic);
}
