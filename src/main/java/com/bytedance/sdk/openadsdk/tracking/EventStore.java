package com.bytedance.sdk.openadsdk.tracking;

import java.util.List;

/** Where the tracking reporter keeps the tracking URLs still to be sent. */
public interface EventStore {
    List<TrackEvent> queryAll();

    void insert(TrackEvent event);

    void update(TrackEvent event);

    void delete(TrackEvent event);
}
