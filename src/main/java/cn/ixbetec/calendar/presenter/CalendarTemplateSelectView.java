/*
 * Like CalendarTemplateListView, it redeclares each CalendarTemplateView method unchanged, so one
 * class can implement both subinterfaces with a single set of methods.
 */
package cn.ixbetec.calendar.presenter;

import cn.ixbetec.ui.calendar.bean.CalendarTemplateObj;

import java.util.List;

public interface CalendarTemplateSelectView extends CalendarTemplateView {

    void showTemplates(List<CalendarTemplateObj> data, String contentId, int index, boolean withBookType, long bookTypeId);

    void showTemplateEmpty();

    void showTemplateLoading();

    void hideTemplateLoading();

    void setTemplateRange(int index, int count);

    void setTemplateSelection(int index, int count);

    int getTemplatePosition();

    void refreshTemplates();

    void clearTemplateSelection();
}
