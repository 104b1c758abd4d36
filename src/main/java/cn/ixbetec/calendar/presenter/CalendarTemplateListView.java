package cn.ixbetec.calendar.presenter;

import cn.ixbetec.ui.calendar.bean.CalendarTemplateObj;

import java.util.List;

/**
 * Redeclares every method of CalendarTemplateView with identical signatures, so implementing it
 * requires exactly the same methods as that parent.
 */
public interface CalendarTemplateListView extends CalendarTemplateView {

    void showTemplates(List<CalendarTemplateObj> data, String contentId, int index, boolean withBookType, long bookTypeId);

    void showTemplateEmpty();

    void showTemplateLoading();

    void hideTemplateLoading();

    void refreshTemplates();

    void setTemplateRange(int index, int count);

    void setTemplateSelection(int index, int count);

    int getTemplatePosition();

    void clearTemplateSelection();
}
