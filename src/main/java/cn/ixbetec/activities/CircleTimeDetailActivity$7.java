/*
 * Applies the reply to the time-detail request from loadDetail. It ends the pull-to-refresh
 * indicator on every reply, then branches on status. Status 1 fills the like and at-user lists,
 * stores the reply as the activity's detail, shows the list and the input, and calls bindData.
 * Status 0 hides them behind deleteTagText and disables the options menu. Any other status, or
 * state false, changes nothing else.
 */
package cn.ixbetec.activities;

import cn.ixbetec.models.CircleTimeDetailResponse;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.VolleyRequest;

class CircleTimeDetailActivity$7 implements VolleyRequest.FinishListener {
    final CircleTimeDetailActivity activity;

    CircleTimeDetailActivity$7(CircleTimeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinishResponse(boolean state, Object result, VolleyError error) {
        handleDetailResponse(state, (CircleTimeDetailResponse) result, error);
    }

    public void handleDetailResponse(boolean state, CircleTimeDetailResponse result, VolleyError error) {
        this.activity.pullHelper.finishRefresh();
        if (state && result.status == 1) {
            // Each list is replaced only when the reply carries it, so a null list keeps the users
            // already shown.
            if (result.getTopOkList() != null) {
                this.activity.likeUsers.clear();
                this.activity.likeUsers.addAll(result.getTopOkList());
                this.activity.likeUserAdapter.notifyDataSetChanged();
            }
            if (result.getAtUser() != null) {
                this.activity.atUsers.clear();
                this.activity.atUsers.addAll(result.getAtUser());
                this.activity.atUserAdapter.notifyDataSetChanged();
            }
            this.activity.detail = result;
            this.activity.deleteTagText.setVisibility(8);
            this.activity.commentInput.setVisibility(0);
            this.activity.ptrLayout.setVisibility(0);
            this.activity.menuEnabled = true;
            this.activity.bindData();
        } else if (state && result.status == 0) {
            this.activity.deleteTagText.setVisibility(0);
            this.activity.commentInput.setVisibility(8);
            this.activity.ptrLayout.setVisibility(8);
            this.activity.menuEnabled = false;
            // Rebuilds the options menu; onCreateOptionsMenu now sees menuEnabled false and
            // inflates no items.
            this.activity.supportInvalidateOptionsMenu();
            // Only error codes 3001 and 4001 set a message; any other code leaves the text
            // unchanged.
            if (3001 == result.getErrorCode()) {
                this.activity.deleteTagText.setText("\u8be5\u65f6\u5149\u5df2\u88ab\u5220\u9664");
            } else if (4001 == result.getErrorCode()) {
                this.activity.deleteTagText.setText("\u8be5\u65f6\u5149\u8bbe\u7f6e\u4e86\u6743\u9650\uff0c\n\u4f60\u65e0\u6743\u8bbf\u95ee");
            }
        }
    }
}
