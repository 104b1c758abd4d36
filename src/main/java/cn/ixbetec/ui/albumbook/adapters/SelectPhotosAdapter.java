/*
 * Lays out groups of photos as a sectioned list: each group takes one title row, then rows of up
 * to four photos, and photos can be selected one at a time or a whole group at once. updateCounts
 * derives cumulative row ends and per-group unselected counts from the data and the selection.
 * sectionOf, getDataItemViewType, getPhotosInRow and getDataCount read those arrays to map a
 * position to a group and row. The two click listeners, attached by the holders, change
 * selectedPhotos through selectPhoto and deselectPhoto, which keep the counts in step and refresh
 * a group's title row when its all-selected state flips.
 */
package cn.ixbetec.ui.albumbook.adapters;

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

public class SelectPhotosAdapter extends BaseRecyclerAdapter<PhotoGroupItem> {

    final int TYPE_TITLE = 0;
    final int TYPE_PHOTOS = 1;
    final int gridSpan;
    /**
     * Photos per row; it has to match the four image slots each PhotosViewHolder holds.
     */
    final int SPAN_COUNT = 4;

    /**
     * Selection across all groups; contains and remove rely on PhotoModel equality to decide what
     * counts as selected.
     */
    List<PhotoModel> selectedPhotos = new ArrayList<>(10);
    /**
     * rowEnds[i] is the exclusive end position of group i, counting its title row and every
     * earlier group's rows.
     */
    int[] rowEnds;
    int[] unselectedCounts;


    public SelectPhotosAdapter(Context context, List<PhotoGroupItem> list, int gridSpan) {
        super(context, list);
        this.gridSpan = gridSpan;
        // Runs after super so data is already set; both arrays must be rebuilt whenever the
        // list or the selection is replaced.
        updateCounts();
    }

    @Override
    public void setListData(List<PhotoGroupItem> list) {
        super.setListData(list);
        updateCounts();
    }

