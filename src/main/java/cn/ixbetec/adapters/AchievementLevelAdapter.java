/*
 * Draws one row per achievement level. Levels up to the current one get the background colour and
 * higher levels the lighter colour, and a divider links the rows, with the last row hiding it.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.AchievementItem;
import cn.ixbetec.bases.BaseRecyclerAdapter;

import java.util.List;

public class AchievementLevelAdapter extends BaseRecyclerAdapter<AchievementItem> {

    /**
     * The level the user holds; each bind compares its getLevelNo with the row's, so it must be
     * non-null by then.
     */
    AchievementItem currentItem = null;
    public AchievementLevelAdapter(Context context, List<AchievementItem> list, AchievementItem item) {
        super(context, list);
        currentItem = item;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, and getAnimators supplies an empty array.
        return 0;
    }

    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params on the layout's root element are not
        // applied.
        View itemView = inflater.inflate(R.layout.item_achievement_level, null);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AchievementItem item = list.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        int level = item.getLevelNo();
        int currentLevel = currentItem.getLevelNo();

        // e.g. in a list of four items, indexes 0 to 2 show the divider and index 3 hides it;
        // indexOf returns the first equal item's index.
        if (list.indexOf(item) < list.size() - 1) {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.viewLine.setVisibility(View.GONE);
        }

        // 设置背景颜色
        if (level <= currentLevel) {
            viewHolder.viewLine.setBackgroundColor(context.getResources().getColor(R.color.tf_color_background));
            viewHolder.tvLevel.setTextColor(context.getResources().getColor(R.color.tf_color_background));
        } else {
            viewHolder.viewLine.setBackgroundColor(context.getResources().getColor(R.color.tf_color_background_lighter));
            viewHolder.tvLevel.setTextColor(context.getResources().getColor(R.color.tf_color_background_lighter));
        }

        viewHolder.tvLevel.setText(item.getLevel());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvLevel)
        TextView tvLevel;
        @Bind(R.id.view_line)
        View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
