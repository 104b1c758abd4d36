/*
 * Feeds a RecyclerView grid of one piece's photos, followed by one extra cell for adding a photo.
 * Binding chooses between the add cell and a photo cell by whether the position falls inside the
 * list. Photo images load through Glide, and position data goes onto the label view's tags for
 * code that reads them. Drag moves reorder the same list object the adapter holds.
 */
package cn.ixbetec.ui.adapters;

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
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.ui.views.recyclerview.dragHelper.DragItemAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import java.util.ArrayList;
import java.util.List;

public class PublishImageAdapter extends RecyclerView.Adapter<PublishImageAdapter.ViewHolder> implements DragItemAdapter {
    /**
     * Photos shown, in order. This is never null after construction, and it is the caller's own
     * list reference whenever the caller passed one.
     */
    List<ImgObj> imgObjs;
    Context context;
    LayoutInflater inflater;
    /**
     * Index of the outer piece this grid belongs to, as given by the caller; it is written into
     * the label's tags at bind.
     */
    int position;

    public PublishImageAdapter(Context context, List<ImgObj> imgObjs, int position) {
        this.context = context;
        if (imgObjs == null) {
            this.imgObjs = new ArrayList<>();
        } else {
            this.imgObjs = imgObjs;
        }
        this.position = position;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public PublishImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = inflater.inflate(R.layout.item_publish_selected_photo, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(PublishImageAdapter.ViewHolder holder, final int position) {
        // Positions at or past the list size, and null entries, are drawn as the add cell. With
        // two photos, position 2 is the add cell.
        ImgObj imgObj = position >= imgObjs.size() ? null : imgObjs.get(position);
        if (imgObj == null) {
            holder.tvFaceCount.setVisibility(View.GONE);
            holder.mIvPhoto.setVisibility(View.INVISIBLE);
            holder.mIvPhoto.setImageDrawable(null);
            holder.mIvPhotoLabel.setImageResource(R.drawable.selector_publish_add);
        } else {  //显示图片
            // The face-count badge shows only when tags exist and at least one face matched.
            // Otherwise it is hidden, so a recycled cell keeps no old count.
            if (imgObj.getTags() != null && imgObj.getMatchFaces() > 0) {
                holder.tvFaceCount.setVisibility(View.VISIBLE);
                holder.tvFaceCount.setText(imgObj.getMatchFaces() + "");
            } else {
                holder.tvFaceCount.setVisibility(View.GONE);
            }
            holder.mIvPhoto.setVisibility(View.VISIBLE);
            holder.mIvPhotoLabel.setImageResource(R.drawable.selector_publish_selected_photo);
            // String.valueOf turns a null url into the text "null", which has no "http", so a null
            // url falls back to the uri, as does a local one. A url starting with https is loaded
            // as it is.
            DrawableRequestBuilder requestBuilder=Glide.with(context).load(String.valueOf(imgObj.getUrl()).contains("http") ? imgObj.getUrl() : imgObj.getUri());
            requestBuilder.placeholder(R.drawable.bg_default_holder_img);
            requestBuilder.error(R.drawable.bg_default_holder_img);
            requestBuilder.dontAnimate();
            requestBuilder.into(holder.mIvPhoto);
        }

        holder.mIvPhotoLabel.setTag(R.string.tag_index, this.position);
        holder.mIvPhotoLabel.setTag(R.string.tag_ex, position >= imgObjs.size() ? 1 : 0);
        // Each later setTag replaces the earlier value for the same key. After this sequence
        // tag_index holds this cell's position and tag_ex holds the outer piece index, while
        // tag_obj holds the whole list.
        holder.mIvPhotoLabel.setTag(R.string.tag_index, position);
        holder.mIvPhotoLabel.setTag(R.string.tag_ex, this.position);
        holder.mIvPhotoLabel.setTag(R.string.tag_obj, imgObjs);

    }

    @Override
    public int getItemCount() {
        // The count is one more than the list size, for the trailing add cell, so an empty list
        // still shows that single cell.
        return imgObjs.size() + 1;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves happen only when both ends are photo cells, so the add cell never moves and no
        // photo lands after it. The method still returns true when it skips the move.
        if (toPosition < imgObjs.size() && fromPosition < imgObjs.size()) {
            // Removing and then inserting shifts the items in between. Moving 0 to 2 in [A, B, C]
            // gives [B, C, A].
            imgObjs.add(toPosition, imgObjs.remove(fromPosition));
            notifyItemMoved(fromPosition, toPosition);
        }

        return true;
    }

    @Override
    public void onItemDismiss(int position) {
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPhoto)
        RatioImageView mIvPhoto;
        @BindView(R.id.ivPhotoLabel)
        ImageView mIvPhotoLabel;

        @BindView(R.id.tv_face_count)
        TextView tvFaceCount;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
