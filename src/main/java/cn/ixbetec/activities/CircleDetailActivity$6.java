/*
 * Start-again button of the unfinished-album dialog: closes the dialog, shows progress, and sends
 * the circle id to Constant.clearUncompletedUrl. CircleDetailActivity$6$1 handles the reply.
 */
package cn.ixbetec.activities;

import android.view.View;

import cn.ixbetec.R;
import cn.ixbetec.models.BaseResponse;
import cn.ixbetec.utils.Constant;

import com.github.lorrovia.svr.Svr;

import java.util.HashMap;

class CircleDetailActivity$6 implements View.OnClickListener {
    final CircleDetailActivity activity;

    CircleDetailActivity$6(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.smileDialog.dismiss();
        this.activity.progressDialog.setMessage(R.string.creating);
        this.activity.progressDialog.show();
        HashMap<String, String> parms = new HashMap<>();
        parms.put("circleId", this.activity.circleId);
        Svr.a(this.activity, BaseResponse.class).a(Constant.clearUncompletedUrl).a(parms).a(new CircleDetailActivity$6$1(this)).a();
    }
}
