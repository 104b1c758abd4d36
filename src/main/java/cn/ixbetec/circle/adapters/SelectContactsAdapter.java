/*
 * Lists contacts as rows of avatar, real name and count, and highlights the row whose contact id
 * equals selectedId. It overrides the BaseRecyclerAdapter hooks for creating and binding holders,
 * and reads rows through the inherited getItem and context. Each row is tagged with its contact id
 * under R.string.item_id.
 */
package cn.ixbetec.circle.adapters;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.circle.CircleFaceItem;
import cn.ixbetec.bases.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 人脉选择列表 Adapter
 */
public class SelectContactsAdapter extends BaseRecyclerAdapter<CircleFaceItem> {

    /**
     * Starts at 0. A row is highlighted when its contact id equals this value.
     */
    long selectedId = 0;

    public SelectContactsAdapter(Context context, List<CircleFaceItem> list) {
        super(context, list);
    }

    /**
     * Only stores the id, so rows change their highlight only when they are bound again.
     */
    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewTye) {
        return new SelectContactsAdapter$ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_contacts_layout, parent, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        SelectContactsAdapter$ViewHolder viewHolder = (SelectContactsAdapter$ViewHolder) holder;
        CircleFaceItem item = getItem(position);
        Glide.with(context)
                .load(item.getContactInfo().getAvatar())
                .a(R.drawable.ic_default_head_small)
                .a().into(viewHolder.ivImg);
        // Appending "" turns the numeric count into text. Passing an int straight to setText would
        // be taken as a string resource id.
        viewHolder.tvCount.setText(item.getCount() + "");
        viewHolder.tvTitle.setText(
                item.getContactInfo().getRealName()
        );
        // Both branches set the background because rows are recycled, and without the else branch
        // a reused row would stay highlighted.
        if (selectedId == item.getContactInfo().getContactId())
            holder.itemView.setBackgroundResource(R.drawable.bkg_blue_focused);
        else
            holder.itemView.setBackgroundColor(Color.WHITE);
        holder.itemView.setTag(R.string.item_id, item.getContactInfo().getContactId());
    }

    /**
     * Returns a single view type, so every row uses the same holder.
     */
    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // Returns an empty array, so no item animators are applied.
        return new Animator[0];
    }

}
