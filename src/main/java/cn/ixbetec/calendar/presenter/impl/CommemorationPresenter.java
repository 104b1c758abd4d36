/*
 * Presenter for calendar commemoration dates: add, update and delete each run one
 * CommemorationModel request through RxUtils.io() and pass the BaseResponse to the caller's
 * callbacks. queryCalendarDates uses RxUtils.computation() instead and is the only call whose
 * Subscription is given to the view. listDayIds and getDaysInMonth are local calendar math and
 * make no request.
 */
package cn.ixbetec.calendar.presenter.impl;

import cn.ixbetec.mvp.BasePresenter2;
import cn.ixbetec.calendar.presenter.BaseView2;
import cn.ixbetec.calendar.presenter.BasicView;
import cn.ixbetec.calendar.presenter.CalendarDateApi;
import cn.ixbetec.calendar.presenter.CalendarEventParams;
import cn.ixbetec.support.mvp.model.CommemorationModel;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.calendar.bean.DateObj;
import cn.ixbetec.ui.calendar.response.DateResponse;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CommemorationPresenter extends BasePresenter2<BaseView2, CommemorationModel>
        implements CalendarDateApi {

    public CommemorationPresenter(BasicView view) {
        super.attach(view, new CommemorationModel());
    }

    @Override
    public void addCalendarEvent(CalendarEventParams params, Action1<BaseResponse> onSuccess, Action1<Throwable> onError) {
        // Unlike queryCalendarDates, this Subscription is not passed to view.addSubscription;
        // update and delete below behave the same way.
        this.model.add(params)
                .compose(RxUtils.io())
                .subscribe(onSuccess, onError);
    }

    @Override
    public List<Long> listDayIds(int year, int month) {
        List<Long> list = new ArrayList<>();

        // Builds one millisecond timestamp per day of the month, in order from day 1; for example,
        // February of a leap year yields 29 entries.
        int maxDay = getDaysInMonth(year, month);
        // getInstance starts from the current moment in the default time zone, so every timestamp
        // keeps the current time of day; the month argument is 1-based while Calendar's is
        // 0-based, hence month - 1.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);

        for (int i = 0; i < maxDay; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i + 1);
            list.add(calendar.getTimeInMillis());
        }

        return list;
    }

    public int getDaysInMonth(int year, int month) {
        // An out-of-range month gets 30 instead of an exception.
        if (month < 1 || month > 12) {
            return 30;
        }
        Calendar calendar = Calendar.getInstance();
        // start from the first day so a late current day does not roll into the next month
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        // getActualMaximum gives 28 to 31 for the chosen month, counting leap years.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void queryCalendarDates(String yearMonth, String eventType, String dayIds, Action1<DateResponse> onSuccess, Action1<Throwable> onError) {
        view.addSubscription(
                this.model.list(yearMonth, eventType, dayIds)
                        .compose(RxUtils.computation())
                        .subscribe(onSuccess, onError)
        );
    }

    @Override
    public void updateCalendarEvent(CalendarEventParams params, String eventId, Action1<BaseResponse> onSuccess, Action1<Throwable> onError) {
        this.model.update(params, eventId)
                .compose(RxUtils.io())
                .subscribe(onSuccess, onError);
    }

    @Override
    public void deleteCalendarDate(DateObj dateObj, Action1<BaseResponse> onSuccess, Action1<Throwable> onError) {
        this.model.delete(dateObj)
                .compose(RxUtils.io())
                .subscribe(onSuccess, onError);
    }
}
