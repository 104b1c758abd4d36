/*
 * Connects the fields of PreviewTimeBookActivityView to widgets found by id in an inflated layout,
 * following Butter Knife's Unbinder pattern. The constructor looks up every id under source and
 * stores a typed reference. findRequiredViewAsType fails at once if a view is missing or has
 * another type. unbind sets the same fields back to null, then drops its target.
 */
package cn.ixbetec.ui.book;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

import com.github.lorrovia.widget.ratioview.RatioImageView;

/**
 * Every field assigned in the constructor is cleared again in unbind. A new bound view needs a
 * line in both places.
 */
public class PreviewTimeBookActivityView_ViewBinding implements Unbinder
{
    /**
     * Set by the constructor and cleared by unbind. Being null marks the bindings as already
     * released.
     */
    private PreviewTimeBookActivityView target;

    /**
     * source must be the root that contains all 26 ids. The quoted field names appear only in the
     * error raised when a lookup fails.
     */
    public PreviewTimeBookActivityView_ViewBinding(PreviewTimeBookActivityView target, View source)
    {
        this.target = target;

        target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
        target.tvApplyGround = Utils.findRequiredViewAsType(source, R.id.tv_apply_ground, "field 'tvApplyGround'",
                TextView.class);
        target.tvChangeCover = Utils.findRequiredViewAsType(source, R.id.tv_change_cover, "field 'tvChangeCover'",
                TextView.class);
        target.tvChangeSummary = Utils.findRequiredViewAsType(source, R.id.tv_change_summary, "field 'tvChangeSummary'",
                TextView.class);
        target.tvChangeRight = Utils.findRequiredViewAsType(source, R.id.tv_change_right, "field 'tvChangeRight'",
                TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.llHideAction = Utils.findRequiredViewAsType(source, R.id.ll_hide_action, "field 'llHideAction'",
                LinearLayout.class);
        target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tvBookTitle'",
                TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        // The cover is bound as RatioImageView, so the layout must use that widget for
        // iv_book_cover.
        target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'ivBookCover'",
                RatioImageView.class);
        target.tvAddContent = Utils.findRequiredViewAsType(source, R.id.tv_add_content, "field 'tvAddContent'",
                TextView.class);
        target.tvRecordMessage = Utils.findRequiredViewAsType(source, R.id.tv_record_message, "field 'tvRecordMessage'",
                TextView.class);
        target.tvApplyPrint = Utils.findRequiredViewAsType(source, R.id.tv_apply_print, "field 'tvApplyPrint'",
                TextView.class);
        target.tvFootMore = Utils.findRequiredViewAsType(source, R.id.tv_foot_more, "field 'tvFootMore'",
                TextView.class);
        target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.llFoot2 = Utils.findRequiredViewAsType(source, R.id.ll_foot_2, "field 'llFoot2'", LinearLayout
                .class);
        target.rlContentRoot = Utils.findRequiredViewAsType(source, R.id.rl_content_root, "field 'rlContentRoot'",
                RelativeLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        // Bound as TFStateView, the custom state widget in the layout.
        target.tfsStateView = Utils.findRequiredViewAsType(source, R.id.tfs_stateView, "field 'tfsStateView'", TFStateView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.tvCopyWeChatBook = Utils.findRequiredViewAsType(source, R.id.tv_copy_wechatbook, "field 'tvCopyWeChatBook'", TextView.class);
        target.tvModifyContent = Utils.findRequiredViewAsType(source, R.id.tv_modify_content, "field 'tvModifyContent'", TextView.class);
        target.ivTopCalendar = Utils.findRequiredViewAsType(source, R.id.iv_top_calendar, "field 'ivTopCalendar'", ImageView.class);
    }

    /**
     * Can run only once. A second call finds target null and throws IllegalStateException.
     */
    @Override public void unbind()
    {
        PreviewTimeBookActivityView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each reference lets the widgets be released along with the layout, even if the
        // view object lives on.
        target.tbToolbar = null;
        target.tvApplyGround = null;
        target.tvChangeCover = null;
        target.tvChangeSummary = null;
        target.tvChangeRight = null;
        target.tvDelete = null;
        target.llHideAction = null;
        target.tvBookTitle = null;
        target.ivStatus = null;
        target.llTitle = null;
        target.ivBookCover = null;
        target.tvAddContent = null;
        target.tvRecordMessage = null;
        target.tvApplyPrint = null;
        target.tvFootMore = null;
        target.llFoot = null;
        target.tvLeft = null;
        target.tvMore = null;
        target.llFoot2 = null;
        target.rlContentRoot = null;
        target.rlRoot = null;
        target.tfsStateView =null;
        target.tvLabel =null;
        target.tvCopyWeChatBook = null;
        target.tvModifyContent = null;
        target.ivTopCalendar = null;

        // Clearing the target is what makes a repeated unbind fail, rather than quietly clearing
        // nothing.
        this.target = null;
    }
}
