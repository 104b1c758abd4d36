package cn.ixbetec.calendar.presenter;

import cn.ixbetec.ui.calendar.bean.CalendarTemplateObj;

import java.util.List;

/**
 * The 2024 calendar editor as its presenter sees it: templates of a page, loading state, the
 * style and layout buttons, and the current page.
 */
public interface CalendarView extends BaseView2 {

    void showTemplates(List<CalendarTemplateObj> models, String contentId, int index, boolean withBookType, long bookTypeId);

    void showEmpty();

    void showLoading();

    void hideLoading();

    void showError();

    void showDate(int index, int count);

    void updateChangeStyleButtons(int index, int count);

    int getSelectedIndex();

    void clearSelection();
}
