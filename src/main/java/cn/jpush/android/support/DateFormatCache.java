package cn.jpush.android.support;

import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class DateFormatCache {

  private final static Object lock = new Object();
  private static ConcurrentHashMap<String,ThreadLocal<SimpleDateFormat>> formatCache = new ConcurrentHashMap();

  public static SimpleDateFormat getDateFormat(String format) {
    ThreadLocal<SimpleDateFormat> formatHolder = formatCache.get(format);
    if (formatHolder == null) {
      synchronized (lock) {
        formatHolder = formatCache.get(format);
        if (formatHolder == null) {
          formatHolder = new DateFormatHolder(format);
          formatCache.put(format,formatHolder);
        }
      }
    }
    return formatHolder.get();
  }

  public static boolean isSameDay(long time1, long time2) {
    try {
      Calendar cal1 = Calendar.getInstance();
      Calendar cal2 = Calendar.getInstance();

      SimpleDateFormat dateFormat1 = new SimpleDateFormat(StringFog.decrypt(""));
      SimpleDateFormat dateFormat2 = new SimpleDateFormat(StringFog.decrypt(""));
      String date1 = dateFormat1.format(time1);
      String date2 = dateFormat2.format(time2);

      Date dtime1 = dateFormat1.parse(date1);
      Date dtime2 = dateFormat2.parse(date2);

      cal1.setTime(dtime1);
      cal2.setTime(dtime2);
      return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
          cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
          && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }catch (Exception e) {
      return false;
    }
  }

  public static long parseToMillis(String utcDate) {
    if(!TextUtils.isEmpty(utcDate)) {
      try {
        return getDateFormat(StringFog.decrypt("")).parse(utcDate).getTime();
      } catch (ParseException e) {
        return -1;
      }
    }
    return -1;
  }

  private static class DateFormatHolder extends ThreadLocal<SimpleDateFormat> {

    private String pattern;

    DateFormatHolder(String pattern) {
      this.pattern = pattern;
    }

    protected SimpleDateFormat createFormat() {
      return new SimpleDateFormat(pattern, Locale.ENGLISH);
    }

    @Override
    protected SimpleDateFormat initialValue() {
      return createFormat();
    }
  }
}
