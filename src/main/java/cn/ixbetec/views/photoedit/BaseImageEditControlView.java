/*
 * A full-width frame layout that holds one horizontally scrolling RecyclerView and can be shown or
 * hidden with an enter or exit animation. The RecyclerView is built in the constructor, so a
 * subclass can attach its own adapter to it as soon as `super(context)` returns.
 */
package cn.ixbetec.views.photoedit;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import cn.ixbetec.views.MyLayoutManager;

public class BaseImageEditControlView extends FrameLayout {

    /**
     * Package-visible so that subclasses set the adapter on it. It is non-null once the base
     * constructor has finished.
     */
    RecyclerView recyclerView;

    private final Animation showAnimation;
    private final Animation hideAnimation;

    public BaseImageEditControlView(Context context) {
        super(context);
        showAnimation = AnimationUtils.loadAnimation(getContext(), 2130968602);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), 2130968608);

        // The animations are loaded before `initViews`, so both are ready before any call to
        // `show` or `hide`.
        initViews();
    }

    private void initViews() {
        recyclerView = new RecyclerView(getContext());

        // The layout manager is `MyLayoutManager`, switched to horizontal, so items are laid out
        // in one row.
        LinearLayoutManager layoutManager = new MyLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);

        addView(recyclerView);
    }

    /**
     * Does nothing if the view is already visible. Otherwise it starts the show animation and then
     * makes the view visible.
     */
    public void show() {
        if (getVisibility() != VISIBLE) {
            startAnimation(showAnimation);
            setVisibility(VISIBLE);

        }
    }

    /**
     * Does nothing unless the view is visible. The hide animation is started and the view is set
     * to `GONE` in the same call.
     */
    public void hide() {
        if (getVisibility() == VISIBLE) {
            startAnimation(hideAnimation);
            setVisibility(GONE);
        }
    }

    /**
     * Returns true only while the view is visible and its current animation is not the hide
     * animation.
     */
    public boolean isShowing() {
        return getVisibility() == VISIBLE && getAnimation() != hideAnimation;
    }
}
