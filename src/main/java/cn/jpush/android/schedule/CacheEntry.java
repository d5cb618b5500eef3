package cn.jpush.android.schedule;

/** A row of the local-notification table (see CacheDatabase). */
public final class CacheEntry {
    private final long id;
    private final int count;
    private final int type;
    private final int status;
    private final String content;
    private final long broadcastTime;
    private final long createTime;

    CacheEntry(long id, int count, int type, int status, String content, long broadcastTime, long createTime) {
        this.id = id;
        this.count = count;
        this.type = type;
        this.status = status;
        this.content = content;
        this.broadcastTime = broadcastTime;
        this.createTime = createTime;
    }

    public long getId() {
        return id;
    }

    /** Pending showings. */
    public int getCount() {
        return count;
    }

    /** 1 while it is being shown. */
    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public long getBroadcastTime() {
        return broadcastTime;
    }

    public long getCreateTime() {
        return createTime;
    }
}
