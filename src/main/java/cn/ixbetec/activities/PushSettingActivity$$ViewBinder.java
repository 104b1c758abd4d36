/*
 * Binds the ten views of PushSettingActivity: the toolbar, the master checkbox, and a row layout
 * plus checkbox for each of the four push kinds. bind looks each view up by id, casts it and
 * stores it; unbind nulls all ten fields.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class PushSettingActivity$$ViewBinder<T extends PushSettingActivity> implements ViewBinder<T> {
    /**
     * Rows and their checkboxes are bound as separate fields. The activity toggles a row's
     * visibility but reads and stores its checkbox state, so the layout must supply both ids for
     * every kind or binding throws, naming the missing field.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cb_all, "field 'mCbAll'");
        target.mCbAll = finder.castView(view, R.id.cb_all, "field 'mCbAll'");
        view = finder.findRequiredView(source, R.id.rl_voice, "field 'mRlVoice'");
        target.mRlVoice = finder.castView(view, R.id.rl_voice, "field 'mRlVoice'");
        view = finder.findRequiredView(source, R.id.cb_voice, "field 'mCbVoice'");
        target.mCbVoice = finder.castView(view, R.id.cb_voice, "field 'mCbVoice'");
        view = finder.findRequiredView(source, R.id.rl_vibrate, "field 'mRlVibrate'");
        target.mRlVibrate = finder.castView(view, R.id.rl_vibrate, "field 'mRlVibrate'");
        view = finder.findRequiredView(source, R.id.cb_vibrate, "field 'mCbVibrate'");
        target.mCbVibrate = finder.castView(view, R.id.cb_vibrate, "field 'mCbVibrate'");
        view = finder.findRequiredView(source, R.id.rl_private_msg, "field 'mRlPrivateMsg'");
        target.mRlPrivateMsg = finder.castView(view, R.id.rl_private_msg, "field 'mRlPrivateMsg'");
        view = finder.findRequiredView(source, R.id.cb_private_msg, "field 'mCbPrivateMsg'");
        target.mCbPrivateMsg = finder.castView(view, R.id.cb_private_msg, "field 'mCbPrivateMsg'");
        view = finder.findRequiredView(source, R.id.rl_notification, "field 'mRlNotification'");
        target.mRlNotification = finder.castView(view, R.id.rl_notification, "field 'mRlNotification'");
        view = finder.findRequiredView(source, R.id.cb_notification, "field 'mCbNotification'");
        target.mCbNotification = finder.castView(view, R.id.cb_notification, "field 'mCbNotification'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    /**
     * Nulls every field assigned in bind. Any later access to these views on the target reads
     * null.
     */
    @Override public void unbind(T target) {
        target.mCbAll = null;
        target.mRlVoice = null;
        target.mCbVoice = null;
        target.mRlVibrate = null;
        target.mCbVibrate = null;
        target.mRlPrivateMsg = null;
        target.mCbPrivateMsg = null;
        target.mRlNotification = null;
        target.mCbNotification = null;
        target.toolbar = null;
    }
}
