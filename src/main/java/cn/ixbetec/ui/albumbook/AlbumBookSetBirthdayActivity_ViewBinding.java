/*
 * Finds the toolbar and the birthday text view in the root view, stores them in
 * AlbumBookSetBirthdayActivity's fields, and nulls them in unbind. Both lookups are required, so a
 * missing id or a wrong view class throws. Calling unbind a second time also throws, because
 * target is cleared on the first call.
 */
package cn.ixbetec.ui.albumbook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class AlbumBookSetBirthdayActivity_ViewBinding implements Unbinder {
  private AlbumBookSetBirthdayActivity target;

  public AlbumBookSetBirthdayActivity_ViewBinding(AlbumBookSetBirthdayActivity target,
      View source) {
    this.target = target;

    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'mTvBirthday'", TextView.class);
  }

  @Override
  public void unbind() {
    AlbumBookSetBirthdayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToolbar = null;
    target.mTvBirthday = null;
  }
}
