package com.daltedex.ads.naga.ui;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator implements Comparator {
  @Override public int compare(Object o1, Object o2) {
    File f1 = (File) o1;
    File f2 = (File) o2;

    long t1 = f1.lastModified();
    long t2 = f2.lastModified();

    if (t1 < t2) {
      return -1;
    }

    if (t1 == t2) {
      return 0;
    }

    return 1;
  }
}
