/*
 * Shows a paged list of TimeObj entries for one event, fetched by apiService.getTimeList with the
 * eventId taken from the fragment arguments. Pull-down resets the request to page 1 and pull-up
 * asks for the page after loadedPage. Each successful response replaces dataList (page 1) or
 * appends to it, then notifies the adapter, which holds the same list. UploadHolder events patch
 * or remove a matching entry in place, and an IntHolder with value 2 reloads from page 1.
 * newInstance hands out one static fragment, which onDestroy releases.
 */
package cn.ixbetec.ui.fragments;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.adapters.EventProductionListAdapter;
import cn.ixbetec.ui.views.recyclerview.divider.VerticalSpaceItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateInfo;
import cn.ixbetec.widget.stateview.StateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description :动态fragment
 */
public class EventProductionListFragment extends BasePresenterFragment implements
    ScrollListener {

  /**
   * Set to false when the pull reports progress and back to true on the next scroll-state change.
   */
  boolean scrollIdle = true;
  @BindView(R.id.pull_refresh_list)
  RecyclerView mPullRefreshList;
  @BindView(R.id.ptr_layout)
  SwipeRefreshLayout mPtrLayout;
  @BindView(R.id.stateView)
  TFStateView mStateView;
  PullRefreshHelper pullToRefreshHelper;
  PullToRefreshListener pullRefreshListener;
  private EventProductionListAdapter adapter;
  /**
   * Passed by reference to the adapter in onCreateView, so it is only changed in place and each
   * change is followed by a notify call; assigning a new list here would leave the adapter showing
   * the old one.
   */
  private List<TimeObj> dataList = new ArrayList<>(10);
  /**
   * 1-based page to request. Pull-down resets it to 1 and pull-up sets it to one past the last
   * loaded page. After a successful response it is replaced by the page the server reports.
   */
  private int currentPage = 1;
  /**
   * Last page that loaded successfully, 0 before any page has loaded.
   */
  private int loadedPage = 0;
  AnimatorSet animator = new AnimatorSet();
  private String eventId = "";


  /**
   * 刷新设置
   */
  private void initPullToRefresh() {

    animator.setInterpolator(new DecelerateInterpolator());
    animator.setDuration(400);

    //        设置刷新监听
    pullRefreshListener = new PullToRefreshListener() {

      @Override
      public void onPullProgress(int progress) {
        if (scrollIdle) {
          scrollIdle = false;
        }
      }

      @Override
      public void onScrollStateChanged(int scrollState) {
        if (!scrollIdle) {
          scrollIdle = true;
        }
      }

      @Override
      public void onTFPullDownToRefresh(View refreshView) {
        currentPage = 1;
        loadData();
      }

      @Override
      public void onTFPullUpToRefresh(View refreshView) {
        // Example: after pages 1 and 2 have loaded, loadedPage is 2 and pull-up requests page 3.
        // If that request fails, loadedPage stays 2, so the next pull-up asks for page 3 again.
        currentPage = loadedPage + 1;
        loadData();
      }
    };

    // Needs the bound RecyclerView and SwipeRefreshLayout, so this method must run after
    // ButterKnife.bind. BOTH stays in force until a response reports the last page.
    PullRefreshHelper refreshHelper = new PullRefreshHelper(getActivity(), mPullRefreshList, mPtrLayout);
    refreshHelper.setMode(PullRefreshHelper.PullMode.BOTH);
    refreshHelper.setOnRefreshListener(pullRefreshListener);
    pullToRefreshHelper = refreshHelper;

  }

  /**
   * 加载数据
   */
  private void loadData() {
    // The full-screen loading state appears only while nothing is listed; with items already
    // shown, only the pull indicator shows progress.
    if (adapter == null || adapter.getDataCount() == 0) {
      mStateView.loading();
    }
    addSubscription(apiService.getTimeList(3, currentPage, eventId)
        .compose(RxUtils.io())
        .subscribe(res -> {
          // Both indicators are stopped before success is checked, so neither keeps spinning when
          // the server reports a failure.
          mStateView.finish();
          pullToRefreshHelper.finishRefresh();
          if (res.success()) {

            // The page the server reports overrides the one requested, and loadedPage follows it
            // so the next pull-up continues from there.
            currentPage = res.getCurrentPage();
            loadedPage = currentPage;
            if (res.getDataList() != null) {
              int size = res.getDataList().size();

              // Page 1 clears the list only after the response arrives, so old items stay visible
              // during a refresh. An empty page 1 shows the empty state; an empty later page only
              // shows a toast.
              if (currentPage == 1) {
                dataList.clear();
                if (size == 0) {
                  mStateView.setVisibility(View.VISIBLE);
                  mStateView.setState(StateInfo.forCode(-3));
                  mStateView.setTitle(getString(R.string.no_list_data));
                }
              } else {
                if (size == 0) {
                  Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT)
                      .show();
                }
              }
              dataList.addAll(res.getDataList());
              adapter.notifyDataSetChanged();
            }
            // On the last page only pull-down stays enabled; any other page turns pull-up back on.
            if (res.isLastPage()) {
              pullToRefreshHelper.setMode(PullRefreshHelper.PullMode.PULL_FORM_START);
            } else {
              pullToRefreshHelper.setMode(PullRefreshHelper.PullMode.BOTH);
            }
          } else {
            // On a reported failure dataList, currentPage and loadedPage stay as they were.
            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
          }

        }, throwable -> {
          // On a network error the state view shows the exception; its retry listener calls
          // loadData again with the same currentPage.
          mStateView.showException(throwable);
          pullToRefreshHelper.finishRefresh();
        }));

  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // Bundle.getString returns null when the key is absent, which replaces the empty default.
      eventId = getArguments().getString("eventId");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_dynamic, container,
        false);
    ButterKnife.bind(this, view);
    // The adapter must exist before loadData runs, because the response callback calls
    // adapter.notifyDataSetChanged.
    adapter = new EventProductionListAdapter(getActivity(),
        dataList);
    initPullToRefresh();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置 recyclerview 布局方式为竖直布局
    mPullRefreshList.setLayoutManager(linearLayoutManager);

    mPullRefreshList.addItemDecoration(new VerticalSpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.view_space_normal), getResources()
        .getDimensionPixelOffset(R.dimen.view_space_normal), getResources().getDimensionPixelOffset(R.dimen.view_space_xlarge)));
    mPullRefreshList.setAdapter(adapter);
    loadData();

    // Retry repeats the request for the current currentPage rather than starting over at page 1.
    mStateView.setOnRetryListener(new StateView.OnRetryListener() {
      @Override
      public void onRetry() {
        loadData();
      }
    });
    return view;
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releasing the static reference lets the next newInstance call build a new fragment with
    // fresh arguments.
    instance = null;
  }

  @Subscribe
  public void onEvent(UploadHolder uploadHolder) {
    if (uploadHolder == null) {
      return;
    }
    // Only events with id 0 are handled. The entry is found by comparing its timeId with
    // uploadHolder.text, and the code picks the change: 1 sets the like state and adjusts the like
    // count, 2 adjusts the comment count, 8 sets the book title and id, 0 removes the entry.
    if (uploadHolder.id == 0) {
      int resultIndex = -1;
      for (TimeObj timeLine : dataList) {
        if (timeLine.getTimeId().equals(uploadHolder.text)) {
          // indexOf returns the first element equal to this one, which gives the position that the
          // notify calls need.
          resultIndex = dataList.indexOf(timeLine);
          if (uploadHolder.code == 1) {
            if (uploadHolder.flag) {
              timeLine.setLike(1);
              timeLine.setLikeCount(timeLine.getLikeCount() + 1);
            } else {
              timeLine.setLike(0);
              // A like count taken away is not floored, so it can go below zero; the comment count
              // below stops at 0.
              timeLine.setLikeCount(timeLine.getLikeCount() - 1);
            }
            dataList.set(resultIndex, timeLine);
            // Adapter positions sit after the header rows. Example: list index 2 with one header
            // notifies position 3.
            adapter.notifyItemChanged(resultIndex + adapter.getHeaderCount());
            break;
          }
          if (uploadHolder.code == 2) {
            if (uploadHolder.flag) {
              timeLine.setCommentCount(timeLine.getCommentCount() + 1);
            } else if (timeLine.getCommentCount() > 0) {
              timeLine.setCommentCount(timeLine.getCommentCount() - 1);
            }
            dataList.set(resultIndex, timeLine);
            adapter.notifyItemChanged(resultIndex + adapter.getHeaderCount());
            break;
          }
          if (uploadHolder.code == 8) {
            if (uploadHolder.path != null) {
              timeLine.setBookTitle(uploadHolder.path);
              timeLine.setBookId(uploadHolder.type);
            }
            dataList.set(resultIndex, timeLine);
            adapter.notifyItemChanged(resultIndex + adapter.getHeaderCount());
            break;
          }
          if (uploadHolder.code == 0) {
            break;
          }
        }
      }
      // Removal happens after the loop ends, only when a matching entry was found and the code is
      // 0.
      if (resultIndex >= 0 && uploadHolder.code == 0) {
        dataList.remove(resultIndex);
        adapter.notifyItemRemoved(resultIndex + adapter.getHeaderCount());
      }
    }
  }

  private static EventProductionListFragment instance;

  /**
   * Only the first call stores its eventId. Later calls return the same fragment until onDestroy
   * clears it, and their argument is not used.
   */
  public static EventProductionListFragment newInstance(String eventId) {
    if (instance == null) {
      instance = new EventProductionListFragment();
      Bundle bundle = new Bundle();
      bundle.putString("eventId", eventId);
      instance.setArguments(bundle);
    }
    return instance;
  }

  @Subscribe
  public void onEvent(IntHolder intHolder) {
    // Any other value is ignored.
    if (intHolder.value == 2) {
      currentPage = 1;
      loadData();
    }
  }
}
