/*
 * Handles the reply to deleting one comment, a request started from $3. On success it removes the
 * comment from the local data, posts a TimeChangeEvent for this time and refreshes the comment
 * adapter. A reply that arrived is always toasted, while state false shows a fixed failure toast
 * instead.
 */
package cn.ixbetec.activities;

import android.widget.Toast;

import cn.ixbetec.events.TimeChangeEvent;
import cn.ixbetec.models.BaseResponse;
import cn.ixbetec.models.CommentModule;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.VolleyRequest;

import de.greenrobot.event.EventBus;

class CircleTimeDetailActivity$3$1 implements VolleyRequest.FinishListener {
    final CircleTimeDetailActivity$3 clickListener;

    CircleTimeDetailActivity$3$1(CircleTimeDetailActivity$3 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFinishResponse(boolean state, Object result, VolleyError error) {
        handleResponse(state, (BaseResponse) result, error);
    }

    public void handleResponse(boolean state, BaseResponse result, VolleyError error) {
        if (state) {
            Toast.makeText(this.clickListener.activity, result.info, 0).show();
            if (result.isSuccess()) {
                // A reply sits inside its parent's reply list, so each top-level comment whose id
                // equals the module's toCommentId drops it there. A top-level comment matches no
                // parent and is removed by the following line.
                for (CommentModule cm : this.clickListener.activity.commentList) {
                    if (cm.getId().equals(this.clickListener.module.getToCommentId())) {
                        cm.getReplyList().remove(this.clickListener.module);
                    }
                }
                this.clickListener.activity.commentList.remove(this.clickListener.module);
                EventBus.getDefault().post(new TimeChangeEvent(2, this.clickListener.activity.detail.getTimeId(), 2, false));
                this.clickListener.activity.commentAdapter.notifyDataSetChanged();
            }
            return;
        }
        Toast.makeText(this.clickListener.activity, "删除失败", 0).show();
    }
}
