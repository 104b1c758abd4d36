/*
 * Declares a grid view's range and selection setters, loading and empty states, a position read, a
 * refresh and a selection clear.
 */
package cn.ixbetec.calendar.presenter;

public interface CalendarGridView extends BaseView2 {

    /**
     * setGridRange and setGridSelection both take (index, count) ints.
     */
    void setGridRange(int index, int count);

    void setGridSelection(int index, int count);

    void showGridEmpty();

    void showGridLoading();

    void hideGridLoading();

    int getGridPosition();

    void refreshGrid();

    void clearGridSelection();
}
