/*
 * Supplies one zoomable image page per entry of a viewer object's image list. Each instantiateItem
 * inflates a page and wires its progress bar into the image view. It enables editing only when the
 * author id equals the stored user uid, then adds the page to the container and returns the view
 * itself as the page key.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.common.utils.SharedUtil;
import cn.ixbetec.models.PhotoViewerObj;
import cn.ixbetec.views.photoedit.TagImageView;

import java.util.List;

public class TimePhotoViewPagerAdapter extends PagerAdapter {

    List imgs;
    Context context;
    String authorId;

    /**
     * Reassigned on every created page, so it refers only to the most recently instantiated page.
     */
    TagImageView tagImageView;

    public TimePhotoViewPagerAdapter(Context context, PhotoViewerObj obj) {
        this.imgs = obj.getImgs();
        this.context = context;
        this.authorId = obj.getAuthorId();
    }


    @Override
    public int getCount() {
        // A null image list counts as no pages.
        return imgs == null ? 0 : imgs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are keyed by their own view, which matches what createPageView returns.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPageView(container, position);
    }


    public View createPageView(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2130903269, null);

        tagImageView = ButterKnife.findById(view, R.id.zoomImageView);
        tagImageView.setEdit(authorId.equals(SharedUtil.getInstance().getUserUid()));
        ProgressBar mProgressBar = ButterKnife.findById(view, R.id.pb);

        tagImageView.setProgressBar(mProgressBar);
        tagImageView.setImgObj(imgs.get(position));

        viewGroup.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return view;
    }
}
