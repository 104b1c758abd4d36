/*
 * Base class for request parameter builders: subclasses fill it through the protected put, and
 * build returns the same live map, not a copy.
 */
package cn.ixbetec.calendar.presenter;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class RequestParams {
    private Map<String,String> params;
    public RequestParams(){
        params = new WeakHashMap<>();
    }

    public Map<String, String> build(){
        return params;
    }

    protected void put(String key, String value){
        params.put(key, value);
    }

}
