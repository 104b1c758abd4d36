/*
 * Builds a vertical stack of group-buying cards inside one layout that is inflated only when first
 * asked for. Call initActivity first: it stores the activity that getRootView inflates through and
 * works out the top margin each card gets. Call getRootView before addCardView, because only
 * getRootView binds llGroupbuying.
 */
package cn.ixbetec.ui.crowdfunding.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;

public class GroupBuyingView {
    private View rootView;
    private int cardTopMargin = 0;
    private BasePresenterAppCompatActivity activity;

    @BindView(R.id.ll_groupbuying) LinearLayout llGroupbuying;

    public void initActivity(BasePresenterAppCompatActivity activity) {
        this.activity = activity;
        cardTopMargin = this.activity.getResources().getDimensionPixelSize(R.dimen.view_space_medium);
    }

    public View getRootView() {
        if (rootView == null) {
            // The null parent with attach set to false leaves the root unattached, so the caller
            // must add it to a container itself.
            rootView = activity.getLayoutInflater().inflate(R.layout.view_groupbuying_cards, null, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    public void addCardView(View view) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every card gets the same top margin, including the first, so the stack starts one medium
        // spacing below the top of the container.
        layoutParams.topMargin = cardTopMargin;
        llGroupbuying.addView(view, layoutParams);
    }
}
