/*
 * Finishes the delete request for one event item, either updating the list or showing the server's
 * message.
 */
package cn.ixbetec.activities;

import android.widget.Toast;

import cn.ixbetec.models.BaseResponse;
import cn.ixbetec.models.CircleEventItem;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.VolleyRequest;

class CircleEventListActivity$4 implements VolleyRequest.FinishListener<BaseResponse> {

    final CircleEventListActivity activity;
    final CircleEventItem activityJson;

    CircleEventListActivity$4(CircleEventListActivity activity, CircleEventItem activityJson) {
        this.activity = activity;
        this.activityJson = activityJson;
    }

    @Override
    public void onFinishResponse(boolean isSuccess, BaseResponse response, VolleyError error) {
        // Dismissed first, on every outcome, because the dialog cannot be cancelled by the user.
        this.activity.progressDialog.dismiss();
        if ((isSuccess) && (response.isSuccess())) {
            // On success the item is removed locally instead of reloading the list, and the filler
            // footer is refitted for the shorter list.
            this.activity.adapter.getItems().remove(this.activityJson);
            this.activity.adapter.notifyDataSetChanged();
            this.activity.updateFooterHeight();
        } else if (response != null) {
            Toast.makeText(this.activity, response.info, Toast.LENGTH_SHORT).show();
        }
    }
}
