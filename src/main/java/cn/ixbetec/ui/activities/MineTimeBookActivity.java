/*
 * Shows a user's time books as a swipeable pager with a type indicator strip, and drives every
 * per-book action from the footer and a hidden edit bar. onCreate reads the launch extras and sets
 * up the views, the indicator and the spring listeners; loadBookList then fetches the books, and
 * populateBooks refreshes bookList, the pager adapter and currentBook, which every action handler
 * reads. Page selection updates currentBook, bookType and the footer. clickBtn dispatches button
 * taps and switches edit mode, where the content shrinks, the hidden action bar slides in and the
 * pager holds only the current book. Requests go through apiService and their results are applied
 * in the subscribers, while EventBus events trigger reloads, cart refreshes or local state
 * updates.
 */
package cn.ixbetec.ui.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.event.BoolFlagHolder;
import cn.ixbetec.event.IdNameHolder;
import cn.ixbetec.event.EmptyEvent;
import cn.ixbetec.event.ResourceHolder;
import cn.ixbetec.event.ViewHolder;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.TimeBookResponse;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.adapters.BookFragmentPagerAdapter;
import cn.ixbetec.ui.adapters.TimeBookIndicatorAdapter;
import cn.ixbetec.ui.book.CreateTimeBookActivity;
import cn.ixbetec.ui.circle.activities.CircleBookPermissionActivity;
import cn.ixbetec.ui.crowdfunding.CrowdfundingPrintPropertyDialog;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;
import cn.ixbetec.ui.crowdfunding.beans.BookObjWrapper;
import cn.ixbetec.ui.crowdfunding.phase.ActivityWrapper;
import cn.ixbetec.ui.crowdfunding.phase.PhaseActionFactory;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.ui.order.event.CheckoutPlaceholder;
import cn.ixbetec.ui.order.event.LessResponseHolder;
import cn.ixbetec.ui.order.event.PayResult;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.order.responses.PrintParamResponse;
import cn.ixbetec.ui.order.views.CartPrintPropertyDialog;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.qqbook.QQPhotoBookGuideActivity;
import cn.ixbetec.ui.qqbook.QQPhotoBookSelectPhotoActivity;
import cn.ixbetec.ui.qqbook.event.AuthorizationEvent;
import cn.ixbetec.ui.qqbook.event.ShowOtherBooksEvent;
import cn.ixbetec.ui.timebook.TFOTimeBookActivity;
import cn.ixbetec.ui.views.NoScrollViewPager;
import cn.ixbetec.ui.views.stateview.TFStateView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zhy.com.highlight.HighLight;

/**
 * Ownership is decided by comparing UserPrefs.getUserUid() with the userId extra: only the owner
 * gets the footer menus, a clickable status icon, the options menu and the right and sale-status
 * changes.
 */
public class MineTimeBookActivity extends BasePresenterAppCompatActivity implements ScrollListener {

