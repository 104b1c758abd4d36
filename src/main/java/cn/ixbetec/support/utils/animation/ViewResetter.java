/*
 * Returns a view to its untransformed state: fully opaque, unscaled, unmoved and unrotated,
 * pivoting on its measured center, with no animation interpolator set.
 */
package cn.ixbetec.support.utils.animation;

import android.support.v4.view.ViewCompat;
import android.view.View;

public class ViewResetter {

    public static void resetViewTransform(View view) {
        ViewCompat.setAlpha(view, 1);
        ViewCompat.setScaleY(view, 1);
        ViewCompat.setScaleX(view, 1);
        ViewCompat.setTranslationY(view, 0);
        ViewCompat.setTranslationX(view, 0);
        ViewCompat.setRotation(view, 0);
        ViewCompat.setRotationY(view, 0);
        ViewCompat.setRotationX(view, 0);
        // The pivot comes from the measured size, so an unmeasured view gets pivot 0, and integer
        // division drops odd half pixels.
        view.setPivotY(view.getMeasuredHeight() / 2);
        ViewCompat.setPivotX(view, view.getMeasuredWidth() / 2);
        ViewCompat.animate(view).setInterpolator(null);
    }
}
