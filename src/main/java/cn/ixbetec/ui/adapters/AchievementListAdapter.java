/*
 * Recycler adapter that lists achievement levels with their name, level, rights and promotion
 * rule. The first row gets a login_blue background with white text, and every other row gets a
 * white background with text_color9 text. A bottom divider shows only under the last row. The base
 * adapter calls createDataViewHolder and bindDataViewHolder; item animators are empty and every
 * row uses view type 0.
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

public class AchievementListAdapter extends BaseRecyclerAdapter<AchievementItem> {
    public AchievementListAdapter(Context context, List<AchievementItem> data) {
        super(context, data);
    }


    @Override
    protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching it lets the list's layout parameters
        // apply to the row's root.
        View v = inflater.inflate(R.layout.item_achievement_list, viewGroup, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Both branches set the background and all four text colors, because a recycled holder may
        // still carry another row's styling. For example, a holder moved from position 0 to
        // position 3 is reset to white.
        if (position == 0) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.login_blue));
            holder.tvLevel.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvLevelName.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvPromotionRule.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvLevelRight.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvLevel.setTextColor(context.getResources().getColor(R.color.text_color9));
            holder.tvLevelName.setTextColor(context.getResources().getColor(R.color.text_color9));
            holder.tvPromotionRule.setTextColor(context.getResources().getColor(R.color.text_color9));
            holder.tvLevelRight.setTextColor(context.getResources().getColor(R.color.text_color9));
        }
        // All four texts are set on every bind, so a recycled row never keeps the previous item's
        // values.
        AchievementItem item = data.get(position);
        holder.tvLevelName.setText(item.getLevelName());
        holder.tvLevel.setText(item.getLevel());
        holder.tvLevelRight.setText(item.getLevelRight());
        holder.tvPromotionRule.setText(item.getPromotionRule());
        // With four items, indexes 0 to 2 hide the divider and index 3 shows it. indexOf returns
        // the index of the first equal item.
        if (data.indexOf(item) < data.size() - 1) {
            holder.lastLine.setVisibility(View.GONE);
        } else {
            holder.lastLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getDataItemViewType(int i) {
        return 0;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * This field hides RecyclerView.ViewHolder's own itemView, so holder.itemView in this
         * adapter is the item_view view whose background gets recolored.
         */
        @BindView(R.id.item_view)
        View itemView;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_promotion_rule)
        TextView tvPromotionRule;
        @BindView(R.id.tv_level_name)
        TextView tvLevelName;
        @BindView(R.id.tv_level_right)
        TextView tvLevelRight;
        @BindView(R.id.line_view_last)
        View lastLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
