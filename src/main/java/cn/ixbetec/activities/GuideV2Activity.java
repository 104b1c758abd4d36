/*
 * Plays a sequence of bundled guide videos. playNext and playPrevious move currentIndex within
 * videoIds, load the matching resource URI into the VideoView and hide the go button. Touches on
 * the root layout go to a listener, and video completion goes to another; both are given this
 * activity. The animator set built in onCreate scales the go button down and back up while fading
 * it in.
 */
package cn.ixbetec.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseAppCompatActivity;

/**
 * Desc: 引导页
 */

public class GuideV2Activity extends BaseAppCompatActivity {

    @Bind(R.id.rl)
    RelativeLayout mRl;

    @Bind(R.id.video)
    VideoView mVideo;
    @Bind(R.id.btn_go)
    Button mBtnGo;

    int currentIndex = 0;
    float touchX;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies when the window is created.
        setTheme(R.style.AppTheme_NoActionBar_Guide);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_v2);
        ButterKnife.bind(this);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(mBtnGo, "scaleX", 1f, 0f, 1f),
                ObjectAnimator.ofFloat(mBtnGo, "scaleY", 1f, 0f, 1f),
                ObjectAnimator.ofFloat(mBtnGo, "alpha", 0f, 0f, 1f)
        );

        mVideo.setOnCompletionListener(new GuideV2CompletionListener(this));
        mRl.setOnTouchListener(touchListener);
        playInitialVideo();
    }

    AnimatorSet animatorSet;
    /**
     * With this array empty, playInitialVideo returns early and playNext's bound videoIds.length -
     * 1 is -1, so no video is loaded.
     */
    int videoIds[] = new int[]{

    };

    int swipeThreshold = 100;

    private View.OnTouchListener touchListener = new GuideV2TouchListener(this);

    final void playPrevious() {
        if (currentIndex > 0) {
            currentIndex--;
            mVideo.pause();
            Uri path = Uri.parse("android.resource://cn.ixbetec/" + videoIds[currentIndex]);
            mVideo.setVideoURI(path);
            mVideo.start();

            mBtnGo.setVisibility(View.GONE);
        }
    }

    final void playNext() {
        // Stops at the last index; with three ids, index 2 stays 2 and the button stays as it was.
        if (currentIndex < videoIds.length - 1) {
            currentIndex++;
            mVideo.pause();
            Uri path = Uri.parse("android.resource://cn.ixbetec/" + videoIds[currentIndex]);
            mVideo.setVideoURI(path);
            mVideo.start();

            mBtnGo.setVisibility(View.GONE);
        }
    }

    private void playInitialVideo() {
        if (videoIds.length == 0) {
            return;
        }
        Uri path = Uri.parse("android.resource://cn.ixbetec/" + videoIds[0]);
        mVideo.setVideoURI(path);
        mVideo.start();
    }

}
