/*
 * Shows face members as selectable rows and collects the member ids of checked rows in a list that
 * callers read through getSelectedIds. Binding fills the photo count, name and avatar, restores
 * the check mark from the member's flag, and tags the view with the member. The check listener
 * reads the tag, so a recycled view updates the member bound last. Each toggle updates both the
 * member's flag and the id list.
 */
package cn.ixbetec.ui.group.adapter;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.group.GroupFaceMemberObj;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.group.views.GroupSelectUserView;

import java.util.ArrayList;
import java.util.List;

public class GroupBookSelectUserAdapter extends BaseRecyclerAdapter<GroupFaceMemberObj>{

    /**
     * Empty at first and changed only by the check listener, so members already flagged in the
     * data are absent until toggled.
     */
    List<String> selectedMemberIds = new ArrayList<>();

    public GroupBookSelectUserAdapter(Context context, List<GroupFaceMemberObj> data) {
        super(context,data);
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_group_select_user, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Returns the live list, not a copy, so it reflects later toggles.
     */
    public List<String> getSelectedIds()
    {
        return selectedMemberIds;
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {

        GroupFaceMemberObj memberObj = data.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        // Example: a photo count of 12 shows as "12张".
        viewHolder.tvPhotoCount.setText(memberObj.getPhotoCount() +"张");
        viewHolder.tvUserName.setText(memberObj.getName());
        viewHolder.viewUser.setContent(memberObj.getAvatar());
        viewHolder.viewUser.setChecked(memberObj.isCheck());
        // The member on the tag, not a captured variable, is what the listener updates.
        viewHolder.viewUser.setTag(R.string.tag_obj, memberObj);
        viewHolder.viewUser.setCheckListener((view, checked) -> {
            GroupFaceMemberObj tag = (GroupFaceMemberObj) view.getTag(R.string.tag_obj);
            tag.setCheck(checked);
            // The contains check keeps each member id in the list at most once.
            if(checked && !selectedMemberIds.contains(tag.getMemberId()))
            {
                selectedMemberIds.add(tag.getMemberId());
            }
            // Removing happens only for ids that are present.
            if(!checked && selectedMemberIds.contains(tag.getMemberId()))
            {
                selectedMemberIds.remove(tag.getMemberId());
            }

        });

    }

    @Override
    protected Animator[] createItemAnimators(View itemView) {
        // Returns no animators for any row.
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        // All data rows share view type 0.
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.view_user)
        GroupSelectUserView viewUser;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_photo_count)
        TextView tvPhotoCount;

        ViewHolder(View v){
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
