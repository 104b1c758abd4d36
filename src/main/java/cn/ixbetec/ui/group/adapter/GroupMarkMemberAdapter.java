/*
 * Lists group members with check boxes, followed by one trailing add-button row, so the row count
 * is the member count plus one. Members checked by the user are collected in selectedMembers,
 * which addSelectedMembers can pre-fill and getSelectedMembers returns. Every check change and
 * every tap on the trailing row is reported to an optional listener, with false for a check change
 * and true for the add button.
 */
package cn.ixbetec.ui.group.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.group.GroupNameLabelObj;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GroupMarkMemberAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so changes made through getMembers are seen on the next bind.
     */
    private List<GroupNameLabelObj> members;
    /**
     * Compared with contains and remove, so matching relies on the member class's equals.
     */
    private List<GroupNameLabelObj> selectedMembers;
    private OnSelectChangeListener listener;

    public GroupMarkMemberAdapter(List<GroupNameLabelObj> members) {
        this.members = members;
        this.selectedMembers = new ArrayList<>(10);
    }

    @Override
    public int getItemCount() {
        // Example: 3 members give 4 rows, with positions 0 to 2 holding members and position 3 the
        // add button.
        return members.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With no members the count is 1, so position 0 is the add button.
        if (position == getItemCount() - 1) {//最后一个item是邀请用户按钮
            return 2;
        } else {
            return 1;//联系人
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 1 positions are always below members.size(), so the get call stays in range. The
        // add row has nothing to bind.
        if (getItemViewType(position) == 1) {
            GroupNameLabelObj member = members.get(position);

            GroupMemberViewHolder viewHolder = ((GroupMemberViewHolder) holder);
            viewHolder.bind(member);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            // View.inflate with a null parent, so the root's layout_ attributes get no parent
            // layout params.
            View view = View.inflate(parent.getContext(), R.layout.item_group_add_user, null);
            return new GroupAddMemberViewHolder(view);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.item_group_user, null);
            return new GroupMemberViewHolder(view);
        }
    }

    /**
     * 获取已选择的成员列表
     *
     * @return 已选择的成员列表
     */
    public List<GroupNameLabelObj> getSelectedMembers() {
        return selectedMembers;
    }

    /**
     * 获取成员列表
     *
     * @return 成员列表
     */
    public List<GroupNameLabelObj> getMembers() {
        return members;
    }

    /**
     * 添加已选中的成员
     *
     * @param members 已选中的成员列表
     */
    public void addSelectedMembers(List<GroupNameLabelObj> members) {
        // Adds every given member with no duplicate check and no notify call, so check boxes
        // already on screen update only on their next bind.
        if (selectedMembers == null) selectedMembers = new ArrayList<>(5);
        selectedMembers.addAll(members);
    }

    public void setSelectChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSelectChangeListener {
        void onSelectChanged(boolean isInviteMember);
    }

    public class GroupMemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.tv_member_name)
        TextView tvMemberName;
        @BindView(R.id.cb_checkbox)
        CheckBox checkBox;

        /**
         * The member bound most recently. The click listener reads this field, so a recycled
         * holder acts on the current member.
         */
        private GroupNameLabelObj member;

        public GroupMemberViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(GroupNameLabelObj member) {
            this.member = member;
            tvMemberName.setText(member.getRealName());
            Glide.with(itemView.getContext()).load(this.member.getAvatar()).into(ivHeader);
            // Restores the check state from the selection on every bind, because a recycled
            // CheckBox otherwise keeps the previous row's state.
            checkBox.setChecked(selectedMembers.contains(this.member));
            checkBox.setOnClickListener(v -> {
                // A CheckBox has already toggled when its click listener runs, so isChecked gives
                // the new state.
                if (checkBox.isChecked()) {
                    selectedMembers.add(this.member);
                } else if (selectedMembers.contains(this.member)) selectedMembers.remove(this.member);
                // false tells the listener this was a check change, not the add button.
                if (listener != null) listener.onSelectChanged(false);
            });
        }
    }

    public class GroupAddMemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_add_member)
        ImageView ivAddMember;

        public GroupAddMemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row, not only the icon, handles the click.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // true tells the listener the add button was tapped.
            if (listener != null) listener.onSelectChanged(true);
        }
    }
}
