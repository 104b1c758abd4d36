/*
 * Connects the six view fields of GroupBookTypeSelectDialogFragment (the two book images, the
 * container, the confirm text and the two masks) to views found by id in the inflated layout.
 * findRequiredViewAsType throws if an id is missing or the view has another type. unbind sets the
 * same fields back to null. No click listeners are attached here; setupViews in the fragment
 * attaches them.
 */
package cn.ixbetec.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class GroupBookTypeSelectDialogFragment_ViewBinding implements Unbinder {
  private GroupBookTypeSelectDialogFragment target;

  public GroupBookTypeSelectDialogFragment_ViewBinding(
      GroupBookTypeSelectDialogFragment target, View source) {
    this.target = target;

    target.rvBookTime = Utils.findRequiredViewAsType(source, R.id.rv_book_time, "field 'rvBookTime'", RatioImageView.class);
    target.rvBookPhoto = Utils.findRequiredViewAsType(source, R.id.rv_book_photo, "field 'rvBookPhoto'", RatioImageView.class);
    target.llSelectDialog = Utils.findRequiredViewAsType(source, R.id.ll_select_dialog, "field 'llSelectDialog'", LinearLayout.class);
    target.tvSelectDialogMakebook = Utils.findRequiredViewAsType(source, R.id.tv_select_dialog_makebook, "field 'tvSelectDialogMakebook'", TextView.class);
    target.layoutPhotoBookMask = Utils.findRequiredViewAsType(source, R.id.layout_photobook_mask, "field 'layoutPhotoBookMask'", RelativeLayout.class);
    target.layoutTimeBookMask = Utils.findRequiredViewAsType(source, R.id.layout_timebook_mask, "field 'layoutTimeBookMask'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GroupBookTypeSelectDialogFragment target = this.target;
    // target is cleared on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBookTime = null;
    target.rvBookPhoto = null;
    target.llSelectDialog = null;
    target.tvSelectDialogMakebook = null;
    target.layoutPhotoBookMask = null;
    target.layoutTimeBookMask = null;
  }
}
