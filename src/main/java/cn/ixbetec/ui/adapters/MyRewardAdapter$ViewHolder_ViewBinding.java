/*
 * Finds the name, time and count text views of one reward row by resource ID and stores them in
 * the holder, then nulls them on unbind.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class MyRewardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes any later unbind call throw.
   */
  private MyRewardAdapter.ViewHolder target;

  public MyRewardAdapter$ViewHolder_ViewBinding(MyRewardAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing ID or a view that is not a TextView makes these lookups throw.
    target.rewardName = Utils.findRequiredViewAsType(source, R.id.reward_name, "field 'rewardName'", TextView.class);
    target.rewardTime = Utils.findRequiredViewAsType(source, R.id.reward_time, "field 'rewardTime'", TextView.class);
    target.rewardCount = Utils.findRequiredViewAsType(source, R.id.reward_count, "field 'rewardCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MyRewardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardName = null;
    target.rewardTime = null;
    target.rewardCount = null;
  }
}
