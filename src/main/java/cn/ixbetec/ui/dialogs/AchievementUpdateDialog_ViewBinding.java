/*
 * Binds the dialog's background image field and sends clicks on the two buttons to the dialog's
 * onClick. It keeps a reference to each button so unbind can remove its listener. unbind nulls the
 * target first, so a second call throws, and then clears the image field and both listeners.
 */
package cn.ixbetec.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class AchievementUpdateDialog_ViewBinding implements Unbinder {
  private AchievementUpdateDialog target;

  private View viewSeeAchievement;

  private View viewSeePrintBookCoupon;

  public AchievementUpdateDialog_ViewBinding(final AchievementUpdateDialog target, View source) {
    this.target = target;

    View view;
    target.ivDialog = Utils.findRequiredViewAsType(source, R.id.iv_dialog_bg, "field 'ivDialog'", RatioImageView.class);
    // The description string names the missing item in the exception thrown when the button is not
    // in the layout.
    view = Utils.findRequiredView(source, R.id.btn_see_achievement, "method 'onClick'");
    viewSeeAchievement = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // dispatching, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_see_print_book_coupon, "method 'onClick'");
    viewSeePrintBookCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AchievementUpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDialog = null;

    // Each listener captures the dialog, so removing it stops the buttons from keeping the unbound
    // dialog reachable.
    viewSeeAchievement.setOnClickListener(null);
    viewSeeAchievement = null;
    viewSeePrintBookCoupon.setOnClickListener(null);
    viewSeePrintBookCoupon = null;
  }
}
