/*
 * Draws a fixed 12-key numeric keypad in a RecyclerView. Each cell is a Button created in code
 * with a fixed height, and getItemViewType picks its look from the position alone. Position 8
 * becomes the delete key, position 11 a blank key, and every other position a number key showing
 * its item's number. Each button carries its NumBoxItem under R.string.item_data.
 */
package cn.ixbetec.circle.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;

import cn.ixbetec.R;
import cn.ixbetec.api.models.NumBoxItem;

import java.util.List;

/**
 * key board adapter
 */
public class KeyBordAdapter extends RecyclerView.Adapter<KeyViewHolder> {

    /**
     * Must hold at least 12 entries, because getItemCount is fixed at 12 and onBindViewHolder
     * calls items.get(position) for every position, including the delete and blank keys.
     */
    private final List<NumBoxItem> items;
    private final Context context;

    public KeyBordAdapter(List<NumBoxItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    KeyClickListener listener;

    public void setListener(KeyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public KeyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The key height comes from key_bord_view_height each time a holder is created.
        final int h = context.getResources().getDimensionPixelOffset(R.dimen.key_bord_view_height);
        Button keyView = new Button(parent.getContext());
        keyView.setGravity(Gravity.CENTER);
        keyView.setHeight(h);
        return new KeyViewHolder(this, keyView);
    }

    @Override
    public void onBindViewHolder(KeyViewHolder holder, int position) {
        // The delete key gets a top drawable and padding but no text, the blank key gets fixed
        // text, and number keys get their number. RecyclerView reuses holders only within one view
        // type, so these per-type settings never leak between the kinds of key.
        int viewType = getItemViewType(position);
        final NumBoxItem item = items.get(position);
        switch (viewType) {
            case TYPE_REMOVE:
                Button remove = (Button) holder.itemView;
                remove.setTextSize(26.00f);
                remove.setBackgroundResource(R.drawable.homepage_num_keyboard_bg);
                remove.setPadding(0, context.getResources().getDimensionPixelOffset(R.dimen.remove_padding_top), 0, 0);
                remove.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.homepage_num_keyboard_del, 0, 0);
                break;
            case TYPE_DIVIDER:
                Button divider = (Button) holder.itemView;
                divider.setTextSize(20.00f);
                divider.setBackgroundResource(R.drawable.homepage_num_keyboard_bg2);
                divider.setTextColor(context.getResources().getColor(R.color.divider));
                divider.setText(context.getText(R.string.keybord_blank));
                break;
            case TYPE_NUMBER:
                Button number = (Button) holder.itemView;
                number.setTextSize(24.00f);
                number.setBackgroundResource(R.drawable.homepage_num_keyboard_bg);
                number.setTextColor(context.getResources().getColor(R.color.text_color_666));
                number.setText(String.format("%s", item.getNumber()));
                break;
        }
        holder.itemView.setTag(R.string.item_data, item);
    }


    private static final int TYPE_NUMBER = 0x0003;
    private static final int TYPE_DIVIDER = 0x0002;
    private static final int TYPE_REMOVE = 0x0001;

    @Override
    public int getItemViewType(int position) {
        // Example: position 8 gives TYPE_REMOVE, position 11 gives TYPE_DIVIDER, and positions 0
        // to 7, 9 and 10 give TYPE_NUMBER.
        return position == 8 ? TYPE_REMOVE :
                position == 11 ? TYPE_DIVIDER : TYPE_NUMBER;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 12 and does not follow items.size().
        return 12;
    }

}
