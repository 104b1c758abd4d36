/*
 * Shows groups of photos in a RecyclerView as a title row per group followed by rows of up to
 * three photos, and tracks selected photos up to selectLimit. updateCounts turns the groups into
 * groupEndIndexes and per-group unselected counts. findGroup, groupStart, getDataItemViewType and
 * getDataCount all read these, so they are rebuilt whenever data or selectedPhotos is replaced.
 * Title and photo check box clicks go through selectPhoto and deselectPhoto, which keep
 * selectedPhotos and unselectedCounts in step and refresh a title row when its group becomes fully
 * selected or stops being so.
 */
package cn.ixbetec.ui.circle.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.circle.PhotoGroupItem;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.views.photoselectview.PhotoSelectImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 某次编辑 选择图片的 适配器
 */
public class CircleSelectPhotosAdapter extends BaseRecyclerAdapter<PhotoGroupItem> {
    /**
     * View types returned by getDataItemViewType: a group title row or a row of photos.
     */
    final int TYPE_TITLE = 0;
    final int TYPE_PHOTOS = 1;

    /**
     * Photos per row; it has to match the three cells a PhotosViewHolder holds.
     */
    final int SPAN_COUNT = 3;

    /**
     * Largest size selectPhoto lets selectedPhotos reach; further selects are ignored.
     */
    final int selectLimit;

    /**
     * Entry i is the data position just past group i's last row, so group i spans groupStart(i) up
     * to it. Example: groups of 4 and 3 photos give 0+1+2 = 3 and 3+1+1 = 5.
     */
    int[] groupEndIndexes;
    /**
     * Per group, how many of its photos are not in selectedPhotos; 0 shows the title check box as
     * all selected.
     */
    int[] unselectedCounts;
    /**
     * Selected photos from all groups in selection order, matched with contains and so by
     * PhotoModel equality.
     */
    List<PhotoModel> selectedPhotos = new ArrayList<>(10);

    View.OnClickListener titleClickListener;
    View.OnClickListener photoCheckListener;

    public CircleSelectPhotosAdapter(Context mContext, List<PhotoGroupItem> items, int selectLimit) {
        super(mContext, items);
        // A title check box click selects or deselects every photo of its group to match the box's
        // new state.
        titleClickListener = v -> {
            // The tag holds the title row's position, which lies inside its own group's range, so
            // findGroup maps it back to that group.
            int group = findGroup((int) v.getTag(R.string.tag_index));
            for (PhotoModel photo : getItem(group).getImgList()) {
                if (((CheckBox) v).isChecked()) selectPhoto(group, photo); else deselectPhoto(group, photo);
            }
            // Redraws every row so the group's photo cells and title box reflect the new
            // selection, including photos refused at selectLimit.
            notifyDataSetChanged();
        };
        // The group index comes from the tag set on the check box during binding, so no position
        // lookup is needed.
        photoCheckListener = v -> {
            PhotoModel photo = (PhotoModel) v.getTag(R.string.tag_obj);
            int group = (int) v.getTag(R.string.tag_ex);
            if (((CheckBox) v).isChecked()) {
                // If selectPhoto refused the photo at selectLimit, the following setChecked turns
                // the box back off.
                selectPhoto(group, photo);
                ((CheckBox) v).setChecked(selectedPhotos.contains(photo));
            } else deselectPhoto(group, photo);
        };
        this.selectLimit = selectLimit;
        // Counts must exist before the first layout, since getDataCount reads groupEndIndexes.
        updateCounts();
    }

    @Override
    public void setListData(List<PhotoGroupItem> items) {
        super.setListData(items);
        // New group data invalidates both count arrays, so they are rebuilt after
        // super.setListData.
        updateCounts();
    }

