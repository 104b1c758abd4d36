/*
 * Fills a list or grid of video clips whose first cell is a camera entry; each other cell shows
 * one VideoClip with a thumbnail, duration and selection mark. Position p above zero maps to
 * items.get(p - 1), so every count and lookup is offset by one. For example, three clips give four
 * cells, and cell 2 shows items.get(1). Rows are recycled through a ViewHolder kept in the row
 * view's tag.
 */
package cn.ixbetec.ui.calendar.magic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.ui.calendar.magic.video.VideoClip;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.List;

public class SelectVideoAdapter extends BaseAdapter {
    private Context context;
    private List<VideoClip> items;
    private LayoutInflater inflater;

    public SelectVideoAdapter(Context context, List<VideoClip> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only replaces the list and triggers no refresh by itself.
     */
    public void setItems(List<VideoClip> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list yields no cells at all, not even the camera cell, while an empty list yields
        // the camera cell alone.
        return items == null ? 0 : items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        if (items == null) return null;
        // Returns null for the camera cell and for any position past the last clip.
        return position > 0 && items.size() > position - 1 ? items.get(position - 1) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_magic_calendar_select_video, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each branch sets visibilities explicitly, because a recycled row may last have shown the
        // other kind of cell.
        if (position == 0) {
            holder.flCamera.setVisibility(View.VISIBLE);
            holder.ivCover.setVisibility(View.GONE);
            holder.tvVideoInfo.setVisibility(View.GONE);
            holder.ivSelected.setVisibility(View.GONE);
        } else if (items.size() > position - 1) {
            VideoClip item = items.get(position - 1);
            holder.flCamera.setVisibility(View.GONE);
            holder.ivCover.setVisibility(View.VISIBLE);
            holder.tvVideoInfo.setVisibility(View.VISIBLE);

            DrawableRequestBuilder request = Glide.with(context).load(item.getPath());
            request.centerCrop();
            request.placeholder(R.drawable.bg_default_holder_img);
            request.error(R.drawable.bg_default_holder_img);
            request.into(holder.ivCover);

            holder.tvVideoInfo.setText(formatDuration(item.getDuration()));

            holder.ivSelected.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);

            // Tags the clip onto its thumbnail so a click handler on that view can tell which clip
            // it shows.
            holder.ivCover.setTag(R.string.tag_obj, item);
        }

        return convertView;
    }

    /**
     * Converts milliseconds to "mm:ss" using truncating division, and minutes are never folded
     * into hours. For example, 125000 gives 125 s, m 2, s 5, "02:05"; 3725000 gives m 62, s 5,
     * "62:05".
     */
    private static String formatDuration(long duration) {
        duration /= 1000;
        // 得到分钟
        int m = (int) (duration / 60);
        String result = "";
        result += m < 10 ? "0" + m : m + "";
        result += ":";
        int s = (int) (duration - (m * 60));
        result += s < 10 ? "0" + s : s + "";
        return result;
    }

    static class ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_video_info)
        TextView tvVideoInfo;
        @BindView(R.id.iv_selected)
        ImageView ivSelected;
        @BindView(R.id.fl_camera)
        FrameLayout flCamera;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
