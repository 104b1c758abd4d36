/*
 * Fills the view fields of PodActivityBottomView from an inflated layout and clears them again.
 * The constructor looks up each id under the given root and casts it to the field's type. unbind
 * drops both the target link and every field, and may run only once.
 */
package cn.ixbetec.ui.pod;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class PodActivityBottomView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null here means the bindings have already been
     * cleared.
     */
    private PodActivityBottomView target;

    public PodActivityBottomView_ViewBinding(PodActivityBottomView target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent from the layout or the view has another
        // type, so the layout must hold all fourteen views, including tvRightTextView and
        // llContactBook.
        target.llPodNull = Utils.findRequiredViewAsType(source, R.id.ll_pod_null, "field 'llPodNull'", LinearLayout.class);
        target.llPodOther = Utils.findRequiredViewAsType(source, R.id.ll_pod_other, "field 'llPodOther'", LinearLayout.class);
        target.llPodNormal = Utils.findRequiredViewAsType(source, R.id.ll_pod_normal, "field 'llPodNormal'", LinearLayout.class);
        target.llPodWechat = Utils.findRequiredViewAsType(source, R.id.ll_pod_wechat, "field 'llPodWechat'", LinearLayout.class);
        target.llPodFastbook = Utils.findRequiredViewAsType(source, R.id.ll_pod_fastbook, "field 'llPodFastbook'", LinearLayout.class);
        target.llPodPreview = Utils.findRequiredViewAsType(source, R.id.ll_pod_preview, "field 'llPodPreview'", LinearLayout.class);
        target.llPodBottomCircle = Utils.findRequiredViewAsType(source, R.id.ll_pod_bottom_circle, "field 'llPodBottomCircle'", LinearLayout.class);
        target.llPodCoverTool = Utils.findRequiredViewAsType(source, R.id.ll_pod_cover_tool, "field 'llPodCoverTool'", LinearLayout.class);
        target.llPodContentChangeable = Utils.findRequiredViewAsType(source, R.id.ll_pod_content_changeable, "field 'llPodContentChangeable'", LinearLayout.class);
        target.rlPodBackCover = Utils.findRequiredViewAsType(source, R.id.rl_pod_back_cover, "field 'rlPodBackCover'", RelativeLayout.class);
        target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
        target.llReviewCrowdfunding = Utils.findRequiredViewAsType(source, R.id.ll_pod_review_crowdfunding, "field 'llReviewCrowdfunding'", LinearLayout.class);
        target.tvRightTextView = Utils.findRequiredViewAsType(source, R.id.tv_right_view, "field 'tvRightTextView'", TextView.class);
        target.llContactBook = Utils.findRequiredViewAsType(source, R.id.ll_contact_book, "field 'llContactBook'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PodActivityBottomView target = this.target;
        // A second unbind finds the target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code that reads these view fields on the target gets null, so any use of
        // them must come before unbind.
        target.llPodNull = null;
        target.llPodOther = null;
        target.llPodNormal = null;
        target.llPodWechat = null;
        target.llPodFastbook = null;
        target.llPodPreview = null;
        target.llPodBottomCircle = null;
        target.llPodCoverTool = null;
        target.llPodContentChangeable = null;
        target.rlPodBackCover = null;
        target.llNothing = null;
        target.llReviewCrowdfunding = null;
        target.tvRightTextView = null;
        target.llContactBook = null;
    }
}
