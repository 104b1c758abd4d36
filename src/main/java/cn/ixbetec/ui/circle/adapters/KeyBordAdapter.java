/*
 * Builds a fixed twelve-key on-screen keypad: each key is a plain Button created in code, styled
 * on bind by its view type and tagged with its NumBoxItem. Position 8 is a delete key, position 11
 * a confirm key, and every other position a digit key showing item.getNumber(). A click on any key
 * hands its tagged item to the listener set through setOnKeyClickListener; when no listener is
 * set, clicks do nothing.
 */
package cn.ixbetec.ui.circle.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.NumBoxItem;

import java.util.List;

/** 键盘适配器
 *
 */
public class KeyBordAdapter extends RecyclerView.Adapter<KeyBordAdapter.KeyViewHolder> {
    /**
     * Must hold at least twelve entries, because getItemCount is fixed at 12 and every bind
     * indexes this list by position.
     */
    private final List<NumBoxItem> items;
    private final Context context;
    private OnKeyClickListener listener;

    public KeyBordAdapter(List<NumBoxItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setOnKeyClickListener(OnKeyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public KeyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The size_56 dimension becomes each key's height; width is left to the layout manager.
        int size = context.getResources().getDimensionPixelOffset(R.dimen.size_56);
        Button button = new Button(parent.getContext());
        button.setGravity(Gravity.CENTER);
        button.setHeight(size);
        return new KeyViewHolder(button);
    }

    @Override
    public void onBindViewHolder(KeyViewHolder holder, int position) {
        int type = getItemViewType(position);
        NumBoxItem item = items.get(position);

        // Styles are never reset between types, which holds up because RecyclerView recycles
        // holders only within the same view type, so a delete key is never reused as a digit.
        switch (type) {
            case 1:
                Button deleteButton = (Button) holder.itemView;
                deleteButton.setTextSize(26f);
                deleteButton.setBackgroundResource(R.drawable.selector_keybord_bg);
                // The top padding pushes the delete icon, drawn above the empty text, down toward
                // the middle of the key.
                deleteButton.setPadding(0, context.getResources().getDimensionPixelOffset(R.dimen.view_space_medium), 0, 0);
                deleteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_keybord_delete, 0, 0);
                break;
            case 2:
                Button confirmButton = (Button) holder.itemView;
                confirmButton.setTextSize(20f);
                confirmButton.setBackgroundResource(R.drawable.selector_keybord_sure_bg);
                confirmButton.setTextColor(context.getResources().getColor(R.color.white));
                confirmButton.setText(context.getText(R.string.dialog_ok));
                break;
            case 3:
                Button digitButton = (Button) holder.itemView;
                digitButton.setTextSize(24f);
                digitButton.setBackgroundResource(R.drawable.selector_keybord_bg);
                digitButton.setTextColor(context.getResources().getColor(R.color.black));
                digitButton.setText(String.format("%s",item.getNumber()));
                break;
        }
        // Tagging the item lets onClick read it straight from the clicked view instead of looking
        // up an adapter position.
        holder.itemView.setTag(R.string.tag_obj,item);
    }

    @Override
    public int getItemCount() {
        // Always twelve keys, whatever items.size() is.
        return 12;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 8) {
            return 1;
        } else if (position == 11) {
            return 2;
        } else
            return 3;
    }

    class KeyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public KeyViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Listener is read at click time, so one set after the keys are built still takes
            // effect.
            if (listener != null) {
                listener.onKeyClick((NumBoxItem) v.getTag(R.string.tag_obj));
            }
        }
    }

    public interface OnKeyClickListener {
        void onKeyClick(NumBoxItem n);
    }
}
