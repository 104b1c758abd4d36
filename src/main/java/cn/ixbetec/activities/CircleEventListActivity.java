/*
 * Shows a circle's events as a paged list with pull-to-refresh, and lets members create, open,
 * rename and delete events. onCreate binds the views, builds the header, footer and refresh
 * helper, then loads page 1. Each page request reports to a listener that fills or extends the
 * adapter, refits the filler footer and enables pull-up only while more pages remain. Pull-down
 * and retry reload page 1, while pull-up asks for the page after the last response. Deletes run
 * behind a modal progress dialog, and event-bus notices either reload the list or rename one item
 * in place.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.CircleEventListAdapter;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.DeviceUtil;
import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.common.utils.SharedUtil;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.EventCircleEventChange;
import cn.ixbetec.managers.listeners.IEventBus;
import cn.ixbetec.managers.listeners.IPTRListener;
import cn.ixbetec.models.BaseResponse;
import cn.ixbetec.models.CircleEventItem;
import cn.ixbetec.models.CircleEventListResponse;
import cn.ixbetec.utils.Constant;
import cn.ixbetec.utils.ptr.TFPTRListViewHelperV2;
import cn.ixbetec.views.ScaledRoundedImageView;

import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.stateview.ErrorViewContent;
import com.github.lorrovia.svr.stateview.StateView;

import java.util.HashMap;
import java.util.Map;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class CircleEventListActivity extends BaseActionBarActivity implements IEventBus {

    ListView listView;
    PullToRefreshLayout ptrLayout;
    StateView stateView;
    private IPTRListener ptrListener;
    /**
     * Replaced in onCreate by the intent extra and sent with every list and delete request.
     */
    private String circleId = "";
    /**
     * Gates event creation and is passed on to the detail screen.
     */
    private boolean isCircleMember;
    /**
     * Set from each successful response; it is handed to the adapter when the adapter is first
     * built, and to the detail screen.
     */
    boolean isAuthor = false;
    private View headerView;
    private LinearLayout footerView;
    private ImageView footerImage;
    TFPTRListViewHelperV2 ptrHelper;
    /**
     * Last successful page response; the pull-up listener reads its current page to choose the
     * next page, so it stays null until the first load succeeds.
     */
    CircleEventListResponse response;
    /**
     * Null until the first successful load, when the page listener creates it; loadData and
     * updateEmptyState check for that null.
     */
    CircleEventListAdapter adapter;
    /**
     * Shown while a delete runs and dismissed by the delete listener; it cannot be cancelled, so
     * it blocks the screen until the request returns.
     */
    TFProgressDialog progressDialog;

    // Gives the listener classes access to the private page loader.
    static void loadPage(CircleEventListActivity activity, int page) {
        activity.loadData(page);
    }

    /**
     * The extra keys must match the ones onCreate reads back.
     */
    public static void start(Context context, String circleId, boolean isCircleMember) {
        Intent starter = new Intent(context, CircleEventListActivity.class);
        starter.putExtra("circleId", circleId);
        starter.putExtra("isCircleMember", isCircleMember);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_listview);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run before any use of listView, ptrLayout or stateView, because it fills those
        // fields.
        ButterKnife.inject(this);
        circleId = getIntent().getStringExtra("circleId");
        isCircleMember = getIntent().getBooleanExtra("isCircleMember", false);
        listView.setDividerHeight(0);
        // A fully transparent colour, so rows show no cache tint and no press highlight.
        listView.setCacheColorHint(Color.parseColor("#00ffffff"));
        listView.setSelector(new ColorDrawable(Color.parseColor("#00ffffff")));
        initHeaderView();
        initFooterView();
        // The header is added here, before the page listener sets any adapter, which older
        // ListView versions require.
        listView.addHeaderView(headerView);
        initPtrHelper();
        stateView.setOnRetryListener(new CircleEventListActivity$1(this));
        progressDialog = new TFProgressDialog(this);
        progressDialog.setMessageText("正在提交...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        loadData(1);
    }

    private void initHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.header_circle_event, null);
    }

    private void initFooterView() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.footer_circle_event, null);
        footerView = (LinearLayout) rootView.findViewById(R.id.footer_view);
        footerImage = (ImageView) rootView.findViewById(R.id.footer_image);
    }

    // Adds a filler footer when the items do not fill the list's height.
    final void updateFooterHeight() {
        // Each row is counted as 190 dp and the header as 70 dp. For example, at two pixels per dp
        // on a 1000 px list with one item: 1000 - 380 - 140 = 480, so a 480 px filler is shown.
        // With three items the result is 1000 - 1140 - 140, which is negative, so the footer is
        // removed.
        int totalHeight = listView.getHeight();
        int circleAlbumHeight = DeviceUtil.dpToPx(this.getResources(), 190.f);
        int headerViewHeight = DeviceUtil.dpToPx(this.getResources(), 70.f);
        int footerImageHeight = totalHeight - circleAlbumHeight * adapter.getCount() - headerViewHeight;
        if (footerImageHeight > 0) {
            footerImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, footerImageHeight));
            // Removing before adding keeps a single copy of the footer when the height is refitted
            // after each load, delete or rename.
            if (listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(footerView);
            }
            listView.addFooterView(footerView);
        } else {
            if (listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(footerView);
            }
        }
    }

    private void initPtrHelper() {
        ptrListener = new CircleEventListActivity$2(this);
        ptrHelper = new TFPTRListViewHelperV2(this, listView, ptrLayout, 0)
                .setMode(true, TFPTRListViewHelperV2.Mode.BOTH).setListener(ptrListener);
    }

    private void loadData(final int page) {
        // A loading state covers the screen only while the list is empty, so refreshes and further
        // pages keep the existing rows visible.
        if (adapter == null || adapter.getCount() == 0) {
            stateView.setState(ErrorViewContent.forStatusCode(-2));
        }
        Map<String, String> parameter = new HashMap<>();
        // Pages start at 1 (retry and pull-down ask for 1) and hold 20 items each; pull-up asks
        // for the last response's current page plus one.
        parameter.put("currentPage", page + "");
        parameter.put("pageSize", "20");
        parameter.put("circleId", circleId);
        parameter.put("type", "1");
        // The state view is passed to the request only while the list is empty, matching the check
        // above. The listener keeps the page number so it knows whether to replace or append.
        Svr.with(this, CircleEventListResponse.class)
                .url(Constant.activityListUrl)
                .params(parameter)
                .stateView(adapter == null || adapter.getCount() == 0 ? stateView : null)
                .finishListener(new CircleEventListActivity$3(this, page))
                .request();
    }

    final void updateEmptyState() {
        // Only an adapter that exists but is empty switches the state view to the empty hint; when
        // rows are present nothing changes here.
        if (adapter != null && adapter.getCount() == 0) {
            stateView.setState(ErrorViewContent.forStatusCode(-3));
            stateView.setTitle(R.string.empty_hint);
        }
    }

    public void clickCreate(View view) {
        // Only circle members may create events; anyone else just gets a toast.
        if (isCircleMember) {
            CircleEventCreateActivity.start(this, circleId);
        } else {
            Toast.makeText(this, "请先加入该时光圈", Toast.LENGTH_SHORT).show();
        }

    }

    public void clickEventItem(View view) {
        // Only these parts of a row open the detail screen, and each carries its row's item in the
        // tag stored under tag_data.
        if (view.getId() == R.id.iv_image || view.getId() == R.id.tv_author || view.getId() == R.id.tv_title || view.getId() == R.id.iv_more) {
            if (view.getTag(R.string.tag_data) != null) {
                CircleEventItem activityJson = (CircleEventItem) view.getTag(R.string.tag_data);
                if (null != activityJson) {
                    CircleEventDetailActivity.start(this, circleId, activityJson.getActivityId(), activityJson.getActivityName(), isCircleMember, isAuthor);
                }
            }
        }
    }

    public void clickChangeAlbumName(View view) {
        if (view.getId() == R.id.tv_change_album_name) {
            // The row's popup menu is closed before the editor opens, so it does not stay on
            // screen.
            if (view.getTag(R.string.tag_popup_window) != null) {
                PopupWindow window = (PopupWindow) view.getTag(R.string.tag_popup_window);
                if (null != window && window.isShowing()) {
                    window.dismiss();
                }
            }
            if (view.getTag(R.string.tag_data) != null) {
                CircleEventItem activityJson = (CircleEventItem) view.getTag(R.string.tag_data);
                if (null != activityJson) {
                    CircleEventCreateActivity.startForEdit(this, circleId, activityJson);
                }
            }
        }
    }

    public void clickDeleteAlbum(View view) {
        if (view.getId() == R.id.tv_delete_album) {
            if (view.getTag(R.string.tag_popup_window) != null) {
                PopupWindow window = (PopupWindow) view.getTag(R.string.tag_popup_window);
                if (null != window && window.isShowing()) {
                    window.dismiss();
                }
            }
            if (view.getTag(R.string.tag_data) != null) {
                CircleEventItem activityJson = (CircleEventItem) view.getTag(R.string.tag_data);
                if (null != activityJson) {
                    // The item itself is passed along so that, on success, the delete listener can
                    // remove exactly that entry from the adapter.
                    deleteEvent(circleId, activityJson.getActivityId(), activityJson);
                }
            }
        }
    }

    private void deleteEvent(String circleId, String activityId, final CircleEventItem activityJson) {
        // Shown before the request starts; the delete listener dismisses it when the request
        // finishes.
        progressDialog.show();
        Map<String, String> parameter = new HashMap<>();
        parameter.put("circleId", circleId);
        parameter.put("activityId", activityId);
        Svr.with(this, BaseResponse.class)
                .params(parameter)
                .url("https://203.0.113.10:8081/tf/mCircle/delactivity")
                .finishListener(new CircleEventListActivity$4(this, activityJson))
                .request();
    }


    public void showGuide(ScaledRoundedImageView scaledRoundedImageView) {
        // The preference defaults to true, so the guide appears until it has been shown once.
        if (!SharedUtil.getInstance().getBoolean("show_circle_event_list_guide", true)) {
            return;
        }
        View guideView = LayoutInflater.from(CircleEventListActivity.this).inflate(R.layout.popup_window_create_circle_album_guide, null, true);
        ScaledRoundedImageView iv_circle_album = (ScaledRoundedImageView) guideView.findViewById(R.id.iv_circle_album);
        ImageView iv_known = (ImageView) guideView.findViewById(R.id.iv_known);
        ImageView iv_circle_album_bg = (ImageView) guideView.findViewById(R.id.iv_circle_album_bg);
        int[] location = new int[2];
        // The overlay copies the tapped image's screen position and size.
        scaledRoundedImageView.getLocationOnScreen(location);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(scaledRoundedImageView.getWidth(), scaledRoundedImageView.getHeight());
        layoutParams1.setMargins(location[0], location[1], 0, 0);
        iv_circle_album.setLayoutParams(layoutParams1);

        // The background is 20 px larger and shifted 10 px up and left, so it frames the image by
        // 10 px on each side. For example, a 200x150 image at (100, 300) gets a 220x170 background
        // at (90, 290).
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(scaledRoundedImageView.getWidth() + 20, scaledRoundedImageView.getHeight() + 20);
        layoutParams2.setMargins(location[0] - 10, location[1] - 10, 0, 0);
        iv_circle_album_bg.setLayoutParams(layoutParams2);
        if (scaledRoundedImageView.getTag(R.string.tag_data) != null) {
            final CircleEventItem albumJson = (CircleEventItem) scaledRoundedImageView.getTag(R.string.tag_data);
            PicUtil.getPicasso().a(TextUtils.isEmpty(albumJson.getActivityCover()) ? null : albumJson.getActivityCover())
                    .a(R.drawable.pic_holder_88)
                    .a().c()
                    .b(R.drawable.pic_holder_88)
                    .a(iv_circle_album);
        }
        // A focusable popup covering the whole screen that outside touches do not close; only the
        // listener on iv_known dismisses it.
        final PopupWindow window = new PopupWindow(guideView, DeviceUtil.getScreenWidth(CircleEventListActivity.this), DeviceUtil.getScreenHeight(CircleEventListActivity.this), true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(false);
        iv_known.setOnClickListener(new CircleEventListActivity$5(this, window));
        // Offset down by the status bar height.
        window.showAtLocation(scaledRoundedImageView, Gravity.NO_GRAVITY, 0, DeviceUtil.getStatusBarHeight((Context) CircleEventListActivity.this));
        // Cleared right after showing, so later calls return early.
        SharedUtil.getInstance().putBoolean("show_circle_event_list_guide", false);
    }

    @Override
    public void onEvent(Object event) {
        // Other event types reaching this bus handler are ignored.
        if (null != event && event instanceof EventCircleEventChange) {
            EventCircleEventChange eventBus = (EventCircleEventChange) event;
            // Types 0 and 1 reload the list from page 1, which replaces all rows.
            if (eventBus.type == 1 ||
                    eventBus.type == 0) {
                loadData(1);
            } else if (eventBus.type == 2) {
                for (CircleEventItem circleEventItem : adapter.getItems()) {
                    if (circleEventItem.getActivityId().equals(eventBus.circleId)) {
                        circleEventItem.setActivityName(eventBus.extra);
                        adapter.notifyDataSetChanged();
                        updateFooterHeight();
                        break;
                    }
                }
            }
        }
    }
}
