/*
 * Lists coupons with pull-down refresh and an empty or error state. onCreateView binds the views,
 * attaches the adapter to a shared list, sets up refresh and starts the first load. The load
 * callback refills that list in place and settles the state view and refresh indicator.
 * onDestroyView unbinds, which is why the callbacks check mStateView for null.
 */
package cn.ixbetec.ui.mine.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.GiftCardApi;
import cn.ixbetec.calendar.presenter.impl.GiftCardPresenter;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.BundleHolder;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.ui.order.adapters.MineCouponAdapter;
import cn.ixbetec.ui.order.beans.CouponItem;
import cn.ixbetec.ui.views.recyclerview.divider.VerticalSpaceItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;

import java.util.ArrayList;
import java.util.List;

public class MineCouponsFragment extends BasePresenterFragment {

    private View rootView;
    private Unbinder unbinder;

    @BindView(R.id.content_recycler_view)
    RecyclerView mPullRefreshList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mPtrLayout;
    @BindView(R.id.stateView)
    TFStateView mStateView;

    private MineCouponAdapter adapter;
    private PullRefreshHelper refreshHelper;
    /**
     * Handed to the adapter once, then only cleared and refilled, never reassigned.
     */
    private List<CouponItem> coupons = new ArrayList<>();

    private GiftCardApi presenter = new GiftCardPresenter(this);


    public static Fragment newInstance() {
        Fragment fragment = new MineCouponsFragment();
        // Arguments come from a fresh BundleHolder; nothing is added to it here.
        fragment.setArguments(new BundleHolder().getBundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.content_recycler_view, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        adapter = new MineCouponAdapter(getContext(), coupons);
        int space = getResources().getDimensionPixelOffset(R.dimen.view_space_normal);
        mPullRefreshList.addItemDecoration(new VerticalSpaceItemDecoration(space, space));
        mPullRefreshList.setAdapter(adapter);
        // Must precede loadCoupons, because both callbacks call refreshHelper.refreshComplete,
        // which needs the helper to exist.
        initRefresh();
        loadCoupons();
        mStateView.setOnRetryListener(() -> {
            loadCoupons();
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so a response arriving later must not touch
        // mStateView unchecked.
        unbinder.unbind();
    }

    private void loadCoupons() {
        presenter.loadCoupons("0", response -> {
            if (mStateView != null)
                mStateView.showContent();
            refreshHelper.refreshComplete();
            // Clearing before addAll replaces rather than appends, so a pull-to-refresh never
            // duplicates coupons.
            coupons.clear();
            coupons.addAll(response.getDataList());
            adapter.notifyDataSetChanged();
            // An empty result switches the state view to the no-coupon picture and message.
            if (coupons.size() == 0 && mStateView != null) {
                showEmptyState();
            }
        }, throwable -> {
            refreshHelper.refreshComplete();
            if (mStateView != null)
                mStateView.showError(throwable);
        });
    }

    private void initRefresh() {

        PullToRefreshListener listener = new PullToRefreshListener() {
            @Override
            public void onScrollStateChanged(int newState) {

            }

            @Override
            public void onTFPullDownToRefresh(View pullDownView) {
                loadCoupons();
            }

            @Override
            public void onTFPullUpToRefresh(View pullUpView) {

            }

            @Override
            public void onPullProgress(int reachTop) {

            }
        };

        refreshHelper = new PullRefreshHelper(getContext(), mPullRefreshList, mPtrLayout);
        // Pulling from the start of the list is enabled; the listener's pull-down callback reruns
        // loadCoupons, and the others do nothing.
        refreshHelper.setPullMode(PullRefreshHelper.PullMode.PULL_FORM_START);
        refreshHelper.setListener(listener);
    }

    private void showEmptyState() {
        mStateView.setImageResource(R.drawable.ic_no_coupon);
        mStateView.setTitleSize(2, 16f);
        mStateView.setTitle("您还没有现金券哦~");
        mStateView.setVisibility(View.VISIBLE);
    }
}
