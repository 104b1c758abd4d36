/*
 * Routes taps inside comment text. A delete tap opens the confirmation dialog for that
 * CommentModule through showDeleteDialog, and a tap on a user opens that user's MineActivity page.
 */
package cn.ixbetec.activities;

import cn.ixbetec.models.CommentModule;
import cn.ixbetec.models.UserObj;
import cn.ixbetec.views.CommentTextView;

class CircleTimeDetailActivity$2 implements CommentTextView.OnClickListener {
    final CircleTimeDetailActivity activity;

    CircleTimeDetailActivity$2(CircleTimeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteClick(CommentModule module) {
        this.activity.showDeleteDialog(module);
    }

    @Override
    public void onUserClick(UserObj userObj) {
        MineActivity.start(this.activity, userObj);
    }
}
