/*
 * Feeds a RecyclerView with one row per BookObj, showing its title, creation date and time count.
 * Tapping a row opens SingleBookTimeActivity for that book. onCreateViewHolder inflates
 * item_time_selector, and the ViewHolder binds its views through ButterKnife. setData swaps in a
 * new list and redraws every row.
 */
package cn.ixbetec.ui.myworks.mytime;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.BookObj;

import java.text.SimpleDateFormat;
import java.util.List;

public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
    /**
     * Held by reference and replaced whole by setData. getItemCount calls size on it, so it must
     * not be null.
     */
    List<BookObj> dataList;
    Context context;

    public Adapter(Context context, List<BookObj> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Wraps the title in Chinese book-title brackets, so "Foo" shows as 《Foo》.
        holder.tvTitle.setText("《" + dataList.get(position).getTitle() + "》");
        holder.tvTime.setText(formatDate(dataList.get(position).getDate()));
        holder.tvNumber.setText(String.valueOf(dataList.get(position).getTimeCount()));
        // The click handler captures the position from bind time and reads the book id and title
        // from dataList when the tap happens.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleBookTimeActivity.start(context, dataList.get(position).getBookId(), dataList.get(position).getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_time_selector, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * SimpleDateFormat treats the long as epoch milliseconds in the device time zone. For example,
     * 0 gives the label prefix followed by 1970-01-01 in UTC. A new formatter is built on each
     * call.
     */
    public String formatDate(long date) {
        String dateStr = "创建于：";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        dateStr += format.format(date);
        return dateStr;

    }

    /**
     * Calls notifyDataSetChanged because the whole list is replaced and no per-item changes are
     * known.
     */
    public void setData(List<BookObj> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }
}
