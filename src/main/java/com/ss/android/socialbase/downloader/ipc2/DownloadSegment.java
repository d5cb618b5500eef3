package com.ss.android.socialbase.downloader.ipc2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Parcel;
import android.os.Parcelable;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.logging.Logger2;
import com.ss.android.socialbase.downloader.task.ProgressListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 下载分块
 */
public class DownloadSegment implements Parcelable {
    public static final Creator<DownloadSegment> CREATOR = new Creator<DownloadSegment>() {

        public DownloadSegment fromParcel(Parcel in) {
            return new DownloadSegment(in);
        }

        public DownloadSegment[] newArrayOf(int size) {
            return new DownloadSegment[size];
        }

        @Override
        public DownloadSegment createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public DownloadSegment[] newArray(int size) {
            return newArrayOf(size);
        }


    };

    private static final String TAG = DownloadSegment.class.getSimpleName();
    /** Below this many bytes left a segment is not split for a free thread. */
    public static final long MIN_SPLIT_BYTES = 1048576L;
    private DownloadSegment parent;
    private List<DownloadSegment> children;

    private int downloadId;
    private int chunkIndex;
    //下载块的起始偏移位置
    private long startOffset;
    //下载块的取数据的当前偏移位置，在下载过程会一直变化
    private AtomicLong currentOffset;
    //下载块的最后一个偏移位置
    private long endOffset;
    //下载块的长度end-start+1；
    private long length;
    private boolean pending;

    //记录子分块的索引，如果为-1，表示该分块就是一个root分块
    private AtomicInteger childIndex;
    private AtomicBoolean paused;
    private ProgressListener progressListener;
    //绑定数据库语句参数时使用的序号
    private int bindIndex;

    /**
     * 保存快照时的当前偏移位置
     */
    private long snapshot;

    /**
     * 从数据库游标构造 DownloadSegment
     */
    public DownloadSegment(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        this.downloadId = cursor.getInt(cursor.getColumnIndex(StringFog.decrypt("")));
        this.chunkIndex = cursor.getInt(cursor.getColumnIndex(StringFog.decrypt("")));
        this.startOffset = cursor.getLong(cursor.getColumnIndex(StringFog.decrypt("")));

        int index = cursor.getColumnIndex(StringFog.decrypt(""));
        if (index != -1) {
            this.currentOffset = new AtomicLong(cursor.getLong(index));
        } else {
            this.currentOffset = new AtomicLong(0);
        }

        this.endOffset = cursor.getLong(cursor.getColumnIndex(StringFog.decrypt("")));
        index = cursor.getColumnIndex(StringFog.decrypt(""));
        if (index != -1) {
            this.childIndex = new AtomicInteger(cursor.getInt(index));
        } else {
            this.childIndex = new AtomicInteger(-1);
        }
        index = cursor.getColumnIndex(StringFog.decrypt(""));
        if (index != -1) {
            this.length = cursor.getLong(index);
        }
        this.paused = new AtomicBoolean(false);
    }

    /**
     * 由 Builder 构造 DownloadSegment
     */
    private DownloadSegment(Builder builder) {
        if (builder == null) {
            return;
        }
        this.downloadId = builder.downloadId;
        this.startOffset = builder.startOffset;
        this.currentOffset = new AtomicLong(builder.currentOffset);
        this.endOffset = builder.endOffset;
        this.length = builder.length;
        this.chunkIndex = builder.chunkIndex;
        this.snapshot = builder.snapshot;
        this.childIndex = new AtomicInteger(-1);
        setParent(builder.parent);

        this.paused = new AtomicBoolean(false);
    }

