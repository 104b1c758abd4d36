/*
 * Confirm action of the delete-comment dialog from showDeleteDialog. It dismisses the dialog and
 * clears isDeleting, so subComment taps work again. It then passes type, commentId, dataId and
 * circleId to the Svr chain, with $3$1 handling the reply. The module captured at construction is
 * the comment that $3$1 removes locally on success.
 */
package cn.ixbetec.activities;

import android.view.View;

import cn.ixbetec.dialogs.TougueDialog;
import cn.ixbetec.models.BaseResponse;
import cn.ixbetec.models.CommentModule;

import com.github.lorrovia.svr.Svr;

import java.util.HashMap;
import java.util.Map;

class CircleTimeDetailActivity$3 implements View.OnClickListener {
    final CircleTimeDetailActivity activity;
    final TougueDialog dialog;
    final CommentModule module;

    CircleTimeDetailActivity$3(CircleTimeDetailActivity activity, TougueDialog tougueDialog, CommentModule commentModule) {
        this.activity = activity;
        this.dialog = tougueDialog;
        this.module = commentModule;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.isDeleting = false;
        Map<String, String> params = new HashMap();
        params.put("type", "1");
        params.put("commentId", this.module.getId());
        params.put("dataId", this.activity.detail.getTimeId());
        params.put("circleId", this.activity.circleId);
        Svr.a(this.activity, BaseResponse.class).a("http://203.0.113.10:8081/tf/mCircle/delcommentm").a(params).a(new CircleTimeDetailActivity$3$1(this)).a();
    }
}
