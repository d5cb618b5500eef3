package com.ss.android.socialbase.downloader.listener;

import com.valdevan.games.free.merge.building.android.StringFog;

public class RangeMismatchException extends BaseException2 {
    private final long end;
    private final long start;

    /**
     * j is the start and j2 the end, but the format arguments go end first, then start.
     */
    public RangeMismatchException(long j, long j2) {
        // Code 1006 marks a range mismatch; values are formatted as strings, so no numeric padding
        // applies.
        super(1006, String.format(StringFog.decrypt("ShFZBVEVDEtGX1kXFlJWX0wGUEZGUBRND0NTBxZESFFaBBgPRxVfGENCFgFDQxhRTwBRClVXCV1GQkYCVVIYWUpBAkNH"), String.valueOf(j2), String.valueOf(j)));
        this.start = j;
        this.end = j2;
    }

    public long getStart() {
        return this.start;
    }

    public long getEnd() {
        return this.end;
    }
}
