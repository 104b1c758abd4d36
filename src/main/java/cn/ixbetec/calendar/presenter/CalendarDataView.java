package cn.ixbetec.calendar.presenter;

import cn.ixbetec.support.mvp.model.response.CalendarDataResponse;

public interface CalendarDataView extends BaseView2 {
    /**
     * 显示日历的数据集
     */
    void showCalendarData(CalendarDataResponse data);

    void showEmptyState();

    void showLoading();

    void hideLoading();

    /**
     * setSelectedRange and setDateRange share the (index, count) shape and are easy to mix up.
     */
    void setSelectedRange(int index, int count);

    void setDateRange(int index, int count);

    void refreshView();

    int getSelectedPosition();
}
