/*
 * Holds the activity that a phase action runs against. It lets an action trigger a refresh suited
 * to that activity's concrete type.
 */
package cn.ixbetec.ui.crowdfunding.phase;

import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.activities.MineTimeBookActivity;
import cn.ixbetec.ui.book.PreviewTimeBookActivity;
import cn.ixbetec.ui.pod.PodActivity;

public class ActivityWrapper {
    /**
     * Set once in the constructor and returned unchanged by getActivity.
     */
    private BasePresenterAppCompatActivity activity;

    public ActivityWrapper(BasePresenterAppCompatActivity activity) {
        this.activity = activity;
    }

    public BasePresenterAppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Types are tested in this order: MineTimeBookActivity, PreviewTimeBookActivity, PodActivity.
     * A null or any other activity does nothing.
     */
    public void refreshActivity() {
        if (activity instanceof MineTimeBookActivity) {
            ((MineTimeBookActivity)activity).onPrintRequest();
        } else if (activity instanceof PreviewTimeBookActivity) {
            ((PreviewTimeBookActivity)activity).reloadView();
        } else if (activity instanceof PodActivity) {
            ((PodActivity)activity).showPrintDialogFromIntent();
        }
    }

}
