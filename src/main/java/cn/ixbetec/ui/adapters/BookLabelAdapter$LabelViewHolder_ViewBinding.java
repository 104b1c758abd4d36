/*
 * Binds the label image of a tag row and routes its clicks to the holder's clickChecked through
 * ButterKnife's debouncing listener, which ignores clicks arriving in quick succession. unbind
 * clears the holder field and detaches that listener.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class BookLabelAdapter$LabelViewHolder_ViewBinding implements Unbinder {
  private BookLabelAdapter.LabelViewHolder target;

  /**
   * Kept so unbind can still remove the click listener after the holder field is nulled.
   */
  private View ivLabelView;

  public BookLabelAdapter$LabelViewHolder_ViewBinding(
      final BookLabelAdapter.LabelViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_label, "field 'ivLabel' and method 'clickChecked'");
    target.ivLabel = Utils.castView(view, R.id.iv_label, "field 'ivLabel'", ImageView.class);
    ivLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickChecked();
      }
    });
  }

  @Override
  public void unbind() {
    BookLabelAdapter.LabelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind throws above instead of touching a detached view.
    this.target = null;

    target.ivLabel = null;

    ivLabelView.setOnClickListener(null);
    ivLabelView = null;
  }
}
