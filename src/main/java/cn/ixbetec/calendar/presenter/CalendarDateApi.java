/*
 * Declares calendar date operations: adding, updating and deleting events and querying dates
 * between a start and an end, each reporting through a success and an error Action1, plus a
 * synchronous listDayIds.
 */
package cn.ixbetec.calendar.presenter;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.calendar.bean.DateObj;
import cn.ixbetec.ui.calendar.response.DateResponse;

import java.util.List;

public interface CalendarDateApi {

    void addCalendarEvent(CalendarEventParams request, rx.functions.Action1<BaseResponse> response, rx.functions.Action1<Throwable> error);

    void queryCalendarDates(String courseId, String startDate, String endDate, rx.functions.Action1<DateResponse> response, rx.functions.Action1<Throwable> error);

    void deleteCalendarDate(DateObj dateObj, rx.functions.Action1<BaseResponse> response, rx.functions.Action1<Throwable> error);

    /**
     * Takes the same CalendarEventParams as addCalendarEvent, plus a formId.
     */
    void updateCalendarEvent(CalendarEventParams request, String formId, rx.functions.Action1<BaseResponse> response, rx.functions.Action1<Throwable> error);

    List<Long> listDayIds(int startMonth, int month);
}
