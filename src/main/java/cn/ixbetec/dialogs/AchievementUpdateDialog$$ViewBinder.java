/*
 * Wires an AchievementUpdateDialog to its views. bind stores one looked-up view as ivDialog and
 * gives two others click listeners that hold this binder and the target. unbind clears only
 * ivDialog.
 */
package cn.ixbetec.dialogs;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class AchievementUpdateDialog$$ViewBinder<T extends AchievementUpdateDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, citing the quoted description, when the id is absent, so the layout
    // must contain all three views.
    view = finder.findRequiredView(source, 2131624720, "field 'ivDialog'");
    target.ivDialog = finder.castView(view, 2131624720, "field 'ivDialog'");
    view = finder.findRequiredView(source, 2131624722, "method 'onClick'");
    ((View) view).setOnClickListener(
      new AchievementClickListener(this,target)
    );
    view = finder.findRequiredView(source, 2131624721, "method 'onClick'");
    ((View) view).setOnClickListener(
      new CouponClickListener(this,target)
    );
  }

  @Override public void unbind(T target) {
    target.ivDialog = null;
  }
}
