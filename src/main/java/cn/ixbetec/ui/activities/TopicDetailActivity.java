/*
 * Shows one topic with its comment thread. A header view holds the title, content, image, like and
 * comment-count widgets and sits above a paged RecyclerView of comments, with a sliding comment
 * input below. onCreate inflates the header, and initViews wires the pull-refresh helper and loads
 * the topic; the first comment page is then requested. After that, topic and comments refresh
 * through pull gestures and through UploadHolder events whose id matches this topic. The fields
 * topic, page, replyToId and comments hold state shared by the loaders, the click handlers and the
 * comment sender.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.KeyboardUtil;
import cn.ixbetec.common.ForbiddenHandler;
import cn.ixbetec.common.WebUrls;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.CommentModule;
import cn.ixbetec.support.api.models.LikeObj;
import cn.ixbetec.support.api.models.TopicDetailResponse;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.EmojiCodeMap;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.adapters.CommentAdapter;
import cn.ixbetec.ui.dialogs.ShareDialog;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.views.CommentTextView;
import cn.ixbetec.ui.views.CommentView;
import cn.ixbetec.ui.views.EllipsizingTextView;
import cn.ixbetec.ui.views.ExpressionEditText;
import cn.ixbetec.ui.views.LikeView;
import cn.ixbetec.ui.views.emoji.EmojiconTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import com.nineoldandroids.animation.ObjectAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题详情
 */

