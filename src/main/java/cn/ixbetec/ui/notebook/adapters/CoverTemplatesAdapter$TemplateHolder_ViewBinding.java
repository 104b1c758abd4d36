/*
 * Connects a TemplateHolder to the views of one template row and later disconnects it. The
 * constructor finds each view by id in the row and stores it on the holder, and unbind clears
 * those fields.
 */
package cn.ixbetec.ui.notebook.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CoverTemplatesAdapter$TemplateHolder_ViewBinding implements Unbinder {
  private CoverTemplatesAdapter.TemplateHolder target;

  public CoverTemplatesAdapter$TemplateHolder_ViewBinding(CoverTemplatesAdapter.TemplateHolder target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
    // The paper-name label is looked up as optional, so it may stay null when a layout lacks it.
    // NotebookPagerAdapter checks for that null before setting text.
    target.tvPaperName = Utils.findOptionalViewAsType(source, R.id.tv_paper_name, "field 'tvPaperName'", TextView.class);
  }

  @Override
  public void unbind() {
    CoverTemplatesAdapter.TemplateHolder target = this.target;
    // The first unbind nulls target, so any later call fails here instead of silently clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.ivMask = null;
    target.tvPaperName = null;
  }
}
