/*
 * Shows one category of notices, picked by the "type" extra, in a swipe-to-dismiss list, and opens
 * the screen that each tapped item's type code points to. onCreate sets the title and requests
 * page 1. onMessagesLoaded fills or refills the adapter, shows a per-category empty state, then
 * reports the newest item date through markNoticesRead. Accept and decline handlers for type 6014
 * and 8018 items submit through BookService behind one shared progress dialog, then patch or
 * reload the list.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.MsgAdapter;
import cn.ixbetec.api.models.BookDetailResponse;
import cn.ixbetec.api.models.MsgItem;
import cn.ixbetec.api.models.MsgListResponse;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.circle.activities.TimeLineActivity;
import cn.ixbetec.dialogs.TFInputDialog;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.ProfileRefreshEvent;
import cn.ixbetec.pod.PodActivity;
import cn.ixbetec.utils.TFOperation;
import cn.ixbetec.utils.ThemeHelper;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.enhancedlistview.EnhancedListView;
import cn.ixbetec.views.enhancedlistview.SwipeDirection;
import cn.ixbetec.views.enhancedlistview.UndoStyle;
import cn.ixbetec.views.stateview.TFStateView;

import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class MyNotificationActivity extends BaseAppCompatActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lvContent)
    EnhancedListView lvContent;
    @Bind(R.id.mPtrLayout)
    PullToRefreshLayout mPtrLayout;
    @Bind(R.id.mStateView)
    TFStateView mStateView;

    /**
     * Category read from the launching intent; it is 0 when the extra is absent, and 0 matches no
     * title case and no empty-state case.
     */
    private int noticeType;
    /**
     * Most recent successful list response; markNoticesRead scans its items for the newest date.
     */
    MsgListResponse msgList;
    /**
     * Created on the first successful load and reused afterwards; while it is null, loadMessages
     * treats the list as empty.
     */
    MsgAdapter adapter;

    /**
     * The int passed here becomes noticeType, e.g. start(ctx, 3) opens the list titled with
     * like_notice.
     */
    public static void start(Context context, int type) {
        Intent i = new Intent(context, MyNotificationActivity.class);
        i.putExtra("type", type);
        context.startActivity(i);
    }

    /**
     * Created by whichever of submitDecision, submitInviteResponse or loadBookDetail runs first,
     * then reused with a new message each time.
     */
    private TFProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_notification);
        // bind fills the Bind fields, so it must come before any use of toolbar or the list; the
        // toolbar is then installed as the action bar that setTitleForType titles.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ThemeHelper.applyTheme(this);

        noticeType = getIntent().getIntExtra("type", 0);
        setTitleForType(noticeType);

        lvContent.setSwipeDirection(SwipeDirection.END);
        lvContent.setUndoStyle(UndoStyle.SINGLE_POPUP);
        setupListView();

        // setup state view
        mStateView.setOnRetryListener(this::reload);

        // Only page 1 is requested: every call of loadMessages in this class passes 1.
        loadMessages(1, noticeType);
    }

    final void reload(){
        loadMessages(1, noticeType);
    }

    private void setTitleForType(int type) {
        switch (type) {
            case 2:
                getSupportActionBar().setTitle(R.string.comment_notice);
                break;
            case 3:
                getSupportActionBar().setTitle(R.string.like_notice);
                break;
            case 4:
                getSupportActionBar().setTitle(R.string.master_notice);
                break;
            case 5:
                getSupportActionBar().setTitle(R.string.video_profile_notice);
                break;
            // Other types, including the default 0, keep whatever title the action bar already
            // shows.
            default:
                break;
        }
    }

    private void setupListView() {
        lvContent.setRequireTouchBeforeDismiss(false);
        lvContent.setDismissCallback(new NoticeDismissCallback(this));
        lvContent.enableSwipeToDismiss();
        lvContent.setOnItemClickListener(this::onItemClick);
    }

    final void onItemClick(final AdapterView parent, View v, final int
            position, long id) {

        // List positions count header views, so the header count is subtracted to get the adapter
        // index; with one header, a tap at position 3 reads adapter item 2.
        MsgItem item = (MsgItem) adapter.getItem(
                position - lvContent.getHeaderViewsCount());
        if (item != null) {
            openNotice(item);
        }
    }

    /**
     * load messages
     */
    private void loadMessages(int start, final int type) {
        // The full-screen loading state and the hidden list appear only when nothing is shown yet,
        // so a reload over existing items keeps them visible.
        if(adapter == null||adapter.getCount()==0){
            mStateView.showLoading();
            lvContent.setVisibility(View.INVISIBLE);
        }
        // Requests 20 messages from start for the given type, both sent as strings; results go to
        // onMessagesLoaded with the same start, and failures go to onLoadError.
        a(BookService.getMsgList("20", start + "", type + "").a(RxSchedulers.applySchedulers())
                .a(response -> onMessagesLoaded(start, response), this::onLoadError));
    }

    private void onMessagesLoaded(int start, MsgListResponse response) {
        // The loading state is finished and the list shown before success() is checked, so a
        // response that is not a success still reveals the list as it was.
        mStateView.finishLoading();
        lvContent.setVisibility(View.VISIBLE);
        if (response.success()) {
            msgList = response;
            // The first success hands the response's own data list to the adapter; later successes
            // replace that list's contents when start is 1 and append otherwise, so a second page
            // of 20 after a first of 20 would leave 40 rows.
            if (adapter == null) {
                adapter = new MsgAdapter(this,
                        msgList.getDataList(), hashCode());
                lvContent.setAdapter(adapter);
            } else {
                if (start == 1)
                    adapter.getListData().clear();

                adapter.getListData().addAll(response.getDataList());
                adapter.notifyDataSetChanged();
            }

            updateEmptyState();
        }

        // Runs for every response that reaches this method, successful or not, so notices are
        // marked read even when the list was not updated.
        markNoticesRead(noticeType);
    }

    private void onLoadError(Throwable e) {
        mStateView.showException(e);
    }

    /**
     * Acts only when an adapter exists and holds no items. Types 2 to 5 then get their own image
     * and a title with nine trailing newlines; other types just make the state view visible.
     */
    private void updateEmptyState() {
        if (adapter != null && adapter.getCount() == 0) {

            mStateView.setVisibility(View.VISIBLE);
            switch (noticeType) {
                case 2:
                    mStateView.setImageResource(R.drawable.img_no_comment_notice);
                    mStateView.setTitleTextSize(2, 16);
                    mStateView.setTitle(getResources().getString(R.string.no_data_comment) + "\n\n\n\n\n\n\n\n\n");
                    break;
                case 3:
                    mStateView.setImageResource(R.drawable.img_no_like_notice);
                    mStateView.setTitleTextSize(2, 16);
                    mStateView.setTitle(getResources().getString(R.string.no_data_like) + "\n\n\n\n\n\n\n\n\n");
                    break;
                case 4:
                    mStateView.setImageResource(R.drawable.img_no_master_notice);
                    mStateView.setTitleTextSize(2, 16);
                    mStateView.setTitle(getResources().getString(R.string.no_data_master) + "\n\n\n\n\n\n\n\n\n");
                    break;
                case 5:
                    mStateView.setImageResource(R.drawable.img_no_video_notice);
                    mStateView.setTitleTextSize(2, 16);
                    mStateView.setTitle(getResources().getString(R.string.no_data_video) + "\n\n\n\n\n\n\n\n\n");
                    break;
            }

        }
    }

    // click handlers
    public void clickToMine(View v) {
        switch (v.getId()) {
            case R.id.tvTopicName://点击到个人中心
                MineActivity.launch(this, (UserObj) v.getTag(R.string.tag_obj));
                break;
        }
    }

    /**
     * delete notification
     */
    private void deleteNotice(int type, String noticeId) {
        // The deletion result only triggers updateEmptyState; the adapter's list is not changed by
        // this method.
        UmsAgent.b(this, "notice_delete");
        a(BookService.deleteMsg(noticeId, type + "").a(RxSchedulers.applySchedulers()).c(this::onDeleteDone));
    }

    private void onDeleteDone(BaseResponse baseResponse) {
        updateEmptyState();
    }

    /**
     * mark notices that already read
     */
    private void markNoticesRead(int type) {
        // Starts from the current time in seconds and raises it to the newest item date: now 1000
        // and item dates 900 and 1200 give 1200. With no items, or no response yet, the current
        // time is sent.
        long timestamp = System.currentTimeMillis() / 1000;
        if (msgList != null && msgList.getDataList().size() > 0)
            for (MsgItem bo : msgList.getDataList()) {
                timestamp = bo.getDate() > timestamp ? bo.getDate() :
                        timestamp;
            }

        // The first argument is an empty string and the type goes as a string; the response is
        // handed to postRefreshEvent, which ignores it and gives the default EventBus a
        // ProfileRefreshEvent built with 0.
        a(BookService.markMsgRead("", type + "", timestamp).a(RxSchedulers.applySchedulers())
                .c(MyNotificationActivity::postRefreshEvent));
    }

    private static void postRefreshEvent(BaseResponse baseResponse) {
        EventBus.getDefault().d(new ProfileRefreshEvent(0));
    }

    private void openNotice(MsgItem msgItem) {

        if (msgItem != null || !TextUtils.isEmpty(msgItem.getDataId())) {
            // Routes by the item's type code; codes not listed fall through without opening
            // anything.
            switch (msgItem.getType()) {
                case 1:
                case 3:
                case 6:
                case 7:
                case 6001:
                    TimeDetailActivity.launch(this, msgItem.getDataId());
                    break;
                case 2:
                case 4:
                case 6002:
                    TimeBookDetailActivity.launch(
                            MyNotificationActivity.this, msgItem.getDataId(), 0, 0);
                    break;
                case 5:
                    TopicDetailActivity.launch(this, msgItem.getDataId());
                    break;
                case 8:
                    MineActivity.launch(this, msgItem.getUserInfo());
                    break;
                case 6003:
                    DialogActivity.launch(this, msgItem.getUserInfo(), null);
                    break;
                case 6004:
                case 6005:
                    MineTimeBookActivity.launch(this, TFOperation.getUserId(),
                            TFOperation.getUserName(),msgItem.getDataId(), 0);
                    break;
                // Order codes map to a fixed third argument, the slot that MyOrderActivity fills
                // with an order status. Codes 6006 to 6010 and 7002, 7003, 7004, 7006, 7007 get
                // 99, 0, 1, 3 and 5 in that order.
                case 6006:
                    OrderDetailCartActivity.start(this, msgItem.getDataId(), 99);
                    break;
                case 6007:
                    OrderDetailCartActivity.start(this, msgItem.getDataId(), 0);
                    break;
                case 6008:
                    OrderDetailCartActivity.start(this, msgItem.getDataId(), 1);
                    break;
                case 6009:
                    OrderDetailCartActivity.start(this, msgItem.getDataId(), 3);
                    break;
                case 6010:
                    OrderDetailCartActivity.start(this, msgItem.getDataId(), 5);
                    break;

                // Book notices are not opened directly: loadBookDetail checks access first,
                // passing "0" as isBuy.
                case 6015:
                    loadBookDetail(msgItem, "0");
                    break;


                case 7001:
                    WeChatBookStoreActivity.launch(this);
                    break;
                case 7002:
                    OrderDetailCartActivity.start(this, msgItem.getDataId(), 99);
                    break;
                case 7003:
                    OrderDetailCartActivity.start(this, msgItem.getDataId(), 0);
                    break;
                case 7004:
                    OrderDetailCartActivity.start(this, msgItem.getDataId(), 1);
                    break;
                case 7006:
                    OrderDetailCartActivity.start(this, msgItem.getDataId(), 3);
                    break;
                case 7007:
                    OrderDetailCartActivity.start(this, msgItem.getDataId(), 5);
                    break;


                case 8012:
                    TimeLineActivity.launch(this, msgItem.getDataId());
                    break;
                case 8016:
                case 8017:
                    DialogActivity.launch(this, msgItem.getUserInfo(), null);
                    break;
                case 8019:
                case 8020:
                case 8022:
                case 8023:
                    MineActivity.launch(this, msgItem.getUserInfo());
                    break;
            }
        }

    }

    //接受邀请
    public void clickAgreeApply(final View v) {
        // Only the view with id negative_button triggers this. A 6014 item is accepted through
        // submitDecision with "1"; an 8018 item goes through submitInviteResponse with an empty
        // reason and 1.
        if (v.getId() == R.id.negative_button) {
            MsgItem item =(MsgItem) v.getTag(R.string.tag_obj);
            if(item.getType() == 6014)
                submitDecision((MsgItem)v.getTag(R.string.tag_obj), "1");
            else if(item.getType() == 8018)
                submitInviteResponse(item, "", 1);
            }

    }

    //拒绝邀请
    public void clickDeclineApply(final View v) {
        // Only positive_button triggers this. A 6014 item is declined at once with "2"; an 8018
        // item first asks for a reason of at most 14 characters on a single line.
        if (v.getId() == R.id.positive_button) {
            MsgItem item =(MsgItem) v.getTag(R.string.tag_obj);
            if(item.getType() == 6014)
                submitDecision((MsgItem)v.getTag(R.string.tag_obj), "2");
            else if(item.getType() == 8018){
                final TFInputDialog reasonDialog = TFInputDialog.newInstance();
                reasonDialog.setTitle("请输入拒绝理由");
                reasonDialog.setHint("拒绝理由");
                reasonDialog.setSingleLine(true);
                reasonDialog.setMaxLength(14);
                reasonDialog.setNegativeButton("取消", view -> dismissDialog(reasonDialog, view));
                reasonDialog.setPositiveButton("拒绝", view -> onRejectConfirm(reasonDialog, item, view));
                reasonDialog.show(getSupportFragmentManager(), "");
            }
        }
    }

    private static void dismissDialog(final TFInputDialog reasonDialog, final View v) {
        reasonDialog.dismiss();
    }

    private void onRejectConfirm(final TFInputDialog reasonDialog, MsgItem item,final View v) {
        // An empty reason shows a toast and keeps the dialog open; otherwise the dialog closes and
        // the text is sent with typeExt 2.
        if(TextUtils.isEmpty(reasonDialog.getInputText()))
            Toast.makeText(this, "请输入拒绝理由", Toast.LENGTH_SHORT).show();
        else{
            reasonDialog.dismiss();
            submitInviteResponse(item, reasonDialog.getInputText(), 2);
        }
    }

    private void submitDecision(MsgItem msgItem, final String decision) {
        // Creating the dialog once lets each later call only change its message before showing it.
        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
        }
        progressDialog.setMessage("正在提交...");
        progressDialog.show(getSupportFragmentManager(), "dialog");
        // The request carries the message id, the decision, the data id, "0" and the item's user
        // id; the result goes to onDecisionResult together with the same decision and item.
        a(BookService.handleApply(msgItem.getMsgId(), decision, msgItem.getDataId(), "0", msgItem.getUserInfo().getUserId()).a(RxSchedulers.applySchedulers()).a(response -> onDecisionResult(decision, msgItem, response)
                , this::dismissOnDecisionError));
    }



    /**
     * On success, the first adapter row with the same message id has its content replaced by a
     * status label ("1" and "2" get different labels) and the list is redrawn. A failure shows the
     * server's info text; a null response only closes the dialog.
     */
    private void onDecisionResult(String decision, MsgItem msgItem, BaseResponse baseResponse) {
        progressDialog.dismiss();
        if(baseResponse != null){
            if(baseResponse.success()){
                if (decision.equals("1")) {
                    for (MsgItem item : adapter.getListData()) {
                        if(msgItem.getMsgId().equals(item.getMsgId())){
                            item.setContent("已同意");
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else if (decision.equals("2")) {
                    for (MsgItem item : adapter.getListData()) {
                        if(msgItem.getMsgId().equals(item.getMsgId())){
                            item.setContent("已拒绝");
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }else{
                Toast.makeText(this, baseResponse.info, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void dismissOnDecisionError(final Throwable throwable){
        progressDialog.dismiss();
    }

    private void submitInviteResponse(MsgItem msgItem, String content, int typeExt) {
        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
        }
        progressDialog.setMessage("正在提交...");
        progressDialog.show(getSupportFragmentManager(), "dialog");
        // The data id must parse as a decimal int, or Integer.valueOf throws
        // NumberFormatException. The reason is URI-encoded first, so "too late" is sent as
        // "too%20late".
        a(BookService.replyInvite(Integer.valueOf(msgItem.getDataId()).intValue(), msgItem.getUserInfo().getUserId(),
                msgItem.getMsgId(),
                Uri.encode(content), typeExt).a(RxSchedulers.applySchedulers()).a(this::onInviteResult, this::dismissOnInviteError));
    }

    /**
     * A successful reply reloads page 1 so the list shows the invite's new state; a failure shows
     * the server's info text.
     */
    private void onInviteResult(BaseResponse baseResponse) {
        progressDialog.dismiss();
        if(baseResponse.success()){
            loadMessages(1, noticeType);
        }else{
            Toast.makeText(this, baseResponse.info, Toast.LENGTH_LONG).show();
        }
    }

    private void dismissOnInviteError(final Throwable throwable){
        progressDialog.dismiss();
    }



    private void loadBookDetail(final MsgItem msgItem, String isBuy) {
        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
        }
        progressDialog.setMessage("正在加载...");
        progressDialog.show(getSupportFragmentManager(), "dialog");

        a(BookService.getBookDetail(msgItem.getDataId(), isBuy, "1").a(RxSchedulers.applySchedulers())
                .a(response -> onBookDetailLoaded(msgItem, response),this::onBookDetailError));
    }

    private void onBookDetailLoaded(MsgItem msgItem, BookDetailResponse bookDetailResponse) {
        progressDialog.dismiss();
        if(bookDetailResponse != null && bookDetailResponse.success()){
            // PodActivity starts only when the response is a success and its book info reports
            // isOpen. A closed book gets a toast; a null or failed response only closes the
            // dialog.
            if(bookDetailResponse.getBookInfo().isOpen()){
                PodActivity.startPod(this, msgItem.getDataId(), 2, 1);
            }else{
                Toast.makeText(this, "您没有本书的浏览权限", Toast.LENGTH_LONG).show();
            }
        }

    }

    private void onBookDetailError(final Throwable throwable){
        progressDialog.dismiss();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The string passed is "PersonalCenter| |" followed by the class's simple name, e.g.
        // "PersonalCenter| |MyNotificationActivity".
        UmsAgent.c(this, "PersonalCenter" + "|"
                + " " + "|" + getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }
}
