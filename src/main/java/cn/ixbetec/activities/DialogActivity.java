/*
 * Runs a chat with one friend. It loads pages of messages for that friend, saves them in the local
 * database, and falls back to the cached messages when a page comes back empty. onCreate reads the
 * friend and an optional prefilled text from the intent, takes the newest cached dialogId as a
 * marker for getDialogs, sets up pull-to-refresh and a list that stacks from the bottom, and then
 * loads page 1. Loaded pages are reversed to oldest-first and inserted at the top of the adapter,
 * while sent messages are inserted at the adapter's last position. After a page loads and after a
 * successful send, two ProfileRefreshEvent objects are handed to the default EventBus.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.DialogAdapter;
import cn.ixbetec.api.models.DialogListResponse;
import cn.ixbetec.api.models.SendDialogObj;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.api.models.db.AppDatabase;
import cn.ixbetec.api.models.db.DialogObj;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.ErrorHandler;
import cn.ixbetec.events.JumpEvent;
import cn.ixbetec.events.ProfileRefreshEvent;
import cn.ixbetec.managers.interfaces.ActionCallback;
import cn.ixbetec.managers.interfaces.RefreshListener;
import cn.ixbetec.utils.EmojiUtil;
import cn.ixbetec.utils.ptr.PullRefreshHelper;
import cn.ixbetec.utils.ptr.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.ExpressionEditText;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Collections;
import java.util.List;

public class DialogActivity extends BaseAppCompatActivity implements ActionCallback {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.lv_dialog)
    SwipeRefreshLayout lvDialog;
    @Bind(R.id.et_write)
    ExpressionEditText etWrite;
    /**
     * Read from the "friendInfo" extra. onCreate dereferences it right away, so the starter must
     * always supply one, as start does.
     */
    private UserObj friend;

    RefreshListener loadMoreListener;
    PullRefreshHelper listHelper;

    private String defaultContent;
    DialogAdapter adapter;
    /**
     * dialogId of the newest cached message for this friend, or 0 when nothing is cached. It is
     * sent with every getDialogs request.
     */
    long newestDialogId = 0;
    /**
     * The last page number requested, set by loadDialogs.
     */
    int page = 1;
    /**
     * The last loaded page; loadNewerDialogs reads its message times.
     */
    DialogListResponse dialogResponse;

    public static void start(Context context, UserObj friend, String content) {
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra("friendInfo", friend);
        intent.putExtra("defContent", content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 20 dp converted to pixels, so density 3.0 gives 60.
        int drawWidth = (int) (dm.density * 20);
        friend = getIntent().getParcelableExtra("friendInfo");
        defaultContent = getIntent().getStringExtra("defContent");
        etWrite.setDrawWidth(drawWidth);
        etWrite.setHint(getString(R.string.hint_chat));
        etWrite.setSendListener(this::onSendClick);
        // The input is prefilled only when the caller passed non-empty text.
        if (!TextUtils.isEmpty(defaultContent)) {
            etWrite.setText(defaultContent);
        }
        getSupportActionBar().setTitle(friend.getNickName());
        DialogObj theNewestOne = DialogObj.getTheNewestOne(friend.getUserId());
        if (theNewestOne != null) {
            newestDialogId = theNewestOne.dialogId;
        }
        initListHelper();
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacks items from the end, so a short conversation sits at the bottom like a chat.
        llm.setStackFromEnd(true);
        rvList.setLayoutManager(llm);
        loadDialogs(1);
    }

    /**
     * 点击发送信息事件
     *
     * @param view
     */
    private void onSendClick(View view) {
        clickSendDialog(view);
    }


    private void initListHelper() {
        loadMoreListener = new DialogRefreshListener(this);
        listHelper = new PullRefreshHelper
                (this, rvList, lvDialog)
                .setMode(RefreshMode.BOTH)
                .setRefreshListener(loadMoreListener);
    }

    private void loadDialogs(int page) {
        this.page = page;
        // Page size is fixed at "100", and all arguments are sent as strings.
        addSubscription(BookService.getDialogs(friend.getUserId(), "" + page, "100", "" + newestDialogId)
                .a(RxSchedulers.applySchedulers())
                .a(this::onDialogLoaded, DialogActivity::ignoreLoadError));
    }

    private void onDialogLoaded(DialogListResponse dialogListResponse) {
        this.dialogResponse = dialogListResponse;
        //加载成功的情况
        if (dialogResponse.getDataList() != null && dialogResponse.getDataList().size() != 0) {
            //对列表重排序，最新的在后面
            Collections.reverse(dialogResponse.getDataList());
            // The first page creates the adapter. A later page is inserted at index 0, so older
            // messages go above those already shown: with 3 items shown and 100 loaded, the
            // earlier 3 move to indexes 100 to 102.
            if (adapter == null) {
                adapter = new DialogAdapter(this, dialogResponse.getDataList(), friend);
                rvList.setAdapter(adapter);
            } else {
                adapter.getItems().addAll(0, dialogResponse.getDataList());
                adapter.notifyDataSetChanged();
            }
            // The page is saved and newer messages are requested, and then the list jumps to its
            // last item.
            saveDialogs(dialogResponse.getDataList(), friend.getUserId());
            loadNewerDialogs();
            rvList.scrollToPosition(adapter.getItems().size() - 1);
        } else {
            // With an empty page, cached messages are shown instead, passing Long.MAX_VALUE as the
            // load position.
            loadLocalDialogs(Long.MAX_VALUE);
            listHelper.finishRefresh();
            loadNewerDialogs();
        }
    }

    static void ignoreLoadError(Throwable e) {
        //-> nothing to do;
    }

    /**
     * 保存对话列表
     *
     * @param dialogList
     * @param userId
     */
    private void saveDialogs(List<DialogObj> dialogList, String userId) {
        // SaveDialogsAction receives the list and the friend's userId to store the messages under.
        FlowManager.c(AppDatabase.class)
                .b(new SaveDialogsAction(this, dialogList, userId));
    }

    private void loadLocalDialogs(long loadPosition) {
        //从数据库中加载
        List<DialogObj> cacheList = DialogObj.getAllDialog(friend.getUserId(), loadPosition);
        // Cached messages are prepended the same way as server pages. With no cached rows, the
        // adapter is left as it is.
        if (cacheList.size() > 0) {
            //第一次列表是空的
            if (adapter == null) {
                adapter = new DialogAdapter(this, cacheList, friend);
                rvList.setAdapter(adapter);
            } else {
                adapter.getItems().addAll(0, cacheList);
                adapter.notifyDataSetChanged();
            }
        }
        // Schedules a scroll to the bottom 500 ms later on this thread's Looper, whether or not
        // anything was loaded.
        new Handler().postDelayed(new ScrollToBottomTask(this), 500);
    }


    private void loadNewerDialogs() {
        // Starts from the current time in seconds and rises to the largest message time in the
        // last page: if now is 1000 and a message has time 1200, lastId becomes 1200.
        long lastId = System.currentTimeMillis() / 1000;
        if (dialogResponse != null && dialogResponse.getDataList() != null && dialogResponse.getDataList().size() > 0)
            for (DialogObj dialogObj : dialogResponse.getDataList()) {
                lastId = (dialogObj.time > lastId) ? dialogObj.time : lastId;
            }
        addSubscription(BookService.getNewDialogs(friend.getUserId(), "1", lastId)
                .a(RxSchedulers.applySchedulers())
                .a(this::notifyDialogChanged, DialogActivity::ignoreSendError));

    }

    /**
     * The response content is not read; any result leads to the two refresh events.
     */
    private void notifyDialogChanged(BaseResponse response) {
        postRefreshEvents();
    }

    private static void ignoreSendError(Throwable e) {

    }

    private void postRefreshEvents() {
        // Profile events 0 and then 1 are given to the default EventBus through d.
        EventBus.getDefault().d(new ProfileRefreshEvent(0));
        EventBus.getDefault().d(new ProfileRefreshEvent(1));
    }

    /**
     * 点击发送消息
     *
     * @param v
     */

    public void clickSendDialog(View v) {
        // Emoji in the input are converted to a string first. Text that is empty after trimming is
        // rejected with a toast, and no request is sent.
        String content = EmojiUtil.convertToString(etWrite.getText());
        if (TextUtils.isEmpty(content.trim())) {
            Toast.makeText(this, getResources().getString(R.string.content_cannot_be_empty), Toast.LENGTH_SHORT).show();
        } else {
            // Stays "0" while there is no adapter; otherwise it is the dialogId of the last item
            // in the list.
            String lastId = "0";
            List<DialogObj> dialogList = null;
            if (adapter != null)
                dialogList = adapter.getItems();
            if (dialogList != null) {
                lastId = "" + dialogList.get(dialogList.size() - 1).dialogId;
            }
            // The content is URI-encoded before it is sent.
            addSubscription(BookService.sendDialog(this.friend.getUserId(), Uri.encode(content), lastId)
                    .a(RxSchedulers.applySchedulers())
                    .a(this::onSendSuccess, this::onSendError));
        }
    }

    private void onSendSuccess(SendDialogObj sendDialogObj) {
        //对列表重排序，最新的在后面
        Collections.reverse(sendDialogObj.getDataList());
        // The input is cleared only when sending is allowed. When forbidden or noSpeak is set, the
        // text stays and ErrorHandler takes the response.
        if (!sendDialogObj.forbidden() && !sendDialogObj.noSpeak()) {
            postRefreshEvents();
            etWrite.setText("");
            if (adapter == null) {
                adapter = new DialogAdapter(this, sendDialogObj.getDataList(), friend);
                rvList.setAdapter(adapter);
            } else {
                // New messages go at the position the adapter reports as its last, and are then
                // saved like loaded pages.
                adapter.getItems().addAll(adapter.getLastPosition(), sendDialogObj.getDataList());
                adapter.notifyDataSetChanged();
            }
            rvList.scrollToPosition(adapter.getItems().size() - 1);
            saveDialogs(sendDialogObj.getDataList(), friend.getUserId());

        } else {
            ErrorHandler.handle(sendDialogObj, this);
        }
    }

    final void onSendError(Throwable e) {
        Toast.makeText(this, "消息发送失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Header views carry their UserObj as a tag under the R.string.header_view key, which is then
     * opened in MineActivity.
     */
    public void clickToMine(View view) {
        if (view.getId() == R.id.mIvHeader) {
            UserObj userObj = (UserObj) view.getTag(R.string.header_view);
            MineActivity.launch(DialogActivity.this, userObj);
        }
    }

    @Subscribe
    public void onEvent(JumpEvent jumpEvent) {
        // Type 0 opens a web view with targetId as both arguments, type 3 opens a topic, and any
        // other type opens a time detail.
        if (jumpEvent.type == 0) {
            WebViewActivity.start(this, jumpEvent.targetId, jumpEvent.targetId);

        } else if (jumpEvent.type == 3) {
            TopicDetailActivity.start(this, jumpEvent.targetId);
        } else {
            TimeDetailActivity.startWithId(this, jumpEvent.targetId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the UmsAgent call in onPause. The label is "PersonalCenter| |" followed by
        // this class's simple name.
        UmsAgent.c(this, "PersonalCenter| |" + getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }
}
