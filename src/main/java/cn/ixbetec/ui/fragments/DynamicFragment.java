/*
 * Shows a paged, pull-to-refresh list of TimeObj entries fetched from apiService.getTimeList and
 * keeps it in step with bus events. onCreateView binds the views, wraps items in the adapter, sets
 * up PullRefreshHelper and loads page 1. Pull-down, retry and reload events reset page to 1, and
 * pull-up increments it. loadData, its error handler and showData all share the page field, and
 * showData uses page 1 to decide between replacing and appending rows. The subscriber methods
 * patch single rows for like, comment, book and delete events, trigger reloads or scroll to the
 * top, while setUserVisibleHint records how long the page stayed visible.
 */
package cn.ixbetec.ui.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.event.IntBoolHolder;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.ui.adapters.DynamicAdapter;
import cn.ixbetec.ui.views.recyclerview.divider.HorizontalDividerItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateInfo;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 社区广场：时光
 */

public class DynamicFragment extends BasePresenterFragment implements ScrollListener{

    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    @BindView(R.id.stateView)
    TFStateView mStateView;

    /**
     * Created in onCreateView over items, and null before that, which loadData allows for.
     */
    private DynamicAdapter adapter;
    PullToRefreshListener refreshListener;
    PullRefreshHelper refreshHelper;
    private List<TimeObj> items = new ArrayList<>();
    /**
     * The 1-based number of the last page asked for. It is read by showData and rolled back on a
     * failed load-more.
     */
    private int page = 1;
    /**
     * Set once the view exists, because setUserVisibleHint can run before onCreateView and must
     * not store a stay record before then.
     */
    private boolean isViewCreated;

    public static DynamicFragment newInstance() {
        return new DynamicFragment();
    }

    /**
     * Must run after binding, because the helper wraps the bound list and swipe layout.
     */
    private void initRefresh() {
        refreshListener = new PullToRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                page = 1;
                loadData(1);
            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                // Pre-increment, so when page is 2 the request is for page 3 and page already
                // reads 3 while that request runs.
                loadData(++page);
            }

            @Override
            public void onPullProgress(int value) {

            }

