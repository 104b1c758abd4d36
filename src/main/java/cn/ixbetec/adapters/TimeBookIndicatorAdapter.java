/*
 * Renders a row of tab labels for book categories, one fixed-size TextView per title, and reports
 * taps as a BookSelectedEvent. Each tab carries its position and a book type code as view tags;
 * selectTab maps a code back to a tab position, and getItemCount hides the last title unless
 * setShowLastTab enables it.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.common.utils.DensityUtil;
import cn.ixbetec.events.BookSelectedEvent;

import org.greenrobot.eventbus.EventBus;

public class TimeBookIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    String[] titles;
    int selectedIndex;
    /**
     * Last code passed to selectTab; kept even when the code matches no tab.
     */
    int selectedCode;
    boolean showLastTab;
    private Context context;

    public TimeBookIndicatorAdapter(Context context, String[] titles) {
        this.titles = titles;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        //需要设置高度宽度
        textView.setBackgroundResource(R.drawable.tag_bg_selector);
        // Sizes are given in dp and converted to pixels: tabs are 110 by 32 dp, with 8 dp side
        // padding, 4 dp top and bottom padding and 4 dp side margins.
        textView.setPadding(DensityUtil.dpToPx(context.getResources(), 8), DensityUtil.dpToPx(context.getResources(), 4), DensityUtil.dpToPx(context.getResources(), 8), DensityUtil.dpToPx(context.getResources(), 4));
        textView.setGravity(Gravity.CENTER);
        textView.setTextAppearance(context, R.style.TimeFont_Grey3);
        textView.setTextColor(context.getResources().getColorStateList(R.color.tag_font_selector));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dpToPx(context.getResources()
                , 110), DensityUtil.dpToPx(context.getResources(), 32));
        lp.setMargins(DensityUtil.dpToPx(context.getResources(), 4), 0,
                DensityUtil.dpToPx(context.getResources(), 4), 0);
        textView.setLayoutParams(lp);
        textView.setClickable(true);
        // The listener passes the view itself, so a receiver can read the index_id and book_type
        // tags set when the tab was last bound.
        textView.setOnClickListener(v -> postTabClick(v));
        return new TabViewHolder(textView);
    }

    static void postTabClick(View v) {
        BookSelectedEvent event = new BookSelectedEvent(v);
        EventBus.a().d(event);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder h = (TabViewHolder) holder;
        h.textView.setText(titles[position]);
        h.textView.setSelected(position == selectedIndex);
        h.textView.setTag(R.id.index_id, position);
        // Tab positions map to book type codes 0, 1, 4 and 5; selectTab holds the reverse map, so
        // the two switches must change together. Positions from 4 up get no book_type tag.
        switch (position) {
            case 0:
                h.textView.setTag(R.id.book_type, 0);
                break;
            case 1:
                h.textView.setTag(R.id.book_type, 1);
                break;
            case 2:
                h.textView.setTag(R.id.book_type, 4);
                break;
            case 3:
                h.textView.setTag(R.id.book_type, 5);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With showLastTab false the last title is never shown; e.g. four titles give three tabs.
        return showLastTab ? titles.length : titles.length - 1;
    }

    public void selectTab(int selectedCode) {
        this.selectedCode = selectedCode;
        switch (selectedCode) {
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
            // An unknown code leaves selectedIndex unchanged, though the view is still refreshed.
            default:
                break;
        }
        notifyDataSetChanged();
    }

    public void setShowLastTab(boolean showLastTab) {
        this.showLastTab = showLastTab;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
