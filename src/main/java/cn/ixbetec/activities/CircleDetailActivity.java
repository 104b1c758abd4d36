/*
 * Shows a circle's entries in a paged pull-to-refresh list, with a toolbar and a foot menu that
 * slide away while scrolling. The extras passed to start choose the circle and say whether the
 * user is a member or the creator. That choice sets the foot menu's visibility, the options menu
 * and the popup items. requestPage sends each page request, and CircleDetailActivity$3 fills the
 * shared adapter and circleDetailResponse, which the event handlers later edit in place. The album
 * choice runs a server check, then a dialog whose buttons either continue or clear the unfinished
 * album.
 */
package cn.ixbetec.activities;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.CircleDetailAdapter;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.dialogs.SmileDialog;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.EventCircleEventChange;
import cn.ixbetec.events.TimeChangeEvent;
import cn.ixbetec.managers.listeners.IEventBus;
import cn.ixbetec.managers.listeners.IPTRListener;
import cn.ixbetec.models.CircleDetailItem;
import cn.ixbetec.models.CircleDetailListResponse;
import cn.ixbetec.models.PopupWindowDate;
import cn.ixbetec.models.UnFinishSelectTimeResponse;
import cn.ixbetec.models.UserObj;
import cn.ixbetec.utils.Constant;
import cn.ixbetec.utils.Utils;
import cn.ixbetec.utils.ptr.TFPTRListViewHelperV2;
import cn.ixbetec.views.BasePopWindow;

import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.stateview.ErrorViewContent;
import com.github.lorrovia.svr.stateview.StateView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

/**
 * onEvent(Object) comes from IEventBus and onItemSelected from BasePopWindow.OnPopSelListener; the
 * other two onEvent methods are overloads, not overrides.
 */
public class CircleDetailActivity extends BaseActionBarActivity implements IEventBus, BasePopWindow.OnPopSelListener {

    /**
     * These five fields are package-visible because the view injector sets them and the listener
     * classes read them directly.
     */
    ListView refreshListView;
    PullToRefreshLayout ptrLayout;
    StateView stateView;
    RelativeLayout footMenu;
    Toolbar toolBar;


    private ListView listView;
    TFPTRListViewHelperV2 pullToRefreshHelper;
    private IPTRListener ptrListener;
    /**
     * Null until the first successful load; each later successful page replaces it, so its paging
     * state is that of the page loaded most recently.
     */
    CircleDetailListResponse circleDetailResponse;
    /**
     * Created on the first successful load and kept afterwards; later pages replace or extend its
     * list instead of creating a new adapter.
     */
    CircleDetailAdapter adapter;
    TFProgressDialog progressDialog;
    SmileDialog smileDialog;
    /**
     * Shared with CircleDetailActivity$2, which cancels this set and replaces it on each change of
     * scroll direction.
     */
    AnimatorSet animatorSet = new AnimatorSet();
    /**
     * True while the toolbar and foot menu are on screen; it stops every scroll callback from
     * restarting the same animation.
     */
    boolean toolbarVisible = true;

    /**
     * Overwritten from the intent in onCreate, and sent with each request this screen makes.
     */
    String circleId = "";
    private String circleName = "";
    private boolean isCircleMember;
    private boolean isCreator;
    private BasePopWindow popWindow;


    /**
     * Puts the four extras that onCreate reads back under the same keys.
     */
    public static void start(Context context, String circleId, String circleName,
                             boolean isCircleMember, boolean isCreator) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra("circleId", circleId);
        intent.putExtra("circleName", circleName);
        intent.putExtra("isCircleMember", isCircleMember);
        intent.putExtra("isCreator", isCreator);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features have to be requested before
        // content is added.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_circle_detail2);

        ButterKnife.a(this);

        progressDialog = new TFProgressDialog(this);

        setupToolbar();
        disableMenuKey();

        //intent
        circleId = getIntent().getStringExtra("circleId");
        // getStringExtra returns null when an extra is missing, so the empty-string defaults of
        // these fields do not survive a missing extra.
        circleName = getIntent().getStringExtra("circleName");
        isCircleMember = getIntent().getBooleanExtra("isCircleMember", false);
        isCreator = getIntent().getBooleanExtra("isCreator", false);

