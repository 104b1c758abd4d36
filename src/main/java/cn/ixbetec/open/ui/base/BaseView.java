package cn.ixbetec.open.ui.base;

/**
 * Screen of the SDK driven by a presenter.
 */
public interface BaseView {

    void showTipMsg(String msg);
}
