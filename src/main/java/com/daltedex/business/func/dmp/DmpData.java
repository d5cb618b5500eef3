package com.daltedex.business.func.dmp;

import java.util.Locale;

/** The user's declared data that DmpManager records: gender, age group and birthday. */
public final class DmpData {

    private DmpData() {
    }

    public enum Gender {
        UNKNOWN, MALE, FEMALE
    }

    /** Age groups; each value is the age that stands for the group when only the group is known. */
    public enum AgeGroup {
        UNKNOWN(0, 0),
        UNDER_18(17, 17),
        FROM_18_TO_24(24, 21),
        FROM_25_TO_34(34, 30),
        FROM_35_TO_44(44, 40),
        FROM_45_TO_54(54, 50),
        ABOVE_55(Integer.MAX_VALUE, 60);

        private final int maxAge;
        private final int value;

        AgeGroup(int maxAge, int value) {
            this.maxAge = maxAge;
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static AgeGroup CREATE(int age) {
            if (age <= 0) {
                return UNKNOWN;
            }
            for (AgeGroup group : values()) {
                if (group != UNKNOWN && age <= group.maxAge) {
                    return group;
                }
            }
            return UNKNOWN;
        }
    }

    public static final class Birthday {
        public final int year;
        public final int month;
        public final int day;

        public Birthday(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        /** Reads the form that toString() writes: year-month-day. */
        public static Birthday parse(String s) {
            String[] parts = s.split("-");
            return new Birthday(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        }

        @Override
        public String toString() {
            return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
        }
    }
}
