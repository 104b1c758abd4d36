/*
 * Handles the result of one list request and remembers the page number that request asked for, so
 * it can tell a fresh first page from an appended one.
 */
package cn.ixbetec.activities;

import cn.ixbetec.adapters.CircleEventListAdapter;
import cn.ixbetec.common.utils.SharedUtil;
import cn.ixbetec.models.CircleEventListResponse;
import cn.ixbetec.utils.ptr.TFPTRListViewHelperV2;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.VolleyRequest;

class CircleEventListActivity$3 implements VolleyRequest.FinishListener<CircleEventListResponse> {

    final CircleEventListActivity activity;
    final int page;

    CircleEventListActivity$3(CircleEventListActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onFinishResponse(boolean isSuccess, CircleEventListResponse response, VolleyError error) {
        // Runs on every outcome, so the refresh indicator stops even when the request fails.
        this.activity.ptrHelper.finishRefresh();
        if ((isSuccess) && (response.isSuccess())) {
            this.activity.response = response;
            // Recomputed on each successful page by comparing the response's author id with the
            // stored user id.
            this.activity.isAuthor = response.getAuthorId().equals(SharedUtil.getInstance().getUserUid());
            // The first successful load builds the adapter around the response's list; later loads
            // reuse that adapter and change its items.
            if (this.activity.adapter == null) {
                this.activity.adapter = new CircleEventListAdapter(this.activity, this.activity.response.getDataList(), this.activity.isAuthor);
                this.activity.listView.setAdapter(this.activity.adapter);
                this.activity.updateFooterHeight();
            } else {
                // Page 1 replaces the rows, as after pull-down, retry or an event-bus reload; any
                // other page is appended after the existing rows.
                if (this.page == 1) {
                    this.activity.adapter.getItems().clear();
                }
                this.activity.adapter.getItems().addAll(this.activity.response.getDataList());
                this.activity.adapter.notifyDataSetChanged();
                this.activity.updateFooterHeight();
            }
            this.activity.updateEmptyState();
            // Pull-up stays on only while the server reports more pages; on the last page only
            // pull-down remains.
            this.activity.ptrHelper.setMode(true, response.isLastPage() ? TFPTRListViewHelperV2.Mode.PULL_FROM_START : TFPTRListViewHelperV2.Mode.BOTH);
        }
    }
}
