/*
 * Completes a comment-list request and merges the returned page into the activity's comments. It
 * then picks which pull directions stay enabled and sets the state view for an error, an empty
 * list or a filled list.
 */
package cn.ixbetec.activities;

import cn.ixbetec.models.CommentListResponse;
import cn.ixbetec.utils.ptr.TFPTRListViewHelperV2;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.VolleyRequest;
import com.github.lorrovia.svr.stateview.ErrorViewContent;

class CircleCommentDetailActivity$5 implements VolleyRequest.FinishListener<CommentListResponse> {

    final CircleCommentDetailActivity activity;

    CircleCommentDetailActivity$5(CircleCommentDetailActivity outer) {
        super();
        activity = outer;
    }


    public void onFinishResponse(boolean succeed, Object result, VolleyError error) {
        handleCommentList(succeed, (CommentListResponse) result, error);
    }

    public void handleCommentList(boolean succeed, CommentListResponse result, VolleyError error) {
        // Done first so the refresh indicator also stops on the error path.
        activity.listHelper.finishTFPTRRefresh();
        // When the request failed, result is not read; a status other than 1 is handled the same
        // way and leaves the list as it was.
        if (!succeed || result.status != 1) {
            activity.stateView.setState(ErrorViewContent.forStatusCode(-1));
            return;
        }
        if (result.getDataList() != null) {
            if (activity.isRefresh) {
                activity.comments.clear();
            }
            activity.comments.addAll(result.getDataList());
            activity.commentAdapter.notifyDataSetChanged();
        }

        // Pull-up stays enabled only while the server reports more comments than are loaded. For
        // example, a total of 25 with 20 loaded keeps BOTH; the next page brings the count to 25,
        // and 25 <= 25 leaves only PULL_FROM_START.
        if (result.getTotalCount() <= activity.comments.size()) {
            activity.listHelper.setTFPTRMode(true, TFPTRListViewHelperV2.Mode.PULL_FROM_START);
        } else {
            activity.listHelper.setTFPTRMode(true, TFPTRListViewHelperV2.Mode.BOTH);
        }
        if (activity.comments.isEmpty()) {
            activity.stateView.setState(ErrorViewContent.forStatusCode(-3));
            activity.stateView.setTitle("暂无评论");
        } else {
            activity.stateView.setState(ErrorViewContent.forStatusCode(0));
        }

    }

}
