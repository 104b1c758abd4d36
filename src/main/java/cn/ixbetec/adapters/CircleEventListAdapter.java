/*
 * Lays out circle events two to a row in a list. getCount halves the item count, rounding up, and
 * getView maps row p to items 2p and 2p+1, fills one cell per item, hides a cell that has no item
 * and picks the divider image by whether the second slot is filled. Each filled cell gets a
 * long-press rule from setItemLongClick, based on the item index, the canManage flag and the
 * signed-in user id read once in the constructor. The cell holding item 1 also schedules a
 * one-time layout callback that asks the hosting CircleEventListActivity to show its guide on that
 * image.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import cn.ixbetec.R;
import cn.ixbetec.activities.CircleEventListActivity;
import cn.ixbetec.bases.BaseListAdapter;
import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.common.utils.SharedUtil;
import cn.ixbetec.models.CircleEventItem;
import cn.ixbetec.views.ScaledRoundedImageView;

import java.util.List;

/**
 * 圈子快报列表adapter
 */
public class CircleEventListAdapter extends BaseListAdapter<CircleEventItem> {

    /**
     * When true, every item after index 0 gets the popup long-press, whoever its author is.
     */
    private boolean canManage = false;
    /**
     * Compared with each item author's user id in setItemLongClick, and set only in the
     * constructor.
     */
    private String currentUserId;

    public CircleEventListAdapter(Context context, List<CircleEventItem> items, boolean canManage) {
        super(context, items);
        this.canManage = canManage;
        currentUserId = SharedUtil.getInstance().getUserUid();
    }

    @Override
    public int getCount() {
        // 每行显示两个条目
        if (items == null) {
            return 0;
        }
        // Example: 5 items give 5/2+1 = 3 rows, and the last row holds only item 4. 4 items give 2
        // rows.
        if (items.size() % 2 == 0) {
            return items.size() / 2;
        } else {
            return (items.size() / 2) + 1;
        }
    }

    /**
     * Passes the row position straight through, while getView maps row p to item indices 2p and
     * 2p+1.
     */
    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CircleEventListAdapter$ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tf_item_two_view, null);
            holder = new CircleEventListAdapter$ViewHolder(context, convertView);
            convertView.setTag(holder);

        } else {
            holder = (CircleEventListAdapter$ViewHolder) convertView.getTag();

        }

        // Item 2p goes into the cell named right and item 2p+1 into the cell named left, so row 1
        // shows items 2 and 3.
        if (items.size() > position * 2 && items.get(position * 2) != null) {

            final CircleEventItem item = items.get(position * 2);
            // An empty cover string is turned into null before it is handed to the chained image
            // request, which ends at right_img.
            PicUtil.getPicasso()
                    .a(TextUtils.isEmpty(item.getActivityCover()) ? null : item.getActivityCover())
                    .a(R.drawable.share_img_placeholder).a().c()
                    .b(R.drawable.share_img_placeholder).a(holder.right_img);


            holder.right_tv_eventName.setText(item.getActivityName());
            holder.ll_right.setVisibility(View.VISIBLE);

            // The item is stored under item_tag on the name and the image. showPopupMenu reads
            // this tag from the long-pressed image and copies it onto the popup's views.
            holder.right_tv_eventName.setTag(R.id.item_tag, item);
            holder.right_img.setTag(R.id.item_tag, item);

            this.setItemLongClick(position * 2, item, holder, holder.right_img);
        } else {
            // INVISIBLE keeps the empty cell's space so the other cell stays in place. Because
            // rows are recycled, this also undoes VISIBLE from an earlier binding.
            holder.ll_right.setVisibility(View.INVISIBLE);
        }


        if (items.size() > position * 2 + 1 && items.get(position * 2 + 1) != null) {

            final CircleEventItem item = items.get(position * 2 + 1);
            PicUtil.getPicasso()
                    .a(!TextUtils.isEmpty(item.getActivityCover()) ? item.getActivityCover()
                            : null).a(R.drawable.share_img_placeholder)
                    .a().c().b(R.drawable.share_img_placeholder)
                    .a(holder.left_img);

            // True only for row 0, whose second slot is item 1. Each binding of row 0 that has an
            // item 1 adds a fresh one-shot listener.
            if (position * 2 + 1 == 1) {
                addLayoutCallback(holder.left_img);
            }

            holder.left_tv_eventName.setText(item.getActivityName());

            holder.ll_left.setVisibility(View.VISIBLE);

            holder.left_tv_eventName.setTag(R.id.item_tag, item);
            holder.left_img.setTag(R.id.item_tag, item);

            this.setItemLongClick(position * 2 + 1, item, holder, holder.left_img);

            // list_divide_mid is used when the second slot is filled, and list_divide_bottom
            // otherwise. That happens on the last row when the count is odd, or when that item is
            // null.
            holder.list_divider.setImageResource(R.drawable.list_divide_mid);
        } else {
            holder.ll_left.setVisibility(View.INVISIBLE);
            holder.list_divider.setImageResource(R.drawable.list_divide_bottom);
        }
        return convertView;
    }

    /**
     * Waits for the next global layout so the image has its size before the guide is shown, then
     * removes itself so each registration shows the guide once. context must be a
     * CircleEventListActivity for the cast to succeed.
     */
    private void addLayoutCallback(final ScaledRoundedImageView view) {
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ((CircleEventListActivity) context).showGuide(view);
            }
        });
    }

    /**
     * Rules in order: item index 0 never gets the popup, a manager gets it on every other item,
     * and otherwise only the item's author does. Example: with canManage false, item 3 written by
     * the current user gets the popup, and item 3 by someone else gets the no-op listener.
     * item.getAuthor() must be non-null whenever that third check is reached.
     */
    private void setItemLongClick(int position, CircleEventItem item, CircleEventListAdapter$ViewHolder holder, View container) {
        if (position == 0) { //在圈子快报首页隐藏长按删除按钮
            holder.bindNoopLongClick(container);
        } else if (canManage) {//圈子管理员
            holder.bindPopupLongClick(container);
        } else if (item.getAuthor().getUserId().equals(currentUserId)) {//圈子普通人员
            holder.bindPopupLongClick(container);
        } else {//其他人员不设长按事件
            holder.bindNoopLongClick(container);
        }
    }
}