    protected DownloadSegment(Parcel in) {
        downloadId = in.readInt();
        startOffset = in.readLong();
        currentOffset = new AtomicLong(in.readLong());
        endOffset = in.readLong();
        length = in.readLong();
        chunkIndex = in.readInt();
        childIndex = new AtomicInteger(in.readInt());

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(downloadId);
        dest.writeLong(startOffset);
        dest.writeLong(currentOffset != null ? currentOffset.get() : 0);
        dest.writeLong(endOffset);
        dest.writeLong(length);
        dest.writeInt(chunkIndex);
        dest.writeInt(childIndex != null ? childIndex.get() : -1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 封装到ContentValues，用于写入数据库
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(StringFog.decrypt(""), downloadId);
        values.put(StringFog.decrypt(""), chunkIndex);
        values.put(StringFog.decrypt(""), startOffset);
        values.put(StringFog.decrypt(""), getCurrentOffsetTotal());
        values.put(StringFog.decrypt(""), endOffset);
        values.put(StringFog.decrypt(""), length);
        values.put(StringFog.decrypt(""), getChildIndex());

        return values;
    }

    public void bindToStatement(SQLiteStatement sqLiteStatement) {
        if (sqLiteStatement == null) {
            return;
        }
        bindIndex = 0;
        sqLiteStatement.clearBindings();
        sqLiteStatement.bindLong(++bindIndex, downloadId);
        sqLiteStatement.bindLong(++bindIndex, chunkIndex);
        sqLiteStatement.bindLong(++bindIndex, startOffset);
        sqLiteStatement.bindLong(++bindIndex, getCurrentOffsetTotal());
        sqLiteStatement.bindLong(++bindIndex, endOffset);
        sqLiteStatement.bindLong(++bindIndex, length);
        sqLiteStatement.bindLong(++bindIndex, getChildIndex());
    }

    public int getChildIndex() {
        return childIndex == null ? -1 : childIndex.get();
    }

    public void setChildIndex(int childIndex) {
        if (this.childIndex == null) {
            this.childIndex = new AtomicInteger(childIndex);
        } else {
            this.childIndex.set(childIndex);
        }
    }

    public boolean isPaused() {
        return paused == null ? false : paused.get();
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
        saveSnapshot();
    }

    public void setPaused(boolean paused) {
        if (this.paused == null) {
            this.paused = new AtomicBoolean(paused);
        } else {
            this.paused.set(paused);
        }
        progressListener = null;
    }

    public void setParent(DownloadSegment parent) {
        this.parent = parent;
        if (this.parent != null) {
            setChildIndex(this.parent.getChunkIndex());
        }
    }

    public boolean isRoot() {
        return getChildIndex() == -1;
    }

    /**
     * 获取 root 的第一个子分块
     */
    public DownloadSegment getFirstChild() {
        DownloadSegment p;
        if (!isRoot()) {
            p = parent;
        } else {
            p = this;
        }
        if (p == null || !p.hasChildren()) {
            return null;
        }
        return p.getChildren().get(0);
    }

    public boolean hasChildren() {
        return children != null && children.size() > 0;
    }


    public void setChildren(List<DownloadSegment> children) {
        this.children = children;
    }

    public List<DownloadSegment> getChildren() {
        return children;
    }

    public boolean isReadyToStart() {
        if (parent == null) { // 没有 parent 时可以直接开始
            return true;
        }
        if (!parent.hasChildren()) {
            return false;
        }
        for (int i = 0; i < parent.getChildren().size(); i++) {
            DownloadSegment child = parent.getChildren().get(i);
            if (child != null) {
                int currentIndex = parent.getChildren().indexOf(this);
                if (currentIndex > i && !child.isFinished()) {
                    return false;
                }
                if (currentIndex == i) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /**
     * 分块是否完成了
     */
    public boolean isFinished() {
        long start = startOffset;
        if (isRoot()) {
            start = snapshot > startOffset ? snapshot : startOffset;
        }
        long current = (getCurrentOffsetTotal() - start);
        if (current < length) {
            return false;
        }
        return true;

    }

    /**
     * 下一个兄弟分块的当前偏移位置
     */
    public long getNextSiblingOffset() {
        if (parent == null || parent.getChildren() == null) {
            return -1;
        }
        int currentIndex = parent.getChildren().indexOf(this);
        boolean next = false;
        for (int i = 0; i < parent.getChildren().size(); i++) {
            DownloadSegment segment = parent.getChildren().get(i);
            if (segment != null) {
                if (next) {
                    return segment.getCurrentOffsetTotal();
                }
                if (currentIndex == i) {
                    next = true;
                }
            }
        }
        return -1;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public void setChunkIndex(int chunkIndex) {
        this.chunkIndex = chunkIndex;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public long getStartOffset() {
        return startOffset;
    }

    /**
     * current 是每个 segment 自己的偏移量
     */
    public long getCurrentOffset() {
        return currentOffset == null ? 0 : currentOffset.get();
    }

    /**
     * 总 current 的偏移量，root 且有子分块时由子分块的偏移量得出
     */
    public long getCurrentOffsetTotal() {
        if (isRoot() && hasChildren()) {
            long total = 0;
            for (int i = 0; i < children.size(); i++) {
                DownloadSegment segment = children.get(i);
                if (segment != null) {
                    if (!segment.isFinished()) {
                        total = segment.getCurrentOffset();
                        break;
                    } else if (total < segment.getCurrentOffset()) {
                        total = segment.getCurrentOffset();
                    }
                }
            }
            return total;
        }
        return getCurrentOffset();
    }

    public void setCurrentOffset(long currentOffset) {
        if (this.currentOffset != null) {
            this.currentOffset.set(currentOffset);
        } else {
            this.currentOffset = new AtomicLong(currentOffset);
        }
    }

    public long getRemainingBytes() {
        long remainingBytes = getCurrentOffsetTotal() - startOffset;
        if (hasChildren()) {
            remainingBytes = 0L;
            for (int i = 0; i < children.size(); i++) {
                DownloadSegment segment = children.get(i);
                if (segment != null) {
                    remainingBytes += segment.getCurrentOffsetTotal() - segment.getStartOffset();
                }
            }
        }
        return remainingBytes;
    }

    public long getEndOffset() {
        return endOffset;
    }

    public long getLength() {
        return length;
    }

    public void saveSnapshot() {
        snapshot = getCurrentOffsetTotal();
    }


    public long computeRemainingLength(boolean addSnapshot) {
        long current = getCurrentOffsetTotal();
        long remainingByteLength = length - (current - snapshot);
        // 当前位置与快照相同时，以 startOffset 为基准
        if (!addSnapshot && current == snapshot) {
            remainingByteLength = length - (current - startOffset);
        }
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + length + StringFog.decrypt("") + getCurrentOffsetTotal() + StringFog.decrypt("") + snapshot + StringFog.decrypt("") + remainingByteLength);
        return remainingByteLength > 0 ? remainingByteLength : 0;
    }

    /**
     * 创建子下载块
     */
    public List<DownloadSegment> split(int segmentNum, long totalBytes) {
        if (!(isRoot() && !hasChildren())) {
            return null;
        }
        List<DownloadSegment> children = new ArrayList<>();
        long currentOffset = getCurrentOffset();
        long remainingByteLength = computeRemainingLength(true);
        long altLength = remainingByteLength / segmentNum;
        Logger2.debug(TAG, StringFog.decrypt("") + remainingByteLength + StringFog.decrypt("") + altLength + StringFog.decrypt("") + chunkIndex);
        for (int i = 0; i < segmentNum; i++) {
            long start, currentStart, end, length;
            if (i == 0) {
                start = getStartOffset();
                currentStart = currentOffset;
                end = currentOffset + altLength - 1;
                length = altLength;

            } else if (i == segmentNum - 1) {
                start = currentOffset;
                currentStart = currentOffset;
                end = getEndOffset();
                if (end > currentStart) { // 有真实的结束位置时按其计算长度
                    length = end - currentStart + 1;
                } else {
                    length = remainingByteLength - (segmentNum - 1) * altLength;
                }
            } else {
                start = currentOffset;
                currentStart = currentOffset;
                end = currentOffset + altLength - 1;
                length = altLength;
            }
            DownloadSegment child = new DownloadSegment.Builder(downloadId)
                    .chunkIndex(-1 - i)
                    .startOffset(start)
                    .currentOffset(currentStart)
                    .snapshot(currentOffset)
                    .endOffset(end)
                    .length(length)
                    .parent(this)
                    .build();
            Logger2.debug(TAG, StringFog.decrypt("") + i + StringFog.decrypt("") + start + StringFog.decrypt("") + currentStart + StringFog.decrypt("") + end + StringFog.decrypt("") + length);
            children.add(child);
            currentOffset += altLength;
        }
        int size = children.size() - 1;
        long childrenLength = 0;
        for (; size > 0; size--) {
            DownloadSegment segment = children.get(size);
            if (segment != null) {
                childrenLength += segment.getLength();
            }
        }

        Logger2.debug(TAG, StringFog.decrypt("") + childrenLength);
        // 第一个子分块的长度取总长度减去其余子分块的长度
        DownloadSegment segment0 = children.get(0);
        if (segment0 != null) {
            long realTotal = getEndOffset() == 0 ? totalBytes - getStartOffset() : getEndOffset() - getStartOffset() + 1;
            segment0.setLength(realTotal - childrenLength);
            segment0.setChunkIndex(chunkIndex);
            if (progressListener != null) {
                progressListener.onSplit(segment0.getEndOffset(), getLength() - childrenLength);
            }
        }
        setChildren(children);
        return children;
    }


    /**
     * 分块的索引
     */
    public int getChunkIndex() {
        return chunkIndex;
    }


    /**
     * 下载分块的构造器
     */
    public static class Builder {
        private int downloadId;
        //下载块的开始偏移量
        private long startOffset;
        //下载块的当前偏移量
        private long currentOffset;
        //下载块的结束偏移量
        private long endOffset;
        //下载块的大小
        private long length;
        //下载块的索引
        private int chunkIndex;
        //父分块
        private DownloadSegment parent;
        private long snapshot;

        public Builder(int downloadId) {
            this.downloadId = downloadId;
        }

        public Builder startOffset(long startOffset) {
            this.startOffset = startOffset;
            return this;
        }

        public Builder currentOffset(long currentOffset) {
            this.currentOffset = currentOffset;
            return this;
        }

        public Builder endOffset(long endOffset) {
            this.endOffset = endOffset;
            return this;
        }

        public Builder length(long length) {
            this.length = length;
            return this;
        }

        public Builder chunkIndex(int chunkIndex) {
            this.chunkIndex = chunkIndex;
            return this;
        }

        public Builder parent(DownloadSegment parent) {
            this.parent = parent;
            return this;
        }

        public Builder snapshot(long snapshot) {
            this.snapshot = snapshot;
            return this;
        }

        public DownloadSegment build() {
            return new DownloadSegment(this);
        }
    }

}
