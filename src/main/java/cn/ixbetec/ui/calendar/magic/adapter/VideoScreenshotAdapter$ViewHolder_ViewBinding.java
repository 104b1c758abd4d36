/*
 * Finds the screenshot ImageView and the selection overlay of a VideoScreenshotAdapter row by id,
 * casts them into the ViewHolder, and clears both in unbind. A missing id fails at construction,
 * and a second unbind throws IllegalStateException.
 */
package cn.ixbetec.ui.calendar.magic.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class VideoScreenshotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoScreenshotAdapter.ViewHolder target;

  public VideoScreenshotAdapter$ViewHolder_ViewBinding(VideoScreenshotAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivScreenshot = Utils.findRequiredViewAsType(source, R.id.iv_screenshot, "field 'ivScreenshot'", ImageView.class);
    target.flSelected = Utils.findRequiredViewAsType(source, R.id.fl_selected, "field 'flSelected'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VideoScreenshotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScreenshot = null;
    target.flSelected = null;
  }
}
