/*
 * Shows a circle's time books under two tabs: an 'all' tab that hosts CircleTimeBookFragment in
 * fl_container, and a 'mine' tab that pages through the current user's books in a
 * NoScrollViewPager with action buttons below it. Switching tabs loads data through loadBooks,
 * whose response fills the shared bookList and picks the current bookObj. The page listener, the
 * footer buttons and the sale-status and permission flows all read and update that bookObj.
 * Sale-status and permission changes pass through confirmation dialogs, a shared progress dialog
 * and server calls, then reload the list. EventBus subscribers patch or reload the list when books
 * change or are deleted, and open order confirmation.
 */
package cn.ixbetec.circle.activities;

import android.content.Context;
import android.content.Intent;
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
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.activities.BookcreateSteptwoActivity;
import cn.ixbetec.activities.EditBookTemplateActivity;
import cn.ixbetec.activities.MyOrderConfirmActivity;
import cn.ixbetec.adapters.BookPagerAdapter;
import cn.ixbetec.api.models.BookCreateResponse;
import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.api.models.LessResponse;
import cn.ixbetec.api.models.TimeBookResponse;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.circle.R;
import cn.ixbetec.dialogs.TFDialog;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.BookDeleteEvent;
import cn.ixbetec.events.BookResourceEvent;
import cn.ixbetec.events.DialogItemClickEvent;
import cn.ixbetec.events.OrderResultEvent;
import cn.ixbetec.fragments.CircleTimeBookFragment;
import cn.ixbetec.managers.listeners.EventSubscriber;
import cn.ixbetec.pod.PodActivity;
import cn.ixbetec.utils.BookPublishTask;
import cn.ixbetec.utils.BookTypeUtil;
import cn.ixbetec.utils.ToastUtil;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.NoScrollViewPager;
import cn.ixbetec.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateType;

