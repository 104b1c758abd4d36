package cn.ixbetec.calendar.presenter;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.calendar.bean.DateObj;
import cn.ixbetec.ui.calendar.response.DateResponse;

import java.util.List;

public interface CalendarDateApi {

    void addCalendarEvent(CalendarEventParams request, h.n.b_2<BaseResponse> response, h.n.b_2<Throwable> error);

    void queryCalendarDates(String courseId, String startDate, String endDate, h.n.b_2<DateResponse> response, h.n.b_2<Throwable> error);

    void deleteCalendarDate(DateObj dateObj, h.n.b_2<BaseResponse> response, h.n.b_2<Throwable> error);

    /**
     * Takes the same params object as addCalendarEvent, plus a formId.
     */
    void updateCalendarEvent(CalendarEventParams request, String formId, h.n.b_2<BaseResponse> response, h.n.b_2<Throwable> error);

    /**
     * Unlike the other methods here, this one returns its result directly instead of through
     * arguments.
     */
    List<Long> listDayIds(int startMonth, int month);
}
