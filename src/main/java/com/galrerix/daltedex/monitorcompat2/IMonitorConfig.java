package com.galrerix.daltedex.monitorcompat2;

import java.util.List;
import java.util.Map;

/**
 * What the host hands the monitors: the methods whose lags are sampled and where usage records go.
 */
public interface IMonitorConfig {

    List<String> getMonitorMethodList();

    void recordUsage(String event, Map<String, String> data);
}
