/*
 * Shows one item's comment thread with a header strip of users who liked it, and lets the user
 * post, reply to and delete comments. onCreate reads dataId and from out of the intent, derives
 * commentType, builds the header and list, then requests like users and the first page of
 * comments; every response comes back through an RxJava subscription passed to addSubscription.
 * Paging lives in page: the pull-refresh listener resets or advances it before a reload, and the
 * error path steps it back. Posting and deleting build an AvatarChangedEvent, and onEvent reloads
 * comments or like users when an event matches this item and type.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.CommentDetailAdapter;
import cn.ixbetec.adapters.LikeUserAdapter;
import cn.ixbetec.api.models.CommentListResponse;
import cn.ixbetec.api.models.CommentModule;
import cn.ixbetec.api.models.LikeUsersResponse;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.ActivityHelper;
import cn.ixbetec.dialogs.TFDialog;
import cn.ixbetec.errors.ErrorHandler;
import cn.ixbetec.events.AvatarChangedEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.utils.EmojiUtil;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.DeleteListener;
import cn.ixbetec.views.ExpressionEditText;
import cn.ixbetec.views.stateview.TFStateView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailActivity extends BaseAppCompatActivity implements ActionCallback {
    @Bind(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    @Bind(R.id.toolBar)
    Toolbar mToolBar;
    @Bind(R.id.stateView)
    TFStateView mStateView;
    @Bind(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    @Bind(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @Bind(R.id.commentDetailCommentInput)
    ExpressionEditText mCommentDetailCommentInput;
    @Bind(R.id.rlMain)
    RelativeLayout rlMain;
    @Bind(R.id.rootClickView)
    View rootClickView;

    /**
     * Id of the item whose comments are shown; every request in this class sends it.
     */
    private String dataId;

    /**
     * Raw value from the intent, sent unchanged to fetchComments; commentType is derived from it
     * in onCreate.
     */
    private String from;

    private CommentDetailAdapter commentAdapter;
    private View headerView;
    private RecyclerView likeUsersList;
    private TextView likeCountText;
    private LikeUserAdapter likeUserAdapter;
    /**
     * Passed to commentAdapter in onCreate; the code changes it in place and then calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private List<CommentModule> comments = new ArrayList<>(10);
    private String commentType;
    /**
     * showInputBar runs its animation only while this is false and sets it true; hideInputBar runs
     * its animation only while it is true and sets it false, so neither animation repeats back to
     * back.
     */
    private boolean inputHidden = true;
    /**
     * Id of the comment being replied to, or empty for a top-level comment; postComment receives
     * it as the reply target.
     */
    String replyToId = "";
    /**
     * True while the delete confirmation dialog is open; clickSubComment ignores taps while it is
     * set.
     */
    private boolean dialogShowing = false;
    /**
     * Page number for fetchComments, starting at 1; page 1 replaces the list and higher pages
     * append to it.
     */
    int page = 1;
    private PullRefreshHelper refreshHelper;
    private PullRefreshListener refreshListener;
    /**
     * Static, so it is set by start before the new activity exists and holds the caller's view
     * across the launch.
     */
    static View sourceView;

    /**
     * onCreate reads dataId and from back from these extras and expects the extras bundle to be
     * present.
     */
    public static void start(Context context, String dataId,String from, View view) {
        sourceView = view;
        Intent intent = new Intent(context, CommentDetailActivity.class);
        Bundle args = new Bundle();
        args.putString("dataId", dataId);
        args.putString("from",from);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 20 density-independent pixels in screen pixels, e.g. density 3.0 gives 60; shared by the
        // input field and the comment adapter.
        int drawWidth = (int) (dm.density * 20);
        Bundle args = getIntent().getExtras();
        dataId = args.getString("dataId");
        from = args.getString("from");

        // from "1" gives commentType "2", "2" gives "1", "3" gives "3", and any other value, null
        // included, gives "1".
        if(TextUtils.equals(from, "1")){
            commentType = "2";
        }else if(TextUtils.equals(from, "2")){
            commentType = "1";
        }else if(TextUtils.equals(from, "3")){
            commentType = "3";
        }else{
            commentType = "1";
        }

        mStateView.setOnRetryListener(() -> refresh());
        // initRefresh must run before loadComments, because onCommentsLoaded calls refreshHelper;
        // initHeaderView must run before loadLikeUsers, because onLikeUsersLoaded writes into the
        // header's views.
        initRefresh();
        initHeaderView();

        LinearLayoutManager layoutManager = new LinearLayoutManager(CommentDetailActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPullRefreshList.setLayoutManager(layoutManager);

        mCommentDetailCommentInput.setDrawWidth(drawWidth);
        // The adapter has to be in place before the like-user response arrives, since
        // onLikeUsersLoaded asks it for its header count.
        commentAdapter = new CommentDetailAdapter(this, comments, drawWidth);
        commentAdapter.setDeleteListener(adapterListener);
        mPullRefreshList.setAdapter(commentAdapter);

        //点赞用户列表
        loadLikeUsers();

        loadComments();
    }

    final void refresh() {
        loadComments();
    }

    private void initRefresh() {
        mCommentDetailCommentInput.setSendListener(this::onSendClick);

        refreshListener = new PullRefreshListener() {
            @Override
            public void onRefresh(RefreshMode refreshMode, int i) {
                // An i of 0 only stops the spinners without loading. Otherwise a pull from the
                // start goes back to page 1 and any other mode moves on one page, e.g. from page 1
                // to 2, before reloading.
                if (i == 0) {
                    mStateView.finish();
                    refreshHelper.completeRefresh();
                    return;
                }
                if (refreshMode == RefreshMode.PULL_FORM_START) {
                    page = 1;
                } else {
                    page++;
                }
                refresh();
            }
        };
        // Starts in BOTH; onCommentsLoaded narrows it to PULL_FORM_START once every comment is
        // loaded and widens it again when more remain.
        refreshHelper = new PullRefreshHelper(CommentDetailActivity.this, mPullRefreshList, mPtrLayout)
                .setMode(RefreshMode.BOTH).setListener(refreshListener);
    }

    private void onSendClick(View v) {
        sendComment();
    }

    final void loadLikeUsers() {
        // Failures go to the static onError; a successful response goes to onLikeUsersLoaded on
        // the scheduler set by applySchedulers.
        addSubscription(apiService.fetchLikeUsers(dataId, "20", commentType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onLikeUsersLoaded, CommentDetailActivity::onError));
    }

    private void onLikeUsersLoaded(LikeUsersResponse resp) {
        // Nothing changes unless the response succeeded with a non-null list. A positive total
        // shows the count and the header; a total of zero or less takes the header away.
        if (resp.success() && resp.getDataList() != null) {
            // 点赞用户列表是否存在
            if (resp.getTotalCount() > 0) {
                likeCountText.setText(String.format(getResources().getString(R.string.tf_like_count), resp.getTotalCount()));
                // The horizontal layout is set only on the first non-empty result; later results
                // swap in an adapter over the new list.
                if (likeUserAdapter == null) {
                    likeUserAdapter = new LikeUserAdapter(this, resp.getDataList());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    likeUsersList.setLayoutManager(layoutManager);
                    likeUsersList.setAdapter(likeUserAdapter);
                } else {
                    likeUserAdapter = new LikeUserAdapter(this, resp.getDataList());
                    likeUsersList.setAdapter(likeUserAdapter);
                }

                // 尚未添加header时添加
                if (commentAdapter.getHeaderCount() == 0) {
                    commentAdapter.addHeader(headerView);
                    commentAdapter.notifyDataSetChanged();
                }

            }else {
                // 点赞用户列表不再存在
                if (commentAdapter.getHeaderCount() > 0) {
                    commentAdapter.removeHeader(headerView);
                    commentAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    static void onError(Throwable e) {

    }

    private void initHeaderView() {
        // Inflated without a parent; it reaches the screen only when onLikeUsersLoaded passes it
        // to commentAdapter.addHeader.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_find_good_item_head, null);
        likeUsersList = ButterKnife.findById(headerView, R.id.gvPraiserHeadIcon);
        likeCountText = ButterKnife.findById(headerView, R.id.tvPraiserCount);
    }

    final void loadComments() {
        // The loading state shows only for an empty list, so reloading a filled list keeps its
        // rows visible. The request uses whatever page currently holds.
        if (comments.isEmpty()) {
            mStateView.showLoading();
        }
        addSubscription(apiService.fetchComments(page, from, dataId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onCommentsLoaded, this::onCommentsError));
    }

    private void onCommentsLoaded(CommentListResponse resp) {
        mStateView.finish();
        // Both spinners stop before success is checked, so a failed response also ends the
        // refresh.
        refreshHelper.completeRefresh();

        if (resp.success()) {//请求成功
            if (resp.getDataList() != null) {//返回数据
                // Page 1 replaces the rows and later pages append, e.g. 10 held plus 10 from page
                // 2 leaves 20.
                if (page == 1) {
                    comments.clear();
                }
                comments.addAll(resp.getDataList());
                commentAdapter.notifyDataSetChanged();
            }
            // When the server total is at most what is held, e.g. a total of 20 with 20 held,
            // load-more is switched off by allowing only a pull from the start.
            if (resp.getTotalCount() <= comments.size()) {//数据已全部加载
                refreshHelper.setMode(RefreshMode.PULL_FORM_START);
            } else {
                refreshHelper.setMode(RefreshMode.BOTH);
            }

            // 是否有评论
            if (comments.size() <= 0) {
                rootClickView.setVisibility(View.VISIBLE);
                mStateView.setVisibility(View.VISIBLE);
                mStateView.setImageResource(R.drawable.icon_good_detail_empty);
                mStateView.setTitleSize(2, 16);
                mStateView.setTitle(getResources().getString(R.string.tf_good_detail_empty));
            }else {
                rootClickView.setVisibility(View.GONE);
                mStateView.finish();
            }
        } else {//请求失败
            Toast.makeText(this, resp.info, Toast.LENGTH_LONG).show();
        }
    }

    private void onCommentsError(Throwable e) {
        refreshHelper.completeRefresh();
        // Undoes the advance made by the refresh listener, so the next load-more asks for the same
        // page; page never drops below 1 here.
        if (page > 1) {
            page--;
        }
        mStateView.showException(e);
    }

    public void clickHeader(View view) {
        UserObj userObj = (UserObj) view.getTag(R.string.tag_object);
        if (userObj != null) {
            UmsAgent.b(this, "comment_praise_user");
            MineActivity.launch(this, userObj);
        }
    }

    public void clickAvatar(View view) {
        UserObj userObj = (UserObj) view.getTag(R.string.tag_object);
        if (userObj != null) {
            UmsAgent.b(this, "comment_user_icon");
            MineActivity.launch(this, userObj);
        }
    }

    //点击查看更多的回复
    public void clickSubComment (View v) {
        // A tag_int_value tag means the tapped view toggles the replies of that comment id;
        // otherwise the tag_object comment becomes the reply target.
        if (!dialogShowing) {
            Object object = v.getTag(R.string.tag_int_value);
            if (object != null) {
                String commentId = v.getTag(R.string.tag_int_value).toString();

                boolean exp = commentAdapter.isReplyExpanded(commentId);
                commentAdapter.setReplyExpanded(commentId, !exp);

            } else {
                CommentModule commentModule = (CommentModule) v.getTag(R.string.tag_object);

                // The comment having a toCommentId decides which of the two UmsAgent.b names is
                // recorded.
                if (!TextUtils.isEmpty(commentModule.getToCommentId())) {
                    UmsAgent.b(this, "comment_reply");
                } else {
                    UmsAgent.b(this, "comment_right_button");
                }
                showInputBar();
                ActivityHelper.showSoftInput(mCommentDetailCommentInput.getEditText());
                // The reply target and hint are set together, so sendComment posts to the comment
                // named in the hint.
                replyToId = commentModule.getId();
                mCommentDetailCommentInput.setHint("回复 " + commentModule.getUserInfo().getNickName() + ":");
            }

        }

    }

    public void clickSendComment(View view) {
        // Clears replyToId, so the next post is a top-level comment.
        showInputBar();
        ActivityHelper.showSoftInput(mCommentDetailCommentInput.getEditText());
        replyToId = "";
        mCommentDetailCommentInput.setHint(R.string.input_comment_detail_comment);
    }

    public void clickRoot(View view) {
        // Same reset as clickSendComment, but the soft keyboard is hidden instead of shown.
        showInputBar();
        ActivityHelper.hideSoftInput(this);
        replyToId = "";
        mCommentDetailCommentInput.setHint(R.string.input_comment_detail_comment);
    }

    final void showInputBar() {
        // Slides the input from one measured height below its place back to rest over 500 ms.
        if (!inputHidden) {
            inputHidden = true;
            ObjectAnimator inputAnimate = ObjectAnimator.ofFloat(mCommentDetailCommentInput, "translationY",
                    mCommentDetailCommentInput.getMeasuredHeight(), 0);
            inputAnimate.setInterpolator(new DecelerateInterpolator());
            inputAnimate.setDuration(500);
            inputAnimate.start();
        }
    }

    final void hideInputBar() {
        // The expression panel is closed on every call, even when the slide does not run.
        mCommentDetailCommentInput.showExpression(false);
        if (inputHidden) {
            inputHidden = false;
            ObjectAnimator inputAnimate = ObjectAnimator.ofFloat(mCommentDetailCommentInput, "translationY",
                    0, mCommentDetailCommentInput.getMeasuredHeight());
            inputAnimate.setInterpolator(new DecelerateInterpolator());
            inputAnimate.setDuration(500);
            inputAnimate.start();
        }
    }

    public void clickLikeScroll(View view) {
        UmsAgent.b(this, "comment_praise_more");
        GoodDetailActivity.start(this, dataId, commentType);
    }

    private void sendComment() {
        String content = mCommentDetailCommentInput.getEditText().getText().toString();
        // Empty text and text shorter than 6 characters are refused. length counts UTF-16 units,
        // e.g. 5 characters give 5 and are refused.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, R.string.toast_no_input_comment, Toast.LENGTH_SHORT).show();
        } else if (content.length() < 6) {
            Toast.makeText(this, "评论需要达到6个字才可发布", Toast.LENGTH_SHORT).show();
        } else {
            // The field is cleared and the keyboard hidden before the request, so the typed text
            // is not kept if posting fails.
            mCommentDetailCommentInput.setText("");
            ActivityHelper.hideSoftInput(this);
            // The text is emoji-encoded first and then URI-encoded before it is sent.
            content = EmojiUtil.encode(content);
            addSubscription(apiService.postComment(commentType, replyToId, dataId, Uri.encode(content))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::onSendResult, this::onSendError));
        }
    }

    private void onSendResult(BaseResponse resp) {
        // Forbidden or no-speak responses go to ErrorHandler without the toast; any other response
        // shows its info message.
        if (!resp.forbidden() && !resp.noSpeak()) {
            Toast.makeText(this, resp.info, Toast.LENGTH_SHORT).show();
            if (resp.success()) {
                mCommentDetailCommentInput.setText("");
                // The first argument is 0 when commentType is "1" and 1 otherwise, with 2 as the
                // third argument and true as the last.
                EventBus.getDefault().d(new AvatarChangedEvent(commentType.equals("1") ? 0 : 1,dataId, 2, true));
            }
        } else {
            ErrorHandler.handle(resp, this);
        }
    }

    final void onSendError(Throwable e) {
        Toast.makeText(this, "发表评论失败", Toast.LENGTH_SHORT).show();
    }

    private void confirmDelete(CommentModule commentModule) {
        // Set before the dialog opens, so clickSubComment ignores taps until confirm or cancel
        // clears it.
        dialogShowing = true;
        TFDialog tfDialog = TFDialog.newInstance().setMessage("确定删除?");
        tfDialog.setPositiveButton(R.string.confirm, v -> deleteComment(tfDialog, commentModule, v));
        tfDialog.setNegativeButton(R.string.cancel, v -> onDeleteCancel(tfDialog, v));
        tfDialog.show(getSupportFragmentManager(), "");
    }

    final void deleteComment(TFDialog tfDialog, CommentModule commentModule, View v) {
        // The dialog closes and the flag clears before the request, so a failed delete leaves the
        // dialog closed.
        tfDialog.dismiss();
        dialogShowing = false;
        addSubscription(apiService.deleteComment(commentType, commentModule.getId(), dataId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onDeleteResult(commentModule, response), this::onDeleteError));
    }

    private void onDeleteResult(final CommentModule commentModule, BaseResponse response) {
        Toast.makeText(CommentDetailActivity.this, response.info, Toast.LENGTH_SHORT).show();
        if (response.success()) {
            // List.remove matches by equals against the comment passed in from confirmDelete.
            comments.remove(commentModule);
            commentAdapter.notifyDataSetChanged();
            EventBus.getDefault().d(new AvatarChangedEvent(commentType.equals("1") ? 0 : 1,dataId, 2, false));
        }
    }

    private void onDeleteError(Throwable e) {
        Toast.makeText(CommentDetailActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
    }

    private void onDeleteCancel(TFDialog tfDialog, View v) {
        tfDialog.dismiss();
        dialogShowing = false;
    }

    private DeleteListener adapterListener = new DeleteListener() {
        @Override
        public void onDelete(View view,String flag) {
           // Only flags other than "comment" lead to a delete confirmation, and a view without a
           // tag_object comment is ignored.
           if(TextUtils.equals(flag, "comment")){

            } else {
                CommentModule commentModule = (CommentModule) view.getTag(R.string.tag_object);
                if (commentModule != null) {
                    confirmDelete(commentModule);

                }
            }
        }
    };

    /**
     * 评论或点赞变化时刷新对应的列表
     */
    @Subscribe
    public void onEvent(AvatarChangedEvent event) {
        // Acts only on events for this dataId where sourceType 0 pairs with commentType "1" or
        // sourceType 1 pairs with "2". changeType 2 reloads comments from page 1; changeType 1
        // reloads the like users.
        if (event.dataId.equals(dataId) && ((event.sourceType == 0 && commentType.equals("1")) || (event.sourceType == 1 && commentType.equals("2")))) {
            if (event.changeType == 2) {
                page = 1;
                loadComments();
            } else if (event.changeType == 1) {
                loadLikeUsers();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.c(this, "Discovery| |" + getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }

}
