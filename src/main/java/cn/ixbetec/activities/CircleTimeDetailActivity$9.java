/*
 * Handles the like or unlike reply from toLike. A reply that arrived is toasted. On success an
 * event is posted and the detail is reloaded with isRefreshing false, which leaves the comment
 * list alone.
 */
package cn.ixbetec.activities;

import android.widget.Toast;

import cn.ixbetec.events.TimeChangeEvent;
import cn.ixbetec.models.BaseResponse;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.VolleyRequest;

import de.greenrobot.event.EventBus;

class CircleTimeDetailActivity$9 implements VolleyRequest.FinishListener {
    final CircleTimeDetailActivity activity;

    CircleTimeDetailActivity$9(CircleTimeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinishResponse(boolean state, Object result, VolleyError error) {
        handleResponse(state, (BaseResponse) result, error);
    }

    public void handleResponse(boolean state, BaseResponse result, VolleyError error) {
        if (state) {
            Toast.makeText(this.activity, result.info, 0).show();
            if (result.isSuccess()) {
                // detail still holds the state from before this request, so negating isLike gives
                // the new state. For example, an unliked time sent operate 1, and this posts true.
                EventBus.getDefault().post(new TimeChangeEvent(2, this.activity.detail.getTimeId(), 1, !this.activity.detail.isLike()));
                this.activity.isRefreshing = false;
                this.activity.loadDetail();
            }
        }
    }
}