public class TopicDetailActivity extends BasePresenterAppCompatActivity implements
        ScrollListener {
    /**
     * Header widgets are looked up by initViews in the inflated header layout, not by ButterKnife
     * field binding, so they stay null until initViews runs.
     */
    private EmojiconTextView titleText;
    private EllipsizingTextView contentText;
    private RatioImageView imageView;
    private LikeView likeView;
    private CommentView commentView;

    /**
     * topicId comes from the "topic_id" extra written by start. topic stays null until loadTopic's
     * first successful response, which is why shareTopic and sendComment check it.
     */
    String topicId;
    TopicDetailResponse topic;
    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @BindView(R.id.time_detail_comment_input)
    ExpressionEditText mTimeDetailCommentInput;
    @BindView(R.id.tb_toolbar)
    Toolbar mToolBar;

    private CommentAdapter commentAdapter;
    private PullRefreshHelper pullRefresh;
    /**
     * Starts true because the input is laid out visible. hideCommentInput and showCommentInput
     * flip it, so each slide animation runs only when the state really changes.
     */
    private boolean inputShown = true;
    /**
     * Id of the comment being replied to. clickSubComment sets it, clickComment and clickRoot
     * clear it, and sendComment sends it as the reply target.
     */
    private String replyToId = "";
    /**
     * The list handed to CommentAdapter in onCreate. loadComments clears it or appends to it, then
     * notifies the adapter.
     */
    private List<CommentModule> comments = new ArrayList<>(10);
    /**
     * One-based page of comments to request next. Pull-down and code-2 events reset it to 1;
     * pull-up increments it.
     */
    private int page = 1;
    private PullToRefreshListener pullListener;
    /**
     * Given to the adapter as its delete listener: a comment click opens the delete confirmation,
     * and a user click opens that user's MineActivity.
     */
    private CommentTextView.CommentActionListener commentListener = new CommentTextView.CommentActionListener() {
        @Override
        public void onCommentClick(CommentModule comment) {
            deleteComment(comment);
        }

        @Override
        public void onUserClick(UserObj userObj) {
            MineActivity.start(TopicDetailActivity.this, userObj);
        }
    };

    /**
     * Slides the input down by its own measured height over 500 ms. Expression mode is turned off
     * on every call, even when the input is already hidden.
     */
    private void hideCommentInput() {
        mTimeDetailCommentInput.setExpressionMode(false);
        if (inputShown) {
            inputShown = false;
            ObjectAnimator animator = ObjectAnimator.ofFloat(mTimeDetailCommentInput, "translationY",
                    new float[]{0f, mTimeDetailCommentInput.getMeasuredHeight()});
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500L);
            animator.start();
        }

    }

    /**
     * Validates the input, then posts it as a comment on the loaded topic. If topic is still null,
     * nothing is sent and no message is shown. The text is cleared and the keyboard hidden before
     * the request, and the error path puts the original text back.
     */
    private void sendComment() {
        String content = mTimeDetailCommentInput.getEditText().getText().toString();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, R.string.please_input_comment, Toast.LENGTH_SHORT).show();
        } else if (content.length() < 6) {
            Toast.makeText(this, "评论需要达到6个字才可发布", Toast.LENGTH_SHORT).show();
        } else if (topic != null) {
            mTimeDetailCommentInput.setText("");
            KeyboardUtil.hideKeyboard(this);
            // Emoji codes are turned into tags first, and the result is then URI-encoded for the
            // request.
            String text = EmojiCodeMap.convertCodesToTags(content);
            addSubscription(apiService.postCommentSimple("2", replyToId,
                    topic.getTopicId(), Uri.encode(text))
                    .compose(RxUtils.io())
                    .subscribe(response -> {
                        // Forbidden and no-speak responses skip the server-message toast and go to
                        // ForbiddenHandler instead.
                        if (!response.forbidden() && !response.noSpeak()) {
                            Toast.makeText(TopicDetailActivity.this, response.info, Toast.LENGTH_SHORT).show();
                            if (response.success()) {
                                hideCommentInput();
                                mTimeDetailCommentInput.setText("");
                                // Announces the change with code 2, which onEvent handles by
                                // resetting to page 1 and reloading both the topic and the
                                // comments.
                                EventBus.getDefault().post(new UploadHolder(1, topic.getTopicId(), 2, true));
                            }
                        } else {
                            ForbiddenHandler.handleForbidden(response, TopicDetailActivity.this);
                        }
                    }, throwable -> {
                        mTimeDetailCommentInput.setText(content);
                        Toast.makeText(TopicDetailActivity.this, "评论发送失败", Toast.LENGTH_SHORT).show();
                    }));
        }
    }

    /**
     * Fetches the current page for topicId. finishRefresh runs in both the success and the error
     * branch, so the refresh indicator stops however the request ends.
     */
    private void loadComments() {
        addSubscription(apiService.getCommentList(page, "1", topicId)
                .compose(RxUtils.io())
                .subscribe(response -> {
                    pullRefresh.finishRefresh();
                    if (response.success()) {
                        if (response.getDataList() != null) {
                            // Page 1 replaces the list and later pages append to it. A null data
                            // list leaves comments untouched, but the mode check below still runs.
                            if (page == 1) {
                                comments.clear();
                            }
                            comments.addAll(response.getDataList());
                            commentAdapter.notifyDataSetChanged();
                        }
                        // Example: totalCount 23 with 23 comments loaded switches to
                        // PULL_FORM_START, while 20 of 23 keeps BOTH so another pull-up can fetch
                        // the next page.
                        if (response.getTotalCount() <= comments.size()) {
                            pullRefresh.setMode(PullRefreshHelper.PullMode.PULL_FORM_START);
                        } else {
                            pullRefresh.setMode(PullRefreshHelper.PullMode.BOTH);
                        }
                    }
                }, throwable -> {
                    pullRefresh.finishRefresh();
                }));
    }

    /**
     * Replaces topic and rebinds the header only on a successful response. On failure the header
     * keeps its previous content.
     */
    private void loadTopic() {
        addSubscription(apiService.getTopicInfo(topicId)
                .compose(RxUtils.io())
                .subscribe(response -> {
                    if (response.success()) {
                        topic = response;
                        bindTopic();
                    }
                }, throwable -> {
                }));
    }

    private void updateCommentCount() {
        commentView.setCommentCount(topic.getCommentCount());
    }

    /**
     * Also wires the input's send button to sendComment. The listener ties the input to scrolling:
     * pull progress hides it, and any scroll-state change shows it again.
     */
    private void initPullRefresh() {
        mTimeDetailCommentInput.setSendListener(v -> sendComment());
        pullListener = new PullToRefreshListener() {
            @Override
            public void onPullProgress(int progress) {
                hideCommentInput();

            }

            @Override
            public void onScrollStateChanged(int changeState) {
                showCommentInput();
            }

            @Override
            public void onTFPullDownToRefresh(View v) {
                // Pull-down restarts at page 1 and reloads the topic as well, so the header counts
                // refresh together with the list.
                page = 1;
                loadComments();
                loadTopic();
            }

            @Override
            public void onTFPullUpToRefresh(View v) {
                // Pull-up moves to the next page, and loadComments appends its results to the
                // list.
                page++;
                loadComments();
            }
        };
        // Starts in BOTH mode; loadComments narrows it once every comment is loaded.
        PullRefreshHelper helper = new PullRefreshHelper(this, mPullRefreshList, mPtrLayout);
        helper.setMode(PullRefreshHelper.PullMode.BOTH);
        helper.setRefreshListener(pullListener);
        pullRefresh = helper;
    }

    /**
     * Copies the loaded topic into the header. An empty title, content or image URL hides the
     * matching view.
     */
    private void bindTopic() {
        if (TextUtils.isEmpty(topic.getTitle())) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(topic.getTitle());
        }
        if (TextUtils.isEmpty(topic.getContent())) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(topic.getContent());
        }
        if (!TextUtils.isEmpty(topic.getImageUrl())) {
            imageView.setVisibility(View.VISIBLE);
            // The last loaded URL is kept in the tag_ex tag, so Glide reloads only when the URL
            // changes. For example, a pull-down that returns the same image URL does not reload
            // the image.
            String oldUrl = (String) imageView.getTag(R.string.tag_ex);
            if (TextUtils.isEmpty(oldUrl) || !oldUrl.equals(topic.getImageUrl())) {
                DrawableRequestBuilder builder = Glide.with(this).load(topic.getImageUrl());
                builder.centerCrop();
                builder.placeholder(R.drawable.bg_default_holder_img);
                builder.error(R.drawable.bg_default_holder_img);
                builder.into(imageView);
                imageView.setTag(R.string.tag_ex, topic.getImageUrl());
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
        updateCommentCount();
        // Stores a LikeObj with the topic's like count, like value and id in the view's tag_obj
        // tag, then sets the displayed like state from the count and isLike.
        LikeObj obj = new LikeObj(topic.getLikeCount(), topic.getLike(), topic.getTopicId(), 1, 0);
        likeView.setTag(R.string.tag_obj, obj);
        likeView.setLikeState(topic.getLikeCount(), topic.isLike());

    }

    /**
     * Reverse of hideCommentInput: slides the input from its measured height back to 0 over 500
     * ms, and only if it was hidden.
     */
    private void showCommentInput() {
        if (!inputShown) {
            inputShown = true;
            ObjectAnimator animator = ObjectAnimator.ofFloat(mTimeDetailCommentInput, "translationY",
                    new float[]{mTimeDetailCommentInput.getMeasuredHeight(), 0f});
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500L);
            animator.start();
        }


    }

    /**
     * Does nothing until the topic has loaded. The share text and link are built from the topic
     * id, and the topic image is attached.
     */
    private void shareTopic() {
        if (topic == null)
            return;
        new ShareDialog(this).showShareWithImage("天涯何处无知己？都在这儿聊话题 ", "天涯何处无知己？都在这儿聊话题   " + WebUrls.storyUrl(topic.getTopicId()), topic.getImageUrl(), WebUrls.storyUrl(topic.getTopicId()));
    }

    /**
     * Click handler for views that carry a UserObj in tag_obj; views without one are ignored.
     */
    public void clickAvatar(View view) {
        UserObj object = (UserObj) view.getTag(R.string.tag_obj);
        if (object != null) {
            MineActivity.start(this, object);
        }
    }

    /**
     * Starts a top-level comment: clears the reply target, restores the default hint and opens the
     * keyboard.
     */
    public void clickComment(View view) {
        showCommentInput();
        KeyboardUtil.showKeyboard(mTimeDetailCommentInput.getEditText());
        replyToId = "";
        mTimeDetailCommentInput.setHint(R.string.send_comment);
    }

    /**
     * Toggles between full text and three lines. If the text is currently ellipsized it is
     * expanded with no line limit; otherwise it is capped at three lines.
     */
    public void clickExpand(View view) {
        if (contentText.isEllipsized()) {
            contentText.setSingleLine(false);
            contentText.setMaxLines(Integer.MAX_VALUE);
        } else {
            contentText.setMaxLines(3);
        }
    }

    /**
     * Same as clickComment, except that it hides the keyboard; any reply target is dropped.
     */
    public void clickRoot(View view) {
        showCommentInput();
        KeyboardUtil.hideKeyboard(this);
        replyToId = "";
        mTimeDetailCommentInput.setHint(R.string.send_comment);
    }

    /**
     * A view tagged with tag_index toggles the expanded state of that index's replies. Otherwise
     * the view must carry a CommentModule in tag_obj, and the input switches to replying to that
     * comment, with the author's nickname in the hint.
     */
    public void clickSubComment(View view) {
        if (view.getTag(R.string.tag_index) != null) {
            String index = view.getTag(R.string.tag_index).toString();
            commentAdapter.setReplyExpanded(index, !commentAdapter
                    .isReplyExpanded(index));
        } else {
            CommentModule comment = (CommentModule) view.getTag(R.string.tag_obj);
            showCommentInput();
            KeyboardUtil.showKeyboard(mTimeDetailCommentInput.getEditText());
            replyToId = comment.getId();
            mTimeDetailCommentInput.setHint("回复 " + comment.getUserInfo().getNickName() + ":");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, since window features must be set before content is
        // added.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_topic_detail);
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 20 dp in pixels; for example, density 2.0 gives 40 px. It is used as the input's draw
        // width and passed to the adapter.
        int padding = (int) (20 * dm.density);
        topicId = getIntent().getStringExtra("topic_id");
        // The header is inflated without a parent and added to the adapter as its header view.
        View view = LayoutInflater.from(this).inflate(
                R.layout.layout_topic_detail_head, null);
        // initViews also creates pullRefresh and starts loadTopic, so pullRefresh exists before
        // loadComments below can call finishRefresh.
        initViews(view);
        mTimeDetailCommentInput.setDrawWidth(padding);
        commentAdapter = new CommentAdapter(this, comments, padding);
        commentAdapter.setDeleteListener(commentListener);
        commentAdapter.addHeaderView(view);
        mPullRefreshList.setAdapter(commentAdapter);
        loadComments();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Acts only on events with id 1 whose text equals this topic id. Code 1 reloads the topic,
     * code 2 reloads the topic and the first comment page, and code 0 closes the screen; other
     * codes do nothing.
     */
    @Subscribe
    public void onEvent(UploadHolder event) {
        if (event == null)
            return;
        if (event.id != 1 || !event.text.equals(topicId)) {
            return;
        }
        switch (event.code) {
            case 1:
                loadTopic();
                break;
            case 2:
                page = 1;
                loadTopic();
                loadComments();
                break;
            case 0:
                finish();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            shareTopic();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Must run after the header is inflated and before loadComments, because it sets up
     * pullRefresh.
     */
    private void initViews(View view) {
        titleText = (EmojiconTextView) ButterKnife.findById(view, R.id.topic_detail_title);
        contentText = (EllipsizingTextView) ButterKnife.findById(view, R.id.topic_detail_content);
        imageView = (RatioImageView) ButterKnife.findById(view, R.id.topic_detail_image);
        likeView = (LikeView) ButterKnife.findById(view, R.id.topic_detail_like);
        commentView = (CommentView) ButterKnife.findById(view, R.id.topic_detail_comment);
        contentText.setTextIsSelectable(true);
        initPullRefresh();
        loadTopic();
    }

    /**
     * Packs the id under the "topic_id" key that onCreate reads.
     */
    public static void start(Context context, String topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("topic_id", topicId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Asks for confirmation first. On confirm it deletes by comment id and topic id and shows the
     * server message. On success it posts the same kind of code-2 UploadHolder for this topic that
     * sendComment posts.
     */
    private void deleteComment(CommentModule comment) {
        TFDialog dialog = TFDialog.newInstance();
        dialog.setMessage("确定删除?");
        dialog.setPositiveButton(R.string.dialog_submit, view -> {
            dialog.dismiss();

            addSubscription(apiService.deleteCommentByData("2", comment.getId(), topicId)
                    .compose(RxUtils.io())
                    .subscribe(response -> {
                        Toast.makeText(TopicDetailActivity.this, response.info, Toast.LENGTH_SHORT).show();
                        if (response.success()) {
                            EventBus.getDefault().post(new UploadHolder(1, topicId, 2, false));
                        }
                    }, throwable -> {
                        Toast.makeText(TopicDetailActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                    }));
        });
        dialog.setNegativeButton(R.string.dialog_cancle, view -> {
            dialog.dismiss();
        });
        dialog.show(getSupportFragmentManager(), "");
    }
}
