/*
 * Shows the pages of a desk calendar, one row per CalendarPodImgObj, in three layouts chosen by
 * mode and coverPath. In mode 0 without a coverPath, the page background at the row's index sits
 * under the user's photo, with an add control when the photo URL is empty and a "换图" (change
 * picture) button otherwise. In mode 0 with a coverPath, each page image fills the row with an
 * "编辑" (edit) button. Any other mode shows only the image. The add and edit controls are tagged
 * with the item, and the edit button also with its position.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.CalendarPodImgObj;

import com.bumptech.glide.Glide;

import java.util.List;

public class MakeCalendarAdapter extends RecyclerView.Adapter<MakeCalendarAdapter.ViewHolder> {
    private List<CalendarPodImgObj> items;
    /**
     * Taken from the parent in onCreateViewHolder, which runs before any bind of the holder it
     * creates.
     */
    private Context context;
    /**
     * Only tested for emptiness; the image loaded is always the item's URL, never this path.
     */
    private String coverPath;
    /**
     * 0 selects the editable layouts; any other value selects the image-only layout.
     */
    private int mode;
    /**
     * Thirteen backgrounds, indices 0 to 12; in the make layout the row position indexes this
     * array, so that layout supports at most 13 rows.
     */
    private int[] calendarBackgrounds = {
            R.drawable.bg_desk_calendar_0,
            R.drawable.bg_desk_calendar_1,
            R.drawable.bg_desk_calendar_2,
            R.drawable.bg_desk_calendar_3,
            R.drawable.bg_desk_calendar_4,
            R.drawable.bg_desk_calendar_5,
            R.drawable.bg_desk_calendar_6,
            R.drawable.bg_desk_calendar_7,
            R.drawable.bg_desk_calendar_8,
            R.drawable.bg_desk_calendar_9,
            R.drawable.bg_desk_calendar_10,
            R.drawable.bg_desk_calendar_11,
            R.drawable.bg_desk_calendar_12,
    };


    public MakeCalendarAdapter(List<CalendarPodImgObj> data, String coverPath, int mode) {
        this.items = data;
        this.coverPath = coverPath;
        this.mode = mode;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_calendar_cover)
        ImageView ivCalendarCover;
        @BindView(R.id.ic_add_pic)
        ImageView btnAddPic;
        @BindView(R.id.btn_edit_calendar)
        Button btnEditCalendar;
        @BindView(R.id.iv_calendar_module)
        ImageView ivModule;
        @BindView(R.id.rl_make_calendar)
        LinearLayout rlMake;
        @BindView(R.id.iv_calendar_edit)
        ImageView ivCover;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CalendarPodImgObj item = items.get(position);

        if(mode==0){
            if(TextUtils.isEmpty(coverPath)){
                holder.ivCover.setVisibility(View.GONE);
                holder.rlMake.setVisibility(View.VISIBLE);
                holder.btnEditCalendar.setText("换图");
                // Page i gets background i, for example row 3 gets bg_desk_calendar_3.
                holder.ivModule.setImageResource(calendarBackgrounds[position]);
                // With a photo URL the photo is shown and the edit button replaces the add
                // control; without one the add control shows.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    holder.ivCalendarCover.setVisibility(View.VISIBLE);
                    Glide.with(context).load(item.getUrl()).into(holder.ivCalendarCover);
                    holder.btnAddPic.setVisibility(View.GONE);
                    holder.btnEditCalendar.setVisibility(View.VISIBLE);
                } else {
                    holder.btnAddPic.setVisibility(View.VISIBLE);
                    holder.btnEditCalendar.setVisibility(View.GONE);
                    // INVISIBLE keeps the cover's space, so the background and add control stay in
                    // place.
                    holder.ivCalendarCover.setVisibility(View.INVISIBLE);
                }
            }else {
                // The make layout is hidden and the item's image is shown full with the edit
                // button.
                holder.btnAddPic.setVisibility(View.GONE);
                holder.ivCover.setVisibility(View.VISIBLE);
                holder.rlMake.setVisibility(View.GONE);
                holder.btnEditCalendar.setVisibility(View.VISIBLE);
                holder.btnEditCalendar.setText("编辑");
                Glide.with(context).load(item.getUrl()).into(holder.ivCover);
            }
        }else{
            // Image-only view: both controls are GONE and no button text is set.
            holder.btnAddPic.setVisibility(View.GONE);
            holder.ivCover.setVisibility(View.VISIBLE);
            holder.rlMake.setVisibility(View.GONE);
            holder.btnEditCalendar.setVisibility(View.GONE);
            Glide.with(context).load(item.getUrl()).into(holder.ivCover);
        }

        // Tags are set in every mode, even when the controls are hidden, so a recycled holder
        // never keeps an older item.
        holder.btnAddPic.setTag(R.string.tag_obj, item);
        holder.btnEditCalendar.setTag(R.string.tag_obj, item);
        // The position tag lets a click handler know which page the edit button belongs to.
        holder.btnEditCalendar.setTag(R.string.tag_index, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListData(List<CalendarPodImgObj> data) {
        // Replaces the list and redraws all rows; coverPath and mode stay as given to the
        // constructor.
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is refreshed from each parent before inflating.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_make_calendar, parent, false);
        return new ViewHolder(view);
    }
}
