/*
 * Declares the calendar booking and lesson operations a presenter can call. Most of them take a
 * success callback and an error callback as RxJava Action1 values, so results arrive through those
 * callbacks rather than as return values. Only getBookCount returns data directly. saveBook and
 * deleteBook take a BookObj and no callbacks, so callers get no result or error back from them.
 */
package cn.ixbetec.calendar.presenter;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.TimeBookResponse;
import cn.ixbetec.support.api.models.TimeBookSubjectResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.calendar.bean.CalendarExtendObj;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.order.responses.QueryBookStatusResponse;

public interface BookCalendarApi {

    void queryCalendarExtend(String year, String month, rx.functions.Action1<CalendarExtendObj> response, rx.functions.Action1<Throwable> error);

    int getBookCount();

    /**
     * cancelLessons, loadLessons, refreshLessons and queryLessons share one parameter order:
     * merchantId, type, deadline, deadlineMonth, needRefresh, then the two callbacks. Keep call
     * sites in that order, since type, deadlineMonth and needRefresh are all ints and can be
     * swapped without a compile error.
     */
    void cancelLessons(String merchantId, int type, String deadline, int deadlineMonth, int needRefresh, rx.functions.Action1<LessResponse> response, rx.functions.Action1<Throwable> error);

    void queryLessonPage(String merchantId, int page, String startDate, int needRefresh, rx.functions.Action1<LessResponse> response, rx.functions.Action1<Throwable> error);

    void queryBookStatus2(rx.functions.Action1<QueryBookStatusResponse> response, rx.functions.Action1<Throwable> error);

    void queryBookSubjects(rx.functions.Action1<TimeBookSubjectResponse> response, rx.functions.Action1<Throwable> error);

    void loadLessons(String merchantId, int type, String deadline, int deadlineMonth, int needRefresh, rx.functions.Action1<LessResponse> response, rx.functions.Action1<Throwable> error);

    void refreshLessons(String merchantId, int type, String deadline, int deadlineMonth, int needRefresh, rx.functions.Action1<LessResponse> response, rx.functions.Action1<Throwable> error);

    void loadTimeBook(String merchantId, int type, rx.functions.Action1<TimeBookResponse> response, rx.functions.Action1<Throwable> error);

    void queryLessons(String merchantId, int type, String deadline, int deadlineMonth, int needRefresh, rx.functions.Action1<LessResponse> response, rx.functions.Action1<Throwable> error);

    void saveBook(BookObj model);

    void fetchLessonDetail(String merchantId, String formId, rx.functions.Action1<LessResponse> response, rx.functions.Action1<Throwable> error);

    void fetchTimeBookByCode(int type, String formId, String selectNumber, String mid, rx.functions.Action1<TimeBookResponse> response, rx.functions.Action1<Throwable> error);

    void uploadBook(BookObj model, rx.functions.Action1<BaseResponse> response, rx.functions.Action1<Throwable> error);

    void deleteBook(BookObj model);

    /**
     * Takes only an error callback, unlike the other asynchronous methods in this interface.
     */
    void subscribeErrors(rx.functions.Action1<Throwable> error);

    /**
     * Here type is a String, whereas the other methods in this interface take type as an int.
     */
    void fetchTimeBooks(int start, int end, int size, String type, rx.functions.Action1<TimeBookResponse> response, rx.functions.Action1<Throwable> error);

}
