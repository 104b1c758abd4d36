package cn.ixbetec.open.ui.base;

/**
 * Presenter of an SDK screen, following the screen's life cycle.
 */
public interface BasePresenter {

    void attachView();

    void detachView();

    void onPause();

    void onResume();
}
