/*
 * Connects the cover image and tip text of a book cover cell to the holder's fields, and clears
 * them on unbind. A lookup fails if its id is missing or the view has another type.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class QQPhotoBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QQPhotoBookAdapter.ViewHolder target;

  public QQPhotoBookAdapter$ViewHolder_ViewBinding(QQPhotoBookAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'mIvBg'", ImageView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'mTvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    QQPhotoBookAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind throw at the check above.
    this.target = null;

    target.mIvBg = null;
    target.mTvTip = null;
  }
}