import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class CircleTimeBookActivity extends BaseAppCompatActivity implements EventSubscriber {
    /**
     * Circle whose books are listed; read from the circle_id extra, 0 when absent, and passed to
     * every book-list request and to the create and fragment screens.
     */
    private int circleId;
    /**
     * One progress dialog is shared by every request; each success or error handler dismisses it.
     */
    private TFProgressDialog progressDialog;
    /**
     * Books of the 'mine' tab; showBookList clears and refills this list in place, and the same
     * list object is handed to the pager adapter.
     */
    List<BookObj> bookList = new ArrayList<>();
    private BookPagerAdapter pagerAdapter;

    @Bind(R.id.radio_mine)
    RadioButton rbMine;
    @Bind(R.id.radio_all)
    RadioButton rbAll;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    /**
     * Book shown in the pager and the target of every footer action; null until a list loads, and
     * set back to null when the list comes back empty.
     */
    BookObj bookObj;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.fl_container)
    FrameLayout flContainer;
    @Bind(R.id.tv_book_title)
    TextView tvBookTitle;
    @Bind(R.id.iv_status)
    ImageView ivStatus;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.tv_book_author)
    TextView tvBookAuthor;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;
    @Bind(R.id.tv_apply_print)
    TextView tvApplyPrint;
    @Bind(R.id.tv_apply_ground)
    TextView tvApplyGround;
    @Bind(R.id.tv_change_cover)
    TextView tvChangeCover;
    @Bind(R.id.tv_change_summary)
    TextView tvChangeSummary;
    @Bind(R.id.tv_change_right)
    TextView tvChangeRight;
    @Bind(R.id.ll_foot)
    LinearLayout llFoot;
    @Bind(R.id.rl_content_root)
    RelativeLayout rlContentRoot;
    @Bind(R.id.stateView)
    TFStateView stateView;
    @Bind(R.id.rl_root)
    RelativeLayout rlRoot;

    private CircleTimeBookFragment timeBookFragment;
    /**
     * True while the pager shows only bookObj as a one-page list (see refreshPager); its negation
     * is passed to setScanScroll.
     */
    boolean scanLocked = false;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Launch helper; circle_id is the extra key that onCreate reads back.
     */
    public static void start(Context context, int circleId) {
        Intent intent = new Intent(context, CircleTimeBookActivity.class);
        intent.putExtra("circle_id", circleId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_circle_me_icon);
        // Binding must come before setSupportActionBar, because toolbar is only set by the
        // generated binder.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        circleId = getIntent().getIntExtra("circle_id", 0);

        progressDialog = new TFProgressDialog();

        // setupViews runs last because it uses the bound views.
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.circle_time_book_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The create action opens the circle book creation flow for the same circle.
        if (item.getItemId() == R.id.action_create) {
            CircleBookCreateStepOneActivity.start(this, circleId);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void clickBtn(View v) {
        switch (v.getId()) {
            case R.id.tv_apply_ground:
                if (bookObj != null) {
                    // Sale status 1 or 4 asks to list the book (state 0), and 3 asks to cancel
                    // (state 1); any other status, such as 2, does nothing.
                    if (bookObj.getSaleStatus() == 1 || bookObj.getSaleStatus() == 4) {
                        requestRightsCheck(0, bookObj.getBookId());
                    } else if (bookObj.getSaleStatus() == 3) {
                        requestRightsCheck(1, bookObj.getBookId());

                    }
                }
                break;
            case R.id.tv_apply_print:
                // The print request goes through BookPublishTask with the current book.
                BookPublishTask task = new BookPublishTask(this, bookObj, 0, false);
                task.execute();
                break;
            case R.id.btn_enter_book:
                PodActivity.startPod(this, bookObj.getBookId(), 4, 1);
                break;
        }
    }

    private void setupViews() {
        stateView.setVisibility(View.GONE);

        // 透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the layout draw under the status bar and makes the bar transparent; only on
            // Lollipop and later, where setStatusBarColor exists.
            getWindow().getDecorView().setSystemUiVisibility((View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));
            Window window = getWindow();
            window.setStatusBarColor(0);
        }

        // Keeps up to three pages on each side alive; with clipToPadding off and the side padding,
        // neighbouring covers show at the edges.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setScanScroll(!scanLocked);
        viewpager.setClipToPadding(false);
        viewpager.setPadding(getResources().getDimensionPixelOffset(R.dimen.margin_30), 0, getResources().getDimensionPixelSize(R.dimen.margin_30), 0);
        viewpager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.margin_45));
        // setPageScale squeezes each page vertically by its offset from the centre.
        viewpager.setPageTransformer(false, CircleTimeBookActivity::setPageScale);

        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The title shows a 1-based counter: position 0 of 5 books gives 1/5.
                toolbar.setTitle((position + 1) + "/" + bookList.size() + "");
                // The selected page becomes bookObj, so every footer action follows the visible
                // book.
                bookObj = bookList.get(position);
                tvBookTitle.setText(bookObj.getTitle());
                tvBookAuthor.setText("作者: " + bookObj.getAuthor().getNickName());
                ivStatus.setImageResource(bookObj.getRightRes());

                tvBookAuthor.setVisibility(View.VISIBLE);
                updateApplyButton(bookObj.getSaleStatus());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewpager.addOnPageChangeListener(pageChangeListener);

        // The listener is set before performClick so the click reaches onTabChecked and the 'all'
        // tab opens first.
        mRadioGroup.setOnCheckedChangeListener(this::onTabChecked);
        rbAll.performClick();
    }

    /**
     * Vertical scale from page offset: 0 (centred) gives |0-1|/2+0.6 = 1.1, ±0.5 gives 0.85, ±1
     * gives 0.6, and ±2 again gives 1.1.
     */
    static void setPageScale(View v, float position) {
        v.setScaleY(Math.abs(Math.abs(position) - 1.0f) / 2.0f + 0.6f);
    }

    private void onTabChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_mine:
                rlRoot.setVisibility(View.VISIBLE);
                flContainer.setVisibility(View.GONE);

                // Books are fetched only while the list is still empty; later switches reuse it.
                // The dialog shown here is dismissed by handleBookList or onLoadError.
                if (bookList == null || bookList.isEmpty()) {
                    progressDialog.show(getSupportFragmentManager(), "dialog");
                    loadBooks(UserPrefs.getUserId(), null);
                }
                break;
            case R.id.radio_all:
                rlRoot.setVisibility(View.GONE);
                flContainer.setVisibility(View.VISIBLE);

                // The fragment is created once and reused; showFragment adds it the first time and
                // only shows it after that.
                if (timeBookFragment == null) {
                    timeBookFragment = CircleTimeBookFragment.newInstance(circleId);
                }
                showFragment(timeBookFragment);
                break;
        }
    }

    // 获取数据
    public void loadBooks(String authorId, BookDeleteEvent event) {
        // authorId narrows the circle's books to one author; event is passed through to
        // handleBookList, where null means a plain load with no pager refresh.
        requestBooks(apiService.getCircleTimeBooks(circleId, authorId)
                .a(RxSchedulers.applySchedulers())
                .a(response -> handleBookList(event, response), this::onLoadError));
    }

    private void handleBookList(BookDeleteEvent event, TimeBookResponse response) {
        progressDialog.dismiss();
        if (response.success()) {
            showBookList(response);
            if (event != null) {
                // Event types 1 and 2 flip scanLocked before refreshPager, which flips it again.
                // For example, false becomes true here, so refreshPager takes its first branch and
                // restores the full list. Other types arrive unflipped, so a false value leads to
                // the one-book branch.
                if (event.type == 2 || event.type == 1) {
                    scanLocked = !scanLocked;
                }
                refreshPager();
            }
        } else {
            // On failure the server's info text is shown and the list stays as it was.
            ToastUtil.showToast(response.info);
        }
    }

    final void onLoadError(Throwable e) {
        progressDialog.dismiss();
        // The error goes to the state view as well as to a toast.
        stateView.showException(e);
        Toast.makeText(this, "服务器返回失败", Toast.LENGTH_SHORT).show();
    }

    public void showBookList(TimeBookResponse event) {
        bookList.clear();
        bookList.addAll(event.getDataList());

        // The adapter is built once, sized from the pager's current height: 1100 px gives
        // 1100*8/11 = 800 and 1100. Later loads reuse it; the deletion handler sets it to null to
        // force a rebuild.
        if (pagerAdapter == null) {
            pagerAdapter = new BookPagerAdapter(getSupportFragmentManager(), bookList, viewpager.getHeight() * 8 / 11, viewpager.getHeight());
            viewpager.setAdapter(pagerAdapter);
        }

        if (bookList.size() > 0) {
            llFoot.setVisibility(View.VISIBLE);
            llTitle.setVisibility(View.VISIBLE);
            stateView.setVisibility(View.GONE);

            // Keeps the same book selected across reloads by swapping bookObj for the fresh object
            // with the same book id; if no id matches, the old object stays.
            if (bookObj != null) {
                for (BookObj obj : bookList) {
                    if (bookObj.getBookId().equals(obj.getBookId())) {
                        bookObj = obj;
                    }
                }
            } else {
                bookObj = bookList.get(0);
            }

            tvBookAuthor.setVisibility(View.VISIBLE);
            tvBookTitle.setText(bookObj.getTitle());
            tvBookAuthor.setText("作者: " + bookObj.getAuthor().getNickName());
            ivStatus.setImageResource(bookObj.getRightRes());
        } else {
            // For an empty list, the footer, title and author are hidden and the state view shows
            // the placeholder image and text.
            llFoot.setVisibility(View.GONE);
            tvBookAuthor.setVisibility(View.GONE);
            llTitle.setVisibility(View.GONE);
            bookObj = null;
            llFoot.setVisibility(View.INVISIBLE);
            stateView.setVisibility(View.VISIBLE);
            stateView.setState(StateType.fromCode(-3));
            stateView.setImageResource(R.mipmap.placeholder_books);
            stateView.setTitle("还没有时光书，\n点击右上角创建一本吧！");
        }
    }

    // 在单本显示与全部列表显示之间切换
    private void refreshPager() {
        // Locked: restores the full list and moves to bookObj's index, which indexOf can find
        // because showBookList swapped bookObj for the list's own object. Unlocked: shows a
        // one-item list holding only bookObj and refreshes its button. With no bookObj the adapter
        // list is left unchanged, but scanLocked still becomes true.
        if (scanLocked) {
            scanLocked = false;
            int currItem = bookObj == null ? 0 : bookList.indexOf(bookObj);
            pagerAdapter.setBookList(bookList);
            viewpager.setCurrentItem(currItem, true);
        } else {
            scanLocked = true;
            if (bookObj != null) {
                updateApplyButton(bookObj.getSaleStatus());
                // A new local list, so the field bookList keeps every book for the later restore.
                List<BookObj> bookList = new ArrayList<>();
                bookList.add(bookObj);
                scanLocked = true;
                pagerAdapter.setBookList(bookList);
            }
        }

        // Scrolling follows the new lock state, and notifyDataSetChanged makes the pager rebuild
        // its pages for the swapped list.
        viewpager.setScanScroll(!scanLocked);
        pagerAdapter.notifyDataSetChanged();
    }

    private void updateApplyButton(int saleStatus) {
        // Codes 1 and 4 show apply_ground, 2 shows be_applying with 0.5 passed instead of 1.0, and
        // 3 shows apply_failed; other codes leave the button unchanged.
        switch (saleStatus) {
            case 1:
                tvApplyGround.setText(getString(R.string.apply_ground));
                com.g.c.a_2.a(tvApplyGround, 1.0f);
                break;
            case 2:
                tvApplyGround.setText(getString(R.string.be_applying));
                com.g.c.a_2.a(tvApplyGround, 0.5f);
                break;
            case 3:
                tvApplyGround.setText(getString(R.string.apply_failed));
                com.g.c.a_2.a(tvApplyGround, 1.0f);
                break;
            case 4:
                tvApplyGround.setText(getString(R.string.apply_ground));
                com.g.c.a_2.a(tvApplyGround, 1.0f);
                break;
            default:
                break;
        }
    }

    // 申请上架
    private void submitApply() {
        // Reached only from the privacy confirmation. It first sets the book's right to 0 on the
        // server, then onApplyBookResponse starts the listing request.
        progressDialog.setMessage(getString(R.string.in_submitting));
        progressDialog.show(getSupportFragmentManager(), "dialog");

        requestBooks(apiService.changeBookRight(bookObj.getBookId(), 0, bookObj.getBookType())
                .a(RxSchedulers.applySchedulers())
                .a(this::onApplyBookResponse, this::onApplyBookError));
    }

    private void onApplyBookResponse(BookCreateResponse event) {
        progressDialog.dismiss();
        if (event.success()) {
            // Mirrors the server change locally, so requestRightsCheck now passes its privacy test
            // and goes straight to the listing request with state 0.
            bookObj.setRight(0);
            ivStatus.setImageResource(bookObj.getRightRes());
            requestRightsCheck(0, bookObj.getBookId());
        } else {
            Toast.makeText(this, event.info, Toast.LENGTH_SHORT).show();
        }
    }

    private void onApplyBookError(Throwable e) {
        progressDialog.dismiss();
        Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * State 0 requests listing and 1 cancels it. A book with right 1 or 2 first gets a
     * confirmation dialog; its confirm path runs submitApply and then a state 0 call, whatever
     * state was passed. Listing also needs a summary: an empty one shows a toast, opens the
     * summary editor and sends nothing.
     */
    private void requestRightsCheck(int state, String bookId) {
        if (bookObj.getRight() == 1 || bookObj.getRight() == 2) {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.apply_ground);
            dialog.setMessage("本书已设置隐私权限，申请上架后用户可以直接浏览本书所有内容，青柠书苑将不提供隐私保护，确定申请上架吗？");
            dialog.setPositiveButton(R.string.in_confirm, view -> dismissDialogAndApply(dialog, view));
            dialog.setNegativeButton(R.string.cancel, view -> dismissDialogOnly(dialog, view));
            dialog.show(getSupportFragmentManager(), "");
        } else {
            if (state == 0) {
                if (TextUtils.isEmpty(bookObj.getSummary())) {
                    Toast.makeText(this, getString(R.string.no_summary_check), Toast.LENGTH_SHORT).show();
                    BookcreateSteptwoActivity.start(this, bookObj);
                    return;
                } else {
                    progressDialog.setMessage(getString(R.string.in_applying));
                }
            } else if (state == 1) {
                progressDialog.setMessage(getString(R.string.in_cancelling));
            }
            // The message is set per state before the dialog shows; updateSaleStatus or
            // onProgressError dismisses it.
            progressDialog.show(getSupportFragmentManager(), "dialog");
            requestBooks(apiService.requestSaleStatus(bookId, bookObj.getBookType(), state)
                    .a(RxSchedulers.applySchedulers())
                    .a(response -> updateSaleStatus(state, response), this::onProgressError));
        }
    }

    final void dismissDialogAndApply(TFDialog dialog, View v) {
        dialog.dismiss();
        submitApply();
    }

    static void dismissDialogOnly(TFDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * On success, state 0 marks the book as status 2 locally. Both states then reload the user's
     * books to pick up the server's values. The server's info toast shows on success and on
     * failure.
     */
    private void updateSaleStatus(int state, BaseResponse result) {
        progressDialog.dismiss();
        if (result.success()) {
            if (state == 0) {
                tvApplyGround.setText(getString(R.string.be_applying));
                bookObj.setSaleStatus(2);
                com.g.c.a_2.a(tvApplyGround, 0.5f);
            } else if (state == 1) {
                tvApplyGround.setText(getString(R.string.apply_ground));
            }

            loadBooks(UserPrefs.getUserId(), null);
        }
        Toast.makeText(this, result.info, Toast.LENGTH_SHORT).show();
    }

    final void onProgressError(Throwable e) {
        progressDialog.dismiss();
    }

    /**
     * The edit entry points share the same guards: nothing happens without a selected book, and
     * only a notice appears while the sale status is 2.
     */
    public void clickModifyCover(View v) {
        if (bookObj == null) {
            return;
        }
        // 若正在审核中不能编辑
        if (!checkEditable()) {
            return;
        }

        UmsAgent.onEvent(this, "my_book_modify_cover");

        EditBookTemplateActivity.start(this, bookObj);
    }

    public void clickModifyDesc(View v) {
        if (bookObj == null) {
            return;
        }

        // 若正在审核中不能编辑
        if (!checkEditable()) {
            return;
        }

        UmsAgent.onEvent(this, "my_book_modify_introduction");

        BookcreateSteptwoActivity.start(this, bookObj);
    }

    public void clickModifyOther(View v) {
        if (bookObj == null) {
            return;
        }

        // 若正在审核中不能编辑
        if (!checkEditable()) {
            return;
        }
        // Logs the same event name as clickModifyDesc.
        UmsAgent.onEvent(this, "my_book_modify_introduction");
        CircleBookPermissionActivity.start(this, bookObj);
    }

    /**
     * Status 2 only shows a notice. Status 3 asks for confirmation, then requestPublish changes
     * the sale status and onPublishResult calls this method again with status 4, which reaches the
     * right change. Other statuses send the next right at once.
     */
    public void clickModifyRight(View v) {
        if (bookObj.getSaleStatus() == 2) {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.apply_failed);
            dialog.setMessage("本书正在审核，不能更改权限！");
            dialog.setPositiveButton(R.string.in_confirm, view -> closeDialogQuietly(dialog, view));
            dialog.show(getSupportFragmentManager(), "");
            return;
        }

        // 上架
        if (bookObj.getSaleStatus() == 3) {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.apply_failed);
            dialog.setMessage("本书已经上架，更改为隐私权限时，本书将下架，确定更改吗？");
            dialog.setPositiveButton(R.string.in_confirm, view -> confirmPublish(dialog, view));
            dialog.setNegativeButton(R.string.cancel, view -> dismissDialogSilently(dialog, view));
            dialog.show(getSupportFragmentManager(), "");
        } else {
            if (bookObj != null) {
                // A next right of 2 is sent as 0; for example, 1 stays 1 and 2 becomes 0.
                // nextRight is captured so onRightChanged stores the value that was sent.
                int nextRight = bookObj.getNextRight() == 2 ? 0 : bookObj.getNextRight();
                requestBooks(apiService.changeBookRight(bookObj.getBookId(), nextRight == 2 ? 0 : nextRight, bookObj.getBookType())
                        .a(RxSchedulers.applySchedulers())
                        .a(response -> onRightChanged(nextRight, response), this::onRightChangeError));
            }
        }
    }

    static void closeDialogQuietly(TFDialog dialog, View v) {
        dialog.dismiss();
    }

    final void confirmPublish(TFDialog dialog, View v) {
        dialog.dismiss();
        requestPublish();
    }

    static void dismissDialogSilently(TFDialog dialog, View v) {
        dialog.dismiss();
    }

    private void onRightChanged(int nextRight, BookCreateResponse event) {
        if (event.success()) {
            // The local right follows the server only on success; the toast names the new right
            // and the icon is refreshed.
            bookObj.setRight(nextRight);
            Toast.makeText(this, getString(bookObj.getRightName()), Toast.LENGTH_SHORT).show();
            ivStatus.setImageResource(bookObj.getRightRes());
        } else {
            Toast.makeText(this, event.info, Toast.LENGTH_SHORT).show();
        }
    }

    private void onRightChangeError(Throwable e) {
        Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT).show();
    }

    private void requestPublish() {
        // Sends state 1 for the current book, the same request requestRightsCheck uses to cancel a
        // listing.
        progressDialog.show(getSupportFragmentManager(), "dialog");

        requestBooks(apiService.requestSaleStatus(bookObj.getBookId(), bookObj.getBookType(), 1)
                .a(RxSchedulers.applySchedulers())
                .a(this::onPublishResult, this::onPublishError));
    }

    private void onPublishResult(BaseResponse callback) {
        progressDialog.dismiss();
        if (callback.success()) {
            tvApplyGround.setText(getString(R.string.apply_ground));
            // Status 4 is set before calling clickModifyRight, so that call skips both dialogs and
            // changes the right.
            bookObj.setSaleStatus(4);
            clickModifyRight(tvChangeRight);
        } else {
            Toast.makeText(this, callback.info, Toast.LENGTH_SHORT).show();
        }
    }

    private void onPublishError(Throwable e) {
        progressDialog.dismiss();
        Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * 检查编辑权限
     *
     * @return 是否可编辑
     */
    private boolean checkEditable() {
        // Status 2 blocks edits; the dialog only closes, so the caller simply returns.
        boolean result = true;
        int saleStatus = bookObj.getSaleStatus();
        if (saleStatus == 2) {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setMessage("您申请上架的时光书正在审核中，审核完成后才能修改!");
            dialog.setPositiveButton(R.string.in_confirm, view -> dismissEditDenied(dialog, view));
            dialog.show(getSupportFragmentManager(), "");

            result = false;
        }
        return result;
    }

    /**
     * 关闭弹窗, 以终止编辑操作
     */
    static void dismissEditDenied(TFDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * The book comes from the view's tag under the tag_obj key, not from bookObj, so this works
     * for any view that carries that tag. Types 1, 4 and 5 open the full reader with 0 as the last
     * argument; other types open the sample reader with the book's sample.
     */
    public void clickTbDetail(View v) {
        BookObj bookObj = (BookObj) v.getTag(R.string.tag_obj);
        if (bookObj.getBookType() == 1 || bookObj.getBookType() == 4 || bookObj.getBookType() == 5) {
            PodActivity.startPod(this, bookObj.getBookId(), BookTypeUtil.getPodType(bookObj.getBookType()), 0);
        } else {
            PodActivity.startSamplePod(this, bookObj.getBookId(), BookTypeUtil.getPodType(bookObj.getBookType()), 1, bookObj.getSampleBook());
        }
    }

    public void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // Adds the fragment only if the manager does not hold it yet, and otherwise just shows it.
        // commitAllowingStateLoss lets the commit run even after state was saved, at the cost of
        // that change being lost on restore.
        if (fm.getFragments() == null || !fm.getFragments().contains(fragment))
            transaction.add(R.id.fl_container, fragment);
        else
            transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }

    @Subscribe
    public void onEvent(BookResourceEvent event){
        // Updates the resource key of every book with the event's id, in place; nothing is redrawn
        // here.
        int size = bookList.size();
        for (int i = 0; i < size; i++) {
            if(bookList.get(i).getBookId().equals(event.getBookId()))
                bookList.get(i).setResourceKey(event.getResourceKey());
        }
    }

    @Subscribe
    public void onEvent(BookDeleteEvent event) {
        // On the 'all' tab the adapter is dropped so the next showBookList builds a new one. On
        // the 'mine' tab the list reloads and the event drives refreshPager.
        if (rbAll.isChecked()) {
            pagerAdapter = null;
        } else {
            loadBooks(UserPrefs.getUserId(), event);
        }
    }

    @Subscribe
    public void onEvent(OrderResultEvent event) {
        if (event == null) {
            return;
        }

        // Only code 0 is handled. Success opens order confirmation with the new order id; failure
        // reads info after casting the result to LessResponse, so a failed code 0 result must be
        // of that type.
        switch (event.code) {
            case 0:
                if (event.result.success()) {
                    MyOrderConfirmActivity.start(this, event.result.getOrderId());
                } else {
                    Toast.makeText(this, ((LessResponse) event.result).info, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void doDialogItemClick(View v) {
        // Re-posts dialog item clicks on the default EventBus so subscribers elsewhere can react
        // to them.
        EventBus.getDefault().post(new DialogItemClickEvent(v));
    }
}
