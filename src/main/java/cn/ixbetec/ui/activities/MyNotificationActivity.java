/*
 * Shows one category of the user's messages, chosen by the "type" extra, as a server-loaded list
 * that opens a matching screen on tap and deletes an entry on swipe. onCreate reads the type, sets
 * the toolbar title and starts loadNotices for page 1. Each load response fills or creates the
 * MsgAdapter, updates the empty state and then reports the newest message time as read. Swipe
 * removal edits the adapter's list at once and sends the delete only when the undo is discarded,
 * while application replies and the book permission check share one progress dialog.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.event.IntValueHolder;
import cn.ixbetec.support.api.models.BookDetailResponse;
import cn.ixbetec.support.api.models.MsgItem;
import cn.ixbetec.support.api.models.MsgListResponse;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.ActivityUtils;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.adapters.MsgAdapter;
import cn.ixbetec.ui.book.PreviewTimeBookActivity;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.group.activity.GroupMainActivity;
import cn.ixbetec.ui.group.activity.GroupMemberDetailActivity;
import cn.ixbetec.ui.group.activity.GroupTimeDetailActivity;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.times.timedetail.TimeDetailActivity;
import cn.ixbetec.ui.views.enhancedlistview.EnhancedListView;
import cn.ixbetec.ui.views.stateview.TFStateView;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

/**
 * 我的消息界面
 */

public class MyNotificationActivity extends BasePresenterAppCompatActivity {

    /**
     * Stays null until the first successful load, so updateEmptyState and loadNotices test for
     * null before reading its count.
     */
    MsgAdapter adapter;
    @BindView(R.id.pull_refresh_list)
    EnhancedListView lvContent;
    /**
     * Latest successful page response; markNoticesRead scans only the items of this one page.
     */
    MsgListResponse listResponse;
    @BindView(R.id.ptr_layout)
    PullToRefreshLayout mPtrLayout;
    @BindView(R.id.stateView)
    TFStateView mStateView;

    /**
     * Message category from the launch intent, 0 when absent; values 2 to 5 pick the title and the
     * empty-state look, and other values leave both unset.
     */
    private int type;
    /**
     * Created on first use and shared by processApply and checkBookOpen, which both show it under
     * the tag "dialog" and dismiss it on response and on error.
     */
    private TFProgressDialog progressDialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private void initListView() {
        lvContent.setRequireTouchBeforeDismiss(false);
        lvContent.setDismissCallback(new EnhancedListView.OnDismissCallback() {

            @Override
            public EnhancedListView.Undoable onDismiss(EnhancedListView listView, final int position) {
                // The item leaves the adapter's list at once, before any server call, and position
                // is kept so undo can put it back in the same place.
                final MsgItem removedItem = adapter.getItems().get(position);
                adapter.getItems().remove(removedItem);
                adapter.notifyDataSetChanged();

                return new EnhancedListView.Undoable() {

                    @Override
                    public void discard() {
                        // The delete request, with status 0 and the message id, is sent only once
                        // the undo chance is gone.
                        removeNotice(0, removedItem.getMsgId());
                    }

                    @Override
                    public String getTitle() {
                        return super.getTitle();
                    }

                    @Override
                    public void undo() {
                        // Puts the item back at its old index and redraws, so an undone swipe
                        // never reaches the server.
                        adapter.getItems().add(position, removedItem);
                        adapter.notifyDataSetChanged();

                    }
                };
            }
        });
        lvContent.enableSwipeToDismiss();

        lvContent.setOnItemClickListener((parent, view, position, id) -> {
            // The click position counts list header views, so the header count is subtracted to
            // get the adapter index; with one header, a tap at position 3 opens adapter item 2.
            int headViewSize = lvContent.getHeaderViewsCount();
            MsgItem item = (MsgItem) adapter.getItem(position - headViewSize);
            if (item != null) {
                openItem(item);
            }
        });
    }


