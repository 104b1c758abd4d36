/*
 * Shows the user's desk calendar books in a cover-flow carousel and runs actions on the book in
 * focus. onResume reloads the book list and the cart count each time. The loaded list fills books,
 * which the adapter shares, and selectedBook tracks the focused book across reloads and carousel
 * moves. Footer buttons use selectedBook to add it to the cart, to buy it (add to cart, then place
 * a print order and open the order page), to edit it, or to delete it after confirmation. Network
 * calls are registered through addSubscription with the io scheduler transformer, and most
 * failures end in a timeout toast.
 */
package cn.ixbetec.ui.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.app.event.CartUpdateEvent;
import cn.ixbetec.event.IndexHolder;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.adapters.DeskCalendarAdapter;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.ui.order.beans.PrintPropertyTypeObj;
import cn.ixbetec.ui.views.fancycoverflow.FancyCoverFlow;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateView;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class DeskCalendarActivity extends BasePresenterAppCompatActivity implements ScrollListener {

    /**
     * The same list instance is handed to the adapter, so reloads clear and refill it in place and
     * then call notifyDataSetChanged.
     */
    private List<BookObj> books = new ArrayList<>();
    @BindView(R.id.bookStore)
    FancyCoverFlow mBookStore;
    @BindView(R.id.ll_foot)
    LinearLayout mLlFoot;
    @BindView(R.id.tb_toolbar)
    Toolbar mToolBar;
    @BindView(R.id.rl_content_root)
    RelativeLayout mRlContentRoot;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    @BindView(R.id.bookshelf_nodata)
    TextView mNoData;
    @BindView(R.id.tv_edit_content)
    TextView tvEditContent;
    @BindView(R.id.btn_make_calendar_now)
    Button btnMakeNow;
    @BindView(R.id.ivStatus)
    ImageView btnBookStatus;
    @BindView(R.id.tv_book_title)
    TextView mTvTitle;
    private DeskCalendarAdapter adapter;
    /**
     * The book the footer actions act on. It is null when there are no books or after an
     * IndexHolder event with index 2, and reloads keep it by bookId.
     */
    private BookObj selectedBook;
    private TFProgressDialog progressDialog;

    /**
     * Only read in this class; at 0 it makes the first argument of addOrderByList the string "1".
     */
    private int page = 0;

    /**
     * Builds a single print item for selectedBook with fixed option values, serializes the
     * one-element list to JSON with LoganSquare and posts it as an order. If serialization throws,
     * flag stays null and is sent as is. A successful response opens the order page by its id.
     */
    private void submitPrintOrder() {
        List<PrintPropertyTypeObj> list = new ArrayList<>();
        PrintPropertyTypeObj obj = new PrintPropertyTypeObj();
        obj.setBookId(selectedBook.getBookId());
        obj.setBookType(selectedBook.getBookType());
        obj.setSize("1");
        obj.setColor(1);
        obj.setPack(1);
        obj.setPaper(1);
        obj.setNum(1);
        obj.setPrintId("");

        list.add(obj);

        String flag = null;
        try {
            flag = LoganSquare.serialize(list, PrintPropertyTypeObj.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        addSubscription(apiService.addOrderByList((page + 1) + "", flag)
                .compose(RxUtils.SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()) {
                        WebOrderActivity.openOrderById(DeskCalendarActivity.this, response.getOrderId());
                    } else {
                        showToast(R.string.state_error_timeout);
                    }
                }, error -> showToast(R.string.state_error_timeout)));
    }

    /**
     * Deletes selectedBook on the server with book type 6, the same type used when adding it to
     * the cart, while a progress dialog shows. On success it moves the selection to the neighbour
     * that survives the reload, then calls loadBooks: the next book, or the previous one when the
     * deleted book was last. Example: with books A, B, C, deleting C selects B and deleting A also
     * selects B. Deleting the only book leaves null, so the reload falls back to the first book.
     */
    private void deleteSelectedBook() {
        Map<String, String> data = new HashMap<>();
        data.put("bookId", selectedBook.getBookId());
        data.put("bookType", String.valueOf(6));
        progressDialog = TFProgressDialog.newInstance("");
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService.deleteAlbumBook(selectedBook.getBookId(), String.valueOf(6), "")
                .compose(RxUtils.SchedulerTransformers.io())
                .doOnTerminate(() -> progressDialog.dismiss())
                .subscribe(response -> {
                    if (response.success()) {
                        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                        int index = books.indexOf(selectedBook);
                        if (index >= 0) {
                            if (index == books.size() - 1) {
                                index = index - 1;
                                selectedBook = index < 0 ? null : books.get(index);
                            } else {
                                selectedBook = books.get(index + 1);
                            }
                        }
                        loadBooks();
                    } else {
                        Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
                    }
                }, error -> showToast(R.string.state_error_timeout)));
    }

    /**
     * Fetches all calendar books and redraws the carousel, footer and title. The loading state
     * shows only while nothing is displayed yet, so a refresh on resume keeps the current carousel
     * visible.
     */
    private void loadBooks() {
        if (adapter == null || adapter.getCount() == 0) {
            mStateView.showLoading();
        }
        addSubscription(apiService.getCalendarList()
                .compose(RxUtils.SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()) {
                        mStateView.showContent();
                        books.clear();
                        books.addAll(response.getDataList());
                        // The adapter may not exist yet if this response arrives before the first
                        // layout pass. It is then built here with sizes taken from the carousel
                        // height; for example, a 440 px height gives 320 and 440.
                        if (adapter == null) {
                            adapter = new DeskCalendarAdapter(this, books, mBookStore.getHeight() * 8 / 11, mBookStore.getHeight());
                            mBookStore.setAdapter(adapter);
                        }
                        if (books.size() > 0) {
                            mLlFoot.setVisibility(View.VISIBLE);
                            if (UserPrefs.getUserUid().equals(UserPrefs.getUserUid())) {
                                mLlFoot.setVisibility(View.VISIBLE);
                            } else {
                                mLlFoot.setVisibility(View.INVISIBLE);
                                btnBookStatus.setClickable(false);
                            }
                            mRlContentRoot.setVisibility(View.VISIBLE);
                            mNoData.setVisibility(View.GONE);

                            // With no prior selection, or with only one book, the first book is
                            // chosen. Otherwise the fresh object with the same bookId replaces the
                            // old one, so that indexOf in refreshSelection finds it. If no book
                            // matches, the old object stays.
                            if (selectedBook == null || books.size() <= 1) {
                                selectedBook = books.get(0);
                            } else {
                                for (BookObj book : books) {
                                    if (selectedBook.getBookId().equals(book.getBookId())) {
                                        selectedBook = book;
                                    }
                                }
                            }

                            mTvTitle.setText(selectedBook.getTitle());
                        } else {
                            // An empty list clears the selection, hides the footer and content,
                            // and shows the no-data text.
                            selectedBook = null;
                            mLlFoot.setVisibility(View.GONE);
                            mRlContentRoot.setVisibility(View.GONE);
                            mNoData.setVisibility(View.VISIBLE);
                        }
                        // The adapter is notified before refreshSelection, so the carousel holds
                        // the new items when the selection position is set.
                        adapter.notifyDataSetChanged();
                        refreshSelection();
                    } else {
                        // A failed response becomes an exception for the state view, whose retry
                        // calls loadBooks as wired in onCreate.
                        mStateView.showException(new Exception(response.info));
                        showToast(R.string.state_error_timeout);
                    }
                }, error -> {
                    mStateView.showException(error);
                    showToast(R.string.state_error_timeout);
                }));
    }

    /**
     * Asks for the cart's item count and turns the cart icon red when the count is above zero. A
     * failed response leaves the icon unchanged.
     */
    private void loadCartCount() {
        addSubscription(apiService.getCartItemCount()
                .compose(RxUtils.SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()) {
                        updateCartIcon(response.getCount() > 0);
                    }
                }, throwable -> mStateView.showException(throwable)));
    }

    /**
     * Adds selectedBook to the cart. A buy value of 0 only confirms with a toast, and any other
     * value goes on to submitPrintOrder. Errors are shown only when they are ApiResponseException.
     */
    private void addToCartOrBuy(final int buy) {
        progressDialog = TFProgressDialog.newInstance("");
        progressDialog.show(getSupportFragmentManager(), "dialog");
        Map<String, String> data = new HashMap<>();
        data.put("bookId", selectedBook.getBookId());
        data.put("bookType", String.valueOf(6));
        addSubscription(apiService.addCartItemMap(data).compose(RxUtils.SchedulerTransformers.io()).doOnTerminate(() -> progressDialog.dismiss())
                .subscribe(addCartItemResponse -> {
                    if (addCartItemResponse.success()) {
                        if (buy == 0) {
                            Toast.makeText(DeskCalendarActivity.this, "恭喜，已添加到印刷车", Toast.LENGTH_SHORT).show();
                        } else {
                            submitPrintOrder();
                        }
                    } else {
                        Toast.makeText(DeskCalendarActivity.this, addCartItemResponse.info, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    if (throwable instanceof ApiResponseException) {
                        ToastUtil.showToast(throwable.getLocalizedMessage());
                    }
                }));
    }

    /**
     * Moves the carousel to selectedBook, or to position 0 when nothing is selected. The footer is
     * updated only when a book is selected.
     */
    public void refreshSelection() {
        mBookStore.setSelection((selectedBook == null) ? 0 : books.indexOf(selectedBook));
        if (selectedBook == null) {
            return;
        }
        showActionsForSelection();
    }

    /** Sample books hide the footer actions and show the make button instead. */
    private void showActionsForSelection() {
        // Needs a non-null selectedBook. refreshSelection checks for null first, and the carousel
        // listener sets it from the list before calling this.
        if (selectedBook.isSampleBook()) {
            mLlFoot.setVisibility(View.INVISIBLE);
            btnMakeNow.setVisibility(View.VISIBLE);
        } else {
            mLlFoot.setVisibility(View.VISIBLE);
            btnMakeNow.setVisibility(View.GONE);
        }
    }

    public void btnMakeNow(View view) {
        MakeCalendarActivity.start(this);
    }

    /**
     * Dispatches the footer buttons by view id, and every branch acts on selectedBook. Delete
     * first asks for confirmation and calls deleteSelectedBook only from the positive button.
     */
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_to_cart:
                addToCartOrBuy(0);
                break;
            case R.id.tv_buy_now:
                addToCartOrBuy(1);
                break;
            case R.id.tv_edit_content:
                MakeCalendarActivity.startEdit(this, selectedBook.getBookId());
                break;
            case R.id.tv_foot_delete:
                TFDialog dialog = TFDialog.newInstance();
                dialog.setTitle(R.string.dialog_title);
                dialog.setMessage("确定删除?");
                dialog.setPositiveButton(R.string.dialog_submit, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        deleteSelectedBook();
                    }
                });
                dialog.setNegativeButton(R.string.dialog_cancle, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.show(getSupportFragmentManager(), tag);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desk_calendar);
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Waits for the first layout so the carousel has a real height for the adapter's sizes.
        // The listener removes itself, so this runs once and replaces any adapter loadBooks may
        // have built earlier.
        mBookStore.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBookStore.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                adapter = new DeskCalendarAdapter(DeskCalendarActivity.this, books, mBookStore.getHeight() * 8 / 11, mBookStore.getHeight());
                mBookStore.setAdapter(adapter);
                mBookStore.setMaxRotation(10);
            }
        });
        // A click opens selectedBook, not necessarily the clicked position; selectedBook follows
        // the carousel through the selection listener below.
        mBookStore.setOnItemClickListener((parent, view, position, id) -> CalendarPodActivity.start(DeskCalendarActivity.this, selectedBook.getBookId(), selectedBook.isSampleBook()));

        mBookStore.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps selectedBook, the title and the footer in step with the carousel's
                // selected position.
                selectedBook = books.get(position);
                mTvTitle.setText(selectedBook.getTitle());
                showActionsForSelection();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mStateView.setOnRetryListener(new StateView.OnRetryListener() {
            @Override
            public void onRetry() {
                loadBooks();
            }
        });

    }


    /**
     * Null until the options menu is created; updateCartIcon skips the change until then.
     */
    private MenuItem cartMenuItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_mine_timebook_v2, menu);
        cartMenuItem = menu.findItem(R.id.action_cart);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each CartUpdateEvent refreshes the cart icon through a new count request.
     */
    @Subscribe
    public void onEvent(CartUpdateEvent event) {
        loadCartCount();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.action_add) {
            MakeCalendarActivity.start(this);
            return true;
        } else if (i == R.id.action_cart) {
            WebOrderActivity.openCart(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Both loads run on every resume, so changes made while another screen was in front show
        // on return.
        super.onResume();
        loadBooks();
        loadCartCount();
    }

    private void updateCartIcon(boolean notEmpty) {
        if (cartMenuItem != null) {
            cartMenuItem.setIcon(notEmpty ? R.drawable.ic_menu_cart_red : R.drawable.ic_menu_cart);
        }
    }

    @Subscribe
    public void onEvent(IndexHolder event) {
        // 清除当前选择的桌历
        if (event.index == 2) {
            // With the selection cleared, the next loadBooks selects the first book.
            selectedBook = null;
        }
    }
}
