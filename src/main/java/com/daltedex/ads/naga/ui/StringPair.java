package com.daltedex.ads.naga.ui;

public class StringPair {
    public final String first;
    public final String second;

    public StringPair(final String first, final String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof StringPair) {
            StringPair another = (StringPair)o;
            return first.equals(another.first) && second.equals(another.second);
        }
        // Non-StringPair objects fall back to identity equality, which is false here since
        // identity was already checked.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Combines both hashes so swapped pairs generally hash differently, e.g. ("a","b") and
        // ("b","a").
        return 17 * (187 + first.hashCode()) + second.hashCode();
    }
}