    private void updateEmptyState() {
        // Acts only when an adapter exists and holds no items; a non-empty list leaves the state
        // view as it is.
        if (adapter != null && adapter.getCount() == 0) {
            mStateView.setVisibility(View.VISIBLE);
            // Types 2 to 5 each get their own image and title string, and any other type shows the
            // state view without setting either.
            switch (type) {
                case 2:
                    mStateView.setImageResource(R.drawable.ic_at_no);
                    mStateView.setTitleSize(2, 16);
                    mStateView.setTitle(getResources().getString(R.string.my_notice_not_at_me_new)
                            + "\n\n\n\n\n\n\n\n\n");

                    break;
                case 3:
                    mStateView.setImageResource(R.drawable.ic_comment_no);
                    mStateView.setTitleSize(2, 16);
                    mStateView.setTitle(getResources().getString(R.string.my_notice_not_comment_new)
                            + "\n\n\n\n\n\n\n\n\n");
                    break;
                case 4:
                    mStateView.setImageResource(R.drawable.ic_price_no);
                    mStateView.setTitleSize(2, 16);
                    mStateView.setTitle(getResources().getString(R.string.my_notice_not_prise_new)
                            + "\n\n\n\n\n\n\n\n\n");
                    break;
                case 5:
                    mStateView.setImageResource(R.drawable.ic_notice_no);
                    mStateView.setTitleSize(2, 16);
                    mStateView.setTitle(getResources().getString(R.string.my_notice_not_notification_new)
                            + "\n\n\n\n\n\n\n\n\n");
                    break;
            }
        }
    }

