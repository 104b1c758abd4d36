/*
 * Callbacks for pull-down and pull-up refresh of a view, plus pull progress and scroll state.
 */
package cn.ixbetec.mvp.view;

import android.view.View;

public interface PullToRefreshListener {
    void onTFPullDownToRefresh(View refreshView);

    void onTFPullUpToRefresh(View refreshView);

    void onPullProgress(int progress);

    void onScrollStateChanged(int newState);
}
