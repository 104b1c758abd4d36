/*
 * Handles the server's answer on an unfinished album, started from checkUnfinishedTimeBook. It
 * first dismisses the progress dialog. If the server reports selected items, it offers to
 * continue; otherwise it opens the time selection screen with 1 and 0. A failed request only
 * dismisses the dialog.
 */
package cn.ixbetec.activities;

import cn.ixbetec.models.UnFinishSelectTimeResponse;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.VolleyRequest;

class CircleDetailActivity$4 implements VolleyRequest.FinishListener {
    final CircleDetailActivity activity;

    CircleDetailActivity$4(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinishResponse(boolean success, Object unFinishSelectTimeResponse, VolleyError volleyError) {
        handleResponse(success, (UnFinishSelectTimeResponse) unFinishSelectTimeResponse, volleyError);
    }

    public void handleResponse(boolean success, UnFinishSelectTimeResponse response, VolleyError volleyError) {
        this.activity.progressDialog.dismiss();
        if (success) {
            if (response.getSelectedNum() > 0) {
                this.activity.showUnfinishedDialog(response.getSelectedNum());
            } else {
                CircleSelectTimeActivity.launch(this.activity, this.activity.circleId, 1, 0);
            }
        }
    }
}
