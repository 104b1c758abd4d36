/*
 * Shows the images picked for a post as a grid of cells followed by one extra add cell.
 * getItemCount is the image count plus one, and bindImageHolder shows a photo with a remove icon
 * for a real image or an empty cell with an add icon for the last slot. Drag moves between photo
 * cells reorder the images list in place. The label icon of every cell carries the list, the
 * position and photoLimit as tags, so click handling can work on the same list.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.ImgObj;
import cn.ixbetec.views.recyclerview.dragHelper.ItemTouchHelperAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PublishImageAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {

    Context context;
    LayoutInflater inflater;
    List<ImgObj> images;
    int photoLimit;

    public PublishImageAdapter(Context context, List<ImgObj> images, int mode) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount gives 1 and only the add cell shows.
        // Otherwise the caller's list itself is kept, so changes made by either side are seen by
        // both.
        if (images == null) {
            this.images = new ArrayList<>();
        } else {
            this.images = images;
        }
        // The mode argument is stored as photoLimit, which is only passed on through a tag.
        photoLimit = mode;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves to or from the trailing add cell (index images.size()) are not applied but still
        // return true. The list itself is reordered to match the view.
        if (toPosition < images.size() && fromPosition < images.size()) {
            // With images [A,B,C], moving 0 to 2 removes A, giving [B,C], then inserts it at 2,
            // giving [B,C,A]; remove returns the element, so the move takes one statement.
            images.add(toPosition, images.remove(fromPosition));
            notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {

        // The extra 1 is the add cell at index images.size(); with 3 images there are 4 cells and
        // index 3 is the add cell.
        return images.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds for every viewType because createImageHolder ignores viewType and always
        // builds this holder.
        bindImageHolder((PublishImageAdapter$ViewHolder) holder, position);
    }


    public PublishImageAdapter$ViewHolder createImageHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_publish_image, parent, false);
        return new PublishImageAdapter$ViewHolder(view);
    }

    public void bindImageHolder(PublishImageAdapter$ViewHolder holder, int position) {
        // the trailing extra cell (no image) is the "add image" cell
        ImgObj img = position >= images.size() ? null : images.get(position);
        // The add cell hides the face count, keeps the photo's space with INVISIBLE and clears its
        // drawable so that a recycled photo does not show through.
        if (img == null) {
            holder.tvFaceCount.setVisibility(View.GONE);
            holder.mIvPhoto.setVisibility(View.INVISIBLE);
            holder.mIvPhoto.setImageDrawable(null);
            holder.mIvPhotoLabel.setImageResource(R.mipmap.ic_add_image);
        } else {

            // The count shows only when tags are present and at least one face matched; appending
            // "" turns the number into text, so 2 becomes "2".
            if (img.getTags() != null && img.getMatchFaces() > 0) {

                holder.tvFaceCount.setVisibility(View.VISIBLE);
                holder.tvFaceCount.setText(img.getMatchFaces() + "");
            } else {
                holder.tvFaceCount.setVisibility(View.GONE);
            }

            holder.mIvPhoto.setVisibility(View.VISIBLE);
            holder.mIvPhotoLabel.setImageResource(R.mipmap.ic_remove_image);

            // A non-empty local path is preferred over the url, so an image that has a local copy
            // is loaded from that path.
            Glide.b(context)
                    .a(TextUtils.isEmpty(img.getLocalPath()) ? img.getUrl() : img.getLocalPath())
                    .b()
                    .a(holder.mIvPhoto);
        }

        holder.mIvPhotoLabel.setTag(R.id.tag_pos, photoLimit);
        holder.mIvPhotoLabel.setTag(R.id.tag_extra, position >= images.size() ? 1 : 0);
        // A later setTag with the same key replaces the earlier value, so after these four calls
        // tag_pos holds the position and tag_extra holds photoLimit.
        holder.mIvPhotoLabel.setTag(R.id.tag_pos, position);
        holder.mIvPhotoLabel.setTag(R.id.tag_extra, photoLimit);
        // Every label carries the very list this adapter reads, so a change made through this tag
        // changes what the adapter shows once it is notified.
        holder.mIvPhotoLabel.setTag(R.id.tag_data, images);
    }

}
