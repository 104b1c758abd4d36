/*
 * Declares getParams, typed to give a map of string keys to string values.
 */
package cn.ixbetec.calendar.presenter;

import java.util.Map;

public class ParamsHolder2 {

    public Map<String, String> getParams() {
        throw null;
    }
}
