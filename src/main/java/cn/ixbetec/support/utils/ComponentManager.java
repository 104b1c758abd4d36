package cn.ixbetec.support.utils;

import android.content.Context;

/**
 * Holds the application context for components set up when the main process starts.
 */
public class ComponentManager {
    private static final ComponentManager INSTANCE = new ComponentManager();
    private Context context;

    public static ComponentManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
