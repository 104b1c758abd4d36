/*
 * Connects a CircleSettingActivity to its layout views. bind finds eight required view ids in
 * source through the ButterKnife finder and assigns each cast view to the target field of the same
 * name, while unbind nulls those same eight fields. The activity's own code reads these fields, so
 * bind must have run before any of them is used.
 */
package cn.ixbetec.circle.activities;

import android.view.View;

import cn.ixbetec.R;

public class CircleSettingActivity$$ViewBinder<T extends CircleSettingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string passed with each id is used only to name the field when the view
        // is absent or cannot be cast to the field's type.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.iv_circle_avatar, "field 'ivCircleAvatar'");
        target.ivCircleAvatar = finder.castView(view, R.id.iv_circle_avatar, "field 'ivCircleAvatar'");
        view = finder.findRequiredView(source, R.id.tv_circle_name, "field 'tvCircleName'");
        target.tvCircleName = finder.castView(view, R.id.tv_circle_name, "field 'tvCircleName'");
        view = finder.findRequiredView(source, R.id.tv_circle_id, "field 'tvCircleId'");
        target.tvCircleId = finder.castView(view, R.id.tv_circle_id, "field 'tvCircleId'");
        view = finder.findRequiredView(source, R.id.iv_circle_permission, "field 'ivCirclePermission'");
        target.ivCirclePermission = finder.castView(view, R.id.iv_circle_permission, "field 'ivCirclePermission'");
        view = finder.findRequiredView(source, R.id.tv_circle_introduction, "field 'tvCircleIntroduction'");
        target.tvCircleIntroduction = finder.castView(view, R.id.tv_circle_introduction, "field 'tvCircleIntroduction'");
        view = finder.findRequiredView(source, R.id.tv_circle_number, "field 'tvCircleNumber'");
        target.tvCircleNumber = finder.castView(view, R.id.tv_circle_number, "field 'tvCircleNumber'");
        view = finder.findRequiredView(source, R.id.btn_quit, "field 'btnQuit'");
        target.btnQuit = finder.castView(view, R.id.btn_quit, "field 'btnQuit'");
    }

    /**
     * Leaves the target with null view fields, so activity code that touches them after unbinding
     * would fail.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.ivCircleAvatar = null;
        target.tvCircleName = null;
        target.tvCircleId = null;
        target.ivCirclePermission = null;
        target.tvCircleIntroduction = null;
        target.tvCircleNumber = null;
        target.btnQuit = null;
    }
}
