/*
 * Binds the subtitle field, content editor and photo list of a PublishGroupResourceAdapter row to
 * its ViewHolder fields by view id, and nulls them on unbind.
 */
package cn.ixbetec.ui.group.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.EditTextWithCount;

public class PublishGroupResourceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublishGroupResourceAdapter.ViewHolder target;

  public PublishGroupResourceAdapter$ViewHolder_ViewBinding(
      PublishGroupResourceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has a different
    // type, and the field name appears in that error.
    target.etSubTitle = Utils.findRequiredViewAsType(source, R.id.et_sub_title, "field 'etSubTitle'", EditTextWithCount.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhotos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishGroupResourceAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSubTitle = null;
    target.tvContent = null;
    target.rvPhotos = null;
  }
}
