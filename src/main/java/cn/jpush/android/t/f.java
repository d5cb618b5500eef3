package cn.jpush.android.t;

import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

public class f {

    private static final Object a = new Object();

    private static ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>> b = new ConcurrentHashMap<>();

    // Haversine distance in metres; 0.0087266... is pi / 360 and 1.2756274E07 is twice the earth's equatorial radius.
    public static double a(double longitude1, double latitude1,
                           double longitude2, double latitude2) {
        double halfLatitude1 = latitude1 * 0.008726646259971648;
        double halfLatitude2 = latitude2 * 0.008726646259971648;
        return Math.round(Math.asin(Math.sqrt(Math.pow(Math.sin(halfLatitude1 - halfLatitude2), 2.0)
                + Math.cos(halfLatitude1 * 2.0) * Math.cos(halfLatitude2 * 2.0)
                * Math.pow(Math.sin((longitude1 - longitude2) * 0.008726646259971648), 2.0)))
                * 1.2756274E07 * 10000.0) / 10000L;
    }

    public static String a(final Collection<String> collection,
                           final String joinnerString) {
        final StringBuilder builder = new StringBuilder();

        for (final String string : collection) {
            builder.append(string);
            builder.append(joinnerString);
        }

        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    public static SimpleDateFormat a(String pattern) {
        ThreadLocal<SimpleDateFormat> df = b.get(pattern);
        if (df == null) {
            synchronized (a) {
                df = b.get(pattern);
                if (df == null) {
                    df = new a(pattern);
                    b.put(pattern, df);
                }
            }
        }

        return df.get();
    }

    private static class a extends ThreadLocal {

        private String a;

        a(String pattern) {
            this.a = pattern;
        }

        protected SimpleDateFormat a() {
            return new SimpleDateFormat(a, Locale.ENGLISH);
        }

        @Override
        protected Object initialValue() {
            return a();
        }
    }

    public static ArrayList<String> a(JSONArray array) {

        ArrayList<String> result = new ArrayList<>();
        if (array == null || array.length() == 0) {
            return result;
        }

        for (int i = 0; i < array.length(); i++) {
            String item = array.optString(i);
            if (!TextUtils.isEmpty(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public static void a(Closeable closeable) {
        if (closeable != null){
            try {
                closeable.close();
            }catch (IOException e){
                e.printStackTrace();
            }

        }

    }

    public static byte[] a(InputStream inputStream) throws IOException {
        if(inputStream == null){
            throw new IOException(StringFog.decrypt(""));
        }
        byte[] data = new byte[inputStream.available()];
        inputStream.read(data);
        return data;
    }

    public static byte[] b(InputStream inputStream) throws IOException {
        if(inputStream == null){
            throw new IOException(StringFog.decrypt(""));
        }
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int c = 0;
            while ((c = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, c);
            }
            return bos.toByteArray();

        } finally {
            a(bos);
        }
    }

}
