/*
 * Calendar variant of the time-book preview: it shows the book in a page view with front and back
 * tabs, fed by a calendar presenter. createView inflates the shared preview layout, binds the
 * fields, creates the presenter and adds a one-time layout listener. showBookData must run after
 * createView, because it calls the presenter directly. The presenter's load callbacks drive the
 * state view, the page view and the action-bar title. The front and back buttons refill the page
 * view from the presenter's stored models.
 */
package cn.ixbetec.ui.book;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.CalendarDataView;
import cn.ixbetec.calendar.presenter.impl.CalendarPresenterImpl;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.support.mvp.model.response.CalendarDataResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;

import rx.Subscription;

public class PreviewCalendarActivityView extends PreviewTimeBookActivityView implements CalendarDataView {
    @BindView(R.id.book_pod_view)
    BookPodView bookPodView;
    @BindView(R.id.radio_front)
    AppCompatRadioButton radioFront;
    @BindView(R.id.radio_back)
    AppCompatRadioButton radioBack;
    @BindView(R.id.rg_sides)
    RadioGroup rgSides;
    /**
     * Created in createView and used by the load and by both side switches in showBookData.
     */
    private CalendarPresenterImpl calendarPresenter;

    public void showBookData(ActivitiesBookObj book) {
        ivBookCover.setVisibility(View.GONE);
        bookPodView.setVisibility(View.VISIBLE);
        ivStatus.setVisibility(View.GONE);
        rgSides.setVisibility(View.VISIBLE);

        // Selection is tracked with setSelected on each button rather than through the group, so
        // each handler sets both buttons to keep exactly one of them selected.
        radioFront.setSelected(true);
        radioFront.setOnClickListener(v -> {
            try {
                if (null != calendarPresenter) {
                    bookPodView.setupPodData(getActivity2().getSupportFragmentManager(), calendarPresenter.getFrontModel(), false);
                    radioBack.setSelected(false);
                    radioFront.setSelected(true);
                }
            } catch (Throwable throwable) {
                LogUtils2.logErrorWithTrace("PreviewCalendarActivityView", "error", throwable);
            }
        });
        radioBack.setOnClickListener(v -> {
            try {
                if (null != calendarPresenter) {

                    bookPodView.setupPodData(getActivity2().getSupportFragmentManager(), calendarPresenter.getBackModel(), false);
                    radioBack.setSelected(true);
                    radioFront.setSelected(false);
                }
            } catch (Throwable throwable) {
                LogUtils2.logErrorWithTrace("PreviewCalendarActivityView", "error", throwable);
            }
        });
        // Each call, including a retry, replaces the click listeners and starts a new load. It
        // requests the book by id and by its type as a string, so type 3 is sent as "3".
        this.book = book;
        calendarPresenter.loadCalendarBook(book.getBookId(), String.valueOf(book.getBookType()),
                response -> {
                    tfsStateView.hideLoading();
                    bookPodView.setupPodData(getActivity2().getSupportFragmentManager(), response.getData(), false);
                    // The action bar may be absent, so the title is set only when one exists.
                    if (activity.getSupportActionBar() != null) {
                        activity.getSupportActionBar().setTitle(response.getData().getBookTitle());
                    }
                }, throwable -> {
                    tfsStateView.setVisibility(View.VISIBLE);
                    tfsStateView.showError(throwable);
                    // A retry reruns the whole of showBookData for the same book.
                    tfsStateView.setOnRetryListener(() -> showBookData(book));
                    LogUtils2.logErrorWithTrace("PreviewCalendarActivityView", "error", throwable);

                });
        updateLeftButton();
    }

    @Override
    public void addSubscription(Subscription subscription) {
        activity.addSubscription(subscription);
    }

    @Override
    public View createView() {
        rootView = activity.getLayoutInflater().inflate(R.layout.activity_preview_time_book, null, false);
        ButterKnife.bind(this, rootView);
        // hideActionHalfHeight is the integer half of the measured height, so 97 gives 48. A
        // height of 0 or 1 gives 0, so the next pass measures again instead of collapsing.
        llHideAction.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    // removeOnGlobalLayoutListener only exists from API 16.
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onGlobalLayout() {
                        // First pass measures the action bar, the next one collapses it and stops listening
                        if (hideActionHalfHeight == 0) {
                            hideActionHalfHeight = llHideAction.getMeasuredHeight() / 2;
                        } else {
                            rlRoot.performClick();
                            llHideAction.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
        );
        // Built after binding so that showBookData can load through it.
        calendarPresenter = new CalendarPresenterImpl(this);
        setupActionBar();
        initAnimationListeners();
        return rootView;
    }

    @Override
    public int getSelectedPosition() {
        return bookPodView.getCurrentIndex();
    }

    @Override
    public AppCompatActivity getActivity2() {
        return activity;
    }

    @Override
    public void showCalendarData(CalendarDataResponse data) {

    }

    @Override
    public void showEmptyState() {
        // Only clears the loading state of the state view.
        tfsStateView.hideLoading();
    }

    @Override
    public void showLoading() {
        // Visibility is set first so the refresh can be seen even when the state view was hidden.
        tfsStateView.setVisibility(View.VISIBLE);
        tfsStateView.refreshView();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void setSelectedRange(int index, int count) {

    }

    @Override
    public void setDateRange(int index, int count) {

    }
}
