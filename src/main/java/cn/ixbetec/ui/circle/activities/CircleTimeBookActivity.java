/*
 * Shows a circle's time books in two modes picked by a radio group. The "all" mode hosts a
 * CircleTimeBookFragment in a frame container. The "mine" mode fetches the current user's books
 * for the circle and pages through them as scaled cards in a ViewPager, keeping currentBook, the
 * title, author, right icon and apply button in step with the selected page. Footer handlers act
 * on currentBook: they open editors, change the book's right, or request a sale-status change
 * through apiService, and some reload the list afterwards; subscribed event handlers update
 * resource keys, reload and re-page the list, or open an order page.
 */
package cn.ixbetec.ui.circle.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event.IdNameHolder;
import cn.ixbetec.event.ResourceHolder;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.TimeBookResponse;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.AppLog;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.CartPrintCodeHandler;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.BookcreateSteptwoActivity;
import cn.ixbetec.ui.activities.EditBookTemplateActivity;
import cn.ixbetec.ui.adapters.BookFragmentPagerAdapter;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.fragments.CircleTimeBookFragment;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.ui.order.event.LessResponseHolder;
import cn.ixbetec.ui.order.event.ViewHolder;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.views.NoScrollViewPager;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateInfo;

import com.google.gson.Gson;

import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子时光书列表
 */
public class CircleTimeBookActivity extends BasePresenterAppCompatActivity implements ScrollListener {
    @BindView(R.id.tv_book_title)
    TextView tvBookTitle;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;

    @BindView(R.id.tv_book_author)
    TextView tvBookAuthor;

    @BindView(R.id.tv_change_cover)
    TextView tvChangeCover;

    @BindView(R.id.tv_change_summary)
    TextView tvChangeSummary;

    @BindView(R.id.tv_change_right)
    TextView tvChangeRight;

    @BindView(R.id.tv_apply_ground)
    TextView tvApplyGround;

    @BindView(R.id.tv_apply_print)
    TextView tvApplyPrint;

    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    /**
     * When true the pager shows only currentBook and scrolling is off, and onPageSelected ignores
     * page changes; refreshBookList flips it on each call.
     */
    private boolean isPagerLocked = false;
    /**
     * Created lazily by the first showBookList; the IdNameHolder handler nulls it in the "all" tab
     * so the next showBookList builds a new adapter and sets it on the pager.
     */
    private BookFragmentPagerAdapter bookPagerAdapter;

    /**
     * The book the header and footer act on; null when the list is empty, otherwise re-resolved by
     * id after each reload so it points at the freshly fetched object.
     */
    private BookObj currentBook;
    /**
     * Refilled in place by showBookList rather than replaced, so it stays the same instance that
     * was handed to the adapter when it was created.
     */
    private List<BookObj> bookList = new ArrayList<>();
    private ViewPager.OnPageChangeListener pageChangeListener;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Read from the "circle_id" extra, 0 when the extra is missing; used for list requests, the
     * create menu and the "all" fragment.
     */
    private int circleId;
    /**
     * One dialog is reused for every request; each request callback dismisses it on both success
     * and error.
     */
    private TFProgressDialog progressDialog;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;

