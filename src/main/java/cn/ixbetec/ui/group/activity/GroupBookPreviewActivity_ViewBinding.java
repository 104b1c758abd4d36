/*
 * Binds the eleven views of the group book preview screen into the activity's fields from a root
 * view, and clears them on unbind so the activity keeps no view references. ButterKnife.bind in
 * the activity's onCreate reaches this constructor, so every field is set before refreshUi reads
 * it.
 */
package cn.ixbetec.ui.group.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class GroupBookPreviewActivity_ViewBinding implements Unbinder {
    private GroupBookPreviewActivity target;

    public GroupBookPreviewActivity_ViewBinding(GroupBookPreviewActivity target, View source) {
        this.target = target;

        target.goshCover = Utils.findRequiredViewAsType(source, R.id.gosh_cover, "field 'goshCover'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
        // The cover must be a RatioImageView in the layout, or the type check throws.
        target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'ivBookCover'", RatioImageView.class);
        target.tvAddContent = Utils.findRequiredViewAsType(source, R.id.tv_add_content, "field 'tvAddContent'", TextView.class);
        target.tvChangeTheme = Utils.findRequiredViewAsType(source, R.id.tv_change_theme, "field 'tvChangeTheme'", TextView.class);
        target.tvBookCopy = Utils.findRequiredViewAsType(source, R.id.tv_book_copy, "field 'tvBookCopy'", TextView.class);
        target.tvBookDelete = Utils.findRequiredViewAsType(source, R.id.tv_book_delete, "field 'tvBookDelete'", TextView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        // The state view must be a TFStateView, for the same reason.
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        GroupBookPreviewActivity target = this.target;
        // A null target means the binding was already released, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here; a newly bound view needs a matching
        // line in both places.
        target.goshCover = null;
        target.toolbar = null;
        target.tvBookName = null;
        target.ivBookCover = null;
        target.tvAddContent = null;
        target.tvChangeTheme = null;
        target.tvBookCopy = null;
        target.tvBookDelete = null;
        target.llMain = null;
        target.stateView = null;
        target.ivRight = null;
    }
}
