/*
 * Lists TimePiece items, numbered from 1, in a RecyclerView that supports drag reordering. Each
 * row shows its subtitle or a numbered default label, and mode decides whether the number block or
 * the delete and drag controls are visible. Pressing the drag handle asks the DragStarter to start
 * a drag. Each move is only animated here and posted on the default EventBus as an IntPairHolder
 * of from and to positions, so this adapter does not reorder the list itself.
 */
package cn.ixbetec.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event.IntPairHolder;
import cn.ixbetec.support.api.models.TimePiece;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.views.recyclerview.dragHelper.DragItemAdapter;
import cn.ixbetec.ui.views.recyclerview.dragHelper.DragStarter;
import cn.ixbetec.ui.views.recyclerview.dragHelper.ItemTouchViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PublishEditDrawerAdapter extends BaseRecyclerAdapter<TimePiece> implements DragItemAdapter {

    public int mode = 0; // 1 shows the delete and drag controls, 0 shows the item number
    /**
     * Package-visible and 0 by default, so the first row's catalog icon is marked selected until
     * isFooterPosition sets another position.
     */
    int selectedPosition;
    private final DragStarter dragHelper;

    public PublishEditDrawerAdapter(Context context, List<TimePiece> items, DragStarter dragHelper) {
        super(context, items);
        this.dragHelper = dragHelper;
    }

    // marks which item shows its catalog icon as selected
    public void isFooterPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because both the old and the new selected rows must be rebound.
        notifyDataSetChanged();
    }

    // switches the display mode of all items
    public void isHeaderPosition(int isHeader) {
        this.mode = isHeader;
        // Every row is rebound so that the visibilities chosen from mode take effect at once.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_publish_edit_drawer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mViewHolder = (ViewHolder) holder;
        TimePiece item = getItem(position);
        mViewHolder.tvSubTitleNo.setText(String.valueOf(position + 1));
        // A null or empty subtitle gets a different text color and a label built from the position
        // plus one, so position 2 shows number 3.
        if (TextUtils.isEmpty(item.getSubTitle())) {
            mViewHolder.tvSubTitle.setTextColor(context.getResources().getColor(R.color.text_color2));
            mViewHolder.tvSubTitle.setText("第" + String.valueOf(position + 1) + "段小时光");
        } else {
            mViewHolder.tvSubTitle.setTextColor(context.getResources().getColor(R.color.text_color9));
            mViewHolder.tvSubTitle.setText(item.getSubTitle());
        }
        // Only 0 and 1 are handled. Any other mode leaves the three visibilities as the row's
        // previous bind set them.
        if (mode == 1) {
            mViewHolder.rlDrawerNo.setVisibility(View.GONE);
            mViewHolder.ivDelete.setVisibility(View.VISIBLE);
            mViewHolder.ivDrag.setVisibility(View.VISIBLE);
        } else if (mode == 0) {
            mViewHolder.rlDrawerNo.setVisibility(View.VISIBLE);
            mViewHolder.ivDelete.setVisibility(View.GONE);
            mViewHolder.ivDrag.setVisibility(View.GONE);
        }
        // Returning false leaves the touch unconsumed. The listener is replaced on each bind, so
        // it always refers to this holder.
        mViewHolder.ivDrag.setOnTouchListener((view, event) -> {
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                dragHelper.onStartDrag(mViewHolder);
            }
            return false;
        });
        mViewHolder.ivDelete.setTag(R.string.tag_obj, item);
        // Selection is compared against the position given to this bind, so it follows the rows
        // after a full refresh.
        mViewHolder.ivSubTitleNo.setSelected(position == selectedPosition ? true : false);
        mViewHolder.rlDrawer.setTag(R.string.tag_index, position);
    }


    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        notifyItemMoved(fromPosition, toPosition);
        EventBus.getDefault().post(new IntPairHolder(fromPosition, toPosition));
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // swipe dismissal is not handled
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

        @BindView(R.id.tv_sub_title_no)
        TextView tvSubTitleNo;
        @BindView(R.id.tv_sub_title_text)
        TextView tvSubTitle;
        @BindView(R.id.iv_sub_title_catalog)
        ImageView ivSubTitleNo;
        @BindView(R.id.rl_drawer)
        LinearLayout rlDrawer;
        @BindView(R.id.rl_drawer_no)
        RelativeLayout rlDrawerNo;
        @BindView(R.id.iv_edit_del)
        ImageView ivDelete;
        @BindView(R.id.iv_edit_drag)
        ImageView ivDrag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemClear() {
            // The 00 alpha makes this background fully transparent, which undoes the gray set in
            // onItemSelected.
            itemView.setBackgroundColor(Color.parseColor("#00f0f0f0"));
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.parseColor("#f0f0f0"));
        }
    }
}