    /**
     * store the cumulative row end (title row included) and the unselected photo count of each section
     */
    private void updateCounts() {
        int size = data.size();
        rowEnds = new int[size];
        unselectedCounts = new int[size];
        for (int i = 0; i < size; i++) {
            int photoCount = data.get(i).getImgList().size();
            unselectedCounts[i] = photoCount;
            for (PhotoModel selectedPhoto : selectedPhotos) {
                if (data.get(i).getImgList().contains(selectedPhoto))
                    unselectedCounts[i]--;
            }

            // Rows are the photo count divided by four, rounded up, plus one title row. For
            // example, 9 photos give 2 + 1 + 1 = 4 rows, and after a group ending at 3 this one
            // ends at 7. An empty group still takes its title row.
            rowEnds[i] = photoCount / SPAN_COUNT + ((photoCount % SPAN_COUNT > 0) ? 1 : 0) + 1;
            if (i > 0)
                rowEnds[i] += rowEnds[i - 1];
        }
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE)
            return new TitleViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_title, parent, false));
        else if (viewType == TYPE_PHOTOS)
            return new PhotosViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_photo_row, parent, false));
        return null;
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getDataItemViewType(position);
        final int groupIndex = sectionOf(position);
        PhotoGroupItem info = getItem(groupIndex);
        if (type == TYPE_TITLE) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.tvTitle.setText(info.getTitle());
            // titleClickListener reads this position back to find the group.
            titleViewHolder.cbAllSel.setTag(R.id.tag_integer, position);

            // Checked only when no photo in the group is unselected, so a group with no photos
            // shows as checked.
            titleViewHolder.cbAllSel.setChecked(unselectedCounts[groupIndex] == 0);
        } else if (type == TYPE_PHOTOS) {
            PhotosViewHolder photosViewHolder = (PhotosViewHolder) holder;
            List<PhotoModel> rowPhotos = getPhotosInRow(position);
            for (int i = 0; i < SPAN_COUNT; i++) {
                if (i < rowPhotos.size()) {
                    photosViewHolder.ivImgs[i].setVisibility(View.VISIBLE);
                    photosViewHolder.ivImgs[i].setContent(rowPhotos.get(i));
                    photosViewHolder.ivImgs[i].getCbSel().setTag(R.id.tag_object, rowPhotos.get(i));
                    photosViewHolder.ivImgs[i].setChecked(selectedPhotos.contains(rowPhotos.get(i)));
                    photosViewHolder.ivImgs[i].setTag(R.string.tag_obj, rowPhotos.get(i));
                } else {
                    // Unused slots keep their space, and their photo tag is cleared so a recycled
                    // slot no longer carries an earlier row's photo.
                    photosViewHolder.ivImgs[i].setVisibility(View.INVISIBLE);
                    photosViewHolder.ivImgs[i].getCbSel().setTag(R.id.tag_object, null);
                }
                // photoCheckListener reads this group index to update the right unselected count.
                photosViewHolder.ivImgs[i].getCbSel().setTag(R.id.tag_type, groupIndex);
            }
        }
    }

    /**
     * Linear scan for the first group ending past position: with rowEnds {4, 7}, position 3 is
     * group 0 and position 4 is group 1. Positions at or past the last end fall back to 0.
     */
    public int sectionOf(int position) {
        for (int i = 0; i < rowEnds.length; i++) {
            if (position < rowEnds[i])
                return i;
        }
        return 0;
    }

    public List<PhotoModel> getPhotosInRow(int position) {
        List<PhotoModel> list = null;
        int groupIndex = sectionOf(position);
        int photoCountInGroup = data.get(groupIndex).getImgList().size();
        // Gives the row index within the group, after removing the title row and earlier groups'
        // rows. With rowEnds {4, 7}, position 6 gives 6 - 1 - 4 = 1, so photos 4 up to min(8,
        // size) come back as a subList view of the group's list.
        int rowStart = position - 1;
        if (groupIndex > 0)
            rowStart -= rowEnds[groupIndex - 1];
        list = data.get(groupIndex).getImgList().subList(rowStart * SPAN_COUNT, Math.min((rowStart + 1) * SPAN_COUNT, photoCountInGroup));
        return list;
    }

    @Override
    public int getDataItemViewType(int position) {
        // A title sits at 0 and at each group's end, since every group begins where the previous
        // one ended.
        if (position == 0)
            return TYPE_TITLE;
        for (int end : rowEnds) {
            if (position == end)
                return TYPE_TITLE;
        }
        return TYPE_PHOTOS;
    }

    @Override
    public int getDataCount() {
        // The last cumulative end is the total row count; with no groups there are no rows.
        if (rowEnds.length > 0)
            return rowEnds[rowEnds.length - 1];
        return 0;
    }

    @Override
    protected Animator[] createItemAnimators(View holder) {
        return new Animator[0];
    }

    private int getSectionStart(int groupIndex) {
        return groupIndex == 0 ? 0 : rowEnds[groupIndex - 1];
    }

    View.OnClickListener titleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // the title check box is tagged with its adapter position
            int groupIndex = sectionOf((Integer) v.getTag(R.id.tag_integer));
            int groupStart = getSectionStart(groupIndex);
            // A CheckBox has already toggled when onClick runs, so checked means select the whole
            // group.
            if (((CheckBox) v).isChecked()) {
                for (int i = 0; i < data.get(groupIndex).getImgList().size(); i++) {
                    selectPhoto(groupIndex, data.get(groupIndex).getImgList().get(i));
                }
            } else {
                for (PhotoModel photo : data.get(groupIndex).getImgList()) {
                    deselectPhoto(groupIndex, photo);
                }
            }
            // Refreshes the title and all photo rows of the group: groupStart is the title
            // position and the count is the group's row total, offset by getHeaderCount().
            notifyItemRangeChanged(groupStart + getHeaderCount(), rowEnds[groupIndex] - groupStart);
        }
    };

    /**
     * Photos that are already selected are skipped, so the count never drops twice. Reaching 0
     * refreshes the title row so it shows checked.
     */
    private void selectPhoto(int groupIndex, PhotoModel photo) {
        if (!selectedPhotos.contains(photo)) {
            selectedPhotos.add(photo);
            unselectedCounts[groupIndex]--;
            if (unselectedCounts[groupIndex] == 0)
                notifyItemChanged(getSectionStart(groupIndex) + getHeaderCount());
        }
    }

    /**
     * The title row is refreshed only on the step from 0 to 1, when the group stops being fully
     * selected.
     */
    final void deselectPhoto(int groupIndex, PhotoModel photo) {
        if (selectedPhotos.contains(photo)) {
            selectedPhotos.remove(photo);
            unselectedCounts[groupIndex]++;
            if (unselectedCounts[groupIndex] == 1)
                notifyItemChanged(getSectionStart(groupIndex) + getHeaderCount());
        }
    }

    View.OnClickListener photoCheckListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CheckBox cbSel = (CheckBox) v;
            // Tags set in bindDataViewHolder supply the photo and its group; the box's new checked
            // state picks select or deselect.
            PhotoModel photo = (PhotoModel) v.getTag(R.id.tag_object);
            if (cbSel.isChecked())
                selectPhoto((Integer) v.getTag(R.id.tag_type), photo);
            else
                deselectPhoto((Integer) v.getTag(R.id.tag_type), photo);
        }
    };

    /**
     * 选中的相册内容
     */
    public List<PhotoModel> getSelectedPhotos() {
        // Returns the live list; changes made to it outside the adapter leave unselectedCounts
        // stale until updateCounts runs again.
        return selectedPhotos;
    }

    public void setSelectedPhotos(List<PhotoModel> selectedPhotos) {
        // Keeps the given list itself and recomputes the counts; no rows are notified here.
        this.selectedPhotos = selectedPhotos;
        updateCounts();
    }

    static class PhotosViewHolder extends RecyclerView.ViewHolder {

        final SelectPhotosAdapter adapter;
        PhotoSelectImageView[] ivImgs;

        PhotosViewHolder(SelectPhotosAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ivImgs = new PhotoSelectImageView[]{itemView.findViewById(R.id.ivImgs1), itemView.findViewById(R.id.ivImgs2),
                    itemView.findViewById(R.id.ivImgs3), itemView.findViewById(R.id.ivImgs4)};
            for (PhotoSelectImageView photo : this.ivImgs) {
                photo.setOnCheckedListener(adapter.photoCheckListener);
            }
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        CheckBox cbAllSel;
        final SelectPhotosAdapter adapter;

        TitleViewHolder(SelectPhotosAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            tvTitle = itemView.findViewById(R.id.tvTitle);
            cbAllSel = itemView.findViewById(R.id.cbAllSel);
            // A click listener fires only on user taps, so the setChecked call made while binding
            // does not select or clear the group.
            cbAllSel.setOnClickListener(adapter.titleClickListener);
        }
    }
}
