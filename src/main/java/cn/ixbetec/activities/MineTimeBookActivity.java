/*
 * Shows a user's books as pages of a ViewPager, with a strip of book-type tabs above, a footer of
 * actions for the current book and a slide-up action panel for editing it. onCreate reads the
 * intent extras, builds the views and tabs and calls loadBooks, whose response goes through
 * applyBookResponse to refill bookList, choose the current book, update the footer and pick the
 * page. The fields book, bookType and editMode are shared by nearly every handler: book is what
 * actions act on, bookType picks editors and guides, and editMode means the pager holds only the
 * current book with swiping off. Clicks funnel through clickBtn, and server calls report back
 * through callbacks that dismiss the shared progressDialog and show Toasts. Printing runs
 * loadBookDetail, then handlePrintCode, then a property dialog, an info dialog or
 * SplitPrintActivity.
 */
package cn.ixbetec.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.BookPagerAdapter;
import cn.ixbetec.adapters.TimeBookIndicatorAdapter;
import cn.ixbetec.api.models.BookCreateResponse;
import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.api.models.LessResponse;
import cn.ixbetec.api.models.PrintCartCountResponse;
import cn.ixbetec.api.models.TimeBookResponse;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.circle.activities.CircleBookPermissionActivity;
import cn.ixbetec.dialogs.CartPrintPropertyDialog;
import cn.ixbetec.dialogs.TFDialog;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.BookDeleteEvent;
import cn.ixbetec.events.BookResourceEvent;
import cn.ixbetec.events.BookSelectedEvent;
import cn.ixbetec.events.CartRefreshEvent;
import cn.ixbetec.events.DialogItemClickEvent;
import cn.ixbetec.events.OrderResultEvent;
import cn.ixbetec.events.PageEvent;
import cn.ixbetec.events.RecordStateEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.pod.PodActivity;
import cn.ixbetec.utils.BookTypeUtil;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.NoScrollViewPager;
import cn.ixbetec.views.stateview.TFStateView;
import com.ui.anim.ViewAnimUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：时光书列表
 */
