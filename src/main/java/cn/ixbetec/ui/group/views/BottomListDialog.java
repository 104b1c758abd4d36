/*
 * Presents a list of strings as a full-width dialog with a title, item rows and a cancel button.
 * The constructor only stores the owner activity, listener and items; onCreate inflates the
 * layout, sizes and positions the window, then calls setupList to wire the list, cancel button and
 * title. Tapping a row forwards the click to OnItemSelectListener and then dismisses. Tapping
 * cancel calls the optional OnCancelClickListener and then dismisses. The inner adapter picks each
 * row's background from its position, so the first, middle, last and single-row cases get
 * different shapes.
 */
package cn.ixbetec.ui.group.views;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixbetec.R;

import java.util.List;

/**
 * 底部Dialog
 */
public class BottomListDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Invoked for every row tap without a null check, so the constructor must receive a non-null
     * listener.
     */
    private OnItemSelectListener itemClickListener;
    private List<String> items;
    private Activity ownerActivity;
    private TextView titleView;
    private String title;
    private Button cancelButton;
    private OnCancelClickListener cancelListener;

    /**
     * Text colours for the first row and for all later rows. While colorsResolved is false,
     * getView reloads both from R.color.bg25, so they currently match.
     */
    private int firstItemColor;
    private int otherItemColor;
    private boolean colorsResolved = false;

    /**
     * Applied to the cancel button only when hasCancelColor is true. setupList reads both once
     * inside onCreate, so they must be set before the dialog is first shown.
     */
    private int cancelTextColor;
    private boolean hasCancelColor = false;

    /**
     * Views do not exist until onCreate runs, so the constructor only stores state. Touching
     * outside the dialog cancels it.
     */
    public BottomListDialog(Activity context, OnItemSelectListener listener, List<String> items) {
        super(context, R.style.bottomDialogStyle);
        this.ownerActivity = context;
        this.itemClickListener = listener;
        this.items = items;

        this.setCanceledOnTouchOutside(true);
    }


    @Override
    public void onClick(View v) {
        // Dismisses on any click routed to the dialog itself; the cancel button uses its own
        // listener instead.
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the layout params passed to setContentView supply full
        // width and wrap-content height.
        View contentView = this.getLayoutInflater().inflate(R.layout.view_dialog_bottom, null);
        this.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = this.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The vertical window offset is set to the display's full pixel height, read from the
        // owner activity's default display.
        wl.y = ownerActivity.getWindowManager().getDefaultDisplay().getHeight();
        // 设置宽度
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        this.onWindowAttributesChanged(wl);

        // Must run after setContentView, because setupList looks up the list, button and title
        // views by id.
        setupList();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Forwards the AdapterView arguments unchanged, then closes the dialog, so the listener
        // runs while the dialog is still showing.
        itemClickListener.onItemClick(parent, view, position, id);
        this.dismiss();
    }

    private void setupList() {
        ListAdapter adapter = new ListAdapter(items);
        ListView list = (ListView) this.findViewById(R.id.dialog_list);
        list.setOnItemClickListener(this);
        list.setAdapter(adapter);

        cancelButton = (Button) this.findViewById(R.id.mBtn_Cancel);
        titleView = (TextView) this.findViewById(R.id.mTv_Title);

        // The optional cancel callback runs first, then the dialog is always dismissed, even when
        // no callback is set.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel(v);
                }
                dismiss();

            }
        });

        if (this.hasCancelColor) {
            cancelButton.setTextColor(cancelTextColor);
        }


        // The title row is shown only for a non-empty title and is hidden otherwise.
        if (!TextUtils.isEmpty(this.title) && null != this.titleView) {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(this.title);
        } else {
            this.titleView.setVisibility(View.GONE);
        }

    }


    /**
     * Backs the dialog's ListView. The item id is simply the position, and each row's text, colour
     * and background are set in getView.
     */
    private class ListAdapter extends BaseAdapter {
        private List<String> items;
        private LayoutInflater inflater;
        private ItemViewHolder holder;

        public ListAdapter(List<String> list) {
            this.items = list;

            inflater = ownerActivity.getLayoutInflater();
        }


        @Override
        public int getCount() {
            return items.size();
        }


        @Override
        public Object getItem(int position) {
            return items.get(position);
        }


        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Standard holder reuse: a new row stores its ItemViewHolder in the view tag, and a
            // recycled row reads it back instead of calling findViewById again.
            if (convertView == null) {
                holder = new ItemViewHolder();
                convertView = inflater.inflate(R.layout.view_dialog_item, null);
                holder.label = (TextView) convertView.findViewById(R.id.dialog_item_bt);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }

            holder.label.setText(items.get(position));
            if (!colorsResolved) {
                firstItemColor = ownerActivity.getResources().getColor(R.color.bg25);
                otherItemColor = ownerActivity.getResources().getColor(R.color.bg25);
            }

            // Example with 3 items: position 0 gets the top background, position 1 the center one
            // and position 2 the bottom one. A single item gets the selector background instead.
            if (1 == items.size()) {
                holder.label.setTextColor(firstItemColor);
                holder.label.setBackgroundResource(R.drawable.selector_dialog_bottom_item);
            } else if (position == 0) {
                holder.label.setTextColor(firstItemColor);
                holder.label.setBackgroundResource(R.drawable.bottom_dialog_item_bg_top);
            } else if (position == items.size() - 1) {
                holder.label.setTextColor(otherItemColor);
                holder.label.setBackgroundResource(R.drawable.bottom_dialog_item_bg_buttom);
            } else {
                holder.label.setTextColor(otherItemColor);
                holder.label.setBackgroundResource(R.drawable.bottom_dialog_item_bg_center);
            }

            return convertView;
        }

    }

    public interface OnItemSelectListener {
        /**
         * @param parent 对应AdapterView.OnItemClickListener的参数
         * @param view
         * @param position
         * @param id
         */
        public void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public static class ItemViewHolder {
        TextView label;
    }


    public static interface OnCancelClickListener {
        void onCancel(View v);
    }

}
