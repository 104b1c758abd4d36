/*
 * Shows each group as a card bound from its data object. Tapping a card opens that group's main
 * screen, passing the group's id. All rows share one view type and have no item animators.
 */
package cn.ixbetec.ui.group.adapter;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.group.activity.GroupMainActivity;
import cn.ixbetec.ui.group.views.GroupCardView;

import java.util.List;

public class GroupListAdapter extends BaseRecyclerAdapter<GroupObj>{

    public GroupListAdapter(Context context, List<GroupObj> data) {
        super(context, data);
    }

    @Override
    public ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout_ attributes are not turned into layout
        // params from a parent.
        View view = inflater.inflate(R.layout.item_group_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {

        GroupObj groupObj = data.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The card draws all of its content from the group object.
        viewHolder.groupView.setData(groupObj);

        // The listener captures this bind's group and is replaced on every rebind, so a recycled
        // card opens the group it currently shows.
        viewHolder.groupView.setOnClickListener(v->{
            GroupMainActivity.start(context,groupObj.getGroupId());
        });
    }

    @Override
    protected Animator[] createItemAnimators(View itemView) {
        // Returns an empty animator array for every row.
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        // Every data row uses view type 0.
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.group_view)
        GroupCardView groupView;

        ViewHolder(View v){
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
