/*
 * Renders reward records in a list built on BaseRecyclerAdapter, which supplies the inflater and
 * getItem and calls createDataViewHolder and bindDataViewHolder for data rows. All rows share one
 * view type and have no item animations. Each row shows the record's summary and date and its
 * integration value, colored according to whether that value contains a minus sign.
 */
package cn.ixbetec.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.MyRewardItem;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;

import java.util.List;

public class MyRewardAdapter extends BaseRecyclerAdapter<MyRewardItem> {
    public MyRewardAdapter(Context context, List<MyRewardItem> list) {
        super(context, list);
    }

    @Override
    protected Animator[] createItemAnimators(View view) {

        // An empty array gives rows no entry animation.
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        // Every data row reports type 0, so any holder can be reused for any row.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_reward, null);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder myHolder = (ViewHolder) holder;
        // getItem comes from the base adapter and returns the record at this data position.
        MyRewardItem item = getItem(position);
        myHolder.rewardName.setText(item.getSummary());
        // The test is a substring match, so "-20" gets the first color and "30" or "+30" gets the
        // second. The color is set in both branches, so a recycled row never keeps the old color.
        if (item.getIntegration().contains("-")) {
            myHolder.rewardCount.setTextColor(Color.parseColor("#6cc667"));
        } else {
            myHolder.rewardCount.setTextColor(Color.parseColor("#ff7624"));
        }
        myHolder.rewardCount.setText(item.getIntegration());
        myHolder.rewardTime.setText(item.getDate());
    }


    /**
     * Static, so the holder keeps no reference to the adapter; the companion binding class fills
     * these fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.reward_name)
        TextView rewardName;
        @BindView(R.id.reward_time)
        TextView rewardTime;
        @BindView(R.id.reward_count)
        TextView rewardCount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
