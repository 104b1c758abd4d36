package cn.ixbetec.core.mvp.contract;

import cn.ixbetec.open.ui.base.BaseView;

/**
 * The sign-in screen: it shows the presenter's messages.
 */
public interface LoginView extends BaseView {
}
