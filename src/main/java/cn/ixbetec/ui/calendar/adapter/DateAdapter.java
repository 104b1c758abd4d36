/*
 * Lists commemoration entries in a RecyclerView, with each row showing the item's content and its
 * month-day date string. The adapter hands its current listener to each ViewHolder when that
 * holder is created. The holder then forwards taps on the row or on its delete label as update or
 * onDelete calls, passing the row's layout position.
 */
package cn.ixbetec.ui.calendar.adapter;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.calendar.bean.DateObj;

import java.util.List;

public class DateAdapter extends BaseRecyclerAdapter<DateObj> {

    /**
     * The listener is copied into holders only when they are created. Set it before rows exist,
     * because holders made earlier keep the old value, possibly null.
     */
    private OnItemActionListener listener;

    public DateAdapter(Context context, List<DateObj> list) {
        super(context, list);
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getDataItemViewType(int position) {
        // All rows share one layout, so a single view type is enough.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_commemoration_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.listener = listener;
        return viewHolder;
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DateObj item = getItem(position);
        ((ViewHolder) viewHolder).setContent(item.getContent());
        ((ViewHolder) viewHolder).setDate(item.getDateStringMD());
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // An empty array supplies zero animators, so this adapter gives rows no item animation.
        return new Animator[0];
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_content)
        AppCompatTextView tvContent;
        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        OnItemActionListener listener;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The holder is its own click listener for both the row and the delete label, and
            // onClick tells them apart by view id.
            llItem.setOnClickListener(this);
            tvDelete.setOnClickListener(this);
        }

        public void setContent(String content) {
            tvContent.setText(content);
        }

        public void setDate(String date) {
            tvDate.setText(date);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_delete:
                    // The null check covers holders built before setListener was called.
                    // getLayoutPosition is the row's position in the current layout, which can
                    // differ from the adapter position while updates are pending.
                    if (listener != null)
                        listener.onDelete(getLayoutPosition());
                    break;
                case R.id.ll_item:
                    if (listener != null)
                        listener.update(getLayoutPosition());
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnItemActionListener {
        void update(int index);

        void onDelete(int index);
    }
}
