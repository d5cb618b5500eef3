package com.daltedex.ads.naga.ui;

import java.util.List;

public class StringListHolder {
    public List<String> items;
}
