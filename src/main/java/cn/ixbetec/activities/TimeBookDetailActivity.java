/*
 * Displays one book's details in a header above a pull-to-refresh list of its comments, and lets
 * the user post, reply to and delete comments, toggle the favourite state and share the book.
 * onCreate reads the book id, type and from values from the intent and inflates the header.
 * bindViews starts the detail request, and onCreate then starts the first comment page. The detail
 * response fills bookInfo and isOnSale, which onPrepareOptionsMenu reads to pick a menu. replyToId
 * and inputShown carry the reply target and the input's position between click handlers.
 */
package cn.ixbetec.activities;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.CommentAdapter;
import cn.ixbetec.api.models.BookDetailResponse;
import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.api.models.CommentListResponse;
import cn.ixbetec.api.models.CommentModule;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.dialogs.TFDialog;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.dialogs.ShareDialog;
import cn.ixbetec.views.ExpressionEditText;
import cn.ixbetec.views.DeleteListener;
import cn.ixbetec.handlers.ErrorHandler;
import cn.ixbetec.events.AvatarChangedEvent;
import cn.ixbetec.common.utils.ActivityHelper;
import cn.ixbetec.common.utils.DateFormatter;
import cn.ixbetec.common.utils.ResourceUtils;
import cn.ixbetec.utils.EmojiUtil;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import com.wbtech.ums.UmsAgent;

