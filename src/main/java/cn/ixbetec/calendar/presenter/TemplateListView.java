/*
 * Declares a template screen that shows templates and book contents, receives loaded and saved
 * book models, and reports errors, messages and loading state, with or without a tip or a retry
 * listener.
 */
package cn.ixbetec.calendar.presenter;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.ui.notebook.beans.TemplateItem;
import cn.ixbetec.widget.stateview.StateView;

import java.util.List;

public interface TemplateListView extends BaseView2 {

    void onBookLoaded(TFOBookModel bookModel);

    void showError2(Throwable error);

    void showTemplates(List<TemplateItem> templates);

    void showErrorWithState(Throwable error, StateView.OnRetryListener onRetryListener);

    void setLoading(boolean loading);

    void setLoadingWithTip(boolean loading, String refreshText);

    void showContents(List<TFOBookContentModel> contentModels);

    void showMessage(String msg);

    void onBookSaved(TFOBookModel bookModel);

}
