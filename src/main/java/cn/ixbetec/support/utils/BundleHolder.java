package cn.ixbetec.support.utils;

import android.os.Bundle;

/**
 * Holds the arguments bundle a fragment is created with.
 */
public class BundleHolder {
    private final Bundle bundle = new Bundle();

    public Bundle getBundle() {
        return bundle;
    }
}
