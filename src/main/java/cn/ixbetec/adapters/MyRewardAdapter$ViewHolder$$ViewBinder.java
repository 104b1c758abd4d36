package cn.ixbetec.adapters;

import butterknife.ButterKnife;

import cn.ixbetec.R;

/**
 * Binds a MyRewardAdapter$ViewHolder to one reward row. bind finds the name, time and count text
 * views by id in source and fails if any is missing, then casts each to its field type and stores
 * it. unbind clears all three fields.
 */
public class MyRewardAdapter$ViewHolder$$ViewBinder<T extends MyRewardAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.rewardName = finder.castView(finder.findRequiredView(source, R.id.tv_reward_name, "field 'rewardName'"), R.id.tv_reward_name, "field 'rewardName'");
    target.rewardTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'rewardTime'"), R.id.tv_time, "field 'rewardTime'");
    target.rewardCount = finder.castView(finder.findRequiredView(source, R.id.tv_reward_count, "field 'rewardCount'"), R.id.tv_reward_count, "field 'rewardCount'");
  }

  @Override public void unbind(T target) {
    target.rewardName = null;
    target.rewardTime = null;
    target.rewardCount = null;
  }
}
