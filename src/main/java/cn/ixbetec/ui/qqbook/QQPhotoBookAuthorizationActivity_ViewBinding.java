/*
 * ButterKnife.bind constructs this class for QQPhotoBookAuthorizationActivity. It fills the
 * activity's six @BindView fields from the inflated layout and clears them again on unbind.
 */
package cn.ixbetec.ui.qqbook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class QQPhotoBookAuthorizationActivity_ViewBinding implements Unbinder {
  private QQPhotoBookAuthorizationActivity target;

  public QQPhotoBookAuthorizationActivity_ViewBinding(QQPhotoBookAuthorizationActivity target,
      View source) {
    // The target is kept so that unbind can find the activity whose fields it must clear.
    this.target = target;

    // Each lookup needs the id to exist with the stated view type. If it does not, ButterKnife
    // throws, and the message names the field.
    target.mQQAvatarImageView = Utils.findRequiredViewAsType(source, R.id.qq_avatar, "field 'mQQAvatarImageView'", ImageView.class);
    target.mUserView = Utils.findRequiredViewAsType(source, R.id.qq_username, "field 'mUserView'", TextView.class);
    target.mAuthorizationImageView = Utils.findRequiredViewAsType(source, R.id.authorization_image, "field 'mAuthorizationImageView'", ImageView.class);
    target.mAuthorizationTextView = Utils.findRequiredViewAsType(source, R.id.authorization_presentation, "field 'mAuthorizationTextView'", TextView.class);
    target.mMakeButton = Utils.findRequiredViewAsType(source, R.id.make_button, "field 'mMakeButton'", Button.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    QQPhotoBookAuthorizationActivity target = this.target;
    // unbind works only once. The first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means the activity no longer holds references to views from this
    // layout.
    target.mQQAvatarImageView = null;
    target.mUserView = null;
    target.mAuthorizationImageView = null;
    target.mAuthorizationTextView = null;
    target.mMakeButton = null;
    target.toolBar = null;
  }
}
