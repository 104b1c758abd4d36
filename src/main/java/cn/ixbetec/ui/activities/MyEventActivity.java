/*
 * Lists the user's events in a paged list with pull-down refresh and pull-up loading. The pull
 * listener sets pullDownOrUp and then calls reqData, which picks the page from that flag and
 * merges the response into eventItems; the flag must therefore be set before each request. The
 * state view shows loading, empty and error states, and its retry re-runs reqData in whatever
 * direction was last set.
 */
package cn.ixbetec.ui.activities;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event.IntBoolHolder;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.EventItem;
import cn.ixbetec.support.bases.BaseAppCompatActivity;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.adapters.EventAdapter;
import cn.ixbetec.ui.views.recyclerview.divider.VerticalSpaceItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyEventActivity extends BaseAppCompatActivity implements ScrollListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;

    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @BindView(R.id.stateView)
    TFStateView mStateView;

    PullToRefreshListener pullListener;
    PullRefreshHelper pullHelper;
    AnimatorSet listAnimator = new AnimatorSet();
    private EventAdapter adapter = null;
    /**
     * Backing list shared with the adapter. reqData mutates it in place and then notifies the
     * adapter, so it must not be replaced with a new list object.
     */
    private List<EventItem> eventItems = new ArrayList<>(10);

    /**
     * true means reload page 1 and replace the list, false means append the next page. It starts
     * true so the first load is a fresh one.
     */
    private boolean pullDownOrUp = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myevent);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adapter = new EventAdapter(this, eventItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPullRefreshList.setLayoutManager(layoutManager);
        mPullRefreshList.addItemDecoration(
                new VerticalSpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.view_space_small),
                        getResources().getDimensionPixelOffset(R.dimen.view_space_small)));
        mPullRefreshList.setAdapter(adapter);
        initPullRefresh();
        reqData();
        // Retry reuses the current pullDownOrUp value, so a failed load-more retries the same
        // append.
        mStateView.setOnRetryListener(() -> reqData());
    }

    private void initPullRefresh() {
        listAnimator.setInterpolator(new DecelerateInterpolator());
        listAnimator.setDuration(400);
        pullListener = new PullToRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                pullDownOrUp = true;
                reqData();
            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                pullDownOrUp = false;
                reqData();
            }

            @Override
            public void onPullProgress(int progress) {

            }

            @Override
            public void onScrollStateChanged(int newState) {

            }
        };
        pullHelper = new PullRefreshHelper(this, mPullRefreshList, mPtrLayout);
        pullHelper.setMode(PullRefreshHelper.PullMode.BOTH);
        pullHelper.setRefreshListener(pullListener);
    }

    private void reqData() {
        // The loading view only covers an empty list, so a refresh with items on screen leaves
        // them visible.
        if (adapter == null || adapter.getDataCount() == 0) {
            mStateView.loading();
        }
        int pageIndex;
        if (pullDownOrUp) {
            pageIndex = 1;
        } else {
            // The page comes from the item count at 60 per page. With 120 items, 120 / 60 = 2,
            // plus 1 gives page 3. With 59 items the integer division truncates to 0 before
            // Math.ceil sees it, giving page 1.
            pageIndex = (int) Math.ceil(eventItems.size() / 60) + 1; //起始从1开始的
        }
        addSubscription(appComponent.getMyEvents(pageIndex, 1).compose(RxUtils.io()).subscribe(response -> {
            // The refresh indicator is stopped before the response is checked, so it clears
            // whether the response succeeded or not.
            pullHelper.finishRefresh();
            if (response.success() && response.getDataList() != null) {
                if (pullDownOrUp) {
                    eventItems.clear();
                }
                eventItems.addAll(response.getDataList());
                adapter.notifyDataSetChanged();
                if (eventItems.size() == 0) {
                    mStateView.setState(StateInfo.forCode(-5));
                    mStateView.setTitle(getString(R.string.no_list_data));
                } else {
                    mStateView.finish();
                }
                // On the last page only pull-from-start stays enabled, which stops further
                // load-more requests until a later response re-enables BOTH.
                pullHelper.setMode(response.isLastPage() ? PullRefreshHelper.PullMode.PULL_FORM_START : PullRefreshHelper.PullMode.BOTH);
            } else {
                Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
                // A failed response with items already shown only toasts and keeps the list; the
                // error view appears only over an empty list.
                if (adapter.getDataCount() == 0) {
                    mStateView.showException(new Exception("加载失败"));
                }
            }
        }, throwable -> {
            // A thrown error shows the exception state however many items are loaded.
            mStateView.showException(throwable);
            pullHelper.finishRefresh();
        }));
    }

    @Subscribe public void onEvent(IntBoolHolder intBoolHolder) {
        int requestCode = intBoolHolder.value;
        // Only a holder value of 3 acts: after 300 ms the list smooth-scrolls back to the first
        // item. Any other value is ignored.
        if (requestCode == 3) {
            mPullRefreshList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPullRefreshList.smoothScrollToPosition(0);
                }
            }, 300);
        }
    }

    /*
     *   点击事件详情
     * */
    public void clickEventDetail(View view) {
        // The clicked view must carry its EventItem as a tag under R.string.tag_obj. A missing tag
        // or an empty URL makes the click do nothing. Type 0 opens EventDetailActivity, and any
        // other type opens the URL in WebViewActivity with an empty title.
        EventItem eventItem = (EventItem) view.getTag(R.string.tag_obj);
        if (eventItem != null) {
            if (!TextUtils.isEmpty(eventItem.getUrl())) {
                if (eventItem.getType() == 0) {
                    EventDetailActivity.start(this, eventItem);
                } else {
                    WebViewActivity.startWebView(this, eventItem.getUrl(), "");
                }
            }
        }
    }
}
