/*
 * Shows the user's books in a three-column grid and deletes one after the user confirms. onCreate
 * builds a reusable view holder and progress dialog. onCreateView inflates through that holder,
 * adds spacing and shows the loading state, then asks the presenter for the books; its callback
 * swaps the adapter's data. Reloads also happen on retry after an error, on a
 * BookListRefreshEvent, and on resume once the state view is gone.
 */
package cn.ixbetec.ui.mine.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.calendar.presenter.BookCalendarApi;
import cn.ixbetec.calendar.presenter.BookTagView;
import cn.ixbetec.calendar.presenter.impl.CalendarBookPresenter;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.events.book.BookListRefreshEvent;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.BookTagItem;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.mine.adapter.MineBooksAdapter;
import cn.ixbetec.event.book.BookDeletedEvent;
import cn.ixbetec.ui.mine.model.BookListener;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.views.recyclerview.divider.FlexibleDividerDecoration;
import cn.ixbetec.ui.views.recyclerview.divider.HorizontalDividerItemDecoration;
import cn.ixbetec.ui.views.recyclerview.divider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * * 我的作品书列表
 */
public class MineBooksFragment extends BasePresenterFragment implements PullToRefreshListener,

        BookListener, BookTagView {

    /**
     * Passed into every loadBooks call and kept by the retry listener; nothing in this class
     * changes it from 1.
     */
    private int page = 1;
    private MineBooksAdapter adapter;

    BookCalendarApi presenter = new CalendarBookPresenter(this);
    private MineBooksFragmentView fragmentView;
    private TFProgressDialog progressDialog;


    public static Fragment newInstance() {
        return new MineBooksFragment();
    }

    @Override
    public void onScrollStateChanged(int newState) {

    }

    @Override
    public void onTFPullDownToRefresh(View view) {

    }

    @Override
    public void onTFPullUpToRefresh(View view) {

    }

    @Override
    public void onPullProgress(int reachTop) {

    }

    @Override
    public void onBookLoaded(BookObj book) {

    }

    @Override
    public void onLessonsLoaded(LessResponse lessonResponseResponse) {

    }


    @Override
    public void onLessonsSaved(LessResponse lessonResponseResponse) {

    }

    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    public void onLessonsDeleted(LessResponse lessonResponseResponse) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = TFProgressDialog.newInstance(getString(R.string.loading));
        // Kept across onCreateView calls; MineBooksFragmentView returns its cached root until
        // clearView is called in onDestroy.
        fragmentView = new MineBooksFragmentView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = fragmentView.createView(inflater, container);
        fragmentView.getRefreshHelper().setListener(this);
        RecyclerView rv_horizontal_list = fragmentView.getRecyclerView();

        FlexibleDividerDecoration.Builder<HorizontalDividerItemDecoration.Builder> builder = new HorizontalDividerItemDecoration.Builder(getActivity());
        builder.sizeResId(R.dimen.view_space_medium);
        builder.colorResId(android.R.color.transparent);
        rv_horizontal_list.addItemDecoration(((HorizontalDividerItemDecoration.Builder) builder).build());


        // getRecyclerView returns the same list as above, so both decorations apply to one grid:
        // transparent row gaps from view_space_medium and column gaps from view_space_normal.
        RecyclerView verticalLayoutView = fragmentView.getRecyclerView();
        FlexibleDividerDecoration.Builder<VerticalDividerItemDecoration.Builder> verticalBuilder = new VerticalDividerItemDecoration.Builder(getActivity());
        verticalBuilder.sizeResId(R.dimen.view_space_normal);
        verticalBuilder.colorResId(android.R.color.transparent);
        verticalLayoutView.addItemDecoration(((VerticalDividerItemDecoration.Builder) verticalBuilder).build());
        // The loading state shows until the callback switches to showContent or showError.
        fragmentView.stateView.showLoading();
        loadBooks(page, UserPrefs.getUserUid(), -1);
        initAdapter();
        return rootView;
    }

    /**
     * Replaces the whole list on success rather than appending, so repeated calls never duplicate
     * items. On failure it shows the error and installs a retry that repeats the call with the
     * same arguments.
     */
    private void loadBooks(final int page, String uid, int type) {
        presenter.loadTimeBook(uid, type, response -> {
            fragmentView.stateView.showContent();
            LogUtils2.logDebug(tag, "book size : " + response.getDataList().size());

            adapter.setListData(response.getDataList());
            adapter.notifyDataSetChanged();
        }, throwable -> {
            // Only ApiResponseException messages are toasted; other failures appear only in the
            // state view and the log.
            if (throwable instanceof ApiResponseException) {
                ToastUtil.showToast(throwable.getMessage());
            }
            fragmentView.stateView.showError(throwable);
            // Reset on every failure; the lambda captures page, uid and type, so a retry uses the
            // uid read when the first call started.
            fragmentView.stateView.setOnRetryListener(() -> {
                loadBooks(page, uid, type);
            });
            LogUtils2.logErrorWithTrace(tag, "error", throwable);
        });
    }

    private void initAdapter() {
        adapter = new MineBooksAdapter(getContext(), new ArrayList<>());

        // One third of the screen width less 15dp: on a 1080px screen where dp2px(15) yields 45,
        // width is 360 - 45 = 315. The divisor matches the three-column span set in
        // MineBooksFragmentView.setAdapter.
        int width = DisplayUtils.getScreenWidth(getActivity()) / 3 - DisplayUtils.dp2px(getResources(), 15);
        adapter.isFooterPosition(width);
        fragmentView.setAdapter(adapter);
        adapter.setEventListener(this);
    }

    /**
     * Drops the holder's cached root, empties the adapter's data and releases both before the base
     * class's onDestroy runs.
     */
    @Override
    public void onDestroy() {
        fragmentView.clearView();
        fragmentView = null;
        adapter.getData().clear();
        adapter = null;
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(BookListRefreshEvent event) {
        loadBooks(page, UserPrefs.getUserUid(), -1);
    }

    @Override
    public void showBookTags(List<BookTagItem> bookTags) {

    }

    @Override
    public void onBookSelected(final BookObj orderBookObj) {

        if (orderBookObj == null) {
            LogUtils2.logWarn(tag, "error : BookObj can not be null. ");
            return;
        }

        final TFDialog dialog = TFDialog.newInstance();
        dialog.setMessage("您真的要删除这个作品吗？");
        dialog.setPositiveButton(R.string.dialog_submit, v1 -> {
            dialog.dismiss();
            // The progress dialog covers the network call and is dismissed in both callbacks.
            progressDialog.show(getChildFragmentManager(), "");

            presenter.uploadBook(orderBookObj, baseResponse -> {
                progressDialog.dismiss();
                // The book is looked up with equals in the adapter's current data, which a reload
                // may have replaced since the dialog opened; a miss is only logged.
                int position = adapter.getData().indexOf(orderBookObj);
                if (position > -1) {
                    adapter.getData().remove(orderBookObj);
                    adapter.notifyItemRemoved(position);
                } else {
                    LogUtils2.logWarn(tag, "Index not found ....");
                }
                // Posted after every successful request, whether or not the item was found
                // locally.
                EventBus.getDefault().post(new BookDeletedEvent());

            }, throwable -> {
                // As in loadBooks, only API errors are shown to the user; the list is left
                // unchanged on failure.
                if (throwable instanceof ApiResponseException) {
                    ToastUtil.showToast(throwable.getMessage());
                }
                progressDialog.dismiss();
                LogUtils2.logWarnWithTrace(tag, "something wrong.", throwable);
            });
        });
        dialog.setNegativeButton(R.string.dialog_cancel, v -> dialog.dismiss());
        dialog.show(getChildFragmentManager(), "deleteRemoteNotebook dialog");

    }

    @Override
    public void onBookRemoved(BookObj book) {
        if (book != null) {
            if (UserPrefs.getUserUid().equals(UserPrefs.getUserUid())) {
                presenter.saveBook(book);
            } else {
                ToastUtil.showToast("对不起,我不能让您打开一本不属于您的书");
            }
        } else {
            LogUtils2.logWarn(tag, "can not open4Result this book , the book object is null.");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null && fragmentView.stateView.getVisibility() == View.GONE) {
            fragmentView.stateView.setVisibility(View.VISIBLE);
            fragmentView.stateView.showLoading();
            loadBooks(page, UserPrefs.getUserUid(), -1);
        }
    }


}
