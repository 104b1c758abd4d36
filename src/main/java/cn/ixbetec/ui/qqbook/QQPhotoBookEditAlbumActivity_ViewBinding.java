/*
 * ButterKnife.bind constructs this class for QQPhotoBookEditAlbumActivity. It fills the activity's
 * five @BindView fields from the inflated layout and clears them on unbind.
 */
package cn.ixbetec.ui.qqbook;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class QQPhotoBookEditAlbumActivity_ViewBinding implements Unbinder {
  private QQPhotoBookEditAlbumActivity target;

  public QQPhotoBookEditAlbumActivity_ViewBinding(QQPhotoBookEditAlbumActivity target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist with the stated view type, or ButterKnife throws with the
    // field's name. The TextView field named tv_textLenght binds R.id.tv_textLength.
    target.et_albumName = Utils.findRequiredViewAsType(source, R.id.et_albumName, "field 'et_albumName'", EditText.class);
    target.et_albumSummary = Utils.findRequiredViewAsType(source, R.id.et_albumSummary, "field 'et_albumSummary'", EditText.class);
    target.tv_textLenght = Utils.findRequiredViewAsType(source, R.id.tv_textLength, "field 'tv_textLenght'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    QQPhotoBookEditAlbumActivity target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to this layout's views.
    target.et_albumName = null;
    target.et_albumSummary = null;
    target.tv_textLenght = null;
    target.toolbar = null;
    target.appbarLayout = null;
  }
}
