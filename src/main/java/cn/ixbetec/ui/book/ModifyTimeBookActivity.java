/*
 * Screen for editing an existing time book named by the book:id extra: it shows the cover, loads
 * the book detail and the time sort list from the API, and routes taps to the add-content, cover,
 * introduction and catalogue-sort screens. The two loaded values gate the actions: checkBookExists
 * throws BookException while bookObj is null, sorting also needs a non-null sortItems, and onClick
 * turns these exceptions into messages. Both loads run in onCreate and again in onResume, so
 * coming back from an editing screen refreshes them. A design bar shown from the view is closed by
 * Cancel, or by Back before Back leaves the screen.
 */
package cn.ixbetec.ui.book;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.PodTimeSortItem;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.BookcreateSteptwoActivity;
import cn.ixbetec.ui.activities.EditBookTemplateActivity;
import cn.ixbetec.ui.activities.PublishEditActivity;
import cn.ixbetec.ui.activities.TimeSortActivity;
import cn.ixbetec.ui.book.error.BookException;
import cn.ixbetec.ui.book.error.BookSaveException;
import cn.ixbetec.ui.book.label.BookPlaceholder;
import cn.ixbetec.ui.dialogs.TFDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ModifyTimeBookActivity extends BasePresenterAppCompatActivity implements View.OnClickListener, ScrollListener {
    /**
     * Set from the intent in readIntentExtras; each API call here uses it.
     */
    private String bookId;
    /**
     * Null until getPodBookInfo succeeds; replaced on each successful reload.
     */
    private BookObj bookObj;
    private String coverUrl;
    /**
     * Null until the first successful getPodTimeList; a failed response or error keeps the
     * previous list.
     */
    private List<PodTimeSortItem> sortItems = null;
    ModifyTimeBookActivityView view;

    private void bindClicks() {
        this.view.tvAddContent.setOnClickListener(this);
        this.view.tvDesignBook.setOnClickListener(this);
        this.view.tvChangeStyle.setOnClickListener(this);
        this.view.btnCancel.setOnClickListener(this);
        this.view.tvDesignIntroduction.setOnClickListener(this);
        this.view.tvDesignCover.setOnClickListener(this);
        this.view.tvSortCatalogue.setOnClickListener(this);
    }

    private void openCoverDesign() throws BookException {
        checkBookExists();
        EditBookTemplateActivity.start(this, this.bookObj);
    }

    private void designIntroduction() throws BookException {
        checkBookExists();
        BookcreateSteptwoActivity.startWithFrom(this, this.bookObj, "uploadAndCreateBook");
    }

    private void checkBookExists() throws BookException {
        if (this.bookObj == null) {
            throw new BookException("这本书一不小心丢了,请再试一下");
        }
    }

    /**
     * Shows the cover passed in the intent at once; a missing extra becomes an empty URL so the
     * default drawable shows, and loadBookDetail later swaps in the book's own cover.
     */
    private void readIntentExtras() {
        this.bookId = getIntent().getStringExtra("book:id");
        this.coverUrl = getIntent().getStringExtra("cover::url");
        this.view.loadCover(TextUtils.isEmpty(this.coverUrl) ? "" : this.coverUrl);
    }

    /**
     * Also used as the stateView retry action set in onCreate, so a failed load can be repeated.
     */
    private void loadBookDetail() {
        this.view.stateView.setVisibility(View.VISIBLE);
        addSubscription(apiService.getPodBookInfo(this.bookId, "0", "1")
                .compose(SchedulerTransformers.io())
                .subscribe(bookDetailT -> {
                    this.bookObj = bookDetailT.getBookInfo();
                    this.view.stateView.finish();
                    this.view.loadCover(this.bookObj.getCoverImage());
                }, error -> {
                    LogUtils2.logErrorWithTrace(tag, "error", error);
                    view.stateView.showException(error);
                }));
    }

    private void loadSortItems() {
        addSubscription(apiService.getPodTimeList(this.bookId, 0)
                .compose(SchedulerTransformers.io())
                .subscribe(timeSortResponseT -> {
                    if (timeSortResponseT != null && timeSortResponseT.success()) {
                        sortItems = timeSortResponseT.getDataList();
                    }
                }, error -> {
                    LogUtils2.logErrorWithTrace(tag, "error", error);
                }));
    }

    /**
     * The positive button is reached only after checkBookExists in openSortCatalogue, so
     * openAddContent has a book to use.
     */
    private void showEmptyContentDialog() {
        TFDialog dialog = TFDialog.newInstance();
        dialog.setMessage("您的时光书没有内容，无法修改排序，请添加内容。");
        dialog.setPositiveButton("添加内容", view -> {
            dialog.dismiss();
            openAddContent();
        });
        dialog.setNegativeButton("取消", v -> dialog.dismiss());
        dialog.show(getSupportFragmentManager(), this.tag);
    }

    /**
     * Three outcomes: sortItems still null throws BookSaveException, an empty list opens
     * showEmptyContentDialog, and otherwise TimeSortActivity starts with request code 400.
     */
    private void openSortCatalogue() throws BookException, BookSaveException {
        checkBookExists();
        List<PodTimeSortItem> list = this.sortItems;
        if (list == null) {
            throw new BookSaveException("请添加点内容再试");
        }
        if (list.size() < 1) {
            showEmptyContentDialog();
        } else {
            TimeSortActivity.start(this, 400, this.bookId, this.bookObj.getBookType());
        }
    }

    /**
     * Reads bookObj without its own check; its callers run checkBookExists first.
     */
    private void openAddContent() {
        PublishEditActivity.startPublishWithTitle(this, 5, this.bookObj.getBookId(), this.bookObj.getTitle());
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open design bar and leaves the screen only when the bar is hidden.
        if (this.view.isDesignBarVisible()) {
            this.view.setDesignBarVisible(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btn_cancel:
                    this.view.setDesignBarVisible(false);
                    return;
                case R.id.tv_add_content:
                    checkBookExists();
                    openAddContent();
                    return;
                case R.id.tv_design_book:
                    this.view.setDesignBarVisible(true);
                    return;
                case R.id.tv_design_cover:
                    openCoverDesign();
                    return;
                case R.id.tv_design_introduction:
                    designIntroduction();
                    return;
                case R.id.tv_sort_catalogue:
                    openSortCatalogue();
                    return;
                default:
                    return;
            }
        } catch (BookException bookException) {
            showMessage2(bookException.getMessage());
        } catch (BookSaveException saveException) {
            showMessage2(saveException.getMessage());
        } catch (Throwable throwable) {
            LogUtils2.logErrorWithTrace(this.tag, "error", throwable);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.view = new ModifyTimeBookActivityView();
        this.view.setActivity(this);
        setContentView(this.view.inflateView());
        this.view.setupToolbar("创建时光书");
        // Needs the view inflated because it loads the cover, and must run before the loads below
        // because they use bookId.
        readIntentExtras();
        bindClicks();
        loadBookDetail();
        loadSortItems();
        // loading() and the retry listener are set after the first detail request has been sent.
        this.view.stateView.loading();
        this.view.stateView.setOnRetryListener(this::loadBookDetail);
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_modify_time_book, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe
    public void onEvent(BookPlaceholder bookPlaceholder) {
        finish();
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // With bookObj still null the complete item returns false and nothing opens; otherwise the
        // preview opens, this screen finishes, and the call still goes on to super.
        if (menuItem.getItemId() == R.id.menu_complete) {
            BookObj bookObj = this.bookObj;
            if (bookObj == null) {
                return false;
            }
            PreviewTimeBookActivity.startWithId(this, bookObj.getBookId(), this.bookObj.getBookType());
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBookDetail();
        loadSortItems();
    }
}
