/*
 * Handles the reply to deleting the whole time, a request started from $11. When a reply arrived,
 * its info is toasted. On success a TimeChangeEvent for this time id is posted on the default
 * EventBus, where subscribers such as this activity's onEvent can react. With state false nothing
 * happens.
 */
package cn.ixbetec.activities;

import android.widget.Toast;

import cn.ixbetec.events.TimeChangeEvent;
import cn.ixbetec.models.BaseResponse;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.VolleyRequest;

import de.greenrobot.event.EventBus;

class CircleTimeDetailActivity$11$1 implements VolleyRequest.FinishListener {
    final CircleTimeDetailActivity$11 clickListener;

    CircleTimeDetailActivity$11$1(CircleTimeDetailActivity$11 clickListener) {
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
                EventBus.getDefault().post(new TimeChangeEvent(2, this.clickListener.activity.detail.getTimeId(), 0, false));
            }
        }
    }
}
