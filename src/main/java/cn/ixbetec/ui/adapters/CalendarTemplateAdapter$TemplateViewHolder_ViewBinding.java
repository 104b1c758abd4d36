/*
 * Binds a TemplateViewHolder's cover thumbnail field and routes taps on that view to
 * clickCoverTemplate through a debouncing listener, which drops taps that arrive in quick
 * succession. unbind nulls the field and detaches the listener, and a second call throws.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CalendarTemplateAdapter$TemplateViewHolder_ViewBinding implements Unbinder {
  private CalendarTemplateAdapter.TemplateViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View coverView;

  public CalendarTemplateAdapter$TemplateViewHolder_ViewBinding(final CalendarTemplateAdapter.TemplateViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cover_thumbnail, "field 'coverImageView' and method 'clickCoverTemplate'");
    target.coverImageView = Utils.castView(view, R.id.cover_thumbnail, "field 'coverImageView'", ImageView.class);
    coverView = view;
    // The listener captures the final target, so taps always go to the holder bound in this
    // constructor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCoverTemplate(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CalendarTemplateAdapter.TemplateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImageView = null;

    coverView.setOnClickListener(null);
    coverView = null;
  }
}
