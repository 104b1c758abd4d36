/*
 * Lists coupons in the pull-refresh list that the base class provides. onCreate attaches the
 * adapter over the coupons list, adds spacing, sets up pull-from-start refresh and starts the
 * first load; each successful load replaces the list wholesale. The loading view appears only
 * while nothing is listed, a failure shows the error with a retry that loads again, and an empty
 * result shows a coupon-specific empty state.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.ixbetec.R;
import cn.ixbetec.adapters.MineCouponAdapter;
import cn.ixbetec.api.models.CouponItem;
import cn.ixbetec.api.models.CouponListResponse;
import cn.ixbetec.bases.BaseRecyclerViewActivity;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.recyclerview.divider.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MineCouponsActivity extends BaseRecyclerViewActivity {
    private MineCouponAdapter couponAdapter;
    private List<CouponItem> coupons = new ArrayList<>();
    private PullRefreshHelper refreshHelper;

    public static void launch(Context ctx) {
        ctx.startActivity(new Intent(ctx, MineCouponsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        couponAdapter = new MineCouponAdapter(this, coupons);
        int space = getResources().getDimensionPixelOffset(R.dimen.padding_normal);
        // Items are separated by the normal padding.
        mPullRefreshList.addItemDecoration(new VerticalSpaceItemDecoration(space, space));
        mPullRefreshList.setAdapter(couponAdapter);
        initPullRefresh();
        loadCoupons();

        mStateView.setOnRetryListener(this::onRetry);
    }

    /**
     * Retry from the error state repeats the same request.
     */
    final void onRetry() {
        loadCoupons();
    }

    private void initPullRefresh() {
        PullRefreshListener callback = new PullRefreshListener() {
            @Override
            public void onRefresh() {
                loadCoupons();
            }

            // Left empty because each load fetches the full list and the refresh mode only allows
            // pulling from the start.
            @Override
            public void onLoadmore() {
            }
        };
        refreshHelper = new PullRefreshHelper(this, mPullRefreshList, mPtrLayout).setMode(RefreshMode.PULL_FORM_START).setPullRefreshListener(callback);
    }

    final void loadCoupons() {
        // The loading view appears only when nothing is listed yet, so a pull refresh keeps the
        // current coupons on screen.
        if (couponAdapter == null || couponAdapter.getDataCount() == 0) {
            mStateView.loading();
        }
        // The argument is a fixed value; both handlers finish the refresh spinner.
        this.addSubscription(BookService.queryCoupons("0")
                .a(RxSchedulers.applySchedulers())
                .a(this::onCouponsLoaded, this::onLoadError));
    }

    private void onCouponsLoaded(CouponListResponse response) {
        // Loading and refresh are ended before success is checked, so a failed response still
        // clears both.
        mStateView.finish();
        refreshHelper.finishRefresh();
        if (response.success()) {
            // Clearing before adding replaces the list rather than appending to it.
            coupons.clear();
            coupons.addAll(response.getDataList());
            couponAdapter.notifyDataSetChanged();
            if(coupons.size() == 0){
                //空空如也一片
                showEmptyState();
            }
        } else {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
    }

    private void onLoadError(Throwable throwable) {
        refreshHelper.finishRefresh();
        mStateView.showException(throwable);
    }

    /**
     * Swaps the state view's image and title for the no-coupon message and makes it visible.
     */
    private void showEmptyState() {
        mStateView.setImageResource(R.drawable.icon_no_coupon);
        mStateView.setTitleTextSize(2, 16.0F);
        mStateView.setTitle("您还没领印书券哦~");
        mStateView.setVisibility(View.VISIBLE);
    }
}
