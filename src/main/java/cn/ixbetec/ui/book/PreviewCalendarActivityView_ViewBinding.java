/*
 * Binds the calendar preview's page view, its front and back buttons and their group on top of the
 * base preview bindings, and clears them on unbind.
 */
package cn.ixbetec.ui.book;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.open.view.BookPodView;

public class PreviewCalendarActivityView_ViewBinding extends PreviewTimeBookActivityView_ViewBinding {
  /**
   * Kept apart from the parent's own target so that each class checks and clears its own fields.
   */
  private PreviewCalendarActivityView target;

  public PreviewCalendarActivityView_ViewBinding(PreviewCalendarActivityView target,
      View source) {
    // The parent binds its shared fields first, so a missing id there fails before these lookups
    // run.
    super(target, source);

    this.target = target;

    target.bookPodView = Utils.findRequiredViewAsType(source, R.id.book_pod_view, "field 'bookPodView'", BookPodView.class);
    target.radioFront = Utils.findRequiredViewAsType(source, R.id.radio_front, "field 'radioFront'", AppCompatRadioButton.class);
    target.radioBack = Utils.findRequiredViewAsType(source, R.id.radio_back, "field 'radioBack'", AppCompatRadioButton.class);
    target.rgSides = Utils.findRequiredViewAsType(source, R.id.rg_sides, "field 'rgSides'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    PreviewCalendarActivityView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookPodView = null;
    target.radioFront = null;
    target.radioBack = null;
    target.rgSides = null;

    // This class clears its own fields before the parent clears its fields.
    super.unbind();
  }
}
