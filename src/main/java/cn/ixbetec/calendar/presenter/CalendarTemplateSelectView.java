package cn.ixbetec.calendar.presenter;

import cn.ixbetec.ui.calendar.bean.CalendarTemplateObj;

import java.util.List;

public interface CalendarTemplateSelectView extends CalendarTemplateView {

    void showTemplates(List<CalendarTemplateObj> data, String tag, int index, boolean selected, long count);

    void showTemplateEmpty();

    void showTemplateLoading();

    void hideTemplateLoading();

    /**
     * Argument names differ from the sibling template views: end and count here, not start and
     * end.
     */
    void setTemplateRange(int end, int count);

    void setTemplateSelection(int position, int limit);

    int getTemplatePosition();

    void refreshTemplates();

    void clearTemplateSelection();
}
