/*
 * Generated ButterKnife binding for the finish fragment. The constructor assigns eight views to
 * the fragment. For the three share icons and the save-QR text it also installs click listeners
 * that call clickShareBtn or clickSaveCircleCodePic, and keeps each of those views in a field.
 * unbind reverses all of this: it nulls the fragment's view fields, detaches the four listeners
 * and drops the stored views. It can run only once.
 */
package cn.ixbetec.ui.circle.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CreateCircleFinishFragment_ViewBinding implements Unbinder {
    private CreateCircleFinishFragment target;

    private View viewComMsgAdd;
    private View viewComQqAdd;
    private View viewComWeixinAdd;
    private View viewSaveCodePic;

    public CreateCircleFinishFragment_ViewBinding(final CreateCircleFinishFragment target,
                                                  View source) {
        this.target = target;

        View view;
        target.tvCommName = Utils.findRequiredViewAsType(source, R.id.tv_comm_name, "field 'tvCommName'", TextView.class);
        target.tvCommNum = Utils.findRequiredViewAsType(source, R.id.tv_comm_num, "field 'tvCommNum'", TextView.class);
        target.ivComCodePic = Utils.findRequiredViewAsType(source, R.id.iv_com_code_pic, "field 'ivComCodePic'", ImageView.class);
        // btnClickAdd gets only a field assignment; no listener is attached to it.
        target.btnClickAdd = Utils.findRequiredViewAsType(source, R.id.btn_click_add, "field 'btnClickAdd'", Button.class);

        // The lookup and the cast are separate calls so the same view can be stored as an
        // ImageView field and also given a listener. The description string names the field and
        // the method in the error raised when the id is missing or the type differs.
        view = Utils.findRequiredView(source, R.id.iv_com_msg_add, "field 'ivComMsgAdd' and method 'clickShareBtn'");
        target.ivComMsgAdd = Utils.castView(view, R.id.iv_com_msg_add, "field 'ivComMsgAdd'", ImageView.class);
        viewComMsgAdd = view;
        // ButterKnife's debouncing listener ignores further clicks on any such bound view until
        // the click in progress has been handled, so rapid taps do not run clickShareBtn twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view itself is passed on so clickShareBtn can switch on its id.
                target.clickShareBtn(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_com_qq_add, "field 'ivComQqAdd' and method 'clickShareBtn'");
        target.ivComQqAdd = Utils.castView(view, R.id.iv_com_qq_add, "field 'ivComQqAdd'", ImageView.class);
        viewComQqAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickShareBtn(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_com_weixin_add, "field 'ivComWeixinAdd' and method 'clickShareBtn'");
        target.ivComWeixinAdd = Utils.castView(view, R.id.iv_com_weixin_add, "field 'ivComWeixinAdd'", ImageView.class);
        viewComWeixinAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickShareBtn(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_save_code_pic, "field 'tvSaveCodePic' and method 'clickSaveCircleCodePic'");
        target.tvSaveCodePic = Utils.castView(view, R.id.tv_save_code_pic, "field 'tvSaveCodePic'", TextView.class);
        viewSaveCodePic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The save handler takes no argument, so the view is not forwarded.
                target.clickSaveCircleCodePic();
            }
        });
    }

    @Override
    public void unbind() {
        CreateCircleFinishFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCommName = null;
        target.tvCommNum = null;
        target.ivComCodePic = null;
        target.btnClickAdd = null;
        target.ivComMsgAdd = null;
        target.ivComQqAdd = null;
        target.ivComWeixinAdd = null;
        target.tvSaveCodePic = null;

        // Each listener is removed before its view is dropped, because the anonymous listeners
        // capture target and would otherwise keep the fragment reachable from the detached views.
        viewComMsgAdd.setOnClickListener(null);
        viewComMsgAdd = null;
        viewComQqAdd.setOnClickListener(null);
        viewComQqAdd = null;
        viewComWeixinAdd.setOnClickListener(null);
        viewComWeixinAdd = null;
        viewSaveCodePic.setOnClickListener(null);
        viewSaveCodePic = null;
    }
}
