/*
 * Shows six fixed boxes for entered digits: box i shows the i-th string of the given stack, or
 * stays blank when fewer digits have been entered. Each box is a TextView built in code and fully
 * styled again on every bind.
 */
package cn.ixbetec.ui.circle.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixbetec.R;

import java.util.List;
import java.util.Stack;

/** 数字框适配器
 *
 */
public class NumBoxAdapter extends RecyclerView.Adapter<NumBoxAdapter.NumBoxViewHolder> {
    private final List<String> items;
    private final Context context;

    /**
     * The stack is kept by reference, so pushes and pops by its owner show after a notify call.
     */
    public NumBoxAdapter(Stack<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(NumBoxViewHolder holder, int position) {
        TextView tv = (TextView) holder.itemView;

        Resources res = context.getResources();
        int size = res.getDimensionPixelOffset(R.dimen.size_48);
        tv.setMinWidth(size);
        tv.setMinHeight(size);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(20f);
        tv.setBackgroundColor(res.getColor(R.color.white));
        tv.setTextColor(res.getColor(R.color.bg25));

        // Example: a stack holding "3" then "7" shows 3 in box 0 and 7 in box 1, since index 0 is
        // the first pushed entry, while boxes 2 to 5 show blank.
        if (items!=null && items.size() > position) {
            tv.setText(items.get(position));
        } else {
            tv.setText("");
        }
    }

    @Override
    public NumBoxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        return new NumBoxViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Always six boxes, however many digits have been entered.
        return 6;
    }

    class NumBoxViewHolder extends RecyclerView.ViewHolder {
        public NumBoxViewHolder(View itemView) {
            super(itemView);
        }
    }
}
