/*
 * Connects the four views of a piece editor row to the holder's fields, and later releases them.
 * Construction finds each view by id and fails at once if one is missing or has a different type.
 * unbind nulls the fields and the target, and throws if it is called twice.
 */
package cn.ixbetec.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class PublishResourceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublishResourceAdapter.ViewHolder target;

  public PublishResourceAdapter$ViewHolder_ViewBinding(PublishResourceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.etSubTitle = Utils.findRequiredViewAsType(source, R.id.et_sub_title, "field 'etSubTitle'", EditText.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhotos'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishResourceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.etSubTitle = null;
    target.tvContent = null;
    target.rvPhotos = null;
    target.tvNum = null;
  }
}
