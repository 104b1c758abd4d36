/*
 * Adapter delegate for home-list rows of module type 4. It inflates the video row, binds the row's
 * cover, source, title and tags, and remembers the last bound video view for pauseVideo. The
 * context saved when a holder is created is reused when binding.
 */
package cn.ixbetec.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.ixbetec.api.models.HomeBaseModule;
import cn.ixbetec.api.models.HomeModuleItem;
import cn.ixbetec.api.models.ModuleDataObj;
import cn.ixbetec.views.scalablevideoview.ScalableVideoView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates.AbsAdapterDelegate;

import java.util.List;

/**
 * 首页列表中视频模块的委托类
 */
public class ListVideoDelegate extends AbsAdapterDelegate<List<HomeBaseModule>> {
    /**
     * Holds only the video view of the most recently bound row.
     */
    private ScalableVideoView videoView;
    private Context context;
    /**
     * Written by pauseVideo and reset to 0 by the holder on each new source.
     */
    int currentPosition;

    public ListVideoDelegate(int viewType) {
        super(viewType);
    }

    @Override
    public boolean isForViewType(List<HomeBaseModule> items, int position) {
        HomeBaseModule item = items.get(position);
        // Modules that are not a HomeModuleItem, or whose type differs, are not handled here.
        return (item instanceof HomeModuleItem) && ((HomeModuleItem) item).type == 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Saved for onBindViewHolder, which needs a context but receives no parent.
        context = parent.getContext();
        return new ListVideoDelegate$TodayRecommendViewHolder(this, LayoutInflater.from(context)
                .inflate(2130968902, parent, false));
    }

    @Override
    public void onBindViewHolder(List<HomeBaseModule> items, int position, RecyclerView.ViewHolder viewHolder) {
        ListVideoDelegate$TodayRecommendViewHolder holder = (ListVideoDelegate$TodayRecommendViewHolder) viewHolder;
        HomeModuleItem item = (HomeModuleItem) items.get(position);
        ModuleDataObj obj = item.getModuleDataObj();
        Glide.b(context).a(obj.imgUrl).a(holder.ivVideoCover);
        videoView = holder.videoView;

        holder.setVideoSource(obj.dataUrl);
        String catalogueName = item.title;
        holder.tvCatalogueName.setText(catalogueName);
        // The settings icon carries the item and its position under two tag keys, and its click
        // event carries that view.
        holder.ivSetting.setTag(2131231570, item);
        holder.ivSetting.setTag(2131231569, position);
    }


    /**
     * 暂停视频, 并记录当前播放位置
     */
    public void pauseVideo(boolean pauseMode) {
        // Nothing happens unless the tracked view is playing; in that case its position, say
        // 12500, is saved to currentPosition before the video stops or pauses.
        if (videoView != null && videoView.isPlaying()) {
            currentPosition = videoView.getCurrentPosition();
            if (pauseMode) {
                videoView.stop();
            } else {
                videoView.pause();
            }
        }
    }

    /**
     * 释放视频, 目前为空实现
     */
    public void releaseVideo() {
        if (videoView != null) {
        }
    }
}