    /**
     * Rebuilds both arrays from data and selectedPhotos in one pass over the groups; an empty
     * group list gives empty arrays and a data count of 0.
     */
    private void updateCounts() {
        groupEndIndexes = new int[data.size()];
        unselectedCounts = new int[data.size()];
        for (int i = 0; i < data.size(); i++) {
            List<PhotoModel> photos = data.get(i).getImgList();
            unselectedCounts[i] = photos.size();
            for (PhotoModel photo : photos) {
                if (selectedPhotos.contains(photo)) unselectedCounts[i]--;
            }
            // one title row and a row per SPAN_COUNT photos
            groupEndIndexes[i] = (i > 0 ? groupEndIndexes[i - 1] : 0) + 1 + (photos.size() + SPAN_COUNT - 1) / SPAN_COUNT;
        }
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(final ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two known ones.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_TITLE) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_photo_group_select_title, parent, false);
            viewHolder = new TitleViewHolder(this, itemView);
        } else if (viewType == TYPE_PHOTOS) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_photo_group_select_imgs, parent, false);
            viewHolder = new PhotosViewHolder(this, itemView);
        }
        return viewHolder;
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Resolves the row's group first, since both kinds of row read from that group's item.
        int viewType = getDataItemViewType(position);
        int group = findGroup(position);
        PhotoGroupItem item = getItem(group);
        if (viewType == TYPE_TITLE) {
            TitleViewHolder mHolder = (TitleViewHolder) holder;
            mHolder.tvTitle.setText(item.getTitle());
            // The title row's own position is kept on the check box for titleClickListener to find
            // the group from.
            mHolder.cbAllSel.setTag(R.string.tag_index, position);
            // Checked only when no photo of the group is left unselected; an empty group also
            // counts as all selected.
            mHolder.cbAllSel.setChecked(unselectedCounts[group] == 0);
        } else if (viewType == TYPE_PHOTOS) {
            PhotosViewHolder mHolder = (PhotosViewHolder) holder;
            List<PhotoModel> photos = item.getImgList();
            // Each row after the title holds SPAN_COUNT photos. Example: in a group starting at 3,
            // position 5 is its second photo row, so first is (5-3-1)*3 = 3.
            int first = (position - groupStart(group) - 1) * SPAN_COUNT;
            for (int i = 0; i < mHolder.ivImgs.length; i++) {
                boolean shown = first + i < photos.size();
                // Cells past the group's last photo become INVISIBLE rather than GONE, so the
                // filled cells keep their places in the grid.
                mHolder.ivImgs[i].setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
                if (!shown) continue;
                PhotoModel photo = photos.get(first + i);
                mHolder.ivImgs[i].setContent(photo);
                mHolder.ivImgs[i].setChecked(selectedPhotos.contains(photo));
                // The cell's check box carries the photo and its group for photoCheckListener to
                // read.
                mHolder.ivImgs[i].getCbSel().setTag(R.string.tag_obj, photo);
                mHolder.ivImgs[i].getCbSel().setTag(R.string.tag_ex, group);
            }
        }
    }

    /**
     * Linear scan for the first group whose end lies beyond position; a position past every group
     * falls back to group 0.
     */
    public int findGroup(final int position) {
        for (int i = 0; i < groupEndIndexes.length; i++) {
            if (position < groupEndIndexes[i]) return i;
        }
        return 0;
    }

    @Override
    public int getDataItemViewType(int position) {
        boolean isTitle = false;
        // Position 0 and each group end index mark title rows, because one group's end is the next
        // group's start.
        if (position == 0) isTitle = true;
        for (int index : groupEndIndexes) {
            if (position == index) isTitle = true;
        }
        return isTitle ? TYPE_TITLE : TYPE_PHOTOS;
    }

    @Override
    public int getDataCount() {
        // The last group's end index equals the total number of rows; with no groups there are no
        // rows.
        return groupEndIndexes.length > 0 ? groupEndIndexes[groupEndIndexes.length - 1] : 0;
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        // No animators are supplied for rows.
        return new Animator[0];
    }

    private int groupStart(final int group) {
        // Group 0 starts at position 0; every later group starts where the previous one ends.
        return group == 0 ? 0 : groupEndIndexes[group - 1];
    }

    /**
     * A refusal at selectLimit is silent; callers see it only through selectedPhotos not
     * containing the photo.
     */
    private void selectPhoto(final int group, PhotoModel photo) {
        // A repeat select returns early so the count does not drop twice.
        if (selectedPhotos.contains(photo)) return;
        if (selectedPhotos.size() >= selectLimit) return;

        selectedPhotos.add(photo);
        unselectedCounts[group]--;
        // Only the step to zero turns the title box on, so only then is the title row refreshed,
        // with getHeaderCount added to its data position.
        if (unselectedCounts[group] == 0) {
            notifyItemChanged(groupStart(group) + getHeaderCount());
        }
    }

    /**
     * Removes a selected photo and raises its group's unselected count; a photo not in
     * selectedPhotos is ignored.
     */
    final void deselectPhoto(final int group, PhotoModel photo) {
        if (!selectedPhotos.contains(photo)) return;

        selectedPhotos.remove(photo);
        unselectedCounts[group]++;
        // A count of 1 means the group just stopped being fully selected, so its title box has to
        // be refreshed to show unchecked.
        if (unselectedCounts[group] == 1) {
            notifyItemChanged(groupStart(group) + getHeaderCount());
        }
    }

    public List<PhotoModel> getSelectedPhotos() {
        // Returns the field's own list, so changes made through it bypass selectPhoto and
        // deselectPhoto and leave unselectedCounts as they were.
        return selectedPhotos;
    }

    public void setSelectedPhotos(List<PhotoModel> selectedPhotos) {
        // The passed list itself becomes the one the adapter adds to and removes from.
        this.selectedPhotos = selectedPhotos;
        // Counts are rebuilt against the new selection before every row is redrawn.
        updateCounts();
        notifyDataSetChanged();
    }

    /**
     * Title row holder; its check box click goes to titleClickListener, which the adapter
     * constructor sets before any holder can be created.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        final CircleSelectPhotosAdapter adapter;

        TextView tvTitle;

        CheckBox cbAllSel;

        TitleViewHolder(CircleSelectPhotosAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            tvTitle = view.findViewById(R.id.tv_title);
            cbAllSel = view.findViewById(R.id.cb_all_sel);
            cbAllSel.setOnClickListener(adapter.titleClickListener);
        }
    }

    /**
     * Row holder for up to SPAN_COUNT photo cells, each wired to photoCheckListener when the
     * holder is built.
     */
    static class PhotosViewHolder extends RecyclerView.ViewHolder {
        final CircleSelectPhotosAdapter adapter;

        PhotoSelectImageView[] ivImgs;

        PhotosViewHolder(CircleSelectPhotosAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ivImgs = new PhotoSelectImageView[]{view.findViewById(R.id.iv_img0), view.findViewById(R.id.iv_img1), view.findViewById(R.id.iv_img2)};
            for(PhotoSelectImageView ivImg : ivImgs) {
                ivImg.setOnCheckedListener(adapter.photoCheckListener);
            }
        }
    }
}
