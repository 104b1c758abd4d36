/*
 * Finds the required time_sub_title EmojiconTextView in the row and stores it in the subtitle
 * holder's field. unbind clears that field and throws if it is called a second time.
 */
package cn.ixbetec.ui.timebook;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.emoji.EmojiconTextView;

public class ExportDetailPictureActivityAdapter$SubTitleViewHolder_ViewBinding implements Unbinder {
  private ExportDetailPictureActivityAdapter.SubTitleViewHolder target;

  public ExportDetailPictureActivityAdapter$SubTitleViewHolder_ViewBinding(ExportDetailPictureActivityAdapter.SubTitleViewHolder target,
      View source) {
    this.target = target;

    target.timeSubTitle = Utils.findRequiredViewAsType(source, R.id.time_sub_title, "field 'timeSubTitle'", EmojiconTextView.class);
  }

  @Override
  public void unbind() {
    ExportDetailPictureActivityAdapter.SubTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeSubTitle = null;
  }
}
