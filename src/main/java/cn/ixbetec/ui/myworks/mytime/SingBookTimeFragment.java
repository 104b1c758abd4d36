/*
 * Shows a paged, pull-to-refresh list of TimeObj entries for one book, whose id comes from the
 * fragment arguments. onCreateView binds the views, builds a DynamicAdapter over timeList and sets
 * up PullRefreshHelper. onResume, retry, pull-down and some bus events reload page 1 through
 * loadPage, and pull-up requests the next page. Each response goes to fillList, which clears rows
 * on page 1 and appends otherwise. The UploadHolder handler edits single entries of timeList in
 * place and notifies the adapter by position, offset by its header count.
 */
package cn.ixbetec.ui.myworks.mytime;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event.IntBoolHolder;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.adapters.DynamicAdapter;
import cn.ixbetec.ui.views.recyclerview.divider.HorizontalDividerItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SingBookTimeFragment extends BasePresenterFragment {

    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    PullToRefreshListener pullRefreshListener;
    PullRefreshHelper pullRefreshHelper;
    private DynamicAdapter adapter;
    private String bookId;
    /**
     * Passed to the adapter at creation; the UploadHolder handler searches and edits this list
     * directly.
     */
    private List<TimeObj> timeList = new ArrayList<>();
    /**
     * One-based number of the most recently requested page. fillList reads this field, not the
     * page that answered, to choose between clearing and appending.
     */
    private int pageIndex = 1;


    private void initPullRefresh() {
        pullRefreshListener = new PullToRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View view) {
                pageIndex = 1;
                loadPage(pageIndex);
            }

            @Override
            public void onTFPullUpToRefresh(View view) {
                // Pre-increment stores the requested page in the field. If that request fails, the
                // field is rolled back.
                loadPage(++pageIndex);
            }

            @Override
            public void onPullProgress(int mCurrentProgress) {

            }

            @Override
            public void onScrollStateChanged(int newState) {

            }
        };

        PullRefreshHelper helper = new PullRefreshHelper(getActivity(), mPullRefreshList, mPtrLayout);
        // Both directions start enabled; loadPage narrows this to pull-down only once a short page
        // arrives.
        helper.setMode(PullRefreshHelper.PullMode.BOTH);
        helper.setListener(pullRefreshListener);
        this.pullRefreshHelper = helper;
    }

    private void loadPage(int pageIndex) {
        // The loading state appears only when no rows are shown yet, so refreshing or paging over
        // existing rows does not hide them.
        if (null == adapter || adapter.getDataCount() == 0) {
            mStateView.loading();
        }
        addSubscription(apiService.getBookTimes(bookId, pageIndex)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (!response.success()) {
                        Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                        // Rolls back only if the failed page is past the first and is still the
                        // latest request. For example, a pull-up from 2 asks for 3; on failure the
                        // field returns to 2, so the next pull-up asks for 3 again. After a
                        // pull-down reset to 1, the check fails and nothing changes.
                        if (pageIndex > 1 && this.pageIndex == pageIndex) this.pageIndex--;
                        return;
                    }
                    // A page of 10 or more items keeps pull-up on. A shorter page, such as 7
                    // items, means no later page is expected, so only pull-down remains.
                    if (response.getDataList() != null && response.getDataList().size() >= 10) {
                        pullRefreshHelper.setMode(PullRefreshHelper.PullMode.BOTH);
                    } else {
                        pullRefreshHelper.setMode(PullRefreshHelper.PullMode.PULL_FORM_START);
                    }
                    if (null == response.getDataList() || response.getDataList().size() == 0) {
                        tv_empty.setVisibility(View.VISIBLE);
                    } else {
                        tv_empty.setVisibility(View.GONE);
                    }

                    fillList(response.getDataList());

                }, e -> {
                    mStateView.showException(e);
                    if (pageIndex > 1 && this.pageIndex == pageIndex) this.pageIndex--;
                    pullRefreshHelper.finishRefresh();
                }, () -> {
                    mStateView.finish();
                    pullRefreshHelper.finishRefresh();
                }));
    }

    /**
     * fillList relies on pageIndex already holding the page being filled. On page 1 the old rows
     * are cleared before adding, so a refresh replaces rather than duplicates them.
     */
    public void fillList(List<TimeObj> timeObjs) {
        if (pageIndex == 1) {
            adapter.getData().clear();
        }

        if (timeObjs != null && timeObjs.size() > 0) {
            adapter.getData().addAll(timeObjs);
        } else {
            // An empty or null page turns pull-up off even when the earlier size check left it on.
            pullRefreshHelper.setMode(PullRefreshHelper.PullMode.PULL_FORM_START);
        }
        adapter.notifyDataSetChanged();

        // Only a first page that ends with no rows at all switches the state view to
        // StateInfo.forCode(-3) with the no-data title.
        if (pageIndex == 1 && adapter.getData().size() == 0) {
            mStateView.setState(StateInfo.forCode(-3));
            mStateView.setTitle(getString(R.string.no_list_data));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic, container, false);
        ButterKnife.bind(this, view);
        // Requires arguments holding "bookId", as set by newInstance; a fragment built another way
        // has no arguments here.
        bookId = (String) getArguments().get("bookId");
        adapter = new DynamicAdapter(getActivity(), timeList);
        adapter.setShowDetails(false);
        mPullRefreshList.setAdapter(adapter);
        // A transparent divider of view_space_normal size adds spacing between rows without a
        // visible line.
        mPullRefreshList.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .sizeResId(R.dimen
                                .view_space_normal)
                        .colorResId
                                (android
                                        .R
                                        .color
                                        .transparent)
                        .build());
        initPullRefresh();

        // Retry always restarts from the first page, whichever page failed.
        mStateView.setOnRetryListener(() -> {
            pageIndex = 1;
            loadPage(pageIndex);
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(UploadHolder w) {
        if (null == w) {
            return;
        }

        if (w.code == 4 || w.code == 5) {
            pullRefreshHelper.setRefreshing(true);
            pageIndex = 1;
            loadPage(pageIndex);
        }

        // Events with id 0 update or remove a single time entry in the list
        if (w.id == 0) {
            int position = -1;
            // position comes from indexOf on the matched entry and stays -1 when no timeId
            // matches.
            for (TimeObj holderTime : timeList) {
                if (!holderTime.getTimeId().equals(w.text)) {
                    continue;
                }
                position = timeList.indexOf(holderTime);
                // Code 1 sets the like flag and moves the like count by one, up when flag is true
                // and down otherwise.
                if (w.code == 1) {
                    if (w.flag) {
                        holderTime.setLike(1);
                        holderTime.setLikeCount(holderTime.getLikeCount() + 1);
                    } else {
                        holderTime.setLike(0);
                        holderTime.setLikeCount(holderTime.getLikeCount() - 1);
                    }
                    timeList.set(position, holderTime);
                    // Adapter positions include header rows, so the list index is shifted by
                    // getHeaderCount.
                    adapter.notifyItemChanged(position + adapter.getHeaderCount());
                    break;
                } else if (w.code == 2) {
                    // Code 2 moves the comment count by one; a decrease happens only while the
                    // count is above zero, so it never goes negative.
                    if (w.flag) {
                        holderTime.setCommentCount(holderTime.getCommentCount() + 1);
                    } else if (holderTime.getCommentCount() > 0) {
                        holderTime.setCommentCount(holderTime.getCommentCount() - 1);
                    }
                    timeList.set(position, holderTime);
                    adapter.notifyItemChanged(position + adapter.getHeaderCount());
                    break;
                } else if (w.code == 8) {
                    // Code 8 moves the entry to another book, with path as the new title and type
                    // as the new book id. The row is redrawn even when path is null.
                    if (w.path != null) {
                        holderTime.setBookTitle(w.path);
                        holderTime.setBookId(w.type);
                    }
                    timeList.set(position, holderTime);
                    adapter.notifyItemChanged(position + adapter.getHeaderCount());
                    break;
                } else {
                    // Code 0 only records the position and leaves the loop. The removal below
                    // happens outside the for-each, because removing during iteration would make
                    // the iterator throw ConcurrentModificationException.
                    if (w.code == 0) {
                        break;
                    }
                }
            }
            // Removal happens only when a matching entry was found.
            if (position >= 0 && w.code == 0) {
                timeList.remove(position);
                adapter.notifyItemRemoved(position + adapter.getHeaderCount());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every return to the foreground reloads from page 1, dropping any later pages already
        // loaded.
        pageIndex = 1;
        loadPage(pageIndex);
    }

    /**
     * Stores bookId under the key onCreateView reads back.
     */
    public static SingBookTimeFragment newInstance(String bookId) {
        SingBookTimeFragment dynamicFragment = new SingBookTimeFragment();
        Bundle args = new Bundle();
        args.putString("bookId", bookId);
        dynamicFragment.setArguments(args);
        return dynamicFragment;
    }

    @Subscribe
    public void onEvent(IntHolder state) {
        // Only value 2 triggers a reload from page 1; other values are ignored.
        if (state.value == 2) {
            pageIndex = 1;
            loadPage(pageIndex);
        }
    }

    @Subscribe
    public void onEvent(IntBoolHolder state) {
        // Value 0 scrolls to the top at once and asks again 300 ms later; other values are
        // ignored.
        if (state.value == 0) {
            mPullRefreshList.smoothScrollToPosition(0);

            mPullRefreshList.postDelayed(() -> {
                mPullRefreshList.smoothScrollToPosition(0);
            }, 300);
        }
    }
}
