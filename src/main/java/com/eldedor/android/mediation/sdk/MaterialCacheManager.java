package com.eldedor.android.mediation.sdk;

import com.eldedor.android.mediation.core.LoadedMaterial;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/** The queues of loaded materials, one per space, placement and line item. */
public final class MaterialCacheManager {
    private static final MaterialCacheManager INSTANCE = new MaterialCacheManager();
    private final ConcurrentHashMap<String, ConcurrentLinkedQueue<LoadedMaterial>> queues = new ConcurrentHashMap<>();

    public static MaterialCacheManager getInstance() {
        return INSTANCE;
    }

    private static String key(int spaceId, String placement, String lineItemId) {
        return spaceId + "/" + (placement == null ? "" : placement) + "/" + (lineItemId == null ? "" : lineItemId);
    }

    public ConcurrentLinkedQueue<LoadedMaterial> getQueue(int spaceId, String placement, String lineItemId) {
        String key = key(spaceId, placement, lineItemId);
        ConcurrentLinkedQueue<LoadedMaterial> queue = queues.get(key);
        if (queue == null) {
            queues.putIfAbsent(key, new ConcurrentLinkedQueue<>());
            queue = queues.get(key);
        }
        return queue;
    }

    /** Puts a material into its line item's queue, dropping it when that queue is full. */
    public void addMaterial(int spaceId, String placement, String lineItemId, LoadedMaterial material, int capacity) {
        ConcurrentLinkedQueue<LoadedMaterial> queue = getQueue(spaceId, placement, lineItemId);
        if (capacity > 0 && queue.size() >= capacity) {
            material.destroy();
        } else {
            queue.add(material);
        }
    }

    /** Materials cached for a space, over all its placements. */
    public int countForSpace(int spaceId) {
        int count = 0;
        String prefix = spaceId + "/";
        for (java.util.Map.Entry<String, ConcurrentLinkedQueue<LoadedMaterial>> e : queues.entrySet()) {
            if (e.getKey().startsWith(prefix)) count += e.getValue().size();
        }
        return count;
    }
}
