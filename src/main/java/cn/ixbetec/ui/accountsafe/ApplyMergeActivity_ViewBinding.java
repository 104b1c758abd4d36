/*
 * Connects ApplyMergeActivity's annotated fields and its click handler to views found in the given
 * source view, and undoes this on unbind. The constructor looks up each required view by id and
 * casts it to the field's type. It also attaches a DebouncingOnClickListener to apply_merge that
 * calls onViewClicked.
 */
package cn.ixbetec.ui.accountsafe;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class ApplyMergeActivity_ViewBinding implements Unbinder {
  private ApplyMergeActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View viewApplyMerge;

  public ApplyMergeActivity_ViewBinding(final ApplyMergeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mergeIcon = Utils.findRequiredViewAsType(source, R.id.merge_icon, "field 'mergeIcon'", ImageView.class);
    target.mergeTypeInfo = Utils.findRequiredViewAsType(source, R.id.merge_type_info, "field 'mergeTypeInfo'", TextView.class);
    target.mergeDetailInfo = Utils.findRequiredViewAsType(source, R.id.merge_detail_info, "field 'mergeDetailInfo'", TextView.class);
    // A single lookup serves both the applyMerge field and the click listener; the description
    // string names both in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.apply_merge, "field 'applyMerge' and method 'onViewClicked'");
    target.applyMerge = Utils.castView(view, R.id.apply_merge, "field 'applyMerge'", TextView.class);
    viewApplyMerge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyMergeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mergeIcon = null;
    target.mergeTypeInfo = null;
    target.mergeDetailInfo = null;
    target.applyMerge = null;

    viewApplyMerge.setOnClickListener(null);
    viewApplyMerge = null;
  }
}
