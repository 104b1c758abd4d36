/*
 * Shows a circle's books in rows of three, with pull-to-refresh and a state view for loading,
 * empty and error states. newInstance stores the circle id, and onCreateView builds the lists, the
 * adapter over bookRows, the progress dialog and the pull helper before it makes the first
 * loadBooks call. loadBooks requests the circle's books. On success it clears the lists when
 * pageNumber is 1, splits the result into rows through addBookRows, and shows an empty placeholder
 * when no rows remain. Pulling down resets pageNumber to 1, pulling up increments it, and a
 * BookCreatedEvent reloads from page 1.
 */
package cn.ixbetec.ui.fragments;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.event.book.BookCreatedEvent;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.adapters.TimeBookAdapter;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子-时光书页
 */

public class CircleTimeBookFragment extends BasePresenterFragment implements ScrollListener {

    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    /**
     * Set to false by onPullProgress and back to true by onScrollStateChanged.
     */
    boolean idle;
    /**
     * When this is 1, the next successful response replaces the list; any other value appends to
     * it.
     */
    private int pageNumber;
    PullToRefreshListener pullListener;
    PullRefreshHelper pullRefresher;
    AnimatorSet animator;
    private int circleId;
    private List<BookObj> books;
    /**
     * Each inner list holds up to three books. This list is also the one the adapter was
     * constructed with.
     */
    private List<List<BookObj>> bookRows;
    private TimeBookAdapter adapter;
    private TFProgressDialog progressDialog;

    public CircleTimeBookFragment() {
        idle = true;
        this.animator = new AnimatorSet();
        this.pageNumber = 1;
    }

    /**
     * 获取作品
     */
    private void loadBooks() {
        // The full-screen loading state appears only when nothing is shown yet, so a refresh over
        // existing rows keeps the list visible.
        if (adapter == null || adapter.getDataCount() == 0) {
            mStateView.loading();
        }

        addSubscription(apiService.getCircleBooks(circleId, "")
                .compose(RxUtils.applySchedulers())

                .subscribe((response) -> {
                    this.mStateView.finish();
                    this.pullRefresher.finishRefresh();
                    // The dialog is dismissed on both the success path and the error path.
                    progressDialog.dismiss();
                    if (response.success()) {
                        // A first-page result starts from empty lists, so a refresh replaces the
                        // rows rather than duplicating them.
                        if (this.pageNumber == 1) {
                            books.clear();
                            bookRows.clear();
                        }

                        if (response.getDataList() != null && response.getDataList().size() > 0) {
                            addBookRows(response.getDataList());
                        } else {
                            // An empty result sets the pull mode to PULL_FORM_START. The helper
                            // starts out DISABLED, and this is the only place the mode is changed.
                            this.pullRefresher.setPullMode(PullRefreshHelper.PullMode.PULL_FORM_START);
                        }

                        // The empty-state check runs after appending. A response that is not
                        // successful only shows a toast and leaves the current rows in place.
                        if (bookRows.size() == 0) {
                            if (mStateView != null) {
                                mStateView.setVisibility(View.VISIBLE);
                                mStateView.setState(StateInfo.forCode(-3));
                                mStateView.setImageResource(R.drawable.ic_empty_place_holder);
                                mStateView.setTitle("还没有时光书，\n点击右上角创建一本吧！");
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    mStateView.showError(throwable);
                    this.pullRefresher.finishRefresh();
                    progressDialog.dismiss();
                }));
    }

    private void setupPullRefresh() {
        animator.setDuration(400);
        animator.setInterpolator(new DecelerateInterpolator());
        pullListener = new PullToRefreshListener() {
            @Override
            public void onPullProgress(int distance) {
                if (idle) {
                    idle = false;
                }
            }

            @Override
            public void onScrollStateChanged(int newState) {
                if (!idle)
                    idle = true;
            }

            @Override
            public void onTFPullDownToRefresh(View view) {
                pageNumber = 1;
                loadBooks();
            }

            @Override
            public void onTFPullUpToRefresh(View view) {
                pageNumber++;
                loadBooks();
            }
        };
        PullRefreshHelper helper = new PullRefreshHelper(getActivity(), mPullRefreshList, mPtrLayout);
        helper.setPullMode(PullRefreshHelper.PullMode.DISABLED);
        helper.setPullListener(pullListener);
        pullRefresher = helper;
    }

    /**
     * 按每行三本拆分后加入列表
     */
    private void addBookRows(List<BookObj> bookList) {
        // The division is already integer division, so floor only widens it to a double before the
        // cast. Example: 7 books give rows = 2 (indices 0–3 and 3–6) and remainder = 1, so a third
        // row subList(6, 7) is added.
        int rows = (int) Math.floor(bookList.size() / 3);
        int remainder = bookList.size() % 3;
        for (int i = 0; i < rows; i++) {
            // subList returns a view backed by bookList, not a copy.
            List<BookObj> bookObjList = bookList.subList(i * 3, (i + 1) * 3);
            bookRows.add(bookObjList);
        }

        if (remainder != 0) {
            int last = rows * 3;
            List<BookObj> bookObjList = bookList.subList(last, last + remainder);
            bookRows.add(bookObjList);
        }

        // The whole bookRows list is passed, not only the rows added by this call.
        adapter.appendData(bookRows);
    }

    public static CircleTimeBookFragment newInstance(int circleId) {
        CircleTimeBookFragment fragment = new CircleTimeBookFragment();
        Bundle bundle = new Bundle();
        // The id is stored under "circle_id", the key onCreateView reads back.
        bundle.putInt("circle_id", circleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Delivered on the main thread; it reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookCreated(BookCreatedEvent event) {
        pageNumber = 1;
        loadBooks();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_book, container, false);
        ButterKnife.bind(this, view);
        // The lists, adapter, dialog and pull helper are created before the first loadBooks call,
        // because its callbacks use all of them.
        books = new ArrayList<>();
        bookRows = new ArrayList<>();
        adapter = new TimeBookAdapter(getActivity(), bookRows);
        progressDialog = new TFProgressDialog();
        progressDialog.setDefaultMessage(getString(R.string.loading));
        circleId = getArguments().getInt("circle_id");
        setupPullRefresh();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPullRefreshList.setLayoutManager(layoutManager);
        mPullRefreshList.setAdapter(adapter);
        // Retry reloads with whatever pageNumber is current.
        mStateView.setOnRetryListener(() -> {
            loadBooks();
        });
        loadBooks();
        return view;
    }
}
