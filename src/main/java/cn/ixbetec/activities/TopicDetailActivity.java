/*
 * Shows one topic with its comment thread: the topic id comes from the intent, the topic header is
 * inflated once and added as the adapter's header, and the comments fill a RecyclerView below it.
 * onCreate binds views, builds the header and the refresh helper, then starts both network loads.
 * Each request is passed to register, and its result goes to a callback method that updates the
 * header, the comment list or the refresh mode. The floating comment input sends a top-level
 * comment, or a reply once a reply tap has set replyToId. After a comment is sent or deleted, an
 * AvatarChangedEvent is passed to the default EventBus, and onEvent reloads or closes the screen
 * when an event matches this topic.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.WindowCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.CommentAdapter;
import cn.ixbetec.api.models.CommentListResponse;
import cn.ixbetec.api.models.CommentModule;
import cn.ixbetec.api.models.TopicDetailResponse;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.dialogs.TFDialog;
import cn.ixbetec.views.CommentView;
import cn.ixbetec.views.EllipsizingTextView;
import cn.ixbetec.views.ExpressionEditText;
import cn.ixbetec.views.LikeView;
import cn.ixbetec.views.emoji.EmojiconTextView;

import com.bumptech.glide.Glide;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import java.util.ArrayList;
import java.util.List;

import cn.ixbetec.common.utils.ActivityHelper;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.utils.EmojiUtil;
import cn.ixbetec.net.ErrorHandler;
import cn.ixbetec.net.ServiceUrls;
import cn.ixbetec.events.AvatarChangedEvent;
import cn.ixbetec.dialogs.ShareDialog;
import cn.ixbetec.views.DeleteListener;
import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TopicDetailActivity extends BaseAppCompatActivity implements ActionCallback {
    @Bind(R.id.mPtrLayout)
    SwipeRefreshLayout mPtrLayout;
    @Bind(R.id.mPullRefreshList)
    RecyclerView mPullRefreshList;
    @Bind(R.id.mTimeDetailCommentInput)
    ExpressionEditText mTimeDetailCommentInput;
    @Bind(R.id.mToolBar)
    Toolbar mToolBar;
    /**
     * These views live inside the inflated topic header, not the activity layout, so initViews
     * looks them up instead of ButterKnife binding them.
     */
    private EmojiconTextView titleView;
    private EllipsizingTextView contentView;
    private RatioImageView imageView;
    private LikeView likeView;
    private CommentView commentView;
    private PullRefreshHelper refreshHelper;
    /**
     * Starts true because the input is on screen at launch; the show and hide methods check it, so
     * each slide runs only on a real change of state.
     */
    private boolean commentInputVisible = true;
    /**
     * Empty means a top-level comment; clickSubComment sets it to a comment id to make a reply,
     * and clickComment and clickRoot reset it.
     */
    private String replyToId = "";
    private CommentAdapter commentAdapter;
    /**
     * This is the list handed to the adapter; onCommentsLoaded clears it or appends to it and then
     * notifies the adapter.
     */
    private List<CommentModule> comments = new ArrayList<CommentModule>(10);
    /**
     * Page 1 makes the next comment response replace the list instead of appending to it; onEvent
     * resets it to 1 before reloading.
     */
    int page = 1;
    String topicId;

    /**
     * Null until the first successful topic response; sharing and sending check it before use.
     */
    TopicDetailResponse topic;
    private PullRefreshListener refreshListener;

    private DeleteListener commentAdapterListener = new CommentDeleteListener(this);

    /**
     * The id is stored under the key topic_id, the same key onCreate reads back.
     */
    public static void start(Context context, String topicId) {
        Intent i = new Intent(context, TopicDetailActivity.class);
        Bundle b = new Bundle();
        b.putString("topic_id", topicId);
        i.putExtras(b);
        context.startActivity(i);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(WindowCompat.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_topic_detail);
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        // Converts a 20 dp size to pixels, e.g. density 2.0 gives 40 px; the result is shared by
        // the comment input and the adapter.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int drawWidth = (int) (dm.density * 20);
        topicId = getIntent().getStringExtra("topic_id");
        // Inflated without a parent and then added as the adapter's header, so the topic scrolls
        // together with the comments.
        View topicView = LayoutInflater.from(this).inflate(R.layout.item_topic_detail_header, null);
        // Must run before loadComments, because initViews creates refreshHelper, which both
        // comment callbacks use.
        initViews(topicView);
        mTimeDetailCommentInput.setDrawWidth(drawWidth);
        commentAdapter = new CommentAdapter(this, comments, drawWidth);
        commentAdapter.setDeleteListener(commentAdapterListener);
        commentAdapter.addHeaderView(topicView);
        mPullRefreshList.setAdapter(commentAdapter);
        loadComments();
    }

    private void initViews(View v) {
        titleView = (EmojiconTextView) ButterKnife.findById(v, R.id.topic_detail_title);
        contentView = (EllipsizingTextView) ButterKnife.findById(v, R.id.topic_detail_content);
        imageView = (RatioImageView) ButterKnife.findById(v, R.id.topic_detail_img);
        likeView = (LikeView) ButterKnife.findById(v, R.id.topic_detail_like);
        commentView = (CommentView) ButterKnife.findById(v, R.id.topic_detail_comment);
        contentView.setTextIsSelectable(true);
        initListeners();
        // The topic load starts here. Its result reaches onTopicLoaded, and bindTopic then writes
        // into the header views found above.
        loadTopic();
    }

    private void bindTopic() {
        // An empty title or empty content hides its view, so a topic with only text or only an
        // image leaves no blank row; a later bind that has text shows the view again.
        if (TextUtils.isEmpty(topic.getTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(topic.getTitle());
        }
        if (TextUtils.isEmpty(topic.getContent())) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(topic.getContent());
        }
        if (!TextUtils.isEmpty(topic.getImageUrl())) {
            imageView.setVisibility(View.VISIBLE);
            // 设置了图片不同才重新设置图片
            String imgUrl = (String) imageView.getTag(R.string.rawimgurl);
            if (TextUtils.isEmpty(imgUrl) || !imgUrl.equals(topic.getImageUrl())) {
                Glide.with(this).load(topic.getImageUrl()).a().a(R.drawable.placeholder).b(R.drawable.placeholder).into(imageView);
                imageView.setTag(R.string.rawimgurl, topic.getImageUrl());
            }
        } else {
            imageView.setVisibility(View.GONE);
        }

        updateCommentCount();
        // The like count is stored as a tag on likeView and is also passed to setLikeState.
        likeView.setTag(R.string.likecount, topic.getLikeCount());
        likeView.setLikeState(topic.getLikeCount(), topic.isLike());
    }

    private void updateCommentCount() {
        commentView.setCommentCount(topic.getCommentCount());
    }


    private void submitComment(final View v) {
        sendComment();
    }


    private void initListeners() {
        mTimeDetailCommentInput.setSendListener(this::submitComment);
        refreshListener = new PullRefreshListenerImpl(this);
        // Both pull directions start enabled; onCommentsLoaded narrows the mode once every comment
        // is loaded.
        refreshHelper = new PullRefreshHelper(this, mPullRefreshList, mPtrLayout).setMode(RefreshMode.BOTH).setListener(refreshListener);
    }


    final void loadTopic() {
        // A result goes to onTopicLoaded; an error goes to ignoreTopicError, which drops it, so a
        // failed load leaves the header as it was.
        register(apiService.getTopicDetail(topicId).a(RxSchedulers.applySchedulers()).a(this::onTopicLoaded, TopicDetailActivity::ignoreTopicError));
    }

    private void onTopicLoaded(TopicDetailResponse response) {
        if (response.success()) {

            // Runs before topic is replaced, so the id given is the one of the topic bound so far,
            // or empty on the first load.
            UmsAgent.a(TopicDetailActivity.this, "open_topic_detail", topic == null ? "" : topic.getTopicId());


            topic = response;
            bindTopic();
        }
    }

    static void ignoreTopicError(Throwable throwable) {
    }


    final void loadComments() {
        // Requests the current page for this topic; a success and an error both end the refresh
        // spinner.
        register(apiService.getCommentList(page, "1", topicId).a(RxSchedulers.applySchedulers()).a(this::onCommentsLoaded, this::onCommentsError));
    }

    private void onCommentsLoaded(CommentListResponse response) {
        // Called first so that the refresh indicator stops even when the response is not a
        // success.
        refreshHelper.finishRefresh();
        if (response.success()) {
            if (response.getDataList() != null) {
                // Page 1 replaces the list and other pages append to it; a null data list leaves
                // the list unchanged.
                if (page == 1) {
                    comments.clear();
                }
                comments.addAll(response.getDataList());
                commentAdapter.notifyDataSetChanged();
            }
            // With every comment loaded, e.g. a total of 25 and 25 in the list, only
            // PULL_FORM_START stays on; with 20 of 25 loaded, both directions stay on.
            if (response.getTotalCount() <= comments.size()) {
                refreshHelper.setMode(RefreshMode.PULL_FORM_START);
            } else {
                refreshHelper.setMode(RefreshMode.BOTH);
            }
        }
    }

    final void onCommentsError(Throwable error) {
        refreshHelper.finishRefresh();
    }


    private void showShareDialog() {
        // Does nothing until a topic has loaded, because the link is built from its id.
        if (topic != null) {
            ShareDialog shareDialog = new ShareDialog(this);
            // The message text carries the same topic URL that is passed as the link.
            shareDialog.share("天涯何处无知己？都在这儿聊话题 ", "天涯何处无知己？都在这儿聊话题   " + ServiceUrls.getTopicUrl(topic.getTopicId()),
                    topic.getImageUrl(), ServiceUrls.getTopicUrl(topic.getTopicId()));
        }
    }


    final void showCommentInput() {
        // Slides the input from its measured height back to 0 with a decelerating interpolator;
        // the flag makes repeated calls do nothing while the input is already shown.
        if (!commentInputVisible) {
            commentInputVisible = true;
            com.g.a.s animator = com.g.a.s.a(mTimeDetailCommentInput, "translationY",
                    new float[]{mTimeDetailCommentInput.getMeasuredHeight(), 0});
            animator.a(new DecelerateInterpolator());
            animator.b(500);
            animator.a();
        }
    }

    final void hideCommentInput() {
        // The expression panel is closed on every call, even when the input is already hidden.
        mTimeDetailCommentInput.showExpression(false);
        if (commentInputVisible) {
            commentInputVisible = false;
            // The reverse of showCommentInput: moves the input down by its own measured height.
            com.g.a.s animator = com.g.a.s.a(mTimeDetailCommentInput, "translationY",
                    new float[]{0, mTimeDetailCommentInput.getMeasuredHeight()});
            animator.a(new DecelerateInterpolator());
            animator.b(500);
            animator.a();
        }
    }


    private void sendComment() {
        String commentText = mTimeDetailCommentInput.getEditText().getText().toString();

        // Checks run in order: empty text first, then fewer than 6 chars (e.g. a 5-char text gets
        // a toast), then a loaded topic; if topic is null, nothing happens and the text stays in
        // the box.
        if (TextUtils.isEmpty(commentText)) {
            Toast.makeText(this, R.string.feedback_input_length_validation_toast, Toast.LENGTH_SHORT).show();
        } else if (commentText.length() < 6) {
            Toast.makeText(this, "评论需要达到6个字才可发布", Toast.LENGTH_SHORT).show();
        } else if (topic != null) {
            // The box is cleared at once, and typedText keeps the raw text so onCommentError can
            // restore it if the request fails.
            mTimeDetailCommentInput.setText("");
            final String typedText = commentText;
            ActivityHelper.hideSoftInput(this);
            // The text is encoded with EmojiUtil first and then URI-encoded for the request;
            // replyToId stays empty for a top-level comment.
            commentText = EmojiUtil.encode(commentText);
            register(apiService.sendComment("2", replyToId, topic.getTopicId(), Uri.encode(commentText)).a(RxSchedulers.applySchedulers()).a(this::onCommentSent, throwable -> onCommentError(typedText)));
        }
    }

    private void onCommentError(String typedText) {
        mTimeDetailCommentInput.setText(typedText);
        Toast.makeText(this, "评论发送失败", Toast.LENGTH_SHORT).show();
    }

    private void onCommentSent(BaseResponse resp) {
        // A forbidden or noSpeak response goes to ErrorHandler with no toast; any other response
        // shows the server's info text, whether or not it succeeded.
        if (resp.forbidden() || resp.noSpeak()) {
            ErrorHandler.handle(resp, this);
        } else {
            Toast.makeText(this, resp.info, Toast.LENGTH_SHORT).show();
            if (resp.success()) {
                // 收起输入框
                hideCommentInput();
                mTimeDetailCommentInput.setText("");
                // An AvatarChangedEvent carrying this topic's id is passed to the default EventBus
                // only after a successful send.
                EventBus.getDefault().d(new AvatarChangedEvent(1, topic.getTopicId(), 2, true));
            }
        }

    }

    private static void ignoreError(Throwable throwable) {
    }

    private void showDeleteDialog(final CommentModule comment) {
        // Deleting asks for confirmation first: the positive button runs deleteComment, and the
        // negative one only dismisses the dialog.
        final TFDialog dialog = TFDialog.newInstance();
        dialog.setMessage("确定删除?");
        dialog.setPositiveButton(R.string.dialog_text_delete,
                v -> deleteComment(dialog, comment, v));
        dialog.setNegativeButton(R.string.dialog_text_cancel,
                v -> dismissDialog(dialog, v));
        dialog.show(getSupportFragmentManager(), "");

    }

    final void deleteComment(final TFDialog dialog, final CommentModule comment, View v) {
        // The dialog closes before the request starts, so it is not left open while the delete
        // runs.
        dialog.dismiss();
        register(apiService.deleteComment("2", comment.getId(), topic.getTopicId()).a(RxSchedulers.applySchedulers()).a(this::onCommentDeleted, this::onDeleteError));
    }

    private void onCommentDeleted(BaseResponse resp) {
        // The server's info text is shown for any reply; the event is passed on only on success.
        Toast.makeText(this, resp.info, Toast.LENGTH_SHORT).show();
        if (resp.success()) {
            EventBus.getDefault().d(new AvatarChangedEvent(1, topic.getTopicId(), 2, false));
        }
    }

    final void onDeleteError(Throwable throwable) {
        Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
    }

    static void dismissDialog(TFDialog dialog, View view) {
        dialog.dismiss();
    }

    public void clickAvatar(View view) {
        // Avatar views carry their UserObj under the likecount tag key; the same key holds a
        // CommentModule on reply views and the like count on likeView.
        UserObj userObj = (UserObj) view.getTag(R.string.likecount);
        if (userObj != null) {
            UmsAgent.b(this, "details_comment_user_icon");
            MineActivity.launch(TopicDetailActivity.this, userObj);
        }
    }


    public void clickComment(View view) {
        showCommentInput();
        ActivityHelper.showSoftInput(mTimeDetailCommentInput.getEditText());
        // Like clickRoot, this resets replyToId so the next send is a top-level comment, but this
        // one opens the keyboard.
        replyToId = "";
        mTimeDetailCommentInput.setHint(R.string.comment_hint);
    }

    public void clickSubComment(View view) {
        // A view tagged with comment_expand_id toggles that comment's expanded state; any other
        // view is treated as a reply button and must carry a CommentModule.
        if (view.getTag(R.string.comment_expand_id) != null) {
            String id = view.getTag(R.string.comment_expand_id).toString();
            commentAdapter.setExpanded(id, !commentAdapter.isExpanded(id));
        } else {
            CommentModule comment = (CommentModule) view.getTag(R.string.likecount);
            // A reply to a reply and a reply to a top-level comment are logged under different
            // event names.
            if (!TextUtils.isEmpty(comment.getToCommentId())) {
                UmsAgent.b(this, "comment_reply");
            } else {
                UmsAgent.b(this, "comment_right_button");
            }
            showCommentInput();
            ActivityHelper.showSoftInput(mTimeDetailCommentInput.getEditText());
            // Makes the next sendComment a reply to this comment, and the hint shows the nickname
            // of the person being answered.
            replyToId = comment.getId();

            mTimeDetailCommentInput.setHint("回复 " + comment.getUserInfo().getNickName() + ":");
        }
    }

    public void clickExpand(View view) {
        // Expands the content fully when the text is cut off, and otherwise collapses it back to 3
        // lines.
        if (contentView.isEllipsized()) {
            contentView.setSingleLine(false);
            contentView.setMaxLines(Integer.MAX_VALUE);
        } else {
            contentView.setMaxLines(3);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_topic_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share is handled here, and any other item goes to the base class.
        if (item.getItemId() == R.id.menu_share) {
            showShareDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onEvent(AvatarChangedEvent event) {
        // Only events with type 1 and this topic's id count: action 1 reloads the topic, action 2
        // resets to page 1 and reloads both the topic and the comments, action 0 closes the
        // screen, and any other action is ignored.
        if (event != null && event.type == 1 && event.targetId.equals(topic.getTopicId())) {
            if (event.action == 1) {
                loadTopic();
            } else if (event.action == 2) {
                page = 1;
                loadTopic();
                loadComments();
            } else if (event.action == 0) {
                finish();
            }
        }
    }

    public void clickRoot(View view) {
        // Tapping the background keeps the input on screen but hides the keyboard and turns the
        // input back to a top-level comment.
        showCommentInput();
        ActivityHelper.hideSoftInput(this);
        replyToId = "";
        mTimeDetailCommentInput.setHint(R.string.comment_hint);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The label passed ends with the simple class name, which gives Discovery|
        // |TopicDetailActivity.
        UmsAgent.c(this, "Discovery| |" + getClass().getSimpleName());

    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }


}
