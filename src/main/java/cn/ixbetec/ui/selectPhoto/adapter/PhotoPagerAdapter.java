/*
 * Shows each photo entry of a list as a full-size zoomable page with a caption underneath, for use
 * in a ViewPager. The ViewPager calls instantiateItem to build a page and uses the page view
 * itself as that page's key. It calls destroyItem to take the page away again. A tap on the
 * caption is passed, with its page position, to the listener given through setClickListener.
 */
package cn.ixbetec.ui.selectPhoto.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.ui.selectPhoto.control.AlbumController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter extends PagerAdapter {

    /**
     * Held by reference, so changes the caller makes to this list show after notifyDataSetChanged;
     * a null list gives an empty pager.
     */
    List<AlbumController.PhotoEntry> photoEntries;

    public interface OnPhotoClickListener {
        void onPhotoClick(View v, int position);
    }

    private OnPhotoClickListener clickListener;

    public PhotoPagerAdapter(Context context, ArrayList<AlbumController.PhotoEntry> photoModels) {
        photoEntries = photoModels;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (photoEntries == null)
            return 0;

        return photoEntries.size();
    }

    public void setClickListener(OnPhotoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent; the layout size is given instead when the view is added to
        // the container below.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_show_big_photo_view, null);

        PhotoView imageView = ButterKnife.findById(view, R.id.photo_view_pic);
        final TextView tvDesc = ButterKnife.findById(view, R.id.tv_photo_des);

        tvDesc.setText(photoEntries.get(position).getRemark());
        // A null or empty remark leaves the text blank and shows a placeholder hint instead.
        if (TextUtils.isEmpty(photoEntries.get(position).getRemark()))
            tvDesc.setHint("添加描述...");

        tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored; position is the page index captured when
                // this page was built, so the listener can find the matching entry.
                if (clickListener != null)
                    clickListener.onPhotoClick(v, position);
            }
        });

        // Zooming out stops at the initial fitted size.
        imageView.setMinimumScale(1);
        DrawableRequestBuilder requestBuilder = Glide.with(view.getContext()).load(new File(photoEntries.get(position).getLocalurl()));
        // Shows the decoded image at once, without Glide's fade-in.
        requestBuilder.dontAnimate();
        requestBuilder.into(imageView);

        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so comparing identity is enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager drop and rebuild every page on
        // notifyDataSetChanged, so an edited remark shows up at once.
        return POSITION_NONE;
    }
}
