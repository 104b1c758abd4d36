/*
 * Wires the guide fragment's make button to clickBtn through ButterKnife's debouncing listener,
 * which drops rapid repeat taps. unbind removes the listener and drops both references, and a
 * second unbind throws.
 */
package cn.ixbetec.ui.qqbook.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class QQPhotoBookGuideFragment_ViewBinding implements Unbinder {
  private QQPhotoBookGuideFragment target;

  private View viewMakeButton;

  public QQPhotoBookGuideFragment_ViewBinding(final QQPhotoBookGuideFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no make_button view.
    view = Utils.findRequiredView(source, R.id.make_button, "method 'clickBtn'");
    viewMakeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QQPhotoBookGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewMakeButton.setOnClickListener(null);
    viewMakeButton = null;
  }
}
