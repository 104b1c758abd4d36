/*
 * Process-wide holder for one Volley request queue and one SharedPreferences store of string
 * pairs. init must run first: it stores the application context that getContext, the queue and
 * both preference methods need. Requests get a tag before they are queued, so cancelAll can drop a
 * group by tag. The saved pairs are read back by VolleyRequest and sent as headers on each
 * request.
 */
package com.github.lorrovia.svr;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class SvrVolley {
    private final static String DEFAULT_TAG = "Svr";
    private final static String PREF_NAME = DEFAULT_TAG;
    private RequestQueue requestQueue;
    private static SvrVolley instance = new SvrVolley();
    /**
     * Static, so one context serves the whole process once init has set it.
     */
    private static Context context;

    public static void init(Application application) {
        context = application;
        VolleyLog.setTag(DEFAULT_TAG);
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalArgumentException("you must use SgrVolley.Init(application) in your Application's onCreate function.");
        }
        return context;
    }

    public static SvrVolley getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Built on the first call and reused after that, with OkHttpStack as the transport.
            requestQueue = Volley.newRequestQueue(getContext(), new OkHttpStack());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        // A null or empty tag becomes "Svr", so all untagged requests can be cancelled together
        // with cancelAll("Svr").
        tag = TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
        request.setTag(tag);
        VolleyLog.d("Adding request to queue: %s", request.getUrl());
        getRequestQueue().add(request);
    }

    public void cancelAll(Object tag) {
        // Before any request is added the queue does not exist yet, and this does nothing.
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    public void saveToPreferences(Map<String, String> data) {
        // Reads the field directly, not getContext, so it throws NullPointerException if init has
        // not run. clear() makes the call replace the whole store, and null data leaves it empty.
        SharedPreferences.Editor edit = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        edit.clear();
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                edit.putString(entry.getKey(), entry.getValue());
            }
        }
        edit.apply();
    }

    public Map<String, String> loadFromPreferences() {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Map<String, ?> map = pref.getAll();
        Map<String, String> retMap = new HashMap<>(10);
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                retMap.put(entry.getKey(), null);
            } else {
                // Non-string stored values are turned into strings with toString.
                retMap.put(entry.getKey(), entry.getValue().toString());
            }
        }

        return retMap;
    }
}
