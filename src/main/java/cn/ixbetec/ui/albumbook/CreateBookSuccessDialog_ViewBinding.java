/*
 * Connects CreateBookSuccessDialog's views and click handling to a root view. The constructor
 * stores four views in the dialog's fields and routes taps on the cover and on the preview, change
 * photo and save buttons to clicked. Unbind nulls the fields and detaches those listeners, which
 * is why the four clicked views are kept in this object.
 */
package cn.ixbetec.ui.albumbook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class CreateBookSuccessDialog_ViewBinding implements Unbinder {
  private CreateBookSuccessDialog target;

  private View coverView;
  private View previewView;
  private View changePhotoView;
  private View saveView;

  public CreateBookSuccessDialog_ViewBinding(final CreateBookSuccessDialog target, View source) {
    this.target = target;

    View view;
    // The cover is both a field and a click target, so it is found once, cast to ImageView and
    // also given a listener. The description string names both uses for the error message thrown
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'clicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    coverView = view;
    // DebouncingOnClickListener drops further taps until the current one has been dispatched, so a
    // double tap reaches clicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_preview, "method 'clicked'");
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_photo, "method 'clicked'");
    changePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'clicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateBookSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.toolbar = null;
    target.tvName = null;
    target.flMain = null;

    // Removing the listeners stops late taps from calling clicked on a dialog whose fields are
    // already null.
    coverView.setOnClickListener(null);
    coverView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    changePhotoView.setOnClickListener(null);
    changePhotoView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
