/*
 * Shows the user's reward records in a RecyclerView, with one row layout and a single view type.
 * onCreateItemViewHolder inflates each row and wraps it in a MyRewardAdapter$ViewHolder.
 * onBindItemViewHolder fills it from the item at that position: the summary as the name, the
 * integration value as the count and the date as the time.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.MyRewardItem;
import cn.ixbetec.bases.BaseRecyclerAdapter;

import java.util.List;

public class MyRewardAdapter extends BaseRecyclerAdapter<MyRewardItem> {

  public MyRewardAdapter(Context context, List<MyRewardItem> list) {
    super(context, list);
  }
  @Override
  protected Animator[] createAnimators(View view) {
    // An empty array: this adapter supplies no animators for a row view.
    return new Animator[0];
  }

  @Override
  public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
    View convertView =inflater.inflate(R.layout.item_my_reward, null);
    MyRewardAdapter$ViewHolder holder = new MyRewardAdapter$ViewHolder(convertView);
    return holder;
  }

  @Override
  public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    MyRewardAdapter$ViewHolder holder = (MyRewardAdapter$ViewHolder) viewHolder;
    MyRewardItem item = getItem(position);
    holder.rewardName.setText(item.getSummary());
    holder.rewardCount.setText(item.getIntegration());
    holder.rewardTime.setText(item.getDate());
  }
  @Override
  public int getViewType(int position) {
    // Every position reports type 0, so all holders come from the same item_my_reward layout.
    return 0;
  }
}
