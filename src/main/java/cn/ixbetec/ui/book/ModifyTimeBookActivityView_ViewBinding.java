/*
 * Wires the views of the time-book edit layout into the target's fields and clears them again. The
 * constructor looks up eleven views in the given root by resource id and assigns each one to a
 * field of the target. unbind nulls the same eleven fields and drops the target, so the two lists
 * must stay in step whenever a field is added or removed.
 */
package cn.ixbetec.ui.book;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class ModifyTimeBookActivityView_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as already cleared.
   */
  private ModifyTimeBookActivityView target;

  /**
   * Each lookup fails with an exception naming the field if the id is absent from source or the
   * view has another type, so the layout must contain every one of these ids.
   */
  public ModifyTimeBookActivityView_ViewBinding(ModifyTimeBookActivityView target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvAddContent = Utils.findRequiredViewAsType(source, R.id.tv_add_content, "field 'tvAddContent'", TextView.class);
    target.tvChangeStyle = Utils.findRequiredViewAsType(source, R.id.tv_change_style, "field 'tvChangeStyle'", TextView.class);
    target.tvDesignBook = Utils.findRequiredViewAsType(source, R.id.tv_design_book, "field 'tvDesignBook'", TextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", TFStateView.class);
    target.tvDesignIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_design_introduction, "field 'tvDesignIntroduction'", TextView.class);
    target.tvDesignCover = Utils.findRequiredViewAsType(source, R.id.tv_design_cover, "field 'tvDesignCover'", TextView.class);
    target.tvSortCatalogue = Utils.findRequiredViewAsType(source, R.id.tv_sort_catalogue, "field 'tvSortCatalogue'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.llDesignBar = Utils.findRequiredViewAsType(source, R.id.ll_design_bar, "field 'llDesignBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModifyTimeBookActivityView target = this.target;
    // A second unbind call stops here with an exception instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivCover = null;
    target.tvAddContent = null;
    target.tvChangeStyle = null;
    target.tvDesignBook = null;
    target.stateView = null;
    target.tvDesignIntroduction = null;
    target.tvDesignCover = null;
    target.tvSortCatalogue = null;
    target.btnCancel = null;
    target.llDesignBar = null;
  }
}
