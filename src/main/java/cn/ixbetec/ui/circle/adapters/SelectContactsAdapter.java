/*
 * Lists CircleFaceItem entries as tiles with the contact's avatar, real name and count,
 * highlighting the tile whose contact id equals selectedContactId. This class supplies
 * createDataViewHolder, bindDataViewHolder, getDataItemViewType and createItemAnimators to
 * BaseRecyclerAdapter, which holds the data behind getItem and the context used for Glide. Each
 * tile carries its contact id under value_tag so code holding the view can identify it.
 */
package cn.ixbetec.ui.circle.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.circle.CircleFaceItem;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.List;

public class SelectContactsAdapter extends BaseRecyclerAdapter<CircleFaceItem> {
    /**
     * Starts at 0, so before any id is set an item whose contact id is 0 already shows as
     * selected.
     */
    long selectedContactId = 0;

    public SelectContactsAdapter(Context context, List<CircleFaceItem> data) {
        super(context, data);
    }

    /**
     * Only stores the id; tiles change their highlight at their next bind.
     */
    public void setSelectedContactId(long selectedContactId) {
        this.selectedContactId = selectedContactId;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_select_face,
                parent,
                false));
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CircleFaceItem item = getItem(position);

        DrawableRequestBuilder builder = Glide.with(context)
                .load(item.getContactInfo().getAvatar());
        builder.placeholder(R.drawable.ic_circle_user_avatar_default);
        builder.centerCrop();
        builder.into(viewHolder.ivImg);

        // Appending an empty string turns the count into text, keeping it away from the setText
        // overload that takes a resource id.
        viewHolder.tvCount.setText(item.getCount() + "");
        viewHolder.tvTitle.setText(item.getContactInfo().getRealName());
        // Both branches set a background, because a recycled tile would otherwise keep the
        // highlight it had before; unselected tiles get opaque white.
        if (selectedContactId == item.getContactInfo().getContactId())
            holder.itemView.setBackgroundResource(R.drawable.ic_select_face_sel);
        else holder.itemView.setBackgroundColor(0xffffffff);
        // The contact id is stored on the tile under value_tag, so code holding the tile view can
        // read which contact it shows.
        holder.itemView.setTag(R.string.value_tag, item.getContactInfo().getContactId());
    }

    @Override
    public int getDataItemViewType(int position) {
        // A single view type 0 is used for every data item.
        return 0;
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // An empty array means tiles appear without any per-item animation.
        return new Animator[0];
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_count)
        TextView tvCount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
