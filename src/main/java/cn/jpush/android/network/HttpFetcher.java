package cn.jpush.android.network;

import cn.jpush.android.helper.Logger;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

public class HttpFetcher {

    /**
     * Generic retry-loop for fetching String data from a URL.
     *
     * @param url         target URL
     * @param retryCount  max retry (1..10), default 1
     * @param delayMillis wait between retries (200..60000), default 2000
     * @return response string, or null if failed
     */
    public static String getStringWithRetry(String url, int retryCount, long delayMillis) {
        Logger.d(StringFog.decrypt(""),
                StringFog.decrypt("") + url);
        if (retryCount < 1 || retryCount > 10) {
            retryCount = 1;
        }
        if (delayMillis < 200 || delayMillis > 60000) {
            delayMillis = 2000;
        }

        int attempt = 0;
        String result = null;
        int code = -1;
        do {
            try {
                HttpURLConnection conn = null;
                InputStream in = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestProperty(StringFog.decrypt(""),
                            StringFog.decrypt(""));
                    conn.setRequestProperty(StringFog.decrypt(""),
                            StringFog.decrypt(""));

                    code = conn.getResponseCode();
                    Logger.v(StringFog.decrypt(""),
                            StringFog.decrypt("") + code);

                    if (code == HttpURLConnection.HTTP_OK) {
                        in = conn.getInputStream();
                        byte[] data = readStreamBytes(in);
                        result = new String(data, StringFog.decrypt(""));
                        return result;
                    }
                } catch (Throwable e) {
                    Logger.d(StringFog.decrypt(""),
                            StringFog.decrypt("") + attempt
                                    + StringFog.decrypt("") + code);
                } finally {
                    if (conn != null) {
                        try {
                            conn.disconnect();
                        } catch (Throwable ignored) {
                        }
                    }
                    cn.jpush.android.t.f.a((Closeable) in);
                }
            } catch (Exception e) {
                Logger.d(StringFog.decrypt(""),
                        StringFog.decrypt("")
                                + e.getMessage());
            } catch (AssertionError e) {
                Logger.e(StringFog.decrypt(""),
                        StringFog.decrypt("")
                                + e.toString());
            }

            if (attempt < retryCount) {
                attempt++;
                try {
                    Thread.sleep(delayMillis);
                } catch (InterruptedException ignored) {
                }
            } else {
                break;
            }
        } while (true);

