/*
 * Lists the time pieces being edited as numbered rows whose order can be changed by dragging.
 * bindHolder labels each row with its 1-based number and subtitle, switches between a number view
 * and delete/drag handles by drawerMode, and marks selectedPosition. Touching a row's drag handle
 * asks dragStarter to start a drag, and each resulting move is shown with notifyItemMoved and
 * announced as a DrawerMoveEvent. setSelectedPosition and setDrawerMode store their value and
 * rebind every row.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.TimePiece;
import cn.ixbetec.events.DrawerMoveEvent;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.views.recyclerview.dragHelper.DragStartListener;
import cn.ixbetec.views.recyclerview.dragHelper.ItemTouchHelperAdapter;

import java.util.List;

public class PublishEditDrawerAdapter extends BaseRecyclerAdapter<TimePiece> implements ItemTouchHelperAdapter {

    public int drawerMode = 0;// 1: delete and drag handles shown, 0: number shown
    /**
     * Index of the row being edited, whose number icon is drawn selected. It starts at 0, so the
     * first row is marked until setSelectedPosition is called.
     */
    int selectedPosition;
    /**
     * Receives the holder whose drag handle was touched; it is supplied once at construction.
     */
    private final DragStartListener dragStarter;

    public PublishEditDrawerAdapter(Context context, List<TimePiece> datas, DragStartListener dragStarter) {
        super(context, datas);
        this.dragStarter = dragStarter;
    }


    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_edit_drawer, parent, false);
        return new PublishEditDrawerAdapter$ViewHolder(view);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        PublishEditDrawerAdapter$ViewHolder viewHolder = (PublishEditDrawerAdapter$ViewHolder)holder;
        TimePiece timePiece = getItem(position);
        // Rows are numbered from 1, so position 0 shows "1".
        viewHolder.tvSubTitleNo.setText(String.valueOf(position + 1));
        // A null or empty subtitle falls back to a default title built from the 1-based position
        // in colour c10; position 2, for example, reads 第3段小时光. A set subtitle uses c13. Both
        // branches set the colour, so a recycled row never keeps the other branch's colour.
        if (TextUtils.isEmpty(timePiece.getSubTitle())){
            viewHolder.tvSubTitle.setTextColor(context.getResources().getColor(R.color.c10));
            viewHolder.tvSubTitle.setText("第" + String.valueOf(position + 1) + "段小时光");
        }else {
            viewHolder.tvSubTitle.setTextColor(context.getResources().getColor(R.color.c13));
            viewHolder.tvSubTitle.setText(timePiece.getSubTitle());
        }
        // A drawerMode other than 0 or 1 changes no visibility and leaves whatever the recycled
        // holder last showed.
        if (drawerMode == 1){
            viewHolder.rlDrawerNo.setVisibility(View.GONE);
            viewHolder.ivDelete.setVisibility(View.VISIBLE);
            viewHolder.ivDrag.setVisibility(View.VISIBLE);
        }else if(drawerMode == 0){
            viewHolder.rlDrawerNo.setVisibility(View.VISIBLE);
            viewHolder.ivDelete.setVisibility(View.GONE);
            viewHolder.ivDrag.setVisibility(View.GONE);
        }
        // Only ACTION_DOWN starts a drag, so later move events on the handle do not restart it.
        // Returning false leaves the touch unconsumed, so it still reaches other handlers.
        viewHolder.ivDrag.setOnTouchListener((v, event) -> {
            if (MotionEventCompat.getActionMasked(event) ==
                    MotionEvent.ACTION_DOWN) {
                dragStarter.onStartDrag(viewHolder);
            }
            return false;
        });

        // The delete handle carries its TimePiece and the row carries its position under tag_pos,
        // so click handling can tell which piece and row were hit.
        viewHolder.ivDelete.setTag(R.id.tag_data,timePiece);
        //当前编辑段落
        viewHolder.ivSubTitleNo.setSelected(position == selectedPosition);
        //pos
        viewHolder.rlDrawer.setTag(R.id.tag_pos, position);
    }

    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The two positions are forwarded in a DrawerMoveEvent passed to
        // org.greenrobot.eventbus.c.a().d. Returning true reports the move as accepted.
        notifyItemMoved(fromPosition, toPosition);
        //通知改变顺序
        org.greenrobot.eventbus.c.a().d(new DrawerMoveEvent(fromPosition, toPosition));
        return true;
    }

    /**
     * Swipe dismissal does nothing for this list.
     */
    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * notifyDataSetChanged rebinds every row, so both the previously selected row and the new one
     * redraw.
     */
    public void setSelectedPosition(int pos){
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    /**
     * Expects 0 or 1; every row is rebound so all rows switch mode together.
     */
    public void setDrawerMode(int id){
        drawerMode = id;
        notifyDataSetChanged();
    }

}
