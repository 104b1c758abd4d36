/*
 * Shows each item's image by loading its URL into the row with Glide, centre-cropped, and reports
 * taps by row position through OnImageClickListener. The item list is kept by reference, so
 * callers change it and notify the adapter themselves.
 */
package cn.ixbetec.ui.group.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.group.GroupBackListObj;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.List;

public class GroupMemberCircledAdapter extends RecyclerView.Adapter<GroupMemberCircledAdapter.ViewHolder> {
    private List<GroupBackListObj> items;
    private Context context;

    public GroupMemberCircledAdapter(Context context, List<GroupBackListObj> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The Glide request is built first, then set to centre-crop so the image fills the view,
        // then started into the holder's view.
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(items.get(position).getUrl());
        requestBuilder.centerCrop();
        requestBuilder.into(holder.ivImg);
        // Reports only the bound position. setListener must run before the first tap.
        holder.ivImg.setOnClickListener(view -> {
            listener.onItemClick(position);
        });

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_circled, parent, false);

        return new ViewHolder(itemView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_circled)
        ImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Set through setListener and has no default.
     */
    private OnImageClickListener listener;

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public interface OnImageClickListener {
        void onItemClick(int position);
    }
}
