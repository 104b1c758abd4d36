/*
 * Declares the page-selection screen: it shows a book model and a list of selectable page
 * wrappers, marks a selected position, and reports empty, retry, message, refreshing and failure
 * states.
 */
package cn.ixbetec.calendar.presenter;

import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.response.InsertPageInfo;
import cn.ixbetec.ui.notebook.beans.SelectableWrapper;
import cn.ixbetec.widget.stateview.StateView;

import java.util.List;

/**
 * 选择页面独立页面View
 */

public interface BookPageSelectView extends BaseView2 {

    void showBookModel(TFOBookModel bookModel);

    void showFailure(Throwable e);

    /**
     * Variant of showFailure that also takes a retry listener for the state view.
     */
    void showFailureWithState(Throwable e, StateView.OnRetryListener onRetryListener);

    void setRefreshing(boolean refreshing);

    void setRefreshingWithTip(boolean refreshing, String tip);

    void showPages(List<SelectableWrapper<InsertPageInfo>> selectableWrappers);

    void showMessage(String msg);

    void selectPage(int position);

    void showEmpty();

    void showRetry();

}
