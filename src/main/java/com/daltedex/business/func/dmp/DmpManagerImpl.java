package com.daltedex.business.func.dmp;

import com.daltedex.business.bbase;
import com.daltedex.business.func.dmp.DmpData.AgeGroup;
import com.daltedex.business.func.dmp.DmpData.Birthday;
import com.daltedex.business.func.dmp.DmpData.Gender;
import com.daltedex.business.utils.SharePreUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public final class DmpManagerImpl implements DmpManager {

    private static volatile DmpManagerImpl instance ;

    private static final String VERSION          = StringFog.decrypt("");
    private static final String SF_KEY_GENDER    = StringFog.decrypt("");
    private static final String SF_KEY_BIRTHDAY  = StringFog.decrypt("");

    private static final Object            lock          = new Object();

    String PATH_GENDER   = StringFog.decrypt("");
    String PATH_AGE      = StringFog.decrypt("");

    String USAGE_TYPE_DMP = StringFog.decrypt("");

    private DmpManagerImpl() {
    }

    public static void registerInstance() {
        if(null == instance) {
            synchronized (lock) {
                if(null == instance) {
                    instance = new DmpManagerImpl();
                }
            }
        }

        bbase.Ext.setDmpManager(instance);
    }

    @Override
    public void create() {
    }

    @Override
    public void init() {
    }

    @Override
    public void destroy() {

    }

    @Override
    public void recordGender(Gender gender) {
        if(null == gender) {
            gender = Gender.UNKNOWN;
        }

        Map<String, String> extra_data = new HashMap<>();
        extra_data.put(StringFog.decrypt(""), String.valueOf(gender));
        extra_data.put(StringFog.decrypt(""), VERSION);
        bbase.usage().recordByType(USAGE_TYPE_DMP, PATH_GENDER, extra_data);
        SharePreUtils.getInstance().putString(SF_KEY_GENDER, gender.name());
    }

    @Override
    public Gender getGender() {
        String gender = SharePreUtils.getInstance().getString(SF_KEY_GENDER, null);
        if(null == gender) {
            return Gender.UNKNOWN;
        }

        Gender result = Gender.valueOf(gender);
        return null == result ? Gender.UNKNOWN : result;
    }

    // 按年龄推算出生年份，月日取 1 月 1 日
    @Override
    public void recordAge(int age) {
        AgeGroup ageGroup = AgeGroup.CREATE(age);
        Birthday birthday = new Birthday(Calendar.getInstance().get(Calendar.YEAR) - age + 1, 1, 1);
        recordAge(age, ageGroup, birthday);
    }

    @Override
    public void recordAge(AgeGroup ageGroup) {
        int age          = ageGroup.getValue();
        Birthday birthday = new Birthday(Calendar.getInstance().get(Calendar.YEAR) - age + 1, 1, 1);
        recordAge(age, ageGroup, birthday);
    }

    @Override
    public void recordAge(int year, int month, int day) {
        int      age      = Calendar.getInstance().get(Calendar.YEAR) - year + 1;
        AgeGroup ageGroup = AgeGroup.CREATE(age);
        Birthday birthday = new Birthday(year, month, day);
        recordAge(age, ageGroup, birthday);
    }

    @Override
    public Birthday getBirthday() {
        String s = SharePreUtils.getInstance().getString(SF_KEY_BIRTHDAY, null);
        if(null == s) {
            return null;
        }

        try {
            return Birthday.parse(s);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    void recordAge(int age, AgeGroup ageGroup, Birthday birthday) {
        Map<String, String> extra_data = new HashMap<>();
        extra_data.put(StringFog.decrypt(""), String.valueOf(age));
        extra_data.put(StringFog.decrypt(""), String.valueOf(ageGroup));
        extra_data.put(StringFog.decrypt(""), String.valueOf(birthday));
        extra_data.put(StringFog.decrypt(""), VERSION);
        bbase.usage().recordByType(USAGE_TYPE_DMP, PATH_AGE, extra_data);
        SharePreUtils.getInstance().putString(SF_KEY_BIRTHDAY, String.valueOf(birthday));
    }

}
