/*
 * Shows a single book cover, sized to the width and height fields, and turns a tap on it into a
 * call to the host activity's onBtnClick. After the first layout pass, the cover's on-screen
 * rectangle is stored in visibleRect and the layout listener removes itself. The touch listener
 * then checks each finger-up point against that rectangle. width, height and timeBook must be
 * assigned before the view is created, since timeBook is dereferenced during onCreateView.
 */
package cn.ixbetec.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.activities.MineTimeBookV2Activity;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.models.TimeBookItem;

/**
 * 本版我的时光书
 */
public class MineTimeBookV2Fragment extends BaseFragment {
    int width;
    int height;
    TimeBookItem timeBook;
    ImageView coverView;
    /**
     * Raw screen Y of the last ACTION_DOWN, kept between touch events so that ACTION_UP can
     * measure how far the finger travelled.
     */
    float downY;
    public Rect visibleRect = new Rect();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View containerView = inflater.inflate(R.layout.fragment_mine_timebook_v2, null);
        ButterKnife.inject(this, containerView);
        coverView = ButterKnife.findById(containerView, R.id.coverView);

        coverView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

        PicUtil.getPicasso().a(timeBook.getCoverImage())
                .a(R.drawable.cover_default)
                .b(R.drawable.cover_default)
                .d()
                .a()
                .a(coverView);

        coverView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (coverView != null) {
                    coverView.getGlobalVisibleRect(visibleRect);
                    // narrow the touch area horizontally to the cover's width
                    visibleRect.left += (visibleRect.width() - width) / 2;
                    visibleRect.right -= (visibleRect.width() - width) / 2;
                    // Removing the listener makes the rectangle a snapshot of the first layout, so
                    // later moves of the cover do not update it.
                    coverView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        coverView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float y = event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        downY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // A tap counts only if the finger moved less than 5 px vertically (for
                        // example, down at 400 and up at 403) and lifted inside visibleRect in
                        // screen coordinates. The host must be a MineTimeBookV2Activity for the
                        // cast to succeed.
                        if (Math.abs(y - downY) < 5 && visibleRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            ((MineTimeBookV2Activity) getActivity()).onBtnClick(coverView);
                        }
                        break;
                }
                // Returning true for every event keeps the whole gesture on this view, which is
                // what lets ACTION_UP arrive here after ACTION_DOWN.
                return true;
            }
        });
        return containerView;
    }
}
