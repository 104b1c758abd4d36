/*
 * Binds the views of a time row to the fields of GroupSelectTimeAdapter.TimeViewHolder and clears
 * them again. The constructor finds each of the thirteen views by id in the row's source view and
 * stores it on the holder. unbind later nulls those same fields and drops the holder reference, so
 * it can run only once per binding.
 */
package cn.ixbetec.ui.group.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GroupSelectTimeAdapter$TimeViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets it to null, which marks the binding as cleared.
     */
    private GroupSelectTimeAdapter.TimeViewHolder target;

    public GroupSelectTimeAdapter$TimeViewHolder_ViewBinding(GroupSelectTimeAdapter.TimeViewHolder target,
                                                             View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType fails if the id is missing from the
        // layout or the view is not of the given class. The quoted field name is what its error
        // message reports.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
        target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
        target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tvImgCount'", TextView.class);
        target.tvImgCount1 = Utils.findRequiredViewAsType(source, R.id.tv_img_count1, "field 'tvImgCount1'", TextView.class);
        target.tvImgCount2 = Utils.findRequiredViewAsType(source, R.id.tv_img_count2, "field 'tvImgCount2'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llTimeRoot = Utils.findRequiredViewAsType(source, R.id.ll_time_root, "field 'llTimeRoot'", LinearLayout.class);
        target.flImage = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'flImage'", FrameLayout.class);
        target.flImage1 = Utils.findRequiredViewAsType(source, R.id.fl_image1, "field 'flImage1'", FrameLayout.class);
        target.flImage2 = Utils.findRequiredViewAsType(source, R.id.fl_image2, "field 'flImage2'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        GroupSelectTimeAdapter.TimeViewHolder target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer points at the
        // holder.
        this.target = null;

        // Nulling each view field means the holder no longer keeps the row's views reachable.
        target.ivImage = null;
        target.ivImage1 = null;
        target.ivImage2 = null;
        target.tvImgCount = null;
        target.tvImgCount1 = null;
        target.tvImgCount2 = null;
        target.tvTitle = null;
        target.cbSelect = null;
        target.tvContent = null;
        target.llTimeRoot = null;
        target.flImage = null;
        target.flImage1 = null;
        target.flImage2 = null;
    }
}