    /**
     * Fetches pages of 20 items; both calls in this file ask for page 1.
     */
    private void loadNotices(final int pageNo, final int type) {
        // The loading state and hidden list appear only when nothing is shown yet, so a reload
        // keeps existing items on screen.
        if (adapter == null || adapter.getCount() == 0) {
            mStateView.loading();
            lvContent.setVisibility(View.INVISIBLE);
        }
        addSubscription(apiService.getSignList("20", "" + pageNo, "" + type)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    // Every response, successful or not, ends the loading state and makes the list
                    // visible.
                    mStateView.loadFinish();
                    lvContent.setVisibility(View.VISIBLE);
                    if (response.success()) {
                        listResponse = response;
                        // The first successful load builds the adapter from the response list and
                        // attaches it; later loads edit the existing adapter's items.
                        if (adapter == null) {
                            adapter = new MsgAdapter(this, listResponse.getDataList(), hashCode());
                            lvContent.setAdapter(adapter);
                        } else {
                            // Page 1 replaces the items and any other page appends, so a retry
                            // does not duplicate entries.
                            if (pageNo == 1) {
                                adapter.getItems().clear();
                            }
                            adapter.getItems().addAll(response.getDataList());
                            adapter.notifyDataSetChanged();
                        }
                        updateEmptyState();
                    }
                    // Sent after every response whatever its success flag, using the activity's
                    // type field rather than the parameter; the error path sends no read mark.
                    markNoticesRead(MyNotificationActivity.this.type);
                }, error -> {
                    mStateView.showException(error);
                }));
    }

    /**
     * Types outside 2 to 5 keep whatever title the action bar already has.
     */
    private void setActionBarTitle(int type) {
        switch (type) {
            case 2:
                getSupportActionBar().setTitle(R.string.at_me);
                break;
            case 3:
                getSupportActionBar().setTitle(R.string.comment);
                break;
            case 4:
                getSupportActionBar().setTitle(R.string.good);
                break;
            case 5:
                getSupportActionBar().setTitle(R.string.notification);
                break;
        }
    }


    private void markNoticesRead(int type) {
        // Starts at the current time in seconds and rises to the latest item date in the loaded
        // page; with a now of 1000 and items dated 900 and 1200, the value sent is 1200.
        long maxDate = System.currentTimeMillis() / 1000;
        if (listResponse != null && listResponse.getDataList().size() > 0) {
            for (MsgItem item : listResponse.getDataList()) {
                if (item.getDate() > maxDate) {
                    maxDate = item.getDate();
                }
            }
        }
        // On success an IntValueHolder holding 0 is posted to the default EventBus; a failure
        // posts nothing.
        addSubscription(apiService.markRead("", "" + type, maxDate)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    EventBus.getDefault().post(new IntValueHolder(0));
                }, error -> {
                    // A failed read mark is ignored; it is sent again after the next load.
                }));
    }

    /**
     * Reads the MsgItem kept in the view's tag_obj tag and agrees with status 1, sending book type
     * 0 for message type 6014 and 2 for 8031; other types do nothing.
     */
    public void clickAgreeApply(View view) {
        if (view.getId() == R.id.tvAgree) {
            MsgItem item = (MsgItem) view.getTag(R.string.tag_obj);
            if (item.getType() == 6014) {
                processApply(item, "1", "0");
            }
            if (item.getType() == 8031) {
                processApply(item, "1", "2");
            }

        }
    }

    /**
     * Same lookup as clickAgreeApply, with status 2 for a decline and again only for types 6014
     * and 8031.
     */
    public void clickDeclineApply(View view) {
        if (view.getId() == R.id.tvDecline) {
            MsgItem item = (MsgItem) view.getTag(R.string.tag_obj);
            if (item.getType() == 6014) {
                processApply(item, "2", "0");
            }
            if (item.getType() == 8031) {
                processApply(item, "2", "2");
            }
        }
    }


    public void clickToMine(View v) {
        if (v.getId() == R.id.ivIcon) {
            // The icon's tag holds a UserObj, and the profile opens only when its user id is
            // non-empty.
            UserObj user = (UserObj) v.getTag(R.string.tag_obj);
            if (!TextUtils.isEmpty(user.getUserId())) {
                MineActivity.start(this, user);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_notice);
        // Binding must come before any use of toolbar, lvContent or mStateView below, since those
        // fields stay null until bound.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ActivityUtils.init(this);
        // type is read before the title and the first load, which both depend on it.
        type = getIntent().getIntExtra("type", 0);
        setActionBarTitle(type);

        lvContent.setSwipeDirection(EnhancedListView.SwipeDirection.START);
        lvContent.setUndoStyle(EnhancedListView.UndoStyle.SINGLE_POPUP);
        initListView();

        // Retry always reloads from page 1.
        mStateView.setOnRetryListener(() -> loadNotices(1, type));
        loadNotices(1, type);
    }


    /**
     * Stores the category in the "type" extra that onCreate reads back.
     */
    public static void start(Context content, int type) {
        Intent noticeIntent = new Intent(content, MyNotificationActivity.class);
        noticeIntent.putExtra("type", type);
        content.startActivity(noticeIntent);
    }


    /**
     * The list was already shortened at swipe time, so a successful delete only rechecks the empty
     * state.
     */
    private void removeNotice(int status, String removeId) {
        addSubscription(apiService.deleteMsg(removeId, status + "")
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    updateEmptyState();
                }, error -> {
                    // Only ApiResponseException errors show their message; other failures are
                    // silent, and the removed item stays off the list either way.
                    if (error instanceof ApiResponseException) {
                        ToastUtil.showToast(error.getLocalizedMessage());
                    }
                }));
    }


    private void openItem(MsgItem item) {

        if (item == null && TextUtils.isEmpty(item.getDataId())) {
            return;
        }

        // Maps the message type to the screen to open, passing dataId, userInfo or circleId as
        // that screen needs; unlisted types do nothing.
        switch (item.getType()) {
            case 1:
            case 6:
            case 7:
                GroupTimeDetailActivity.start(this, item.getDataId());
                break;
            case 2:
            case 4:
                TimeBookDetailActivity.start(this, item.getDataId(), 0, 0);
                break;
            case 3:
                TimeDetailActivity.launchWithId(this, item.getDataId());
                break;
            case 5:
                TopicDetailActivity.start(this, item.getDataId());
                break;
            case 8:
                MineActivity.start(this, item.getUserInfo());
                break;
            case 6001:
                TimeDetailActivity.launchWithId(this, item.getDataId());
                break;
            case 6002:
                TimeBookDetailActivity.start(this, item.getDataId(), 0, 0);
                break;
            case 6003:
                DialogActivity.launch(this, item.getUserInfo(), null);
                break;
            case 6004:
            case 6005:
                PreviewTimeBookActivity.startWithId(this, item.getDataId(), 0);
                break;
            case 6006:
            case 6007:
            case 6008:
            case 6009:
            case 6010:
                WebOrderActivity.openOrderDetail(this, item.getDataId());
                break;
            case 6015:
                // Book messages 6015 and 8032 first ask the server whether the book may be viewed
                // before opening it.
                checkBookOpen(item, "0");
                break;
            case 7001:
                PodActivity.startPodWithSample(this, item.getDataId(), BookTypeUtil.convertBookType(1), 1, 0);
                break;
            case 7002:
            case 7003:
            case 7004:
            case 7006:
            case 7007:
                WebOrderActivity.openOrderDetail(this, item.getDataId());
                break;
            case 8012:
                GroupMainActivity.start(this, item.getCircleId());
                break;
            case 8015:
                // Opens the main screen at index 2 and closes this one before the dialog launch
                // below.
                MainActivity.startAt(this, 2);
                finish();
                // falls through: the dialog is opened as well
            case 8016:
            case 8017:
                DialogActivity.launch(this, item.getUserInfo(), null);
                break;
            case 8019:
            case 8020:
            case 8022:
            case 8023:
                MineActivity.start(this, item.getUserInfo());
                break;
            case 8021:
                GroupTimeDetailActivity.start(this, item.getDataId());
                break;
            case 8032:
                checkBookOpen(item, "0");
                break;
            case 8036:
                // dataId is parsed as an int here, so a non-numeric id throws
                // NumberFormatException.
                GroupMemberDetailActivity.start(this, Integer.parseInt(item.getDataId()), item.getCircleId(), "notification");
                break;
            case 8044:
                MainActivity.startAt(this, 2);
                finish();
                break;
            case 8045:
            case 8046:
                GroupTimeDetailActivity.start(this, item.getDataId());
                break;
            default:
                break;
        }
    }

    private void processApply(MsgItem item, String status, String bookType) {
        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
        }
        progressDialog.setDefaultMessage("正在提交...");
        progressDialog.show(getSupportFragmentManager(), "dialog");
        // Sends the message id, status, dataId, book type and the sender's user id; status 1
        // agrees and 2 declines.
        addSubscription(apiService.applyAlbumOperation(item.getMsgId(), status, item.getDataId(), bookType, item.getUserInfo().getUserId())
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    if (response == null) {
                        return;
                    }
                    if (response.success()) {
                        //agree
                        if (status.equals("1")) {
                            // Finds the first adapter item with the same message id and replaces
                            // its content with the agreed text, so the row shows the result
                            // without a reload.
                            for (MsgItem item2 : adapter.getItems()) {
                                if (item.getMsgId().equals(item2.getMsgId())) {
                                    item2.setContent("已同意");
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        } else//decline
                        if (status.equals("2")) {
                            // Same lookup for a decline, writing the declined text instead.
                            for (MsgItem item2 : adapter.getItems()) {
                                if (item.getMsgId().equals(item2.getMsgId())) {
                                    item2.setContent("已拒绝");
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    } else {
                        // A response that reports failure shows its info text as a long toast.
                        Toast.makeText(MyNotificationActivity.this, response.info, Toast.LENGTH_LONG).show();
                    }
                }, error -> {
                    progressDialog.dismiss();

                    // Only API errors show a message; other errors just close the dialog.
                    if (error instanceof ApiResponseException) {
                        ToastUtil.showToast(error.getLocalizedMessage());
                    }
                }));

    }

    private void checkBookOpen(MsgItem item, String mode) {
        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
        }
        progressDialog.setDefaultMessage("正在加载...");
        progressDialog.show(getSupportFragmentManager(), "dialog");
        // Asks for the book behind dataId with the given mode and opens it only if its book info
        // says it is open; otherwise a toast says the user may not view it.
        addSubscription(apiService.getPodBookInfo(item.getDataId(), mode, "1")
                .compose(SchedulerTransformers.io())
                .subscribe((BookDetailResponse response) -> {
                    progressDialog.dismiss();
                    if (response == null) {
                        return;
                    }
                    // A response without success does nothing beyond closing the dialog.
                    if (response.success()) {
                        if (response.getBookInfo().isOpen()) {
                            PodActivity.startPod(this, item.getDataId(), 2, 1);
                        } else {
                            Toast.makeText(MyNotificationActivity.this, "您没有本书的浏览权限", Toast.LENGTH_LONG).show();
                        }
                    }
                }, (Throwable error) -> {
                    progressDialog.dismiss();
                }));
    }

}
