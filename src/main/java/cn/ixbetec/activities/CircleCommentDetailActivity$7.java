/*
 * Listener the activity gives to its comment adapter. A delete tap goes to deleteComment, which
 * asks for confirmation first, and a tap on a user opens MineActivity for that user.
 */
package cn.ixbetec.activities;

import cn.ixbetec.models.CommentModule;
import cn.ixbetec.models.UserObj;
import cn.ixbetec.views.CommentTextView;

class CircleCommentDetailActivity$7 implements CommentTextView.OnClickListener {

    final CircleCommentDetailActivity activity;

    CircleCommentDetailActivity$7(CircleCommentDetailActivity outer) {
        super();
        activity = outer;
    }


    @Override
    public void onDeleteClick(CommentModule who) {
        activity.deleteComment(who);
    }


    @Override
    public void onUserClick(UserObj who) {
        MineActivity.start(activity, who);
    }

}
