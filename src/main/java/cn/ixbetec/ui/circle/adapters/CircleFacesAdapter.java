/*
 * Shows contacts in a RecyclerView, each row with a circular avatar, a name and a selection mark.
 * Rows come from the base adapter's item list. The row whose contact id equals selectedId shows
 * the mark, so changing the selection means calling setSelectedId and then having the rows
 * rebound. Each bound row also carries its position and contact as keyed tags, for code that reads
 * them from the item view.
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
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;

import java.util.List;

public class CircleFacesAdapter extends BaseRecyclerAdapter<CircleFaceItem> {

    /**
     * Contact id of the marked row; each row's contact id is compared against it when the row is
     * bound.
     */
    long selectedId = 0;

    public CircleFacesAdapter(Context context, List<CircleFaceItem> items, long selectedId) {
        super(context, items);
        this.selectedId = selectedId;
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // Returns an empty array, so rows appear with no entry animation.
        return new Animator[0];
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_time_face, parent, false));
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CircleFaceItem item = getItem(position);
        DrawableRequestBuilder requestBuilder = Glide.with(context).load(item.getContactInfo().getAvatar());
        requestBuilder.centerCrop();
        // Each call configures the same Glide builder, so these unchained steps all apply when
        // into starts the load.
        requestBuilder.bitmapTransform(new Transformation[]{new CropCircleTransformation(context)});
        requestBuilder.into(((ViewHolder) holder).ivAvatar);

        // Example: with selectedId 42, only the row whose contact id is 42 shows the mark. Every
        // other row hides it with GONE, which also frees its space.
        viewHolder.ivSel.setVisibility(selectedId == item.getContactInfo().getContactId() ? View.VISIBLE : View.GONE);
        viewHolder.tvName.setText(item.getContactInfo().getRealName());
        holder.itemView.setTag(R.string.tag_index, position);
        holder.itemView.setTag(R.string.tag_obj, item.getContactInfo());
    }

    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }

    /**
     * Only stores the id. Rows already on screen keep their old mark until they are bound again.
     */
    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.iv_sel)
        ImageView ivSel;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
