/*
 * Shows a book's detail page: a header with cover, author, page count, date, summary and tag,
 * above a paged comment list with an input bar for posting comments and replies. onCreate reads
 * the book id, type and source from the intent extras, bindHeader fetches the book info and fills
 * the header, and loadComments fetches comment pages into the shared comments list that
 * CommentAdapter renders. The pull-refresh listener, the click handlers and the network callbacks
 * all read and write currentPage, replyToId and commentInputVisible. The options menu is rebuilt
 * from the loaded book, so it stays empty until the book info arrives.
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.common.ForbiddenHandler;
import cn.ixbetec.util.BitmapSaver;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.util.KeyboardUtil;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.support.api.models.BookDetailResponse;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.CommentModule;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.EmojiCodeMap;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper.PullMode;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.adapters.CommentAdapter;
import cn.ixbetec.ui.dialogs.ShareDialog;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.mine.model.CollectTypeFlag;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.timebook.TFOTimeBookActivity;
import cn.ixbetec.ui.views.CommentTextView;
import cn.ixbetec.ui.views.ExpressionEditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import com.nineoldandroids.animation.ObjectAnimator;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 名称：书籍详情<p/>
 */
public class TimeBookDetailActivity extends BasePresenterAppCompatActivity {

    /**
     * These five views are bound from the activity layout by ButterKnife.bind in onCreate and are
     * null before that call; the header fields below are looked up separately in bindHeader.
     */
    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @BindView(R.id.time_detail_comment_input)
    ExpressionEditText mTimeDetailCommentInput;
    @BindView(R.id.time_book_detail_delete_tag)
    TextView mTimeBookDetailDeleteTag;
    @BindView(R.id.tb_toolbar)
    Toolbar mToolBar;
    /**
     * header views
     */
    private RatioImageView coverImage;
    /**
     * Header views come from the separately inflated header layout, which becomes the adapter's
     * first row.
     */
    private TextView authorNameText;
    private TextView pageText;
    private TextView titleText;
    private TextView createDateText;
    TextView noSummaryText;
    private TextView summaryText;
    private TextView tagLabelText;
    private LinearLayout labelLayout;
    private Button timeListButton;

    private CommentAdapter commentAdapter;

    TFProgressDialog progressDialog;

    /**
     * Null until getPodBookInfo succeeds; toggleFavorite and clickTimeList return early on null,
     * and share is reached only through menu items that are inflated after this is set.
     */
    private BookObj book;
    /**
     * Taken from the "data" extra; if empty, it is replaced by the id carried in the loaded book
     * info.
     */
    private String bookId;
    /**
     * From the "book_type" extra, default 0; it chooses whether the header tag and time-list
     * button show and which screen clickCover opens.
     */
    private int bookType;

    /**
     * Backs CommentAdapter directly: page 1 replaces its contents, later pages append, and deleted
     * comments are removed from it.
     */
    private List<CommentModule> comments = new ArrayList<>(10);
    /**
     * One-based page index for getCommentListByBook. It is reset to 1 on pull-down and after a
     * posted comment, and incremented on pull-up.
     */
    private int currentPage = 1;
    /**
     * Whether the input bar is slid into view; every show and hide path checks it first, so each
     * animation runs once per change of state.
     */
    private boolean commentInputVisible = true;
    /**
     * Id of the comment being replied to, or empty for a top-level comment; set in
     * clickSubComment, cleared in clickRoot and sent with postComment.
     */
    private String replyToId = "";
    /**
     * Set when the book's sale status is 3 and fromSource is 0. It makes the menu offer
     * store/stored items instead of the author-only share item.
     */
    boolean showStoreMenu = false;
    PullRefreshHelper pullRefreshHelper;
    PullToRefreshListener keyboardListener;
    /**
     * Set by the store menu item; once true, toggleFavorite toasts the server's message.
     */
    private boolean isFavoriteAction = false;

    /**
     * The "from" extra, default 1; sent to getPodBookInfo and used to build the share content and
     * URL.
     */
    private int fromSource = 1;

