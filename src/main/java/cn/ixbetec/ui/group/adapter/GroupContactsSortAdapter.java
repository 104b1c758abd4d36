/*
 * Lists group members in a drag-reorderable list and keeps a parallel list of their ids in the
 * displayed order. setMembers swaps in a new member list and clears the ids, and the next bind
 * rebuilds the ids whenever the two sizes differ. Drag moves and dismissals change both lists at
 * the same index, keeping them aligned, so getMemberIds returns the reordered ids. When sorting is
 * enabled, each row shows a handle whose touch-down asks the DragStarter to start dragging that
 * row.
 */
package cn.ixbetec.ui.group.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.group.GroupMemberListObj;
import cn.ixbetec.ui.views.recyclerview.dragHelper.DragItemAdapter;
import cn.ixbetec.ui.views.recyclerview.dragHelper.DragStarter;
import cn.ixbetec.ui.views.recyclerview.dragHelper.ItemTouchViewHolder;
import cn.ixbetec.util.DateFormatter;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupContactsSortAdapter extends RecyclerView.Adapter<GroupContactsSortAdapter.ViewHolder> implements DragItemAdapter {
    /**
     * Replaced by reference in setMembers. Index i here matches index i in memberIds once the ids
     * have been built.
     */
    private List<GroupMemberListObj> members = new ArrayList<>();
    /**
     * Built lazily in onBindViewHolder from the members, then kept in step by onItemMove and
     * onItemDismiss.
     */
    private List<Integer> memberIds = new ArrayList<>();
    private Context context;
    private boolean sortEnabled;
    /**
     * Receives the holder whose handle was pressed, so the drag can begin for that row.
     */
    private final DragStarter dragListener;

    public GroupContactsSortAdapter(Context context, DragStarter dragListener) {
        this.context = context;
        this.dragListener = dragListener;
    }

    /**
     * No notify call is made here, so rows on screen change only after the list is refreshed
     * elsewhere. Clearing the ids makes the sizes differ, which triggers a rebuild on the next
     * bind.
     */
    public void setMembers(List<GroupMemberListObj> members) {
        this.members = members;
        if (!memberIds.isEmpty()) memberIds.clear();
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes the member and id at the dismissed position and animates the row out.
        members.remove(position);
        // Same index as the member removal, so both lists stay aligned.
        memberIds.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_contacts_sort, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Example: after setMembers with 4 members the ids list is empty, 0 does not equal 4, so
        // the ids are rebuilt. Moves and dismissals then keep both sizes equal, so later binds
        // skip the rebuild and the dragged order survives.
        if (memberIds.size() != members.size()) {
            memberIds.clear();
            for (GroupMemberListObj member : members) memberIds.add(Integer.valueOf(member.getMemberId()));
        }
        // Formats the join time as year-month-day and inserts it into the localized join-date
        // string.
        String joinTime = DateFormatter.format("yyyy-MM-dd", members.get(position).getJoinTime());
        holder.tvSortDate.setText(context.getString(R.string.join_group_date, joinTime));
        holder.tvSortName.setText(members.get(position).getRealName());
        Glide.with(context).load(members.get(position).getAvatar()).into(holder.ivSortAvatar);
        // The handle's visibility is read at bind time, which is why setSortEnabled rebinds every
        // row.
        holder.ivSort.setVisibility(sortEnabled ? View.VISIBLE : View.GONE);
        // Only ACTION_DOWN starts the drag. Returning false leaves the touch unconsumed.
        holder.ivSort.setOnTouchListener((view, motionEvent) -> {
            if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
                dragListener.onStartDrag(holder);
            }
            return false;
        });
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Both lists are reordered, so getMemberIds reflects the dragged order.
        Collections.swap(members, fromPosition, toPosition);
        Collections.swap(memberIds, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // Returning true reports the move as accepted.
        return true;
    }

    /**
     * Returns the live list, in current dragged order.
     */
    public List<Integer> getMemberIds() {
        return memberIds;
    }

    public void setSortEnabled(boolean sortEnabled) {
        this.sortEnabled = sortEnabled;
        // Rebinds every row so each handle shows or hides according to the new flag.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        @BindView(R.id.iv_sort_avatar)
        CircleImageView ivSortAvatar;
        @BindView(R.id.tv_sort_name)
        TextView tvSortName;
        @BindView(R.id.tv_sort_date)
        TextView tvSortDate;
        @BindView(R.id.iv_sort)
        ImageView ivSort;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemSelected() {
            // Light grey marks the row while it is being dragged.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            // Colour 0 is fully transparent, which removes the drag highlight.
            itemView.setBackgroundColor(0);
        }
    }
}
