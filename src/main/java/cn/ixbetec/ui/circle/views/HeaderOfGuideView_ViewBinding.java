/*
 * ButterKnife binder for HeaderOfGuideView that assigns the description TextView and the detail
 * button by id and type, and clears both on unbind.
 */
package cn.ixbetec.ui.circle.views;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class HeaderOfGuideView_ViewBinding implements Unbinder {
    private HeaderOfGuideView target;

    public HeaderOfGuideView_ViewBinding(HeaderOfGuideView target, View source) {
        this.target = target;

        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.btnShowDetail = Utils.findRequiredViewAsType(source, R.id.btn_show_detail, "field 'btnShowDetail'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        HeaderOfGuideView target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDesc = null;
        target.btnShowDetail = null;
    }
}
