package com.daltedex.business.func.carrack;

import com.eldedor.android.mediation.api.ICustomMaterialView;

/** A custom material view that also says the width/height ratio its media should have. */
public interface BBaseCustomView extends ICustomMaterialView {
    float widthHeightRatio();
}
