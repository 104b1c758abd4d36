/*
 * Shows a paged list of books for one category string in a vertical RecyclerView, grouped two
 * books per row. onCreateView binds the views, builds the adapter over the shared bookRows list,
 * wires the pull gestures and starts the first load. Pull-down resets to page 1 and pull-up moves
 * to the next page, and both go through loadBooks. loadBooks asks a presenter, created on first
 * use, for a page of results. Its success callback replaces the rows on page 1 or appends rows on
 * later pages, and it narrows pull-up after an empty page. Two EventBus handlers reload from page
 * 1 or scroll the list back to the top.
 */
package cn.ixbetec.ui.book.fragments.timebook;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event.IntBoolHolder;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.calendar.presenter.BookCalendarApi;
import cn.ixbetec.calendar.presenter.BookTagView;
import cn.ixbetec.calendar.presenter.impl.CalendarBookPresenter;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.BookTagItem;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.ImageUtils;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.ui.adapters.TimeBookAdapter;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateInfo;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * time book list fragment
 */

public class TimeBookListFragment extends BasePresenterFragment implements ScrollListener, BookTagView {

    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    PullToRefreshListener pullListener;
    PullRefreshHelper pullHelper;

    /**
     * One-based page index sent with every fetch; pull-down sets it to 1, pull-up adds one, and
     * the error callback takes that step back again.
     */
    private int pageNumber = 1;
    /**
     * Number of books requested per page.
     */
    private int pageSize = 60;
    /**
     * Set only by newInstance, before onCreateView runs. The value "11" makes addRows move
     * square-cover books to the end of each page.
     */
    private String category = "";
    private TimeBookAdapter adapter;
    private List<BookObj> books;
    /**
     * Rows of one or two books each; the adapter is constructed with this same list instance.
     */
    private List<List<BookObj>> bookRows;
    /**
     * Created lazily on the first loadBooks call, so a later retry or refresh reuses the same
     * presenter.
     */
    private BookCalendarApi presenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_book, container, false);

        // Must run before any bound view field is touched, because initPullRefresh and the state
        // view below read these fields.
        ButterKnife.bind(this, view);

        books = new ArrayList<>();
        bookRows = new ArrayList<>();
        // The adapter captures category at this moment, so newInstance must already have set it.
        adapter = new TimeBookAdapter(getActivity(), bookRows, category);

        initPullRefresh();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPullRefreshList.setLayoutManager(layoutManager);
        mPullRefreshList.setAdapter(adapter);

        // Retry reloads the current pageNumber rather than resetting it to 1.
        mStateView.setOnRetryListener(() -> loadBooks(category));

        loadBooks(category);
        return view;
    }

    private void initPullRefresh() {
        pullListener = new PullToRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View view) {
                // A refresh restarts from the first page; the success callback then clears the old
                // rows before adding new ones.
                pageNumber = 1;

                loadBooks(category);
            }

            @Override
            public void onTFPullUpToRefresh(View view) {

                // Advances to the next page before fetching. If the request throws, the error
                // callback rolls this back so a retry asks for the same page again.
                pageNumber++;

                loadBooks(category);
            }

            @Override
            public void onPullProgress(int progress) {

            }

            @Override
            public void onScrollStateChanged(int scrollState) {

            }
        };
        PullRefreshHelper pullRefreshHelper = new PullRefreshHelper(getActivity(), mPullRefreshList, mPtrLayout);
        pullHelper = pullRefreshHelper;
        // Both directions start enabled; loadBooks narrows this to pull-down only after a page
        // comes back empty.
        pullRefreshHelper.setPullMode(PullRefreshHelper.PullMode.BOTH);
        pullRefreshHelper.setOnPullListener(pullListener);
    }


    private void loadBooks(String category) {
        // The full-screen loading state appears only while nothing is listed yet, so paging and
        // refreshing keep the current rows visible.
        if (adapter == null || adapter.getDataCount() == 0) {
            mStateView.showLoading();
        }

        if (presenter == null) {
            presenter = new CalendarBookPresenter(this);
        }

        presenter.fetchTimeBooks(
                pageNumber, 1, pageSize, category,
                res -> {
                    // Both indicators are stopped before success is checked, so they end on failed
                    // responses too.
                    mStateView.finish();
                    pullHelper.finishRefresh();
                    if (res.success()) {
                        // Page 1 replaces rather than appends, and it re-enables pull-up in case
                        // an earlier empty page turned it off.
                        if (pageNumber == 1) {
                            books.clear();
                            bookRows.clear();
                            pullHelper.setPullMode(PullRefreshHelper.PullMode.BOTH);
                        }

                        if (res.getDataList() == null || res.getDataList().size() <= 0) {
                            // An empty page turns off pull-up loading until page 1 loads
                            // successfully again.
                            pullHelper.setPullMode(PullRefreshHelper.PullMode.PULL_FORM_START);
                        } else {
                            addRows(res.getDataList());
                        }

                        // The empty-state message appears only when no rows exist at all, so an
                        // empty later page leaves the rows already shown in place.
                        if (bookRows.size() == 0 && mStateView != null) {
                            mStateView.setVisibility(View.VISIBLE);
                            mStateView.setState(StateInfo.forCode(-3));
                            mStateView.setTitle(getString(R.string.no_list_data));
                        }
                    } else {
                        // A non-success response shows a short toast; pageNumber and the rows are
                        // left as they are.
                        Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                    }
                },
                throwable -> {
                    // Undoes the pull-up increment so the next attempt repeats the failed page;
                    // page 1 is never decremented below 1.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    mStateView.showException(throwable);
                    pullHelper.finishRefresh();
                });

    }


    private void addRows(List<BookObj> bookObjs) {
        // For category "11", square-cover books are moved behind the others before the rows are
        // formed.
        if (category.equals("11")) {
            bookObjs = sortCoverLast(bookObjs);
        }
        // Integer division already truncates. For 5 books, defTime is 2 and surRows is 1, giving
        // the rows [0,2) and [2,4) and then a last single row [4,5).
        int defTime = (int) Math.floor(bookObjs.size() / 2);
        int surRows = bookObjs.size() % 2;
        List<BookObj> rowData;
        List<BookObj> rowData2;

        for (int i = 0; i < defTime; i++) {
            // subList returns a view backed by bookObjs, so each row shares storage with the list
            // it came from.
            rowData = bookObjs.subList(2 * i, 2 * (i + 1));
            bookRows.add(rowData);
        }

        if (surRows != 0) {
            rowData2 = bookObjs.subList(defTime * 2, surRows + defTime * 2);
            bookRows.add(rowData2);
        }

        // Hands the adapter the whole accumulated bookRows list, including rows from earlier
        // pages, not only the rows added by this call.
        adapter.appendData(bookRows);
    }


    /**
     * Stable split that keeps relative order within each group. For example, [A square, B, C
     * square, D] becomes [B, D, A, C].
     */
    private List<BookObj> sortCoverLast(List<BookObj> books) {
        List<BookObj> others = new ArrayList<>();
        List<BookObj> covers = new ArrayList<>();
        for (BookObj obj : books) {
            if (ImageUtils.isSquareImage(obj.getCoverImage())) {
                covers.add(obj);
            } else {
                others.add(obj);
            }
        }
        others.addAll(covers);
        return others;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(IntHolder intHolder) {
        // Only the value 2 triggers a full reload from page 1; every other value is ignored.
        if (intHolder.value == 2) {
            pageNumber = 1;
            loadBooks(category);
        }
    }

    @Override
    public void onBookLoaded(BookObj bookObj) {

    }

    @Override
    public void onLessonsLoaded(LessResponse lessResponse) {

    }

    @Override
    public void onLessonsSaved(LessResponse lessResponse) {

    }

    @Override
    public void showBookTags(List<BookTagItem> list) {

    }

    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    public void onLessonsDeleted(LessResponse lessResponse) {

    }

    /**
     * Sets category directly on the new instance; it must be done here because onCreateView passes
     * it to the adapter and to every fetch.
     */
    public static TimeBookListFragment newInstance(String category) {
        TimeBookListFragment fragment = new TimeBookListFragment();
        fragment.category = category;
        return fragment;
    }

    @Subscribe
    public void onEvent(IntBoolHolder holder) {
        int code = holder.value;
        // Only code 3 scrolls the list back to its first row.
        if (code == 3) {
            mPullRefreshList.smoothScrollToPosition(0);
        }
    }
}
