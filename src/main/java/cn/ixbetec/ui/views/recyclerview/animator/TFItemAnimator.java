package cn.ixbetec.ui.views.recyclerview.animator;

import android.support.v7.widget.DefaultItemAnimator;

/** The app's item animator: fades rows in and out and slides moved rows, without the change cross-fade. */
public class TFItemAnimator extends DefaultItemAnimator {

    public TFItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