    /**
     * 隐藏评论输入框
     */
    private void hideCommentInput() {
        // Expression mode is turned off on every call, even when the bar is already hidden.
        mTimeDetailCommentInput.setExpressionMode(false);
        if (commentInputVisible) {
            commentInputVisible = false;
            // Slides the bar down by its own measured height. Before layout that height is 0, so
            // the bar would not move.
            ObjectAnimator anim = ObjectAnimator.ofFloat(mTimeDetailCommentInput, "translationY", 0f, mTimeDetailCommentInput.getMeasuredHeight());
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setDuration(500);
            anim.start();
        }
    }

    /**
     * 发送评论内容
     */
    private void sendComment() {
        String commentText = mTimeDetailCommentInput.getEditText().getText().toString();
        if (TextUtils.isEmpty(commentText)) {
            Toast.makeText(this, R.string.please_input_comment, Toast.LENGTH_SHORT).show();
            return;
        }
        // Text shorter than six characters is rejected, so a five-character entry shows a toast
        // and no request is sent.
        if (commentText.length() < 6) {
            Toast.makeText(this, "评论需要达到6个字才可发布", Toast.LENGTH_SHORT).show();
            return;
        }
        // The raw input is kept so the error handler can put it back after the field is cleared
        // below.
        final String inputText = commentText;
        mTimeDetailCommentInput.setText("");

        KeyboardUtil.hideKeyboard(this);

        // Emoji codes become tags and the result is URI-encoded before sending; the text restored
        // on error is the unconverted input.
        commentText = EmojiCodeMap.convertCodesToTags(commentText);
        addSubscription(apiService.postComment("3", replyToId, bookId, Uri.encode(commentText), bookType)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    // Forbidden or muted responses are passed to ForbiddenHandler and skip the
                    // info toast.
                    if (response.forbidden() || response.noSpeak()) {
                        ForbiddenHandler.handleForbidden(response, this);
                    } else {
                        Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
                        if (response.success()) {
                            hideCommentInput();
                            mTimeDetailCommentInput.setText("");
                            // The reload restarts at page 1, so the list is replaced.
                            currentPage = 1;
                            loadComments();
                            // After a successful post, an UploadHolder event carrying the book id
                            // goes out on the default EventBus.
                            EventBus.getDefault().post(
                                    new UploadHolder(0, bookId, 2, false));
                        }

                    }
                }, throwable -> {
                    mTimeDetailCommentInput.setText(inputText);
                    Toast.makeText(this, "评论发送失败", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * 读取评论列表
     */
    private void loadComments() {
        addSubscription(apiService.getCommentListByBook(currentPage, "3", bookType + "", bookId)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    // The refresh indicator is stopped on every response, successful or not.
                    pullRefreshHelper.finishRefresh();
                    if (response.success()) {
                        if (response.getDataList() != null) {
                            // A null data list leaves the comments untouched, but the pull mode
                            // below is still updated.
                            if (currentPage == 1) comments.clear();
                            comments.addAll(response.getDataList());
                            commentAdapter.notifyDataSetChanged();
                        }
                        // With a total of 25 and 25 loaded, the mode becomes PULL_FORM_START and
                        // pull-up stops; with 20 loaded, BOTH stays so the next page can be
                        // requested.
                        if (response.getTotalCount() <= comments.size()) {
                            pullRefreshHelper.setMode(PullMode.PULL_FORM_START);
                        } else {
                            pullRefreshHelper.setMode(PullMode.BOTH);
                        }
                    }
                }, throwable -> {
                    pullRefreshHelper.finishRefresh();
                }));
    }

    /**
     * 收藏/取消收藏书籍
     */
    private void toggleFavorite() {
        if (book == null) {
            return;
        }
        String type = "2";
        // Sends the opposite of the current flag: favorite 1 sends "0", any other value sends "1".
        String status = book.getFavorite() == 1 ? "0" : "1";
        addSubscription(apiService.collectData(bookId, type, status, bookType + "")
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    // The server message appears only once the store menu item has set
                    // isFavoriteAction.
                    if (isFavoriteAction) {
                        Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
                    }
                    if (!response.success()) {
                        return;
                    }
                    // The local flag is flipped only on success. The new value is
                    // then posted and the menu rebuilt so its icon matches.
                    book.setFavorite(book.getFavorite() == 1 ? 0 : 1);
                    EventBus.getDefault().post(new CollectTypeFlag(book.getFavorite()));
                    invalidateOptionsMenu();
                }, throwable -> {
                    timber.log.Timber.e(throwable);
                }));
    }

    /** 列表滚动监听*/
    private void initCommentList() {

        // The input bar's send button posts through sendComment.
        mTimeDetailCommentInput.setSendListener(v -> sendComment());
        keyboardListener = new PullToRefreshListener() {

            @Override
            public void onPullProgress(int dy) {
                // Any pull progress slides the bar out, using the same animation as
                // hideCommentInput but leaving expression mode as it is.
                if (commentInputVisible) {
                    commentInputVisible = false;
                    ObjectAnimator anim = ObjectAnimator.ofFloat(mTimeDetailCommentInput, "translationY", 0f, mTimeDetailCommentInput.getMeasuredHeight());
                    anim.setInterpolator(new DecelerateInterpolator());
                    anim.setDuration(500);
                    anim.start();
                }
            }

            @Override
            public void onScrollStateChanged(int newState) {
                // Any scroll state change brings a hidden bar back in.
                if (!commentInputVisible) {
                    commentInputVisible = true;
                    ObjectAnimator anim = ObjectAnimator.ofFloat(mTimeDetailCommentInput, "translationY", mTimeDetailCommentInput.getMeasuredHeight(), 0f);
                    anim.setInterpolator(new DecelerateInterpolator());
                    anim.setDuration(500);
                    anim.start();
                }
            }

            @Override
            public void onTFPullDownToRefresh(View headerView) {
                // Pull-down restarts at page 1, so loadComments replaces the list.
                currentPage = 1;
                loadComments();
            }

            @Override
            public void onTFPullUpToRefresh(View footerView) {
                // Pull-up advances the page, and loadComments appends its result.
                currentPage++;
                loadComments();
            }
        };
        // Built before the first loadComments, whose callback calls finishRefresh and setMode on
        // it. It starts in BOTH, and loadComments narrows it once every comment is loaded.
        PullRefreshHelper helper = new PullRefreshHelper(this, mPullRefreshList, mPtrLayout);
        helper.setMode(PullMode.BOTH);
        helper.setRefreshListener(keyboardListener);
        pullRefreshHelper = helper;
    }


    /**
     * 分享书籍
     */
    private void share() {
        // A right value of 0 shares at once; any other value first shows a confirmation dialog and
        // shares only from its positive button. Without a cover URL, the launcher icon saved by
        // BitmapSaver is shared instead.
        if (book.getRight() == 0) {
            new ShareDialog(this).share(book.getShareTitle(),
                    book.getShareContent(fromSource)
                    , TextUtils.isEmpty(book.getCoverImage()) ? BitmapSaver.saveResourceImage(this, R.mipmap.ic_launcher) : book.getCoverImage()
                    , book.getShareUrl(fromSource));
        } else {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.book_share_toast_title);
            dialog.setMessage(R.string.book_share_toast);
            dialog.setPositiveButton(R.string.book_share_continue, (v) -> {
                new ShareDialog(this).share(book.getShareTitle(),
                        book.getShareContent(fromSource)
                        , TextUtils.isEmpty(book.getCoverImage()) ? BitmapSaver.saveResourceImage(this, R.mipmap.ic_launcher) : book.getCoverImage()
                        , book.getShareUrl(fromSource));
                dialog.dismiss();
            });
            dialog.setNegativeButton(R.string.dialog_cancle, (v) -> dialog.dismiss());
            dialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * 显示评论框
     */
    private void showCommentInput() {
        if (!commentInputVisible) {
            commentInputVisible = true;
            // Mirrors hideCommentInput, moving the bar from its measured height back to 0.
            ObjectAnimator anim = ObjectAnimator.ofFloat(mTimeDetailCommentInput, "translationY", mTimeDetailCommentInput.getMeasuredHeight(), 0f);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setDuration(500);
            anim.start();
        }
    }

    /** listener begin*/
    private CommentTextView.CommentActionListener commentListener = new CommentTextView.CommentActionListener() {
        @Override
        public void onCommentClick(CommentModule comment) {
            // The adapter's delete listener routes a comment tap to the delete confirmation.
            deleteComment(comment);
        }

        @Override
        public void onUserClick(UserObj user) {
            // Tapping a user inside a comment opens that user's MineActivity page.
            MineActivity.start(TimeBookDetailActivity.this, user);
        }
    };

    public void clickAvatar(View view) {
        // The user comes from the view's tag; a view without one does nothing.
        UserObj user = (UserObj) view.getTag(R.string.tag_obj);
        if (user != null) MineActivity.start(this, user);
    }

    public void clickCover(View view) {
        // Type 21 opens through openBook, type 1 does nothing, and any other type opens
        // PodActivity.
        if (bookType == 21) {
            openBook(bookId, bookType);
            return;
        }
        if (bookType != 1) {
            PodActivity.startPod(this, bookId, 2, 1);
        }
    }

    /**
     *触摸到跟评论区区域时，重置输入框hint和回复评论对象id
     * 显示评论输入框
     * @param view 点击view
     */
    public void clickRoot(View view) {
        // The bar is shown and the keyboard hidden, so the next entry in the field is a top-level
        // comment.
        showCommentInput();
        KeyboardUtil.hideKeyboard(this);
        replyToId = "";
        mTimeDetailCommentInput.setHint(getString(R.string.send_comment));
    }

    /**
     * 回复评论
     * 对评论设置回复id和评论输入框的hint
     * @param view 点击view
     */
    public void clickSubComment(View view) {
        // A view tagged with a comment id toggles that comment's reply expansion. Otherwise the
        // view must carry a CommentModule, whose id becomes replyToId and whose author's nickname
        // fills the hint.
        if(view.getTag(R.string.tag_index) != null) {
            final String commentId = view.getTag(R.string.tag_index).toString();
            commentAdapter.setReplyExpanded(commentId, !commentAdapter.isReplyExpanded(commentId));
        }
        else {
            CommentModule comment = (CommentModule) view.getTag(R.string.tag_obj);
            showCommentInput();
            KeyboardUtil.showSoftInput(mTimeDetailCommentInput.getEditText());
            replyToId = comment.getId();
            mTimeDetailCommentInput.setHint("回复 " + comment.getUserInfo().getNickName() + ":");
        }
    }

    /**
     * 跳转书籍目录页
     * @param view
     */
    public void clickTimeList(View view) {
        if (book == null) {
            return;
        }
        // Sale status 3 passes "1" to BookListModeActivity, and any other status passes "0".
        if (book.getSaleStatus() == 3) {
            BookListModeActivity.launch(this, book.getBookId(), book.getTitle(), "1");
        } else {
            BookListModeActivity.launch(this, book.getBookId(), book.getTitle(), "0");
        }
    }
    /** listener end*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_book_detail);
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // 20dp in pixels, for example 40 on a density-2.0 screen; the adapter and the input bar
        // both receive it as their draw width.
        int drawWidth = (int) (20 * metrics.density);

        // Read as a Serializable because start stores it with putSerializable; getExtras assumes
        // the intent carries extras, as those built by start do.
        bookId = (String) getIntent().getExtras().getSerializable("data");
        bookType = getIntent().getIntExtra("book_type", 0);
        fromSource = getIntent().getIntExtra("from", 1);
        String bookUUID = getIntent().getStringExtra("book_Id");

        progressDialog = new TFProgressDialog();
        progressDialog.setDefaultMessage(getString(R.string.loading));
        // Inflated without a parent. bindHeader starts the book-info request and shows the
        // progress dialog before the list is set up.
        View header = getLayoutInflater().inflate(R.layout.header_time_book_detail, null);
        bindHeader(header);

        // Must run before loadComments, whose callbacks use pullRefreshHelper.
        initCommentList();
        commentAdapter = new CommentAdapter(this, comments, drawWidth);
        mTimeDetailCommentInput.setDrawWidth(drawWidth);
        commentAdapter.setDeleteListener(commentListener);
        // Adding the header to the adapter makes it scroll with the comments as the first row.
        commentAdapter.addHeaderView(header);
        mPullRefreshList.setAdapter(commentAdapter);
        loadComments();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_store) {
            // Marks the toggle as user-initiated so the server's message is shown.
            isFavoriteAction = true;
            toggleFavorite();
            return true;
        }
        if (item.getItemId() == R.id.action_share) {
            share();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Cleared and re-inflated on every invalidateOptionsMenu, so the menu always follows the
        // current book and showStoreMenu.
        menu.clear();
        if (book == null) {
            return super.onPrepareOptionsMenu(menu);
        }

        MenuInflater inflaterMenu = getMenuInflater();
        // The store menus take precedence, using the "stored" variant when favorite is 1.
        // Otherwise only the book's author gets the share menu, and everyone else gets no items.
        if (showStoreMenu) {
            if (book != null && book.getFavorite() == 1) {
                inflaterMenu.inflate(R.menu.menu_timebook_stored, menu);
            } else {
                inflaterMenu.inflate(R.menu.menu_timebook_store, menu);
            }
        } else if (book != null && book.getAuthor().getUserId().equals(
                UserPrefs.getUserUid()) ) {
            inflaterMenu.inflate(R.menu.menu_timebook_share, menu);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * 书籍头部信息
     * @param header 头部view
     */
    private void bindHeader(View header) {
        // These views are looked up in the header, not in the activity layout.
        coverImage = ButterKnife.findById(header, R.id.iv_tb_cover);
        authorNameText = ButterKnife.findById(header, R.id.tv_tb_author_name);
        pageText = ButterKnife.findById(header, R.id.tv_tb_page);
        titleText = ButterKnife.findById(header, R.id.tv_tb_name);
        createDateText = ButterKnife.findById(header, R.id.tv_tb_create_date);
        summaryText = ButterKnife.findById(header, R.id.tv_tb_summary);
        noSummaryText = ButterKnife.findById(header, R.id.tv_no_summary);
        tagLabelText = ButterKnife.findById(header, R.id.tv_tb_label);
        labelLayout = ButterKnife.findById(header, R.id.label_layout);
        timeListButton = ButterKnife.findById(header, R.id.time_list_btn);
        // The dialog is dismissed in both the success and error callbacks.
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService.getPodBookInfo(bookId, String.valueOf(bookType), String.valueOf(fromSource))
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    // Success shows the list and input bar and hides the delete tag; failure does
                    // the reverse and drops the store menu.
                    if (response.success()) {
                        mTimeBookDetailDeleteTag.setVisibility(View.GONE);
                        mTimeDetailCommentInput.setVisibility(View.VISIBLE);
                        mPtrLayout.setVisibility(View.VISIBLE);
                        book = response.getBookInfo();
                        // An id passed by the caller is kept; only an empty one is replaced.
                        bookId = TextUtils.isEmpty(bookId) ? book.getBookId() : bookId;
                        // The tag label shows only for type 0 with a non-empty tag name.
                        if (bookType == 0 && !TextUtils.isEmpty(book.getTagName())) {
                            labelLayout.setVisibility(View.VISIBLE);
                            tagLabelText.setText(book.getTagName());
                        } else {
                            labelLayout.setVisibility(View.GONE);
                        }
                        if (book.getSaleStatus() == 3 && fromSource == 0) {
                            showStoreMenu = true;
                        }
                        // The time-list button stays for types 0 and 21 and is hidden for others;
                        // a podType of 8 also hides it further down.
                        if(bookType == 0 || bookType == 21){

                        }else{
                            timeListButton.setVisibility(View.GONE);
                        }

                        // Rebuilds the menu now that book is set and showStoreMenu is decided.
                        invalidateOptionsMenu();
                        DrawableRequestBuilder request = Glide.with(this).load(book.getCoverImage());
                        request.placeholder(R.drawable.book_back_default);
                        request.error(R.drawable.book_back_default);
                        request.centerCrop();
                        request.into(coverImage);
                        // When the author name is empty, the author's nickname is used instead.
                        authorNameText.setText(TextUtils.isEmpty(book.getAuthorName()) ? book.getAuthor().getNickName() : book.getAuthorName());
                        pageText.setText(book.getTotalPage()+" (不包含封面和封底)");
                        titleText.setText(book.getTitle());
                        createDateText.setText(DateFormatter.format("yyyy-MM-dd", book.getDate()));
                        if (TextUtils.isEmpty(book.getSummary())) {
                            noSummaryText.setVisibility(View.VISIBLE);
                        } else {
                            noSummaryText.setVisibility(View.GONE);
                            summaryText.setText(book.getSummary());
                        }
                        if(response.getBookInfo().getPodType() == 8){
                            timeListButton.setVisibility(View.GONE);
                        }
                    } else if (!response.success()) {
                        mTimeBookDetailDeleteTag.setVisibility(View.VISIBLE);
                        mTimeDetailCommentInput.setVisibility(View.GONE);
                        mPtrLayout.setVisibility(View.GONE);
                        showStoreMenu = false;
                        invalidateOptionsMenu();
                        if (3002 == response.getErrorCode()) {
                            mTimeBookDetailDeleteTag.setText("该时光书已被删除");
                        } else if (4002 == response.getErrorCode()) {
                            mTimeBookDetailDeleteTag.setText("该时光书设置了权限，\n你无权访问");
                        }
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                }));
    }

    public static void start(Context context, String bookId, int bookType, int from) {
        // Delegates with an empty UUID.
        start(context, bookId, "", bookType, from);
    }

    public static void start(Context context, String bookId, String bookUUID, int bookType, int from) {
        Intent intent = new Intent(context, TimeBookDetailActivity.class);
        Bundle bundle = new Bundle();
        // These keys must match those read in onCreate: "data", "book_type", "book_Id" and "from".
        bundle.putSerializable("data", bookId);
        bundle.putInt("book_type", bookType);
        bundle.putString("book_Id", bookUUID);
        bundle.putInt("from", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 删除评论
     * @param comment
     */
    private void deleteComment(final CommentModule comment) {
        TFDialog dialog = TFDialog.newInstance();
        dialog.setContent("确定删除?");
        dialog.setPositiveButton(R.string.dialog_submit, (v) -> {
            dialog.dismiss();
            // The delete request is sent only after the user confirms.
            addSubscription(apiService.deleteComment("3", bookType + "", comment.getId(), bookId)
                    .compose(SchedulerTransformers.io())
                    .subscribe(response -> {
                        Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
                        if (response.success()) {
                            // A reply is also taken out of its parent's reply list, where the
                            // parent is found by matching toCommentId; comments.remove then drops
                            // any top-level entry equal to it.
                            for (CommentModule comt : comments) {
                                if(comt.getId().equals(comment.getToCommentId())){
                                    comt.getReplyList().remove(comment);
                                }
                            }
                            comments.remove(comment);
                            // When the last comment goes, the input bar is brought back.
                            if (comments.size() == 0) {
                                showCommentInput();
                            }
                            commentAdapter.notifyDataSetChanged();
                        }
                    }, throwable -> {
                        Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
                    }));
        });
        dialog.setNegativeButton(R.string.dialog_cancle, (v) -> dialog.dismiss());
        dialog.show(getSupportFragmentManager(), "");
    }

    private void openBook(String bookId, int bookType) {
        // Fetches the book again with an empty source value, then opens TFOTimeBookActivity with a
        // flag saying whether the current user is the author.
        NetworkManager.getInstance().getService()
                .getPodBookInfo(bookId, String.valueOf(bookType), "")
                .compose(SchedulerTransformers.io())
                .subscribe(new Action1<BookDetailResponse>() {
                    @Override
                    public void call(BookDetailResponse bookDetailResponse) {
                        if (bookDetailResponse.success()) {
                            BookObj bookObj = bookDetailResponse.getBookInfo();
                            TFOTimeBookActivity.start(TimeBookDetailActivity.this, bookObj, bookObj.getAuthor().getUserId().equals(UserPrefs.getUserUid()));
                        } else {
                            ToastUtil.showToast("获取书失败，请重新获取。");
                        }


                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        timber.log.Timber.e(throwable);
                    }
                });
    }

}
