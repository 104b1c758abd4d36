/*
 * Lists groups like GroupListAdapter but routes a tap by membership: a group the user has not
 * joined opens the join-application screen, and any other opens the group's main screen.
 */
package cn.ixbetec.ui.group.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.ui.group.activity.ApplyJoinGroupActivity;
import cn.ixbetec.ui.group.activity.GroupMainActivity;

import java.util.List;

/**
 * 加入的群组列表
 */

public class JoinGroupListAdapter extends GroupListAdapter {

    public JoinGroupListAdapter(Context context, List<GroupObj> data) {
        super(context, data);
    }

    /**
     * The click listener captures the item bound at this position, so each rebind replaces it with
     * the current item.
     */
    @Override public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GroupObj item = data.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.groupView.setData(item);
        viewHolder.groupView.setOnClickListener(view -> {
            if (item.notJoin()) {
                ApplyJoinGroupActivity.start(context, item.getGroupId());
            } else {
                GroupMainActivity.start(context, item.getGroupId());
            }
        });
    }
}
