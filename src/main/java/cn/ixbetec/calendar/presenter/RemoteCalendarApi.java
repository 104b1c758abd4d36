/*
 * Returns an rx Observable of BaseResponse instead of taking callbacks, so callers subscribe to it
 * themselves.
 */
package cn.ixbetec.calendar.presenter;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

public interface RemoteCalendarApi {

    rx.Observable<BaseResponse> deleteRemoteCalendar(String eventId, String mobileCode);
}
