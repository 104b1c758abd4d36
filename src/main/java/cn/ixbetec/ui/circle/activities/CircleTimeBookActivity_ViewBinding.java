/*
 * Fills the view fields of a CircleTimeBookActivity from an inflated layout and later clears them
 * again. The constructor finds each view by resource id under the given source view and casts it
 * to the field's declared type. That includes the custom NoScrollViewPager and TFStateView. unbind
 * can run once after construction: it drops the activity reference and nulls every field it set,
 * so the views are no longer reachable through this binding.
 */
package cn.ixbetec.ui.circle.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.NoScrollViewPager;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class CircleTimeBookActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it stays set until unbind, and null afterwards marks
     * the bindings as cleared.
     */
    private CircleTimeBookActivity target;

    /**
     * Source is the root view searched for every id; the target must already hold the layout with
     * all nineteen views, since each one is required.
     */
    public CircleTimeBookActivity_ViewBinding(CircleTimeBookActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name is used in that error message.
        target.rbMine = Utils.findRequiredViewAsType(source, R.id.rbMine, "field 'rbMine'", RadioButton.class);
        target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tvBookTitle'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", TextView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
        target.tvApplyPrint = Utils.findRequiredViewAsType(source, R.id.tv_apply_print, "field 'tvApplyPrint'", TextView.class);
        target.tvApplyGround = Utils.findRequiredViewAsType(source, R.id.tv_apply_ground, "field 'tvApplyGround'", TextView.class);
        target.tvChangeCover = Utils.findRequiredViewAsType(source, R.id.tv_change_cover, "field 'tvChangeCover'", TextView.class);
        target.tvChangeSummary = Utils.findRequiredViewAsType(source, R.id.tv_change_summary, "field 'tvChangeSummary'", TextView.class);
        target.tvChangeRight = Utils.findRequiredViewAsType(source, R.id.tv_change_right, "field 'tvChangeRight'", TextView.class);
        target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
        target.rlContentRoot = Utils.findRequiredViewAsType(source, R.id.rl_content_root, "field 'rlContentRoot'", RelativeLayout.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the reference into a local first so the instance field can be cleared before the
        // view fields are nulled.
        CircleTimeBookActivity target = this.target;
        // A second unbind finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means any later unbind call fails fast, even if
        // nulling the fields were interrupted.
        this.target = null;

        target.rbMine = null;
        target.rbAll = null;
        target.mRadioGroup = null;
        target.toolbar = null;
        target.flContainer = null;
        target.tvBookTitle = null;
        target.ivStatus = null;
        target.llTitle = null;
        target.tvBookAuthor = null;
        target.viewpager = null;
        target.tvApplyPrint = null;
        target.tvApplyGround = null;
        target.tvChangeCover = null;
        target.tvChangeSummary = null;
        target.tvChangeRight = null;
        target.llFoot = null;
        target.rlContentRoot = null;
        target.stateView = null;
        target.rlRoot = null;
    }
}
