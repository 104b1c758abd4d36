/*
 * Builds the crowdfunding screen shell. It inflates the layout, sizes the header image from the
 * screen width and exposes frames into which callers add the crowdfunding, group-buying and
 * bookshelf views. A state view shows loading and error states and takes a retry listener, and the
 * home and share icons take caller listeners. Call setActivity first and inflateView next, since
 * every other method uses fields bound there.
 */
package cn.ixbetec.ui.crowdfunding.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateView;

public class CrowdfundingMainLayout {

    @BindView(R.id.fl_crowdfunding)
    FrameLayout flCrowdfunding;
    @BindView(R.id.fl_groupbuying)
    FrameLayout flGroupBuying;
    @BindView(R.id.fl_bookshelf)
    FrameLayout flBookshelf;
    @BindView(R.id.stateView)
    TFStateView stateView;
    @BindView(R.id.ic_home)
    ImageView icHome;
    @BindView(R.id.ic_share)
    ImageView icShare;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.fl_bg)
    FrameLayout flBg;
    @BindView(R.id.ll_list_content)
    LinearLayout llListContent;


    /**
     * Root of the inflated layout, replaced on each inflateView call.
     */
    private ViewGroup root;
    private BasePresenterAppCompatActivity activity;


    public void setActivity(BasePresenterAppCompatActivity activity) {
        this.activity = activity;
    }

    public void addCrowdfundingView(View crowdfundingView) {
        flCrowdfunding.addView(crowdfundingView);
    }

    public void addGroupBuyingView(View groupBuyingView) {
        flGroupBuying.addView(groupBuyingView);
    }

    public View inflateView() {
        // Unlike the other views here this does not cache, so a second call inflates and binds a
        // new tree.
        root = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.activity_crowdfunding_layout, null, false);
        ButterKnife.bind(this, root);
        // Example: a 1080-pixel-wide screen gives 1080 * 0.54375 = 587.25, truncated to 587.
        int height = (int) (DisplayUtils.getScreenWidth(activity) * 0.54375f);
        // The image gets at least this height. The background frame and the list container are
        // pushed down by the same height, so both begin where the header ends. The casts require
        // both of them to sit in a FrameLayout.
        ivTop.setMinimumHeight(height);
        ((FrameLayout.LayoutParams)flBg.getLayoutParams()).topMargin = height;
        ((FrameLayout.LayoutParams)llListContent.getLayoutParams()).topMargin = height;
        return root;
    }

    public void setShareClickListener(View.OnClickListener shareClickListener) {
        icShare.setOnClickListener(shareClickListener);
    }

    public void addBookshelfView(View bookshelfView) {
        flBookshelf.addView(bookshelfView);
    }

    public void setLoading(boolean isLoading) {
        // true shows the loading state with the title 加载中; false dismisses the state view.
        if (isLoading) {
            stateView.showLoading();
            stateView.setTitle("加载中");
        } else {
            stateView.dismiss();
        }
    }

    /**
     * Hands the throwable to the state view to display.
     */
    public void showError(Throwable throwable) {
        stateView.showException(throwable);
    }


    public void setRetryListener(StateView.OnRetryListener retryListener) {
        stateView.setOnRetryListener(retryListener);
    }

    public void setHomeClickListener(View.OnClickListener homeClickListener) {
        icHome.setOnClickListener(homeClickListener);
    }
}
