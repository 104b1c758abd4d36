/*
 * Shows photo albums as grid items, each with a cover, a photo count and a name, and keeps one
 * selection flag per position. The user toggles a flag by tapping the item's checkbox layer.
 * Binding reads the flag to set the checkbox state and visibility and to fade the cover and
 * checkbox. A tap flips the flag and rebinds only that item. Callers set the column count before
 * items are created and read the chosen albums back as positions through getSelectedPositions.
 */
package cn.ixbetec.ui.qqbook.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.QQPhotoItem;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PhotoGalleryAdapter extends BaseRecyclerAdapter<QQPhotoItem>
        implements View.OnClickListener {
    /**
     * Holds one flag per data item, indexed by adapter position. It is sized once from the list
     * given to the constructor and left null when that list is null or empty.
     */
    private boolean[] selectedFlags;
    /**
     * At zero or one the inflated layout keeps its own params, and above one inflateItemView
     * replaces them. It is read only when a view holder is created, so set it before the list
     * first lays out.
     */
    private int columnCount = 0;

    public PhotoGalleryAdapter(Context context, List<QQPhotoItem> data) {
        super(context, data);
        if (null != data && data.size() > 0) {
            selectedFlags = new boolean[data.size()];
        }
    }

    private int getDimenPixelSize(int res) {
        return context.getResources().getDimensionPixelSize(res);
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItemView(parent));
    }

    @Override
    protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }

    /**
     * Sets every flag to the same value and rebinds all items, which replays the fade on each
     * visible one. Returns without change when there is no data.
     */
    public void selectAll(boolean isSelect) {
        if (null == getData() || getData().size() < 1) {
            return;
        }
        for (int i = 0; i < selectedFlags.length; i++) {
            selectedFlags[i] = isSelect;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the positions whose flag is set, in ascending order; for example, flags [true,
     * false, true] give [0, 2].
     */
    public List<Integer> getSelectedPositions() {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < selectedFlags.length; i++) {
            if (selectedFlags[i]) {
                positions.add(i);
            }
        }
        return positions;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    @Override
    public void onClick(View view) {
        // The tag holds the position stored by bindDataViewHolder for the item last bound into
        // this view.
        int position = (int) view.getTag(R.string.tag_index);
        selectedFlags[position] = !selectedFlags[position];
        notifyItemChanged(position);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder vh = (ViewHolder) holder;
        QQPhotoItem photoItem = getItem(position);

        vh.loadCover(getFirstImageUrl(photoItem));
        vh.setCount(photoItem.getPhotosCount());
        vh.setGalleryName(photoItem.getAlbumName());
        vh.setChecked(selectedFlags[position]);
        // Unselected items hide the checkbox altogether. Clicks are handled by the checkbox layer
        // set up next.
        vh.cbCheckbox.setVisibility(
                selectedFlags[position] == true ? View.VISIBLE : View.GONE
        );
        vh.flCheckboxLayer.setTag(R.string.tag_index, position);
        vh.flCheckboxLayer.setOnClickListener(this);

        // Runs on every bind, including rebinds while scrolling. A selected item fades its cover
        // to half opacity each time it is shown, and an unselected one fades back to full.
        if (selectedFlags[position]) {
            animateSelect(vh.cbCheckbox, vh.ivCover);
        } else {
            animateDeselect(vh.cbCheckbox, vh.ivCover);
        }

    }

    /**
     * Fades the checkbox out over 600 ms and the cover from 0.5 to full opacity over 1000 ms, the
     * reverse of animateSelect.
     */
    private void animateDeselect(View checkBox, ImageView ivCover) {
        ObjectAnimator.ofFloat(checkBox, "alpha", 1f, 0f)
                .setDuration(600L)
                .start();
        ObjectAnimator anim = ObjectAnimator.ofFloat(ivCover, "alpha", 0.5f, 1f).setDuration(1000);
        anim.setInterpolator(new FastOutLinearInInterpolator());
        anim.start();
    }

    private void animateSelect(View checkBox, ImageView ivCover) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(ivCover, "alpha", 1f, 0.5f).setDuration(1000);
        anim.setInterpolator(new FastOutSlowInInterpolator());
        anim.start();
        ObjectAnimator
                .ofFloat(checkBox, "alpha", 0f, 1f)
                .setDuration(600L).start();
    }

    private View inflateItemView(ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_qq_photo_gallery, parent, false);
        // With more than one column, the item gets GridLayoutManager params built from
        // columnCount, plus left and top margins of the size_12 dimension.
        if (columnCount > 1) {
            GridLayoutManager.LayoutParams layoutParams = new GridLayoutManager.LayoutParams(
                    columnCount, getDimenPixelSize(R.dimen.size_56) + columnCount
            );
            layoutParams.leftMargin = getDimenPixelSize(R.dimen.size_12);
            layoutParams.topMargin = getDimenPixelSize(R.dimen.size_12);
            itemView.setLayoutParams(layoutParams);
        }
        return itemView;
    }

    /**
     * Returns the URL of the first image, or an empty string when the list is null, empty or
     * starts with a null entry.
     */
    private String getFirstImageUrl(QQPhotoItem photoItem) {
        List<ImgObj> imgObjList = photoItem.getImageObjectList();
        if (null == imgObjList) {
            return "";
        }
        String url = "";
        if (imgObjList.size() > 0 && null != imgObjList.get(0)) {
            url = imgObjList.get(0).getUrl();
        }
        return url;
    }

    /**
     * Every data item uses this single view type.
     */
    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.cb_checkbox)
        AppCompatCheckBox cbCheckbox;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_gallery_name)
        TextView tvGalleryName;
        @BindView(R.id.fl_checkbox_layer)
        FrameLayout flCheckboxLayer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void loadCover(String url) {
            DrawableRequestBuilder builder = Glide.with(ivCover.getContext()).load(url);
            builder.centerCrop();
            builder.crossFade();
            builder.placeholder(R.drawable.ic_com_qq_fr);
            builder.into(ivCover);
        }

        public void setGalleryName(String galleryName) {
            tvGalleryName.setText(galleryName);
        }

        public void setChecked(boolean isChecked) {
            cbCheckbox.setChecked(isChecked);
        }

        public void setCount(int count) {
            // Formats the count with a trailing 张; for example, 12 becomes "12张".
            tvCount.setText(String.format(Locale.CHINA, "%s张", count));
        }
    }
}
