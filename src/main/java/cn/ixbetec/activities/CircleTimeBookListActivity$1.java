/*
 * Pull listener for the time book list. Both gestures mark the activity as refreshing and re-run
 * the same load with the activity's circle id; they differ only in how they set the page number
 * first, and the scroll callbacks do nothing.
 */
package cn.ixbetec.activities;

import android.view.View;
import android.widget.AbsListView;

import cn.ixbetec.managers.listeners.IPTRListener;

class CircleTimeBookListActivity$1 implements IPTRListener {
    final CircleTimeBookListActivity activity;

    CircleTimeBookListActivity$1( CircleTimeBookListActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onRefresh( View listContainerView ) {
        this.activity.refreshing = true;
        // Pulling from the top always restarts at page 1, and the response handler then drops the
        // old rows before appending.
        this.activity.page = 1;
        CircleTimeBookListActivity.callLoadTimeBooks( this.activity, this.activity.circleId );
    }

    @Override
    public void onLoadMore( View listContainerView ) {
        this.activity.refreshing = true;
        // The page is raised before the call, and a failed load lowers it again in the response
        // handler, so the next pull asks for the same page.
        ++this.activity.page;
        CircleTimeBookListActivity.callLoadTimeBooks( this.activity, this.activity.circleId );
    }

    @Override
    public void onScroll( AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount ) {
    }

    @Override
    public void onScrollStateChanged( AbsListView view, int scrollX, int scrollY, int mode ) {
    }
}
