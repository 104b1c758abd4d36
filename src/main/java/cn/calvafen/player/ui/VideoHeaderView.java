/*
 * A header bar for a video player: a horizontal row with a back button and a title that shows only
 * in full-screen mode. Each constructor inflates the layout into the bar and starts it hidden.
 * After that, updateVisibility decides from the player state and the full-screen flag whether the
 * bar and its back button appear. A tap on the back button is passed to the registered listener's
 * onExitFullScreen.
 */
package cn.calvafen.player.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calvafen.player.R;
import cn.calvafen.player.listener.FullScreenToggleListener;
import cn.calvafen.player.state.PlayerStateChecker;
import cn.calvafen.player.util.ViewVisibility;

public class VideoHeaderView extends LinearLayout implements View.OnClickListener{
    protected ImageView backView;
    protected TextView titleView;
    private FullScreenToggleListener fullScreenToggleListener;
    /**
     * When false, states that would show the bar without its back button hide the whole bar
     * instead.
     */
    protected boolean fullScreenBackEnabled = true;

    public VideoHeaderView(Context context) {
        super(context);
        initView(context);
    }

    protected void initView(Context context) {
        setOrientation(HORIZONTAL);
        setVisibility(GONE);
        // The layout is inflated straight into this view, so its root's children become children
        // of the bar. Both ids below must exist in it, or the listener call on backView fails.
        inflate(context, getVideoTitleViewResLayoutId(), this);
        backView = (ImageView) this.findViewById(R.id.vp_video_fullScreen_back);
        titleView = (TextView) this.findViewById(R.id.vp_video_title);
        backView.setOnClickListener(this);
    }

    /**
     * Subclasses may return their own layout, but it is read during construction, before any
     * subclass field is set.
     */
    protected int getVideoTitleViewResLayoutId() {
        return R.layout.vp_layout_video_header;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, taps on the back button do nothing.
        if(fullScreenToggleListener != null) {
            fullScreenToggleListener.onExitFullScreen();
        }
    }

    public void setFullScreenToggleListener(FullScreenToggleListener listener) {
        this.fullScreenToggleListener = listener;
    }

    public void setTitle(CharSequence title) {
        // A null or empty title is ignored, so the previous text stays on screen.
        if(!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    public VideoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void updateVisibility(int playerState, boolean isFullScreen) {
        // Outside full screen the bar is always hidden, whatever the state.
        if(!isFullScreen) {
            ViewVisibility.hide(this);
            return;
        }
        // This check runs first, so a state that matches both checks shows the back button.
        if(PlayerStateChecker.isBackVisibleState(playerState)){
            ViewVisibility.show(this);
            ViewVisibility.show(backView);
        } else if(PlayerStateChecker.isHeaderVisibleState(playerState)) {
            if(fullScreenBackEnabled) {
                ViewVisibility.show(this);
                ViewVisibility.hide(backView);
            } else {
                ViewVisibility.hide(this);
            }
        } else {
            ViewVisibility.hide(this);
        }
    }

    public void setBackVisible(boolean visible) {
        if(visible) {
            ViewVisibility.show(backView);
        } else {
            ViewVisibility.hide(backView);
        }
    }
}
