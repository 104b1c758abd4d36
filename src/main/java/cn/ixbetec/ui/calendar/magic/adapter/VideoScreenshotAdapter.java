/*
 * Shows VideoScreenshot items in a RecyclerView as thumbnails with a selection overlay, using the
 * context, inflater and data list inherited from BaseRecyclerAdapter.
 * SelectVideoScreenshotActivity changes the selection flags and then calls notifyDataSetChanged.
 * Each rebind shows the overlay on selected items and hides it on the rest.
 */
package cn.ixbetec.ui.calendar.magic.adapter;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.calendar.magic.video.VideoScreenshot;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.List;

public class VideoScreenshotAdapter extends BaseRecyclerAdapter<VideoScreenshot> {
    /**
     * Initialize
     *
     * @param context  context
     * @param listData listData
     */
    public VideoScreenshotAdapter(Context context, List<VideoScreenshot> listData) {
        super(context, listData);
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_magic_calendar_select_video_screenshot, null);
        return new ViewHolder(root);
    }

    /**
     * Supplies no animators for rows.
     */
    @Override
    protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        VideoScreenshot screenshot = data.get(position);

        // Caching is switched off, so each bind decodes the frame file itself rather than reusing
        // a cached image for the same path.
        DrawableRequestBuilder request = Glide.with(context).load(screenshot.getFile());
        request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
        request.skipMemoryCache(true);
        request.centerCrop();
        request.into(h.ivScreenshot);

        // Set on every bind, because a recycled holder may still show the previous item's overlay.
        h.flSelected.setVisibility(screenshot.isSelected() ? View.VISIBLE : View.GONE);

        // SelectVideoScreenshotActivity.clickItem reads this tag to learn which screenshot was
        // tapped.
        h.ivScreenshot.setTag(R.string.tag_obj, screenshot);
    }

    /**
     * All rows share view type 0.
     */
    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_screenshot)
        ImageView ivScreenshot;
        @BindView(R.id.fl_selected)
        FrameLayout flSelected;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
