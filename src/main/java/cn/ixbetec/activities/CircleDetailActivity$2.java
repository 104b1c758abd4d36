/*
 * Pull and scroll listener for CircleDetailActivity. Pulling down reloads page 1, and pulling up
 * asks for the page after the one last loaded. Scrolling up slides the toolbar up and the foot
 * menu down out of view, and scrolling down brings both back. Both scroll directions share the
 * activity's toolbarVisible flag and animatorSet, so a new animation starts only when the
 * direction changes.
 */
package cn.ixbetec.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;

import cn.ixbetec.managers.listeners.IPTRListener;
import cn.ixbetec.utils.Utils;

class CircleDetailActivity$2 implements IPTRListener {
    final CircleDetailActivity activity;

    CircleDetailActivity$2(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(View view) {
        this.activity.requestPage(1);
    }

    @Override
    public void onPullUpToRefresh(View view) {
        // Nothing is requested before the first response arrives or after the last page has
        // loaded; for example, current page 3 that is not the last requests page 4.
        if (null != this.activity.circleDetailResponse && !this.activity.circleDetailResponse.isLastPage()) {
            this.activity.requestPage(this.activity.circleDetailResponse.getCurrentPage() + 1);
        }
    }

    // 隐藏 toolBar 和底部菜单
    @Override
    public void onScrollUp(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.activity.toolbarVisible) {
            this.activity.toolbarVisible = false;
            // The foot menu moves down by its own measured height and the toolbar moves up by the
            // toolbar height, so both leave the screen.
            ObjectAnimator footAnimator = ObjectAnimator.ofFloat(this.activity.footMenu, "translationY", new float[]{0.0f, (float) this.activity.footMenu.getMeasuredHeight()});
            ObjectAnimator toolbarAnimator = ObjectAnimator.ofFloat(this.activity.toolBar, "translationY", new float[]{0.0f, -((float) Utils.getToolbarHeight((Context) this.activity))});
            // The running set is cancelled and replaced rather than reused, so a half-finished
            // opposite animation stops before this one starts.
            this.activity.animatorSet.cancel();
            this.activity.animatorSet = new AnimatorSet();
            this.activity.animatorSet.setInterpolator(new DecelerateInterpolator());
            this.activity.animatorSet.setDuration(400);
            this.activity.animatorSet.playTogether(footAnimator, toolbarAnimator);
            this.activity.animatorSet.start();
        }
    }

    // 显示 toolBar 和底部菜单
    @Override
    public void onScrollDown(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!this.activity.toolbarVisible) {
            this.activity.toolbarVisible = true;
            // Runs from the fully hidden offsets back to zero, the reverse of the hide animation.
            ObjectAnimator footAnimator = ObjectAnimator.ofFloat(this.activity.footMenu, "translationY", new float[]{(float) this.activity.footMenu.getMeasuredHeight(), 0.0f});
            ObjectAnimator toolbarAnimator = ObjectAnimator.ofFloat(this.activity.toolBar, "translationY", new float[]{-((float) Utils.getToolbarHeight((Context) this.activity)), 0.0f});
            this.activity.animatorSet.cancel();
            this.activity.animatorSet = new AnimatorSet();
            this.activity.animatorSet.setInterpolator(new DecelerateInterpolator());
            this.activity.animatorSet.setDuration(400);
            this.activity.animatorSet.playTogether(footAnimator, toolbarAnimator);
            this.activity.animatorSet.start();
        }
    }
}
