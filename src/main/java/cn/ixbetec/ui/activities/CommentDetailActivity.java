/*
 * Shows one item's comments, plus a header listing the users who liked it, and lets the user post,
 * reply to and delete comments. onCreate reads the item id and source from the intent extras,
 * derives targetType, wires the pull-to-refresh helper, and starts two independent requests:
 * loadLikeUsers and loadComments. The paging state (page, comments) and the reply target
 * (replyToId) are shared across the refresh callbacks, the click handlers and the network
 * callbacks. After a send or a delete, an UploadHolder event is posted; onEvent reloads comments
 * or likes when a matching event arrives. The input bar slides out of view while pulling and back
 * in when scrolling or replying.
 */
package cn.ixbetec.ui.activities;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.common.ForbiddenHandler;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.CommentModule;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.EmojiCodeMap;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.adapters.CommentDetailAdapter;
import cn.ixbetec.ui.adapters.LikeUserAdapter;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.views.CommentTextView;
import cn.ixbetec.ui.views.ExpressionEditText;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.util.KeyboardUtil;

import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommentDetailActivity extends BasePresenterAppCompatActivity implements ScrollListener {
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.tb_toolbar)
    Toolbar mToolBar;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @BindView(R.id.comment_detail_comment_input)
    ExpressionEditText mCommentDetailCommentInput;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.root_click_view)
    View rootClickView;

    /**
     * Built in onCreate over the comments list, and must exist before any comments response
     * arrives.
     */
    private CommentDetailAdapter commentAdapter;

    private PullToRefreshListener refreshListener;

    private PullRefreshHelper refreshHelper;

    /**
     * The list instance handed to CommentDetailAdapter; every mutation here is followed by
     * notifyDataSetChanged.
     */
    private List<CommentModule> comments = new ArrayList<>(10);

    /**
     * Starts true and guards hideCommentInput and showCommentInput so each animation runs only on
     * a real state change.
     */
    private boolean inputVisible = true;

    /**
     * The comment id sent as the reply target; set by clickSubComment and reset to an empty string
     * whenever the bar returns to plain commenting.
     */
    private String replyToId = "";

    /**
     * True while the delete confirmation dialog is up; clickSubComment ignores taps during that
     * time.
     */
    private boolean dialogShowing = false;

    private String dataId;
    private String targetType;
    private String from;
    /**
     * One-based comment page; reset to 1 on pull-down and on matching events, and incremented on
     * pull-up.
     */
    private int page = 1;

    private View headView;
    private TextView likeNumText;
    private RecyclerView likeUsersList;

    private LikeUserAdapter likeUserAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        ButterKnife.bind(this);


        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        DisplayMetrics dd = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dd);
        // 20 density-independent units converted to pixels and truncated; for example, a density
        // of 3.0 gives 60, and a density of 1.5 gives 30.
        final int cardWidth = (int) (dd.density * 20);


        Bundle bundle = getIntent().getExtras();
        // getExtras is read without a null check, so this screen expects to be opened through
        // launch, which always sets both keys.
        dataId = bundle.getString("dataId");
        from = bundle.getString("from");
        // 由来源换算出接口使用的类型
        if (TextUtils.equals(from, "1")) {
            // Traced mapping: from "1" gives "2", "2" gives "1", "3" gives "3", and any other
            // value, including a missing one, gives "1".
            targetType = "2";
        } else if (TextUtils.equals(from, "2")) {
            targetType = "1";
        } else if (TextUtils.equals(from, "3")) {
            targetType = "3";
        } else {
            targetType = "1";
        }
        // Retry reloads whatever page is currently set.
        mStateView.setOnRetryListener(this::loadComments);
        initRefresh();
        // initHeaderView must run before loadLikeUsers, whose callback writes into likeNumText and
        // likeUsersList.
        initHeaderView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mPullRefreshList.setLayoutManager(manager);
        mCommentDetailCommentInput.setDrawWidth(cardWidth);
        commentAdapter = new CommentDetailAdapter(this, comments, cardWidth);
        commentAdapter.setDeleteListener(commentListener);
        mPullRefreshList.setAdapter(commentAdapter);
        loadLikeUsers();
        loadComments();
    }

    private void initRefresh() {

        // The send action is wired here, so pressing send in the input routes to sendComment.
        mCommentDetailCommentInput.setSendListener(v -> sendComment());
        refreshListener = new PullToRefreshListener() {

            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                // Pull-down restarts from the first page, so the comments response clears the list
                // before adding items.
                page = 1;
                loadLikeUsers();
                loadComments();

            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                ++page;
                loadComments();
            }

            @Override
            public void onPullProgress(int state) {
                // Any pull drops a pending reply target and hides the bar; onScrollStateChanged
                // brings it back.
                replyToId = "";
                mCommentDetailCommentInput.setHint(R.string.send_comment);
                hideCommentInput();
            }

            @Override
            public void onScrollStateChanged(int state) {
                showCommentInput();
            }
        };
        PullRefreshHelper helper = new PullRefreshHelper(this, mPullRefreshList, mPtrLayout);
        // Starts with both directions enabled; loadComments narrows this to pull-from-start once
        // everything is loaded.
        helper.setMode(PullRefreshHelper.PullMode.BOTH);
        helper.setRefreshListener(refreshListener);
        refreshHelper = helper;
    }

    @Subscribe
    public void onEvent(UploadHolder uploadHolder) {
        // Only events for this item's id are handled. id 0 pairs with targetType "1" and id 1 with
        // any other type, the same mapping sendComment and deleteComment use when posting. Code 2
        // reloads comments from page 1, and code 1 reloads the like header.
        if (uploadHolder.text.equals(dataId)) {
            if ((uploadHolder.id == 0 && targetType.equals("1")) ||
                    (uploadHolder.id == 1 && !targetType.equals("1"))) {
                if (uploadHolder.code == 2) {
                    page = 1;
                    loadComments();
                } else if (uploadHolder.code == 1) {
                    loadLikeUsers();
                }
            }
        }
    }

    private void loadComments() {
        // The full-screen loading state appears only when nothing is shown yet, so refreshes keep
        // the current items visible.
        if (comments.isEmpty()) {
            mStateView.loading();
        }
        addSubscription(apiService.getCommentList(page, from, dataId)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    mStateView.finish();
                    refreshHelper.finishRefresh();
                    if (response.success()) {
                        if (response.getDataList() != null) {
                            // The list is cleared only when a non-null page-1 list arrives; a null
                            // list leaves the old items in place.
                            if (page == 1) {
                                comments.clear();
                            }
                            comments.addAll(response.getDataList());
                            commentAdapter.notifyDataSetChanged();
                        }
                        // Paging stops once the local count reaches the server total. For example,
                        // with a total of 25: after page 1 brings 20 items, both directions stay
                        // enabled; after page 2 brings the count to 25, only pull-from-start
                        // remains.
                        if (response.getTotalCount() <= comments.size()) {
                            refreshHelper.setMode(PullRefreshHelper.PullMode.PULL_FORM_START);
                        } else {
                            refreshHelper.setMode(PullRefreshHelper.PullMode.BOTH);
                        }
                        //控制没有评论什么的

                        if (comments.size() <= 0) {
                            rootClickView.setVisibility(View.VISIBLE);
                            mStateView.setVisibility(View.VISIBLE);
                            mStateView.setImageResource(R.drawable.ic_comment_no);
                            mStateView.setTitleTextSize(2, 16);
                            mStateView.setTitle(getResources().getString(R.string.my_comment_null));
                        } else {
                            rootClickView.setVisibility(View.GONE);
                            mStateView.finish();
                        }

                    } else {
                        Toast.makeText(this, response.info, Toast.LENGTH_LONG).show();
                    }
                }, e -> {
                    refreshHelper.finishRefresh();
                    // Rolls back the increment from onTFPullUpToRefresh so the next pull-up asks
                    // for the same page; the counter never drops below 1.
                    if (page > 1) {
                        page--;
                    }
                    mStateView.showException(e);
                }));
    }

    private void loadLikeUsers() {

        // Requests up to "20" likers for this item, using targetType rather than from.
        addSubscription(apiService.praiseMember(dataId, "20", targetType)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    if (response.success() && response.getDataList() != null) {
                        if (response.getTotalCount() > 0) {
                            likeNumText.setText(String.format(getResources().getString(R.string.like_num), response.getTotalCount()));
                            // The horizontal layout manager is attached only on the first
                            // successful response; the adapter is rebuilt from each new list.
                            if (likeUserAdapter == null) {
                                LinearLayoutManager manager = new LinearLayoutManager(this);
                                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                likeUsersList.setLayoutManager(manager);
                            }
                            likeUserAdapter = new LikeUserAdapter(this, response.getDataList());
                            likeUsersList.setAdapter(likeUserAdapter);
                            // The header is inserted once when there is at least one like, and
                            // removed again when the total falls to zero. Failed requests are
                            // ignored and leave the header as it was.
                            if (commentAdapter.getHeaderCount() == 0) {
                                commentAdapter.addHeaderView(headView);
                                commentAdapter.notifyDataSetChanged();
                            }
                        } else if (commentAdapter.getHeaderCount() > 0) {
                            commentAdapter.removeHeaderView(headView);
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                }, e -> {
                }));
    }

    private void initHeaderView() {
        // Inflated without a parent because the adapter hosts it as a header; its child views are
        // looked up here rather than bound by @BindView.
        headView = LayoutInflater.from(this).inflate(R.layout.layout_comment_detail_head, null);
        likeUsersList = ButterKnife.findById(headView, R.id.comment_detail_like_users);
        likeNumText = ButterKnife.findById(headView, R.id.comment_detail_like_nums);
    }

    private void sendComment() {
        String text = mCommentDetailCommentInput.getEditText().getText().toString();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, R.string.please_input_comment, Toast.LENGTH_SHORT).show();
            return;
        }
        // The length is counted in UTF-16 chars of the raw text, before emoji codes are converted.
        if (text.length() < 6) {
            Toast.makeText(this, "评论需要达到6个字才可发布", Toast.LENGTH_SHORT).show();
            return;
        }
        // The raw text is kept so it can be put back into the field if the post is refused, fails
        // or errors.
        final String input = text;
        // The field is cleared and the keyboard hidden before the request, so the user sees the
        // send happen immediately.
        mCommentDetailCommentInput.setText("");
        KeyboardUtil.hideKeyboard(this);
        // Emoji codes are turned into tags, then URI-encoded for the request; replyToId empty
        // means a top-level comment.
        text = EmojiCodeMap.convertCodesToTags(text);
        addSubscription(apiService.postCommentSimple(targetType, replyToId, dataId, Uri.encode(text))
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    // Forbidden or muted responses restore the text and hand off to
                    // ForbiddenHandler, without showing the server message.
                    if (response.forbidden() || response.noSpeak()) {
                        mCommentDetailCommentInput.setText(input);
                        ForbiddenHandler.handleForbidden(response, this);
                    } else {
                        Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
                        if (response.success()) {
                            mCommentDetailCommentInput.setText("");
                            // Code 2 with true announces a new comment; a matching onEvent reloads
                            // the list from page 1.
                            EventBus.getDefault().post(new UploadHolder(targetType.equals("1") ? 0 : 1, dataId, 2, true));
                        } else {
                            mCommentDetailCommentInput.setText(input);
                        }
                    }
                }, e -> {
                    mCommentDetailCommentInput.setText(input);
                    Toast.makeText(this, "发表评论失败", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Packs the two extras that onCreate reads; targetType is derived there, not passed in.
     */
    public static void launch(Context context, String dataId, String from, View view) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("dataId", dataId);
        bundle.putString("from", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void hideCommentInput() {
        // Expression mode is switched off on every call, even if the bar is already hidden.
        mCommentDetailCommentInput.setExpressionMode(false);
        if (inputVisible) {
            inputVisible = false;
            // Slides the bar down by its own measured height over 500 ms; showCommentInput runs
            // the reverse motion.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mCommentDetailCommentInput, "translationY", 0f, mCommentDetailCommentInput.getMeasuredHeight());
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500);
            animator.start();
        }
    }

    private void showCommentInput() {
        if (!inputVisible) {
            inputVisible = true;
            ObjectAnimator animator = ObjectAnimator.ofFloat(
                    mCommentDetailCommentInput,
                    "translationY",
                    mCommentDetailCommentInput.getMeasuredHeight(),
                    0f
            );
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500);
            animator.start();
        }
    }

    /**
     * 点击跳转到点赞详情
     */
    public void clickLikeScroll(View view) {
        // Passes targetType, the value derived in onCreate, rather than the raw source.
        GoodDetailActivity.start(this, dataId, targetType);
    }

    /**
     * 点击头像，进入用户主页
     */
    public void clickAvatar(View view) {
        UserObj userObj = (UserObj) view.getTag(R.string.tag_obj);
        if (userObj != null) {
            MineActivity.start(this, userObj);
        }
    }

    /**
     * 回复评论
     */
    public void clickSubComment(View view) {
        // The same handler serves two kinds of views: one tagged with tag_index toggles that
        // comment's reply expansion, and one tagged with tag_obj starts a reply to that comment.
        if (dialogShowing) return;
        if (view.getTag(R.string.tag_index) != null) {
            String commentId = view.getTag(R.string.tag_index).toString();
            commentAdapter.setReplyExpanded(commentId, !commentAdapter.isReplyExpanded(commentId));
        } else {
            final CommentModule comment = (CommentModule) view.getTag(R.string.tag_obj);
            showCommentInput();
            KeyboardUtil.showKeyboard(mCommentDetailCommentInput.getEditText());
            replyToId = comment.getId();
            // The hint names the user being replied to; replyToId set just above is sent by the
            // next sendComment.
            mCommentDetailCommentInput.setHint("回复 " + comment.getUserInfo().getNickName() + ":");
        }
    }

    /**
     * 发表评论
     */
    public void clickSendComment(View view) {
        // Switches the bar back to top-level commenting and focuses it with the keyboard.
        showCommentInput();
        KeyboardUtil.showKeyboard(mCommentDetailCommentInput.getEditText());
        replyToId = "";
        mCommentDetailCommentInput.setHint(R.string.send_comment);
    }

    public void clickHeader(View view) {
        UserObj userObj = (UserObj) view.getTag(R.string.tag_obj);
        if (userObj != null) {
            MineActivity.start(this, userObj);
        }
    }

    /**
     * A tap on the empty-state overlay restores the bar, hides the keyboard and clears any reply
     * target.
     */
    public void clickRoot(View view) {
        showCommentInput();
        KeyboardUtil.hideKeyboard(this);
        replyToId = "";
        mCommentDetailCommentInput.setHint(R.string.send_comment);
    }

    /**
     * Passed to the adapter in onCreate; a tap on a comment's text opens the delete confirmation,
     * and a tap on a user opens that user's page.
     */
    private CommentTextView.CommentActionListener commentListener = new CommentTextView.CommentActionListener() {
        @Override
        public void onCommentClick(CommentModule comment) {
            deleteComment(comment);
        }

        @Override
        public void onUserClick(UserObj userObj) {
            MineActivity.start(CommentDetailActivity.this, userObj);
        }
    };

    private void deleteComment(final CommentModule comment) {
        // Set before the dialog shows, and cleared by both buttons, so reply taps are ignored
        // while it is up.
        dialogShowing = true;
        final TFDialog dialog = TFDialog.newInstance().setMessage("确定删除?");
        dialog.setPositiveButton(R.string.dialog_submit, v -> {
            dialog.dismiss();
            dialogShowing = false;
            addSubscription(apiService
                    .deleteCommentByData(targetType, comment.getId(), dataId)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(response -> {
                        Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
                        if (response.success()) {
                            // The item is removed from the local list without a reload, and the
                            // UploadHolder with code 2 and false signals a deletion to matching
                            // listeners.
                            comments.remove(comment);
                            commentAdapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new UploadHolder(targetType.equals("1") ? 0 : 1, dataId, 2, false));
                        }
                    }, e -> {
                        Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
                    }));
        });
        dialog.setNegativeButton(R.string.dialog_cancle, v -> {
            dialog.dismiss();
            dialogShowing = false;
        });
        dialog.show(getSupportFragmentManager(), "");
    }

}
