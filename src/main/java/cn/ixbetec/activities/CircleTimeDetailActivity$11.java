/*
 * Confirm action of the delete-time dialog built in showDeleteConfirm. It dismisses the dialog
 * first. It then passes operationType, dataId and circleId to the Svr call chain, with $11$1 as
 * the FinishListener that handles the reply.
 */
package cn.ixbetec.activities;

import android.view.View;

import cn.ixbetec.dialogs.TougueDialog;
import cn.ixbetec.models.BaseResponse;

import com.github.lorrovia.svr.Svr;

import java.util.HashMap;
import java.util.Map;

class CircleTimeDetailActivity$11 implements View.OnClickListener {
    final CircleTimeDetailActivity activity;
    final TougueDialog dialog;

    CircleTimeDetailActivity$11(CircleTimeDetailActivity activity, TougueDialog tougueDialog) {
        this.activity = activity;
        this.dialog = tougueDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        Map<String, String> params = new HashMap();
        params.put("operationType", "2");
        params.put("dataId", this.activity.detail.getTimeId());
        params.put("circleId", this.activity.circleId);
        Svr.a(this.activity, BaseResponse.class).a("http://203.0.113.10:8081/tf/mCircle/deleteTime").a(params).a(new CircleTimeDetailActivity$11$1(this)).a();
    }
}
