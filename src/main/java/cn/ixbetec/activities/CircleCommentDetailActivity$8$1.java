/*
 * Completes the delete request sent by CircleCommentDetailActivity$8 and reaches the activity and
 * the chosen comment through that listener. A completed request shows the server's info text. On
 * success it also drops the comment, refreshes the adapter and hands a TimeChangeEvent for dataId
 * to the default EventBus. A failed request shows a fixed failure toast.
 */
package cn.ixbetec.activities;

import android.widget.Toast;

import cn.ixbetec.events.TimeChangeEvent;
import cn.ixbetec.models.BaseResponse;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.VolleyRequest;

import de.greenrobot.event.EventBus;

class CircleCommentDetailActivity$8$1 implements VolleyRequest.FinishListener<BaseResponse> {

    final CircleCommentDetailActivity$8 parent;

    CircleCommentDetailActivity$8$1(CircleCommentDetailActivity$8 outer) {
        super();
        parent = outer;
    }


    public void onFinishResponse(boolean succeed, Object result, VolleyError error) {
        handleDeleteResult(succeed, (BaseResponse) result, error);
    }

    public void handleDeleteResult(boolean succeed, BaseResponse result, VolleyError error) {
        if (succeed) {
            Toast.makeText(parent.activity, result.info, Toast.LENGTH_SHORT).show();
            if (result.isSuccess()) {
                // List.remove(Object) drops the first element equal to the captured comment and
                // leaves the list unchanged when none matches.
                parent.activity.comments.remove(parent.comment);
                parent.activity.commentAdapter.notifyDataSetChanged();
                EventBus.getDefault().c(new TimeChangeEvent(2, parent.activity.dataId, 2, false));
            }
        } else {
            Toast.makeText(parent.activity, "删除失败", Toast.LENGTH_SHORT).show();
        }
    }

}