        // Only members see the foot menu; the same flag later picks which options menu is
        // inflated.
        if (isCircleMember) {
            footMenu.setVisibility(View.VISIBLE);
        }else {
            footMenu.setVisibility(View.GONE);
        }
        getSupportActionBar().setTitle(circleName);


        listView = refreshListView;

        // Must run before requestPage, because the response handler calls finishTFPTRRefresh on
        // the helper created here.
        setupPullToRefresh();

        stateView.setOnRetryListener(new CircleDetailActivity$1(this));

        // The first load runs while adapter is null, so requestPage sets the state view's -2 state
        // and passes the state view along with the request.
        requestPage(1);

        // The popup items depend on isCreator, so this must come after the intent is read.
        initPopWindow();
    }


    /**
     * Makes the injected toolbar the support action bar, with the title and up navigation shown;
     * onCreate then sets the title to circleName.
     */
    private void setupToolbar() {
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupPullToRefresh() {
        // 工具栏和底部菜单的显隐动画
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(400);

        // One listener handles both paging and the scroll animations. The helper starts with both
        // pull directions on, and CircleDetailActivity$3 narrows it to pull-from-start once the
        // last page is loaded.
        ptrListener = new CircleDetailActivity$2(this);
        pullToRefreshHelper = new TFPTRListViewHelperV2(this, refreshListView, ptrLayout,
                Utils.getToolbarHeight(this))
                .setTFPTRMode(true, TFPTRListViewHelperV2.Mode.BOTH)
                .setTFPTRListener(ptrListener);
    }


    /**
     * Requests one page of 20 entries for this circle, with type 1 and an empty activityId;
     * CircleDetailActivity$3 handles the reply. Package-visible so the listeners can call it for
     * refresh, paging and retry.
     */
    final void requestPage(int page) {

        Map<String, String> parm = new HashMap<>();
        // Pages count from 1; for example, page 2 is sent as currentPage "2".
        parm.put("currentPage", page + "");
        parm.put("pageSize", "20");
        parm.put("type", "1");
        parm.put("circleId", circleId);
        parm.put("activityId", "");
        // The state view is used only while no rows are shown, so loading over an existing list
        // does not cover it. For example, a pull-up with 20 rows loaded passes null instead of the
        // state view.
        if ((adapter == null || adapter.getCount() == 0)) {
            stateView.setState(ErrorViewContent.a(-2));
        }

        Svr.a(this, CircleDetailListResponse.class).a(Constant.circleTimeUrl)
                .a(parm).a((null == adapter || adapter.getCount() == 0) ? stateView : null)
                .a(new CircleDetailActivity$3(this)).a();
    }

    /**
     * 显示空状态
     */
    final void showEmptyState() {
        // Runs after each successful load. It does nothing while adapter is null or has rows; with
        // zero rows it sets the -3 state and the empty-hint title.
        if (null != adapter && adapter.getCount() == 0) {
            stateView.setState(ErrorViewContent.a(-3));
            stateView.setTitle(R.string.empty_hint_title);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Members and non-members get different menu resources; onOptionsItemSelected handles the
        // items of either by id.
        if (isCircleMember) {
            getMenuInflater().inflate(R.menu.menu_circle_detail, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_circle_not_member_detail, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Applies only to the action bar menu whose class is named MenuBuilder. It calls the
        // non-public setOptionalIconsVisible(true) on it by reflection, and any failure is
        // swallowed so the menu still opens.
        if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
            if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
                try {
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception ignored) {
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    /**
     * Sets the private sHasPermanentMenuKey field of this context's ViewConfiguration to false by
     * reflection. If the field is absent or inaccessible, the stack trace is printed and onCreate
     * carries on.
     */
    private void disableMenuKey() {
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            menuKeyField.setAccessible(true);
            menuKeyField.setBoolean(config, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_notebook:
                CircleEventListActivity.start(this, circleId, isCircleMember);
                break;
            case R.id.action_notebook_project:
                // Shows the popup built in initPopWindow; its choices arrive in onItemSelected.
                popWindow.show();
                break;
            case R.id.action_notebook_contact:
                CircleContactActivity.start(this, circleId);
                break;
            case R.id.action_notebook_settings:
                CircleInfoActivity.start(this, circleId);
                break;
        }

        // Handled items also return the superclass result; unknown ids go straight to it.
        return super.onOptionsItemSelected(item);
    }



    /**
     * 制作相册
     */
    private void checkUnfinishedTimeBook() {
        // Progress stays on screen until CircleDetailActivity$4 gets the reply and dismisses it.
        progressDialog.setMessage(R.string.creating);
        progressDialog.show();
        HashMap<String, String> parms = new HashMap<>();
        parms.put("circleId", circleId);
        Svr.a(CircleDetailActivity.this, UnFinishSelectTimeResponse.class).a(Constant.uncompletedTimeUrl).a(parms)
                .a(new CircleDetailActivity$4(this)).a();
    }

    /**
     * 未完成相册提示对话框
     */
    final void showUnfinishedDialog(int mode) {
        // A new dialog is built on each call and kept in smileDialog so the button listeners can
        // dismiss it; mode is the selected count reported by the server.
        smileDialog = new SmileDialog(this);
        smileDialog.setMessage("你之前有一本相册还未制作完成，你想继续制作吗？");
        smileDialog.setPositiveButton("继续制作", new CircleDetailActivity$5(this, mode));
        smileDialog.setNegativeButton("重新制作一本", new CircleDetailActivity$6(this));
        smileDialog.show();
    }


    /**
     * Acts only for the item root view. The tag stored under key 2131231523 must be a
     * CircleDetailItem, otherwise the cast throws; untagged views are ignored.
     */
    public void clickCircleDetailItem(View v) {
        if (v.getId() == R.id.rl_item_root) {
            if (v.getTag(2131231523) != null) {
                CircleDetailItem item = (CircleDetailItem) v.getTag(2131231523);
                CircleTimeDetailActivity.start(this, circleId, item.getTimeId());
            }
        }
    }

    /**
     * Same tag lookup as above, for the comment view; it also passes the literal "2" and the
     * clicked view itself.
     */
    public void toCommentDetail(View v) {
        if (v.getId() == R.id.tv_time_comment) {
            if (v.getTag(2131231523) != null) {
                CircleDetailItem item = (CircleDetailItem) v.getTag(2131231523);
                CircleCommentDetailActivity.start(this, circleId, item.getTimeId(), "2", v);
            }
        }
    }

    /**
     * Here the tag under the same key is read as a UserObj, from the avatar view.
     */
    public void toMine(View v) {
        if (v.getId() == R.id.civ_header) {
            if (v.getTag(2131231523) != null) {
                UserObj userObj = (UserObj) v.getTag(2131231523);
                MineActivity.start(this, userObj);
            }
        }
    }

    /**
     * Type 2 entries open their ad link in the web view with an empty title; every other type
     * opens the photo detail screen.
     */
    public void onGoScan(View v){
        if (v.getId() == R.id.iv_image) {
            if (v.getTag(2131231523) != null) {
                CircleDetailItem item = (CircleDetailItem) v.getTag(2131231523);

                if (item.getType() != 2) {
                    TimePhotoDetailActivity.start(this, item.getTimeId(), circleId, true, false, null, 0);
                } else {
                    WebViewActivity.open(this, item.getAdInfo().getAdUri(), "");
                }
            }

        }
    }

    /**
     * Opens the event the entry belongs to, passing on the membership and creator flags.
     */
    public void toEvent(View v) {
        if (v.getId() == R.id.tv_time_event) {
            if (v.getTag(2131231523) != null) {
                CircleDetailItem item = (CircleDetailItem) v.getTag(2131231523);
                CircleEventDetailActivity.start(this, circleId, item.getActivityId(), item.getActivityName(),
                        isCircleMember, isCreator);
            }
        }
    }



    public void onPublishClick(View view) {
        CirclePublishActivity.start(this, circleId, circleName);
    }

    /**
     * Applies a category 2 TimeChangeEvent to the loaded entries in place instead of reloading.
     * The entry is found by comparing its time id with the event's circleId field. Type 1 toggles
     * the like, type 2 changes the comment count and type 0 removes the entry.
     * circleDetailResponse must be set before this runs.
     */
    @Override
    public void onEvent(Object data) {
        if (null != data) {
            if (data instanceof TimeChangeEvent && ((TimeChangeEvent) data).category == 2) {
                List<CircleDetailItem> tl = circleDetailResponse.getDataList();

                String currentTimeId = ((TimeChangeEvent) data).circleId;
                for (CircleDetailItem time : tl) {
                    if (time.getTimeId().equals(currentTimeId)) {
                        switch (((TimeChangeEvent) data).type) {
                            case 1:
                                // needRefresh true sets like to 1 and raises the count; false sets
                                // it to 0 and lowers the count, for example from 5 to 4.
                                if (((TimeChangeEvent) data).needRefresh) {
                                    time.setLike(1);
                                    time.setLikeCount(time.getLikeCount() + 1);
                                } else {
                                    time.setLike(0);
                                    time.setLikeCount(time.getLikeCount() - 1);
                                }
                                circleDetailResponse.getDataList().set(circleDetailResponse.getDataList().indexOf(time), time);
                                break;
                            case 2:
                                if (((TimeChangeEvent) data).needRefresh) {
                                    time.setCommentCount(time.getCommentCount() + 1);
                                } else {
                                    // The comment count never goes below zero; a count of 0 stays
                                    // 0 on a removal.
                                    if (time.getCommentCount() > 0)
                                        time.setCommentCount(time.getCommentCount() - 1);
                                }
                                circleDetailResponse.getDataList().set(circleDetailResponse.getDataList().indexOf(time), time);
                                break;
                            case 0:
                                circleDetailResponse.getDataList().remove(time);
                                adapter.notifyDataSetChanged();
                                // the list was changed, so the iteration must not go on
                                return;
                        }
                    }
                }
                // Redraws the rows after a like or comment change; other types change nothing but
                // still notify.
                adapter.notifyDataSetChanged();
            }
        }
    }

    // 刷新详情
    public void onEvent(TimeChangeEvent event) {
        // Type 7 reloads page 1, which replaces the adapter's rows when the reply arrives.
        if (event.type == 7) {
            requestPage(1);
        }
    }

    //修改活动名称后刷新详情页
    public void onEvent(final EventCircleEventChange event) {
        // Only type 2 is acted on: every row whose activityId equals the event's circleId field
        // takes event.extra as its activity name. adapter must exist for this to run.
        if (null != event&&event instanceof EventCircleEventChange&&event.type!=0) {
            switch (event.type) {
                case 2:
                    // Walks the adapter's own list, which later pages are appended to, so rows
                    // from all loaded pages are renamed.
                    List<CircleDetailItem> tl = adapter.getListData();
                    for (CircleDetailItem detailItem : tl) {
                        if (detailItem.getActivityId().equals(event.circleId)) {
                            detailItem.setActivityName(event.extra);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the popup anchored to the toolbar, with items in a fixed order; the fifth item is
     * added only for creators.
     */
    private void initPopWindow(){
        List<PopupWindowDate> popupWindowDateList = new ArrayList<>();
        popupWindowDateList.add(new PopupWindowDate(2130838305,"活动相册"));
        popupWindowDateList.add(new PopupWindowDate(2130838309,"定制时光书"));
        popupWindowDateList.add(new PopupWindowDate(2130838311,"圈信息"));
        popupWindowDateList.add(new PopupWindowDate(2130838312,"圈内时光书"));
        if (isCreator){
            popupWindowDateList.add(new PopupWindowDate(2130838310,"快速拉人"));
        }
        popWindow = new BasePopWindow(this,toolBar,popupWindowDateList);
        popWindow.setPopSelListener(this);
    }

    /**
     * Each known id dismisses the popup first; 2001 starts the unfinished-album check instead of
     * opening a screen, and unknown ids do nothing.
     */
    @Override
    public void onItemSelected(int id) {
        switch (id) {
            case 2000:
                popWindow.dismiss();
                CircleEventListActivity.start(CircleDetailActivity.this, circleId, isCircleMember);
                break;
            case 2001:
                popWindow.dismiss();
                checkUnfinishedTimeBook();
                break;
            case 2002:
                popWindow.dismiss();
                CircleInfoActivity.start(this, circleId);
                break;
            case 2003:
                popWindow.dismiss();
                CircleTimeBookListActivity.start(this, circleId);
                break;
            case 2004:
                popWindow.dismiss();
                CircleFastInActivity.start(this, circleId);
                break;
            default:
                break;
        }
    }
}
