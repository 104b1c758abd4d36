/*
 * Binds and releases the six views of QQPhotoBookAuthorizationActivity: the avatar image, user
 * name text, authorization image and text, the make button and the toolbar. Each is found by id,
 * cast to its field's type and stored.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class QQPhotoBookAuthorizationActivity$$ViewBinder<T extends QQPhotoBookAuthorizationActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.qq_avatar_image_view, "field 'mQQAvatarImageView'");
        target.mQQAvatarImageView = finder.castView(view, R.id.qq_avatar_image_view, "field 'mQQAvatarImageView'");
        view = finder.findRequiredView(source, R.id.user_text_view, "field 'mUserView'");
        target.mUserView = finder.castView(view, R.id.user_text_view, "field 'mUserView'");
        view = finder.findRequiredView(source, R.id.authorization_image_view, "field 'mAuthorizationImageView'");
        target.mAuthorizationImageView = finder.castView(view, R.id.authorization_image_view, "field 'mAuthorizationImageView'");
        view = finder.findRequiredView(source, R.id.authorization_text_view, "field 'mAuthorizationTextView'");
        target.mAuthorizationTextView = finder.castView(view, R.id.authorization_text_view, "field 'mAuthorizationTextView'");
        view = finder.findRequiredView(source, R.id.make_button, "field 'mMakeButton'");
        target.mMakeButton = finder.castView(view, R.id.make_button, "field 'mMakeButton'");
        // The target field is spelled toolBar, so the quoted name must match that spelling for the
        // failure message to name the field.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
        target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    }

    /**
     * Clears every view reference set in bind; the target must not touch these views afterwards.
     */
    @Override public void unbind(T target) {
        target.mQQAvatarImageView = null;
        target.mUserView = null;
        target.mAuthorizationImageView = null;
        target.mAuthorizationTextView = null;
        target.mMakeButton = null;
        target.toolBar = null;
    }
}
