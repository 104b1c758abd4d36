package cn.ixbetec.calendar.presenter;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.TimeBookResponse;
import cn.ixbetec.support.api.models.TimeBookSubjectResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.calendar.bean.CalendarExtendObj;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.order.responses.QueryBookStatusResponse;

/**
 * Calls that fetch data return nothing. The result goes to the response argument, and any failure
 * goes to the error argument, which is typed on Throwable.
 */
public interface BookCalendarApi {

    void queryCalendarExtend(String year, String month, h.n.b_2<CalendarExtendObj> response, h.n.b_2<Throwable> error);

    int getBookCount();

    /**
     * cancelLessons, cancelLesson, refreshLessons and deleteLessons share this exact parameter
     * list, so calling the wrong one still compiles.
     */
    void cancelLessons(String merchantId, int type, String deadline, int deadlineMonth, int needRefresh, h.n.b_2<LessResponse> response, h.n.b_2<Throwable> error);

    void queryLessonPage(String merchantId, int page, String startDate, int needRefresh, h.n.b_2<LessResponse> response, h.n.b_2<Throwable> error);

    void queryBookStatus2(h.n.b_2<QueryBookStatusResponse> response, h.n.b_2<Throwable> error);

    void queryBookSubjects(h.n.b_2<TimeBookSubjectResponse> response, h.n.b_2<Throwable> error);

    void cancelLesson(String merchantId, int type, String deadline, int deadlineMonth, int needRefresh, h.n.b_2<LessResponse> response, h.n.b_2<Throwable> error);

    void refreshLessons(String merchantId, int type, String deadline, int deadlineMonth, int needRefresh, h.n.b_2<LessResponse> response, h.n.b_2<Throwable> error);

    void loadTimeBook(String merchantId, int type, h.n.b_2<TimeBookResponse> response, h.n.b_2<Throwable> error);

    void deleteLessons(String merchantId, int type, String deadline, int deadlineMonth, int needRefresh, h.n.b_2<LessResponse> response, h.n.b_2<Throwable> error);

    void saveBook(BookObj model);

    void fetchLessonDetail(String merchantId, String formId, h.n.b_2<LessResponse> response, h.n.b_2<Throwable> error);

    /**
     * type comes first and the merchant id comes last here, as mid, the reverse of loadTimeBook.
     */
    void fetchTimeBookByCode(int type, String formId, String selectNumber, String mid, h.n.b_2<TimeBookResponse> response, h.n.b_2<Throwable> error);

    void uploadBook(BookObj model, h.n.b_2<BaseResponse> response, h.n.b_2<Throwable> error);

    void deleteBook(BookObj model);

    void subscribeErrors(h.n.b_2<Throwable> error);

    /**
     * type is a String here but an int in loadTimeBook and fetchTimeBookByCode.
     */
    void fetchTimeBooks(int start, int end, int size, String type, h.n.b_2<TimeBookResponse> response, h.n.b_2<Throwable> error);

}
