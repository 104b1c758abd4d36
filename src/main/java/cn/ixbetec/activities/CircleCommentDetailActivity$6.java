/*
 * Completes a comment post. A forbidden or no-speak response goes to
 * ErrorCodeConstant.showErrorDialogWithExit. Any other completed request shows the server's info
 * text. On success the input is cleared and a TimeChangeEvent for dataId is handed to the default
 * EventBus. A request that did not succeed gets no feedback here.
 */
package cn.ixbetec.activities;

import android.widget.Toast;

import cn.ixbetec.events.TimeChangeEvent;
import cn.ixbetec.models.BaseResponse;
import cn.ixbetec.utils.ErrorCodeConstant;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.VolleyRequest;

import de.greenrobot.event.EventBus;

class CircleCommentDetailActivity$6 implements VolleyRequest.FinishListener<BaseResponse> {

    final CircleCommentDetailActivity activity;

    CircleCommentDetailActivity$6(CircleCommentDetailActivity outer) {
        super();
        activity = outer;
    }


    public void onFinishResponse(boolean succeed, Object result, VolleyError error) {
        handleSendResult(succeed, (BaseResponse) result, error);
    }


    public void handleSendResult(boolean succeed, BaseResponse result, VolleyError error) {
        if (succeed && (result.isForbidden() || result.isNospeak())) {
            ErrorCodeConstant.showErrorDialogWithExit(result, activity);
        } else if (succeed) {
            Toast.makeText(activity, result.info, Toast.LENGTH_SHORT).show();
            if (result.isSuccess()) {
                // sendComment already emptied the input before sending, so this also removes
                // anything typed while the request was pending.
                activity.commentInput.setText("");
                EventBus.getDefault().c(new TimeChangeEvent(2, activity.dataId, 2, true));
            }
        }
    }

}
