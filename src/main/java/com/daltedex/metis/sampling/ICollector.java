package com.daltedex.metis.sampling;

public interface ICollector {
    void collect();

    boolean unlucky();

    boolean isIntervalValid();
}
