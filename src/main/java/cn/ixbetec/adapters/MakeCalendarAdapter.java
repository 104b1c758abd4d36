/*
 * Shows the pages of a calendar being made or viewed in a RecyclerView, one row per
 * CalendarPodImgObj. The constructor fixes the page list, the cover URL and the display mode, and
 * setItems can swap the list later and redraw every row. onCreateViewHolder captures the Context
 * that onBindViewHolder later hands to Glide. onBindViewHolder picks one of three row layouts from
 * the mode and the cover, then tags the buttons so the page can be read back from them.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.ixbetec.R;
import cn.ixbetec.api.models.CalendarPodImgObj;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 制作台历
 */
public class MakeCalendarAdapter extends RecyclerView.Adapter<MakeCalendarAdapter.ViewHolder> {

    private List<CalendarPodImgObj> items;
    private Context context;
    private String calendarCover; //台历封面
    private int displayMode; //显示模式:0:创建 其他:查看
    //各页的模板图片
    private int[] moduleImageIds = {
            2130837627,
            2130837628,
            2130837632,
            2130837633,
            2130837634,
            2130837635,
            2130837636,
            2130837637,
            2130837638,
            2130837639,
            2130837629,
            2130837630,
            2130837631
    };


    /**
     * Keeps the caller's list itself, not a copy, and rebinds all rows through
     * notifyDataSetChanged.
     */
    public void setItems(List<CalendarPodImgObj> list) {
        items = list;
        notifyDataSetChanged();
    }

    public MakeCalendarAdapter(List<CalendarPodImgObj> items, String calendarCover, int displayMode) {
        this.items = items;
        this.calendarCover = calendarCover;
        this.displayMode = displayMode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Context is taken here because the constructor receives none; a holder is bound only
        // after it has been created, so Glide always has it.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(2130968851, parent, false);
        return new ViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each branch below sets every visibility it relies on, because a recycled holder keeps
        // whatever state its last row left.
        CalendarPodImgObj obj = items.get(position);
        //判断是否是查看模式
        if (displayMode == 0) {
            //创建模式: 没有台历封面时显示制作布局, 否则显示封面图片
            if (TextUtils.isEmpty(calendarCover)) {
                // With no cover, the make layout replaces the cover image. The page's template
                // comes from moduleImageIds at the same index as the page, so page 0 gets the
                // first entry.
                holder.ivCover.setVisibility(View.GONE);
                holder.rlMake.setVisibility(View.VISIBLE);
                holder.btnEditCalendar.setText("换图");
                holder.ivModule.setImageResource(moduleImageIds[position]);
                if (!TextUtils.isEmpty(obj.getUrl())) {
                    holder.ivCalendarCover.setVisibility(View.VISIBLE);
                    Glide.with(context).load(obj.getUrl()).into(holder.ivCalendarCover);
                    holder.btnAddPic.setVisibility(View.GONE);
                    holder.btnEditCalendar.setVisibility(View.VISIBLE);
                } else {
                    holder.btnAddPic.setVisibility(View.VISIBLE);
                    holder.btnEditCalendar.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the empty picture slot taking up its space
                    // while the add button is shown.
                    holder.ivCalendarCover.setVisibility(View.INVISIBLE);
                }
            } else {
                // A cover exists, so the make layout is hidden and this page's picture goes into
                // ivCover, with the button relabelled for editing.
                holder.btnAddPic.setVisibility(View.GONE);
                holder.ivCover.setVisibility(View.VISIBLE);
                holder.rlMake.setVisibility(View.GONE);
                holder.btnEditCalendar.setVisibility(View.VISIBLE);
                holder.btnEditCalendar.setText("编辑");
                Glide.with(context).load(obj.getUrl()).into(holder.ivCover);
            }
        } else {
            // Viewing mode shows only the picture, with neither button.
            holder.btnAddPic.setVisibility(View.GONE);
            holder.ivCover.setVisibility(View.VISIBLE);
            holder.rlMake.setVisibility(View.GONE);
            holder.btnEditCalendar.setVisibility(View.GONE);
            Glide.with(context).load(obj.getUrl()).into(holder.ivCover);
        }

        // The tags let the page object be read back from either clicked button, and the edit
        // button also carries the row position.
        holder.btnAddPic.setTag(2131231570, obj);
        holder.btnEditCalendar.setTag(2131231570, obj);
        holder.btnEditCalendar.setTag(2131231569, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final MakeCalendarAdapter adapter;
        @Bind(R.id.iv_calendar_cover)
        ImageView ivCalendarCover;
        @Bind(R.id.btn_add_pic)
        ImageView btnAddPic;
        @Bind(R.id.btn_edit_calendar)
        Button btnEditCalendar;
        @Bind(R.id.iv_module)
        ImageView ivModule;
        @Bind(R.id.rl_make)
        LinearLayout rlMake;
        @Bind(R.id.iv_cover)
        ImageView ivCover;

        public ViewHolder(MakeCalendarAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }
    }
}
