/*
 * Shows a list of ImgObj images as full-screen, zoomable pages in a ViewPager and lets pages be
 * removed. Each page is a FaceFlagImageView sized to the screen dimensions read at construction,
 * given the shared tap listener, and tagged with its image and index. After removeItem calls
 * notifyDataSetChanged, getItemPosition returning POSITION_NONE makes the pager drop and rebuild
 * every page.
 */
package cn.ixbetec.ui.circle.adapters;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.ui.circle.views.FaceFlagImageView;

import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePagerAdapter extends PagerAdapter {

    private List<ImgObj> images;
    private final Activity  activity;
    // tap listener of the images
    private PhotoViewAttacher.OnViewTapListener tapListener;
    /**
     * Read once in the constructor, so pages built later do not follow a later change in screen
     * size.
     */
    private int screenWidth;
    private int screenHeight;

    public ImagePagerAdapter(Activity activity, List<ImgObj> images, PhotoViewAttacher.OnViewTapListener tapListener) {
        this.activity = activity;
        screenWidth = DisplayUtils.getScreenWidth(activity);
        screenHeight = DisplayUtils.getScreenHeight(activity);
        this.images = images;
        this.tapListener = tapListener;
    }
    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return view == o;
    }

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View view = createPageView(images.get(position));
        // Lets callers recover the image and its index from a page view; the index is the position
        // at the time the page was built.
        view.setTag(R.string.tag_obj, images.get(position));
        view.setTag(R.string.tag_index, position);
        ((ViewPager) container).addView(view);
        return view;
    }

    /**
     * Removes from the same list passed to the constructor, so the caller's list loses the element
     * too; an out-of-range position throws before any refresh.
     */
    public void removeItem(int position) {
        images.remove(position);
        notifyDataSetChanged();
    }
    private View createPageView(ImgObj obj) {
        FaceFlagImageView imageView= new FaceFlagImageView(activity);
        imageView.imageWidth=screenWidth;
        imageView.imageHeight=screenHeight;
        imageView.setImageSrc(obj);
        imageView.getContentImageView().setOnViewTapListener(tapListener);
        imageView.setZoomable(true);
        return imageView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as gone so the pager rebuilds them all, keeping the index tags in step
        // after a removal.
        return POSITION_NONE;
    }
}
