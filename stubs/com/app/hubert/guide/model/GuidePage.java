// Stand-in for NewbieGuide (not served): one guide page, its highlighted views and its layout.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    public final List<View> highLights = new ArrayList<>();
    public int layoutResId;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view) {
        highLights.add(view);
        return this;
    }

    /** The ids (of views in the layout that close the guide) are not needed: a tap anywhere closes it. */
    public GuidePage setLayoutRes(int resId, int... id) {
        layoutResId = resId;
        return this;
    }
}
