/*
 * Shows the coupon list returned by TopicService.getCouponList("0") in a list that refreshes when
 * pulled from the top. It uses the list, refresh layout and state view inherited from
 * BaseRecyclerViewActivity. initView does the loading: on success it replaces the contents of
 * coupons and notifies the adapter, and it shows an empty-state picture and title when nothing
 * comes back. onCreate, a pull from the top and the state view's retry all run initView.
 */
package cn.ixbetec.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.support.bases.BaseRecyclerViewActivity;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.order.adapters.MineCouponAdapter;
import cn.ixbetec.ui.order.beans.CouponItem;
import cn.ixbetec.ui.views.recyclerview.divider.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MineCouponsActivity extends BaseRecyclerViewActivity {


    /**
     * Both result handlers stop the refresh indicator through this helper, so setupRefresh has to
     * run before the first load.
     */
    private PullRefreshHelper refreshHelper;

    private MineCouponAdapter couponAdapter;
    /**
     * Passed to the adapter in onCreate and then only cleared and refilled in place.
     */
    private List<CouponItem> coupons = new ArrayList<>();

    /**
     * Mode PULL_FORM_START allows only pulls from the top, and each one reloads the whole list.
     * The pull-up handler is empty.
     */
    private void setupRefresh(){
        PullToRefreshListener pullListener = new PullToRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View footer) {
                initView();
            }

            @Override
            public void onTFPullUpToRefresh(View footer) {

            }

            @Override
            public void onPullProgress(int percent) {

            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        };
        PullRefreshHelper helper = new PullRefreshHelper(this, mPullRefreshList, mPtrLayout);
        helper.setMode(PullRefreshHelper.PullMode.PULL_FORM_START);
        helper.setOnRefreshListener(pullListener);
        refreshHelper = helper;
    }

    private void showEmptyState(){
        mStateView.setImageResource(R.drawable.ic_state_view_no_coupon);
        mStateView.setTitleTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mStateView.setTitle("您还没领印书券哦~");
        mStateView.setVisibility(View.VISIBLE);
    }

    public static void start(Context context){
        context.startActivity(new Intent(context,MineCouponsActivity.class));
    }


    @Override
    protected void initView() {
        // The loading view appears only when no coupons are shown, so a refresh keeps the current
        // list visible.
        if (couponAdapter == null|| couponAdapter.getDataCount() ==0)
        mStateView.showLoading();
        addSubscription(TopicService.getCouponList("0")
        .compose(SchedulerTransformers.io())
        .subscribe(r->{
            mStateView.finish();
            refreshHelper.finishRefresh();
            if (r.success()){
                coupons.clear();
                coupons.addAll(r.getDataList());
                couponAdapter.notifyDataSetChanged();
                if (coupons.size() ==0){
                    showEmptyState();
                }
            } else {

                Toast.makeText(this,"",Toast.LENGTH_SHORT).show();
            }
        },e->{
            // Errors go to the state view, whose retry listener from onCreate runs initView again.
            refreshHelper.finishRefresh();
            mStateView.showException(e);
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter and the refresh helper are created before initView, because its success
        // handler calls both.
        couponAdapter = new MineCouponAdapter(this,coupons);
        int space = getResources().getDimensionPixelOffset(R.dimen.view_space_normal);
        mPullRefreshList.addItemDecoration(new VerticalSpaceItemDecoration(space,space));
        mPullRefreshList.setAdapter(couponAdapter);
        setupRefresh();
        initView();
        mStateView.setOnRetryListener(()->{
            initView();
        });
    }
}
