/*
 * Handles the like-users response by refilling the activity's likeUsers in place and refreshing
 * its adapter and count text. It keeps the header view attached to the list only while likeUsers
 * has entries.
 */
package cn.ixbetec.activities;

import cn.ixbetec.R;
import cn.ixbetec.models.LikeUsersResponse;

import com.android.volley.Response;

class CircleCommentDetailActivity$4 implements Response.Listener<LikeUsersResponse> {

    final CircleCommentDetailActivity activity;

    CircleCommentDetailActivity$4(CircleCommentDetailActivity outer) {
        super();
        activity = outer;
    }


    @Override
    public void onResponse(LikeUsersResponse response) {
        handleLikeUsers(response);
    }


    public void handleLikeUsers(LikeUsersResponse response) {
        if (response.isSuccess()) {
            if (response.getDataList() != null) {
                activity.likeUsers.clear();
                activity.likeUsers.addAll(response.getDataList());
                activity.likeUserAdapter.notifyDataSetChanged();
                // The text uses the response's total count rather than likeUsers.size().
                activity.likeCountText.setText(String.format(activity.getString(R.string.text_people_like), response.getTotalCount()));
                activity.listView.removeHeaderView(activity.headerView);
                if (!activity.likeUsers.isEmpty()) {
                    activity.listView.addHeaderView(activity.headerView);
                }
            }
        }
        // Runs on every response, including unsuccessful ones, so the header follows whatever
        // likeUsers already holds. Removing before adding keeps at most one copy attached.
        activity.listView.removeHeaderView(activity.headerView);
        if (!activity.likeUsers.isEmpty()) {
            activity.listView.addHeaderView(activity.headerView);
        }
    }

}
