package cn.jiguang.component;

import java.util.Comparator;

final class IntegerComparator implements Comparator {

    @Override
    public final int compare(Object o, Object p) {
        Integer a = (Integer) o;
        Integer b = (Integer) p;
        return a - b;
    }
}
