/*
 * Recycler adapter for a list of achievement levels, coloring each level against the level passed
 * in as current. Rows whose level number is at or below the current one are drawn in white and
 * later rows in white_50. A line is shown under every row except the last. The base adapter calls
 * createDataViewHolder and bindDataViewHolder; no item animators are used and every row has view
 * type 0.
 */
package cn.ixbetec.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.AchievementItem;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;

import java.util.List;

public class AchievementLevelAdapter extends BaseRecyclerAdapter<AchievementItem> {
    /**
     * The current level is read on every bind, so it must be non-null before the list is shown.
     */
    AchievementItem currentLevel = null;

    public AchievementLevelAdapter(Context context, List<AchievementItem> data, AchievementItem info) {
        super(context, data);
        this.currentLevel = info;
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent, the list does not supply layout parameters for the row's root.
        View v = inflater.inflate(R.layout.item_view_achievement_level, null);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AchievementItem item = data.get(position);
        ViewHolder holder = (ViewHolder) viewHolder;
        int level = item.getLevelNo();
        int currentL = currentLevel.getLevelNo();
        // With three items, indexes 0 and 1 show the line and index 2 hides it. indexOf returns
        // the index of the first equal item.
        if (data.indexOf(item) < data.size() - 1) {
            holder.viewLine.setVisibility(View.VISIBLE);
        } else {
            holder.viewLine.setVisibility(View.GONE);
        }
        // Example: with a current level number of 2, items numbered 1 and 2 turn white and item 3
        // uses white_50 for both the line and the text.
        if (level <= currentL) {
            holder.viewLine.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvLevel.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.viewLine.setBackgroundColor(context.getResources().getColor(R.color.white_50));
            holder.tvLevel.setTextColor(context.getResources().getColor(R.color.white_50));
        }
        holder.tvLevel.setText(item.getLevel());
    }

    @Override
    public int getDataItemViewType(int i) {
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.view_line)
        View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
