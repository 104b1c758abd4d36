/*
 * Renders a vertical logistics timeline, one row per LogisticsInfoItem, with a time-prefixed
 * description and an optional month-day label. Both texts come from the item's "yyyy-MM-dd
 * HH:mm:ss" time string, which parseTime turns into milliseconds before DateFormatter formats it.
 * The status given to the constructor matters only for row 0, the newest entry, which gets a red
 * bubble and either a red circle or the destination icon. Every other row gets the grey circle,
 * the grey bubble and the top connector line.
 */
package cn.ixbetec.ui.order.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.order.beans.LogisticsInfoItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class LogisticsInfoAdapter extends BaseRecyclerAdapter<LogisticsInfoItem> {
    /**
     * parseTime reuses this single instance for every call, and SimpleDateFormat holds mutable
     * state, so parsing must not run on several threads at once.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Set once by the constructor; bindDataViewHolder compares it only with 3 and 5, for row 0.
     */
    private int status;

    public LogisticsInfoAdapter(Context context, List<LogisticsInfoItem> data,  int statue) {
        super(context, data);
        this.status = statue;
    }

    /**
     * The result is the clock time in the "kk:mm" pattern, one space, then the item's context
     * text; the day is shown separately through mDate.
     */
    public String formatLogisticsItem(LogisticsInfoItem item) {
        long l = parseTime(item.getTime());
        String month = DateFormatter.format("MM-dd", l);
        String hourTime = DateFormatter.format("kk:mm", l);
        StringBuffer sb = new StringBuffer();
        sb.append(hourTime).append(" ").append(item.getContext());
        return sb.toString();
    }

    /**
     * On a ParseException the stack trace is printed and 0 is returned, so a badly formed time
     * still binds and shows whatever DateFormatter gives for 0 milliseconds.
     */
    public long parseTime(String time) {
        long l = 0;
        try {
            l = dateFormat.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_logistics_detail, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void bindDataViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Row 0 hides the connector above it; status 3 paints its circle red, and status 5 swaps
        // the circle for the destination icon.
        if (position == 0) {
            viewHolder.mUpView.setVisibility(View.GONE);
            if (status == 3) {
                viewHolder.mCircleView.setBackgroundResource(R.drawable.shape_red_circle);
            }
            if (status == 5) {
                viewHolder.mCircleView.setVisibility(View.GONE);
                viewHolder.mDestination.setVisibility(View.VISIBLE);
            }
            viewHolder.mLogisticsInfo.setBackgroundResource(R.drawable.logistics_red_dialog);
        } else {
            // Holders are recycled between positions, so these rows set every view again that row
            // 0 may have changed.
            viewHolder.mUpView.setVisibility(View.VISIBLE);
            viewHolder.mDestination.setVisibility(View.GONE);
            viewHolder.mCircleView.setVisibility(View.VISIBLE);
            viewHolder.mCircleView.setBackgroundResource(R.drawable.shape_grey_circle);

            viewHolder.mLogisticsInfo.setBackgroundResource(R.drawable.logistics_grey_dialog);
        }
        // data is indexed by adapter position, the same index used for the row styling above.
        LogisticsInfoItem logisticsInfoItem = data.get(position);
        viewHolder.mLogisticsInfo.setText(formatLogisticsItem(logisticsInfoItem));

        // The label appears only when ftime is non-empty, but its text is formatted from time, not
        // ftime. INVISIBLE keeps the label's space, so row layout stays the same either way.
        if (!TextUtils.isEmpty(logisticsInfoItem.getFtime())) {
            String date = DateFormatter.format("MM-dd",
                    parseTime(logisticsInfoItem.getTime()));
            viewHolder.mDate.setVisibility(View.VISIBLE);
            viewHolder.mDate.setText(date);
        } else {
            viewHolder.mDate.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected Animator[] createItemAnimators(View view) {
        // An empty array means rows get no item animation.
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        // Every row uses one layout, so the view type is always 0.
        return 0;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields; mButtomView is bound but this
     * adapter never changes it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.circle_v)
        View mCircleView;
        @BindView(R.id.logistics_info_tv)
        TextView mLogisticsInfo;
        @BindView(R.id.logistic_date_tv)
        TextView mDate;
        @BindView(R.id.line_buttom_v)
        View mButtomView;
        @BindView(R.id.line_top_v)
        View mUpView;
        @BindView(R.id.logistic_destination_iv)
        ImageView mDestination;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
