/*
 * Holds one video row: a video view under a cover image and a play button, plus a settings icon
 * whose clicks leave as an event. The started and preparing flags drive playback: setVideoSource
 * clears them, startPlayer either resumes a started video or begins a single prepare, and the
 * state callbacks bring back the button and cover.
 */
package cn.ixbetec.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.events.ItemClickEvent;
import cn.ixbetec.views.scalablevideoview.ExpandListener;
import cn.ixbetec.views.scalablevideoview.ScalableVideoView;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

/**
 * 今日推荐 ViewHolder
 */
class ListVideoDelegate$TodayRecommendViewHolder extends RecyclerView.ViewHolder implements ExpandListener {

    @Bind(R.id.iv_setting)
    ImageView ivSetting;
    @Bind(R.id.videoView)
    ScalableVideoView videoView;
    @Bind(R.id.iv_today_recommend_play)
    ImageButton ivTodayRecommendPlay;
    @Bind(R.id.tv_catalogue_name)
    TextView tvCatalogueName;
    @Bind(R.id.iv_video_cover)
    ImageView ivVideoCover;
    /**
     * 是否已经开始播放
     */
    boolean started = false;
    /**
     * 视频是否正在准备中
     */
    boolean preparing = false;

    final ListVideoDelegate delegate;

    public ListVideoDelegate$TodayRecommendViewHolder(ListVideoDelegate delegate, View itemView) {
        super(itemView);
        this.delegate = delegate;
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.iv_setting)
    public void onClickLottery(View view) {
        // The event carries the clicked view and this holder's view type, and is handed to the
        // default EventBus instance.
        EventBus.getDefault().d(new ItemClickEvent(view, getItemViewType()));
    }

    public void setVideoSource(String path) {
        ivTodayRecommendPlay.setVisibility(View.VISIBLE);
        ivVideoCover.setVisibility(View.VISIBLE);
        // A new source resets the delegate's saved position to 0 and clears both flags, which
        // returns a recycled holder to the unprepared state.
        delegate.currentPosition = 0;
        started = false;
        preparing = false;
        try {
            videoView.setDataSource(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        videoView.setOnOnStateListener(this);

    }

    @Override
    public void onPreparing() {
    }

    @Override
    public void onStarted() {
    }

    @OnClick(R.id.iv_today_recommend_play)
    public void startPlayer() {
        ivTodayRecommendPlay.setVisibility(View.GONE);
        if (started) {
            videoView.start();
            ivVideoCover.setVisibility(View.GONE);
        } else {
            // The preparing flag keeps repeated taps from issuing a second prepare while the first
            // is still pending.
            if (!preparing) {
                preparing = true;
                videoView.prepare(new TimeCardViewHolder(this));
            }
        }

    }

    @Override
    public void onCompleted() {
        // The seek back to 0 runs only after a start; the button and cover reappear either way.
        if (started) {
            videoView.seekTo(0);
            videoView.pause();
        }
        ivTodayRecommendPlay.setVisibility(View.VISIBLE);
        ivVideoCover.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        // Only the play button comes back; the cover and both flags are left as they are.
        ivTodayRecommendPlay.setVisibility(View.VISIBLE);
    }
}
