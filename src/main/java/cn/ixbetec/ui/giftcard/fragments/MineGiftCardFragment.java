/*
 * Shows the user's gift cards in a pull-to-refresh list, with a header row and a button for
 * getting a new card. Each resume and each pull-down runs loadGiftCards. It asks the presenter for
 * cards and refills the giftCards list in place. The adapter holds that same list, so notifying it
 * redraws the rows. An empty result or a failure is shown in the state view instead. onCreateView
 * must run before any load, because it builds the adapter and the refresh helper that the load
 * callbacks use. Taps on a card, on the header's usage link and on the button each open another
 * activity.
 */
package cn.ixbetec.ui.giftcard.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.GiftCardApi;
import cn.ixbetec.calendar.presenter.impl.GiftCardPresenter;
import cn.ixbetec.giftcard.callback.GiftCardActionListener;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.BundleHolder;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.ui.giftcard.activities.ActiveGiftCardActivity;
import cn.ixbetec.ui.giftcard.activities.GetGiftCardActivity;
import cn.ixbetec.ui.giftcard.activities.GiftCardDetailActivity;
import cn.ixbetec.ui.giftcard.activities.GiftCardRuleActivity;
import cn.ixbetec.ui.giftcard.adapters.MineGiftCardAdapter;
import cn.ixbetec.ui.giftcard.beans.GiftCardObj;
import cn.ixbetec.ui.views.recyclerview.divider.VerticalSpaceItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;

import java.util.ArrayList;
import java.util.List;

public class MineGiftCardFragment extends BasePresenterFragment implements GiftCardActionListener, View.OnClickListener {
    private View rootView;
    @BindView(R.id.content_recycler_view)
    RecyclerView mPullRefreshList;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mPtrLayout;
    @BindView(R.id.btn_get_giftcard)
    AppCompatButton btnGetGiftcard;
    private Unbinder unbinder;
    private MineGiftCardAdapter adapter;
    /**
     * The adapter is given this same list instance in onCreateView. The list must therefore be
     * changed in place with clear and addAll, never reassigned, or the adapter would keep showing
     * the old contents.
     */
    private List<GiftCardObj> giftCards = new ArrayList<>();
    private TextView howUseView;
    private PullRefreshHelper refreshHelper;

    /**
     * Built when the fragment is constructed, with the fragment passed as the presenter's view and
     * listener.
     */
    private GiftCardApi presenter = new GiftCardPresenter(this);


    private void bindClickListeners() {
        btnGetGiftcard.setOnClickListener(this);
    }

    /**
     * Attaches the bundle from a new BundleHolder as the fragment arguments. Nothing in this class
     * reads those arguments back.
     */
    public static Fragment newInstance() {
        Fragment fragment = new MineGiftCardFragment();
        BundleHolder holder = new BundleHolder();
        fragment.setArguments(holder.getBundle());
        return fragment;
    }


    private void loadGiftCards() {
        // The success path stops the loading state and the refresh spinner, then replaces the list
        // contents. mStateView is checked for null because unbind clears it after onDestroyView,
        // and a response can still arrive after that.
        presenter.loadUsedGiftCards(response -> {
            if (mStateView != null) {
                mStateView.finish();
            }
            refreshHelper.completeRefresh();
            giftCards.clear();
            giftCards.addAll(response.getDataList());
            adapter.notifyDataSetChanged();
            // For example, a response with zero items leaves size 0, so the state view switches to
            // the empty-gift-card image and title.
            if (giftCards.size() == 0 && mStateView != null) {
                showEmptyView();
            }
        }, throwable -> {
            refreshHelper.completeRefresh();
            if (mStateView != null) {
                mStateView.showException(throwable);
            }
        });
    }

    /**
     * Only a pull-down triggers work, by calling loadGiftCards. The scroll, pull-up and progress
     * callbacks are deliberately empty.
     */
    private void initRefreshHelper() {
        PullToRefreshListener refreshListener = new PullToRefreshListener() {
            @Override
            public void onScrollStateChanged(int state) {

            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {

            }

            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                loadGiftCards();
            }

            @Override
            public void onPullProgress(int progress) {

            }
        };
        PullRefreshHelper refreshHelper = new PullRefreshHelper(getContext(), mPullRefreshList, mPtrLayout);
        refreshHelper.setMode(PullRefreshHelper.PullMode.PULL_FORM_START);
        refreshHelper.setRefreshListener(refreshListener);
        // Stored only after mode and listener are set. loadGiftCards calls completeRefresh through
        // this field, so it must be set before the first load in onResume.
        this.refreshHelper = refreshHelper;
    }

    /**
     * Sets the image, title size and title text before making the view visible, so the empty state
     * never appears half-configured.
     */
    private void showEmptyView() {
        mStateView.setImageResource(R.drawable.ic_no_giftcard);
        mStateView.setTitleTextSize(2, 16.0F);
        mStateView.setTitle("您还没有礼品卡哦~");
        mStateView.setVisibility(View.VISIBLE);
    }

    /**
     * A card's accept action opens the activation screen for that card; its reject action, below,
     * opens the card's detail screen.
     */
    @Override
    public void onAccept(GiftCardObj obj) {
        ActiveGiftCardActivity.start(getActivity(), obj);
    }

    @Override
    public void onReject(GiftCardObj obj) {
        GiftCardDetailActivity.start(getContext(), obj);
    }

    /**
     * One listener serves both the get-card button and the header's tv_how_use link. Clicks from
     * any other id are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_giftcard:
                GetGiftCardActivity.start(getContext());
                break;
            case R.id.tv_how_use:
                GiftCardRuleActivity.start(getContext());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_mine_giftcard, container, false);
        // Binding must come first, since every later step reads the bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        adapter = new MineGiftCardAdapter(getContext(), giftCards);
        adapter.setActions(MineGiftCardFragment.this);
        // The header is added before setAdapter, so the list shows it from the first layout.
        adapter.addHeaderView(createHeaderView());
        int margin = getResources().getDimensionPixelOffset(R.dimen.view_space_normal);
        mPullRefreshList.addItemDecoration(new VerticalSpaceItemDecoration(margin, margin));
        mPullRefreshList.setAdapter(adapter);
        initRefreshHelper();
        // Retry reruns the same load, so a failed request can be repeated from the state view.
        mStateView.setOnRetryListener(this::loadGiftCards);
        bindClickListeners();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why the load callbacks check mStateView
        // before using it.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so the list is current again after returning from any of the
        // screens this fragment opens.
        loadGiftCards();
        super.onResume();
    }

    public View createHeaderView() {
        // Inflated without a parent, then kept as the adapter header. Its usage link routes clicks
        // to onClick.
        View view = View.inflate(getContext(), R.layout.view_mine_giftcard_header, null);
        howUseView = (TextView) view.findViewById(R.id.tv_how_use);
        howUseView.setOnClickListener(this);
        return view;
    }
}