import com.bumptech.glide.Glide;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TimeBookDetailActivity extends BaseAppCompatActivity {
    @Bind(R.id.pullRefreshList)
    RecyclerView mPullRefreshList;
    @Bind(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @Bind(R.id.time_detail_comment_input)
    ExpressionEditText mTimeDetailCommentInput;
    @Bind(R.id.time_book_detail_delete_tag)
    TextView mTimeBookDetailDeleteTag;
    /**
     * Created in onCreate before bindViews shows it; either detail callback dismisses it.
     */
    TFProgressDialog progressDialog;

    TextView summaryEmptyView;
    PullRefreshHelper pullRefreshHelper;
    PullRefreshListener pullRefreshListener;

    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    private Button listButton;
    private RatioImageView coverImage;
    private TextView titleView;
    private TextView authorView;
    private TextView pageCountView;
    private TextView dateView;
    private TextView summaryView;
    private TextView tagView;
    private LinearLayout tagLayout;
    private CommentAdapter adapter;
    private String dataId;
    private int bookType;
    private BookObj bookInfo;
    boolean isOnSale = false;
    /**
     * Passed to the CommentAdapter, and every change made here is followed by
     * adapter.notifyDataSetChanged.
     */
    private List<CommentModule> comments = new ArrayList<>(10);
    /**
     * Page number sent to queryComments; when it is 1, onCommentsLoaded clears comments before
     * adding the results.
     */
    int pageIndex = 1;
    /**
     * Tracks whether the comment input sits at its resting position, so showCommentInput and
     * hideCommentInput act only when the state really changes.
     */
    boolean inputShown = true;
    /**
     * Sent as the reply target with the next comment; clickSubComment sets it to a comment id and
     * clickRoot resets it to empty.
     */
    private String replyToId = "";
    /**
     * Set only by the favourite menu item; once true, onFavoriteSuccess shows the server's
     * message.
     */
    private boolean favoriteClicked = false;
    private boolean loaded = false;
    /**
     * Defaults to 1 when the intent omits it, and is passed to the detail query and the share
     * content and URL. isOnSale can become true only when it is 0.
     */
    private int from = 1;
    private DeleteListener deleteListener = new CommentActionListenerImpl(this);

    /**
     * Stores the book id as a Serializable String under data, plus book_type and from ints.
     * onCreate reads them back under the same keys, with defaults of 0 and 1 for the ints.
     */
    public static void start(Context context, String data, int bookType, int from) {
        Intent intent = new Intent(context, TimeBookDetailActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("data", data);
        b.putInt("book_type", bookType);
        b.putInt("from", from);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_book_detail);
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Converts 20 density-independent pixels to device pixels, e.g. density 3.0 gives 60. The
        // same value goes to both the adapter and the input.
        final int drawWidth = (int) (metrics.density * 20f);
        // getExtras assumes the launcher supplied a bundle, as start always does.
        dataId = (String) getIntent().getExtras().getSerializable("data");
        bookType = getIntent().getIntExtra("book_type", 0);
        from = getIntent().getIntExtra("from", 1);
        progressDialog = new TFProgressDialog();
        progressDialog.setMessage(getString(R.string.msg_loading));

        //init header view
        View headerView = getLayoutInflater().inflate(R.layout.view_time_book_detail, null);
        // bindViews shows progressDialog and starts the detail request, so it has to run after the
        // dialog is created.
        bindViews(headerView);
        initListeners();
        adapter = new CommentAdapter(this, comments, drawWidth);
        mTimeDetailCommentInput.setDrawWidth(drawWidth);
        adapter.setDeleteListener(deleteListener);
        // The header is added before the adapter is attached to the list, so the book details sit
        // above the comments.
        adapter.addHeaderView(headerView);
        mPullRefreshList.setAdapter(adapter);
        // The comment request goes out next to the detail request and uses dataId as passed in,
        // before the detail response can fill it.
        loadComments();
    }

    private void bindViews(View view) {
        coverImage = ButterKnife.findById(view, R.id.cover_img);
        authorView = ButterKnife.findById(view, R.id.author);
        pageCountView = ButterKnife.findById(view, R.id.page_count);
        titleView = ButterKnife.findById(view, R.id.title);
        dateView = ButterKnife.findById(view, R.id.date);
        summaryView = ButterKnife.findById(view, R.id.summary);
        summaryEmptyView = ButterKnife.findById(view, R.id.summary_empty);
        tagView = ButterKnife.findById(view, R.id.tag_view);
        tagLayout = ButterKnife.findById(view, R.id.tag_layout);
        listButton = ButterKnife.findById(view, R.id.list_layout);
        // The dialog stays up until onBookDetailLoaded or onBookDetailError dismisses it.
        progressDialog.show(getSupportFragmentManager(), "dialog");
        //load content
        addSubscription(BookService.queryBookDetail(dataId, String.valueOf(bookType), String.valueOf(from))
                .a(RxSchedulers.applySchedulers())
                .a(this::onBookDetailLoaded, this::onBookDetailError));
    }

    private void onBookDetailLoaded(BookDetailResponse bookDetailResponse) {
        progressDialog.dismiss();
        if (bookDetailResponse.success()) {
            mTimeBookDetailDeleteTag.setVisibility(View.GONE);
            mTimeDetailCommentInput.setVisibility(View.VISIBLE);
            mPtrLayout.setVisibility(View.VISIBLE);
            bookInfo = bookDetailResponse.getBookInfo();

            // Keeps the caller's id when one was given; otherwise it takes the server's book id,
            // which later comment, delete and favourite requests send.
            dataId = TextUtils.isEmpty(dataId) ? bookInfo.getBookId() : dataId;

            // The tag row appears only for bookType 0 with a non-empty tag name; in every other
            // case it is hidden.
            if (bookType == 0 && !TextUtils.isEmpty(bookInfo.getTagName())) {
                tagLayout.setVisibility(View.VISIBLE);
                tagView.setText(bookInfo.getTagName());
            } else {
                tagLayout.setVisibility(View.GONE);
            }

            // The success path only ever sets isOnSale to true, and it needs saleStatus 3 together
            // with from 0.
            if (bookInfo.getSaleStatus() == 3 && from == 0) {
                isOnSale = true;
            }
            if (bookType != 0) {
                listButton.setVisibility(View.GONE);
            }
            // Rebuilds the menu now that bookInfo and isOnSale are known.
            invalidateOptionsMenu();
            Glide.a(this)
                    .a(bookInfo.getCoverImage())
                    .a(R.drawable.ic_default)
                    .b(R.drawable.ic_default)
                    .a()
                    .a(coverImage);
            // Uses authorName when it is set; otherwise it falls back to the author's nickname.
            authorView.setText(TextUtils.isEmpty(bookInfo.getAuthorName()) ? bookInfo.getAuthor().getNickName() : bookInfo.getAuthorName());
            pageCountView.setText(String.valueOf(bookInfo.getTotalPage()) + " (不包含封面和封底)");
            titleView.setText(bookInfo.getTitle());
            // Multiplying by 1000L keeps the product a long, so large date values do not overflow
            // int arithmetic.
            dateView.setText(DateFormatter.format("yyyy-MM-dd", bookInfo.getDate() * 1000L));
            if (TextUtils.isEmpty(bookInfo.getSummary())) {
                summaryEmptyView.setVisibility(View.VISIBLE);
            } else {
                summaryEmptyView.setVisibility(View.GONE);
                summaryView.setText(bookInfo.getSummary());
            }
            // Either bookType other than 0 or podType 8 hides the list button; otherwise it keeps
            // its layout visibility.
            if (bookDetailResponse.getBookInfo().getPodType() == 8) {
                listButton.setVisibility(View.GONE);
            }
        } else if (!bookDetailResponse.success()) {
            mTimeBookDetailDeleteTag.setVisibility(View.VISIBLE);
            mTimeDetailCommentInput.setVisibility(View.GONE);
            mPtrLayout.setVisibility(View.GONE);
            isOnSale = false;
            invalidateOptionsMenu();

            // Codes 3002 and 4002 each set their own notice text; any other code leaves the notice
            // text from the layout.
            if (3002 == bookDetailResponse.getErrorCode()) {
                mTimeBookDetailDeleteTag.setText("该时光书已被删除");
            } else if (4002 == bookDetailResponse.getErrorCode()) {
                mTimeBookDetailDeleteTag.setText("该时光书设置了权限，\n你无权访问");
            }
        }
    }

    /**
     * Only the dialog is closed; views, bookInfo and the menu stay as they were.
     */
    final void onBookDetailError(Throwable throwable) {
        progressDialog.dismiss();
    }

    /**
     * The send button of the input routes to sendComment. Refresh starts in RefreshMode.BOTH, so
     * both ends can be pulled until onCommentsLoaded narrows it.
     */
    private void initListeners() {
        mTimeDetailCommentInput.setSendListener(this::onSendClick);
        pullRefreshListener = new PullRefreshListenerImpl(this);
        pullRefreshHelper = new PullRefreshHelper(
                this,
                mPullRefreshList,
                mPtrLayout)
                .setMode(RefreshMode.BOTH)
                .setListener(pullRefreshListener);
    }

    private void onSendClick(View v) {
        sendComment();
    }

    /**
     * Requests page pageIndex for dataId and bookType, and routes the result to onCommentsLoaded
     * or onCommentsError.
     */
    final void loadComments() {
        addSubscription(BookService.queryComments(pageIndex, "3", bookType + "", dataId).a(RxSchedulers.applySchedulers())
                .a(this::onCommentsLoaded, this::onCommentsError));
    }

    private void onCommentsLoaded(CommentListResponse commentListResponse) {
        // finishRefresh runs first, so the refresh indicator stops whatever the response holds.
        pullRefreshHelper.finishRefresh();
        if (commentListResponse.success()) {
            if (commentListResponse.getDataList() != null) {

                // Page 1 replaces the list and later pages append to it; a null data list leaves
                // comments untouched.
                if (pageIndex == 1) {
                    comments.clear();
                }
                comments.addAll(commentListResponse.getDataList());
                adapter.notifyDataSetChanged();
            }
            // Once the loaded count reaches totalCount, only the pull from the start remains. For
            // example, with totalCount 25, 25 loaded narrows the mode and 20 loaded keeps BOTH.
            if (commentListResponse.getTotalCount() <= comments.size()) {
                pullRefreshHelper.setMode(RefreshMode.PULL_FORM_START);
            } else {
                pullRefreshHelper.setMode(RefreshMode.BOTH);
            }
        }
    }

    private void onCommentsError(Throwable throwable) {
        pullRefreshHelper.finishRefresh();
    }

    /**
     * The positive button runs deleteComment, which dismisses the dialog first; the negative
     * button only dismisses it.
     */
    private void confirmDelete(CommentModule comment) {
        TFDialog dialog = TFDialog.newInstance();
        dialog.setMessage("确定删除?");
        dialog.setPositiveButton(R.string.label_positive, v -> deleteComment(dialog, comment, v));
        dialog.setNegativeButton(R.string.label_negative, v -> dismissDialog(dialog, v));
        dialog.show(getSupportFragmentManager(), "");
    }

    final void deleteComment(TFDialog dialog, CommentModule comment, View v) {
        dialog.dismiss();
        // Sends the comment's id with dataId and bookType, and hands the same comment object to
        // onDeleteSuccess.
        addSubscription(BookService.deleteComment("3", bookType + "", comment.getId(), dataId)
                .a(RxSchedulers.applySchedulers())
                .a(response -> onDeleteSuccess(comment, response), this::onDeleteError));
    }

    final void onDeleteSuccess(CommentModule comment, BaseResponse response) {
        // The server's info text is shown whether or not the delete succeeded.
        Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
        if (response.success()) {
            // Removes the comment from the reply list of any comment whose id equals its
            // toCommentId, then from the top-level list.
            for (CommentModule existComment : comments) {
                if (existComment.getId().equals(comment.getToCommentId())) {
                    existComment.getReplyList().remove(comment);
                }
            }
            comments.remove(comment);
            // Once the last comment is gone, the input is brought back into view.
            if (comments.size() == 0) {
                showCommentInput();
            }
            adapter.notifyDataSetChanged();
        }
    }

    final void onDeleteError(Throwable throwable) {
        Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
    }

    static void dismissDialog(TFDialog dlg, View v) {
        dlg.dismiss();
    }

    /**
     * Empty text and text shorter than 6 characters each show a toast and send nothing. For
     * example, 5 characters is rejected and 6 is sent; length counts UTF-16 units.
     */
    private void sendComment() {
        String comment = mTimeDetailCommentInput.getEditText().getText().toString();
        if (TextUtils.isEmpty(comment)) {
            Toast.makeText(this, R.string.hint_typeyourcomment, Toast.LENGTH_SHORT).show();
        } else if (comment.length() < 6) {
            Toast.makeText(this, "评论需要达到6个字才可发布", Toast.LENGTH_SHORT).show();
        } else {
            // The input is cleared and the keyboard hidden before the request is made, so from
            // here on the text lives only in the local variable.
            mTimeDetailCommentInput.setText("");
            ActivityHelper.hideSoftInput(this);
            // The text is encoded by EmojiUtil first and by Uri.encode second, and replyToId goes
            // along as the reply target.
            comment = EmojiUtil.encode(comment);
            addSubscription(BookService.sendComment("3", replyToId, dataId, Uri.encode(comment), bookType)
                    .a(RxSchedulers.applySchedulers())
                    .a(this::onSendCommentResponse, TimeBookDetailActivity::ignoreSendError));
        }
    }

    private void onSendCommentResponse(BaseResponse baseResponse) {
        // Forbidden and no-speak responses go to ErrorHandler instead of a toast.
        if (baseResponse.forbidden() || baseResponse.noSpeak()) {
            ErrorHandler.handle(baseResponse, this);
        } else {
            Toast.makeText(this, baseResponse.info, Toast.LENGTH_SHORT).show();
            // On success the input moves away, the list reloads from the current pageIndex, and an
            // AvatarChangedEvent carrying dataId is handed to the default EventBus.
            if (baseResponse.success()) {
                hideCommentInput();
                mTimeDetailCommentInput.setText("");
                loadComments();
                EventBus.getDefault().d(new AvatarChangedEvent(
                        0,
                        dataId,
                        2,
                        false));
            }
        }
    }

    /**
     * Send failures show no message.
     */
    private static void ignoreSendError(Throwable throwable) {
    }

    /**
     * Closes the expression panel on every call. The translationY change from 0 to the input's
     * measured height is set up only when inputShown was true, and the flag is flipped first so a
     * repeated call adds nothing.
     */
    private void hideCommentInput() {
        mTimeDetailCommentInput.showExpressionPanel(false);
        if (inputShown) {
            inputShown = false;
            com.g.a.s animator = com.g.a.s.a(mTimeDetailCommentInput, "translationY", new float[]{0, mTimeDetailCommentInput.getMeasuredHeight()});
            animator.a(new DecelerateInterpolator());
            animator.b(500L);
            animator.a();
        }
    }

    /**
     * The reverse of hideCommentInput: translationY goes from the measured height back to 0, and
     * only when inputShown was false.
     */
    private void showCommentInput() {
        if (!inputShown) {
            inputShown = true;
            com.g.a.s animator = com.g.a.s.a(mTimeDetailCommentInput, "translationY", new float[]{mTimeDetailCommentInput.getMeasuredHeight(), 0});
            animator.a(new DecelerateInterpolator());
            animator.b(500L);
            animator.a();
        }
    }

    /**
     * Does nothing until the details have loaded; passes "1" when saleStatus is 3 and "0"
     * otherwise.
     */
    public void clickTimeList(View v) {
        if (bookInfo != null) {
            if (bookInfo.getSaleStatus() == 3) {
                BookListModeActivity.start(
                        this,
                        bookInfo.getBookId(),
                        bookInfo.getTitle(),
                        "1");
            } else {
                BookListModeActivity.start(
                        this,
                        bookInfo.getBookId(),
                        bookInfo.getTitle(),
                        "0");
            }
        }
    }

    /**
     * A view tagged with tag_txt_sub_rep toggles that comment's expanded state. Any other view has
     * to carry a CommentModule under view_header, which becomes the reply target: the input is
     * shown, the keyboard opens and the hint names the comment's author.
     */
    public void clickSubComment(View v) {
        if (v.getTag(R.string.tag_txt_sub_rep) != null) {
            String commentId = v.getTag(R.string.tag_txt_sub_rep).toString();
            adapter.setExpanded(commentId, !adapter.isExpanded(commentId));
        } else {
            CommentModule comment = (CommentModule) v.getTag(R.string.view_header);
            // A comment with a toCommentId picks the other string passed to UmsAgent.
            if (!TextUtils.isEmpty(comment.getToCommentId())) {
                UmsAgent.b(this, "comment_reply");
            } else {
                UmsAgent.b(this, "comment_right_button");
            }
            showCommentInput();
            ActivityHelper.showSoftInput(mTimeDetailCommentInput.getEditText());
            replyToId = comment.getId();
            mTimeDetailCommentInput.setHint("回复 " + comment.getUserInfo().getNickName() + ":");
        }
    }

    /**
     * Returns to a top-level comment: the input is shown, the keyboard hidden, the reply target
     * cleared and the default hint restored.
     */
    public void clickRoot(View v) {
        showCommentInput();
        ActivityHelper.hideSoftInput(this);
        replyToId = "";
        mTimeDetailCommentInput.setHint(getString(R.string.label_addonecomment));
    }

    /**
     * The menu is cleared and rebuilt on each invalidateOptionsMenu. It stays empty before the
     * details load. For an on-sale book it shows the favourite or unfavourite menu according to
     * getFavorite; otherwise it shows the not-on-sale menu, and only to the book's author.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        if (bookInfo == null) {
            return super.onPrepareOptionsMenu(menu);
        }
        MenuInflater menuInflater = getMenuInflater();
        if (isOnSale) {
            if (bookInfo != null && bookInfo.getFavorite() == 1) {
                menuInflater.inflate(R.menu.menu_book_detail_favourite, menu);
            } else {
                menuInflater.inflate(R.menu.menu_book_detail_unfavourite, menu);
            }
        } else {
            if (bookInfo != null && bookInfo.getAuthor().getUserId().equals(UserPrefs.getUserId())) {
                menuInflater.inflate(R.menu.menu_book_detail_notonsale, menu);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The favourite and share items are handled here and return true; every other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = true;
        if (item.getItemId() == R.id.favourite) {
            favoriteClicked = true;
            toggleFavorite();
        } else if (item.getItemId() == R.id.share) {
            share();
        } else {
            res = super.onOptionsItemSelected(item);
        }
        return res;
    }

    /**
     * A getRight value of 0 shares at once; any other value asks for confirmation first, and
     * onShareConfirm then shares the same content. Without a cover image, the launcher icon's
     * resource URI is used instead.
     */
    private void share() {
        UmsAgent.a(this, "book_share", bookInfo == null ? "" : bookInfo.getBookId());
        if (bookInfo.getRight() == 0) {
            new ShareDialog(this).share(
                    bookInfo.getShareTitle(),
                    bookInfo.getShareContent(from),
                    TextUtils.isEmpty(bookInfo.getCoverImage()) ? ResourceUtils.getResourceUri(this, R.mipmap.ic_launcher) : bookInfo.getCoverImage(),
                    bookInfo.getShareUrl(from));
        } else {
            TFDialog dlg = TFDialog.newInstance();
            dlg.setTitle(R.string.share_dialog_title);
            dlg.setMessage(R.string.share_dialog_message);
            dlg.setPositiveButton(R.string.share_dialog_positive, v -> onShareConfirm(dlg, v));
            dlg.setNegativeButton(R.string.label_negative, v -> dismissShareDialog(dlg, v));
            dlg.show(getSupportFragmentManager(), "");
        }
    }

    final void onShareConfirm(TFDialog dlg, View v) {
        new ShareDialog(this).share(
                bookInfo.getShareTitle(),
                bookInfo.getShareContent(from),
                TextUtils.isEmpty(bookInfo.getCoverImage()) ? ResourceUtils.getResourceUri(this, R.mipmap.ic_launcher) : bookInfo.getCoverImage(),
                bookInfo.getShareUrl(from));
        dlg.dismiss();
    }

    static void dismissShareDialog(TFDialog dlg, View v) {
        dlg.dismiss();
    }

    /**
     * Requests the opposite of the current state: "0" when getFavorite is 1, and "1" otherwise.
     * onFavoriteSuccess is the only callback passed.
     */
    private void toggleFavorite() {
        if (bookInfo != null) {
            UmsAgent.b(this, "book_collection");
            addSubscription(BookService.collectBook(dataId,
                    "2",
                    bookInfo.getFavorite() == 1 ? "0" : "1",
                    String.valueOf(bookType))
                    .a(RxSchedulers.applySchedulers())
                    .c(this::onFavoriteSuccess));
        }
    }

    /**
     * Flips the local flag, e.g. 1 to 0 and any other value to 1, then rebuilds the menu so the
     * other favourite menu is inflated.
     */
    private void onFavoriteSuccess(BaseResponse baseResponse) {
        bookInfo.setFavorite(bookInfo.getFavorite() == 1 ? 0 : 1);
        if (favoriteClicked) {
            Toast.makeText(this, baseResponse.info, Toast.LENGTH_SHORT).show();
        }
        invalidateOptionsMenu();
    }

    /**
     * Views without a UserObj tag under view_header are ignored.
     */
    public void clickAvatar(View v) {
        UserObj userObj = (UserObj) v.getTag(R.string.view_header);
        if (userObj != null) {
            UmsAgent.b(this, "details_comment_user_icon");
            MineActivity.launch(this, userObj);
        }
    }

    /**
     * Tapping the cover closes the screen.
     */
    public void clickCover(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The string passed joins a fixed prefix with the class's simple name.
        UmsAgent.c(this, "TimeBook| |" + this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }

}
