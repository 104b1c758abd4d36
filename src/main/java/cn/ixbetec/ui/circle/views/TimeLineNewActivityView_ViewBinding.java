/*
 * Binds TimeLineNewActivityView's profile row and text view by id with a type check, failing with
 * an error naming the field if either is missing. unbind clears the target first, so a second call
 * throws before it can null both fields.
 */
package cn.ixbetec.ui.circle.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.TFProfileView;

public class TimeLineNewActivityView_ViewBinding implements Unbinder {
  private TimeLineNewActivityView target;

  public TimeLineNewActivityView_ViewBinding(TimeLineNewActivityView target, View source) {
    this.target = target;

    target.profileView = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'profileView'", TFProfileView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeLineNewActivityView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileView = null;
    target.tvContent = null;
  }
}
