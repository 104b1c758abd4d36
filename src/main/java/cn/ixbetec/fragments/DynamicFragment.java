/*
 * Shows a paged feed of TimeObj posts in a pull-to-refresh RecyclerView, with a state view for
 * loading, error and empty states. onCreateView binds the views, hands the shared items list to
 * the adapter, sets up PullRefreshHelper and requests page 1. Replies pass through showResult into
 * updateList, which replaces the list on page 1 and appends when page is anything else. EventBus
 * subscribers reload page 1, patch the like, comment or book fields of one item in place, remove a
 * deleted item, or scroll to the top. The page field is read by both loadPage and updateList, so
 * it must be set before each load.
 */
package cn.ixbetec.fragments;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.activities.WebViewActivity;
import cn.ixbetec.adapters.DynamicAdapter;
import cn.ixbetec.api.models.AdBannerItem;
import cn.ixbetec.api.models.DynamicResponse;
import cn.ixbetec.api.models.TimeObj;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.events.AdBannerEvent;
import cn.ixbetec.events.AvatarChangedEvent;
import cn.ixbetec.events.DataChangedEvent;
import cn.ixbetec.events.ScrollToTopEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.recyclerview.divider.DividerBuilder;
import cn.ixbetec.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateType;

import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends BaseFragment implements ActionCallback {
    @Bind(R.id.pullRefreshList)
    RecyclerView mPullRefreshList;

    @Bind(R.id.detail_ptr_layout)
    SwipeRefreshLayout mPtrLayout;

    @Bind(R.id.stateView)
    TFStateView mStateView;

    boolean hasMore = true;

    /**
     * Null until onCreateView creates it; loadPage checks for that.
     */
    private DynamicAdapter adapter;

    /**
     * 动画
     */
    AnimatorSet animatorSet = new AnimatorSet();

    /**
     * Passed to the adapter constructor; onEvent edits it by index and notifies the adapter with
     * positions offset by the header count.
     */
    private List<TimeObj> items = new ArrayList<>();
    /**
     * 当前页
     */
    int page = 1;
    /**
     * 下拉刷新机制控制类
     */
    PullRefreshHelper refreshHelper;

    /**
     * 刷新事件回调
     */
    PullRefreshListener refreshListener;

    /**
     * Takes no arguments, and each call returns a new fragment.
     */
    public static DynamicFragment newInstance() {
        return new DynamicFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ums_dynamic, container, false);
        // Must run before any bound view is used, because the @Bind fields stay null until then.
        ButterKnife.bind(this,view);
        adapter = new DynamicAdapter(getActivity(), items);
        mPullRefreshList.setAdapter(adapter);
        DividerBuilder builder = new DividerBuilder(getActivity());
        // A transparent color means the divider only adds spacing between rows and draws no
        // visible line.
        mPullRefreshList.addItemDecoration(builder.sizeResId(R.dimen.dynamic_list_item_padding).colorResId(android.R.color.transparent).build());
        // Must come before loadPage, because showError and updateList use refreshHelper, which is
        // null until it is set here.
        initRefreshHelper();
        // 初次加载
        page = 1;
        loadPage(page);
        mStateView.setOnRetryListener(DynamicRetryAction.create(this));
        return view;

    }
     /**
      * Resetting page to 1 makes updateList clear the old rows before it adds the reply.
      */
     final void reloadFirstPage() {
        page = 1;
        loadPage(page);
    }

    private void initRefreshHelper() {
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(400);
        refreshListener = new DynamicRefreshListener(this);
        // Starts in BOTH mode. updateList narrows this to PULL_FORM_START when a page comes back
        // empty, and in this class only this call sets BOTH.
        refreshHelper = new PullRefreshHelper(getActivity(), mPullRefreshList, mPtrLayout)
                .setMode(RefreshMode.BOTH)
                .setOnRefreshListener(refreshListener);

    }

    private void loadPage(int pageNumber) {
        // The full-screen loading state only shows while the list is empty, so a refresh over
        // existing rows keeps those rows visible.
        if (adapter == null || adapter.getListCount() == 0) {
            mStateView.loading();
        }
        // showResult, showError and a completion action are handed to the request chain, and the
        // resulting subscription is passed to addSubscription.
        addSubscription(AccountService.getDynamicList(1, page, "")
                .a(RxSchedulers.applySchedulers())
                .a(this::showResult, this::showError, DynamicCompleteAction.create(this)));
    }


    /**
     * A reply that reports failure only shows a toast and keeps the current rows. Neither branch
     * stops the refresh spinner; showError and onLoadFinished do that.
     */
    private void showResult(DynamicResponse response) {
        if (!response.success()) {
            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
        } else {
            // 刷新数据列表
            updateList(response.getDataList());

        }
    }

    /**
     * Passes the error to the state view for display and stops the spinner, and leaves the list
     * data untouched.
     */
    private void showError(Throwable throwable) {
        mStateView.showException(throwable);
        // 取消刷新UI
        refreshHelper.finishRefresh();
    }

    /**
     * Ends the state view's current state and the refresh spinner; nothing in this class calls it.
     */
    final void onLoadFinished() {
        mStateView.finish();
        // 取消刷新UI
        refreshHelper.finishRefresh();
    }

    /**
     * 刷新列表
     *
     * @param list 更新列表的数据
     */
    public void updateList(List<TimeObj> list) {
        // Page 1 replaces the list. For example, 3 old rows and a 2-row reply leave 2 rows.
        if (page == 1) {
            // 清空数据
            adapter.getListData().clear();
        }
        // A null or empty reply adds nothing and switches to pull-down only. Loading more stays
        // off for the life of this view.
        if (list != null && list.size() > 0) {
            // 添加数据
            adapter.getListData().addAll(list);

        } else {
            // 无更多数据，只保留下拉刷新
            refreshHelper.setMode(RefreshMode.PULL_FORM_START);
        }

        // 刷新列表
        adapter.notifyDataSetChanged();
        // Only an empty first page shows the no-content state; an empty later page keeps the rows
        // already shown.
        if (page == 1 && adapter.getListData().size() == 0) {
            mStateView.setState(StateType.of(-3));
            mStateView.setTitle(getString(R.string.has_no_circle_yet));
        }

    }

    @Subscribe
    public void onEvent(AvatarChangedEvent event) {
        if (event != null) {
            // Type 4 reloads from page 1. The loop below has no branch for type 4, so it changes
            // no row for it.
            if (event.type == 4) {
                page = 1;
                loadPage(page);
            }
            //刷新点赞
            if (event.objectType == 0) {
                // Stays -1 when no item has the event's timeId.
                int index = -1;
                for (TimeObj object : items) {
                    // getTimeId must be non-null for every item, because equals is called on it.
                    if (object.getTimeId().equals(event.timeId)) {
                        index = items.indexOf(object);
                        // Like toggle. For example, with isAdd true a count of 5 becomes 6 and the
                        // liked flag becomes 1.
                        if (event.type == 1) {
                            if (event.isAdd) {
                                object.setLike(1);
                                object.setLikeCount(object.getLikeCount() + 1);
                            } else {
                                object.setLike(0);
                                object.setLikeCount(object.getLikeCount() - 1);
                            }
                            items.set(index, object);
                            // The row position is the list index plus the adapter's header rows;
                            // index 2 with 1 header is position 3.
                            adapter.notifyItemChanged(adapter.getHeaderCount() + index);
                            break;
                        } else if (event.type == 2) {
                            if (event.isAdd) {
                                //刷新评论
                                object.setCommentCount(object.getCommentCount() + 1);
                            } else {
                                // Never lets the comment count drop below 0.
                                if (object.getCommentCount() > 0) {
                                    object.setCommentCount(object.getCommentCount() - 1);
                                }
                            }
                            items.set(index, object);
                            adapter.notifyItemChanged(adapter.getHeaderCount() + index);
                            break;
                        } else if (event.type == 8) {
                            //刷新图书信息
                            if (event.bookTitle != null) {
                                object.setBookTitle(event.bookTitle);
                                object.setBookId(event.bookId);
                            }
                            items.set(index, object);
                            adapter.notifyItemChanged(adapter.getHeaderCount() + index);
                            break;
                        } else if (event.type == 0) {
                            //删除动态
                            break;
                        }
                    }
                }
                // Removal waits until after the loop, because removing inside the for-each would
                // change items mid-iteration and throw ConcurrentModificationException; with index
                // -1 nothing is removed.
                if (index >= 0 && event.type == 0) {
                    items.remove(index);
                    adapter.notifyItemRemoved(index + adapter.getHeaderCount());
                }
            }
        }
    }

    @Subscribe
    public void onEvent(DataChangedEvent event) {
        // Only type 2 triggers a reload from page 1.
        if (event.type == 2) {
            page = 1;
            loadPage(page);
        }
    }

    @Subscribe
    public void onEvent(AdBannerEvent event) {
        AdBannerItem app = event.item;
        int flag = 0;
        // The flag is the value of "&share=", up to the next '&' or the end. For example
        // "...&share=1" gives 1 and passes false. A non-numeric value throws NumberFormatException.
        if (app.getAdUri().contains("&share=")) {
            String uri = app.getAdUri();
            int start = uri.indexOf("&share=") + "&share=".length();
            int end = uri.indexOf('&', start);
            flag = Integer.parseInt(uri.substring(start, end < 0 ? uri.length() : end));
        }
        // A uri without "&share=" keeps flag at 0 and so passes true.
        WebViewActivity.startWithMenu(getActivity(), app.getAdUri(), null, (flag == 0));
    }

    @Subscribe
    public void onEvent(ScrollToTopEvent event) {
        // Only tab 0 reacts. The smooth scroll starts now, and DynamicScrollToTopAction runs 300
        // ms later.
        if (event.tab == 0) {
            mPullRefreshList.smoothScrollToPosition(0);
            mPullRefreshList.postDelayed(DynamicScrollToTopAction.create(this), 300);
        }
    }
    /**
     * Nothing in this class calls it.
     */
    final void scrollToTop() {
        mPullRefreshList.smoothScrollToPosition(0);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The label is "Discovery| |" plus the host activity's and this fragment's simple names,
        // for example "Discovery| |HostActivity:DynamicFragment". onPause builds the same label.
        UmsAgent.d(getActivity(), "Discovery| |" + getActivity().getClass().getSimpleName()+":"+getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        UmsAgent.e(getActivity(), "Discovery| |" + getActivity().getClass().getSimpleName()+":"+getClass().getSimpleName());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
