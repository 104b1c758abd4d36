/*
 * Shows a list of CircleFaceItem contacts in a RecyclerView, one row layout each, with a
 * round-cropped avatar and the real name. A mark is visible only on the row whose contact id
 * equals selectedId. createItemViewHolder builds the rows and bindItemViewHolder fills them.
 */
package cn.ixbetec.circle.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.circle.CircleFaceItem;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.utils.glide.transformations.CircleTransformation;

import com.bumptech.glide.Glide;

import java.util.List;

public class CircleFacesAdapter extends BaseRecyclerAdapter<CircleFaceItem> {

    /**
     * Contact id compared against each item's contact id to decide where the selection mark shows.
     */
    long selectedId = 0;

    public CircleFacesAdapter(Context mContext, List<CircleFaceItem> items, long selectedId) {
        super(mContext, items);
        this.selectedId = selectedId;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_circle_search_result, parent, false);
        return new CircleFacesAdapter$ViewHolder(itemView);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CircleFacesAdapter$ViewHolder mHolder = (CircleFacesAdapter$ViewHolder) holder;
        CircleFaceItem item = getItem(position);

        //头像
        Glide.with(context)
                .load(item.getContactInfo().getAvatar())
                .a()
                .a(new CircleTransformation(context))
                .into(mHolder.ivAvatar);

        //选中item
        mHolder.ivSel.setVisibility(selectedId == item.getContactInfo().getContactId() ? View.VISIBLE : View.GONE);

        //真实姓名
        mHolder.tvName.setText(item.getContactInfo().getRealName());

        // Stores the row position and its contact info on the row view under two fixed tag keys,
        // so code holding only the view can read them back.
        holder.itemView.setTag(2131231569, position);
        holder.itemView.setTag(2131231570, item.getContactInfo());
    }

    @Override
    public int getItemType(int position) {
        // Every row uses the same layout, so view type 0 is returned for all positions.
        return 0;
    }

    @Override
    protected Animator[] getItemAnimators(View view) {
        // No animators are supplied for rows.
        return new Animator[0];
    }

    /**
     * Changes only the field, so rows show the new mark once they are bound again.
     */
    public void setSelectedId(final long selectedId) {
        this.selectedId = selectedId;
    }
}
