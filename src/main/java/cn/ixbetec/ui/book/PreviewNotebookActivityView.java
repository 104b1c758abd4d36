/*
 * Notebook variant of the time-book preview that shows the book in a page view. showBookData hides
 * the cover and the status, then asks a new notebook presenter to load the book by id. The
 * presenter reports back through the template-list callbacks: onBookSaved fills the page view and
 * the title, while the loading and error methods drive the shared state view. createView inflates
 * the shared preview layout and adds a one-time layout listener.
 */
package cn.ixbetec.ui.book;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.TemplateListView;
import cn.ixbetec.calendar.presenter.impl.NotebookPresenter;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;
import cn.ixbetec.ui.notebook.beans.TemplateItem;
import cn.ixbetec.widget.stateview.StateView;

import rx.Subscription;

import java.util.List;

public class PreviewNotebookActivityView extends PreviewTimeBookActivityView implements TemplateListView {
    @BindView(R.id.book_pod_view)
    BookPodView bookPodView;

    public void showBookData(ActivitiesBookObj book) {
        ivBookCover.setVisibility(View.GONE);
        bookPodView.setVisibility(View.VISIBLE);
        ivStatus.setVisibility(View.GONE);

        this.book = book;
        // A presenter is created on each call and is not stored in any field.
        new NotebookPresenter(this).loadBook(book.getBookId());
        updateLeftButton();
    }

    @Override
    public void addSubscription(Subscription subscription) {
        activity.addSubscription(subscription);
    }

    @Override
    public void onBookSaved(final TFOBookModel model) {
        // Fills the page view and the title from the returned model; the page view uses the
        // activity's fragment manager.
        bookPodView.setupPodData(getActivity2().getSupportFragmentManager(), model, false);
        tvBookTitle.setText(model.getBookTitle());
    }

    @Override
    public View createView() {
        rootView = activity.getLayoutInflater().inflate(R.layout.activity_preview_time_book, null, false);
        ButterKnife.bind(this, rootView);
        llHideAction.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onGlobalLayout() {
                        // First pass measures the action bar, the next one collapses it and stops listening
                        if (hideActionHalfHeight == 0) {
                            // This is integer half, so a measured height of 97 gives 48. A height
                            // of 0 or 1 gives 0, and the next pass then measures again.
                            hideActionHalfHeight = llHideAction.getMeasuredHeight() / 2;
                        } else {
                            rlRoot.performClick();
                            llHideAction.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
        );
        setupActionBar();
        initAnimationListeners();
        return rootView;
    }

    @Override
    public void onBookLoaded(TFOBookModel bookModel) {

    }

    @Override
    public void showTemplates(List<TemplateItem> list) {

    }

    @Override
    public void showContents(List<TFOBookContentModel> contentModels) {

    }

    @Override
    public AppCompatActivity getActivity2() {
        return activity;
    }

    @Override
    public void setLoading(boolean loading) {
        // true makes the state view visible and refreshes it; false only calls hideLoading.
        if (loading) {
            tfsStateView.setVisibility(View.VISIBLE);
            tfsStateView.refreshView();
        } else {
            tfsStateView.hideLoading();
        }
    }

    @Override
    public void setLoadingWithTip(boolean loading, String loadingMessage) {
        // The tip is set before the state changes so that it shows with the refresh.
        tfsStateView.setTitle(loadingMessage);
        setLoading(loading);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showError2(Throwable throwable) {
        // The error is shown first, then setLoading(true) makes the state view visible and
        // refreshes it.
        tfsStateView.showError(throwable);
        setLoading(true);
    }

    @Override
    public void showErrorWithState(Throwable throwable, StateView.OnRetryListener listener) {
        tfsStateView.showError(throwable);
        // Same as showError2, but also registers the retry action.
        tfsStateView.setOnRetryListener(listener);
        setLoading(true);
    }
}
