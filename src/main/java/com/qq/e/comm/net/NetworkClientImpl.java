package com.qq.e.comm.net;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.qq.e.comm.net.rr.Request;
import com.qq.e.comm.net.rr.Response;
import com.qq.e.comm.util.GDTLogger;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NetworkClientImpl implements NetworkClient {
    private static final NetworkClient instance = new NetworkClientImpl();
    private PriorityBlockingQueue<Runnable> queue = new PriorityBlockingQueue<>(15);
    private final ExecutorService executor = new ThreadPoolExecutor(5, 10, 60 * 3, TimeUnit.SECONDS,
            queue);

    /**
     * Private constructor
     */
    private NetworkClientImpl() {
    }

    /**
     * Follows up to 3 HTTP redirects (301/302/303), keeping the original timeouts.
     */
    public static HttpURLConnection followRedirect(HttpURLConnection c) throws IOException {
        if (c == null) return null;

        HttpURLConnection urlConnection = c;
        int connectTimeout = urlConnection.getConnectTimeout();
        int readTimeout = urlConnection.getReadTimeout();
        int count = 0;
        for (; count < 3; count ++) {
            urlConnection.connect();
            int statusCode = urlConnection.getResponseCode();
            if (statusCode == 302 || statusCode == 301 || statusCode == 303) {
                String location = urlConnection.getHeaderField(StringFog.decrypt(""));
                urlConnection.disconnect();
                urlConnection = (HttpURLConnection)new URL(location).openConnection();
                urlConnection.setConnectTimeout(connectTimeout);
                urlConnection.setReadTimeout(readTimeout);
            } else {
                break;
            }
        }
        if (count == 3) {
            throw new IOException(StringFog.decrypt("") + 3 + " " + urlConnection.getURL());
        }

        return urlConnection;
    }

    /**
     * implements of the singleton model
     */
    public static NetworkClient getInstance() {
        return instance;
    }

    @Override
    public Future<Response> submit(Request request) {
        return submit(request, Priority.Mid);
    }

    @Override
    public Future<Response> submit(Request request, Priority priority) {
        NetFutureTask futureTask = new NetFutureTask<Response>(new TaskCallable(request), priority);
        executor.execute(futureTask);
        GDTLogger.d(StringFog.decrypt("") + queue.size());
        return futureTask;
    }

    @Override
    public void submit(Request request, NetworkCallBack callback) {
        submit(request, Priority.Mid, callback);
    }

    @Override
    public void submit(Request request, Priority priority, NetworkCallBack callback) {
        Executor executor = this.executor;
        submit(request, priority, callback, executor);
    }

    @Override
    public void submit(Request request, Priority priority, NetworkCallBack callBack, Executor executor) {
        if (null == executor) {
            GDTLogger.e(StringFog.decrypt(""));
            return;
        }
        NetFutureTask futureTask = new NetFutureTask(new TaskCallable(request, callBack), priority);
        executor.execute(futureTask);
        GDTLogger.d(StringFog.decrypt("") + queue.size());
    }

    private class NetFutureTask<T> extends FutureTask<T> implements Comparable<NetFutureTask<T>> {
        private final Priority priority;

        public NetFutureTask(Callable<T> callable, Priority priority) {
            super(callable);
            this.priority = priority;
        }

        @Override
        public int compareTo(NetFutureTask<T> another) {
            if (another == null) return 1;
            return priority.value() - another.priority.value();
        }

    }

    /**
     *  Deal with requests
     */
    private static class TaskCallable implements Callable<Response> {
        private Request request;
        private NetworkCallBack callBack ;

        public TaskCallable(Request request) {
            this(request, null);
        }
        public TaskCallable(Request request, NetworkCallBack callBack) {
            this.request = request;
            this.callBack = callBack;
        }
        private void configureConnection(HttpURLConnection connection) {
            Map<String, String> headers = request.getHeaders();
            for ( Map.Entry<String, String> entry : headers.entrySet() ) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            connection.setRequestProperty(StringFog.decrypt(""), StringFog.decrypt("")
                    + System.getProperty(StringFog.decrypt("")) + StringFog.decrypt(""));

            if(request.getConnectionTimeOut() > 0) {
                connection.setConnectTimeout(request.getConnectionTimeOut());
            } else {
                connection.setConnectTimeout(30000);
            }
            if(request.getSocketTimeOut() > 0) {
                connection.setReadTimeout(request.getSocketTimeOut());
            } else {
                connection.setReadTimeout(30000);
            }
        }

        private void onPost(HttpURLConnection connection) throws IOException {
            connection.setDoOutput(true);
            connection.setChunkedStreamingMode(0);

            byte[] postData = request.getPostData();
            if (null != postData && postData.length > 0) {
                OutputStream out = new BufferedOutputStream(connection.getOutputStream());
                out.write(postData);
                out.flush();
                out.close();
            }
        }

        @Override
        public Response call() throws Exception {
            Response response = null;
            Exception lastException = null;
            try {

                URL url = new URL(request.getUrlWithParas());
                HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
                configureConnection(urlConnection);
                switch(request.getMethod()) {
                    case POST:
                        onPost(urlConnection);
                        break;
                }
                urlConnection = followRedirect(urlConnection);
                response = request.initResponse(urlConnection);
            } catch(Exception e) {
                lastException = e;
            }
            if (null == lastException) {
                if (null != callBack) {
                    callBack.onResponse(request, response);
                }
                if (!request.isAutoClose()) {
                    return response;
                }

            } else if (null != callBack) {
                GDTLogger.w(StringFog.decrypt(""), lastException);
                callBack.onException(lastException);
                if (null == response) return response;

            } else {
                throw lastException;
            }
            response.close();
            return response;
        }
    }
}
