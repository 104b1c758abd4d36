/*
 * Connects two list gestures to one PullToRefreshListener: the SwipeRefreshLayout's pull-down, and
 * reaching the bottom while scrolling down. The mode field gates each side: setMode turns the
 * pull-down on or off by enabling the layout, while the scroll listener checks the mode on every
 * scroll. loadingMore is shared between the scroll callback and finishRefresh. It is set when a
 * next-page request goes out and cleared only by finishRefresh, so each page load must be ended
 * with finishRefresh or one of its aliases.
 */
package cn.ixbetec.support.utils.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;

/**
 * Pull to refresh for a list: pulling the SwipeRefreshLayout down asks the listener for a fresh
 * first page, scrolling to the end of the RecyclerView asks it for the next page (with the
 * adapter's "loading more" footer showing). The mode says which of the two is on.
 */
public class PullRefreshHelper {

    /**
     * PULL_FORM_START turns on only the pull-down, PULL_FROM_END only the load at the end, BOTH
     * turns on both and DISABLED neither.
     */
    public enum PullMode {
        BOTH, DISABLED, PULL_FORM_START, PULL_FROM_END
    }

    private final RecyclerView recyclerView;
    private final SwipeRefreshLayout refreshLayout;
    private PullMode mode = PullMode.BOTH;
    private PullToRefreshListener listener;
    private boolean loadingMore;

    public PullRefreshHelper(Context context, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        refreshLayout.setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onTFPullDownToRefresh(refreshLayout);
            } else {
                // With no listener the spinner is stopped at once, so a pull never leaves it
                // spinning.
                finishRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (listener != null) {
                    listener.onScrollStateChanged(newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (listener != null) {
                    listener.onPullProgress(dy);
                }
                // The mode is read on each scroll, so a change takes effect with the next scroll
                // event.
                boolean endOn = mode == PullMode.BOTH || mode == PullMode.PULL_FROM_END;
                // dy > 0 means scrolling toward the end, and canScrollVertically(1) being false
                // means the last row is reached; loadingMore stops later scroll events from
                // sending the same request again until finishRefresh.
                if (dy > 0 && endOn && !loadingMore && listener != null && !view.canScrollVertically(1)) {
                    loadingMore = true;
                    setFooterVisible(true);
                    listener.onTFPullUpToRefresh(view);
                }
            }
        });
        setMode(mode);
    }

    public void init() {
        setMode(mode);
    }

    public void setMode(PullMode mode) {
        this.mode = mode;
        refreshLayout.setEnabled(mode == PullMode.BOTH || mode == PullMode.PULL_FORM_START);
    }

    public void setPullMode(PullMode mode) {
        setMode(mode);
    }

    public void setRefreshEnabled(boolean enabled) {
        // false selects DISABLED, which turns off both the pull-down and the load at the end; true
        // restores BOTH, not any earlier mode.
        setMode(enabled ? PullMode.BOTH : PullMode.DISABLED);
    }

    public void setRefreshEnable(boolean enabled) {
        setRefreshEnabled(enabled);
    }

    public void setOnRefreshListener(PullToRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshListener(PullToRefreshListener listener) {
        setOnRefreshListener(listener);
    }

    public void setListener(PullToRefreshListener listener) {
        setOnRefreshListener(listener);
    }

    public void setPullListener(PullToRefreshListener listener) {
        setOnRefreshListener(listener);
    }

    public void setOnPullListener(PullToRefreshListener listener) {
        setOnRefreshListener(listener);
    }

    public void setPullToRefreshListener(PullToRefreshListener listener) {
        setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    /**
     * The requested page has come (or failed): the spinner and the footer go, and the end of the
     * list may ask for the next page again.
     */
    public void finishRefresh() {
        refreshLayout.setRefreshing(false);
        // The footer is hidden only when a next-page load was running; a pull-down refresh leaves
        // the footer as it is.
        if (loadingMore) {
            loadingMore = false;
            setFooterVisible(false);
        }
    }

    public void completeRefresh() {
        finishRefresh();
    }

    public void refreshComplete() {
        finishRefresh();
    }

    public void onRefreshComplete() {
        finishRefresh();
    }

    public void onComplete() {
        finishRefresh();
    }

    public void stopRefresh() {
        finishRefresh();
    }

    public void update() {
        finishRefresh();
    }

    public void showError() {
        finishRefresh();
    }

    private void setFooterVisible(boolean visible) {
        // Other adapters get no footer, but the next-page request is still sent.
        if (recyclerView.getAdapter() instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) recyclerView.getAdapter()).setFooterVisible(visible);
        }
    }
}
