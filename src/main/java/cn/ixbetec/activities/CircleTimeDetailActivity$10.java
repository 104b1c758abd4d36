/*
 * Handles the server reply to a posted comment. If the reply is isForbidden or isNospeak,
 * ErrorCodeConstant's exit dialog is shown. Any other reply that arrived shows its info as a short
 * toast. On success the input is also cleared and a TimeChangeEvent for this time is posted on the
 * default EventBus.
 */
package cn.ixbetec.activities;

import android.widget.Toast;

import cn.ixbetec.events.TimeChangeEvent;
import cn.ixbetec.models.BaseResponse;
import cn.ixbetec.utils.ErrorCodeConstant;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.VolleyRequest;

import de.greenrobot.event.EventBus;

class CircleTimeDetailActivity$10 implements VolleyRequest.FinishListener {
    final CircleTimeDetailActivity activity;

    CircleTimeDetailActivity$10(CircleTimeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinishResponse(boolean state, Object result, VolleyError error) {
        handleResponse(state, (BaseResponse) result, error);
    }

    public void handleResponse(boolean state, BaseResponse result, VolleyError error) {
        // state is checked first, so result is read only when a reply arrived; with state false
        // nothing is shown at all.
        if (state && (result.isForbidden() || result.isNospeak())) {
            ErrorCodeConstant.showErrorDialogWithExit(result, this.activity);
        } else if (state) {
            Toast.makeText(this.activity, result.info, 0).show();
            if (result.isSuccess()) {
                this.activity.commentInput.setText("");
                EventBus.getDefault().post(new TimeChangeEvent(2, this.activity.detail.getTimeId(), 2, true));
            }
        }
    }
}
