/*
 * Shows a list of navigation entries in a RecyclerView grid. onCreateViewHolder inflates a cell
 * layout and the holder binds its views through ButterKnife. onBindViewHolder then fills the icon,
 * the title and a message-count badge from the entry at that position, and stores the entry's nav
 * type on the cell's root view under the R.string.tag_ex tag key.
 */
package cn.ixbetec.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.MineNavItem;

import java.util.List;

public class MineCenterGridAdapter extends RecyclerView.Adapter<MineCenterGridAdapter.GridViewHolder> {

    /**
     * Held by reference as passed in; the adapter never calls a notify method, so the owner must
     * signal list changes itself.
     */
    private final List<MineNavItem> items;

    public MineCenterGridAdapter(List<MineNavItem> items) {
        this.items = items;
    }


    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        MineNavItem item = items.get(position);

        holder.ivMineNav.setImageResource(item.getResId());

        holder.tvMineNav.setText(item.getNavTitle());

        // Code that only has the cell view can read back the nav type under this tag key.
        holder.itemView.setTag(R.string.tag_ex, item.getNavType());

        // Only the exact string "0" hides the badge. Any other value, such as "5", "00" or null,
        // shows it with that text. Both branches set visibility, so a recycled cell never keeps
        // the previous entry's badge state.
        if ("0".equals(item.getMsgCount())) {
            holder.ivMsgTip.setVisibility(View.GONE);
        } else {
            holder.ivMsgTip.setVisibility(View.VISIBLE);
            holder.ivMsgTip.setText(item.getMsgCount());
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the layout params of the cell's root
        // without adding the view; RecyclerView attaches it itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_nav, parent, false);
        return new GridViewHolder(inflate);
    }

    /**
     * The fields are package-private so the companion binding class can assign them.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_mine_nav)
        ImageView ivMineNav;
        @BindView(R.id.tv_mine_nav)
        TextView tvMineNav;
        @BindView(R.id.iv_msg_tip)
        TextView ivMsgTip;

        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
