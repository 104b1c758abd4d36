/*
 * Shows six fixed square boxes holding the strings entered so far, each a TextView built in code.
 * Box i shows the i-th element of the shared Stack, counted from the bottom, or nothing once i
 * reaches its size. As a result, the boxes fill from the left in push order.
 */
package cn.ixbetec.circle.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixbetec.R;

import java.util.List;
import java.util.Stack;

/**
 * number box adapter
 * 数字“框” adapter
 */
public class NumBoxAdapter extends RecyclerView.Adapter<NumBoxViewHolder> {

    private final List<String> items;
    private final Context context;

    /**
     * The Stack is kept by reference, so the caller's pushes and pops appear once the adapter is
     * notified of the change.
     */
    public NumBoxAdapter(Stack<String> items, Context context) {
        this.items = items;
        this.context =  context;
    }

    @Override
    public NumBoxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        return new NumBoxViewHolder(this, textView);
    }

    @Override
    public void onBindViewHolder(NumBoxViewHolder holder, int position) {
        TextView item = (TextView) holder.itemView;
        final Resources resources = context.getResources();
        final int dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.box_size);
        item.setMinWidth(dimensionPixelOffset);
        item.setMinHeight(dimensionPixelOffset);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(20.00f);
        item.setBackgroundColor(resources.getColor(R.color.divider));
        item.setTextColor(resources.getColor(R.color.text_color_tf));
        // Text is set in both branches so a recycled box never keeps an old value, and a null list
        // leaves every box empty. Example: a stack holding "1" then "2" shows them in boxes 0 and
        // 1 and leaves boxes 2 to 5 blank.
        if (items != null && items.size()>position)
        item.setText(items.get(position));
        else
        item.setText("");
    }

    @Override
    public int getItemCount() {
        return 6;
    }
}
