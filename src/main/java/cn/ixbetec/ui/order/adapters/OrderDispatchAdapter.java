/*
 * Displays an order's dispatch options in a RecyclerView and splits each option's show string into
 * a name and a fee on every bind. The owner supplies the list through setItems and moves the
 * highlight with setSelectedPosition; both redraw every row with notifyDataSetChanged. Taps do not
 * change the selection here, so the highlight moves only when the owner calls setSelectedPosition.
 */
package cn.ixbetec.ui.order.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.ui.order.beans.PrintParamObj;

import java.util.List;

/**
 * Lists the dispatch options of an order, the one at selectedPosition highlighted. A tap goes to
 * the activity's clickBtn (android:onClick of ll_dispatch) with the row's index in tag_index and
 * its fee, a Float, in tag_ex.
 */
public class OrderDispatchAdapter extends RecyclerView.Adapter<OrderDispatchAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<PrintParamObj> items;
    /**
     * Starts at 0, so the first option is highlighted until told otherwise; a value past the end
     * of the list highlights no row.
     */
    private int selectedPosition = 0;

    public OrderDispatchAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public List<PrintParamObj> getItems() {
        return items;
    }

    public void setItems(List<PrintParamObj> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // items stays null until setItems is called, and the list shows as empty until then.
        return null == items ? 0 : items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_order_dispatch, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // show is "name,fee", e.g. "顺丰快递,12.0".
        String[] split = items.get(position).getShow().split(",");
        // A show string without a comma throws ArrayIndexOutOfBoundsException, and a fee that is
        // not numeric throws NumberFormatException, both during binding.
        float fee = Float.parseFloat(split[1]);
        holder.mTvDispatch.setText(split[0]);
        holder.mTvDispatchFee.setText(String.format(context.getString(R.string.total_price), fee));
        holder.mLlDispatch.setTag(R.string.tag_index, position);
        // Stored as a boxed Float, so the handler has to cast the tag to Float, not to Double or
        // String.
        holder.mLlDispatch.setTag(R.string.tag_ex, fee);
        // Compared on every bind, so after setSelectedPosition redraws the list only the new index
        // gets the blue border and the selected text state.
        boolean selected = position == selectedPosition;
        holder.mLlDispatch.setBackgroundResource(selected ? R.drawable.shape_blue_dash_border_bg : R.drawable.shape_grey_dash_border_bg);
        holder.mTvDispatch.setSelected(selected);
        holder.mTvDispatchFee.setSelected(selected);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlDispatch;
        TextView mTvDispatch;
        TextView mTvDispatchFee;

        ViewHolder(View itemView) {
            super(itemView);
            // The root of the inflated item layout is itself the LinearLayout, so it is cast
            // instead of looked up.
            mLlDispatch = (LinearLayout) itemView;
            mTvDispatch = (TextView) itemView.findViewById(R.id.tv_dispatch);
            mTvDispatchFee = (TextView) itemView.findViewById(R.id.tv_dispatch_fee);
        }
    }
}
