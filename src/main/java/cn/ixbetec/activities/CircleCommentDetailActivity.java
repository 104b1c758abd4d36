/*
 * Shows the comments on one item, identified by dataId within circleId, in a pull-to-refresh list.
 * Above the list is a header row of users who liked the item, and below it is a comment input that
 * slides away while scrolling. onCreate reads the extras from start, wires the listeners and
 * requests the first comment page and the like users. Results, dialog buttons and list callbacks
 * arrive through the CircleCommentDetailActivity$1 to $9 classes, which read and write this
 * activity's package-private fields such as comments, isRefresh and dialogShowing.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.CommentAdapter;
import cn.ixbetec.adapters.LikeUserAdapter;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.CommonUtil;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.dialogs.TougueDialog;
import cn.ixbetec.events.TimeChangeEvent;
import cn.ixbetec.managers.listeners.IEventBus;
import cn.ixbetec.managers.listeners.IPTRListener;
import cn.ixbetec.models.BaseResponse;
import cn.ixbetec.models.CommentListResponse;
import cn.ixbetec.models.CommentModule;
import cn.ixbetec.models.LikeUsersResponse;
import cn.ixbetec.models.UserObj;
import cn.ixbetec.utils.ExpressionParser;
import cn.ixbetec.utils.ptr.TFPTRListViewHelperV2;
import cn.ixbetec.views.CommentTextView;
import cn.ixbetec.views.ExpressionEditText;

import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.stateview.ErrorViewContent;
import com.github.lorrovia.svr.stateview.StateView;
import com.nineoldandroids.animation.ObjectAnimator;
import com.wbtech.ums.UmsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class CircleCommentDetailActivity extends BaseActionBarActivity implements IEventBus {

    static View sourceView;
    StateView stateView;
    /**
     * Loaded comments in display order. A refresh replaces them and a pull up appends to them; the
     * last element's id is the paging cursor for the next page.
     */
    List<CommentModule> comments = new ArrayList<>();
    /**
     * True when the next comment response should replace the list and false when it should append.
     * It is read both when the request is built and when the response arrives.
     */
    boolean isRefresh = true;
    ListView listView;
    PullToRefreshLayout ptrLayout;
    TFPTRListViewHelperV2 listHelper;
    ExpressionEditText commentInput;
    RelativeLayout mainLayout;
    IPTRListener ptrListener;

    private boolean inputVisible = true;
    /**
     * replyToId holds the id of the comment being answered, or is empty when no reply target is
     * chosen; sendComment sends it as toCommentId.
     */
    private String replyToId = "", dataType;
    String dataId;
    CommentAdapter commentAdapter;
    LikeUserAdapter likeUserAdapter;
    /**
     * True from deleteComment until a dialog button clears it; subComment ignores taps in the
     * meantime.
     */
    boolean dialogShowing = false;
    /**
     * The same list object is given to LikeUserAdapter, and the like-users handler clears and
     * refills it in place rather than assigning a new list.
     */
    List<UserObj> likeUsers = new ArrayList<>();
    View headerView;
    RecyclerView likeRecyclerView;
    TextView likeCountText;
    String circleId = "";

    public static void start(Context context, String circleId, String dataId, String dataType, View sourceView) {
        CircleCommentDetailActivity.sourceView = sourceView;
        Intent starter = new Intent(context, CircleCommentDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("circleId", circleId);
        bundle.putString("dataId", dataId);
        bundle.putString("dataType", dataType);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        ButterKnife.inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getExtras();
        dataId = bundle.getString("dataId");
        circleId = getIntent().getStringExtra("circleId");
        dataType = bundle.getString("dataType");

        commentAdapter.setExpandAll(false);
        commentAdapter.setOnCommentClickListener(commentClickListener);

        stateView.setOnClickListener(new CircleCommentDetailActivity$1(this));
        // initListeners must run before loadComments because the comment response handler calls
        // listHelper, which initListeners creates.
        initListeners();
        loadComments();
        // initHeaderView attaches the like-user header and then sends the like-users request.
        initHeaderView();
    }

    private void initHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_like_user, null);
        listView.addHeaderView(headerView);
        likeRecyclerView = ButterKnife.findById(headerView, R.id.like_recyclerView);
        likeCountText = ButterKnife.findById(headerView, R.id.tv_like_count);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        likeRecyclerView.setLayoutManager(layoutManager);
        likeRecyclerView.setHasFixedSize(true);
        likeUserAdapter = new LikeUserAdapter(this, likeUsers);
        likeRecyclerView.setAdapter(likeUserAdapter);
        loadLikeUsers();
    }

    private void initListeners() {
        commentInput.setSendListener(new CircleCommentDetailActivity$2(this));
        ptrListener = new CircleCommentDetailActivity$3(this);
        listHelper = new TFPTRListViewHelperV2(this, listView, ptrLayout, 0).setTFPTRMode(true, TFPTRListViewHelperV2.Mode.BOTH).setTFPTRListener(ptrListener);
    }

    void loadLikeUsers() {
        Map<String, String> map = new HashMap<>();
        map.put("dataId", dataId);
        map.put("circleId", circleId);
        map.put("count", "20");
        // from is derived from dataType: "1" sends "2", and any other value sends "1". A null
        // dataType throws NullPointerException here.
        map.put("from", dataType.equals("1") ? "2" : "1");
        Svr.builder(this, LikeUsersResponse.class)
                .url("http://203.0.113.10:8081/tf/mCircle/praisememm")
                .params(map)
                .listener(new CircleCommentDetailActivity$4(this))
                .request();
    }

    /**
     * Requests one page of 10 comments. CircleCommentDetailActivity$5 handles the response, and
     * the state view is also passed to the request.
     */
    void loadComments() {
        // The status -2 state is set only when no comments are loaded, so a refresh or pull up
        // over a filled list keeps the comments visible.
        if (comments.isEmpty()) {
            stateView.setState(ErrorViewContent.forStatusCode(-2));
        }
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "10");
        // A pull up with comments already loaded continues after the last one; a refresh or an
        // empty list sends an empty lastedId. For example, 10 loaded comments with isRefresh false
        // sends the id of comments.get(9).
        if (!isRefresh && comments.size() > 0) {
            String lastedId = comments.get(comments.size() - 1).getId();
            params.put("lastedId", lastedId);
        } else {
            params.put("lastedId", "");
        }
        params.put("from", dataType);
        params.put("dataId", dataId);
        params.put("circleId", circleId);

        Svr.builder(this, CommentListResponse.class)
                .url("http://203.0.113.10:8081/tf/mCircle/commentlistm")
                .params(params)
                .finishListener(new CircleCommentDetailActivity$5(this))
                .stateView(stateView)
                .request();
    }

    /**
     * Opens MineActivity for the UserObj stored in this view's tag under R.string.who; a view
     * without that tag does nothing. onAvatarClick does the same with its own analytics event.
     */
    public void onHeaderClick(View view) {
        UserObj obj = (UserObj) view.getTag(R.string.who);
        if (obj != null) {
            UmsAgent.onEvent(this, "comment_praise_user");
            MineActivity.start(this, obj);
        }
    }

    public void onAvatarClick(View view) {
        UserObj obj = (UserObj) view.getTag(R.string.who);
        if (obj != null) {
            UmsAgent.onEvent(this, "comment_user_icon");
            MineActivity.start(this, obj);
        }
    }

    /**
     * Builds a decelerating translationY animation from the input's measured height back to 0. The
     * inputVisible check stops repeated scroll callbacks from starting it again.
     */
    void showCommentInput() {
        if (!inputVisible) {
            inputVisible = true;
            ObjectAnimator animator = ObjectAnimator.ofFloat(commentInput, "translationY", commentInput
                    .getMeasuredHeight(), 0);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.b(500);
            animator.a();
        }
    }

    void hideCommentInput() {
        // The expression panel is closed on every call, even when the input is already hidden.
        commentInput.showExpressionPanel(false);
        if (inputVisible) {
            inputVisible = false;
            ObjectAnimator animator = ObjectAnimator.ofFloat(commentInput, "translationY", 0, commentInput
                    .getMeasuredHeight());
            animator.setInterpolator(new DecelerateInterpolator());
            animator.b(500);
            animator.a();
        }
    }

    public void likeScroll(View view) {
        UmsAgent.onEvent(this, "comment_praise_more");
        if (likeUsers.size() > 0) {
            likeRecyclerView.scrollToPosition(likeUsers.size() - 1);
        }
    }

    /**
     * Ignored while the delete dialog is open. A view tagged with R.string.key toggles that key's
     * expansion in the adapter. Otherwise, the view's R.string.who tag is the comment to reply to,
     * and the analytics event depends on whether that comment is itself a reply.
     */
    public void subComment(View view) {
        if (dialogShowing) {
            return;
        }
        if (view.getTag(R.string.key) != null) {
            String key = view.getTag(R.string.key).toString();
            commentAdapter.setExpanded(key, !commentAdapter.isExpanded(key));
        } else {

            CommentModule comment = (CommentModule) view.getTag(R.string.who);
            if (StringUtil.isNotEmpty(comment.getToCommentId())) {
                UmsAgent.onEvent(this, "comment_reply");
            } else {
                UmsAgent.onEvent(this, "comment_right_button");
            }
            showCommentInput();
            CommonUtil.showKeyboard(commentInput.getEditText());
            // The next send goes out as a reply to this comment until toComment or rootClick
            // resets replyToId to empty.
            replyToId = comment.getId();
            commentInput.setHint("回复 " + comment.getUserInfo().getNickName() + ":");
        }
    }

    public void topClick(View view) {
        listView.smoothScrollToPosition(0);
    }

    public void toComment(View view) {
        showCommentInput();
        CommonUtil.showKeyboard(commentInput.getEditText());
        replyToId = "";
        commentInput.setHint(R.string.hint_comment);
    }

    /**
     * Like toComment, it drops any reply target and restores the plain hint, but it hides the
     * keyboard instead of showing it.
     */
    public void rootClick(View view) {
        showCommentInput();
        CommonUtil.hideKeyboard(this);
        replyToId = "";
        commentInput.setHint(R.string.hint_comment);
    }

    void sendComment() {
        String content = commentInput.getEditText().getText().toString();
        // Empty input shows a prompt toast and sends nothing; the check uses the raw text before
        // encoding.
        if (StringUtil.isEmpty(content)) {
            Toast.makeText(this, R.string.send_comment_discription, Toast.LENGTH_SHORT).show();
            return;
        }
        // The input is cleared before the request goes out, so the typed text is not kept if
        // posting fails.
        commentInput.setText("");
        CommonUtil.hideKeyboard(this);
        content = ExpressionParser.encode(content);
        Map<String, String> map = new HashMap<>();
        map.put("toCommentId", replyToId);
        map.put("toDataId", dataId);
        map.put("content", content);
        map.put("circleId", circleId);

        Svr.builder(this, BaseResponse.class)
                .url("http://203.0.113.10:8081/tf/mCircle/commentm")
                .params(map)
                .finishListener(new CircleCommentDetailActivity$6(this))
                .triggerView(commentInput.getSendView())
                .request();
    }

    private CommentTextView.OnClickListener commentClickListener = new CircleCommentDetailActivity$7(this);

    /**
     * Sets dialogShowing before showing the confirmation. The confirm listener clears it and
     * deletes the given comment, while the cancel listener only clears it.
     */
    void deleteComment(CommentModule comment) {
        dialogShowing = true;
        TougueDialog dialog = new TougueDialog(this);
        dialog.setMessage("确定删除?");
        dialog.setPositiveButton(R.string.btn_confirm, new CircleCommentDetailActivity$8(this, dialog, comment));
        dialog.setNegativeButton(R.string.not_confirm, new CircleCommentDetailActivity$9(this, dialog));
        dialog.show();
    }

    /**
     * Acts only on a TimeChangeEvent whose circleId equals this activity's dataId, and ignores
     * every other event. isRefresh is set before a comment reload so the new page replaces the
     * list.
     */
    @Override
    public void onEvent(Object event) {
        if (event instanceof TimeChangeEvent) {
            TimeChangeEvent changeEvent = ((TimeChangeEvent) event);
            // category 2 are comment events; type 2 reloads the comments, type 1 the likes
            if (changeEvent.circleId.equals(dataId) && changeEvent.category == 2) {
                if (changeEvent.type == 2) {
                    isRefresh = true;
                    loadComments();
                } else if (changeEvent.type == 1) {
                    loadLikeUsers();
                }
            }
        }
    }

}
