package cn.ixbetec.adapters;

import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.api.models.ImgObj;
import cn.ixbetec.bases.BaseListAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 选择照片
 */
public class PhotoSelectAdapter extends BaseListAdapter<ImgObj> {

    /**
     * When true, every image cell hides its selection toggle.
     */
    boolean selectDisabled;
    /**
     * isSelected compares against this list with equals; null counts as nothing selected.
     */
    List<ImgObj> selectedImages;

    protected PhotoSelectAdapter() {
        super(null, null);
    }


    @Override
    public int getCount() {
        // position 0 is an extra empty cell before the images
        return super.getCount() + 1;
    }

    /**
     * Shows a grid of images after one blank leading cell, marking each image that appears in the
     * selected list. getView shifts positions by one to reach the data and asks isSelected for
     * each image's marker state.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoSelectAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pod_second_create, null);
            holder = new PhotoSelectAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PhotoSelectAdapter$ViewHolder) convertView.getTag();
        }

        // Recycled cells keep the previous cell's visibility, so every marker is reset before the
        // branch sets it for this position.
        holder.mTvTitle.setVisibility(View.GONE);
        holder.mIVSel.setVisibility(View.INVISIBLE);
        holder.mIvIsSelect.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.mIvPhoto.setImageDrawable(null);
            // The check mark stays invisible from the reset above, and the cleared drawable keeps
            // a recycled image from showing.
            holder.mIvIsSelect.setVisibility(View.GONE);
        } else {
            // Steps back past the blank cell, so position 3 reads item 2.
            ImgObj imgObj = (ImgObj) getItem(position - 1);
            Glide.b(context)
                    .a(imgObj.getUri())
                    .a()
                    .a(holder.mIvPhoto);
            holder.mIvIsSelect.setSelected(isSelected(imgObj));
            holder.mIVSel.setVisibility(isSelected(imgObj) ? View.VISIBLE : View.INVISIBLE);
            holder.mIvIsSelect.setVisibility(selectDisabled ? View.GONE : View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Linear scan with equals that returns on the first match; getView calls it twice per image.
     */
    public boolean isSelected(ImgObj imgObj) {
        if (selectedImages != null) {
            for (ImgObj img : selectedImages) {
                if (img.equals(imgObj)) {
                    return true;
                }
            }
        }
        return false;
    }
}
