package cn.ixbetec.calendar.presenter;

/**
 * A screen that edits a photo book: shows and hides its bars, switches pages, previews and saves.
 */
public interface EditView extends BaseView2 {

    void edit();

    void switchPage(int position);

    void hideBar();

    void showBar();

    void showPreview();

    void save();

    void toggleMode();

    void confirmExit();

    void updateUi();

    void resetView();
}
