/*
 * Shows the signed-in user's own time items in a paged RecyclerView, with pull-to-load paging and
 * a state view for loading and errors. Loading runs in two steps. loadUserInfo fetches the member
 * detail for the stored user id and builds the adapter once, then loadPage appends one page of
 * items from the presenter. currentPage and totalPage are shared by the pull listeners,
 * refreshList and loadPage. The list must be emptied before page 1 loads again, because loadPage
 * only appends. UploadHolder events update or remove single items in place, and visibility changes
 * store the stay time in the local database.
 */
package cn.ixbetec.ui.mine.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.calendar.presenter.UserApi;
import cn.ixbetec.calendar.presenter.impl.UserPresenter;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.MyTimeItem;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.BundleHolder;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.ui.adapters.MyTimeAdapter;
import cn.ixbetec.ui.views.recyclerview.divider.HorizontalDividerItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateView;
import cn.ixbetec.util.DisplayUtils;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class MineTimesFragment extends BasePresenterFragment implements ScrollListener,
        StateView.OnRetryListener {
    @BindView(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @BindView(R.id.stateView)
    TFStateView stateView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created once in initAdapter after the first successful user fetch and null until then, which
     * the event handlers and reloadIfHasData check.
     */
    private MyTimeAdapter timeAdapter;
    /**
     * 1-based page of the last requested load; pull-up increments it before the request, while
     * pull-down and refreshList reset it to 1.
     */
    private int currentPage = 1;
    /**
     * Page count from the latest timeline response; pull-up loads more only while it exceeds
     * currentPage.
     */
    private int totalPage = 1;
    private UserObj userObj;
    private UserApi timePresenter;
    private View rootView;
    /**
     * Set on the first view creation and never cleared; it gates the stay-time record in
     * setUserVisibleHint.
     */
    private boolean viewCreated;
    private Unbinder unbinder;
    private PullRefreshHelper pullRefreshHelper;

    /**
     * The presenter is built with the fragment itself before any view exists, so it is ready for
     * the first loadUserInfo.
     */
    public MineTimesFragment() {
        timePresenter = new UserPresenter(this);
    }

    private void initAdapter() {
        if (timeAdapter == null) {
            // Starts from an empty list that loadPage fills; the last argument is half the screen
            // width minus 4, e.g. a width of 1080 gives 536.
            timeAdapter = new MyTimeAdapter(getContext(), new ArrayList<>(), userObj, DisplayUtils.getScreenWidth(getActivity()) / 2 - 4);
            contentRecyclerView.setAdapter(timeAdapter);
            // The transparent divider is added only in this branch, so repeated calls do not stack
            // spacing decorations.
            contentRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                    .sizeResId(R.dimen.view_space_normal)
                    .colorResId(android.R.color.transparent)
                    .build());
        } else {
            // Later calls only redraw the existing adapter; no new user object is passed to it
            // here.
            timeAdapter.notifyDataSetChanged();
        }
    }

    private void initRefresh() {
        pullRefreshHelper = new PullRefreshHelper(getContext(), contentRecyclerView, swipeRefreshLayout);
        // Starts in PULL_FROM_END mode so pulling at the bottom loads the next page; refreshList
        // restores this mode after the end of the list has changed it.
        pullRefreshHelper.setMode(PullRefreshHelper.PullMode.PULL_FROM_END);
        pullRefreshHelper.setRefreshEnabled(true);
        pullRefreshHelper.setOnRefreshListener(new PullToRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                // Page 1 is loaded into an emptied list because loadPage appends rather than
                // replaces.
                currentPage = 1;
                timeAdapter.getData().clear();
                loadPage(currentPage);
            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                // Example: with totalPage 3 and currentPage 1, pulls load page 2, then page 3. At
                // page 3 the else branch stops the indicator, disables pulling and sets mode BOTH
                // until refreshList re-enables it.
                if (totalPage > currentPage)
                    loadPage(++currentPage);
                else {
                    pullRefreshHelper.onComplete();
                    pullRefreshHelper.setRefreshEnabled(false);
                    pullRefreshHelper.setMode(PullRefreshHelper.PullMode.BOTH);
                }
            }

            @Override
            public void onPullProgress(int scrollY) {

            }

            @Override
            public void onScrollStateChanged(int state) {

            }

        });
    }

    /**
     * 加载用户信息, 成功后加载当前页的时光
     */
    private void loadUserInfo() {
        // Each call refetches the member detail. On success the adapter is built or redrawn and
        // then currentPage is loaded, so callers set currentPage first.
        timePresenter.getMemberDetail(UserPrefs.getUserUid(), userDetailInfoResponse -> {
            try {
                userObj = userDetailInfoResponse.getUserObj();
                userObj.setUserId(UserPrefs.getUserUid());
                initAdapter();
            } catch (DataFormatException e) {
                ToastUtil.showToast("用户类型不确定, 无法访问此用户");
            }
            if (userObj != null) {
                loadPage(currentPage);
            }
        }, throwable -> {
            // stateView is null after onDestroyView unbinds the views, so late callbacks skip it.
            if (stateView != null) stateView.showException(throwable);
        });
    }

    public static Fragment newInstance() {
        Fragment fragment = new MineTimesFragment();
        // Arguments come from a new BundleHolder with nothing added to it.
        fragment.setArguments(new BundleHolder().getBundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is kept, so refresh setup and the first load run once per fragment
        // instance; the views are bound again each time the view is created.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.content_recycler_view, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            viewCreated = true;
            stateView.showLoading();
            initRefresh();
            loadUserInfo();
            stateView.setOnRetryListener(this);
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        stateView.showLoading();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the cached rootView is kept for the next onCreateView.
        unbinder.unbind();
    }

    /**
     * Full reload used by retry and onResume. It empties the list, resets paging to page 1, undoes
     * the end-of-list state set by pull-up and shows loading. It then refetches the user, and page
     * 1 loads after that.
     */
    private void refreshList() {
        if (timeAdapter != null) {
            timeAdapter.getData().clear();
            timeAdapter.notifyDataSetChanged();
        }
        currentPage = 1;
        pullRefreshHelper.setRefreshEnabled(true);
        pullRefreshHelper.setMode(PullRefreshHelper.PullMode.PULL_FROM_END);
        stateView.setVisibility(View.VISIBLE);
        stateView.showLoading();
        loadUserInfo();
    }

    @Override
    public void onRetry() {
        refreshList();
    }

    /**
     * The parameter shadows the field. On success the response's page count replaces totalPage and
     * its items are appended, so callers clear the list before loading page 1.
     */
    private void loadPage(int currentPage) {

        timePresenter.loadTimeLine(currentPage, UserPrefs.getUserUid(), "0", "00", "", myTimeResponse -> {
            if (stateView != null) stateView.finish();
            pullRefreshHelper.onComplete();
            totalPage = myTimeResponse.getTotalPage();
            timeAdapter.getData().addAll(myTimeResponse.getDataList());
            timeAdapter.notifyDataSetChanged();
        }, throwable -> {
            if (stateView != null) stateView.showException(throwable);
        });

    }

    /**
     * Applies item changes only for holders whose id is 0, matching items whose timeId equals
     * holder.text; an item's adapter position is its list index plus the header count.
     */
    @Subscribe
    public void onEvent(UploadHolder holder) {
        if (holder == null || timeAdapter == null) return;
        if (holder.id == 0) {
            int position = -1;
            List<MyTimeItem> timeObjList = timeAdapter.getData();
            // 点赞、评论、移入时光书后停止查找；修改书本后继续查找
            search:
            for (MyTimeItem timeObj : timeObjList) {
                if (timeObj.getTimeId().equals(holder.text)) {
                    position = timeObjList.indexOf(timeObj);
                    switch (holder.code) {
                        // Code 1 sets the like flag and moves the like count by one: flag true
                        // likes, false unlikes.
                        case 1:
                            if (holder.flag) {
                                timeObj.setLike(1);
                                timeObj.setLikeCount(timeObj.getLikeCount() + 1);
                            } else {
                                timeObj.setLike(0);
                                timeObj.setLikeCount(timeObj.getLikeCount() - 1);
                            }
                            timeObjList.set(position, timeObj);
                            timeAdapter.notifyItemChanged(timeAdapter.getHeaderCount() + position);
                            break search;
                        // Code 2 moves the comment count by one; a decrease is skipped at 0, so
                        // the count never goes negative.
                        case 2:
                            if (holder.flag) {
                                timeObj.setCommentCount(timeObj.getCommentCount() + 1);
                            } else if (timeObj.getCommentCount() > 0) {
                                timeObj.setCommentCount(timeObj.getCommentCount() - 1);
                            }
                            timeObjList.set(position, timeObj);
                            timeAdapter.notifyItemChanged(timeAdapter.getHeaderCount() + position);
                            break search;
                        // Code 8 applies the title from path and the book id from type locally
                        // only, and stops at the first match.
                        case 8:
                            if (holder.path != null) {
                                timeObj.setBookTitle(holder.path);
                                timeObj.setBookId(holder.type);
                            }
                            timeObjList.set(position, timeObj);
                            timeAdapter.notifyItemChanged(timeAdapter.getHeaderCount() + position);
                            break search;
                        // Code 9 also sends the change to the server. The plain break leaves only
                        // the switch, so later items with the same timeId are updated too.
                        case 9:
                            if (holder.path != null) {
                                timeObj.setBookTitle(holder.path);
                                timeObj.setBookId(holder.type);
                                //执行修改
                                updateBookTitle(holder.text, holder.type, holder.path);
                            }
                            timeObjList.set(position, timeObj);
                            timeAdapter.notifyItemChanged(timeAdapter.getHeaderCount() + position);
                            break;
                    }
                    // Code 0 stops at the first match so position points to the item removed
                    // below; codes outside the switch keep scanning, and position ends at the last
                    // match.
                    if (holder.code == 0) {
                        break;
                    }
                }
            }
            // For code 0 the matched item is removed and its adapter position, list index plus
            // header count, is notified.
            if (position >= 0 && holder.code == 0) {
                timeObjList.remove(position);
                timeAdapter.notifyItemRemoved(position + timeAdapter.getHeaderCount());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when items are already shown, so a resume before any data has arrived does
        // not start a second load.
        reloadIfHasData();
    }

    /**
     * Delivered on the main thread. It handles code 0 only, removing the first item whose timeId
     * equals holder.text, whatever the holder id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeEvent(UploadHolder holder) {
        if (holder.code == 0 && timeAdapter != null && timeAdapter.getData() != null) {
            // A null or empty text returns early, which also keeps the equals call below from
            // running on null.
            if (TextUtils.isEmpty(holder.text)) return;
            for (int p = 0; p < timeAdapter.getData().size(); p++) {
                if (holder.text.equals(timeAdapter.getData().get(p).getTimeId())) {
                    timeAdapter.getData().remove(p);
                    timeAdapter.notifyItemRemoved(p + timeAdapter.getHeaderCount());
                    break;
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible starts the stay timer. Becoming hidden after a view was created stores
        // one StatisticsStayInfo row with the elapsed stay time through DBFlow.
        if (isVisibleToUser) {
            StatisticsTimeUtils.setStartTime();
        } else {
            if (viewCreated) {
                FlowManager.getModelAdapter(StatisticsStayInfo.class)
                        .insert(new StatisticsStayInfo("TF_BP_APP_R_007", 0, StatisticsTimeUtils.getStayTime()));
            }
        }
    }

    public void reloadIfHasData() {
        // Any error during the reload is logged with the fragment tag instead of escaping
        // onResume.
        try {
            if (timeAdapter == null) return;
            if (timeAdapter.getData().size() > 0) refreshList();

        } catch (Throwable throwable) {
            LogUtils2.logErrorWithTrace(tag, "onRefresh error", throwable);
        }
    }

    //修改书本名
    private void updateBookTitle(final String id, final String bookid, final String title) {
        // Sends the time's new book id to the server and registers the call with addSubscription.
        // On success it posts an UploadHolder carrying the new title in path; otherwise a toast
        // shows the server message or a generic failure text.
        addSubscription(appComponent.editTimeBelong(id, bookid)
                .compose(SchedulerTransformers.io())
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        if (baseResponse.success()) {
                            UploadHolder holder = new UploadHolder(0, 8, id, bookid);
                            holder.path = title;
                            EventBus.getDefault().post(holder);
                        } else {
                            Toast.makeText(getActivity(), baseResponse.info, Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Toast.makeText(getActivity(), "时光修改失败", Toast.LENGTH_LONG).show();
                    }
                }));

    }
}
