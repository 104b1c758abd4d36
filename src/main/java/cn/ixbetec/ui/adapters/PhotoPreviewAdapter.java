/*
 * Shows the images of a photo-viewer object as zoomable pages. Each page inflates a layout and
 * finds its PhotoView, and Glide loads the image's URI into it, first as a tenth-size thumbnail
 * and with no fade animation. Pages are added to the container at full size and removed when
 * destroyed.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.PhotoViewerObj;

import com.bumptech.glide.Glide;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoPreviewAdapter extends PagerAdapter {
    /**
     * Holds only the view of the page created last, because each instantiateItem call overwrites
     * it.
     */
    PhotoView photoView;
    List<ImgObj> images;

    public PhotoPreviewAdapter(Context context, PhotoViewerObj photoViewerObj) {
        images = photoViewerObj.getImgs();
        photoViewerObj.getAuthorId();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_pic_view, null);
        photoView = ButterKnife.findById(view, R.id.photo_view_pic);
        // A minimum scale of 1 stops the user from zooming out below the initial size.
        photoView.setMinimumScale(1);
        Glide.with(view.getContext())
                .load(images.get(position).getUri())
                .thumbnail(0.1f)
                .dontAnimate()
                .into(photoView);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
