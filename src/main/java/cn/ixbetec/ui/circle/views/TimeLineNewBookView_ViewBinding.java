/*
 * ButterKnife binder that assigns the three view fields of a TimeLineNewBookView by looking up
 * their ids under the source view, and clears them again in unbind.
 */
package cn.ixbetec.ui.circle.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.TFImageView;
import cn.ixbetec.ui.views.TFProfileView;

public class TimeLineNewBookView_ViewBinding implements Unbinder {
  private TimeLineNewBookView target;

  public TimeLineNewBookView_ViewBinding(TimeLineNewBookView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is missing from the layout or belongs to
    // another view type.
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", TFProfileView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", TFImageView.class);
  }

  @Override
  public void unbind() {
    TimeLineNewBookView target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUserInfo = null;
    target.tvContent = null;
    target.ivCover = null;
  }
}
