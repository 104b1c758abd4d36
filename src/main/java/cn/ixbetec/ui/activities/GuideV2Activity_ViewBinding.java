/*
 * Fills GuideV2Activity's three bound view fields from the content view when ButterKnife.bind
 * runs, and clears them again on unbind.
 */
package cn.ixbetec.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class GuideV2Activity_ViewBinding implements Unbinder {
  private GuideV2Activity target;

  public GuideV2Activity_ViewBinding(GuideV2Activity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, naming the field in the message.
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideo'", VideoView.class);
    target.mBtnGo = Utils.findRequiredViewAsType(source, R.id.btnGo, "field 'mBtnGo'", Button.class);
  }

  @Override
  public void unbind() {
    GuideV2Activity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRl = null;
    target.mVideo = null;
    target.mBtnGo = null;
  }
}
