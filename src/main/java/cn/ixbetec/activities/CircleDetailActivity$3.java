/*
 * Handles the list response requested by requestPage. On success it stores the response on the
 * activity and creates the adapter on the first load. Later loads replace the adapter's data for
 * page 1 or append it for other pages, then the empty state and pull mode are updated. Any failure
 * ends the refresh and shows a load-failed toast.
 */
package cn.ixbetec.activities;

import android.widget.Toast;

import cn.ixbetec.adapters.CircleDetailAdapter;
import cn.ixbetec.models.CircleDetailListResponse;
import cn.ixbetec.utils.ptr.TFPTRListViewHelperV2;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.VolleyRequest;

class CircleDetailActivity$3 implements VolleyRequest.FinishListener {
    final CircleDetailActivity activity;

    CircleDetailActivity$3(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinishResponse(boolean success, Object circleDetailListResponse, VolleyError volleyError) {
        handleResponse(success, (CircleDetailListResponse) circleDetailListResponse, volleyError);
    }

    public void handleResponse(boolean success, CircleDetailListResponse response, VolleyError error) {
        if (success) {
            // The refresh indicator is finished before the response body is checked, so it also
            // stops when the server reports a failure.
            this.activity.pullToRefreshHelper.finishTFPTRRefresh();
            if (success && response.isSuccess()) {
                this.activity.circleDetailResponse = response;
                if (this.activity.adapter == null) {
                    this.activity.adapter = new CircleDetailAdapter(this.activity, this.activity.circleDetailResponse.getDataList(), this.activity.circleId, true);
                    this.activity.refreshListView.setAdapter(this.activity.adapter);
                } else {
                    // Page 1 replaces the rows, so a pull-down refresh drops the old ones; page 2
                    // or later appends its rows after those already shown.
                    if (this.activity.circleDetailResponse.getCurrentPage() == 1) {
                        this.activity.adapter.setListData(this.activity.circleDetailResponse.getDataList());
                    } else {
                        this.activity.adapter.getListData().addAll(this.activity.circleDetailResponse.getDataList());
                    }
                    this.activity.adapter.notifyDataSetChanged();
                }
                this.activity.showEmptyState();
                // Once the last page is loaded, only pull-from-start stays on, which stops pull-up
                // paging; otherwise both directions stay enabled.
                this.activity.pullToRefreshHelper.setTFPTRMode(true, this.activity.circleDetailResponse.isLastPage() ? TFPTRListViewHelperV2.Mode.PULL_FROM_START : TFPTRListViewHelperV2.Mode.BOTH);
                return;
            }
            Toast.makeText(this.activity, "加载失败", 0).show();
        } else {
            this.activity.pullToRefreshHelper.finishTFPTRRefresh();
            Toast.makeText(this.activity, "加载失败", 0).show();
        }
    }
}
