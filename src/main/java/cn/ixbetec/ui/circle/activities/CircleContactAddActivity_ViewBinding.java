/*
 * Connects CircleContactAddActivity's annotated fields to views found in the inflated layout, and
 * routes clicks on the avatar and its overlay icon to clickView. The constructor looks up each
 * required view by id and casts it to the field's type. The two clickable views are kept so that
 * unbind can detach their listeners.
 */
package cn.ixbetec.ui.circle.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleContactAddActivity_ViewBinding implements Unbinder {
    private CircleContactAddActivity target;

    private View avatarView;
    private View avatarSubView;

    public CircleContactAddActivity_ViewBinding(CircleContactAddActivity target, View source) {
        this.target = target;

        View view;
        target.ivAvatar = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'clickView'"), R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        avatarView = view;
        // DebouncingOnClickListener ignores repeat clicks until its reset runs, so a quick double
        // tap calls clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.ivAvatarSub = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_avatar_sub, "field 'ivAvatarSub' and method 'clickView'"), R.id.iv_avatar_sub, "field 'ivAvatarSub'", ImageView.class);
        avatarSubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.actionSave = Utils.findRequiredViewAsType(source, R.id.action_save, "field 'actionSave'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llFieldWrapper = Utils.findRequiredViewAsType(source, R.id.ll_field_wrapper, "field 'llFieldWrapper'", LinearLayout.class);
    }

    /**
     * Clears the target's view fields and both click listeners so the views no longer point back
     * to the activity. A second call throws, because target is already null.
     */
    @Override
    public void unbind() {
        CircleContactAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivAvatar = null;
        target.ivAvatarSub = null;
        target.actionSave = null;
        target.toolbar = null;
        target.llFieldWrapper = null;

        avatarView.setOnClickListener(null);
        avatarView = null;
        avatarSubView.setOnClickListener(null);
        avatarSubView = null;
    }
}
