package com.ss.android.socialbase.downloader.task;

import android.os.Handler;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.config.StatusType;
import com.ss.android.socialbase.downloader.downloader.DownloadCore;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.impls.GetRequestConnector;
import com.ss.android.socialbase.downloader.ipc.DownloadCallback;
import com.ss.android.socialbase.downloader.ipc.DownloadEventListener;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.ipc2.DownloadRequestBuilder;
import com.ss.android.socialbase.downloader.ipc2.RandomAccessWriter;
import com.ss.android.socialbase.downloader.listener.BaseException2;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitor;
import com.ss.android.socialbase.downloader.network.GetConnection;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;

import java.io.InputStream;

/**
 * One download run: GETs the url (resuming from the bytes already saved), writes the body to the
 * temp file, records the status steps in the store, tells the request's listeners on the main thread,
 * and moves the finished file to its place. pause()/cancel() stop it between reads.
 */
public class DownloadTask implements Runnable {
    private final DownloadRequestBuilder request;
    private final Handler mainHandler;
    private volatile boolean paused;
    private volatile boolean canceled;

    public DownloadTask(DownloadRequestBuilder request, Handler mainHandler) {
        this.request = request;
        this.mainHandler = mainHandler;
    }

    public int getId() {
        return request.getDownloadId();
    }

    public DownloadRequestBuilder getRequest() {
        return request;
    }

    public void pause() {
        paused = true;
    }

    public void cancel() {
        canceled = true;
    }

    private void notifyListeners(final DownloadInfo info, final BaseException2 error, final int status) {
        if (status == -1) DownloadMonitor.reportError(request.getChunkHandler(), info, error, status);
        Runnable r = new Runnable() {
            @Override
            public void run() {
                for (StatusType type : new StatusType[]{StatusType.PRIMARY, StatusType.SECONDARY, StatusType.TERTIARY}) {
                    SparseArray<DownloadEventListener> listeners = request.getListenerArray(type);
                    if (listeners == null) continue;
                    for (int i = 0; i < listeners.size(); i++) {
                        DownloadEventListener l = listeners.valueAt(i);
                        if (l != null) l.onStatusChanged(info, error, status);
                    }
                }
                DownloadEventListener l = request.getDownloadStatusListener();
                if (l != null) l.onStatusChanged(info, error, status);
            }
        };
        if (mainHandler != null) mainHandler.post(r);
        else r.run();
    }

    @Override
    public void run() {
        final DownloadInfo info = request.getFinance();
        if (info == null) return;
        final DownloadCore store = DownloadEnvironment.getDownloadCore();
        final int id = info.getId();
        info.setStatus(1);
        notifyListeners(info, null, 1);
        GetConnection conn = null;
        RandomAccessWriter writer = null;
        try {
            long offset = info.getCurBytes();
            conn = new GetRequestConnector().openGetConnection(info.getMaxBytes(), info.getUrl(),
                    offset > 0 ? DownloadUtils2.buildRangeHeaders(info.getExtraHeaders(), info.getETag(), offset, 0)
                            : info.getExtraHeaders());
            if (conn == null) throw new BaseException2(1004, "no response body");
            int code = conn.getResponseCode();
            if (!DownloadUtils2.isPartialCode(code)) throw new BaseException2(1004, "http " + code);
            if (code == 200) offset = 0;
            long total = offset + DownloadUtils2.getContentLength(conn);
            String etag = conn.getResponseHeaderField("ETag");
            info.setTotalBytes(total);
            info.setETag(etag);
            if (store != null) store.getDownloadInfoByTaskAndUrl(id, total, etag, null);
            info.setStatus(3);
            notifyListeners(info, null, 3);
            writer = DownloadUtils2.openOrCreateFile(info.getTempPath(), info.getTempName(), info.getMaxBytes());
            writer.seek(offset);
            InputStream in = conn.getInputStream();
            byte[] buf = new byte[DownloadEnvironment.getBufferSize()];
            long done = offset;
            for (int n; (n = in.read(buf)) > 0; ) {
                if (paused || canceled) break;
                writer.write(buf, 0, n);
                done += n;
                info.setCurBytes(done);
                info.setStatus(4);
                notifyListeners(info, null, 4);
            }
            writer.flush();
            if (paused || canceled) {
                int status = canceled ? -4 : -2;
                info.setStatus(status);
                if (store != null) store.getCompletedDownloadInfo(id, done);
                notifyListeners(info, null, status);
                return;
            }
            if (store != null) store.getDownloadInfoByTask(id, done);
            DownloadUtils2.moveTempFile(info, new DownloadCallback() {
                @Override
                public void onSuccess() {
                    info.setStatus(-3);
                    if (store != null) store.getLatestDownloadInfo(id, info.getCurBytes());
                    notifyListeners(info, null, -3);
                }

                @Override
                public void onFailed(BaseException2 e) {
                    fail(info, store, e);
                }
            });
        } catch (BaseException2 e) {
            fail(info, store, e);
        } catch (Throwable t) {
            fail(info, store, new BaseException2(1000, t));
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception ignored) {
                }
            }
            if (conn != null) conn.end();
        }
    }

    private void fail(DownloadInfo info, DownloadCore store, BaseException2 e) {
        info.setStatus(-1);
        info.setFailedException(e);
        if (store != null) store.getDownloadInfoByIdAndTime(info.getId(), info.getCurBytes());
        notifyListeners(info, e, -1);
    }
}
