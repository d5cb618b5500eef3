package com.daltedex.business.func.dmp;

import com.daltedex.business.func.dmp.DmpData.AgeGroup;
import com.daltedex.business.func.dmp.DmpData.Birthday;
import com.daltedex.business.func.dmp.DmpData.Gender;

public interface DmpManager {
    void create();

    void init();

    void destroy();

    void recordGender(Gender gender);

    Gender getGender();

    void recordAge(int age);

    void recordAge(AgeGroup ageGroup);

    void recordAge(int year, int month, int day);

    Birthday getBirthday();
}