public class MineTimeBookActivity
        extends BaseAppCompatActivity
        implements ActionCallback {
    @Bind(R.id.toolbar)
    Toolbar mToolBar;
    @Bind(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rl_content_root)
    RelativeLayout mRlContentRoot;
    @Bind(R.id.ll_hide_action)
    LinearLayout mLlHideAction;
    @Bind(R.id.rl_root)
    RelativeLayout mRlRoot;
    @Bind(R.id.btn_book_status)
    ImageView btnBookStatus;
    @Bind(R.id.tv_apply_grounding)
    TextView mApplyGrounding;
    @Bind(R.id.tv_change_right)
    TextView mChangeRight;

    @Bind(R.id.stateView)
    TFStateView mStateView;

    /**
     * Labels for the book-type tab strip, handed to TimeBookIndicatorAdapter in setupIndicator.
     */
    String[] bookTypeNames = {"时光书", "微信时光书", "QQ时光书", "博客时光书"};

    @Bind(R.id.rv_book_indicator)
    RecyclerView rvBookIndicator;
    /**
     * Created in setupIndicator; applyBookResponse toggles its last tab, and its selected tab
     * follows bookType.
     */
    TimeBookIndicatorAdapter indicatorAdapter;
    @Bind(R.id.llFootMenu)
    LinearLayout llFootMenu;


    @Bind(R.id.tv_add_content)
    TextView tvAddContent;
    @Bind(R.id.tv_record)
    TextView tvRecord;
    @Bind(R.id.tv_apply_print)
    TextView tvApplyPrint;
    @Bind(R.id.tv_foot_more)
    TextView tvFootMore;
    @Bind(R.id.guideLayout)
    RelativeLayout guideLayout;

    zhy.com.highlight.a_2 highlightHelper;
    /**
     * One AnimatorSet serves both the panel-open slide in clickBtn and the panel-close slides in
     * clickBtn and onBackPressed; each use sets its interpolator, a 200 ms duration and three
     * animators right before start().
     */
    AnimatorSet hideAnimator = new AnimatorSet();

    // spring
    com.facebook.rebound.p springSystem = com.facebook.rebound.p.c();
    com.facebook.rebound.i topSpring = springSystem.b();
    com.facebook.rebound.i bottomSpring = springSystem.b();
    com.facebook.rebound.h topSpringListener, bottomSpringListener;
    /**
     * Passed negated to bottomSpring when the more panel opens in clickBtn.
     */
    int hideActionOffset;

    /**
     * Current book for every footer and panel action. It is null when the list is empty or a
     * delete event clears it, and after each reload it is swapped for the fresh object with the
     * same id.
     */
    BookObj book;
    /**
     * Selected tab's book type, seeded from the book_type extra and changed by BookSelectedEvent.
     * It decides the editor opened by tv_add_content, the screen opened by openPrintGuide and the
     * page chosen by selectBookTypePage.
     */
    int bookType = 0;
    /**
     * True while the action panel is open. clickBtn ends with setScanScroll(!editMode), so swiping
     * is off in this state, and showCurrentBook narrows the pager to one book.
     */
    boolean editMode = false;
    /**
     * Book id from the currBookId extra, looked up in applyBookResponse only when isFromTv is set.
     */
    private String currentBookId = "";
    /**
     * Cleared and refilled on each load rather than replaced, so the instance given to
     * BookPagerAdapter on first load is the same one later passed to setBookList.
     */
    List<BookObj> bookList = new ArrayList<>();
    private String userId, userName;
    private MenuItem cartMenuItem, createMenuItem;
    private TFDialog confirmDialog;
    private BookPagerAdapter pagerAdapter;
    /**
     * Read from the original extra only when isFromTv is present, otherwise 0; forwarded to
     * CartPrintPropertyDialog and SplitPrintActivity.
     */
    private int originalSource;
    private boolean isFromTv = false;
    private TFProgressDialog progressDialog;
    private DelayHandler pageHandler;

    // message codes for the guide handler
    private final int MSG_GUIDE_NORMAL = 1;
    /**
     * Sent instead of MSG_GUIDE_NORMAL when guide mode is 1; showGuideIfNeeded sends either one to
     * DelayHandler after 500 ms.
     */
    private final int MSG_GUIDE_TASK = 2;

    /**
     * Opens the list for a user with no preselected book and tab type 0.
     */
    public static void launch(Context context, String userId, String userName) {
        launchWithUserName(context, userId, userName, "", 0);
    }

    /**
     * Unlike launchWithUserName, this sends isFromTv and original but no user_name. With isFromTv
     * true, applyBookResponse finds currBookId in the loaded list and starts the print check for
     * that book at once.
     */
    public static void launchFromTv(Context context, String userId, String currBookId, int index, boolean isFromTv, int original) {
        Intent intent = new Intent(context, MineTimeBookActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("currBookId", currBookId);
        intent.putExtra("isFromTv", isFromTv);
        intent.putExtra("original", original);
        intent.putExtra("book_type", index);
        context.startActivity(intent);
    }

    public static void launchWithUserName(Context context, String userId, String userName, String currBookId, int bookType) {
        Intent intent = new Intent(context, MineTimeBookActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("currBookId", currBookId);
        intent.putExtra("book_type", bookType);
        intent.putExtra("user_name", userName);
        context.startActivity(intent);
    }

    /**
     * Order matters: views must be bound before setSupportActionBar uses mToolBar, bookType must
     * be read before setupIndicator selects its tab, and setupViews must read userId before
     * loadBooks sends it to the server.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind looks up the views.
        setContentView(2130968657);
        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        bookType = getIntent().getIntExtra("book_type", 0);
        currentBookId = getIntent().getStringExtra("currBookId");

        setupViews();
        setupIndicator();//顶部标签

        // The spring fields already hold values taken from springSystem when the activity was
        // constructed; this only attaches the two listeners.
        initSpringListeners();

        // Every reload in this class passes -1 as lastId; the result arrives in onBooksLoaded or
        // onLoadError.
        loadBooks(-1);
    }

    /**
     * initialize views
     */
    private void setupViews() {
        // From Lollipop on, the content is laid out under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("user_name");
        // Compares the signed-in user with the userId extra. The owner sees a fixed title; anyone
        // else sees the name from user_name and cannot click the status button.
        if (UserPrefs.getUserId().equals(userId)) {
            getSupportActionBar().setTitle("我的时光书");
        } else {
            getSupportActionBar().setTitle(userName + "的时光书");
            // if it is not my book,book menu is not clickable
            btnBookStatus.setClickable(false);
        }

        // isFromTv and originalSource keep their defaults, false and 0, unless launchFromTv
        // supplied the flag.
        if (getIntent().hasExtra("isFromTv")) {
            isFromTv = getIntent().getBooleanExtra("isFromTv", false);
            originalSource = getIntent().getIntExtra("original", 0);
        }

        // Shared dialog reused by handlePrintCode for codes 8803 and 8804; its only button
        // dismisses it.
        confirmDialog = TFDialog.newInstance();
        confirmDialog.setPositiveButton("确定", this::dismissDialog);

        // Keeps up to three pages on each side of the current one alive, so neighbors are not
        // rebuilt while swiping.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setScanScroll(!editMode);
        // Because the padding is left unclipped, neighboring pages show inside the side padding
        // with the page margin between them, and scaleView shrinks them.
        mViewpager.setClipToPadding(false);

        mViewpager.setPadding(getResources().getDimensionPixelOffset(2131361927), 0,
                getResources().getDimensionPixelSize(2131361927), 0);
        mViewpager.setPageMargin(getResources().getDimensionPixelOffset(2131361936));
        mViewpager.setPageTransformer(false, MineTimeBookActivity::scaleView);

        // A global layout listener runs after layout passes of this view tree, when measured sizes
        // are available.
        mLlHideAction.getViewTreeObserver().addOnGlobalLayoutListener(new HideActionLayoutListener(this));

        pageChangeListener = new BookPageChangeListener(this);
        mViewpager.addOnPageChangeListener(pageChangeListener);
    }

    private ViewPager.OnPageChangeListener pageChangeListener;

    private void dismissDialog(View v) {
        confirmDialog.dismiss();
    }

    /**
     * scales a page vertically by its offset from the center
     */
    private static void scaleView(View view, float position) {
        float closeScale = 0.6f;
        float transition = Math.abs(position);
        // The scale is |1 - |position|| / 2 + 0.6. The centered page (0) gets 1.1, a page at ±0.5
        // gets 0.85 and the neighbors at ±1 get 0.6. Beyond ±1 the value grows again: ±2 gives
        // 1.1.
        float scale = Math.abs(transition - 1) / 2 + closeScale;
        view.setScaleY(scale);
    }

    private void setupIndicator() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平显示
        rvBookIndicator.setLayoutManager(layoutManager);
        indicatorAdapter = new TimeBookIndicatorAdapter(this, bookTypeNames);

        rvBookIndicator.setAdapter(indicatorAdapter);

        // Selects the tab for the bookType read from the intent, so the strip starts on the
        // requested type.
        indicatorAdapter.selectTab(bookType);
    }

    /**
     * With a current book, the pager gets a one-book list and editMode is forced on. With no book
     * but editMode still on, it falls back to showAllBooks. With neither, nothing changes.
     */
    private void showCurrentBook() {
        if (book != null) {
            List<BookObj> currentBooks = new ArrayList<>();
            currentBooks.add(book);
            editMode = true;
            pagerAdapter.setBookList(currentBooks);
        } else if (editMode){
            showAllBooks();
        }
    }

    /**
     * Puts the full bookList back in the pager and scrolls to the current book's index, or to page
     * 0 when book is null, as after a delete.
     */
    private void showAllBooks() {
        mRlRoot.performClick();
        int position = book == null ? 0 : bookList.indexOf(book);
        pagerAdapter.setBookList(bookList);
        mViewpager.setCurrentItem(position, true);
    }

    /**
     * progressDialog is created once here and reused by loadBookDetail, requestShelf,
     * updateBookSale and requestRightChange, which call show on it without a null check. This
     * method must therefore run before them; onCreate calls it first.
     */
    private void loadBooks(int lastId) {
        // loadBooks data
        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
        }
        progressDialog.show(getSupportFragmentManager(), "dialog");

        addSubscription(apiService.queryTimeBooks(userId, lastId)
                .a(RxSchedulers.applySchedulers())
                .a(this::onBooksLoaded, this::onLoadError));
    }    private int errorCode; private int bookCount;

    /**
     * An unsuccessful response only closes the dialog and keeps the previous list and page. On
     * success the list is applied first, then selectBookTypePage moves the pager to the selected
     * tab's type.
     */
    private void onBooksLoaded(TimeBookResponse timeBookResponse) {
        progressDialog.dismiss();
        if (timeBookResponse.success()) {
            applyBookResponse(timeBookResponse);

            selectBookTypePage();
        }
    }

    /**
     * Shows the error in mStateView and a toast; bookList and book are left as they were.
     */
    final void onLoadError(Throwable throwable) {
        mStateView.showException(throwable);
        progressDialog.dismiss();
        Toast.makeText(MineTimeBookActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
    }

    private void applyBookResponse(TimeBookResponse timeBookResponse) {
        errorCode = timeBookResponse.getErrorCode();
        // errorCode and bookCount are read only by openPrintGuide, which passes them on for type
        // 4. bookCount is the size of getDataList(4), not of the list shown.
        bookCount = timeBookResponse.getDataList(4).size();

        bookList.clear();
        bookList.addAll(timeBookResponse.getDataList());
        // The adapter is made once, sized from the pager's height: for a height of 1100 px the
        // first size argument is 1100 * 8 / 11 = 800 and the second is 1100.
        if (pagerAdapter == null) {
            pagerAdapter = new BookPagerAdapter(getSupportFragmentManager(), bookList, mViewpager.getHeight() * 8 / 11, mViewpager.getHeight());
            mViewpager.setAdapter(pagerAdapter);
        }

        if (bookList.size() > 0) {
            // only my book can edit or filtrate
            if (UserPrefs.getUserId().equals(userId)) {
                llFootMenu.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE, so the footer keeps its space in the layout.
                llFootMenu.setVisibility(View.INVISIBLE);
                btnBookStatus.setClickable(false);
            }
            mRlContentRoot.setVisibility(View.VISIBLE);
            // Keeps the selection across reloads by matching ids; if the old id is gone, book
            // keeps pointing at the old object.
            if (book != null) {
                for (BookObj bookObj : bookList) {
                    if (book.getBookId().equals(bookObj.getBookId())) {
                        book = bookObj;
                    }
                }
            } else {
                // On first load, or after a delete cleared book, the first book becomes current.
                book = bookList.get(0);
            }
            btnBookStatus.setImageResource(book.getRightRes());
            BookObj bookObj = bookList.get(bookList.size() - 1);
            // Given getBookType() == 5, the second clause reduces to !sampleBook(). The last tab
            // therefore shows exactly when the last book in the list is type 5 and not a sample.
            if (bookObj.getBookType() == 5
                    && (bookObj.getBookType() != 5 || !bookObj.sampleBook())) {
                indicatorAdapter.setShowLastTab(true);
            } else {
                indicatorAdapter.setShowLastTab(false);
            }
            // From launchFromTv, the page moves to the requested book and loadBookDetail starts
            // the print check at once. If the id is missing, the method returns early after a
            // toast, skipping the title, updateFootMenu and the pager refresh below.
            if (isFromTv) {
                boolean isFinded = false;
                for (BookObj bookObj1 : bookList) {
                    if (bookObj1.getBookId().equals(currentBookId)) {
                        book = bookObj1;
                        isLoading = true;
                        mViewpager.setCurrentItem(bookList.indexOf(bookObj1), true);
                        loadBookDetail();
                        isFinded = true;
                        break;
                    }
                }
                if (!isFinded) {
                    Toast.makeText(MineTimeBookActivity.this, "未找到书本", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            mTvTitle.setText(book.getTitle());
        } else {
            // With an empty list there is no current book, and the footer and action panel are
            // hidden; updateFootMenu below then does nothing.
            book = null;
            llFootMenu.setVisibility(View.INVISIBLE);
            mLlHideAction.setVisibility(View.INVISIBLE);
        }
        updateFootMenu();

        // When editMode is on and the last BookDeleteEvent had type 2, the one-book view is kept.
        // Otherwise the adapter is refreshed and the full list is shown, unless the activity was
        // opened through launchFromTv, whose page was already set above.
        if (editMode && pendingEvent != null && pendingEvent.type == 2) {
            showCurrentBook();
        } else {
            pagerAdapter.notifyDataSetChanged();
            if (!isFromTv) {
                showAllBooks();
            }
        }
    }

    /**
     * update bottom menu
     */
    final void updateFootMenu() {
        // Returns without changes when book is null. createMenuItem is null until
        // onCreateOptionsMenu inflates the owner menu, so the menu check is skipped for other
        // users.
        if (book != null) {
            if (createMenuItem != null) {
                // Types 5 and 2 hide the create action and, in both branches below, the
                // add-content button.
                if (book.getBookType() == 5 || book.getBookType() == 2) {
                    createMenuItem.setVisible(false);
                } else {
                    createMenuItem.setVisible(true);
                }
            }
            Drawable drawable;
            // A sample book shows only the add-content button, relabeled "我也做一本", and hides the
            // status button and the record, print and more actions.
            if (book.sampleBook()) {
                if (book.getBookType() == 5 || book.getBookType() == 2) {
                    tvAddContent.setVisibility(View.GONE);
                } else {
                    tvAddContent.setVisibility(View.VISIBLE);
                }
                btnBookStatus.setVisibility(View.GONE);
                drawable = getResources().getDrawable(2130838158);
                tvAddContent.setText("我也做一本");

                tvRecord.setVisibility(View.GONE);
                tvApplyPrint.setVisibility(View.GONE);
                tvFootMore.setVisibility(View.GONE);
            } else {
                btnBookStatus.setVisibility(View.VISIBLE);
                drawable = getResources().getDrawable(2130838155);
                // Types 4 and 1 get the label 编辑内容 and the rest 添加内容. The button is hidden for
                // type 0 with podType 8 and for types 5 and 2.
                if (book.getBookType() == 4 || book.getBookType() == 1) {
                    tvAddContent.setText("编辑内容");
                } else {
                    tvAddContent.setText("添加内容");
                }
                if ((book.getBookType() == 0 && book.getPodType() == 8)
                        || book.getBookType() == 5 || book.getBookType() == 2) {
                    tvAddContent.setVisibility(View.GONE);
                } else {
                    tvAddContent.setVisibility(View.VISIBLE);
                }
                tvRecord.setVisibility(View.VISIBLE);
                tvApplyPrint.setVisibility(View.VISIBLE);
                tvFootMore.setVisibility(View.VISIBLE);
            }

            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getIntrinsicHeight());
            //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            tvAddContent.setCompoundDrawables(null, drawable, null, null);

            // Guides are considered only for non-sample books, each time the footer updates.
            if (!book.sampleBook()) {

                showGuideIfNeeded();
            }
        }
    }

    private void initSpringListeners() {
        topSpringListener = new TopSpringListener(this);

        topSpring.a(topSpringListener);

        bottomSpringListener = new BottomSpringListener(this);

        bottomSpring.a(bottomSpringListener);
    }

    /**
     * Wraps the tapped view in a DialogItemClickEvent and hands it to EventBus.
     */
    public void doDialogItemClick(View v) {
        EventBus.a().d(new DialogItemClickEvent(v));
    }

    /**
     * Shared click handler. While editMode is on, a tap on anything except the root and the five
     * panel actions (grounding, title, topic, rights, delete) only calls showAllBooks; tapping
     * tv_record then returns to the full list without recording. Cases that return early skip the
     * final setScanScroll.
     */
    public void clickBtn(View v) {
        if (editMode && v.getId() != R.id.rl_root && v.getId() != R.id.tv_apply_grounding && v.getId() != R.id.tv_title_modified
                && v.getId() != R.id.tv_topic_modified && v.getId() != R.id.tv_change_right && v.getId() != R.id.btn_delete) {
            showAllBooks();
        } else {
            switch (v.getId()) {
                case 2131624144:
                    // open the book
                    if (UserPrefs.getUserId().equals(userId)) {
                        PodActivity.startPodWithChild(this, book.getBookId(), BookTypeUtil.convertType(book.getBookType()), 1,
                                book.getSampleBook());
                    } else {
                        openBookOrRequest(book);
                    }
                    break;
                case R.id.rl_root:
                    // Outside editMode a root tap does nothing and returns.
                    if (editMode) {
                        // hide action
                        topSpring.b(0.0);
                        bottomSpring.b(0.0);

                        // This reverses the tv_foot_more slide: the panel drops by its measured
                        // height, while the toolbar and tab strip slide from above back to offset
                        // 0.
                        ObjectAnimator mRlActionHideBottom = ObjectAnimator.ofFloat(mLlHideAction, "translationY",
                                0, mLlHideAction.getMeasuredHeight());
                        ObjectAnimator slideUp = ObjectAnimator.ofFloat(mToolBar, "translationY", -mToolBar.getMeasuredHeight(), 0);
                        ObjectAnimator slideDown = ObjectAnimator.ofFloat(rvBookIndicator, "translationY", -rvBookIndicator.getMeasuredHeight() - mToolBar.getMeasuredHeight(), 0);

                        hideAnimator.setInterpolator(new AccelerateInterpolator());
                        hideAnimator.setDuration(200L);
                        hideAnimator.playTogether(mRlActionHideBottom, slideUp, slideDown);
                        hideAnimator.start();

                        // editMode is cleared before the pager gets the full list back at the
                        // current book's index, and setScanScroll after the switch then re-enables
                        // swiping.
                        editMode = false;
                        int position = bookList.indexOf(book);
                        pagerAdapter.setBookList(bookList);
                        mViewpager.setCurrentItem(position, true);
                    } else {
                        return;
                    }
                    break;
                case R.id.btn_book_status:
                    clickModifyRight(v);
                    break;
                case R.id.tv_apply_grounding:
                    // apply grounding
                    if (book != null) {
                        // Status 1 or 4 requests saleStatus 0, and status 3 requests 1; any other
                        // status, such as 2, does nothing.
                        if (book.getSaleStatus() == 1
                                || book.getSaleStatus() == 4) {
                            updateBookSale(0, book.getBookId());
                        } else if (book.getSaleStatus() == 3) {
                            updateBookSale(1, book.getBookId());
                        }
                    } else {
                        return;
                    }
                    break;
                case R.id.tv_title_modified:
                    // edit book cover
                    clickModifyCover(v);
                    break;
                case R.id.tv_topic_modified:
                    // edit book introduction
                    clickModifyDesc(v);
                    break;
                case R.id.tv_change_right:
                    // edit other
                    clickModifyOther(v);
                    break;
                case R.id.btn_delete:
                    //delete book
                    reqDeleteTimeBook(v);
                    break;
                case R.id.tv_add_content:
                case R.id.guideEditorPlaceHolder:
                    // edit book content
                    if (book.sampleBook()) {
                        openPrintGuide();
                        return;
                    } else if (bookType == 0) {
                        PublishEditActivity.startFromTime(this, 5, book.getBookId(), book.getTitle());
                        // In guide mode 1, opening the editor ends the tutorial. Step 3 is saved
                        // before finish, so onDestroy does not reset guide mode.
                        if (UserPrefs.getGuideMode() == 1) {
                            // 教程结束
                            UserPrefs.setGuideStep(3);
                            finish();
                        }
                    } else if (bookType == 1) {
                        WeChatBookEditActivity.start(this, book.getBookId());
                    } else if (bookType == 4) {
                        QQPhotoBookSelectPhotoActivity.start(this, book.getBookId());
                    } else if (bookType == 5) {
                        // no editor for this book type
                    }
                    break;
                case R.id.tv_foot_more:
                    //  more
                    topSpring.b(0.3f);
                    bottomSpring.b(-hideActionOffset);
                    ObjectAnimator mRlActionShowBottom = ObjectAnimator.ofFloat(mLlHideAction, "translationY",
                            mLlHideAction.getMeasuredHeight(), 0);
                    ObjectAnimator slideUp1 = ObjectAnimator.ofFloat(mToolBar, "translationY", 0, -mToolBar.getMeasuredHeight());
                    ObjectAnimator slideDown1 = ObjectAnimator.ofFloat(rvBookIndicator, "translationY", 0, -rvBookIndicator.getMeasuredHeight() - mToolBar.getMeasuredHeight());

                    hideAnimator.setInterpolator(new AccelerateInterpolator());
                    hideAnimator.setDuration(200L);
                    hideAnimator.playTogether(mRlActionShowBottom, slideUp1, slideDown1);
                    hideAnimator.start();

                    // showCurrentBook narrows the pager to the current book, then
                    // applySaleStatusLabel sets the grounding label for its status.
                    mLlHideAction.setVisibility(View.VISIBLE);
                    // edit mode
                    showCurrentBook();
                    applySaleStatusLabel(book.getSaleStatus());

                    editMode = true;
                    break;
                case R.id.tv_apply_print:
                    loadBookDetail();
                    break;
                case R.id.tv_record:
                    // An empty resource key starts a new recording, passing 0 when the book's sale
                    // status is 3 and 1 otherwise. A key containing voice or video opens
                    // RecordDetailActivity, and a key with neither does nothing.
                    if (TextUtils.isEmpty(book.getResourceKey().getResourceKey())) {
                        StartRecordActivity.start(MineTimeBookActivity.this, book.getAuthor().getUserId(), book.getBookId(), BookTypeUtil.convertType(book.getBookType()),
                                book.getSaleStatus() == 3 ? 0 : 1);
                    } else {
                        String resourceKey = book.getResourceKey().getResourceKey();
                        if (resourceKey.contains("voice")) {
                            // voice
                            RecordDetailActivity.start2(MineTimeBookActivity.this,
                                    book.getResourceKey(), book.getBookId(), book.getBookType());
                        } else if (resourceKey.contains("video")) {
                            RecordDetailActivity.start2(MineTimeBookActivity.this,
                                    book.getResourceKey(), book.getBookId(), book.getBookType());
                        }
                    }
                    break;
            }
            // Swiping follows editMode after every case that does not return early.
            mViewpager.setScanScroll(!editMode);
        }
    }

    /**
     * get book lessons
     */
    private void loadBookDetail() {
        // isLoading is set here and cleared by both callbacks; the spinner is the one created in
        // loadBooks.
        isLoading = true;
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService.checkPrintPages(book.getBookId(), book.getBookType() + "")
                .a(RxSchedulers.applySchedulers())
                .a(this::onLessonsLoaded, this::onLessonsError));
    }

    private void onLessonsLoaded(LessResponse lessResponse) {
        isLoading = false;
        progressDialog.dismiss();
        // On failure the server's info text is shown and no print dialog opens.
        if (lessResponse.success()) {
            handlePrintCode(lessResponse);
        } else {
            Toast.makeText(MineTimeBookActivity.this, lessResponse.info, Toast.LENGTH_SHORT).show();
        }
    }    boolean isLoading = false;

    final void onLessonsError(Throwable throwable) {
        isLoading = false;
        progressDialog.dismiss();
        Toast.makeText(MineTimeBookActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
    }

    private void handlePrintCode(LessResponse resp) {
        // Codes 8800 and 8801 both fetch print properties and pass the code on as podCode. Codes
        // 8802 to 8804 show a dialog with the page count or a fixed message, and 8805 opens
        // SplitPrintActivity. Any other code does nothing beyond the already dismissed spinner.
        switch (resp.getPrintCode()) {
            case 8800:
                requestPrintCheck(8800);
                break;
            case 8801:
                requestPrintCheck(8801);
                break;
            case 8802:
                progressDialog.dismiss();
                TFDialog moreDialog = TFDialog.newInstance();
                moreDialog.setMessage(String.format(getString(2131231022), "时光书", resp.getPageCount() + ""));
                // Type 0 books that are not podType 8 get a button that opens the editor through
                // publishEdit. All others get only an OK button, with a different message when
                // podType is 8.
                if (book.getBookType() == 0 && book.getPodType() != 8) {
                    moreDialog.setNegativeButton("取消", v -> moreDialog.dismiss());
                    moreDialog.setPositiveButton("添加内容", this::publishEdit);
                } else {
                    if (book.getPodType() == 8) {
                        moreDialog.setMessage(String.format(getString(2131231024), "时光书", resp.getPageCount() + ""));
                    }
                    moreDialog.setPositiveButton("确定", v -> moreDialog.dismiss());
                }
                moreDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 8803:
                progressDialog.dismiss();
                confirmDialog.setMessage(String.format(getString(2131231026), resp.getPageCount() + ""));
                confirmDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 8804:
                progressDialog.dismiss();
                confirmDialog.setMessage(getString(2131231020));
                confirmDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 8805:
                progressDialog.dismiss();
                // A null cover image or title is replaced by an empty string before being passed
                // on; the last argument is 0.
                SplitPrintActivity.start(
                        MineTimeBookActivity.this,
                        BookTypeUtil.convertType(book.getBookType()),
                        book.getBookId(),
                        book.getBookType() + "",
                        book.getCoverImage() == null ? "" : book.getCoverImage(),
                        book.getTitle() == null ? "" : book.getTitle(),
                        book.getTemplateId() + "", UserPrefs.getUserName(),
                        book.getTotalPage() + "",
                        originalSource,
                        0);
                break;
            default:
                break;
        }
    }

    /**
     * publish book
     *
     * @param v
     */
    private void publishEdit(View v) {
        PublishEditActivity.startFromTime(this, 5, book.getBookId(), book.getTitle());
    }

    private void requestPrintCheck(int podCode) {
        // The spinner from loadBookDetail was already dismissed in onLessonsLoaded, so this
        // request runs without one.
        addSubscription(apiService.queryPrintProperties(book.getBookId(), book.getBookType() + "")
                .a(RxSchedulers.applySchedulers())
                .a(resp -> showCartPropertyDialog(podCode, resp), this::onPrintError));
    }

    /**
     * On success, CartPrintPropertyDialog receives the property list with the book id, type,
     * podCode, cover and originalSource; otherwise the server's info text is shown.
     */
    private void showCartPropertyDialog(int podCode, LessResponse resp) {
        progressDialog.dismiss();
        if (resp.success()) {
            progressDialog.dismiss();
            CartPrintPropertyDialog
                    .newInstance(null, null, resp.getDataList(), book.getBookId(), "" + book.getBookType(),
                            0, podCode, book.getCoverImage(), originalSource)
                    .show(getSupportFragmentManager(), "minebookV2");
        } else {
            Toast.makeText(MineTimeBookActivity.this, resp.info, Toast.LENGTH_SHORT).show();
        }
    }

    final void onPrintError(Throwable throwable) {
        progressDialog.dismiss();
        Toast.makeText(MineTimeBookActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * request ixbetec right
     */
    private void requestShelf() {
        // Sends right 0 for the book. onShelfResult then stores right 0 locally and calls
        // updateBookSale(0, ...) again, which now passes the privacy check and sends the sale
        // request.
        progressDialog.setMessage(getString(2131230848));
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService.updateBookRight(book.getBookId(), 0, book.getBookType())
                .a(RxSchedulers.applySchedulers())
                .a(this::onShelfResult, this::onRequestError));
    }

    private void onShelfResult(BookCreateResponse resp) {
        progressDialog.dismiss();
        if (resp.success()) {
            book.setRight(0);
            btnBookStatus.setImageResource(book.getRightRes());
            updateBookSale(0, book.getBookId());
        } else {
            Toast.makeText(MineTimeBookActivity.this, resp.info, Toast.LENGTH_SHORT).show();
        }
    }

    final void onRequestError(Throwable throwable) {
        progressDialog.dismiss();
        Toast.makeText(MineTimeBookActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * apply grounding
     *
     * @param saleStatus
     */
    private void updateBookSale(int saleStatus, String bookId) {
        // Books with right 1 or 2 first need confirmation. Confirming runs requestShelf, and its
        // callback always continues with saleStatus 0, whatever value was passed here.
        if (book.getRight() == 1 || book.getRight() == 2) {
            TFDialog confirmDialog = TFDialog.newInstance();
            confirmDialog.setTitle(2131230971);

            confirmDialog.setMessage("本书已设置隐私权限，申请上架后用户可以直接浏览本书所有内容，云帆书坊将不提供隐私保护，确定申请上架吗？");
            confirmDialog.setPositiveButton(2131231092, v -> confirmApplyListener(confirmDialog, v));
            confirmDialog.setNegativeButton(2131231088, v -> confirmDialog.dismiss());
            confirmDialog.show(getSupportFragmentManager(), "");
        } else {
            if (saleStatus == 0) {
                // saleStatus 0 needs both a summary and a tag name; if either is empty, a toast
                // shows and nothing is sent.
                if (TextUtils.isEmpty(book.getSummary())) {
                    Toast.makeText(MineTimeBookActivity.this, getString(2131231368), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(book.getTagName())) {
                    Toast.makeText(MineTimeBookActivity.this, getString(2131231369), Toast.LENGTH_SHORT).show();
                    return;
                }
                progressDialog.setMessage(getString(2131230979));
            } else if (saleStatus == 1) {
                progressDialog.setMessage(getString(2131230978));
            }
            progressDialog.show(getSupportFragmentManager(), "dialog");
            addSubscription(apiService.updateSaleStatus(bookId, book.getBookType(), saleStatus)
                    .a(RxSchedulers.applySchedulers())
                    .a(resp -> onSaleStatusResult(saleStatus, resp), this::onRightError));
        }
    }

    final void confirmApplyListener( TFDialog confirmDialog, View v) {
        confirmDialog.dismiss();
        requestShelf();
    }

    private void onSaleStatusResult(int saleStatus, BaseResponse resp) {
        progressDialog.dismiss();
        if (resp.success()) {
            // Success with 0 marks the book as status 2 and dims the label to half opacity; with 1
            // only the label changes. Either way the list reloads. The toast with resp.info shows
            // on success and failure alike.
            if (saleStatus == 0) {
                mApplyGrounding.setText(getString(2131231492));
                book.setSaleStatus(2);
                ViewAnimUtil.setAlpha(mApplyGrounding, 0.5f);
            } else if (saleStatus == 1) {
                mApplyGrounding.setText(getString(2131230971));
            }
            loadBooks(-1);
        }
        Toast.makeText(MineTimeBookActivity.this, resp.info, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only closes the spinner; no message is shown.
     */
    private void onRightError(Throwable throwable) {
        progressDialog.dismiss();
    }

    /**
     * modify book cover
     *
     * @param v
     */
    public void clickModifyCover(View v) {
        if (book == null) return;
        // canEditBook shows a dialog and blocks the edit while the book's sale status is 2.
        if (!canEditBook()) {
            return;
        }
        com.wbtech.ums.a_2.b(MineTimeBookActivity.this, "my_book_modify_cover");
        EditBookTemplateActivity.startForCover(MineTimeBookActivity.this, book);
    }

    public void clickModifyDesc(View v) {
        if (book == null) return;
        if (!canEditBook()) {
            return;
        }
        com.wbtech.ums.a_2.b(MineTimeBookActivity.this, "my_book_modify_introduction");
        BookcreateSteptwoActivity.start(MineTimeBookActivity.this, book);
    }

    public void clickModifyOther(View v) {
        if (book == null) return;
        if (!canEditBook()) {
            return;
        }
        com.wbtech.ums.a_2.b(MineTimeBookActivity.this, "my_book_modify_introduction");
        // Type 2 books use CircleBookPermissionActivity; all other types use PermissionActivity.
        if (book.getBookType() == 2) {
            CircleBookPermissionActivity.start(MineTimeBookActivity.this, book);
        } else {
            PermissionActivity.start(MineTimeBookActivity.this, book, "");
        }
    }

    /**
     * modify book right
     *
     * @param v
     */
    public void clickModifyRight(View v) {
        // Status 2 only shows a notice, and status 3 asks first, then unshelves through
        // requestRightChange. Any other status sends the next right at once, only for the owner
        // and without a spinner.
        if (book.getSaleStatus() == 2) {
            TFDialog dlg = TFDialog.newInstance();
            dlg.setTitle(2131230977);
            dlg.setMessage("本书正在审核，不能更改权限！");
            dlg.setPositiveButton(2131231092, view -> dlg.dismiss());
            dlg.show(getSupportFragmentManager(), "");
        } else if(book.getSaleStatus() == 3){
            TFDialog dlg = TFDialog.newInstance();
            dlg.setTitle(2131230977);
            dlg.setMessage("本书已经上架，更改为隐私权限时，本书将下架，确定更改吗？");
            dlg.setPositiveButton(2131231092, view -> confirmRightChange(dlg, view));
            dlg.setNegativeButton(2131231088, view -> dlg.dismiss());
            dlg.show(getSupportFragmentManager(), "");
        } else {
            if (book != null && userId.equals(UserPrefs.getUserId())) {
                addSubscription(apiService.updateBookRight(book.getBookId(), book.getNextRight(), book.getBookType())
                        .a(RxSchedulers.applySchedulers())
                        .a(this::onRightChanged, this::onChangeError));
            }
        }
    }

    final void confirmRightChange(TFDialog dlg, View v) {
        dlg.dismiss();
        requestRightChange();
    }

    /**
     * getNextRight is read again on success, so it matches the requested value only while the
     * book's right has not changed since clickModifyRight.
     */
    private void onRightChanged(BookCreateResponse resp) {
        if (resp.success()) {
            int nextRight = book.getNextRight();
            book.setRight(nextRight);
            Toast.makeText(MineTimeBookActivity.this, getString(book.getRightName()), Toast.LENGTH_SHORT).show();
            btnBookStatus.setImageResource(book.getRightRes());
        } else {
            Toast.makeText(MineTimeBookActivity.this, resp.info, Toast.LENGTH_SHORT).show();
        }
    }

    private void onChangeError(Throwable throwable) {
        Toast.makeText(MineTimeBookActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * request chang right
     */
    private void requestRightChange() {
        // Sends saleStatus 1 for the book. On success, onUnshelfResult sets status 4 and calls
        // clickModifyRight again, which then skips both dialogs and sends the right change. A
        // status 3 book thus ends at status 4 with its next right.
        progressDialog.show(getSupportFragmentManager(), "dialog");

        addSubscription(apiService.updateSaleStatus(book.getBookId(), book.getBookType(), 1)
                .a(RxSchedulers.applySchedulers())
                .a(this::onUnshelfResult, this::onRequestFailed));
    }

    private void onUnshelfResult(BaseResponse resp) {
        progressDialog.dismiss();
        if (resp.success()) {
            mApplyGrounding.setText(getString(2131230971));
            book.setSaleStatus(4);
            clickModifyRight(mChangeRight);
        } else {
            Toast.makeText(MineTimeBookActivity.this, resp.info, Toast.LENGTH_SHORT).show();
        }
    }

    private void onRequestFailed(Throwable throwable) {
        progressDialog.dismiss();
        Toast.makeText(MineTimeBookActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * delete book
     *
     * @param v
     */
    public void reqDeleteTimeBook(View v) {
        // Returns silently when there is no current book; otherwise it asks for confirmation
        // before confirmDeleteListener sends the delete.
        if (book == null) return;
        com.wbtech.ums.a_2.b(MineTimeBookActivity.this, "my_book_delete");
        TFDialog dlg = TFDialog.newInstance();
        dlg.setTitle(2131231093);
        dlg.setMessage("确定删除?");
        dlg.setPositiveButton(2131231092, view -> confirmDeleteListener(dlg, view));
        dlg.setNegativeButton(2131231088, view -> dlg.dismiss());
        dlg.show(getSupportFragmentManager(), "");
    }

    final void confirmDeleteListener( TFDialog dlg, View v) {
        dlg.dismiss();
        // Uses the current book at confirm time, not the one current when the dialog opened.
        addSubscription(apiService.deleteBook(book.getBookId(), book.getBookType() + "")
                .a(RxSchedulers.applySchedulers())
                .c(this::onDeleteResult));
    }

    /**
     * The server's message is shown whether or not the delete succeeded. On success, book is
     * cleared so the reload picks the first remaining book, and showAllBooks moves to page 0
     * before that reload returns.
     */
    private void onDeleteResult(BaseResponse resp) {
        Toast.makeText(MineTimeBookActivity.this, resp.info, Toast.LENGTH_SHORT).show();
        if (resp.success()) {
            book = null;
            loadBooks(-1);
            showAllBooks();
        }
    }

    /**
     * Only sale status 2 blocks editing; the dialog is shown here, so callers just return on
     * false.
     */
    private boolean canEditBook() {
        if (book.getSaleStatus() == 2) {
            TFDialog dlg = TFDialog.newInstance();
            dlg.setMessage("您申请上架的时光书正在审核中，审核完成后才能修改!");
            dlg.setPositiveButton(2131231092, view -> dlg.dismiss());
            dlg.show(getSupportFragmentManager(), "");
            return false;
        }
        return true;
    }

    private void openBookOrRequest(BookObj bookObj) {
        // Open books go straight to PodActivity; closed ones show a dialog offering to apply for
        // browsing.
        if (bookObj.isOpen()) {
            PodActivity.startPodWithChild(MineTimeBookActivity.this,book.getBookId(), BookTypeUtil.convertType(book.getBookType()),1,book.getSampleBook());
        } else {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle("提示");
            dialog.setMessage("《" + bookObj.getTitle() + "》未开放浏览权限");
            dialog.setNegativeButton("取消", v -> dialog.dismiss());
            dialog.setPositiveButton("申请浏览", v -> requestBrowseAccess(bookObj, dialog, v));
            dialog.show(getSupportFragmentManager(), "");
        }
    }

    private void requestBrowseAccess(BookObj bookObj, TFDialog dialog, View v) {
        // The request is subscribed before the dialog closes. onBrowseResult reports the outcome
        // as a long toast and ignores a null response.
        addSubscription(apiService.applyBrowse(bookObj.getBookId(), bookObj.getBookType() + "")
                .a(RxSchedulers.applySchedulers())
                .c(this::onBrowseResult));
        dialog.dismiss();
    }

    private void onBrowseResult(BaseResponse resp) {
        if (resp != null) {
            if (resp.success()) {
                Toast.makeText(MineTimeBookActivity.this, "已提交浏览申请，请耐心等候！", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(MineTimeBookActivity.this, resp.info, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is only inflated for the owner. For other users, cartMenuItem and
        // createMenuItem stay null, and setCartIcon and updateFootMenu skip them.
        if (UserPrefs.getUserId().equals(userId)) {
            getMenuInflater().inflate(2131689506, menu);
            cartMenuItem = menu.findItem(R.id.action_cart);
            createMenuItem = menu.findItem(R.id.action_create);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_create opens the create flow for the selected tab, the same as a sample book's
        // add-content button.
        if (item.getItemId() == R.id.action_create) {
            openPrintGuide();
        } else if (item.getItemId() == R.id.action_cart) {
            CartActivity.open(this);
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * request cart count
     */
    private void requestCartCount() {
        // Runs on every onResume and on each CartRefreshEvent; the reply only switches the cart
        // icon.
        addSubscription(apiService.queryCartCount()
                .a(RxSchedulers.applySchedulers())
                .a(this::onCartCount, this::onCartError));
    }

    private void onCartCount(PrintCartCountResponse resp) {
        if (resp.success()) {
            setCartIcon(resp.getCount() > 0);
        }
    }

    private void onCartError(Throwable throwable) {
        mStateView.showException(throwable);
    }

    private void setCartIcon(boolean hasItem) {
        if (cartMenuItem != null) {
            // One icon is used when the cart has at least one item, the other for zero.
            cartMenuItem.setIcon(hasItem ? 2130838022 : 2130838021);
        }
    }

    private void applySaleStatusLabel(int status) {
        // Statuses 1 and 4 share one label at full opacity, 2 gets another label dimmed to 0.5,
        // and 3 a third at full opacity. Other values leave the label as it was.
        switch (status) {
            case 1:
                mApplyGrounding.setText(getString(2131230971));
                ViewAnimUtil.setAlpha(mApplyGrounding, 1);
                break;
            case 2:
                mApplyGrounding.setText(getString(2131231492));
                ViewAnimUtil.setAlpha(mApplyGrounding, 0.5f);
                break;
            case 3:
                mApplyGrounding.setText(getString(2131230977));
                ViewAnimUtil.setAlpha(mApplyGrounding, 1);
                break;
            case 4:
                mApplyGrounding.setText(getString(2131230971));
                ViewAnimUtil.setAlpha(mApplyGrounding, 1);
                break;
            default:
                break;
        }
    }

    private void openPrintGuide() {
        // Chooses by the selected tab: types 0, 1 and 4 each open their own start screen, and
        // other types do nothing.
        switch (bookType) {
            case 0:
                CreateTagRightActivity.open(this);
                break;
            case 1:
                WeChatBookStoreActivity.start(this);
                break;
            case 4:
                QQPhotoBookGuideActivity.launch(this, errorCode, bookCount);
                break;
            default:
                break;
        }
    }

    private void selectBookTypePage() {
        // Each book of the selected type moves the pager to it, and the loop stops early only at
        // the current book. With types [1, 1, 1] and book at index 1, the pager goes to 0, then 1,
        // and stops. With book null or of another type, it ends on the last match, index 2. With
        // no match the page does not move.
        for (BookObj bookObj : bookList) {
            if (bookObj.getBookType() == bookType) {
                mViewpager.setCurrentItem(bookList.indexOf(bookObj));
                if (book != null) {
                    if (book.getBookId().equals(bookObj.getBookId())) {
                        mViewpager.setCurrentItem(bookList.indexOf(bookObj));
                        break;
                    }
                }
            }
        }
    }

    @Subscribe
    public void onEvent(Object nullOnEvent) {

    }    private BookDeleteEvent pendingEvent = null;

    @Subscribe
    public void onEvent(BookDeleteEvent event) {
        // Types 0 and 1 clear book so the reload selects the first book. Every event is kept in
        // pendingEvent for applyBookResponse, and showCurrentBook runs at once, before the reload
        // returns.
        if (event != null){
            pendingEvent = event;
            switch (event.type) {
                case 0:
                    book = null;
                    break;
                case 1:
                    book = null;
                    break;
            }
            loadBooks(-1);
            showCurrentBook();
        }
    }

    /**
     * 更新对应书本的资源
     *
     * @param event
     */
    @Subscribe
    public void onEvent(BookResourceEvent event) {
        // Updates every loaded book whose id matches, without refreshing the pager.
        for (int i = 0, size = bookList.size(); i < size; i++) {
            if (bookList.get(i).getBookId().equals(event.getBookId())) {
                bookList.get(i).setResourceKey(event.getResourceKey());
            }
        }
    }

    @Subscribe
    public void onEvent(OrderResultEvent event) {
        // Only events with from 0 are handled. A successful order opens its confirmation screen,
        // and a failed one shows the server's text.
        if (null != event && event.from == 0) {
            if (event.response.success()) {
                MyOrderConfirmActivity.open(this, event.response.getOrderId());
            } else {
                Toast.makeText(this, event.response.info, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 选择书类型
     *
     * @param event
     */
    @Subscribe
    public void onEvent(BookSelectedEvent event) {
        // The tapped tab view must carry its book type as an int tag under this key. The pager
        // then moves to that type and the add-content label is reset: sample books keep 我也做一本,
        // types 1 and 4 get one string and the rest another.
        bookType = (int) event.view.getTag(2131231568);
        indicatorAdapter.selectTab(bookType);
        rvBookIndicator.scrollToPosition(indicatorAdapter.getSelectedIndex());
        selectBookTypePage();
        if (book != null && book.sampleBook()) {
            tvAddContent.setText("我也做一本");
        } else {
            tvAddContent.setText((bookType == 1 || bookType == 4)
                    ? 2131231104 : 2131230952);
        }
    }

    @Subscribe
    public void onEvent(PageEvent nullOnEvent) {

    }

    @Override
    public void onBackPressed() {
        // Guide mode 1 asks before leaving, and an open panel is closed instead of leaving;
        // otherwise the default back action runs.
        if (UserPrefs.getGuideMode() == 1) {
            confirmExitTask();
        } else if (editMode) {//编辑状态
            // hide action
            topSpring.b(0.0);
            bottomSpring.b(0.0);

            ObjectAnimator mRlActionHideBottom = ObjectAnimator.ofFloat(mLlHideAction, "translationY",
                    0, mLlHideAction.getMeasuredHeight());
            ObjectAnimator slideUp = ObjectAnimator.ofFloat(mToolBar, "translationY", -mToolBar.getMeasuredHeight(), 0);
            ObjectAnimator slideDown = ObjectAnimator.ofFloat(rvBookIndicator, "translationY", -rvBookIndicator.getMeasuredHeight() - mToolBar.getMeasuredHeight(), 0);

            hideAnimator.setInterpolator(new AccelerateInterpolator());
            hideAnimator.setDuration(200L);
            hideAnimator.playTogether(mRlActionHideBottom, slideUp, slideDown);
            hideAnimator.start();

            // Because rl_root passes clickBtn's editMode filter, this call runs the rl_root case.
            // That case plays the same hide animation again, restores the full list at the current
            // book and clears editMode before the line below repeats it.
            clickBtn(mRlRoot);
            editMode = false;
        } else {
            super.onBackPressed();
        }
    }

    private void confirmExitTask() {
        TFDialog tfDialog = TFDialog.newInstance();
        // The negative button, labeled as confirming exit, finishes the activity; the positive one
        // keeps the task going.
        tfDialog.setMessage("返回后新手任务中断，无法获得20元印书券，是否确认？")
                .setNegativeButton("确认退出", view -> exitOnClick(tfDialog, view))
                .setPositiveButton("继续任务", view -> tfDialog.dismiss());
        tfDialog.show(getSupportFragmentManager(), "dialog");
    }

    final void exitOnClick(TFDialog tfDialog, View view) {
        tfDialog.dismiss();
        finish();
    }

    @Override
    protected void onResume() {
        // The cart count is refreshed each time the activity returns to the foreground.
        requestCartCount();
        super.onResume();
    }

    @Subscribe
    public void onEvent(CartRefreshEvent refreshEvent) {
        requestCartCount();
    }

    /**
     * shows a pending guide after a short delay
     */
    private void showGuideIfNeeded() {
        // Guide mode 1 schedules MSG_GUIDE_TASK; otherwise a showGuide flag of 1 schedules
        // MSG_GUIDE_NORMAL. Both paths clear showGuide, so the normal guide is offered once. Guide
        // mode 1 is left unchanged, so MSG_GUIDE_TASK is scheduled again on each footer update.
        if (UserPrefs.getGuideMode() == 1) {
            pageHandler = new DelayHandler(this);
            pageHandler.sendEmptyMessageDelayed(MSG_GUIDE_TASK, 500L);

            UserPrefs.setShowGuide(0);
        } else if (UserPrefs.getShowGuide() == 1) {
            pageHandler = new DelayHandler(this);
            pageHandler.sendEmptyMessageDelayed(MSG_GUIDE_NORMAL, 500L);
            UserPrefs.setShowGuide(0);
        }
    }

    /**
     * show recorder guide
     */
    final void showHighlightGuide() {
        // Kept in highlightHelper because showTipHighlight calls it before showing the next hint,
        // so showTipHighlight needs this to have run first.
        highlightHelper = new zhy.com.highlight.a_2(this)
                .a(R.id.tv_record,
                        2130968927,
                        MineTimeBookActivity::offsetHintBelow);
        highlightHelper.b();
    }

    static void offsetHintBelow(float x, float y, RectF bounds, zhy.com.highlight.c offset) {
        // Stores the bounds' height plus y plus 10; bounds 40 px high at y = 100 give 150.
        offset.d = bounds.height() + y + 10.0F;
    }

    /**
     * show editor guide
     */
    private void showTipHighlight() {
        highlightHelper.c();
        // The editor hint is only shown when the add-content button is visible, which
        // updateFootMenu decides by book type.
        if (tvAddContent.getVisibility() == View.VISIBLE) {
            new zhy.com.highlight.a_2(this)
                    .a(R.id.tv_add_content,
                            2130968918,
                            MineTimeBookActivity::offsetHintBelowAlt)
                    .b();
        }
    }

    static void offsetHintBelowAlt(float x, float y, RectF bounds, zhy.com.highlight.c offset) {
        // Same value as offsetHintBelow: height + y + 10.
        offset.d = bounds.height() + y + 10.0F;
    }

    final void showGuideLayout() {
        // The guide layer becomes visible and, through bindGuideTouch, consumes every touch on it.
        guideLayout.setVisibility(View.VISIBLE);
        bindGuideTouch(guideLayout);
    }

    public void clickGuide(View v) {
        // Errors from showTipHighlight, such as highlightHelper still being null when
        // showHighlightGuide has not run, are printed rather than thrown.
        try {
            showTipHighlight();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // leaving before the guide is finished resets the guide mode
        if (UserPrefs.getGuideMode() == 1 &&
                UserPrefs.getGuideStep() != 3) {
            // Step 3 is only saved by the tv_add_content path in clickBtn. Leaving any other way
            // in guide mode 1 lands here, which also builds a RecordStateEvent(false) for
            // EventBus.
            UserPrefs.setGuideMode(0);

            EventBus.a().d(new RecordStateEvent(false));
        }
    }

    private void bindGuideTouch(RelativeLayout view) {
        view.setOnTouchListener(MineTimeBookActivity::consumeTouch);
    }

    // swallows all touches on the guide layer
    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }
}
