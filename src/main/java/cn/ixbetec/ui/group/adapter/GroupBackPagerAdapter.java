/*
 * Pages through a list of group background images, inflating one zoomable PhotoView page per entry
 * and loading its URL with Glide. The pager calls instantiateItem for each page it needs and
 * destroyItem for each page it drops, and the inflated page view is itself the key object, so
 * isViewFromObject compares by identity. Because getItemPosition returns POSITION_NONE,
 * notifyDataSetChanged makes the pager destroy and rebuild its pages.
 */
package cn.ixbetec.ui.group.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.group.GroupBackListObj;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 团背景的pagerAdapter
 */
public class GroupBackPagerAdapter extends PagerAdapter {

    private List<GroupBackListObj> groupBacks;

    /**
     * Holds only the PhotoView of the most recently instantiated page and is overwritten on each
     * instantiateItem call, so it need not be the page currently on screen.
     */
    private PhotoView photoView;

    /**
     * The list is stored as given, and getCount reads its size on every call.
     */
    public GroupBackPagerAdapter(List<GroupBackListObj> groupBacks) {
        this.groupBacks = groupBacks;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    @Override public int getCount() {
        return groupBacks.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_pic_view, container, false);

        photoView = ButterKnife.findById(itemView, R.id.photo_view_pic);
        photoView.setMinimumScale(1.0f);
        DrawableRequestBuilder request = Glide.with(itemView.getContext())
                .load(groupBacks.get(position)
                        .getUrl());
        // Shows a preview at a tenth of the target size until the full image arrives, and
        // dontAnimate drops the fade between them.
        request.thumbnail(0.1f);
        request.dontAnimate();
        request.into(photoView);

        // Both -1 values are MATCH_PARENT for width and height, so the page fills the pager.
        container.addView(itemView, -1, -1);
        return itemView;

    }
}
