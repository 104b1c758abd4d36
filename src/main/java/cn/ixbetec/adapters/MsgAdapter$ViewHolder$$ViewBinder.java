/*
 * Fills each of the nine view fields of a MsgAdapter.ViewHolder by looking up its id under the
 * given source and casting it to the field's type, and clears them all again on unbind. The
 * ViewHolder constructor calls ButterKnife.bind, which reaches this binder, so the fields are set
 * before getView reads them.
 */
package cn.ixbetec.adapters;

import android.view.View;

import butterknife.ButterKnife;
import cn.ixbetec.R;

public class MsgAdapter$ViewHolder$$ViewBinder<T extends MsgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required: findRequiredView throws, quoting the field description, if the
     * layout lacks the id. A missing widget therefore surfaces when the row is first bound, not as
     * a later null dereference.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_newest_msg, "field 'tvNewestMsg'");
        target.tvNewestMsg = finder.castView(view, R.id.tv_newest_msg, "field 'tvNewestMsg'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_comments, "field 'tvComments'");
        target.tvComments = finder.castView(view, R.id.tv_comments, "field 'tvComments'");
        view = finder.findRequiredView(source, R.id.ll_apply, "field 'llApply'");
        target.llApply = finder.castView(view, R.id.ll_apply, "field 'llApply'");
        view = finder.findRequiredView(source, R.id.tv_apply_state, "field 'tvApplyState'");
        target.tvApplyState = finder.castView(view, R.id.tv_apply_state, "field 'tvApplyState'");
        view = finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree'");
        target.tvAgree = finder.castView(view, R.id.tv_agree, "field 'tvAgree'");
        view = finder.findRequiredView(source, R.id.tv_decline, "field 'tvDecline'");
        target.tvDecline = finder.castView(view, R.id.tv_decline, "field 'tvDecline'");
    }

    /**
     * Nulls exactly the fields that bind sets, dropping the holder's view references, so any field
     * added to bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.ivIcon = null;
        target.tvUserName = null;
        target.tvNewestMsg = null;
        target.tvTime = null;
        target.tvComments = null;
        target.llApply = null;
        target.tvApplyState = null;
        target.tvAgree = null;
        target.tvDecline = null;
    }
}
