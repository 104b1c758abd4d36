/*
 * Maps each app bar offset to EXPANDED, COLLAPSED or IDLE, and calls onStateChanged only when that
 * state differs from the one kept in currentState. EXPANDED passes ratio 1 and COLLAPSED passes
 * ratio 0.
 */
package cn.ixbetec.appbar.listener;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (offset == 0) {
            if (currentState != State.EXPANDED)
                onStateChanged(appBarLayout, State.EXPANDED, 1);
            currentState = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED)
                onStateChanged(appBarLayout, State.COLLAPSED, 0);
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                // Ratio is the share still expanded: a range of 200 and an offset of -50 give 1 -
                // 50/200 = 0.75. It is sent only when IDLE is entered.
                float ratio = 1.0F - Math.abs(offset) * 1.0F / appBarLayout.getTotalScrollRange();
                onStateChanged(appBarLayout, State.IDLE, ratio);
            }
            currentState = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, float ratio);

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
