/*
 * Handles the reply to clearing the unfinished album. It dismisses the progress dialog through the
 * outer listener's activity. Only when both the request and the response body succeed does it open
 * the time selection screen with 1 and 0, the same as for a first album.
 */
package cn.ixbetec.activities;

import cn.ixbetec.models.BaseResponse;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.VolleyRequest;

class CircleDetailActivity$6$1 implements VolleyRequest.FinishListener {
    final CircleDetailActivity$6 clickListener;

    CircleDetailActivity$6$1(CircleDetailActivity$6 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFinishResponse(boolean success, Object baseResponse, VolleyError volleyError) {
        handleCreateResponse(success, (BaseResponse) baseResponse, volleyError);
    }

    public void handleCreateResponse(boolean success, BaseResponse response, VolleyError error) {
        this.clickListener.activity.progressDialog.dismiss();
        if (success && response.isSuccess()) {
            CircleSelectTimeActivity.launch(this.clickListener.activity, this.clickListener.activity.circleId, 1, 0);
        }
    }
}
