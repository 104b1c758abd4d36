/*
 * Handles the reply to a time book page request. It first ends the pull animation and dismisses
 * the progress dialog. On success it clears the rows when page 1 came back, appends the new books
 * and picks the refresh mode. On failure it steps the page number back and shows a short failure
 * toast.
 */
package cn.ixbetec.activities;

import android.widget.Toast;

import cn.ixbetec.models.TimeBookResponse;
import cn.ixbetec.utils.ptr.TFPTRListViewHelperV2$Mode;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.VolleyRequest$FinishListener;
import com.github.lorrovia.svr.stateview.ErrorViewContent;

class CircleTimeBookListActivity$2 implements VolleyRequest$FinishListener {
    final CircleTimeBookListActivity activity;

    CircleTimeBookListActivity$2( CircleTimeBookListActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onFinishResponse( boolean success, Object response, VolleyError volleyError ) {
        // The cast relies on the request having been built for TimeBookResponse, which is how
        // loadTimeBooks builds it.
        this.handleResponse( success, ( TimeBookResponse ) response, volleyError );
    }

    public void handleResponse( boolean success, TimeBookResponse response, VolleyError volleyError ) {
        this.activity.ptrHelper.refreshComplete();
        this.activity.progressDialog.dismiss();
        if( success && response != null && response.isSuccess() ) {
            // Page 1 means a first load or a pull from the top, so the old books and rows are
            // dropped before the new ones are added.
            if( this.activity.page == 1 ) {
                this.activity.items.clear();
                this.activity.itemRows.clear();
            }

            if( response.getDataList() != null && response.getDataList().size() > 0 ) {
                CircleTimeBookListActivity.callAppendBooks( this.activity, response.getDataList() );
                this.activity.ptrHelper.setRefreshMode( true, TFPTRListViewHelperV2$Mode.BOTH );
            } else {
                // An empty page ends paging. After that only a pull from the top can load again,
                // until a page with books turns paging back on.
                this.activity.ptrHelper.setRefreshMode( true, TFPTRListViewHelperV2$Mode.PULL_FROM_START );
            }

            // This check runs after appending, so the empty state shows only when the whole list
            // has no rows, not merely when this page came back empty.
            if( this.activity.itemRows.size() == 0 ) {
                this.activity.stateView.setState( ErrorViewContent.a( -3 ) );
                this.activity.stateView.setTitle( this.activity.getString( 2131231305 ) );
            }
        } else {
            // This undoes the increment from onLoadMore: a failed load of page 3 leaves the page
            // at 2, while page 1 is never lowered.
            if( this.activity.page > 1 ) {
                --this.activity.page;
            }
            Toast.makeText( this.activity, "加载失败", Toast.LENGTH_SHORT ).show();
        }

    }
}
