/*
 * Looks up the six views of a logistics timeline row by id and stores them in the matching
 * LogisticsInfoAdapter.ViewHolder fields, and clears those fields again on unbind. The constructor
 * needs a view tree that contains every id, and unbind may run only once per instance.
 */
package cn.ixbetec.ui.order.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class LogisticsInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogisticsInfoAdapter.ViewHolder target;

  public LogisticsInfoAdapter$ViewHolder_ViewBinding(LogisticsInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent, and the typed lookups also
    // throw when the view has another class; mCircleView, mButtomView and mUpView are kept as
    // plain Views.
    target.mCircleView = Utils.findRequiredView(source, R.id.circle_v, "field 'mCircleView'");
    target.mLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.logistics_info_tv, "field 'mLogisticsInfo'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.logistic_date_tv, "field 'mDate'", TextView.class);
    target.mButtomView = Utils.findRequiredView(source, R.id.line_buttom_v, "field 'mButtomView'");
    target.mUpView = Utils.findRequiredView(source, R.id.line_top_v, "field 'mUpView'");
    target.mDestination = Utils.findRequiredViewAsType(source, R.id.logistic_destination_iv, "field 'mDestination'", ImageView.class);
  }

  @Override
  public void unbind() {
    LogisticsInfoAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding instance can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleView = null;
    target.mLogisticsInfo = null;
    target.mDate = null;
    target.mButtomView = null;
    target.mUpView = null;
    target.mDestination = null;
  }
}
