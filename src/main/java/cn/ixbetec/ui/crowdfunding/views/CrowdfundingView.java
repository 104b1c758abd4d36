/*
 * Holds a vertical list of cards. setActivity stores the activity and reads the card spacing,
 * getView inflates and binds the list layout once, and addCard appends a card below the others
 * with that spacing as its top margin. setActivity must come before getView, and getView before
 * addCard.
 */
package cn.ixbetec.ui.crowdfunding.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;

public class CrowdfundingView {
    @BindView(R.id.ll_crowdfunding)
    LinearLayout llCrowdfunding;
    private BasePresenterAppCompatActivity activity;
    private View rootView;

    private int cardMargin = 0;

    public void setActivity(BasePresenterAppCompatActivity activity) {
        this.activity = activity;
        cardMargin = this.activity.getResources().getDimensionPixelSize(R.dimen.view_space_medium);
    }

    public LinearLayout getView() {
        if (rootView == null) {
            rootView = activity.getLayoutInflater().inflate(R.layout.view_crowdfunding_cards, null, false);
            ButterKnife.bind(this, rootView);
        }
        // Casts the root, so the layout's top element must be a LinearLayout.
        return (LinearLayout) rootView;
    }

    public void addCard(View cardView) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = cardMargin;
        // Each card fills the width and wraps its height.
        llCrowdfunding.addView(cardView, layoutParams);
    }
}
