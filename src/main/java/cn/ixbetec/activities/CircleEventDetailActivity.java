/*
 * Screen that lists the time entries of one event album in a circle. It loads them in pages of 20
 * with pull-to-refresh and load-more, and slides the toolbar away while the list scrolls. onCreate
 * reads the circle and activity extras, sets up the toolbar and pull-to-refresh helper, then calls
 * loadPage(1). The load callback creates the adapter, replaces its data or appends to it, and then
 * updates the paging mode and the empty state. Like, comment and delete changes arriving through
 * onEvent are applied to the adapter's list in place. Members get a menu action that checks for an
 * unfinished selection before launching CircleSelectTimeActivity.
 */
package cn.ixbetec.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.CircleDetailAdapter;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.DeviceUtil;
import cn.ixbetec.dialogs.SmileDialog;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.TimeChangeEvent;
import cn.ixbetec.managers.listeners.IEventBus;
import cn.ixbetec.managers.listeners.IPTRListener;
import cn.ixbetec.models.BaseResponse;
import cn.ixbetec.models.CircleDetailItem;
import cn.ixbetec.models.CircleDetailListResponse;
import cn.ixbetec.models.UnFinishSelectTimeResponse;
import cn.ixbetec.models.UserObj;
import cn.ixbetec.utils.Constant;
import cn.ixbetec.utils.Utils;
import cn.ixbetec.utils.ptr.TFPTRListViewHelperV2;
import cn.ixbetec.utils.ptr.TFPTRListViewHelperV2.Mode;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.VolleyRequest;
import com.github.lorrovia.svr.VolleyRequest.FinishListener;
import com.github.lorrovia.svr.stateview.ErrorViewContent;
import com.github.lorrovia.svr.stateview.StateView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class CircleEventDetailActivity extends BaseActionBarActivity implements IEventBus {
    /**
     * These four views are set by the generated injector during ButterKnife.inject and must not be
     * used before it runs.
     */
    ListView listView;
    PullToRefreshLayout ptrLayout;
    StateView stateView;
    Toolbar toolbar;
    TFPTRListViewHelperV2 ptrHelper;
    private IPTRListener ptrListener;
    /**
     * The last successful page response; onLoadMore reads its current page and last-page flag to
     * decide what to load next.
     */
    CircleDetailListResponse listResponse;
    CircleDetailAdapter adapter;
    /**
     * isCircleMember decides whether the options menu is inflated; isCircleCreator is read from
     * the intent.
     */
    private boolean isCircleMember, isCircleCreator;
    TFProgressDialog progressDialog;
    SmileDialog smileDialog;

    /**
     * Replaced by a fresh set on every toolbar slide, so the field always holds the most recent
     * animation.
     */
    AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Records the direction the toolbar was last sent, so repeated scroll callbacks in the same
     * direction start no new animation.
     */
    boolean toolbarVisible = true;

    String circleId = "";
    String activityId = "";
    String activityName = "";


    public static void start(Context context, String circleId, String activityId, String activityName, boolean isCircleMember, boolean isCircleCreator) {
        Intent intent = new Intent(context, CircleEventDetailActivity.class);
        intent.putExtra("circleId", circleId);
        intent.putExtra("activityId", activityId);
        intent.putExtra("activityName", activityName);
        intent.putExtra("isCircleMember", isCircleMember);
        intent.putExtra("isCircleCreator", isCircleCreator);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes first;
        // with overlay, the toolbar sits above the list.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_circle_event_detail);
        ButterKnife.inject(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, pads the bottom of the view with this fixed id by the height
            // that DeviceUtil.getNavigationBarHeight reports.
            findViewById(2131689766).setPadding(
                    0, 0, 0, DeviceUtil.getNavigationBarHeight(this));
        }
        // Must run before the setTitle call below, because getSupportActionBar only refers to this
        // toolbar after setSupportActionBar.
        setupToolbar();

        circleId = getIntent().getStringExtra("circleId");
        activityId = getIntent().getStringExtra("activityId");
        activityName = getIntent().getStringExtra("activityName");
        isCircleMember = getIntent().getBooleanExtra("isCircleMember", false);
        isCircleCreator = getIntent().getBooleanExtra("isCircleCreator", false);

        getSupportActionBar().setTitle(activityName);

        // One dialog shared by checkUnfinishedBook and the reset flow in showUnfinishedDialog.
        progressDialog = new TFProgressDialog(this);

        // Needs listView and ptrLayout, which inject has already filled.
        setupPullToRefresh();

        // A retry from the state view always reloads from page 1.
        stateView.setOnRetryListener(new StateView.RetryListener() {
            @Override
            public void a() {
                loadPage(1);
            }
        });

        loadPage(1);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Cancels any running slide first so two animations do not fight over translationY; each new
     * set uses a 400 ms decelerating ease.
     */
    private void slideToolbar(ObjectAnimator oa) {
        animatorSet.cancel();
        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(400);
        animatorSet.play(oa);
        animatorSet.start();
    }

    private void setupPullToRefresh() {
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(400);
        ptrListener = new IPTRListener() {
            @Override
            public void onRefresh(View refreshView) {
                loadPage(1);
            }

            @Override
            public void onLoadMore(View refreshView) {
                // Requests the next page only after a response exists and is not the last page:
                // for example, current page 3 leads to loadPage(4).
                if (listResponse != null && !listResponse.isLastPage())
                    loadPage(listResponse.getCurrentPage() + 1);
            }

            @Override
            public void onScrollUp(AbsListView view, int scrollState, int firstVisibleItem, int visibleItemCount) {
                // Slide the toolbar out of sight
                if (toolbarVisible) {
                    toolbarVisible = false;
                    // Moves the toolbar from its place to minus the action bar height, leaving it
                    // entirely above its normal position.
                    ObjectAnimator oa = ObjectAnimator.ofFloat(toolbar, "translationY", 0, -Utils.getActionBarHeight((Context) CircleEventDetailActivity.this));
                    slideToolbar(oa);
                }
            }

            @Override
            public void onScrollDown(AbsListView view, int scrollState, int firstVisibleItem, int visibleItemCount) {
                // Slide the toolbar back in
                if (!toolbarVisible) {
                    toolbarVisible = true;
                    // The reverse slide, from minus the action bar height back to 0.
                    ObjectAnimator oa = ObjectAnimator.ofFloat(toolbar, "translationY", -Utils.getActionBarHeight((Context) CircleEventDetailActivity.this), 0);
                    slideToolbar(oa);
                }
            }
        };
        // The helper starts in BOTH mode; the load callback narrows it to PULL_FROM_START once a
        // last page arrives.
        ptrHelper = new TFPTRListViewHelperV2(this, listView, ptrLayout, Utils.getActionBarHeight((Context) this))
                .setMode(true, Mode.BOTH)
                .setPtrListener(ptrListener);
    }

    final void loadPage(final int page) {
        // The state view is set only while no rows are shown, so an existing list stays visible
        // during refresh and paging.
        if (adapter == null || adapter.getCount() == 0)
            stateView.setState(ErrorViewContent.a(-2));


        Map<String, String> paramsMap = new HashMap<>();
        // Page numbers go out as strings, with a fixed page size of 20 and type "1".
        paramsMap.put("currentPage", page + "");
        paramsMap.put("pageSize", "20");
        paramsMap.put("type", "1");
        paramsMap.put("circleId", circleId);
        paramsMap.put("activityId", activityId);

        VolleyRequest.FinishListener<CircleDetailListResponse> finishListener = new VolleyRequest.FinishListener<CircleDetailListResponse>() {
            @Override
            public void onFinishResponse(boolean isSuccess, CircleDetailListResponse response, VolleyError error) {
                handleResponse(isSuccess, response, error);
            }

            public void handleResponse(boolean success, CircleDetailListResponse response, VolleyError error) {
                // refreshComplete is called on both branches, so the pull indicator stops whether
                // the request succeeded or failed.
                if (success) {
                    ptrHelper.refreshComplete();
                    if (success && response.isSuccess()) {
                        listResponse = response;
                        // The first success creates the adapter. After that, page 1 replaces the
                        // data, as on refresh, and later pages append: 20 rows plus page 2's 20
                        // rows gives 40.
                        if (adapter == null) {
                            adapter = new CircleDetailAdapter(CircleEventDetailActivity.this, listResponse.getDataList(), circleId, false);
                            listView.setAdapter(adapter);
                        } else {
                            if (listResponse.getCurrentPage() == 1) {
                                adapter.setDataList(listResponse.getDataList());
                            } else {
                                adapter.getDataList().addAll(listResponse.getDataList());
                            }
                            adapter.notifyDataSetChanged();

                        }
                        // After the last page only pull-from-start remains, which together with
                        // the check in onLoadMore stops further paging.
                        ptrHelper.setMode(true, listResponse.isLastPage() ? Mode.PULL_FROM_START : Mode.BOTH);
                        updateEmptyState();
                    } else {
                        Toast.makeText(CircleEventDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ptrHelper.refreshComplete();
                    Toast.makeText(CircleEventDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        };


        // The state view is handed to the request chain only while the list is empty; otherwise
        // null is passed.
        Svr.a(this, CircleDetailListResponse.class).a(Constant.CIRCLE_EVENT_TIME_LIST).a(paramsMap).a(
                adapter == null || adapter.getCount() == 0 ? stateView : null)
                .a(finishListener).a();
    }

    final void updateEmptyState() {
        // Shows the empty state only when an adapter exists and holds no rows; before the first
        // success the state view is left unchanged.
        if (adapter == null || adapter.getCount() != 0) {
            return;
        }
        stateView.setState(ErrorViewContent.a(-3));
        stateView.setTitle(R.string.empty_event_detail);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Non-members get no add-timestory action because the menu is never inflated for them.
        if (isCircleMember)
            getMenuInflater().inflate(R.menu.menu_event_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_timestory:
                checkUnfinishedBook();
                break;
            default:
                break;
        }
        // The base class still sees every item, including the home-as-up action that this switch
        // does not handle.
        return super.onOptionsItemSelected(item);
    }

    /**
     * This and the next click handlers check the view id and read the object stored on the view
     * under a fixed tag key. They do nothing when no tag is set.
     */
    public void clickCircleDetailItem(View view) {
        if (view.getId() == R.id.mainContent) {
            if (view.getTag(2131231523) != null) {
                CircleDetailItem circleDetailItem = (CircleDetailItem) view.getTag(2131231523);
                CircleTimeDetailActivity.start(this, circleId, circleDetailItem.getTimeId());
            }
        }
    }

    public void toCommentDetail(View view) {
        if (view.getId() == R.id.iv_comment) {
            if (view.getTag(2131231523) != null) {
                CircleDetailItem timeInfo = (CircleDetailItem) view.getTag(2131231523);
                CircleCommentDetailActivity.start(this, circleId, timeInfo.getTimeId(), "2", view);
            }
        }
    }

    public void toMine(View view) {
        if (view.getId() == R.id.ixbetec_avatar_iv) {
            if (view.getTag(2131231523) != null) {
                UserObj user = (UserObj) view.getTag(2131231523);
                MineActivity.start(this, user);
            }
        }
    }

    public void onGoScan(View view) {
        if (view.getId() == R.id.iv_add_photo) {
            if (view.getTag(2131231523) != null) {
                CircleDetailItem circleDetailItem = (CircleDetailItem) view.getTag(2131231523);
                // Items of type 2 open their ad URI in a web view; every other type opens the
                // photo detail screen.
                if (circleDetailItem.getType() != 2)
                    TimePhotoDetailActivity.start(this, circleDetailItem.getTimeId(), circleId, true, false, null, 0);
                else
                    WebViewActivity.open(this, circleDetailItem.getAdInfo().getAdUri(), "");
            }
        }
    }

    public void toEvent(View view) {
    }


    /**
     * Asks the server how many times are already selected in an unfinished book. A positive count
     * offers the continue-or-restart dialog, zero launches selection directly, and a failed
     * request only dismisses the progress dialog.
     */
    private void checkUnfinishedBook() {
        progressDialog.setMessageRes(R.string.msg_loading);
        progressDialog.show();
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("circleId", circleId);

        FinishListener<UnFinishSelectTimeResponse> finishListener = new FinishListener<UnFinishSelectTimeResponse>() {
            @Override
            public void onFinishResponse(boolean isSuccess, UnFinishSelectTimeResponse response, VolleyError error) {
                handleResponse(isSuccess, response, error);
            }

            public void handleResponse(boolean isSuccess, UnFinishSelectTimeResponse response, VolleyError error) {
                progressDialog.dismiss();
                if (isSuccess) {
                    int selectedNum = response.getSelectedNum();
                    if (selectedNum > 0) {
                        showUnfinishedDialog(selectedNum);
                    } else {
                        CircleSelectTimeActivity.launch(CircleEventDetailActivity.this, circleId, 1, 0, activityId, activityName);
                    }
                }
            }
        };

        Svr.a(this, UnFinishSelectTimeResponse.class).a(Constant.UNFINISHED_SELECT_TIME).a(paramMap).a(finishListener).a();
    }

    final void showUnfinishedDialog(int count) {
        // A new dialog is built on each call, and the field keeps the latest one so its button
        // listeners can dismiss it.
        smileDialog = new SmileDialog(this);
        smileDialog.setMessage("你之前有一本相册还未制作完成，你想继续制作吗？");
        // Continuing launches selection as is; restarting first calls RESET_SELECT_TIME and
        // launches selection only if that reset succeeds.
        smileDialog.setPositiveButton("继续制作", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smileDialog.dismiss();
                CircleSelectTimeActivity.launch(CircleEventDetailActivity.this, circleId, 1, 0, activityId, activityName);
            }
        });

        smileDialog.setNegativeButton("重新制作一本", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smileDialog.dismiss();

                progressDialog.setMessageRes(R.string.msg_loading);
                progressDialog.show();

                HashMap<String, String> paramMap = new HashMap<>();
                paramMap.put("circleId", circleId);

                FinishListener<BaseResponse> finishListener = new FinishListener<BaseResponse>() {
                    @Override
                    public void onFinishResponse(boolean isSuccess, BaseResponse response, VolleyError error) {
                        handleResponse(isSuccess, response, error);
                    }

                    public void handleResponse(boolean isSuccess, BaseResponse response, VolleyError error) {
                        progressDialog.dismiss();
                        if (isSuccess && response.isSuccess()) {
                            CircleSelectTimeActivity.launch(CircleEventDetailActivity.this, circleId, 1, 0, activityId, activityName);
                        }
                    }
                };

                Svr.a(CircleEventDetailActivity.this, BaseResponse.class).a(Constant.RESET_SELECT_TIME).a(paramMap).a(finishListener).a();
            }
        });
        smileDialog.show();
    }


    @Override
    public void onEvent(final Object event) {
        if (event != null) {
            // Only category 2 events are handled; the event's circleId field is compared against
            // each row's time id.
            if (event instanceof TimeChangeEvent && ((TimeChangeEvent) event).category == 2) {
                List<CircleDetailItem> list = adapter.getDataList();
                //处理赞的情况
                String changeTimeId = ((TimeChangeEvent) event).circleId;
                for (CircleDetailItem item : list) {
                    if (item.getTimeId().equals(changeTimeId)) {
                        // Type 1 is a like: needRefresh true sets like to 1 and raises the count
                        // (5 becomes 6), and false sets it to 0 and lowers the count.
                        if (((TimeChangeEvent) event).type == 1) {
                            if (((TimeChangeEvent) event).needRefresh) {
                                item.setLike(1);
                                item.setLikeCount(item.getLikeCount() + 1);
                            } else {
                                item.setLike(0);
                                item.setLikeCount(item.getLikeCount() - 1);
                            }
                            list.set(list.indexOf(item), item);
                        } else if (((TimeChangeEvent) event).type == 2) {
                            // Type 2 is a comment: needRefresh adds one, otherwise one is
                            // subtracted, but a count of 0 stays at 0.
                            if (((TimeChangeEvent) event).needRefresh) {
                                item.setCommentCount(item.getCommentCount() + 1);
                            } else {
                                if (item.getCommentCount() > 0) {
                                    item.setCommentCount(item.getCommentCount() - 1);
                                }
                            }
                            list.set(list.indexOf(item), item);
                        } else if (((TimeChangeEvent) event).type == 0) {
                            // Type 0 removes the row, and the break ends the loop right after that
                            // removal.
                            list.remove(item);
                            adapter.notifyDataSetChanged();
                            // The list was modified, so iteration cannot go on
                            break;
                        }
                    }
                }
                // Redraws the list so like and comment changes made in the loop are shown.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
