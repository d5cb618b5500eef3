package cn.jpush.android.t;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class d {

    public static final Pattern a = Pattern.compile(StringFog.decrypt(""));
    public static final Pattern b = Pattern.compile(StringFog.decrypt(""));
    public static final Pattern c = Pattern.compile(StringFog.decrypt(""));
    public static final Pattern d = Pattern.compile(StringFog.decrypt("") + a + StringFog.decrypt("") + c + StringFog.decrypt(""));
    public static final Pattern e = Pattern.compile(StringFog.decrypt(""));
    public static final Pattern f = Pattern.compile(StringFog.decrypt(""));

    public static int a(Set<String> tags) {

        if (tags == null || tags.isEmpty()) {
           return 0;
        }
        if (tags.size() > 1000) {
            return JPushInterface.ErrorCode.TOO_MANY_TAGS;
        }
        for (String t : tags) {

            if (t == null) {
                return JPushInterface.ErrorCode.INVALID_TAGS;
            }
            if (t.getBytes().length > 40) {
                return JPushInterface.ErrorCode.TOO_LONG_TAGS;
            }

            Matcher matcher = Pattern.compile(StringFog.decrypt("")).matcher(t);
            if (!matcher.matches()) {
                return JPushInterface.ErrorCode.INVALID_TAGS;
            }
        }

        return 0;
    }

    public static boolean a(String tag) {
        if (tag == null) {
            return false;
        }
        Matcher matcher = Pattern.compile(StringFog.decrypt("")).matcher(tag);

        return matcher.matches();
    }


    public static int b(String alias) {

        if (alias == null || TextUtils.isEmpty(alias)) {
            return 0;
        }
        if (alias.getBytes().length > 40) {
            return JPushInterface.ErrorCode.TOO_LONG_ALIAS;
        }

        Matcher matcher = Pattern.compile(StringFog.decrypt("")).matcher(alias);
        if (!matcher.matches()) {
            return JPushInterface.ErrorCode.INVALID_ALIAS;
        }
        return 0;
    }

    public static int c(String number){
        if (TextUtils.isEmpty(number)) {
            return 0;
        }
        Matcher matcher = Pattern.compile(StringFog.decrypt("")).matcher(number);
        if (!matcher.matches()) {
            return JPushInterface.ErrorCode.ERROR_CODE_INVALID_MOBILENUMBER;
        }
        return 0;
    }
}