    @BindView(R.id.rbMine)
    RadioButton rbMine;
    @BindView(R.id.rbAll)
    RadioButton rbAll;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.rl_content_root)
    RelativeLayout rlContentRoot;
    @BindView(R.id.stateView)
    TFStateView stateView;
    /**
     * Created on the first switch to the "all" tab and reused after that, so the fragment is added
     * only once.
     */
    private CircleTimeBookFragment timeBookFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_time_book);
        // Views must be bound before initViewPager, and circleId and progressDialog must be set
        // first too, because initViewPager ends with a click on rbAll that runs the tab listener
        // and reads circleId.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        circleId = getIntent().getIntExtra("circle_id", 0);
        progressDialog = new TFProgressDialog();

        initViewPager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_circle_time_book, menu);
        return true;
    }

    @Subscribe
    public void onEvent(ResourceHolder holder) {
        // Every book whose id equals the holder's name gets the new resource key, not just the
        // first match; no view is refreshed here.
        for (int i = 0, size = bookList.size(); i < size; i++) {
            if (bookList.get(i).getBookId().equals(holder.getName())) {
                bookList.get(i).setResourceKey(holder.getResource());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The create action starts the first creation step for this circle; other items go to the
        // default handling.
        if (item.getItemId() == R.id.action_create) {
            CircleBookCreateStepOneActivity.launch(this, circleId);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Start circle time book activity.
     *
     * @param context  the context
     * @param circleId the circle id
     */
    public static void start(Context context, int circleId) {
        // The id travels as the "circle_id" extra that onCreate reads back.
        Intent starter = new Intent(context, CircleTimeBookActivity.class);
        starter.putExtra("circle_id", circleId);
        context.startActivity(starter);
    }

    @Subscribe
    public void onEvent(IdNameHolder obj) {
        // In the "all" tab the adapter is only dropped so the next load rebuilds it; otherwise the
        // user's books are reloaded and the event is passed on so the pager is re-paged
        // afterwards.
        if (rbAll.isChecked()) {
            bookPagerAdapter = null;
        } else {

            loadBookList(UserPrefs.getUserUid(), obj);
        }
    }

    /**
     * Runs on the main thread because it starts an activity or shows a toast; only holders with
     * code 0 are acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LessResponseHolder holder) {
        if (holder != null && holder.code == 0) {
            if (holder.response.success()) {
                WebOrderActivity.openOrderById(this, holder.response.getOrderId());
            } else {
                Toast.makeText(this, holder.response.info, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Fetches the circle's books for the given user on the io transformer, then fills the views
     * through showBookList; a non-success response only toasts its info, while an error also puts
     * the exception on the state view.
     */
    public void loadBookList(String userId, IdNameHolder obj) {
        addSubscription(apiService.getCircleBooks(circleId, userId)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    if (response.success()) {
                        showBookList(response);
                        if (obj != null) {
                            // Ids 1 and 2 pre-flip the lock so refreshBookList's own flip cancels
                            // out and the current mode is re-applied; any other id switches mode.
                            // Starting unlocked with id 1: true here, then refreshBookList unlocks
                            // and shows the full list again; with id 3 it locks onto currentBook
                            // alone.
                            if (obj.id == 2 || obj.id == 1) {
                                isPagerLocked = !isPagerLocked;
                            }
                            refreshBookList();
                        }
                    } else {
                        ToastUtil.showToast(response.info);
                    }
                }, error -> {
                    progressDialog.dismiss();
                    stateView.showException(error);
                    Toast.makeText(CircleTimeBookActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Show book list.
     *
     * @param response the response
     */
    public void showBookList(TimeBookResponse response) {
        // The list is refilled in place before the adapter check, so a newly built adapter starts
        // from the fresh data.
        bookList.clear();
        bookList.addAll(response.getDataList());

        if (bookPagerAdapter == null) {
            // Page sizes come from the pager height: a 550 px tall pager gives 550 * 8 / 11 = 400
            // and 550 as the two sizes passed to the adapter.
            bookPagerAdapter = new BookFragmentPagerAdapter(getSupportFragmentManager(), bookList, viewpager.getHeight() * 8 / 11, viewpager.getHeight());
            viewpager.setAdapter(bookPagerAdapter);
        }
        if (bookList.size() > 0) {
            llFoot.setVisibility(View.VISIBLE);
            llTitle.setVisibility(View.VISIBLE);
            stateView.setVisibility(View.GONE);
            // Matching by id swaps in the fetched copy of the same book; if the id is no longer in
            // the list, currentBook keeps the old object.
            if (currentBook != null) {
                for (BookObj book : bookList) {
                    if (currentBook.getBookId().equals(book.getBookId())) {
                        currentBook = book;
                    }
                }
            } else {
                currentBook = bookList.get(0);
            }

            tvBookAuthor.setVisibility(View.VISIBLE);

            tvBookTitle.setText(currentBook.getTitle());
            tvBookAuthor.setText("作者: " + currentBook.getAuthor().getNickName());
            ivStatus.setImageResource(currentBook.getRightRes());
            updateApplyButton(currentBook.getSaleStatus());
        } else {
            llFoot.setVisibility(View.GONE);
            tvBookAuthor.setVisibility(View.GONE);
            llTitle.setVisibility(View.GONE);
            currentBook = null;
            // This later call is the one that takes effect, so the footer ends invisible but keeps
            // its layout space.
            llFoot.setVisibility(View.INVISIBLE);
            stateView.setVisibility(View.VISIBLE);
            stateView.setState(StateInfo.forCode(-3));
            stateView.setImageResource(R.drawable.ic_empty_place_holder);
            stateView.setTitle("还没有时光书，\n点击右上角创建一本吧！");
        }


    }

    /**
     * 刷新时光书列表
     */
    private void refreshBookList() {
        // Unlocking restores the full list and scrolls to currentBook's position, falling back to
        // index 0 when there is no current book.
        if (isPagerLocked) {
            isPagerLocked = false;
            int index = currentBook != null ? bookList.indexOf(currentBook) : 0;
            bookPagerAdapter.setBooks(bookList);
            viewpager.setCurrentItem(index, true);

        } else {
            // Locking shows a one-item list holding currentBook; with no current book the adapter
            // keeps its old books but scrolling is still turned off below.
            isPagerLocked = true;
            if (currentBook != null) {
                updateApplyButton(currentBook.getSaleStatus());
            }
            if (currentBook != null) {
                List<BookObj> books = new ArrayList<>();
                books.add(currentBook);
                isPagerLocked = true;
                bookPagerAdapter.setBooks(books);
            }
        }
        // The pager's scroll flag and the adapter refresh run after either branch so both match
        // the new lock state.
        viewpager.canScroll(!isPagerLocked);
        bookPagerAdapter.notifyDataSetChanged();
    }

    /**
     * 根据状态编修申请上架按钮
     *
     * @param status 上架状态
     */
    private void updateApplyButton(int status) {
        // Status 2 shows the review_begin text at half alpha, status 3 the apply_sale_status_down
        // text, and statuses 1 and 4 the apply_grounding text, all at full alpha; any other value
        // leaves the button as it was.
        switch (status) {
            case 2:
                tvApplyGround.setText(getString(R.string.review_begin));
                ViewHelper.setAlpha(tvApplyGround, 0.5f);
                break;
            case 3:
                tvApplyGround.setText(getString(R.string.apply_sale_status_down));
                ViewHelper.setAlpha(tvApplyGround, 1.0f);
                break;
            case 1:
                tvApplyGround.setText(getString(R.string.apply_grounding));
                ViewHelper.setAlpha(tvApplyGround, 1.0f);
                break;
            case 4:
                tvApplyGround.setText(getString(R.string.apply_grounding));
                ViewHelper.setAlpha(tvApplyGround, 1.0f);
                break;
            default:
                break;
        }
    }

    /**
     * 封面、申请上架和印刷按钮点击
     */
    public void clickBtn(View view) {
        switch (view.getId()) {
            // The cover opens the pod view for currentBook with the fixed arguments 4 and 1.
            case R.id.iv_book_cover:
                PodActivity.startPod(this, currentBook.getBookId(), 4, 1);
                break;
            case R.id.tv_apply_ground:
                if (currentBook == null) {
                    return;
                }
                // Status 1 or 4 requests apply type 0 and status 3 requests type 1; any other
                // status, such as 2, does nothing.
                if (currentBook.getSaleStatus() == 1 || currentBook.getSaleStatus() == 4) {
                    applySaleStatus(0, currentBook.getBookId());
                } else if (currentBook.getSaleStatus() == 3) {
                    applySaleStatus(1, currentBook.getBookId());
                }
                break;
            case R.id.tv_apply_print:
                // Printing hands currentBook to the print-code handler with the fixed arguments 0
                // and false.
                new CartPrintCodeHandler(this, currentBook, 0, false).fetchPrintCode();
                break;
            default:
                break;
        }
    }


    /**
     * 修改封面
     */
    public void clickModifyCover(View view) {
        // Ignored when no book is selected; otherwise the template editor opens only if
        // canEditBook allows it.
        if (currentBook == null) {
            return;
        }
        if (canEditBook()) {
            EditBookTemplateActivity.start(this, currentBook);
        }
    }

    /**
     * 判断时光书是否能修改
     *
     * @return boolean
     */
    private boolean canEditBook() {
        // A book with sale status 2 cannot be edited: an informational dialog is shown and false
        // is returned; every other status returns true.
        if (currentBook.getSaleStatus() == 2) {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setMessage("您申请上架的时光书正在审核中，审核完成后才能修改!");
            dialog.setPositiveButton(R.string.dialog_submit, view1 -> {
                dialog.dismiss();
            });
            dialog.show(getSupportFragmentManager(), "");
            return false;
        }
        return true;
    }

    /**
     * 修改简介
     */
    public void clickModifyDesc(View view) {
        // Same guards as the cover edit, then opens the second creation step for currentBook with
        // an empty origin string.
        if (currentBook == null) {
            return;
        }
        if (canEditBook()) {
            BookcreateSteptwoActivity.startWithFrom(this, currentBook,"");
        }
    }

    /**
     * 访问权限设置
     */
    public void clickModifyOther(View view) {
        // Same guards again, then opens the circle book permission screen for currentBook.
        if (currentBook == null) {
            return;
        }
        if (canEditBook()) {
            CircleBookPermissionActivity.launch(this, currentBook);
        }
    }

    /**
     * 修改显示状态和权限
     */
    public void clickModifyRight(View view) {
        // Status 2 only shows a dialog; status 3 asks for confirmation, and confirming runs
        // submitSaleApply, which on success sets status 4 and calls this method again so the right
        // change goes ahead.
        if (currentBook.getSaleStatus() == 2) {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.apply_sale_status_down);
            dialog.setMessage("本书正在审核，不能更改权限！");
            dialog.setPositiveButton(R.string.dialog_submit, view1 -> {
                dialog.dismiss();
            });
            dialog.show(getSupportFragmentManager(), "");
            return;
        } else if (currentBook.getSaleStatus() == 3) {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.apply_sale_status_down);
            dialog.setMessage("本书已经上架，更改为隐私权限时，本书将下架，确定更改吗？");
            dialog.setPositiveButton(R.string.dialog_submit, view1 -> {
                dialog.dismiss();
                submitSaleApply();
            });
            dialog.setNegativeButton(R.string.dialog_cancle, view1 -> {
                dialog.dismiss();
            });
            dialog.show(getSupportFragmentManager(), "");
            return;
        }
        if (currentBook == null) {
            return;
        }

        // A next right of 2 is sent as 0 and any other value is sent as is: next right 1 sends 1,
        // next right 2 sends 0.
        final int nextRight = currentBook.getNextRight() == 2 ? 0 : currentBook.getNextRight();

        addSubscription(apiService.openBookWithRight(currentBook.getBookId(), nextRight != 2 ? nextRight : 0, currentBook.getBookType())
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()) {
                        // On success only the local book's right, its name toast and its icon are
                        // updated; the list is not reloaded.
                        currentBook.setRight(nextRight);
                        Toast.makeText(this, getString(currentBook.getRightName()), Toast.LENGTH_SHORT).show();
                        ivStatus.setImageResource(currentBook.getRightRes());
                    } else {
                        Toast.makeText(this, ((BaseResponse) response).info, Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT).show();
                }));

    }

    /**
     * 时光书详情
     */
    public void clickTbDetail(View view) {
        // The book comes from the tag stored under R.string.tag_obj on the clicked view and is
        // logged as JSON before opening.
        BookObj book = (BookObj) view.getTag(R.string.tag_obj);
        AppLog.logDebug("hep", new Gson().toJson(book));
        // Book types 1, 4 and 5 open the pod view with flag 0; every other type opens it with flag
        // 1 and the book's sample book. Both paths convert the type through BookTypeUtil.
        if (book.getBookType() == 1 || book.getBookType() == 4 || book.getBookType() == 5) {
            PodActivity.startPod(this, book.getBookId(), BookTypeUtil.convertBookType(book.getBookType()),
                    0);
        } else {
            PodActivity.startPodWithSample(this, book.getBookId(), BookTypeUtil.convertBookType(book.getBookType()),
                    1, book.getSampleBook());
        }
    }


    /**
     * Dialog item click.
     *
     * @param view the view
     */
    public void doDialogItemClick(View view) {
        // Re-posts the clicked view wrapped in a ViewHolder so subscribers elsewhere can react to
        // the dialog item.
        EventBus.getDefault().post(new ViewHolder(view));
    }

    /**
     * 显示上架或下架提示
     *
     * @param applyType 申请类型
     * @param bookId    时光书Id
     */
    private void applySaleStatus(int applyType, String bookId) {
        // Right 1 or 2 first asks for confirmation; confirming runs setPrivateRight, which sets
        // right 0 and calls this method again with type 0, so the requested applyType is not used
        // on this path.
        if (currentBook.getRight() == 1 || currentBook.getRight() == 2) {// 本书已经是隐私权限
            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.apply_grounding);
            dialog.setMessage("本书已设置隐私权限，申请上架后用户可以直接浏览本书所有内容，云帆书坊将不提供隐私保护，确定申请上架吗？");
            dialog.setPositiveButton(R.string.dialog_submit, view1 -> {
                dialog.dismiss();
                setPrivateRight();
            });
            dialog.setNegativeButton(R.string.dialog_cancle, view1 -> {
                dialog.dismiss();
            });
            dialog.show(getSupportFragmentManager(), "");
        } else {
            if (applyType == 0) {
                // Type 0 needs a summary first: with an empty one the user is sent to the summary
                // editor and no request is made.
                if (TextUtils.isEmpty(currentBook.getSummary())) {
                    Toast.makeText(this, getString(R.string.please_after_complete_summary_apply),
                            Toast.LENGTH_SHORT).show();
                    BookcreateSteptwoActivity.startWithFrom(this, currentBook,"");
                    return;
                }
                progressDialog.setDefaultMessage(getString(R.string.apply_sale_status_up_begin));
            } else if (applyType == 1) {

                progressDialog.setDefaultMessage(getString(R.string.apply_sale_status_down_begin));
            }
            // The progress dialog is shown for any type, but its message is set only for types 0
            // and 1.
            progressDialog.show(getSupportFragmentManager(), "dialog");
            addSubscription(apiService.updateBookStatus(bookId,
                    String.valueOf(currentBook.getBookType()), applyType)
                    .compose(SchedulerTransformers.io())
                    .subscribe(response -> {
                        progressDialog.dismiss();
                        if (response.success()) {
                            // Type 0 marks the book as status 2 locally and dims the button; type
                            // 1 only resets the text. The reload passes null, so the pager is not
                            // re-paged.
                            if (applyType == 0) {
                                tvApplyGround.setText(getString(R.string.review_begin));
                                currentBook.setSaleStatus(2);
                                ViewHelper.setAlpha(tvApplyGround, 0.5f);
                            } else if (applyType == 1) {
                                tvApplyGround.setText(getString(R.string.apply_grounding));
                            }
                            loadBookList(UserPrefs.getUserUid(), null);
                        }
                        // The response info is shown whether or not the request succeeded; a
                        // request error only dismisses the dialog.
                        Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
                    }, error -> {
                        progressDialog.dismiss();
                    }));
        }
    }

    /**
     * Sets the book's right to 0 on the server, then updates the local right and icon and resumes
     * the sale application with type 0.
     */
    private void setPrivateRight() {
        progressDialog.setDefaultMessage(getString(R.string.loading));
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService.openBookWithRight(currentBook.getBookId(), 0, currentBook.getBookType())
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    if (response.success()) {
                        currentBook.setRight(0);
                        ivStatus.setImageResource(currentBook.getRightRes());
                        applySaleStatus(0, currentBook.getBookId());
                    } else {
                        Toast.makeText(CircleTimeBookActivity.this, response.info, Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    progressDialog.dismiss();
                    Toast.makeText(CircleTimeBookActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                }));

    }

    /**
     * 改为隐私权限
     */
    private void submitSaleApply() {
        // The dialog keeps whatever message was set last. Requests apply type 1 for currentBook,
        // and on success the book becomes status 4 before clickModifyRight runs again with the new
        // status.
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService.updateBookStatus(currentBook.getBookId(), String.valueOf(currentBook.getBookType()), 1)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    if (response.success()) {
                        tvApplyGround.setText(getString(R.string.apply_grounding));
                        currentBook.setSaleStatus(4);
                        clickModifyRight(tvChangeRight);
                    } else {
                        Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
                    }

                }, error -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT).show();
                }));
    }


    private void initViewPager() {
        stateView.setVisibility(View.GONE);
        // On Lollipop and later, content is laid out under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View
                    .SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Three pages kept on each side, with 56-size padding on both edges and clipToPadding off,
        // so neighbouring cards show beside the current one.
        viewpager.setOffscreenPageLimit(3);
        viewpager.canScroll(!isPagerLocked );
        viewpager.setClipToPadding(false);
        viewpager.setPadding(getResources().getDimensionPixelOffset(R.dimen.size_56), 0, getResources()
                .getDimensionPixelSize(R.dimen.size_56), 0);
        viewpager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.view_space_medium));
        // The vertical scale is 0.6 plus half the distance of |position| from 1: position 0 gives
        // 1.1, position 0.5 gives 0.85 and position 1 gives 0.6.
        viewpager.setPageTransformer(false, (page, position) -> page.setScaleY(0.6f + Math.abs(Math.abs(position) - 1f) / 2f));
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // While locked, page changes are ignored; otherwise the header follows bookList at
                // the same index, which relies on the adapter showing bookList in order.
                if (!isPagerLocked) {
                    currentBook = bookList.get(position);
                    tvBookTitle.setText(currentBook.getTitle());
                    tvBookAuthor.setText("作者: " + currentBook.getAuthor().getNickName());
                    ivStatus.setImageResource(currentBook.getRightRes());
                    updateApplyButton(currentBook.getSaleStatus());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewpager.addOnPageChangeListener(pageChangeListener);


        // "All" hides the pager area and shows the fragment container; "mine" does the reverse and
        // loads books only while the list is empty, so later switches reuse the loaded data.
        mRadioGroup.setOnCheckedChangeListener((p, postion) -> {
            switch (postion) {
                case R.id.rbAll:
                    rlRoot.setVisibility(View.GONE);
                    flContainer.setVisibility(View.VISIBLE);
                    if (timeBookFragment == null) {
                        timeBookFragment = CircleTimeBookFragment.newInstance(circleId);
                    }
                    showFragment(timeBookFragment);


                    break;
                case R.id.rbMine:
                    rlRoot.setVisibility(View.VISIBLE);
                    flContainer.setVisibility(View.GONE);
                    if (bookList == null || bookList.isEmpty()) {
                        progressDialog.show(getSupportFragmentManager(), "dialog");
                        loadBookList(UserPrefs.getUserUid(), null);
                    }
                    break;
            }
        });
        // Clicking rbAll at startup runs the listener above, so the "all" fragment is what shows
        // first.
        rbAll.performClick();
    }


    public void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment is added to the container on first use and only shown afterwards, so it is
        // never added twice.
        if (fm.getFragments() == null || !fm.getFragments().contains(fragment)) {
            ft.add(R.id.fl_container, fragment);
        } else {
            ft.show(fragment);
        }
        // Allowing state loss lets the commit run even after the activity state is saved, at the
        // cost of that change not being restored.
        ft.commitAllowingStateLoss();
    }
}
