/*
 * Confirm-button listener of the delete dialog built in deleteComment. It closes the dialog,
 * clears dialogShowing and sends the delete request for the captured comment;
 * CircleCommentDetailActivity$8$1 handles the result.
 */
package cn.ixbetec.activities;

import android.view.View;

import cn.ixbetec.dialogs.TougueDialog;
import cn.ixbetec.models.BaseResponse;
import cn.ixbetec.models.CommentModule;

import com.github.lorrovia.svr.Svr;

import java.util.HashMap;
import java.util.Map;

class CircleCommentDetailActivity$8 implements View.OnClickListener {

    final CircleCommentDetailActivity activity;

    final TougueDialog dialog;

    final CommentModule comment;

    CircleCommentDetailActivity$8(
            CircleCommentDetailActivity outer,
            TougueDialog confirmDialog,
            CommentModule deletedComment) {
        super();
        activity = outer;
        dialog = confirmDialog;
        comment = deletedComment;
    }


    public void onClick(View view) {
        dialog.dismiss();
        // Clearing the flag lets subComment respond to taps again.
        activity.dialogShowing = false;

        // The comment is identified by its id, and the item and circle by the activity's dataId
        // and circleId; type is always 1.
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("commentId", comment.getId());
        map.put("dataId", activity.dataId);
        map.put("circleId", activity.circleId);
        Svr.builder(activity, BaseResponse.class)
                .url("http://203.0.113.10:8081/tf/mCircle/delcommentm")
                .params(map)
                .finishListener(new CircleCommentDetailActivity$8$1(this))
                .request();
    }

}
