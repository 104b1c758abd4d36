package cn.ixbetec.ui.circle.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import cn.ixbetec.ui.views.PublishMenuView;

/**
 * When the timeline's publish button has finished its turn, opens the publish menu above it; the
 * timeline hears the chosen way to publish.
 */
public class FabRotateListener extends AnimatorListenerAdapter {
    private final TimeLineActivity activity;

    public FabRotateListener(TimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.isFinishing()) {
            return;
        }
        PublishMenuView menuView = new PublishMenuView(activity);
        menuView.setMenuListener(activity);
        menuView.showAt(activity.faButton);
    }
}