        return result;
    }

    public static byte[] readStreamBytes(InputStream is) throws IOException {
        return cn.jpush.android.t.f.a(is);
    }

    // =========================== Private helpers =========================== //

    private static byte[] downloadBytes(String url) {
        Logger.d(StringFog.decrypt(""),
                StringFog.decrypt("") + url);
        byte[] result = null;
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();

            conn.setRequestProperty(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            conn.addRequestProperty(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            conn.setReadTimeout(5 * 1000);

            int resCode = conn.getResponseCode();
            Logger.v(StringFog.decrypt(""),
                    StringFog.decrypt("") + resCode);

            if (resCode == 200) {
                int len = conn.getContentLength();
                in = conn.getInputStream();
                if (null != in) {
                    result = readStreamBytes(in);
                }

                if (result == null || len == 0) {
                    Logger.d(StringFog.decrypt(""),
                            StringFog.decrypt(""));
                    return null;
                }

                // Limit to 30KB
                if (len > 30 * 1024) {
                    Logger.d(StringFog.decrypt(""),
                            StringFog.decrypt("")
                                    + (30 * 1024));
                    return null;
                }

                if (result.length < len) {
                    Logger.d(StringFog.decrypt(""),
                            StringFog.decrypt(""));
                    return null;
                }
            } else if (400 == resCode) {
                Logger.d(StringFog.decrypt(""),
                        StringFog.decrypt("")
                                + url);
            } else if (404 != resCode) {
                Logger.d(StringFog.decrypt(""),
                        StringFog.decrypt("")
                                + resCode + StringFog.decrypt("") + url);
            } else {
                Logger.d(StringFog.decrypt(""),
                        StringFog.decrypt("")
                                + url);
            }
        } catch (Throwable e) {
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt("") + e.getMessage());
        } finally {
            try {
                if (null != in) {
                    in.close();
                }
                if (null != conn) {
                    conn.disconnect();
                }
            } catch (Throwable e) {
            }
        }
        return result;
    }

    public static byte[] downloadBytesWithRetry(String url, int retryTimes) {
        byte[] result = null;
        for (int times = 0; times < retryTimes; times++) {
            result = downloadBytes(url);
            if (result != null) {
                break;
            }
        }

        return result;
    }

    public static byte[] downloadBytesWithDelay(String url, int retryTimesPerRound, long delayMillis, int rounds) {
        byte[] result = null;
        for (int times = 0; times < rounds; times++) {
            result = downloadBytesWithBackoff(url, retryTimesPerRound, delayMillis);
            if (result != null) {
                break;
            }
        }

        return result;
    }

    // =========================== Backoff helpers =========================== //

    /**
     * Progressive backoff: sleep (attempt * delayMillis) between retries.
     * An SSL handshake failure stops retrying.
     */
    public static byte[] downloadBytesWithBackoff(String url, int retryCount, long delayMillis) {
        // Normalize inputs to expected ranges
        if (retryCount < 1 || retryCount > 10) {
            retryCount = 1;
        }
        if (delayMillis < 200 || delayMillis > 60000) {
            delayMillis = 2000;
        }

        Logger.d(StringFog.decrypt(""),
                StringFog.decrypt("") + url);

        int times = 0;
        HttpURLConnection conn = null;
        InputStream is = null;
        int resCode = -1;
        int len = 0;
        byte[] result = null;
        do {
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();

                conn.setRequestProperty(StringFog.decrypt(""),
                        StringFog.decrypt(""));
                conn.addRequestProperty(StringFog.decrypt(""),
                        StringFog.decrypt(""));

                resCode = conn.getResponseCode();
                Logger.v(StringFog.decrypt(""),
                        StringFog.decrypt("") + resCode);

                if (resCode == 200) {
                    len = conn.getContentLength();
                    is = conn.getInputStream();
                    if (null != is) {
                        result = readStreamBytes(is);
                    }
                    break;
                }
            } catch (SSLPeerUnverifiedException e) {
                Logger.ee(StringFog.decrypt(""),
                        StringFog.decrypt(""));
            } catch (SSLHandshakeException e) {
                Logger.dd(StringFog.decrypt(""),
                        StringFog.decrypt(""));
                break;
            } catch (Exception e) {
                Logger.d(StringFog.decrypt(""),
                        StringFog.decrypt("")
                                + e.getMessage());
            } finally {
                if (null != is) {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
                if (null != conn) {
                    conn.disconnect();
                }
            }

            if (times >= retryCount) {
                return null;
            }
            times++;
            long waitMillis = times * delayMillis;
            try {
                Thread.sleep(waitMillis);
            } catch (InterruptedException e) {
                // ignore and continue
            }
        } while (true);

        if (200 == resCode) {
            try {
                if (len != 0) {
                    if (result.length < len) {
                        Logger.d(StringFog.decrypt(""),
                                StringFog.decrypt(""));
                        return null;
                    }
                    return result;
                } else {
                    Logger.d(StringFog.decrypt(""),
                            StringFog.decrypt(""));
                    return null;
                }
            } catch (Exception e) {
                Logger.d(StringFog.decrypt(""),
                        StringFog.decrypt("") + e.getMessage());
            }
        } else if (400 == resCode) {
            Logger.d(StringFog.decrypt(""),
                    StringFog.decrypt("") + url);
        } else if (404 == resCode) {
            Logger.d(StringFog.decrypt(""),
                    StringFog.decrypt("") + url);
        } else {
            Logger.d(StringFog.decrypt(""),
                    StringFog.decrypt("") + resCode
                            + StringFog.decrypt("") + url);
        }
        return null;
    }
}
