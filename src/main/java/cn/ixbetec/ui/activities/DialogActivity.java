/*
 * A chat screen with one friend, whose server pages, local database rows and newly sent messages
 * all feed a single adapter list shown bottom-up. onCreate reads the friend and an optional draft
 * from the intent, notes the newest stored dialog id, sets up pull-to-refresh and requests page 1.
 * Each non-empty server page is reversed, put above the shown items, saved with the friend id and
 * followed by a mark-read call. When the server runs out of pages or returns nothing, older items
 * come from the local database and pulling is then disabled. Sent messages are appended at the
 * bottom, and every callback shares and mutates the adapter, dialogResponse and refreshHelper
 * fields.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.common.ForbiddenHandler;
import cn.ixbetec.event.IdTextHolder;
import cn.ixbetec.event.IntValueHolder;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.DialogListResponse;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.api.models.db.AppDatabase;
import cn.ixbetec.support.api.models.db.DialogObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.EmojiCodeMap;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.adapters.DialogAdapter;
import cn.ixbetec.ui.times.timedetail.TimeDetailActivity;
import cn.ixbetec.ui.views.ExpressionEditText;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DialogActivity extends BasePresenterAppCompatActivity implements ScrollListener {
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    /**
     * Pulling down loads older items (next server page, then local rows); pulling up does nothing.
     */
    PullToRefreshListener refreshListener;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lvDialog)
    SwipeRefreshLayout lvDialog;
    /**
     * Latest server page; stays null until the first page arrives, which the pull-down handler
     * checks.
     */
    DialogListResponse dialogResponse;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    DialogAdapter adapter;
    @BindView(R.id.etWrite)
    ExpressionEditText etWrite;

    private UserObj friend;
    /**
     * Draft text from the "defContent" extra, put in the input box when not empty.
     */
    private String defaultContent;

    //refresh helper
    PullRefreshHelper refreshHelper;

    /**
     * Posts IntValueHolder 0 and then 1; runs after a successful mark-read and after a successful
     * send.
     */
    private void postRefreshEvents() {
        EventBus.getDefault().post(new IntValueHolder(0));
        EventBus.getDefault().post(new IntValueHolder(1));
    }

    /**
     * Id of the newest locally stored dialog for this friend (0 if none), sent with every page
     * request.
     */
    long lastDialogId = 0;

    /**
     * Marks the conversation read up to a timestamp in seconds: the current time, raised to the
     * largest time in the latest page. Example: now 1000 and page times 900 and 1200 give 1200.
     * Only dialogResponse is scanned, not the whole adapter list, and failures are ignored.
     */
    private void pollNewDialogs() {
        long latest = System.currentTimeMillis() / 1000;
        if (dialogResponse != null && dialogResponse.getDataList() != null && dialogResponse.getDataList().size() > 0) {
            for (DialogObj obj : dialogResponse.getDataList()) {
                if (obj.time > latest) latest = obj.time;
            }
        }
        addSubscription(apiService.markRead(friend.getUserId(), "1", latest)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    postRefreshEvents();
                }, throwable -> {
                }));
    }

    private void initRefreshHelper() {
        refreshListener = new PullToRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                // Null until the first page arrives, so a pull before then requests the first page.
                if (dialogResponse == null) {
                    loadDialogPage(1);
                    return;
                }
                // Server pages still remain, so fetch the next one; otherwise fall back to the
                // local database for items older than the first shown item.
                if (!dialogResponse.isLastPage()) {
                    loadDialogPage(dialogResponse.getCurrentPage() + 1);
                } else {
                    List<DialogObj> list = adapter.getData();
                    // With an empty list Long.MAX_VALUE is passed as the bound.
                    long last = Long.MAX_VALUE;
                    if (list != null && list.size() > 0)
                        last = list.get(0).dialogId;
                    loadLocalDialogs(last);
                }
            }

            @Override
            public void onPullProgress(int position) {
            }

            @Override
            public void onScrollStateChanged(int position) {
            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
            }
        };
        // Assigned to the field only after setup; the page callbacks call
        // refreshHelper.onRefreshComplete, so this must run before loadDialogPage.
        PullRefreshHelper refreshHelper = new PullRefreshHelper(this, rvList, lvDialog);
        refreshHelper.setPullMode(PullRefreshHelper.PullMode.BOTH);
        refreshHelper.setRefreshListener(refreshListener);
        this.refreshHelper = refreshHelper;
    }

    /**
     * Requests a page of up to 100 items. An empty result switches to local rows; otherwise the
     * page is reversed and inserted at position 0, so each later page lands above what is already
     * shown. The refresh indicator is stopped on success and on failure.
     */
    private void loadDialogPage(final int page) {
        addSubscription(apiService.getDialogList(friend.getUserId(), page + "", "100", lastDialogId + "")
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    dialogResponse = response;
                    if (dialogResponse.getDataList() == null || dialogResponse.getDataList().size() == 0) {
                        loadLocalDialogs(Long.MAX_VALUE);
                        refreshHelper.onRefreshComplete();
                        pollNewDialogs();
                    } else {
                        Collections.reverse(dialogResponse.getDataList());
                        if (adapter == null) {
                            // The adapter is built around the response's own list, so later addAll
                            // calls on adapter.getData() change that list.
                            adapter = new DialogAdapter(this, dialogResponse.getDataList(), friend);
                            rvList.setAdapter(adapter);
                        } else {
                            adapter.getData().addAll(0, dialogResponse.getDataList());
                            adapter.notifyDataSetChanged();
                        }
                        saveDialogs(dialogResponse.getDataList(), friend.getUserId());
                        pollNewDialogs();
                        // Keeps the view on the newest message after new items are inserted above
                        // it.
                        rvList.scrollToPosition(adapter.getData().size() - 1);
                        refreshHelper.onRefreshComplete();
                    }
                }, throwable -> {
                    refreshHelper.onRefreshComplete();
                }));
    }

    /**
     * Sends the input text once emoji codes are turned into tags; blank text only shows a toast.
     * The id of the last shown item, or "0" with no adapter, goes with the request. The reply is
     * reversed and, unless it is forbidden or no-speak, appended after the current items, saved
     * and scrolled to; a failure shows a toast.
     */
    public void clickSendDialog(View view) {
        String content = EmojiCodeMap.convertCodesToTags(etWrite.getText());
        if (TextUtils.isEmpty(content.trim())) {
            Toast.makeText(this, getResources().getString(R.string.alert_must_have_content), Toast.LENGTH_SHORT).show();
            return;
        }
        List<DialogObj> list = adapter == null ? null : adapter.getData();
        String lastId = list == null ? "0" : list.get(list.size() - 1).dialogId + "";
        // The text is URI-encoded before it is passed to the API call.
        addSubscription(apiService.sendDialog(friend.getUserId(), Uri.encode(content), lastId)
                .compose(SchedulerTransformers.io())
                .subscribe(dialogListResponse -> {
                    Collections.reverse(dialogListResponse.getDataList());
                    if (dialogListResponse.forbidden() || dialogListResponse.noSpeak()) {
                        ForbiddenHandler.handleForbidden(dialogListResponse, this);
                    } else {
                        postRefreshEvents();
                        etWrite.setText("");
                        if (adapter == null) {
                            adapter = new DialogAdapter(this, dialogListResponse.getDataList(), friend);
                            rvList.setAdapter(adapter);
                        } else {
                            // New messages go at the end, after the index reported by
                            // getDataCount, unlike server pages, which go at 0.
                            adapter.getData().addAll(adapter.getDataCount(), dialogListResponse.getDataList());
                            adapter.notifyDataSetChanged();
                        }
                        rvList.scrollToPosition(adapter.getData().size() - 1);
                        saveDialogs(dialogListResponse.getDataList(), friend.getUserId());
                    }
                }, throwable -> {
                    Toast.makeText(this, "消息发送失败", Toast.LENGTH_SHORT).show();
                }));
    }

    public void clickToMine(View view) {
        // Reacts only to the friend avatar view, whose tag under R.string.tag_obj must hold a
        // UserObj.
        if (view.getId() == R.id.ivFriend)
            MineActivity.start(this, (UserObj) view.getTag(R.string.tag_obj));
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
        // Converts 20 dp to pixels for the input box's draw width; at density 2.0 this gives 40.
        int drawWidth = (int) (20 * dm.density);
        // The "friendInfo" extra must be present; getNickName and the later API calls read it
        // without a null check.
        friend = getIntent().getParcelableExtra("friendInfo");
        defaultContent = getIntent().getStringExtra("defContent");
        etWrite.setDrawWidth(drawWidth);
        etWrite.setHint(getString(R.string.dialog_hide));
        etWrite.setSendListener(v -> clickSendDialog(v));
        if (!TextUtils.isEmpty(defaultContent)) {
            etWrite.setText(defaultContent);
        }
        getSupportActionBar().setTitle(friend.getNickName());
        DialogObj obj = DialogObj.getTheNewestOne(friend.getUserId());
        // Seeds lastDialogId before the first page request is built.
        if (obj != null) lastDialogId = obj.dialogId;
        initRefreshHelper();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacks items from the bottom, so a short conversation sits against the input box.
        mLayoutManager.setStackFromEnd(true);
        rvList.setLayoutManager(mLayoutManager);

        loadDialogPage(1);
    }

    /**
     * Id 0 opens a web view with the text as both arguments, 3 opens a topic, and any other id
     * opens a time detail with the text as its id.
     */
    @Subscribe
    public void onEvent(IdTextHolder holder) {
        int type = holder.id;
        if (type == 0)
            WebViewActivity.startWebView(this, holder.text, holder.text);
        else if (type == 3)
            TopicDetailActivity.start(this, holder.text);
        else {
            TimeDetailActivity.launchWithId(this, holder.text);
        }
    }

    /**
     * Keys must match those read in onCreate; the UserObj is cast to Parcelable to pick the
     * parcelable extra overload.
     */
    public static void launch(Context context, UserObj userObj, String defaultContent) {

        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra("friendInfo", (Parcelable) userObj);
        intent.putExtra("defContent", defaultContent);
        context.startActivity(intent);
    }

    /**
     * Stamps each item with the friend id and saves it, all inside one DBFlow transaction. These
     * objects are also the ones shown in the adapter.
     */
    private void saveDialogs(final List<DialogObj> list, final String friendId) {
        FlowManager.getDatabase(AppDatabase.class).executeTransaction(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                for (int i = 0; i < list.size(); i++) {
                    DialogObj obj = list.get(i);
                    obj.friendId = friendId;
                    obj.save(databaseWrapper);
                }
            }
        });
    }

    /**
     * The parameter hides the field of the same name; it is the upper dialog id bound passed to
     * DialogObj.getAllDialog. Rows found are inserted at position 0.
     */
    private void loadLocalDialogs(final long lastDialogId) {
        List<DialogObj> list = DialogObj.getAllDialog(friend.getUserId(), lastDialogId);
        if (list.size() > 0) {
            if (adapter == null) {
                adapter = new DialogAdapter(this, list, friend);
                rvList.setAdapter(adapter);
            } else {
                adapter.getData().addAll(0, list);
                adapter.notifyDataSetChanged();
            }
        }
        // After 500 ms the indicator is stopped and pulling is turned off even if no rows were
        // found, so local rows end the paging.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // lvDialog is nulled when the bindings are cleared, so this skips work once the
                // views are gone.
                if (lvDialog == null) return;
                refreshHelper.onRefreshComplete();
                refreshHelper.setPullMode(PullRefreshHelper.PullMode.DISABLED);
                if (adapter == null || adapter.getData().size() == 0) return;
                rvList.scrollToPosition(adapter.getData().size() - 1);
            }
        }, 500);
    }
}
