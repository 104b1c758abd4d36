/*
 * Holds the root layout of the order screen: a toolbar, a list, and a state view that shows
 * loading and error states. getRootView inflates and binds on its first call, using the activity
 * from setActivity, and gives the list a vertical LinearLayoutManager. The getters return null,
 * and the state methods throw NullPointerException, until that first call has run.
 */
package cn.ixbetec.ui.crowdfunding.views;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateInfo;

public class CrowdfundingOrderConfirmView {

    protected BasePresenterAppCompatActivity activity;
    protected View rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pull_refresh_list)
    RecyclerView pullRefreshList;
    @BindView(R.id.stateView)
    TFStateView stateView;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    public void setActivity(BasePresenterAppCompatActivity activity) {
        this.activity = activity;
    }

    public RecyclerView getPullRefreshList() {
        return pullRefreshList;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public View getRootView() {
        if (null == rootView) {
            rootView = activity.getLayoutInflater().inflate(R.layout.activity_my_order_confirm, null, false);
            ButterKnife.bind(this, rootView);
            // Set only inside the first-inflation branch, so repeated getRootView calls do not
            // replace the layout manager; reverse layout is off, so items run top to bottom.
            pullRefreshList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        }
        return rootView;
    }

    /**
     * true sets the fixed loading title after showLoading, which overrides any title passed
     * earlier to setStateTitle; false only calls hide.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            stateView.showLoading();
            stateView.setTitle("加载中");
        } else {
            stateView.hide();
        }
    }

    public void showError(Throwable e) {
        stateView.showException(e);
    }

    public void setState(StateInfo state) {
        stateView.setState(state);
    }

    public void setStateTitle(String text) {
        stateView.setTitle(text);
    }
}
