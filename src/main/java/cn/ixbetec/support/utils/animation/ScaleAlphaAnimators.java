/*
 * Builds three unstarted animators that fade a view in from fully transparent and grow it from
 * half to full size on both axes.
 */
package cn.ixbetec.support.utils.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleAlphaAnimators {

    public static Animator[] createScaleAlphaAnimators(View target) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 0.5f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 0.5f, 1.0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 0f, 1.0f);
        return new Animator[]{alpha, scaleX, scaleY};
    }

}
