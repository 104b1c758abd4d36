/*
 * Shows achievement levels as rows with level, name, rights and promotion-rule text. The first row
 * is highlighted with a red background and background-coloured text, and the other rows use the
 * background colour with lighter text. Only the last row shows its bottom line.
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

public class AchievementListAdapter extends BaseRecyclerAdapter<AchievementItem> {

    public AchievementListAdapter(Context context, List<AchievementItem> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses view type 0, and no animators are supplied.
        return 0;
    }

    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params on the root element from XML are not
        // used.
        View itemView = inflater.inflate(R.layout.item_achievement_list, null);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Both branches set every colour, because a recycled holder keeps whatever colours its
        // previous position set.
        if (position == 0) {
            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.tf_color_red));
            viewHolder.tvLevel.setTextColor(context.getResources().getColor(R.color.tf_color_background));
            viewHolder.tvLevelName.setTextColor(context.getResources().getColor(R.color.tf_color_background));
            viewHolder.tvPromotionRule.setTextColor(context.getResources().getColor(R.color.tf_color_background));
            viewHolder.tvLevelRight.setTextColor(context.getResources().getColor(R.color.tf_color_background));
        } else {
            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.tf_color_background));
            viewHolder.tvLevel.setTextColor(context.getResources().getColor(R.color.tf_color_background_light));
            viewHolder.tvLevelName.setTextColor(context.getResources().getColor(R.color.tf_color_background_light));
            viewHolder.tvPromotionRule.setTextColor(context.getResources().getColor(R.color.tf_color_background_light));
            viewHolder.tvLevelRight.setTextColor(context.getResources().getColor(R.color.tf_color_background_light));
        }

        // 设置文本内容
        AchievementItem item = list.get(position);
        viewHolder.tvLevelName.setText(item.getLevelName());
        viewHolder.tvLevel.setText(item.getLevel());
        viewHolder.tvLevelRight.setText(item.getLevelRight());
        viewHolder.tvPromotionRule.setText(item.getPromotionRule());

        // 只有最后一条显示底部分割线
        if (list.indexOf(item) < list.size() - 1) {
            viewHolder.lastLine.setVisibility(View.GONE);
        } else {
            viewHolder.lastLine.setVisibility(View.VISIBLE);
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvLevel)
        TextView tvLevel;
        @Bind(R.id.tvPromotionRule)
        TextView tvPromotionRule;
        @Bind(R.id.tvLevelName)
        TextView tvLevelName;
        @Bind(R.id.tvLevelRight)
        TextView tvLevelRight;

        @Bind(R.id.lastLine)
        View lastLine;

        /**
         * This field hides the itemView field of RecyclerView.ViewHolder that has the same name;
         * it is bound to list_item_root, and onBindViewHolder colours its background.
         */
        @Bind(R.id.list_item_root)
        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
