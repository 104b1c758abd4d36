/*
 * Plays a sequence of full-screen guide videos from raw resources, one page at a time, and lets
 * the user page between them by swiping across the root layout. pageIndex is the shared cursor.
 * playFirst starts at index 0, the touch listener turns horizontal swipes into playNext or
 * playPrevious, and the completion listener reveals and animates the Go button only when the last
 * video finishes. Moving to another page hides the button again.
 */
package cn.ixbetec.ui.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;

public class GuideV2Activity extends BasePresenterAppCompatActivity {

    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.video_view)
    VideoView mVideo;
    @BindView(R.id.btnGo)
    Button mBtnGo;


    /**
     * Raw resource ids of the guide videos, in playback order; when the array is empty, playFirst
     * loads nothing and neither paging method moves.
     */
    int[] videoResIds = new int[0];

    private int pageIndex = 0;

    private AnimatorSet goAnimator;

    /**
     * Minimum rightward travel, in raw screen pixels, for a release to count as going back.
     */
    private int swipeThreshold = 100;
    private float touchStartX;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the full-screen, no-action-bar style is in
        // effect when the window is set up.
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar_FullScreen);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_v2);
        ButterKnife.bind(this);
        goAnimator = new AnimatorSet();
        // The three animations run together: the button shrinks to nothing and grows back, while
        // alpha stays at 0 for the first half and fades to 1 in the second.
        goAnimator.playTogether(
                ObjectAnimator.ofFloat(mBtnGo, "scaleX", 1, 0, 1),
                ObjectAnimator.ofFloat(mBtnGo, "scaleY", 1, 0, 1),
                ObjectAnimator.ofFloat(mBtnGo, "alpha", 0, 0, 1));
        mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Only the last video's completion shows the button; earlier videos just end
                // without advancing.
                if (pageIndex == videoResIds.length - 1) {
                    mBtnGo.setVisibility(View.VISIBLE);
                    goAnimator.start();
                }
            }
        });

        mRl.setOnTouchListener(swipeListener);

        playFirst();

    }

    private View.OnTouchListener swipeListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartX = event.getRawX();

                    break;
                case MotionEvent.ACTION_UP:

                    // Compares release X with press X. Pressing at 500 and releasing at 650 gives
                    // 150, above 100, so the previous page plays. Releasing at 500 or further left
                    // gives 0 or less and plays the next page, so a plain tap also advances.
                    // Releasing at 550 gives 50 and does nothing.
                    if (event.getRawX() - touchStartX > swipeThreshold) {
                        playPrevious();
                    } else if (event.getRawX() - touchStartX <= 0) {
                        playNext();
                    }

                    break;
            }
            // Returning true consumes ACTION_DOWN, which is needed for the same gesture's
            // ACTION_UP to reach this listener.
            return true;
        }
    };


    private void playNext() {
        // Stops at the last index so pageIndex never passes videoResIds.length - 1.
        if (pageIndex < videoResIds.length - 1) {
            pageIndex++;
            mVideo.pause();
            Uri uri = Uri.parse("android.resource://cn.ixbetec/" + videoResIds[pageIndex]);
            mVideo.setVideoURI(uri);
            mVideo.start();
            mBtnGo.setVisibility(View.GONE);
        }

    }

    private void playPrevious() {
        if (pageIndex > 0) {
            pageIndex--;
            mVideo.pause();
            Uri uri = Uri.parse("android.resource://cn.ixbetec/" + videoResIds[pageIndex]);
            mVideo.setVideoURI(uri);
            mVideo.start();
            mBtnGo.setVisibility(View.GONE);
        }
    }

    private void playFirst() {
        if (videoResIds.length == 0) {
            return;
        }
        Uri uri = Uri.parse("android.resource://cn.ixbetec/" + videoResIds[0]);
        mVideo.setVideoURI(uri);
        mVideo.start();
    }

}
