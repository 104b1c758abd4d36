/*
 * Shows a timeline of LogisticsInfoItem entries. Each item's time string is parsed with the
 * yyyy-MM-dd HH:mm:ss pattern, and the row text becomes the kk:mm time followed by the item's
 * context. A date label appears only for items with a non-empty ftime. Row 0 gets its own styling,
 * which changes further with the type given to the constructor, and every other row resets to
 * shared defaults.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.LogisticsInfoItem;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.common.utils.DateFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class LogisticsInfoAdapter extends BaseRecyclerAdapter<LogisticsInfoItem> {
    /**
     * Read only while styling row 0, where the values 3 and 5 each pick a different look.
     */
    private int type;
    private String lastDate = "";
    /**
     * One SimpleDateFormat instance is reused by every parseTime call, and it parses in the
     * device's default time zone.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public LogisticsInfoAdapter(Context context, List<LogisticsInfoItem> items, int type) {
        super(context, items);
        this.type = type;
    }

    public String formatLogisticsInfo(LogisticsInfoItem item) {
        long time = parseTime(item.getTime());
        // Formatting also records this item's month and day in lastDate.
        lastDate = DateFormatter.format("MM-dd", time);
        StringBuffer sb = new StringBuffer();
        sb.append(DateFormatter.format("kk:mm", time)).append(" ");
        sb.append(item.getContext());
        return sb.toString();
    }

    public long parseTime(String timeStr) {
        long time = 0;
        try {
            // A string that does not match the pattern ends in the catch with time still 0, so
            // callers receive 0 instead of an exception.
            time = timeFormat.parse(timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_logistics_info, null);
        return new LogisticsInfoAdapter$ViewHolder(view);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogisticsInfoAdapter$ViewHolder viewHolder = (LogisticsInfoAdapter$ViewHolder) holder;
        if (position == 0) {
            viewHolder.mUpView.setVisibility(View.GONE);
            if (type == 3) {
                viewHolder.mCircleView.setBackgroundResource(R.drawable.bg_right_circle_green_2);
            }
            if (type == 5) {
                viewHolder.mCircleView.setVisibility(View.GONE);
                viewHolder.mDestination.setVisibility(View.VISIBLE);
            }
            viewHolder.mLogisticsInfo.setBackgroundResource(R.drawable.bg_logistics_right);
        } else {
            // A recycled holder may still show the row-0 look, so every other row explicitly sets
            // all five properties back.
            viewHolder.mUpView.setVisibility(View.VISIBLE);
            viewHolder.mDestination.setVisibility(View.GONE);
            viewHolder.mCircleView.setVisibility(View.VISIBLE);
            viewHolder.mCircleView.setBackgroundResource(R.drawable.bg_circle_gray);
            viewHolder.mLogisticsInfo.setBackgroundResource(R.drawable.bg_logistics_window);
        }

        LogisticsInfoItem model = items.get(position);
        viewHolder.mLogisticsInfo.setText(formatLogisticsInfo(model));
        if (!TextUtils.isEmpty(model.getFtime())) {
            // The label text comes from getTime, not from ftime; ftime only decides whether the
            // label is shown.
            String date = DateFormatter.format("MM-dd", parseTime(model.getTime()));
            viewHolder.mDate.setVisibility(View.VISIBLE);
            viewHolder.mDate.setText(date);
            lastDate = date;
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so rows with and without a date
            // keep the same layout.
            viewHolder.mDate.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    protected Animator[] createAnimators(View view) {
        return new Animator[0];
    }
}
