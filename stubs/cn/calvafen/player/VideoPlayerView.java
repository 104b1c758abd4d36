// Stand-in for the cn.calvafen.player video player (not in the tree): a VideoView with a cover image and a full-screen button.
package cn.calvafen.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.facebook.drawee.view.SimpleDraweeView;

public class VideoPlayerView extends FrameLayout {
    final VideoView videoView;
    private final SimpleDraweeView thumbView;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbView = new SimpleDraweeView(context);
        addView(thumbView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView fullscreen = new ImageView(context);
        fullscreen.setId(cn.ixbetec.R.id.vp_video_fullscreen);
        addView(fullscreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.END | android.view.Gravity.BOTTOM));
    }

    public void bind(String url) {
        videoView.setVideoPath(url);
    }

    public void startPlayVideo() {
        thumbView.setVisibility(View.GONE);
        b_2.m().current = this;
        videoView.start();
    }

    public View getVideoThumbView() {
        return thumbView;
    }
}
