/*
 * Applies a page of comments from loadComments. After ending the refresh indicator, a status-1
 * reply replaces commentList when isRefreshing is set and appends to it otherwise. It then picks
 * the pull mode.
 */
package cn.ixbetec.activities;

import cn.ixbetec.models.CommentListResponse;
import cn.ixbetec.utils.ptr.TFPTRListViewHelperV2;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.VolleyRequest;

class CircleTimeDetailActivity$8 implements VolleyRequest.FinishListener {
    final CircleTimeDetailActivity activity;

    CircleTimeDetailActivity$8(CircleTimeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinishResponse(boolean state, Object result, VolleyError error) {
        handleCommentResponse(state, (CommentListResponse) result, error);
    }

    public void handleCommentResponse(boolean state, CommentListResponse result, VolleyError error) {
        this.activity.pullHelper.finishRefresh();
        if (state && result.status == 1) {
            if (result.getDataList() != null) {
                if (this.activity.isRefreshing) {
                    this.activity.commentList.clear();
                }
                this.activity.commentList.addAll(result.getDataList());
                this.activity.commentAdapter.notifyDataSetChanged();
            }
            // Once every comment is loaded, only pull-down remains. For example, totalCount 25
            // with 20 loaded keeps BOTH so pull-up can fetch more, while 25 of 25 switches to
            // PULL_FROM_START. This check runs even when getDataList is null.
            if (result.getTotalCount() <= this.activity.commentList.size()) {
                this.activity.pullHelper.setMode(true, TFPTRListViewHelperV2.Mode.PULL_FROM_START);
            } else {
                this.activity.pullHelper.setMode(true, TFPTRListViewHelperV2.Mode.BOTH);
            }
        }
    }
}
