package cn.ixbetec.calendar.presenter;

import java.util.Map;

/**
 * Collects the fields of a list request.
 */
public interface ListPresenter {

    Map<String, String> build();
}
