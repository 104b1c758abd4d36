/*
 * Lays out the personal-centre navigation grid, one cell per MineNavItem. Each cell shows the
 * item's icon and title, plus a badge with the unread count unless that count is "0".
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.ixbetec.R;
import cn.ixbetec.api.models.MineNavItem;

import java.util.List;

/**
 * <p>Description : 个人中心网格适配器<p/>
 */
public class MineCenterGridAdapter extends RecyclerView.Adapter<MineCenterGridAdapter.GridViewHolder> {

    /**
     * The list is held as given, so later changes to it reach the grid only when the adapter is
     * notified.
     */
    private final List<MineNavItem> items;

    public MineCenterGridAdapter(List<MineNavItem> items) {
        this.items = items;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(2130968854, parent, false);
        return new GridViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        final MineNavItem item = items.get(position);
        holder.ivMineNav.setImageResource(item.getResId());
        holder.tvMineNav.setText(item.getNavTitle());
        // The nav type is attached to the whole cell under a fixed tag key, so it can be read back
        // from the clicked view.
        holder.itemView.setTag(2131231568, item.getNavType());
        /*
            未读消息数目显示
         */
        if ("0".equals(item.getMsgCount())) { // 未读消息数目为零, 不显示角标
            holder.ivMsgTip.setVisibility(View.GONE);
        } else {
            // Only the exact string "0" hides the badge. A null, empty or "00" count still shows
            // it, with the raw string as its text.
            holder.ivMsgTip.setVisibility(View.VISIBLE);
            holder.ivMsgTip.setText(item.getMsgCount());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {
        final MineCenterGridAdapter adapter;
        @Bind(R.id.iv_mine_nav)
        ImageView ivMineNav;
        @Bind(R.id.tv_mine_nav)
        TextView tvMineNav;
        @Bind(R.id.iv_msg_tip)
        TextView ivMsgTip;

        public GridViewHolder(MineCenterGridAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }
    }
}
