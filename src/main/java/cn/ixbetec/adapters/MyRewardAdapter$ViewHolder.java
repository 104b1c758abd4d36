/*
 * RecyclerView holder for one reward row; the constructor passes the view to
 * RecyclerView.ViewHolder first and then binds the name, time and count text views through
 * ButterKnife.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;

class MyRewardAdapter$ViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.tv_reward_name)
  TextView rewardName;
  @Bind(R.id.tv_time)
  TextView rewardTime;
  @Bind(R.id.tv_reward_count)
  TextView rewardCount;
  MyRewardAdapter$ViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }
}