            @Override
            public void onScrollStateChanged(int scrollState) {

            }
        };
        // 刷新帮助类
        refreshHelper = new PullRefreshHelper(getActivity(), mPullRefreshList, mPtrLayout);
        // 设置刷新模式
        refreshHelper.setMode(PullRefreshHelper.PullMode.BOTH);
        // 设置监听
        refreshHelper.setRefreshListener(refreshListener);
    }

    private void loadData(int pageIndex) {
        // The full-screen loading state is shown only when no rows are displayed. Otherwise the
        // pull indicator alone shows progress.
        if (adapter == null || adapter.getDataCount() == 0) {
            mStateView.loading();
        }
        // The request is built from the current value of the page field.
        addSubscription(apiService.getTimeList(1, page, "")
                .compose(RxUtils.io())
                .subscribe(response -> {
                    // A failed response only shows a toast and leaves existing rows as they are.
                    // The completion callback below still closes the loading state and the
                    // indicator.
                    if (response.success()) {
                        showData(response.getDataList());
                    } else {
                        Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // Undoes a failed load-more so the next pull-up asks for the same page again.
                    // For example, page 2 becomes 3 and the request fails, so page goes back to 2
                    // and the next pull-up asks for 3 again. The equality check skips the rollback
                    // if page was changed in the meantime, such as a pull-down setting it to 1.
                    if (pageIndex > 1 && page == pageIndex) {
                        page = pageIndex - 1;
                    }
                    mStateView.showException(throwable);
                    refreshHelper.finishRefresh();
                }, () -> {
                    mStateView.finish();
                    refreshHelper.finishRefresh();
                }));
    }

    /**
     * page 1 means a refresh, so the old rows are dropped before the new ones are added.
     */
    public void showData(List<TimeObj> items) {
        // 判断刷新还是加载更多
        if (page == 1) {
            adapter.getData().clear();
            refreshHelper.setMode(PullRefreshHelper.PullMode.BOTH);
        }
        if (items != null && items.size() > 0) {
            adapter.getData().addAll(items);
        } else {
            // An empty page turns off pull-up loading. Loading the first page sets BOTH again.
            refreshHelper.setMode(PullRefreshHelper.PullMode.PULL_FORM_START);
        }
        // 刷新数据
        adapter.notifyDataSetChanged();
        // The empty state is shown only after a first-page load that leaves no rows. For example,
        // a refresh that returns an empty list clears the data, switches to PULL_FORM_START and
        // shows state -3 with the no_list_data title.
        if (page == 1 && adapter.getData().size() == 0) {
            mStateView.setState(StateInfo.forCode(-3));
            mStateView.setTitle(getString(R.string.no_list_data));
        }
    }

    public DynamicFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dynamic, container, false);
        ButterKnife.bind(this, rootView);
        isViewCreated = true;
        adapter = new DynamicAdapter(getActivity(), items);
        mPullRefreshList.setAdapter(adapter);
        mPullRefreshList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .sizeResId(R.dimen.view_space_normal)
                .colorResId(android.R.color.transparent)
                .build());

        initRefresh();
        // Resetting to 1 before the first load makes showData replace rows rather than append
        // them.
        page = 1;
        loadData(1);
        // Retry always starts again from the first page.
        mStateView.setOnRetryListener(() -> {
            page = 1;
            loadData(1);
        });
        return rootView;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Codes 4 and 5 reload from page 1. Separately, when id is 0, the row whose timeId equals
     * holder.text is updated according to code: 1 is a like toggle, 2 a comment change, 8 a book
     * change and 0 a delete. Only the first matching row is touched, because the loop breaks.
     */
    @Subscribe
    public void onEvent(UploadHolder holder) {
        if (null == holder) {
            return;
        }
        if (holder.code == 4
                || holder.code == 5) {
            refreshHelper.setRefreshing(true);
            page = 1;
            loadData(1);
        }
        if (holder.id == 0) {

            // Stays at -1 when no row matches, and then nothing is changed.
            int position = -1;
            for (TimeObj timeObj : items) {
                if (timeObj.getTimeId().equals(holder.text)) {

                    position = items.indexOf(timeObj);
                    switch (holder.code) {
                        case 1:
                            if (holder.flag) {
                                timeObj.setLike(1);
                                timeObj.setLikeCount(timeObj.getLikeCount()+1);
                            } else {
                                timeObj.setLike(0);
                                timeObj.setLikeCount(timeObj.getLikeCount()-1);
                            }
                            items.set(position, timeObj);
                            // Adapter positions are offset by the header rows. With one header,
                            // items index 0 is adapter row 1.
                            adapter.notifyItemChanged(position + adapter.getHeaderCount());
                            break;
                        case 2:
                            if (holder.flag) {
                                timeObj.setCommentCount(timeObj.getCommentCount() + 1);
                            } else {
                                // Decrementing stops at zero, so a comment count never goes
                                // negative.
                                if (timeObj.getCommentCount() > 0) {
                                    timeObj.setCommentCount(timeObj.getCommentCount() - 1);
                                }
                            }
                            items.set(position, timeObj);
                            adapter.notifyItemChanged(position + adapter.getHeaderCount());
                            break;
                        case 8:
                            // Book fields change only when a path is given; holder.type is used as
                            // the book id.
                            if (holder.path != null) {
                                timeObj.setBookTitle(holder.path);
                                timeObj.setBookId(holder.type);
                            }
                            items.set(position, timeObj);
                            adapter.notifyItemChanged(position + adapter.getHeaderCount());
                            break;
                        // Nothing happens inside the loop for a delete; the row is removed after
                        // the loop, once position is known.
                        case 0:

                            break;
                        default:
                            break;
                    }
                    break;
                }
            }
            if (position >= 0) {
                if (holder.code == 0) {
                    items.remove(position);
                    adapter.notifyItemRemoved(position + adapter.getHeaderCount());
                }
            }
        }
    }

    /**
     * Becoming visible starts the stay timer. Becoming hidden after the view exists stores a
     * StatisticsStayInfo row with the elapsed stay time through DBFlow.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            StatisticsTimeUtils.setStartTime();
        } else {
            if (isViewCreated) {
                FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_005", 0, StatisticsTimeUtils.getStayTime()));
            }
        }
    }

    /**
     * Value 2 reloads the list from the first page.
     */
    @Subscribe
    public void onEvent(IntHolder holder){
        if(holder.value == 2){
            page=1;
            loadData(1);
        }
    }

    /**
     * Value 0 scrolls to the top now and then again 300 ms later.
     */
    @Subscribe
    public void onEvent(IntBoolHolder holder){
        if(holder.value == 0){
            mPullRefreshList.smoothScrollToPosition(0);
            mPullRefreshList.postDelayed(()-> mPullRefreshList.smoothScrollToPosition(0),300);
        }
    }
}
