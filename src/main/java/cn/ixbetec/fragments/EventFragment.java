/*
 * Shows a list of EventItem entries in a vertical, pull-to-refresh RecyclerView with a state view
 * for loading, error and empty states. onCreateView binds the views, puts the adapter over the
 * shared items list, sets up PullRefreshHelper and calls loadPage. showResult stops both
 * indicators, appends the reply (clearing first while firstPage is true) and sets the refresh mode
 * from isLastPage. firstPage is read by loadPage to choose the requested page and by showResult to
 * decide whether a reply replaces the list.
 */
package cn.ixbetec.fragments;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.EventAdapter;
import cn.ixbetec.api.models.EventItem;
import cn.ixbetec.api.models.EventResponse;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.events.ScrollToTopEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.recyclerview.divider.VerticalSpaceItemDecoration;
import cn.ixbetec.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateType;

import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class EventFragment extends BaseFragment implements ActionCallback {
    @Bind(R.id.pullRefreshList)
    RecyclerView mPullRefreshList;

    @Bind(R.id.detail_ptr_layout)
    SwipeRefreshLayout mPtrLayout;

    @Bind(R.id.stateView)
    TFStateView mStateView;

    boolean hasMore = true;

    AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Null until onCreateView runs; loadPage checks for that.
     */
    private EventAdapter adapter = null;
    /**
     * Passed to the adapter and filled by showResult, with an initial capacity of 10.
     */
    private List<EventItem> items = new ArrayList<>(10);


    /**
     * 下拉刷新机制控制类
     */
    PullRefreshHelper refreshHelper;

    /**
     * 刷新事件回调
     */
    PullRefreshListener refreshListener;

    /**
     * While this is true, loadPage asks for page 1 and showResult clears items before adding the
     * reply.
     */
    boolean firstPage = true;

    public static EventFragment newInstance() {
        return new EventFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ums_event, container, false);
        ButterKnife.bind(this, view);
        adapter = new EventAdapter(getActivity(), items);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        // The layout manager has to be set, or the RecyclerView lays out no rows.
        mPullRefreshList.setLayoutManager(manager);
        mPullRefreshList.addItemDecoration(
                new VerticalSpaceItemDecoration(
                        getResources().getDimensionPixelOffset(R.dimen.event_list_item_padding),
                        getResources().getDimensionPixelOffset(R.dimen.event_list_item_padding)
                ));
        mPullRefreshList.setAdapter(adapter);
        // Must come before loadPage, because showResult and showError call refreshHelper.
        initRefreshHelper();
        loadPage();
        mStateView.setOnRetryListener(EventRetryAction.create(this));
        return view;
    }

    /**
     * Loads again using the current firstPage setting; nothing in this class calls it.
     */
    final void reload() {
        loadPage();
    }

    private void initRefreshHelper() {
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(400);
        refreshListener = new EventRefreshListener(this);
        refreshHelper = new PullRefreshHelper(getActivity(), mPullRefreshList, mPtrLayout)
                .setMode(RefreshMode.BOTH)
                .setOnRefreshListener(refreshListener);

    }

    final void loadPage() {
        // The loading state only covers the screen while the list is empty, so refreshing over
        // existing rows keeps them visible.
        if (adapter == null || adapter.getListCount() == 0) {
            mStateView.loading();
        }
        int page = 1;
        if (!firstPage) {
            int count = items.size();
            page += (int) Math.ceil(count / 60);
        }
        // Only showResult and showError are passed and no completion action, which is why
        // showResult stops the spinner itself.
        addSubscription(AccountService.getEventList(page)
                        .a(RxSchedulers.applySchedulers())
                        .a(this::showResult,
                                this::showError)
        );
    }

    private void showResult(EventResponse response) {
        // 取消刷新UI
        mStateView.finish();
        // Both indicators stop before the reply is checked, so they also end on failed replies.
        refreshHelper.finishRefresh();
        // A failed reply or a null list only shows a toast, and items stay as they were.
        if (!response.success() || response.getDataList() == null) {
            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
        } else {
            if (firstPage)
                items.clear();
            items.addAll(response.getDataList());
            adapter.notifyDataSetChanged();
            // The empty state only shows when items holds nothing after the merge.
            if (items.size() == 0) {
                mStateView.setState(StateType.of(-3));
                mStateView.setTitle(getString(R.string.has_no_circle_yet));
            }
            // The last page allows pull-down only; any other page restores both directions, so
            // loading more can resume after a later refresh.
            refreshHelper.setMode((response.isLastPage() ? RefreshMode.PULL_FORM_START : RefreshMode.BOTH));
        }
    }

    private void showError(Throwable throwable) {
        // Shows the error and stops the spinner, and leaves items untouched.
        mStateView.showException(throwable);
        // 取消刷新UI
        refreshHelper.finishRefresh();
    }

    @Subscribe
    public void onEvent(ScrollToTopEvent event) {
        if (event.tab == 3) {
            // Only tab 3 reacts. Nothing scrolls right away; EventScrollToTopAction runs 300 ms
            // later.
            mPullRefreshList.postDelayed(new EventScrollToTopAction(this), 300);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label is "Discovery| |" plus the host activity's and this fragment's simple names;
        // onPause builds the same label.
        UmsAgent.d(getActivity(), "Discovery| |" + getActivity().getClass().getSimpleName() + ":" + getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        UmsAgent.e(getActivity(), "Discovery| |" + getActivity().getClass().getSimpleName() + ":" + getClass().getSimpleName());

    }

}
