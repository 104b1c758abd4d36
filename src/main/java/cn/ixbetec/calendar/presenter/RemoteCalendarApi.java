package cn.ixbetec.calendar.presenter;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

public interface RemoteCalendarApi {

    /**
     * Returns a value instead of taking response and error arguments like the other APIs here.
     */
    h.e_2<BaseResponse> deleteRemoteCalendar(String eventId, String mobileCode);
}
