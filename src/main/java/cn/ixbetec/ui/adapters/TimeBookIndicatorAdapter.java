/*
 * Drives a row of selectable labels for book categories, where list positions 0 to 3 stand for the
 * category codes 0, 1, 4 and 5. `setSelectedType` turns a category code into a position and
 * redraws, and binding marks the label at that position as selected. Each label carries its
 * position and its category code as tags. A click posts an event wrapping the clicked view on the
 * default EventBus, where subscribers can read those tags. `showLast` decides whether the final
 * title is listed.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.event.ViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 时光书指示器 数据适配器
 */
public class TimeBookIndicatorAdapter extends RecyclerView.Adapter {

    private Context context;
    /***选中的索引*/
    int selectedIndex;

    /**是否显示最后一个*/
    boolean showLast;
    /***指示标题*/
    String[] titles;

    public TimeBookIndicatorAdapter(Context context, String[] titles) {
        this.titles = titles;
        this.context = context;
    }

    /**
     * Takes a category code, such as 4, and selects position 2. A code outside 0, 1, 4 and 5
     * leaves the selection unchanged, but the list is still redrawn.
     */
    public void setSelectedType(int index) {
        switch (index) {
            case 0:
                selectedIndex = 0;
                break;
            case 1:
                selectedIndex = 1;
                break;
            case 4:
                selectedIndex = 2;
                break;
            case 5:
                selectedIndex = 3;
                break;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each label is built in code with a fixed 110×32 dp size and 4 dp side margins. Its
        // background and text color come from selectors that respond to the selected state set
        // during binding.
        TextView label = new TextView(context);
        label.setBackgroundResource(R.drawable.selector_time_book_indicator);
        int horizontalPadding = DisplayUtils.dpToPx(context.getResources(), 8);
        int verticalPadding = DisplayUtils.dpToPx(context.getResources(), 4);
        label.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        label.setGravity(Gravity.CENTER);
        label.setTextAppearance(context, R.style.TFTextAppearance);
        ColorStateList colorStateList = context.getResources().getColorStateList(R.color.selector_time_book_inditor_text);
        label.setTextColor(colorStateList);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(context.getResources(), 110), DisplayUtils.dpToPx(context.getResources(), 32));
        params.setMargins(DisplayUtils.dpToPx(context.getResources(), 4), 0, DisplayUtils.dpToPx(context.getResources(), 4), 0);
        label.setLayoutParams(params);
        label.setClickable(true);
        // The click is not handled here. The event carries the view, so a subscriber can read its
        // `tag_index` and `tag_ex` tags.
        label.setOnClickListener(view -> EventBus.getDefault().post(new ViewHolder(view)));
        return new IndicatorViewHolder(label);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IndicatorViewHolder viewHolder = (IndicatorViewHolder) holder;
        viewHolder.label.setText(titles[position]);
        // Exactly one label matches `selectedIndex`, so the selectors highlight it and show every
        // other label as unselected.
        viewHolder.label.setSelected(position == selectedIndex);
        viewHolder.label.setTag(R.string.tag_index, position);
        // `tag_ex` stores the category code for a position, the reverse of the mapping in
        // `setSelectedType`. For example, position 3 is tagged with 5.
        switch (position) {
            case 0:
                viewHolder.label.setTag(R.string.tag_ex, 0);
                break;
            case 1:
                viewHolder.label.setTag(R.string.tag_ex, 1);
                break;
            case 2:
                viewHolder.label.setTag(R.string.tag_ex, 4);
                break;
            case 3:
                viewHolder.label.setTag(R.string.tag_ex, 5);
                break;
        }
    }


    @Override
    public int getItemCount() {
        // With four titles and `showLast` false, only three labels show, so the fourth title is
        // left out.
        return showLast ? titles.length : titles.length - 1;
    }


    public void setShowLast(boolean showLast) {
        this.showLast = showLast;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    static class IndicatorViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public IndicatorViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView;
        }
    }
}
