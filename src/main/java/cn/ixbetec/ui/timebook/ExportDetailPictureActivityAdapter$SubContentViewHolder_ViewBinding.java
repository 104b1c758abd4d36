/*
 * Finds the required time_detail_content TextView in the row and stores it in the content holder's
 * field. unbind clears that field and throws if bindings were already cleared.
 */
package cn.ixbetec.ui.timebook;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class ExportDetailPictureActivityAdapter$SubContentViewHolder_ViewBinding implements Unbinder {
  private ExportDetailPictureActivityAdapter.SubContentViewHolder target;

  public ExportDetailPictureActivityAdapter$SubContentViewHolder_ViewBinding(ExportDetailPictureActivityAdapter.SubContentViewHolder target,
      View source) {
    this.target = target;

    target.timeDetailContent = Utils.findRequiredViewAsType(source, R.id.time_detail_content, "field 'timeDetailContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ExportDetailPictureActivityAdapter.SubContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeDetailContent = null;
  }
}
