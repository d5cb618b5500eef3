package cn.jiguang.connect;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Remembers how probes of each address went, so that addresses that answered before are tried first and those
 * that failed last.
 */
public final class ProbeRecorder {
    private static final Map<String, long[]> RECORDS = new HashMap<String, long[]>();

    /** result 1 = connected, -1 = failed after {@code consumeMs}. */
    public static synchronized void record(Context context, HostAddress address, int result, long consumeMs) {
        RECORDS.put(address.toString(), new long[]{result, consumeMs, System.currentTimeMillis()});
    }

    /** The addresses in order: connected before, untried, failed; records older than {@code sinceMs} count if it is 0. */
    public static synchronized LinkedHashSet<HostAddress> sort(Context context, LinkedHashSet<HostAddress> addresses, long sinceMs) {
        List<HostAddress> list = new ArrayList<HostAddress>(addresses);
        final Map<HostAddress, Integer> rank = new HashMap<HostAddress, Integer>();
        for (HostAddress address : list) {
            long[] record = RECORDS.get(address.toString());
            int r = 1;
            if (record != null && (sinceMs == 0 || sinceMs - record[2] < 24 * 3600 * 1000L)) {
                r = record[0] > 0 ? 0 : 2;
            }
            rank.put(address, r);
        }
        Collections.sort(list, (a, b) -> rank.get(a) - rank.get(b));
        return new LinkedHashSet<HostAddress>(list);
    }
}
