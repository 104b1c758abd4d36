package cn.ixbetec.calendar.presenter;

import cn.ixbetec.ui.calendar.bean.CalendarTemplateObj;

import java.util.List;

public interface CalendarTemplateListView extends CalendarTemplateView {

    void showTemplates(List<CalendarTemplateObj> data, String tag, int index, boolean selected, long count);

    void showTemplateEmpty();

    void showTemplateLoading();

    void hideTemplateLoading();

    void refreshTemplates();

    /**
     * Takes (start, end), whereas CalendarTemplateSelectView names the same two ints end and
     * count.
     */
    void setTemplateRange(int start, int end);

    void setTemplateSelection(int start, int end);

    int getTemplatePosition();

    void clearTemplateSelection();
}
