// Stand-in for com.lorrovia.scantool (not served): told when the scan tool is ready to use.
package com.lorrovia.scantool.cv;

import android.content.Context;

public abstract class LoaderCallback {
    protected final Context context;

    public LoaderCallback(Context context) {
        this.context = context;
    }

    public abstract void onLoaded();
}