    @BindView(R.id.tb_toolbar)
    Toolbar mToolBar;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    @BindView(R.id.tv_add_content)
    TextView tvAddContent;
    @BindView(R.id.tv_record_message)
    TextView tvRecord;
    @BindView(R.id.ivStatus)
    ImageView btnBookStatus;
    @BindView(R.id.tv_apply_print)
    TextView tvApplyPrint;
    @BindView(R.id.tv_foot_more)
    TextView tvFootMore;
    @BindView(R.id.tip)
    ImageView tip;
    /**
     * Four tab labels for the indicator strip built in initIndicator; the highlighted tab is
     * chosen through the adapter's setSelectedType with a book type, not with an index into this
     * array.
     */
    String[] tabTitles = new String[]{"时光书", "微信时光书", "QQ时光书", "博客时光书"};
    @BindView(R.id.rv_book_indicator)
    RecyclerView rvBookIndicator;
    TimeBookIndicatorAdapter indicatorAdapter;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.tv_book_title)
    TextView mTvTitle;
    @BindView(R.id.ll_foot)
    LinearLayout llFootMenu;
    @BindView(R.id.ll_foot_2)
    LinearLayout llFootMenu2;
    @BindView(R.id.rl_content_root)
    RelativeLayout mRlContentRoot;
    @BindView(R.id.tv_apply_ground)
    TextView mApplyGrounding;
    @BindView(R.id.tv_change_cover)
    TextView tvChangeCover;
    @BindView(R.id.tv_change_summary)
    TextView tvChangeSummary;
    @BindView(R.id.tv_change_right)
    TextView mChangeRight;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_hide_action)
    LinearLayout mLlHideAction;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.guide_layout)
    RelativeLayout guideLayout;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_add_content_guide)
    TextView tvAddContentGuide;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_more)
    TextView tvMore;


    private BookFragmentPagerAdapter bookPagerAdapter;
    /**
     * One Rebound system owns both springs; the listeners added in initAnimationListeners turn
     * each spring's current value into the scale and vertical offset of mRlContentRoot.
     */
    SpringSystem animatorHelper = SpringSystem.create();
    /**
     * Spring value p is applied as scale 1 - p: an end value of 0.3 on entering edit mode shrinks
     * the content to 70%, and 0 restores full size.
     */
    Spring scaleAnimator = animatorHelper.createSpring();
    /**
     * Its value is used directly as translationY in pixels; edit mode sends it to
     * -hideActionHeight, so the content rises by the height of the hidden action bar.
     */
    Spring translationAnimator = animatorHelper.createSpring();
    SimpleSpringListener scaleListener;
    SimpleSpringListener translationListener;
    /**
     * Created lazily in loadBookList, which runs from onCreate, so the later handlers that show or
     * dismiss it depend on that first load having started.
     */
    private TFProgressDialog progressDialog;

    private String userId;//用户ID
    private String userName;

    private MenuItem cartMenuItem, addMenuItem;

    /**
     * Type of the selected indicator tab. It starts from the book_type extra, is rewritten in
     * onPageSelected (type 2 counted as 0) and by indicator taps, and chooses the target of
     * openAddContentPage and of the add-content branch in clickBtn.
     */
    private int bookType = 0;//tab类型
    /**
     * Passed to QQPhotoBookGuideActivity together with permissionCode when the QQ tab opens its
     * creation screen.
     */
    private int qqGuideFlag;
    /**
     * Taken from the list response's error code in populateBooks and overwritten by positive
     * AuthorizationEvent ids; read only when the QQ guide is opened.
     */
    private int permissionCode;
    /**
     * The book every action works on. It is null before the first load, after a delete or an id-0
     * IdNameHolder event, and when the list comes back empty; populateBooks then chooses it again.
     */
    private BookObj currentBook;
    /**
     * Reused single-button dialog for the too-many-pages and deleted-content print codes; only its
     * message changes between uses.
     */
    TFDialog tipDialog;
    /**
     * Source value from the original extra, forwarded to the print dialogs and to split printing.
     */
    private int originalSource;
    HighLight guideHighlight;//用于显示编辑书本的引导画面
    /**
     * True while the hidden action bar is shown. In this mode page selection no longer changes
     * currentBook, the pager does not scroll and most taps only leave the mode.
     */
    private boolean editMode = false;
    /**
     * Measured height of mLlHideAction, stored by the layout listener in initViews. It stays 0
     * until a layout has measured the bar, and it is the distance the content spring moves up.
     */
    private int hideActionHeight;
    /**
     * Book id from the currBookId extra, matched against the list for the TV launch and for the
     * scroll:to:current:book launch.
     */
    private String currentBookId = "";
    private List<BookObj> bookList = new ArrayList<>();
    /**
     * Set from the isFromTv extra. It makes populateBooks select the requested book and start the
     * print check once, and is then cleared.
     */
    private boolean isFromTv = false;
    /**
     * Last IdNameHolder received. It is never reset here, so an id of 2 keeps populateBooks
     * showing only the current book on every later reload made in edit mode.
     */
    private IdNameHolder pendingEvent = null;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Makes onPageSelected ignore changes while a print check is pending, so the scroll started
     * for the TV launch does not replace currentBook or the footer.
     */
    private boolean pageLocked = false;

    /**
     * 生成退出app的dialog
     */
    private void showExitDialog() {
        // Shown instead of leaving while the new-user flag is set. The negative button finishes
        // the activity, and onDestroy then clears that flag unless the task step is already 3.
        TFDialog dialogTwoBtn = TFDialog.newInstance();
        dialogTwoBtn.setMessage("返回后新手任务中断，无法获得20元印书券，是否确认？").setNegativeButton("确认退出", v -> {
            dialogTwoBtn.dismiss();
            finish();
        }).setPositiveButton("继续任务", v -> {
            dialogTwoBtn.dismiss();
        });
        dialogTwoBtn.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * 是否允许修改时光书
     */
    private boolean canModifyBook() {
        // Sale status 2 is the review state used across this class (see updateApplyButton); while
        // a book is in it, cover, summary and permission edits are refused with a dialog and
        // false.
        if (currentBook.getSaleStatus() == 2) {
            TFDialog tfDialog = TFDialog.newInstance();
            tfDialog.setMessage("您申请上架的时光书正在审核中，审核完成后才能修改!");
            tfDialog.setPositiveButton(R.string.dialog_submit, v -> {
                tfDialog.dismiss();
            });
            tfDialog.show(getSupportFragmentManager(), "");
            return false;
        }
        return true;
    }

    private void showCurrentBookOnly() {
        // With a current book the pager is narrowed to that one book and editMode is set here as
        // well, so callers such as onEvent(IdNameHolder) enter the mode even without the more
        // button.
        if (null != currentBook) {
            List<BookObj> books = new ArrayList<>();
            books.add(currentBook);
            editMode = true;
            bookPagerAdapter.setBooks(books);
        } else if (editMode) {
            scrollToCurrentBook();
        }
    }

    /**
     * Only the book's owner sees the privacy button, and never for sample books or
     * ActivitiesBookObj books.
     */
    private void updateStatusButton() {
        if (UserPrefs.getUserUid().equals(userId)) {
            if (currentBook.isSampleBook()) {
                btnBookStatus.setVisibility(View.GONE);
            } else {
                btnBookStatus.setVisibility(currentBook instanceof ActivitiesBookObj ? View.GONE : View.VISIBLE);
            }
        } else {
            btnBookStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses between the two footers: owners get llFootMenu for normal books and llFootMenu2 for
     * activity books, whose left button reflects the activity phase; other users get neither
     * footer.
     */
    private void updateFootMenu() {
        if (UserPrefs.getUserUid().equals(userId)) {
            if (currentBook instanceof ActivitiesBookObj) {
                llFootMenu.setVisibility(View.GONE);
                llFootMenu2.setVisibility(View.VISIBLE);
                ActivitiesBookObj activityBook = (ActivitiesBookObj) currentBook;
                String phase;
                int phaseCode;
                phase = activityBook.getPhase();
                // A null phase is treated as empty so the string switch cannot throw; any unknown
                // phase becomes code -1.
                switch (phase == null ? "" : phase) {
                    case "phase_reservation":
                        phaseCode = 4;
                        break;
                    case "phase_order":
                        phaseCode = 0;
                        break;
                    case "phase_pay":
                        phaseCode = 1;
                        break;
                    case "phase_end":
                        phaseCode = 2;
                        break;
                    case "phase_finish":
                        phaseCode = 3;
                        break;
                    default:
                        phaseCode = -1;
                }
                // Example: phase_pay gives code 1, so the left button shows the continue-payment
                // label with the order icon; phase_order shares that icon with the waiting-payment
                // label.
                switch (phaseCode) {
                    case 4:
                        tvLeft.setText("立即预约");
                        applyTopDrawable(R.drawable.ic_reservation_crowdfunding, tvLeft);
                        break;
                    case 3:
                        tvLeft.setText("我的订单");
                        applyTopDrawable(R.drawable.ic_crowdfunding_finished, tvLeft);
                        break;
                    case 2:
                        tvLeft.setText("活动结束");
                        applyTopDrawable(R.drawable.ic_crowdfunding_end, tvLeft);
                        break;
                    case 1:
                        tvLeft.setText("继续支付");
                        applyTopDrawable(R.drawable.ic_order_crowdfunding, tvLeft);
                        break;
                    case 0:
                        tvLeft.setText("等待支付");
                        applyTopDrawable(R.drawable.ic_order_crowdfunding, tvLeft);
                        break;
                    default:
                        // No known phase: only activity types 0 and 2 get the apply-print label,
                        // the two types the tv_left click handles; other types keep whatever text
                        // the button already had.
                        if (activityBook.getType() == 0 || activityBook.getType() == 2) {
                            tvLeft.setText("申请印刷");
                            applyTopDrawable(R.drawable.ic_time_book_apply_print, tvLeft);
                        }
                }
            } else {
                llFootMenu.setVisibility(View.VISIBLE);
                llFootMenu2.setVisibility(View.GONE);
            }
        } else {
            llFootMenu.setVisibility(View.GONE);
            llFootMenu2.setVisibility(View.GONE);
        }
    }

    /**
     * Extra id sent with deletes; activity books pass their data id, and other books send an empty
     * string.
     */
    private String getActivityDataId() {
        return currentBook instanceof ActivitiesBookObj ?
                ((ActivitiesBookObj) MineTimeBookActivity.this.currentBook).getDataId() : "";
    }

    /**
     * Rights 1 and 2 block listing (see changeSaleStatus). This method sets right 0 first and,
     * once the server agrees, updates the icon and goes straight on to request listing.
     */
    private void setBookPrivate() {
        progressDialog.setDefaultMessage(getString(R.string.loading));
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService
                .openBookWithRight(currentBook.getBookId(), 0, currentBook.getBookType())
                .compose(RxUtils.io())
                .subscribe(
                        bookRightSetResponse -> {
                            progressDialog.dismiss();
                            if (bookRightSetResponse.success()) {
                                //修改成功
                                currentBook.setRight(0);
                                btnBookStatus.setImageResource(currentBook.getRightRes());
                                // Re-enters changeSaleStatus with status 0, now after the local
                                // right has been set to 0.
                                changeSaleStatus(0, currentBook.getBookId());
                            } else {
                                Toast.makeText(MineTimeBookActivity.this,
                                        bookRightSetResponse.info, Toast.LENGTH_SHORT)
                                        .show();
                            }
                        },
                        throwable -> {
                            progressDialog.dismiss();
                            Toast.makeText(MineTimeBookActivity.this, "请求失败", Toast.LENGTH_SHORT)
                                    .show();
                        }));
    }

    // 申请下架
    private void applyGroundingRequest() {
        // Status 1 in updateBookStatus is the delisting request, the same value changeSaleStatus
        // uses for it. This runs from clickModifyRight's confirm dialog when a listed book (status
        // 3) is to be made private.
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService
                .updateBookStatus(currentBook.getBookId(), String.valueOf(currentBook.getBookType()), 1)
                .compose(RxUtils.io())
                .subscribe(
                        bookRightSetResponse -> {
                            progressDialog.dismiss();
                            if (bookRightSetResponse.success()) {
                                //修改成功
                                mApplyGrounding.setText(getString(R.string.apply_grounding));
                                // Status 4 is treated like 1 elsewhere (not listed). It lets the
                                // following clickModifyRight pass its status 2 and 3 checks and go
                                // on to change the right.
                                currentBook.setSaleStatus(4);

                                clickModifyRight(mChangeRight);
                            } else {
                                Toast.makeText(MineTimeBookActivity.this,
                                        bookRightSetResponse.info, Toast.LENGTH_SHORT)
                                        .show();
                            }
                        },
                        throwable -> {
                            progressDialog.dismiss();
                            Toast.makeText(MineTimeBookActivity.this, "请求失败", Toast.LENGTH_SHORT)
                                    .show();
                        }));
    }


    /**
     * 众筹书重新下单印刷
     */
    private void printCrowdfundingBook() {
        // Only activity books with a data id can be reprinted; other books leave here without any
        // feedback. The print options come from getPreBookInfo and are shown in the crowdfunding
        // dialog.
        if (this.currentBook instanceof ActivitiesBookObj) {
            ActivitiesBookObj book = (ActivitiesBookObj) this.currentBook;
            if (!TextUtils.isEmpty(book.getDataId())) {
                progressDialog.show(getSupportFragmentManager(), "printBook");
                addSubscription(apiService
                        .getPreBookInfo(book.getDataId())
                        .compose(RxUtils.io())
                        .subscribe(response -> {
                            if (response.success()) {
                                CrowdfundingPrintPropertyDialog.newInstance(book, response)
                                        .show(getSupportFragmentManager(), "minebookV2");
                            } else {
                                showMessage2("抢购人数挤爆了,请稍后再试.");
                            }
                            progressDialog.dismiss();
                        }, e -> {
                            progressDialog.dismiss();
                            showMessage2("打印打印程序放牛去了,请稍后再试.");
                            LogUtils2.logErrorWithTrace(tag, "error", e);
                        }));
            }
        }
    }


    /**
     * 申请印刷
     */
    private void showCartPrintDialog() {
        // Same pre-book request as printCrowdfundingBook, but the options go to
        // CartPrintPropertyDialog with print code 8800, the code handlePrintCode treats as a
        // direct apply, along with the book's data id.
        if (this.currentBook instanceof ActivitiesBookObj) {
            ActivitiesBookObj book = (ActivitiesBookObj) this.currentBook;
            if (!TextUtils.isEmpty(book.getDataId())) {
                progressDialog.show(getSupportFragmentManager(), "printBook");
                addSubscription(apiService
                        .getPreBookInfo(book.getDataId())
                        .compose(RxUtils.io())
                        .subscribe(response -> {
                            if (response.success()) {
                                CartPrintPropertyDialog dialog = CartPrintPropertyDialog.newInstance(null, null,
                                        response.getDataList(), book.getBookId(),
                                        String.valueOf(book.getBookType()), 0, 8800,
                                        currentBook.getCoverImage(), originalSource, book.getDataId());
                                dialog.show(getSupportFragmentManager(), "minebookV2");
                            } else {
                                showMessage2("抢购人数挤爆了,请稍后再试.");
                            }
                            progressDialog.dismiss();
                        }, e -> {
                            progressDialog.dismiss();
                            showMessage2("打印打印程序放牛去了,请稍后再试.");
                            LogUtils2.logErrorWithTrace(tag, "error", e);
                        }));
            }
        }
    }

    /**
     * 时光书申请印刷
     */
    private void checkPrintLimit() {
        // Locked before the request so that page selections fired meanwhile, such as the TV
        // launch's smooth scroll, leave currentBook alone; both result paths unlock it.
        pageLocked = true;
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService
                .getPrintStatusByType(currentBook.getBookId(), String.valueOf(currentBook.getBookType()))
                .compose(RxUtils.io())
                .subscribe(
                        lessResponse -> {
                            pageLocked = false;
                            progressDialog.dismiss();
                            if (lessResponse.success()) {
                                // The print code in the response decides the next dialog or
                                // screen.
                                handlePrintCode(lessResponse);
                            } else {
                                Toast.makeText(MineTimeBookActivity.this,
                                        lessResponse.info, Toast.LENGTH_SHORT).show();
                            }
                        },
                        throwable -> {
                            pageLocked = false;
                            progressDialog.dismiss();
                            Toast.makeText(MineTimeBookActivity.this,
                                    "服务器返回失败", Toast.LENGTH_SHORT).show();
                        }));
    }

    /**
     * The root click comes first, the same call initViews uses to cancel edit mode; then the full
     * list goes back into the pager at currentBook's position. A null currentBook gives index 0,
     * and a book not in the list gives -1, which ViewPager clamps to the first page.
     */
    private void scrollToCurrentBook() {
        mRlRoot.performClick();
        int currItem = currentBook == null ? 0 : bookList.indexOf(currentBook);
        bookPagerAdapter.setBooks(bookList);
        mViewpager.setCurrentItem(currItem, false);
    }

    private void scrollToMatchingBook() {
        // A current book of the selected type stays (the book a link opened, or a reload's).
        // Otherwise the first non-activity book of the type: moving the pager makes it current,
        // so the loop stops there and scrolls smoothly to it.
        if (currentBook != null && currentBook.getBookType() == bookType) return;
        // The jump below is unanimated and the final step is smooth. In edit mode onPageSelected
        // keeps currentBook, so the id check only matches when the current book itself is reached.
        for (final BookObj book : bookList) {
            if (book.getBookType() != bookType) {
                continue;
            }
            // Activity books of the type are passed over for the jump, so a type that has only
            // activity books moves nothing; if no book matches the type, the pager stays where it
            // is.
            if (!(book instanceof ActivitiesBookObj)) {
                mViewpager.setCurrentItem(bookList.indexOf(book), false);
            }
            if (currentBook != null && currentBook.getBookId().equals(book.getBookId())) {
                //滚动到当前使用中的时光书
                runOnUiThread(() -> {
                    final int index = bookList.indexOf(book);
                    mViewpager.setCurrentItem(index, true);
                });
                break;
            }
        }
    }

    /**
     * Each spring update is mapped straight onto mRlContentRoot; the springs move only through the
     * setEndValue calls in clickBtn and onBackPressed.
     */
    private void initAnimationListeners() {
        scaleListener = new SimpleSpringListener() {
            @Override
            public void onSpringAtRest(Spring spring) {
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                float progress = (float) spring.getCurrentValue();
                // Example: value 0.3 gives scale 0.7 on both axes, and 0 gives full size.
                mRlContentRoot.setScaleX(1 - progress);
                mRlContentRoot.setScaleY(1 - progress);
            }
        };
        scaleAnimator.addListener(scaleListener);

        translationListener = new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float progress = (float) spring.getCurrentValue();
                if (null != mRlContentRoot) {
                    mRlContentRoot.setTranslationY(progress);
                }
            }
        };
        translationAnimator.addListener(translationListener);
    }

    /**
     * Horizontal strip over the tab labels, pre-selected with the launch book_type so it matches
     * before any book has loaded.
     */
    private void initIndicator() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBookIndicator.setLayoutManager(layoutManager);
        indicatorAdapter = new TimeBookIndicatorAdapter(this, tabTitles);
        rvBookIndicator.setAdapter(indicatorAdapter);
        indicatorAdapter.setSelectedType(bookType);
    }

    private void initViews() {
        // From Lollipop on, the layout extends under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);//设置状态栏颜色
        }

        // userId is the list owner queried by loadBookList and compared with the signed-in uid for
        // every owner-only control.
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("user_name");
        //是否是自己的书
        if (UserPrefs.getUserUid().equals(userId)) {
            getSupportActionBar().setTitle("我的时光书");
        } else {
            getSupportActionBar().setTitle(userName + "的时光书");
            // Visitors cannot toggle privacy from the status icon.
            btnBookStatus.setClickable(false);
        }
        // original is read only for TV launches; other launches keep originalSource at 0.
        if (getIntent().hasExtra("isFromTv")) {
            isFromTv = getIntent().getBooleanExtra("isFromTv", false);
            originalSource = getIntent().getIntExtra("original", 0);
        }

        tipDialog = TFDialog.newInstance();
        tipDialog.setPositiveButton("确定", view -> tipDialog.dismiss());

        // Three offscreen pages are kept alive, and the side padding with clipToPadding off lets
        // the neighbouring covers show at both edges.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.canScroll(!editMode);
        mViewpager.setClipToPadding(false);
        mViewpager.setPadding(getResources().getDimensionPixelOffset(R.dimen.size_56), 0,
                getResources().getDimensionPixelSize(R.dimen.size_56), 0);
        mViewpager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.view_space_medium));

        // Layout passes are watched until the hidden bar has a height. While hideActionHeight is
        // 0, each pass stores the measured height, which may still be 0; the first pass after a
        // non-zero value forces edit mode off through the root click and removes the listener.
        mLlHideAction.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                //获得view的高度,加载数据后view的高度才能计算所以要一直等待
                if (hideActionHeight == 0) {
                    hideActionHeight = mLlHideAction.getMeasuredHeight();
                } else {
                    mRlRoot.performClick();//强制取消编辑模式
                    mLlHideAction.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // While a print check runs, page changes update nothing, not even the footer.
                if (pageLocked) {
                    return;
                }
                // edit模式下,不改变current book
                if (!editMode) {
                    // Outside edit mode the adapter holds bookList itself, so the page position
                    // indexes it directly.
                    currentBook = bookList.get(position);
                    mTvTitle.setText(currentBook.getTitle());
                    btnBookStatus.setImageResource(currentBook.getRightRes());
                }
                refreshBookActions();
                // Type 2 books count as the type-0 tab. Example: selecting a type 2 book while
                // bookType is 1 sets bookType to 0. An activity book still highlights tab 0
                // whatever its type, while bookType takes its normalised type.
                int currType = currentBook.getBookType() == 2 ? 0 : currentBook.getBookType();
                if (currType != bookType) {
                    bookType = currentBook.getBookType() == 2 ? 0 : currentBook.getBookType();
                    if (!(currentBook instanceof ActivitiesBookObj)) {
                        indicatorAdapter.setSelectedType(bookType);
                    } else {
                        indicatorAdapter.setSelectedType(0);
                    }
                    // The strip scrolls so that the highlighted tab is on screen.
                    rvBookIndicator.scrollToPosition(indicatorAdapter.getSelectedIndex());
                }

                updateStatusButton();
                updateFootMenu();
            }
        };
        mViewpager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Drops any previous highlight and shows the guide only when the add-content button is
     * visible. The guide is anchored above the button with a bottom margin of offsetY plus the
     * anchor's height plus 10; for example, offset 1500 and height 120 give 1630.
     */
    private void showAddContentGuide() {
        if (guideHighlight != null) guideHighlight.remove();
        if (tvAddContent.getVisibility() != View.VISIBLE) {
            return;
        }
        HighLight guideAddContent = new HighLight(this);//添加内容
        guideAddContent.addHighLight(R.id.tv_add_content, R.layout.layout_guide_edit,
                (offsetX, offsetY, anchorRect, marginInfo) -> marginInfo.bottomMargin = offsetY + anchorRect.height() + 10f);
        guideAddContent.show();
    }

    /**
     * Runs on each resume and after a checkout event. A positive count switches the cart icon to
     * its red version, and a failed request shows the error on the state view.
     */
    private void refreshCartBadge() {
        addSubscription(apiService.getCartItemCount().compose(RxUtils.io())
                .subscribe(response -> {
                    if (response.success()) {
                        updateCartIcon(response.getCount() > 0);
                    }
                }, throwable -> mStateView.showException(throwable)));
    }

    /**
     * The parameter is sent as the type filter, and every call here passes -1. On success the list
     * is rebuilt and the pager then moves to a book of the selected tab; a refused response only
     * closes the progress dialog.
     */
    private void loadBookList(int bookType) {
        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
        }
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService
                .getAlbumBookList(userId, bookType)
                .compose(RxUtils.io())
                .subscribe(
                        timeBookResponse -> {
                            progressDialog.dismiss();
                            if (timeBookResponse.success()) {
                                populateBooks(timeBookResponse);
                                scrollToMatchingBook();
                            }
                        },
                        throwable -> {
                            mStateView.showException(throwable);
                            LogUtils2.logErrorWithTrace(tag, "error", throwable);
                            progressDialog.dismiss();
                            Toast.makeText(MineTimeBookActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                        }));
    }

    /**
     * 显示时光书申请打印的dialog
     *
     * @param printCode 打印的code
     */
    private void showPrintParamDialog(int printCode) {
        // Fetches the print parameters again with the same request as checkPrintLimit and opens
        // the cart print dialog with the code that led here, 8800 or 8801; activity books also
        // pass their data id.
        addSubscription(apiService
                .getPrintStatusByType(currentBook.getBookId(), String.valueOf(currentBook.getBookType()))
                .compose(RxUtils.io())
                .subscribe(printParamResponse -> {
                    progressDialog.dismiss();
                    if (printParamResponse.success()) {
                        progressDialog.dismiss();
                        List<PrintParamResponse> printParamResponseList = printParamResponse.getDataList();
                        CartPrintPropertyDialog dialog = CartPrintPropertyDialog.newInstance(null, null,
                                printParamResponseList, currentBook.getBookId(),
                                String.valueOf(currentBook.getBookType()), 0, printCode,
                                currentBook.getCoverImage(), originalSource, currentBook instanceof ActivitiesBookObj ? ((ActivitiesBookObj) MineTimeBookActivity.this.currentBook).getDataId() : "");
                        dialog.show(getSupportFragmentManager(), "minebookV2");
                    } else {
                        Toast.makeText(MineTimeBookActivity.this,
                                printParamResponse.info, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                    Toast.makeText(MineTimeBookActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * 按书本类型跳转到新建时光书的页面
     */
    private void openAddContentPage() {
        // Only tabs 0, 1 and 4 have a creation screen, and any other bookType does nothing. Tab 4
        // passes the stored permission code and guide flag to the QQ guide.
        switch (bookType) {
            case 1:
                WeChatBookStoreActivity.launch(this);
                break;
            case 4:
                QQPhotoBookGuideActivity.start(MineTimeBookActivity.this, permissionCode, qqGuideFlag);
                break;
            case 0:
                CreateTimeBookActivity.start(MineTimeBookActivity.this);
                break;
        }
    }

    /**
     * Public entry that starts the crowdfunding reprint; only activity books with a data id are
     * affected.
     */
    public void onPrintRequest() {
        printCrowdfundingBook();
    }

    /**
     * Shared click handler for the footer, cover, edit bar and root. In edit mode only the root
     * and the five edit-bar actions are handled, and any other tap restores the full list and
     * stops there. Whatever case runs, paging is enabled or disabled at the end to match editMode.
     */
    public void clickBtn(View view) {
        if (editMode) {
            int id = view.getId();
            if (id != R.id.rl_root && id != R.id.tv_apply_ground && id != R.id.tv_change_cover &&
                    id != R.id.tv_change_summary && id != R.id.tv_change_right && id != R.id.tv_delete) {
                scrollToCurrentBook();
                return;
            }
        }

        switch (view.getId()) {
            case R.id.rl_root: {
                if (!editMode) {
                    return;
                }

                // Leaving edit mode: both springs return to 0, and the edit bar slides down by its
                // own height while the toolbar and indicator slide back from above, all over 200
                // ms.
                scaleAnimator.setEndValue(0);
                translationAnimator.setEndValue(0);

                AnimatorSet slideAnimatorSet = new AnimatorSet();
                slideAnimatorSet.setInterpolator(new AccelerateInterpolator());
                slideAnimatorSet.setDuration(200);
                slideAnimatorSet.playTogether(
                        ObjectAnimator.ofFloat(mLlHideAction, "translationY", 0, mLlHideAction.getMeasuredHeight()),
                        ObjectAnimator.ofFloat(mToolBar, "translationY", -mToolBar.getMeasuredHeight(), 0),
                        ObjectAnimator.ofFloat(rvBookIndicator, "translationY", -rvBookIndicator.getMeasuredHeight() - mToolBar.getMeasuredHeight(), 0));
                slideAnimatorSet.start();

                // Cleared before the full list is restored, so the page selection that follows is
                // handled as a normal page change.
                editMode = false;

                int currItem = bookList.indexOf(currentBook);
                bookPagerAdapter.setBooks(bookList);
                mViewpager.setCurrentItem(currItem, true);
                break;
            }
            // 修改隐私/公开模式
            case R.id.ivStatus: {
                clickModifyRight(view);
                break;
            }

            case R.id.iv_book_cover: {
                // Owners open their own book: activity books in the POD screen, type 21 in its own
                // viewer and others as a POD sample. Other users go through the browse-permission
                // check.
                if (UserPrefs.getUserUid().equals(userId)) {
                    if (currentBook instanceof ActivitiesBookObj) {//众筹书跳转pod
                        PodActivity.startPodWithBook(MineTimeBookActivity.this, new BookObjWrapper((ActivitiesBookObj) currentBook));
                    } else {
                        if (currentBook.getBookType() == 21) {
                            TFOTimeBookActivity.start(this, currentBook, true);
                        } else {
                            PodActivity.startPodWithSample(MineTimeBookActivity.this, currentBook.getBookId(), BookTypeUtil.convertBookType(currentBook.getBookType()),
                                    1, currentBook.getSampleBook());
                        }
                    }
                } else {//他人时光书
                    openOrRequestBrowse(currentBook);
                }
                break;
            }
            //点击添加内容的时候
            case R.id.tv_add_content:
            case R.id.tv_add_content_guide: {
                // Sample books offer making a new book of the current tab. Real books open the
                // editor for the tab's type, and tabs other than 0, 1 and 4 do nothing.
                if (currentBook.isSampleBook()) {
                    //自己添加书
                    openAddContentPage();
                    return;
                } else {
                    if (bookType == 0) {
                        PublishEditActivity.startPublishWithTitle(this, 5, currentBook.getBookId(), currentBook.getTitle());
                        // For a user in the new-user flow, reaching the editor moves the task to
                        // step 3 and closes this screen; step 3 is what keeps onDestroy from
                        // clearing the new-user flag.
                        if (UserPrefs.getNewUser() == 1) {
                            UserPrefs.setNewUserTask(3);
                            finish();
                        }
                    } else if (bookType == 1) {
                        WeChatBookEditActivity.launch(this, currentBook.getBookId());
                    } else if (bookType == 4) {
                        QQPhotoBookSelectPhotoActivity.launch(this, currentBook.getBookId());
                    }
                }
                break;
            }
            case R.id.tv_record_message: {
                // Without a recorded resource the recorder opens, with a last argument of 0 for
                // listed books (status 3) and 1 otherwise. With a resource, keys containing voice
                // or video open the detail screen, and any other key does nothing.
                if (TextUtils.isEmpty(currentBook.getResourceKey().getResourceKey())) {
                    // 先录制留言
                    StartRecordActivity.startRecord(MineTimeBookActivity.this,
                            currentBook.getAuthor().getUserId(),
                            currentBook.getBookId(),
                            BookTypeUtil.convertBookType(currentBook.getBookType()),
                            currentBook.getSaleStatus() == 3 ? 0 : 1);
                } else {
                    String key = currentBook.getResourceKey().getResourceKey();
                    if (key.contains("voice")) {
                        RecordDetailActivity.launch(MineTimeBookActivity.this,
                                currentBook.getResourceKey(),
                                currentBook.getBookId(),
                                currentBook.getBookType(),
                                currentBook.getRight());
                    } else if (key.contains("video")) {
                        RecordDetailActivity.launch(MineTimeBookActivity.this,
                                currentBook.getResourceKey(),
                                currentBook.getBookId(),
                                currentBook.getBookType(),
                                currentBook.getRight());
                    }
                }
                break;

            }
            case R.id.tv_foot_more:
            case R.id.tv_more: {

                // Activity books keep only the delete action in the edit bar; for other books
                // every child of the bar is shown again.
                if (currentBook instanceof ActivitiesBookObj) {
                    mApplyGrounding.setVisibility(View.GONE);
                    tvChangeCover.setVisibility(View.GONE);
                    tvChangeSummary.setVisibility(View.GONE);
                    mChangeRight.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < mLlHideAction.getChildCount(); i++) {
                        View v = mLlHideAction.getChildAt(i);
                        v.setVisibility(View.VISIBLE);
                    }
                }

                // Entering edit mode: the content shrinks to 70% and rises by hideActionHeight,
                // the edit bar slides up into view, and the toolbar and indicator slide out
                // upward. If the height was never measured, the content does not move.
                scaleAnimator.setEndValue(0.3f);
                translationAnimator.setEndValue(-hideActionHeight);

                AnimatorSet slideAnimatorSet = new AnimatorSet();
                slideAnimatorSet.setInterpolator(new AccelerateInterpolator());
                slideAnimatorSet.setDuration(200);
                slideAnimatorSet.playTogether(
                        ObjectAnimator.ofFloat(mLlHideAction, "translationY", mLlHideAction.getMeasuredHeight(), 0),
                        ObjectAnimator.ofFloat(mToolBar, "translationY", 0, -mToolBar.getMeasuredHeight()),
                        ObjectAnimator.ofFloat(rvBookIndicator, "translationY", 0, -rvBookIndicator.getMeasuredHeight() - mToolBar.getMeasuredHeight()));
                slideAnimatorSet.start();

                mLlHideAction.setVisibility(View.VISIBLE);

                // Narrows the pager to the current book; the listing button then takes the label
                // for the book's sale status.
                showCurrentBookOnly();

                updateApplyButton(currentBook.getSaleStatus());

                editMode = true;
                break;
            }

            case R.id.tv_apply_ground: {// 申请上架/下架
                // Status 1 or 4 (not listed) requests listing with 0, status 3 (listed) requests
                // delisting with 1, and status 2 (in review) does nothing.
                if (currentBook == null) {
                    return;
                }
                if (currentBook.getSaleStatus() == 1 || currentBook.getSaleStatus() == 4) {
                    changeSaleStatus(0, currentBook.getBookId());
                } else if (currentBook.getSaleStatus() == 3) {
                    changeSaleStatus(1, currentBook.getBookId());
                }
                break;
            }
            case R.id.tv_apply_print: {
                //时光书申请印刷
                checkPrintLimit();
                break;
            }
            case R.id.tv_change_cover: {
                clickModifyCover(view);
                break;
            }
            case R.id.tv_change_summary: {
                clickModifyDesc(view);
                break;
            }
            case R.id.tv_change_right: {
                clickModifyOther(view);
                break;
            }
            case R.id.tv_delete: {
                reqDeleteTimeBook(view);
                break;
            }
            case R.id.tv_left: {
                // Assumes an activity book, the only kind for which updateFootMenu labels tvLeft.
                ActivitiesBookObj activityBook = (ActivitiesBookObj) currentBook;
                String phase = activityBook.getPhase();
                // Without a phase, type 0 opens the cart print dialog and type 2 runs the normal
                // print check; with a phase, the action chosen by PhaseActionFactory runs.
                if (TextUtils.isEmpty(phase)) {
                    switch (activityBook.getType()) {
                        case 0:
                            showCartPrintDialog();
                            break;
                        case 2:
                            checkPrintLimit();
                            break;
                    }
                    return;
                } else {
                    PhaseActionFactory.forPhase(activityBook)
                            .perform(new ActivityWrapper(this), activityBook);
                }
                break;
            }
        }

        // Paging is allowed only outside edit mode, after whatever the case above changed.
        mViewpager.canScroll(!editMode);
    }

    /**
     * Exceptions thrown while building the highlight are printed and swallowed, so a failed guide
     * does not propagate.
     */
    public void clickGuide(View v) {
        try {
            showAddContentGuide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改封面
     */
    public void clickModifyCover(View view) {
        // All three modify handlers do nothing without a book and defer to canModifyBook, which
        // refuses during review.
        if (currentBook == null) {
            return;
        }
        if (canModifyBook()) {
            EditBookTemplateActivity.start(this, currentBook);
        }
    }

    /**
     * 修改描述
     */
    public void clickModifyDesc(View view) {
        if (currentBook == null) {
            return;
        }
        if (canModifyBook()) {
            BookcreateSteptwoActivity.startWithFrom(this, currentBook, "");
        }
    }

    /**
     * 修改权限 群组/班级权限
     */
    public void clickModifyOther(View view) {
        if (currentBook == null) {
            return;
        }
        if (canModifyBook()) {
            // 圈子时光书
            if (currentBook.getBookType() == 2) {
                CircleBookPermissionActivity.launch(MineTimeBookActivity.this, currentBook);
            } else {
                PermissionActivity.start(MineTimeBookActivity.this, currentBook, "", currentBook.getBookType());
            }
        }
    }

    /**
     * 修改时光书权限
     */
    public void clickModifyRight(View view) {
        // Two sale statuses stop a direct change: in review (2) is refused, and listed (3) asks to
        // delist first, whose success path calls this method again. Only the owner reaches the
        // request, which sets the book's next right and shows that right's name on success.
        if (currentBook == null) {
            return;
        }
        if (currentBook.getSaleStatus() == 2) {
            TFDialog tfDialog = TFDialog.newInstance();
            tfDialog.setTitle(R.string.apply_sale_status_down);
            tfDialog.setMessage("本书正在审核，不能更改权限！");
            tfDialog.setPositiveButton(R.string.dialog_submit, v -> {
                tfDialog.dismiss();
            });
            tfDialog.show(getSupportFragmentManager(), "");
            return;
        }
        if (currentBook.getSaleStatus() == 3) {
            TFDialog tfDialog = TFDialog.newInstance();
            tfDialog.setTitle(R.string.apply_sale_status_down);
            tfDialog.setMessage("本书已经上架，更改为隐私权限时，本书将下架，确定更改吗？");
            tfDialog.setPositiveButton(R.string.dialog_submit, v -> {
                tfDialog.dismiss();
                applyGroundingRequest();
            });
            tfDialog.setNegativeButton(R.string.dialog_cancle, v -> {
                tfDialog.dismiss();
            });
            tfDialog.show(getSupportFragmentManager(), "");
            return;
        }

        // Visitors stop here, after the status checks.
        if (!userId.equals(UserPrefs.getUserUid())) {
            return;
        }
        addSubscription(apiService
                .openBookWithRight(currentBook.getBookId(), currentBook.getNextRight(), currentBook.getBookType())
                .compose(RxUtils.io())
                .subscribe(bookRightSetResponse -> {
                    if (bookRightSetResponse.success()) {
                        //修改成功
                        int nextRight = currentBook.getNextRight();
                        currentBook.setRight(nextRight);
                        Toast.makeText(MineTimeBookActivity.this,
                                getString(currentBook.getRightName()),
                                Toast.LENGTH_SHORT).show();
                        btnBookStatus.setImageResource(currentBook.getRightRes());
                    } else {
                        Toast.makeText(MineTimeBookActivity.this,
                                bookRightSetResponse.info, Toast.LENGTH_SHORT)
                                .show();
                    }
                }, throwable -> Toast.makeText(MineTimeBookActivity.this, "请求失败", Toast.LENGTH_SHORT)
                        .show()));
    }

    /**
     * Posts the tapped view as the order package's ViewHolder event, a different class from the
     * indicator ViewHolder handled below.
     */
    public void doDialogItemClick(View v) {
        EventBus.getDefault().post(new cn.ixbetec.ui.order.event.ViewHolder(v));
    }

    @Subscribe
    public void onAuthorizationSuccess(AuthorizationEvent event) {
        // Zero or negative ids leave the stored permission code unchanged.
        if (event != null && event.getEventId() > 0) {
            permissionCode = event.getEventId();
        }
    }

    @Override
    public void onBackPressed() {
        // The new-user flow takes priority over edit mode: while that flag is 1, back always asks
        // first.
        if (UserPrefs.getNewUser() == 1) {
            showExitDialog();
            return;
        }
        if (editMode) {
            scaleAnimator.setEndValue(0);
            translationAnimator.setEndValue(0);

            AnimatorSet slideAnimatorSet = new AnimatorSet();
            slideAnimatorSet.setInterpolator(new AccelerateInterpolator());
            slideAnimatorSet.setDuration(200);
            slideAnimatorSet.playTogether(
                    ObjectAnimator.ofFloat(mLlHideAction, "translationY", 0, mLlHideAction.getMeasuredHeight()),
                    ObjectAnimator.ofFloat(mToolBar, "translationY", -mToolBar.getMeasuredHeight(), 0),
                    ObjectAnimator.ofFloat(rvBookIndicator, "translationY", -rvBookIndicator.getMeasuredHeight() - mToolBar.getMeasuredHeight(), 0));
            slideAnimatorSet.start();


            // clickBtn runs while editMode is still true, so its root case restores the full list
            // and re-enables paging; it starts the same exit animation again.
            clickBtn(mRlRoot);
            editMode = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_time_book_v2);
        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // bookType and currentBookId are read before initViews and initIndicator, which use the
        // type for the starting tab.
        bookType = getIntent().getIntExtra("book_type", 0);
        currentBookId = getIntent().getStringExtra("currBookId");

        initViews();

        initIndicator();

        initAnimationListeners();

        // The first load comes last because populateBooks needs the indicator adapter and the
        // pager set up above.
        loadBookList(-1);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only owners get the cart and add items. For visitors both fields stay null, which
        // updateCartIcon and refreshBookActions check for.
        if (UserPrefs.getUserUid().equals(userId)) {
            getMenuInflater().inflate(R.menu.menu_mine_timebook_v2, menu);
            cartMenuItem = menu.findItem(R.id.action_cart);
            addMenuItem = menu.findItem(R.id.action_add);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before the new-user task reaches step 3 ends that flow: the flag is cleared and
        // a false BoolFlagHolder is posted.
        if (UserPrefs.getNewUser() == 1 && UserPrefs.getNewUserTask() != 3) {
            UserPrefs.setNewUser(0);
            EventBus.getDefault().post(new BoolFlagHolder(false));
        }
    }

    @Subscribe
    public void onEvent(IdNameHolder event) {
        if (null != event) {
            pendingEvent = event;
            // Id 0 drops the current book, so the reload falls back to the first one. Id 1 gives
            // the current book the id carried in name, so the reload matches the new entry by it,
            // or drops the book if the name is empty. Other ids keep the book, and populateBooks
            // checks for id 2.
            switch (event.id) {
                case 0:
                    currentBook = null;
                    break;
                case 1: {
                    if (!TextUtils.isEmpty(event.name)) {
                        currentBook.setBookId(event.name);
                    } else {
                        currentBook = null;
                    }
                    break;
                }
            }
            // The reload is asynchronous, so showCurrentBookOnly here still works on the book held
            // before it, and sets edit mode if there is one.
            loadBookList(-1);
            showCurrentBookOnly();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_add) {
            openAddContentPage();
            return true;
        } else if (id == R.id.action_cart) {
            WebOrderActivity.openCart(MineTimeBookActivity.this);
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // The cart count is fetched on every resume.
        refreshCartBadge();
        super.onResume();
    }

    /**
     * 监听跳转事件, 关闭当前界面
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowOtherEvent(ShowOtherBooksEvent event) {
        finish();
    }

    /**
     * 删除时光书
     */
    public void reqDeleteTimeBook(View v) {
        if (currentBook == null) {
            return;
        }
        TFDialog tfDialog = TFDialog.newInstance();
        tfDialog.setTitle(R.string.dialog_title);
        tfDialog.setMessage("确定删除?");
        tfDialog.setPositiveButton(R.string.dialog_submit, v1 -> {
            tfDialog.dismiss();
            // Deletes with the book type and, for activity books, the data id. The server message
            // is shown whatever the result.
            addSubscription(apiService
                    .deleteAlbumBook(currentBook.getBookId(),
                            String.valueOf(currentBook.getBookType()),
                            getActivityDataId())
                    .compose(RxUtils.io())
                    .subscribe(response -> {
                        Toast.makeText(MineTimeBookActivity.this, response.info, Toast.LENGTH_SHORT)
                                .show();
                        // On success the book is dropped, the list is reloaded and the pager is
                        // reset at once, before the reload returns, so it lands on index 0 of the
                        // old list.
                        if (response.success()) {
                            currentBook = null;
                            loadBookList(-1);
                            scrollToCurrentBook();
                        }
                    }, throwable -> Toast.makeText(MineTimeBookActivity.this, "请求失败", Toast.LENGTH_SHORT)
                            .show()));
        });
        tfDialog.setNegativeButton(R.string.dialog_cancle, v1 -> {
            tfDialog.dismiss();
        });
        tfDialog.show(getSupportFragmentManager(), "");
    }

    private void refreshBookActions() {
        // Sets the add menu item and the footer buttons for currentBook; without a book nothing
        // changes.
        if (currentBook == null) {
            return;
        }
        if (null != addMenuItem) {
            // Types 5 and 2 never get the add action in the menu.
            if (currentBook.getBookType() == 5 || currentBook.getBookType() == 2) {
                addMenuItem.setVisible(false);
            } else {
                addMenuItem.setVisible(true);
            }
        }
        Drawable left;
        // Sample books show only the make-one-too button (except for types 5 and 2) and hide the
        // privacy, recording, print and more buttons; owned books show them all.
        if (currentBook.isSampleBook()) {
            if (currentBook.getBookType() == 5 || currentBook.getBookType() == 2) {
                tvAddContent.setVisibility(View.GONE);
            } else {
                tvAddContent.setVisibility(View.VISIBLE);
            }
            btnBookStatus.setVisibility(View.GONE);
            left = getResources().getDrawable(R.drawable.ic_time_book_i_want);
            tvAddContent.setText("我也做一本");
            tvRecord.setVisibility(View.GONE);
            tvApplyPrint.setVisibility(View.GONE);
            tvFootMore.setVisibility(View.GONE);
        } else {
            btnBookStatus.setVisibility(View.VISIBLE);
            left = getResources().getDrawable(R.drawable.ic_time_book_add_content);
            if (currentBook.getBookType() == 4 || currentBook.getBookType() == 1) {
                tvAddContent.setText("编辑内容");
            } else {
                tvAddContent.setText("添加内容");
            }
            // Add content is hidden for type 0 books with POD type 8 and for types 5 and 2.
            // Example: a type 1 book shows it with the edit-content label.
            if ((currentBook.getBookType() == 0 && currentBook.getPodType() == 8) || currentBook.getBookType() == 5 || currentBook.getBookType() == 2) {
                tvAddContent.setVisibility(View.GONE);
            } else {
                tvAddContent.setVisibility(View.VISIBLE);
            }
            tvRecord.setVisibility(View.VISIBLE);
            tvApplyPrint.setVisibility(View.VISIBLE);
            tvFootMore.setVisibility(View.VISIBLE);
        }

        // setCompoundDrawables draws nothing without bounds, so they are set first from the
        // drawable's minimum width and intrinsic height, and the drawable goes in the top slot.
        left.setBounds(0, 0, left.getMinimumWidth(), left.getIntrinsicHeight());
        tvAddContent.setCompoundDrawables(null, left, null, null);

        if (!currentBook.isSampleBook()) {
            refreshBookInfo();
        }
    }

    public static void launchForUser(Context context, String userId, String userName) {
        // Opens the list for a user with no target book, the type 0 tab and no scroll to a book.
        launchWithBook(context, userId, userName, "", 0);
    }

    private void populateBooks(TimeBookResponse timeBookResponse) {
        // Applies a successful list response: refills bookList, feeds the pager, keeps or picks
        // currentBook, handles the TV and scroll-to-book launches, and then refreshes the footer,
        // title and actions.
        permissionCode = timeBookResponse.getErrorCode();
        // bookList is cleared and refilled in place, so the same list object stays in this
        // activity and is the one handed to the adapter.
        bookList.clear();
        bookList.addAll(timeBookResponse.getDataList());

        if (bookPagerAdapter == null) {
            // The adapter is built once and sized from the pager height at that moment: an 1100 px
            // pager gives 800 for the first size value and 1100 for the second.
            bookPagerAdapter = new BookFragmentPagerAdapter(
                    getSupportFragmentManager(),
                    bookList,
                    mViewpager.getHeight() * 8 / 11,
                    mViewpager.getHeight()
            );
            mViewpager.setAdapter(bookPagerAdapter);
        } else {
            bookPagerAdapter.setBooks(bookList);
        }

        if (bookList.size() > 0) {
            // 只能操作自己的书
            if (UserPrefs.getUserUid().equals(userId)) {
                llFootMenu.setVisibility(View.VISIBLE);
            } else {
                llFootMenu.setVisibility(View.INVISIBLE);
                btnBookStatus.setClickable(false);
            }
            mRlContentRoot.setVisibility(View.VISIBLE);

            // 更新当前时光书
            if (currentBook != null) {
                for (BookObj book1 : bookList) {
                    if (currentBook.getBookId().equals(book1.getBookId())) {
                        currentBook = book1;
                    }
                }
            } else {
                currentBook = bookList.get(0);
            }

            btnBookStatus.setImageResource(currentBook.getRightRes());

            BookObj lastBook = bookList.get(bookList.size() - 1);
            // The condition reduces to a last book of type 5 that is not a sample, and only then
            // does the strip show its last tab. Example: a sample type 5 book at the end hides
            // that tab.
            if (lastBook.getBookType() == 5 && (lastBook.getBookType() != 5 || !lastBook.isSampleBook())) {
                indicatorAdapter.setShowLast(true);
            } else {
                indicatorAdapter.setShowLast(false);
            }

            // TV launch: the requested book becomes current, paging is locked and the pager
            // scrolls to it while the print check starts; checkPrintLimit unlocks paging when it
            // answers.
            if (isFromTv) {
                boolean isFound = false;
                for (BookObj book1 : bookList) {
                    if (book1.getBookId().equals(currentBookId)) {
                        currentBook = book1;
                        isFound = true;
                        pageLocked = true;
                        mViewpager.setCurrentItem(bookList.indexOf(book1), true);
                        checkPrintLimit();
                        break;
                    }
                }
                // When the book is missing, the flag is cleared and the method returns before the
                // footer, title, actions and adapter refresh below.
                if (!isFound) {
                    Toast.makeText(MineTimeBookActivity.this, "未找到书本", Toast.LENGTH_SHORT).show();
                    isFromTv = false;
                    return;
                }
            }

            // Launches with scroll:to:current:book jump to currBookId without animation, unlike
            // the TV path.
            if (getIntent().hasExtra("scroll:to:current:book") && getIntent().getBooleanExtra("scroll:to:current:book", false)) {
                for (BookObj book1 : bookList) {
                    if (book1.getBookId().equals(currentBookId)) {
                        currentBook = book1;
                        mViewpager.setCurrentItem(bookList.indexOf(book1), false);
                        break;
                    }
                }
            }

            updateStatusButton();
            updateFootMenu();
            mTvTitle.setText(currentBook.getTitle());
        } else {
            // Empty list: there is no current book, the footer and edit bar are hidden, and
            // refreshBookActions then returns at once.
            currentBook = null;
            llFootMenu.setVisibility(View.INVISIBLE);
            mLlHideAction.setVisibility(View.INVISIBLE);
        }

        refreshBookActions();
        // In edit mode after an id-2 event, the pager is narrowed again to the current book, and
        // the usual refresh and scroll are skipped.
        if (editMode && null != pendingEvent) {
            if (pendingEvent.id == 2) {
                showCurrentBookOnly();
                return;
            }
        }

        bookPagerAdapter.notifyDataSetChanged();
        // TV launches are already scrolling to their book, so only other loads reset the pager to
        // currentBook; the flag is then cleared so the print check runs only once.
        if (!isFromTv) {
            scrollToCurrentBook();
        }
        isFromTv = false;
    }

    private void updateApplyButton(int saleStatus) {
        // Label and opacity of the listing button by sale status: 1 and 4 offer listing, 2 shows
        // the review label at half opacity and 3 offers delisting; any other status leaves the
        // button as it was.
        switch (saleStatus) {
            case 1:
            case 4:
                mApplyGrounding.setText(getString(R.string.apply_grounding));
                ViewHelper.setAlpha(mApplyGrounding, 1.0f);
                break;
            case 2:
                mApplyGrounding.setText(getString(R.string.review_begin));
                ViewHelper.setAlpha(mApplyGrounding, 0.5f);
                break;
            case 3:
                mApplyGrounding.setText(getString(R.string.apply_sale_status_down));
                ViewHelper.setAlpha(mApplyGrounding, 1.0f);
                break;
        }
    }

    public static void launchFromTv(Context context, String userId, String currBookId, int bookType, boolean isFromTv, int orginal) {
        // Launch with the isFromTv flag: there is no user name extra and no CLEAR_TOP flag, and
        // original carries the source value used for printing.
        Intent intent = new Intent(context, MineTimeBookActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("currBookId", currBookId);
        intent.putExtra("isFromTv", isFromTv);
        intent.putExtra("original", orginal);
        intent.putExtra("book_type", bookType);
        context.startActivity(intent);
    }

    private void handlePrintCode(LessResponse lessResponse) {
        // Print codes from getPrintStatusByType: 8800 and 8801 open the print dialog with that
        // code, 8802 and 8803 report too few or too many pages, 8804 shows the deleted-content
        // message and 8805 opens split printing; any other code does nothing.
        switch (lessResponse.getPrintCode()) {
            case 8800://直接申请
                showPrintParamDialog(8800);
                break;
            case 8801:
                showPrintParamDialog(8801);
                break;
            case 8802://页数太少
                progressDialog.dismiss();
                TFDialog lessDialog = TFDialog.newInstance();
                lessDialog.setMessage(String.format(getString(R.string.cart_print_code_limit_less), "时光书", String.valueOf(lessResponse.getPageCount())));
                // Too few pages: type 0 books whose POD type is not 8 get cancel and add-content
                // buttons. Every other book gets only a confirm button, and POD type 8 books also
                // get the cannot-print message.
                if (!(currentBook.getBookType() == 0 && currentBook.getPodType() != 8)) {
                    if (currentBook.getPodType() == 8) {
                        lessDialog.setMessage(String.format(getString(R.string.cart_print_code_limit_less_can_not_print), "时光书", String.valueOf(lessResponse.getPageCount())));
                    }
                    lessDialog.setPositiveButton("确定", view -> lessDialog.dismiss());
                } else {
                    lessDialog.setNegativeButton("取消", view -> lessDialog.dismiss());
                    lessDialog.setPositiveButton("添加内容", view -> PublishEditActivity.startPublishWithTitle(MineTimeBookActivity.this, 5, currentBook.getBookId(), currentBook.getTitle()));
                }
                lessDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 8803://页数太多
                progressDialog.dismiss();
                tipDialog.setMessage(String.format(getString(R.string.cart_print_code_limit_more), String.valueOf(lessResponse.getPageCount())));
                tipDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 8804:
                progressDialog.dismiss();
                tipDialog.setMessage(getString(R.string.cart_print_code_limit_had_delete));
                tipDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 8805:
                progressDialog.dismiss();
                // A null cover or title is passed as an empty string, and the page count and
                // template id are sent as text.
                SplitPrintActivity.startWithBookInfo(this, BookTypeUtil.convertBookType(currentBook.getBookType()),
                        currentBook.getBookId(), String.valueOf(currentBook.getBookType()),
                        currentBook.getCoverImage() == null ? "" : currentBook.getCoverImage(),
                        currentBook.getTitle() == null ? "" : currentBook.getTitle(), String.valueOf(currentBook.getTemplateId()), UserPrefs.getUsername(),
                        currentBook.getTotalPage() + "", originalSource, 0);
                break;
        }
    }

    @Subscribe
    public void onEvent(ResourceHolder holder) {
        // Every book whose id equals the holder's name takes the new resource key, so the record
        // button then opens the recording instead of the recorder.
        for (int i = 0, n = bookList.size(); i < n; i++) {
            if (bookList.get(i).getBookId().equals(holder.getName())) {
                bookList.get(i).setResourceKey(holder.getResource());
            }
        }
    }

    public static void launchWithBook(Context context, String userId, String userName, String bookId, int bookType) {
        // Opens the list at a book without the scroll-to-book extra set.
        launchScrollToBook(context, userId, userName, bookId, bookType, false);
    }

    public static void launchScrollToBook(Context context, String userId, String userName, String bookId, int bookType, boolean bookLocked) {
        Intent intent = new Intent(context, MineTimeBookActivity.class);
        // CLEAR_TOP removes the activities above an existing instance in the task; bookLocked
        // becomes the scroll:to:current:book extra that populateBooks reads.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("userId", userId);
        intent.putExtra("currBookId", bookId);
        intent.putExtra("book_type", bookType);
        intent.putExtra("user_name", userName);
        intent.putExtra("scroll:to:current:book", bookLocked);
        context.startActivity(intent);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LessResponseHolder holder) {
        // Only code 0 is handled: a successful order opens its order page, and a failed one shows
        // the server message.
        if (holder != null && holder.code == 0) {
            if (holder.response.success()) {
                //下单成功,跳转订单页面
                WebOrderActivity.openOrderById(this, holder.response.getOrderId());
            } else {
                Toast.makeText(this, holder.response.info, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe
    public void onEvent(ViewHolder holder) {
        // Indicator tap: the view's tag under tag_ex holds the book type, which becomes bookType
        // as it is, without the type 2 normalisation of onPageSelected. The pager then moves to a
        // book of that type, and the add-content label follows the current book.
        bookType = (int) holder.view.getTag(R.string.tag_ex);
        indicatorAdapter.setSelectedType(bookType);
        rvBookIndicator.scrollToPosition(indicatorAdapter.getSelectedIndex());
        scrollToMatchingBook();
        if (currentBook.isSampleBook()) {
            tvAddContent.setText("我也做一本");
        } else {
            tvAddContent.setText(bookType == 1 || bookType == 4 ? R.string.edit_content : R.string.add_content);
        }
    }

    private void openOrRequestBrowse(BookObj book) {
        // Open books go to the reader (type 21 in its own viewer); closed ones offer a dialog that
        // submits a browse request. Failures show a toast only for ApiResponseException.
        if (book.isOpen()) {
            if (book.getBookType() == 21) {
                TFOTimeBookActivity.start(this, book, false);
            } else {
                PodActivity.startPodWithSample(MineTimeBookActivity.this, currentBook.getBookId(), BookTypeUtil.convertBookType(
                        currentBook.getBookType()), 1, currentBook.getSampleBook());
            }
        } else {
            TFDialog tfDialog = TFDialog.newInstance();
            tfDialog.setTitle("提示");
            tfDialog.setMessage("《" + book.getTitle() + "》未开放浏览权限");
            tfDialog.setNegativeButton("取消", view -> {
                tfDialog.dismiss();
            });
            tfDialog.setPositiveButton("申请浏览", view -> {
                addSubscription(apiService
                        .previewApply(book.getBookId(), book.getBookType() + "")
                        .compose(RxUtils.io())
                        .subscribe(response -> {
                            // A null response is ignored.
                            if (null == response) {
                                return;
                            }
                            if (response.success()) {
                                Toast.makeText(MineTimeBookActivity.this, "已提交浏览申请，请耐心等候！", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(MineTimeBookActivity.this,
                                        response.info, Toast.LENGTH_LONG).show();
                            }
                        }, error -> {
                            if (error instanceof ApiResponseException) {
                                ToastUtil.showToast(error.getLocalizedMessage());
                            }
                        }));
                tfDialog.dismiss();
            });
            tfDialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * 为按钮添加上方的drawable
     *
     * @param drawableId  图片id
     * @param targetTitle 对应按钮
     */
    private void applyTopDrawable(int drawableId, TextView targetTitle) {
        // setCompoundDrawables needs explicit bounds, here the drawable's minimum size; a null
        // drawable clears the top slot.
        Drawable topResId = getResources().getDrawable(drawableId);
        if (topResId != null) {
            topResId.setBounds(0, 0, topResId.getMinimumWidth(), topResId.getMinimumHeight());
        }
        targetTitle.setCompoundDrawables(null, topResId, null, null);
    }

    @Subscribe
    public void onEvent(PayResult payResult) {
        // A successful payment reloads the list; a failed payment changes nothing.
        if (payResult.isPaySuccess()) {
            loadBookList(-1);
        }
    }

    @Subscribe
    public void onEvent(CheckoutPlaceholder placeholder) {
        // A checkout refreshes the cart badge.
        refreshCartBadge();
    }

    // 改变书本上架状态
    private void changeSaleStatus(int status, String bookId) {
        // Books with right 1 or 2 cannot be listed directly: the dialog offers setBookPrivate,
        // which sets right 0 and calls back here with status 0. Status 0 (listing) also needs a
        // summary and a tag name before any request is made.
        if (currentBook.getRight() == 1 || currentBook.getRight() == 2) {
            TFDialog tfDialog = TFDialog.newInstance();
            tfDialog.setTitle(R.string.apply_grounding);
            tfDialog.setMessage(R.string.publish_permission_dialog_title);
            tfDialog.setPositiveButton(R.string.dialog_submit, v -> {
                tfDialog.dismiss();
                setBookPrivate();
            });
            tfDialog.setNegativeButton(R.string.dialog_cancle, v -> tfDialog.dismiss());
            tfDialog.show(getSupportFragmentManager(), "");
            return;
        }
        if (status == 0) {
            if (TextUtils.isEmpty(currentBook.getSummary())) {
                Toast.makeText(this, getString(R.string.please_after_complete_summary_apply),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(currentBook.getTagName())) {
                Toast.makeText(this, getString(R.string.please_after_select_category_apply),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // The progress message matches the request; other statuses keep the previous message.
            progressDialog.setDefaultMessage(getString(R.string.apply_sale_status_up_begin));
        } else if (status == 1) {
            progressDialog.setDefaultMessage(getString(R.string.apply_sale_status_down_begin));
        }
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService
                .updateBookStatus(bookId, String.valueOf(currentBook.getBookType()), status)
                .compose(RxUtils.io())
                .subscribe(bookRightSetResponse -> {
                    progressDialog.dismiss();
                    if (bookRightSetResponse.success()) {
                        //修改成功
                        if (status == 0) {
                            mApplyGrounding.setText(getString(R.string.review_begin));
                            currentBook.setSaleStatus(2);
                            ViewHelper.setAlpha(mApplyGrounding, 0.5f);
                        } else if (status == 1) {
                            mApplyGrounding.setText(getString(R.string.apply_grounding));
                        }
                        loadBookList(-1);
                    }
                    // The server message is shown on success and refusal alike; request errors
                    // produce a toast only for ApiResponseException.
                    Toast.makeText(MineTimeBookActivity.this,
                            bookRightSetResponse.info, Toast.LENGTH_SHORT).show();
                }, throwable -> {
                    progressDialog.dismiss();
                    if (throwable instanceof ApiResponseException) {
                        ToastUtil.showToast(throwable.getLocalizedMessage());
                    }
                }));
    }

    private void updateCartIcon(boolean hasItems) {
        // Does nothing for visitors, whose menu has no cart item.
        if (null != cartMenuItem) {
            cartMenuItem.setIcon(hasItems ? R.drawable.ic_menu_cart_red : R.drawable.ic_menu_cart);
        }
    }

    @Subscribe
    public void onEvent(EmptyEvent event) {
    }

    @Subscribe
    public void onEvent(Object o) {
    }


    private void refreshBookInfo() {
    }
}
