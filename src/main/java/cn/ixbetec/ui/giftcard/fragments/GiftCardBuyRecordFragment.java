package cn.ixbetec.ui.giftcard.fragments;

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
import cn.ixbetec.ui.giftcard.activities.ActiveGiftCardActivity;
import cn.ixbetec.ui.giftcard.adapters.GiftCardBuyRecordAdapter;
import cn.ixbetec.ui.giftcard.beans.GiftCardObj;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.giftcard.dialog.GiftCardDispatchDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists purchase records with pull-down refresh. Item taps from the adapter arrive in onClick.
 */
public class GiftCardBuyRecordFragment extends BasePresenterFragment implements View.OnClickListener {

    private View rootView;
    private Unbinder unbinder;
    private GiftCardBuyRecordAdapter adapter;
    private List<GiftCardObj> cardList = new ArrayList<>();
    private GiftCardApi presenter = new GiftCardPresenter(this);
    private PullRefreshHelper pullRefreshHelper;
    @BindView(R.id.content_recycler_view)
    RecyclerView mPullRefreshList;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mPtrLayout;

    public static Fragment newInstance() {
        Fragment fragment = new GiftCardBuyRecordFragment();
        fragment.setArguments(new BundleHolder().getBundle());
        return fragment;
    }

    /**
     * Clears and refills cardList instead of replacing it, then notifies the adapter. Both
     * outcomes end the refresh indicator, and an empty result shows the empty view.
     */
    private void loadRecords() {
        presenter.loadExpiredGiftCards(response -> {
            if (mStateView == null) {
                return;
            }
            mStateView.finish();
            pullRefreshHelper.refreshComplete();
            cardList.clear();
            cardList.addAll(response.getDataList());
            adapter.notifyDataSetChanged();
            if (cardList.size() == 0) {
                showEmptyView();
            }
        }, (e) -> {
            pullRefreshHelper.refreshComplete();
            // mStateView is null after onDestroyView unbinds, so a late failure callback would
            // otherwise throw.
            if (mStateView != null) {
                mStateView.showException(e);
            }
        });
    }

    private void initPullRefresh() {
        PullToRefreshListener pullRefreshListener = new PullToRefreshListener() {

            @Override
            public void onScrollStateChanged(int scrollState) {

            }

            @Override
            public void onPullProgress(int progress) {

            }

            @Override
            public void onTFPullDownToRefresh(View header) {
                loadRecords();
            }

            @Override
            public void onTFPullUpToRefresh(View footer) {

            }
        };
        // Only pull-down from the start triggers a reload; the pull-up callback does nothing.
        PullRefreshHelper helper = new PullRefreshHelper(getContext(), mPullRefreshList, mPtrLayout);
        helper.setPullMode(PullRefreshHelper.PullMode.PULL_FORM_START);
        helper.setPullToRefreshListener(pullRefreshListener);
        // Must be set before loadRecords runs, because both of its callbacks call refreshComplete
        // on it.
        pullRefreshHelper = helper;
    }

    private void showEmptyView() {
        mStateView.setImageResource(R.drawable.ic_no_giftcard_buyrecord);
        mStateView.setTitleTextSize(2, 16.0f);
        mStateView.setTitle("您还没有购买记录~");
        mStateView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_see_dispatch:
                // Reads the GiftCardObj the adapter stored on the view under the R.string.tag_obj
                // key.
                GiftCardObj giftCardObj1 = (GiftCardObj) v.getTag(R.string.tag_obj);
                GiftCardDispatchDialog giftCardDispatchDialog = new GiftCardDispatchDialog(getContext(), giftCardObj1);
                giftCardDispatchDialog.show();
                break;
            case R.id.tv_status:
                GiftCardObj giftCardObj = (GiftCardObj) v.getTag(R.string.tag_obj);
                // Only status 0 opens activation; taps on any other status are ignored.
                if (giftCardObj.getCardStatus() == 0) {
                    ActiveGiftCardActivity.start(getContext(), giftCardObj);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.content_recycler_view, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        adapter = new GiftCardBuyRecordAdapter(getContext(), cardList);
        adapter.setClickListener(this);
        mPullRefreshList.setAdapter(adapter);
        // Must run before loadRecords, which relies on pullRefreshHelper.
        initPullRefresh();
        loadRecords();
        // The retry action in the state view reloads the records.
        mStateView.setOnRetryListener(this::loadRecords);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
