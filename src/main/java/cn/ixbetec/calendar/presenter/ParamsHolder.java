package cn.ixbetec.calendar.presenter;

import java.util.Map;

/**
 * Holds the parameters of a request.
 */
public interface ParamsHolder {

    Map<String, String> getParams();
}
