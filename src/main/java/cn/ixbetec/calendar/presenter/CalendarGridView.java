package cn.ixbetec.calendar.presenter;

public interface CalendarGridView extends BaseView2 {

    /**
     * setGridRange and setGridSelection both take (start, end) ints.
     */
    void setGridRange(int start, int end);

    void setGridSelection(int start, int end);

    void showGridEmpty();

    void showGridLoading();

    void hideGridLoading();

    int getGridPosition();

    void refreshGrid();

    void clearGridSelection();
}
