/*
 * ButterKnife binder that looks up the five child views of CircleInfoCordItemView by id and type,
 * assigns them to its fields, and nulls them on unbind.
 */
package cn.ixbetec.ui.circle.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CircleInfoCordItemView_ViewBinding implements Unbinder {
    private CircleInfoCordItemView target;

    public CircleInfoCordItemView_ViewBinding(CircleInfoCordItemView target, View source) {
        this.target = target;

        target.tvPrimary = Utils.findRequiredViewAsType(source, R.id.tv_primary, "field 'tvPrimary'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
        // etSubTitle is public on the target, so other classes may read this same EditText once it
        // is bound.
        target.etSubTitle = Utils.findRequiredViewAsType(source, R.id.et_sub_title, "field 'etSubTitle'", EditText.class);
    }

    @Override
    public void unbind() {
        CircleInfoCordItemView target = this.target;
        // A second unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrimary = null;
        target.tvName = null;
        target.tvSubTitle = null;
        target.ivRightArrow = null;
        target.etSubTitle = null;
    }
}
