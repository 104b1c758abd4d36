/*
 * Shows one circle time in a list header (author, text, images, like and at-user lists), with the
 * comments below it and a reply input. start passes a stub detail that holds only the time id, and
 * onCreate reads it back. initViews then loads the full detail, handled by $7, and loadComments
 * fetches comments, handled by $8; both use detail's time id and circleId. The numbered inner
 * classes carry clicks, dialogs and replies, and they share this activity's package-private
 * fields, notably detail, commentList, isRefreshing and isDeleting. TimeChangeEvents posted by
 * those replies come back through onEvent to reload or close the screen.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.CustomerLogo;
import cn.ixbetec.R;
import cn.ixbetec.adapters.AtUserAdapter;
import cn.ixbetec.adapters.CommentAdapter;
import cn.ixbetec.adapters.LikeUserAdapter;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.CommonUtil;
import cn.ixbetec.common.utils.DateUtil;
import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.common.utils.SharedUtil;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.dialogs.ShareDialog;
import cn.ixbetec.dialogs.TougueDialog;
import cn.ixbetec.events.TimeChangeEvent;
import cn.ixbetec.managers.listeners.IEventBus;
import cn.ixbetec.managers.listeners.IPTRListener;
import cn.ixbetec.models.BaseResponse;
import cn.ixbetec.models.CircleTimeDetailResponse;
import cn.ixbetec.models.CommentListResponse;
import cn.ixbetec.models.CommentModule;
import cn.ixbetec.models.ImgObj;
import cn.ixbetec.models.UserObj;
import cn.ixbetec.utils.Constant;
import cn.ixbetec.utils.ExpressionParser;
import cn.ixbetec.utils.ptr.TFPTRListViewHelperV2;
import cn.ixbetec.views.CommentTextView;
import cn.ixbetec.views.EllipsizingTextView;
import cn.ixbetec.views.ExpressionEditText;
import cn.ixbetec.views.GoodView;
import cn.ixbetec.views.ScaledImageView;
import cn.ixbetec.views.roundedimageview.RoundedImageView;
import cn.ixbetec.views.textdrawable.TextDrawableUtil;

import com.github.lorrovia.svr.Svr;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class CircleTimeDetailActivity extends BaseActionBarActivity implements IEventBus {


    // bound by CircleTimeDetailActivity$$ViewInjector
    ListView listView;
    PullToRefreshLayout ptrLayout;
    ExpressionEditText commentInput;
    TextView deleteTagText;
    // looked up from the list header in initViews()
    RoundedImageView avatarImage;
    TextView nicknameText;
    TextView dateLabel;
    TextView infoText;
    EllipsizingTextView contentText;

    ViewPager imagePager;
    TextView imageCountText;
    TextView activityNameText;
    TextView commentCountText;
    GoodView likeView;
    RelativeLayout likeLayout;
    TextView likeCountText;
    RecyclerView likeUserList;
    android.support.v7.widget.RecyclerView atUserList;

    private View headerView;

    /**
     * Pages shown by the image pager; bindData rebuilds this list and MyPagerAdapter reads it by
     * position.
     */
    List<ScaledImageView> imageViews = new ArrayList<>();

    TFPTRListViewHelperV2 pullHelper;
    IPTRListener pullListener;

    /**
     * Starts as the stub from start, holding only the time id, and is replaced by each status-1
     * detail reply in $7. The loads and the like, comment and delete requests all read its time
     * id.
     */
    CircleTimeDetailResponse detail;
    CommentAdapter commentAdapter;
    LikeUserAdapter likeUserAdapter;
    AtUserAdapter atUserAdapter;

    /**
     * Top-level comments in load order. loadComments uses the last entry's id as its paging
     * cursor, $8 fills the list and $3$1 removes deleted entries.
     */
    List<CommentModule> commentList = new ArrayList<>();
    List<UserObj> likeUsers = new ArrayList<>();
    List<UserObj> atUsers = new ArrayList<>();

    /**
     * True makes the next comment request start from the first page and makes $8 replace
     * commentList. False sends the last comment's id and appends the next page.
     */
    boolean isRefreshing = true;

    private boolean inputVisible = true;
    /**
     * Id of the comment being replied to, sent as toCommentId; an empty value means a top-level
     * comment.
     */
    private String replyToId = "";
    /**
     * Set while the delete-comment dialog is open so that subComment ignores taps; $3 and $4 clear
     * it.
     */
    boolean isDeleting = false;
    /**
     * Read by onCreateOptionsMenu; $7 turns it off when the time cannot be shown and back on when
     * a detail loads.
     */
    boolean menuEnabled = true;
    /**
     * Replaced in onCreate by the circleId extra, then sent with every request.
     */
    String circleId = "";

    /**
     * Packs a CircleTimeDetailResponse built from timeId alone under the key data, plus circleId,
     * as extras; onCreate expects both keys.
     */
    public static void start(Context context, String circleId, String timeId) {
        Intent intent = new Intent(context, CircleTimeDetailActivity.class);
        Bundle args = new Bundle();
        args.putSerializable("data", new CircleTimeDetailResponse(timeId));
        args.putString("circleId", circleId);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_time_detail);
        // Injection must come first, because listView stays null until then and the header is
        // added to it next.
        ButterKnife.inject(this);
        headerView = LayoutInflater.from(this).inflate(R.layout.header_circle_time_detail, null);
        listView.addHeaderView(headerView);
        // detail must be set before initViews, whose loadDetail and bindData read it.
        detail = (CircleTimeDetailResponse) getIntent().getExtras().getSerializable("data");
        circleId = getIntent().getStringExtra("circleId");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        commentAdapter.setCommentClickListener(commentClickListener);
        initViews();
        loadComments();
    }

    private void initViews() {
        // All of these views live in headerView, so they are looked up there rather than in the
        // content layout.
        avatarImage = (RoundedImageView) ButterKnife.findById(headerView, R.id.circle_time_user_chadaimg);
        nicknameText = (TextView) ButterKnife.findById(headerView, R.id.circle_user_name);
        dateLabel = (TextView) ButterKnife.findById(headerView, R.id.circle_time_user_time);
        infoText = (TextView) ButterKnife.findById(headerView, R.id.circle_time_user_put_time);
        contentText = (EllipsizingTextView) ButterKnife.findById(headerView, R.id.activity_time_text);
        contentText.setTextIsSelectable(true);
        imagePager = (ViewPager) ButterKnife.findById(headerView, R.id.emergent_viewpager);
        imageCountText = (TextView) ButterKnife.findById(headerView, R.id.circle_time_image_count);
        activityNameText = (TextView) ButterKnife.findById(headerView, R.id.circle_detail_activity_name);
        commentCountText = (TextView) ButterKnife.findById(headerView, R.id.circle_time_pinglunshu);
        likeLayout = (RelativeLayout) ButterKnife.findById(headerView, R.id.circle_time_like_rl);
        likeView = (GoodView) ButterKnife.findById(headerView, R.id.circle_time_zan_rl);
        likeCountText = (TextView) ButterKnife.findById(headerView, R.id.circle_time_like_text);
        likeUserList = (RecyclerView) ButterKnife.findById(headerView, R.id.recycler_view_like);
        atUserList = (android.support.v7.widget.RecyclerView) ButterKnife.findById(headerView, R.id.recycler_view_circ);
        atUserAdapter = new AtUserAdapter(this, atUsers);
        LinearLayoutManager atManager = new LinearLayoutManager(this);
        atManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        atUserList.setLayoutManager(atManager);
        atUserList.setHasFixedSize(true);
        atUserList.setAdapter(atUserAdapter);
        likeUserAdapter = new LikeUserAdapter(this, likeUsers);
        LinearLayoutManager likeManager = new LinearLayoutManager(this);
        likeManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        likeUserList.setLayoutManager(likeManager);
        likeUserList.setHasFixedSize(true);
        likeUserList.setAdapter(likeUserAdapter);
        loadDetail();
        initListeners();
        // The stub detail from start has no author, so bindData runs now only if the extras
        // already carried an author with a user id; otherwise binding waits for the detail reply
        // in $7.
        if (detail.getAuthor() != null && StringUtil.isNotEmpty(detail.getAuthor().getUserId())) {
            bindData();
        }
    }

    /**
     * Fills the header from detail. It reads the author without a null check, so it should run
     * only once detail has an author.
     */
    void bindData() {
        PicUtil.getPicasso().a(detail.getAuthor().getAvatar())
                .a()
                .c()
                .a(TextDrawableUtil.createTextDrawable(detail.getAuthor().getNickName()))
                .b(TextDrawableUtil.createTextDrawable(detail.getAuthor().getNickName()))
                .a(avatarImage);
        nicknameText.setText(detail.getAuthor().getNickName());
        long time = Long.parseLong(StringUtil.isEmpty(detail.getCorrectTime()) ? detail.getDate() : detail.getCorrectTime()) * 1000L;
        dateLabel.setVisibility(View.GONE);
        // getDate holds seconds, and appending 000 turns them into milliseconds; for example, 123
        // becomes 123000.
        infoText.setText(DateUtil.formatDate("yyyy-MM-dd kk:mm", Long.parseLong(detail.getDate() + "000")) + "  " + detail.getClient());
        if (StringUtil.isEmpty(detail.getContent())) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setText(detail.getContent());
        }
        if (detail.getImageObjectList() != null && detail.getImageObjectList().size() > 0) {
            // Only entries with a non-empty image URL get a page, while the count label shows the
            // full list size. For example, 3 entries with one blank URL give 2 pages and the label
            // 3.
            imageViews.clear();
            for (ImgObj img : detail.getImageObjectList()) {
                String src = img.getImageUrl();
                if (StringUtil.isNotEmpty(src)) {
                    ScaledImageView imageView = new ScaledImageView(this, 5, 4, true);
                    ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
                    lp.width = ViewPager.LayoutParams.MATCH_PARENT;
                    lp.height = ViewPager.LayoutParams.WRAP_CONTENT;
                    imageView.setLayoutParams(lp);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    PicUtil.getPicasso().a(src)
                            .a()
                            .c()
                            .a(R.drawable.bg_cover)
                            .b(R.drawable.bg_cover)
                            .a(imageView);
                    imageView.setOnClickListener(new CircleTimeDetailActivity$1(this));
                    imageViews.add(imageView);
                }
                imagePager.setVisibility(View.VISIBLE);
                imagePager.setAdapter(new CircleTimeDetailActivity$MyPagerAdapter(this));
                imagePager.setCurrentItem(0);
                listView.invalidate();
            }
            imageCountText.setText(detail.getImageObjectList().size() + "");
        } else {
            imagePager.setVisibility(View.GONE);
            imageCountText.setVisibility(View.GONE);
        }

        activityNameText.setText(detail.getActivityName());
        activityNameText.setVisibility(TextUtils.isEmpty(detail.getActivityName()) ? View.GONE : View.VISIBLE);
        // $7 fills atUsers before it calls bindData, so this visibility reflects the latest reply.
        if (atUsers.size() <= 0) {
            atUserList.setVisibility(View.GONE);
        } else {
            atUserList.setVisibility(View.VISIBLE);
        }
        updateCommentCount();
        likeView.setTag(R.string.tag_obj, detail.getLikeObj(0));
        likeView.setTag(2131231521, circleId);
        updateLikeInfo();
    }

    /**
     * Sets isDeleting before showing the dialog, so comment taps in subComment are ignored until
     * confirm ($3) or cancel ($4) clears it.
     */
    void showDeleteDialog(final CommentModule module) {
        isDeleting = true;
        final TougueDialog dialog = new TougueDialog(this);
        dialog.setMessage("确定删除?");
        dialog.setPositiveButton(R.string.confirm, new CircleTimeDetailActivity$3(this, dialog, module));
        dialog.setNegativeButton(R.string.cancel, new CircleTimeDetailActivity$4(this, dialog));
        dialog.show();

    }

    /**
     * A count above zero is shown as the number; zero or less falls back to the plain comment
     * label.
     */
    private void updateCommentCount() {
        if (detail.getCommentCount() > 0) {
            commentCountText.setText(String.valueOf(detail.getCommentCount()));
        } else {
            commentCountText.setText(R.string.comment);
        }
    }

    /**
     * Hides the liker row when nobody has liked the time, and always passes the count and the like
     * state to likeView.
     */
    private void updateLikeInfo() {
        if (detail.getLikeCount() <= 0) {
            likeLayout.setVisibility(View.GONE);
        } else {
            likeLayout.setVisibility(View.VISIBLE);
            likeCountText.setText(String.format(getString(R.string.format_comment_like), detail.getLikeCount()));
        }
        likeView.setLikeState(detail.getLikeCount(), detail.isLike());
    }

    /**
     * The pull helper starts in BOTH mode; $8 narrows it to pull-down only once all comments are
     * loaded.
     */
    private void initListeners() {
        commentInput.setSendListener(new CircleTimeDetailActivity$5(this));
        pullListener = new CircleTimeDetailActivity$6(this);

        pullHelper = new TFPTRListViewHelperV2(this, listView, ptrLayout, 0).setMode(true, TFPTRListViewHelperV2.Mode.BOTH).setListener(pullListener);
    }

    /**
     * Requests the full detail of the current time; $7 applies the reply and also ends any pull
     * refresh.
     */
    void loadDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("timeId", detail.getTimeId());
        params.put("circleId", circleId);
        Svr.a(this, CircleTimeDetailResponse.class)
                .a("http://203.0.113.10:8081/tf/mCircle/ctimedetail")
                .a(params)
                .a(new CircleTimeDetailActivity$7(this))
                .a();

    }

    /**
     * Slides the input up from one measured height below back to its place over 500 ms.
     * inputVisible prevents a second animation when the input is already shown.
     */
    void showInputPanel() {
        if (!inputVisible) {
            inputVisible = true;
            ObjectAnimator animator = ObjectAnimator.ofFloat(commentInput, "translationY", new float[]{commentInput.getMeasuredHeight(), 0});
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500L);
            animator.start();
        }
    }

    /**
     * Always closes the expression panel, then slides the input down by its own height if it is
     * currently shown.
     */
    void hideInputPanel() {
        commentInput.showExpressionPanel(false);
        if (inputVisible) {
            inputVisible = false;
            ObjectAnimator animator = ObjectAnimator.ofFloat(commentInput, "translationY", new float[]{0, commentInput.getMeasuredHeight()});
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500L);
            animator.start();
        }
    }


    /**
     * Registered on commentAdapter in onCreate to receive delete and user taps from comment text.
     */
    private CommentTextView.OnClickListener commentClickListener = new CircleTimeDetailActivity$2(this);

    /**
     * Tap handler for a comment entry. A view tagged with tag_id toggles that id's expanded state.
     * Any other view must carry its CommentModule under tag_obj, and tapping it starts a reply to
     * that comment. Both cases are ignored while isDeleting is set.
     */
    public void subComment(View v) {
        if (!isDeleting) {
            if (v.getTag(R.string.tag_id) != null) {
                // toggles the expanded state of the tapped entry
                String userId = v.getTag(R.string.tag_id).toString();
                commentAdapter.setExpanded(userId, !commentAdapter.isExpanded(userId));
            } else {
                CommentModule module = (CommentModule) v.getTag(R.string.tag_obj);
                if (StringUtil.isNotEmpty(module.getToCommentId())) {
                }
                showInputPanel();
                CommonUtil.showKeyboard(commentInput.getEditText());
                // Setting replyToId makes the next sendComment post as a reply to this comment.
                replyToId = module.getId();
                commentInput.setHint("回复 " + module.getUserInfo().getNickName() + ":");
            }
        }
    }

    /**
     * Requests up to 10 comments. When appending, the id of the last loaded comment is the cursor;
     * a refresh or an empty list sends an empty cursor. For example, with 20 comments loaded, a
     * pull-up sends the 20th comment's id.
     */
    void loadComments() {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "10");
        if (!isRefreshing && commentList.size() > 0) {
            params.put("lastedId", commentList.get(commentList.size() - 1).getId());
        } else {
            params.put("lastedId", "");
        }
        params.put("commentId", "");
        params.put("circleId", circleId);
        params.put("dataId", detail.getTimeId());
        Svr.a(this, CommentListResponse.class)
                .a("http://203.0.113.10:8081/tf/mCircle/commentlistm")
                .a(params)
                .a(new CircleTimeDetailActivity$8(this))
                .a();

    }

    /**
     * Opens the photo viewer at the page currently showing in the image pager.
     */
    void openTimePhoto(View view) {
        TimePhotoDetailActivity.start(CircleTimeDetailActivity.this, detail.getTimeId(), circleId, true, false, null, imagePager.getCurrentItem());
    }

    /**
     * Tapping the background returns the input to top-level comment mode: the input is shown, the
     * reply target is cleared and the keyboard is hidden.
     */
    public void rootClick(View view) {
        showInputPanel();
        replyToId = "";
        CommonUtil.hideKeyboard(this);
        commentInput.setHint(R.string.comment_hint);
    }

    /**
     * Like rootClick, but opens the keyboard so a new top-level comment can be typed right away.
     */
    public void toComment(View v) {
        showInputPanel();
        CommonUtil.showKeyboard(commentInput.getEditText());
        replyToId = "";
        commentInput.setHint(R.string.comment_hint);
    }

    public void onAvatarClick(View view) {
        UserObj user = (UserObj) view.getTag(R.string.tag_obj);
        if (user != null) {
            MineActivity.start(CircleTimeDetailActivity.this, user);
        }
    }

    /**
     * Toggles the like: operate is 2 when detail says the time is already liked and 1 otherwise;
     * $9 handles the reply.
     */
    public void toLike(View v) {
        Map<String, String> params = new HashMap<>();
        params.put("dataId", detail.getTimeId());
        params.put("circleId", circleId);
        params.put("operate", detail.isLike() ? "2" : "1");
        Svr.a(this, BaseResponse.class)
                .a("http://203.0.113.10:8081/tf/mCircle/liketimem")
                .a(params)
                .a(new CircleTimeDetailActivity$9(this))
                .a(likeView)
                .a();
    }

    /**
     * Scrolls the liker row to its last user, and does nothing when the list is empty.
     */
    public void likeScroll(View v) {
        if (likeUsers.size() > 0) {
            likeUserList.scrollToPosition(likeUsers.size() - 1);
        }
    }

    /**
     * An empty input only shows a toast. Otherwise the input is cleared and the keyboard hidden
     * before sending, and ExpressionParser turns the text's expression codes into tags. replyToId
     * decides whether the comment is a reply, and $10 handles the server's answer.
     */
    void sendComment() {
        String content = commentInput.getEditText().getText().toString();
        if (StringUtil.isEmpty(content)) {
            Toast.makeText(CircleTimeDetailActivity.this, R.string.no_message_input, Toast.LENGTH_SHORT).show();
        } else {
            commentInput.setText("");
            CommonUtil.hideKeyboard(this);
            content = ExpressionParser.codesToTags(content);
            Map<String, String> params = new HashMap<>();
            params.put("toDataId", detail.getTimeId());
            params.put("content", content);
            params.put("circleId", circleId);
            params.put("toCommentId", replyToId);
            Svr.a(this, BaseResponse.class)
                    .a("http://203.0.113.10:8081/tf/mCircle/commentm")
                    .a(params)
                    .a(new CircleTimeDetailActivity$10(this))
                    .a(commentInput.getSendView())
                    .a();
        }
    }

    /**
     * Confirm dialog for deleting the whole time; $11 sends the delete and $12 only closes the
     * dialog.
     */
    void showDeleteConfirm() {
        final TougueDialog dialog = new TougueDialog(this);
        dialog.setTitle(R.string.delete);
        dialog.setMessage("确定删除?");
        dialog.setPositiveButton(R.string.confirm, new CircleTimeDetailActivity$11(this, dialog));
        dialog.setNegativeButton(R.string.cancel, new CircleTimeDetailActivity$12(this, dialog));
        dialog.show();
    }

    /**
     * Opens the report screen only when a time id is known. The title falls back to the content
     * when the time has no title.
     */
    void reportTime() {
        if (!StringUtil.isEmpty(detail.getTimeId())) {
            ReportActivity.start(this,
                    "2",
                    detail.getTimeId(),
                    StringUtil.isEmpty(detail.getTimeTitle()) ? detail.getContent() : detail.getTimeTitle(),
                    detail.getAuthor().getUserId(),
                    true,circleId);

        }

    }

    /**
     * Sets up the share dialog with a fixed text, the time's link and its first image URL, or null
     * when the time has no images. The extra action is delete for the circle creator or for the
     * author, matched against the stored user id, and report for everyone else.
     */
    private void shareTime() {
        String deleteStr = getString(2131231355);
        Bitmap deleteApic = BitmapFactory.decodeResource(getResources(), R.drawable.share_delete);

        String contentUrl = Constant.getTimeUrl(detail.getTimeId());
        String reportStr = getString(R.string.report);
        Bitmap reportApic = BitmapFactory.decodeResource(getResources(), R.drawable.share_report);
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.setShareData("记录小时光，分享好回忆，只为与你共享",
                "记录小时光，分享好回忆，只为与你共享 " + contentUrl,
                (detail.getImageObjectList() != null && detail.getImageObjectList().size() > 0) ? detail.getImageObjectList().get(0).getImageUrl() : null,
                contentUrl,
                (detail.isCircleCreator() || SharedUtil.getInstance().getUserUid().equals(detail.getAuthor().getUserId())) ?
                        new CustomerLogo(deleteStr, deleteApic, new CircleTimeDetailActivity$13(this)) :
                        new CustomerLogo(reportStr, reportApic, new CircleTimeDetailActivity$14(this)));
    }

    /**
     * Inflates the share menu only while menuEnabled is set; after $7 disables it and invalidates
     * the menu, the menu is rebuilt empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        if (menuEnabled) {
            getMenuInflater().inflate(R.menu.menu_goods, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.share) {
            shareTime();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reacts only to a TimeChangeEvent with category 2 whose time id matches this screen. Type 1
     * reloads the detail, type 2 reloads comments from the first page and replaces the list, and
     * type 0 closes the screen. Other types are ignored.
     */
    @Override
    public void onEvent(Object object) {
        if (object == null || !(object instanceof TimeChangeEvent)) {
            return;
        }
        TimeChangeEvent event = (TimeChangeEvent) object;
        if (event.category == 2 && event.timeId.equals(detail.getTimeId())) {
            if (event.type == 1) {
                isRefreshing = false;
                loadDetail();
            } else if (event.type == 2) {
                isRefreshing = true;
                loadComments();
            } else if (event.type == 0) {
                finish();
            }
        }
    }

    /**
     * Click handler for header views, chosen by view id. The two user-picture cases open a profile
     * only when the view carries a UserObj under tag_obj.
     */
    public void onHeaderClick(View v) {
        switch (v.getId()) {
            case R.id.circle_time_user_chadaimg:
                MineActivity.start(this, detail.getAuthor());
                break;
            case R.id.circle_detail_activity_name:
                if (detail != null) {
                    CircleEventDetailActivity.start(this, circleId, detail.getActivityId(), detail.getActivityName(), detail.isMember(), detail.isCircleCreator());
                }
                break;
            case R.id.circle_time_pinglunshu:
                toComment(v);
                break;
            case 2131690396:
                toLike(v);
                break;
            case R.id.circle_top_item_pic:
                UserObj user = (UserObj) v.getTag(R.string.tag_obj);
                if (user != null) {
                    MineActivity.start(CircleTimeDetailActivity.this, user);
                }
                break;
            case R.id.like_img:
                UserObj like = (UserObj) v.getTag(R.string.tag_obj);
                if (like != null) {
                    MineActivity.start(CircleTimeDetailActivity.this, like);
                }
                break;
        }
    }
}
