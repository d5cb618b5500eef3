package com.daltedex.ads.naga.ui;

import java.util.List;

public class AdMaterial {

    public List<String> imageUrls;
    public List<String> clickUrls;
    public String description;
    public String title;

}
