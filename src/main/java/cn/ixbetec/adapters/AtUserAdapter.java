/*
 * Shows each user as an at-mention line, one row per list entry, and tags every row with its
 * UserObj so code reading the tag knows which user was picked.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.api.models.UserObj;

import java.util.List;

/**
 * 动态模块 通过@某人 弹出的用户列表的adpater
 */

public class AtUserAdapter extends RecyclerView.Adapter<AtUserAdapter$ViewHolder> {

    private List<UserObj> users;
    private Context context;

    public AtUserAdapter(Context context, List<UserObj> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public AtUserAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated from the adapter's own context, without a parent view.
        View convertView = LayoutInflater.from(
                context).inflate(2130968966, null);
        AtUserAdapter$ViewHolder viewHolder = new AtUserAdapter$ViewHolder(convertView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AtUserAdapter$ViewHolder viewHolder, int position) {
        // Example: for users A, B and C the rows read "@A, ", "@B, " and "@C".
        String atName = "@" + users.get(position).getNickName();
        // 最后一项不加分隔符
        if (position + 1 != users.size()) {
            atName = atName + ", ";
        }
        viewHolder.mAtUserName.setText(atName);
        viewHolder.mAtUserName.setTag(2131231570, users.get(position));

    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }


}
