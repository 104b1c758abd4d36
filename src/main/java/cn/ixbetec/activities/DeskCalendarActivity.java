/*
 * Shows desk calendars in a cover-flow carousel, with footer actions to add the current book to
 * the print cart or to order it at once. onCreate binds the views and attaches listener objects
 * that each hold this activity. Every onResume reloads both the calendar list and the book list.
 * The current book in the book field drives refreshBookView: a sample book shows the make button,
 * and a customised one shows the footer. The add-to-cart path shows a progress dialog, sends the
 * bookId with bookType 6, and on a successful response either shows a toast or goes on to
 * placeOrder, which sends a single print entry with quantity 1 + copyCount.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.DeskCalendarAdapter;
import cn.ixbetec.api.models.AddCartItemResponse;
import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.api.models.PrintPropertyTypeObj;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.dialogs.TFDialog;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.BookListChangedEvent;
import cn.ixbetec.events.BookStatusEvent;
import cn.ixbetec.managers.interfaces.ActionCallback;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.fancycoverflow.FancyCoverFlow;
import cn.ixbetec.views.stateview.TFStateView;

import com.bluelinelabs.logansquare.LoganSquare;

import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 台历制作页
 */
public class DeskCalendarActivity extends BaseAppCompatActivity implements ActionCallback {
    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Despite its name, this field is bound to the btnAddCart view. refreshBookView shows it for
     * sample books and hides it otherwise.
     */
    @Bind(R.id.btnAddCart)
    Button btnMakeNow;
    @Bind(R.id.rl_content)
    RelativeLayout mRlContentRoot;
    @Bind(R.id.rl_root)
    RelativeLayout mRlRoot;
    @Bind(R.id.book_status_btn)
    ImageView btnBookStatus;
    @Bind(R.id.tv_no_book)
    TextView mNoData;
    @Bind(R.id.state_view)
    TFStateView mStateView;
    @Bind(R.id.book_store)
    FancyCoverFlow mBookStore;
    /**
     * Shared by loadBookDetail and addToCart. Each call replaces it with a new dialog, and
     * hideLoadingDialog and hideProgress dismiss whichever one is current.
     */
    private TFProgressDialog progressDialog;
    /**
     * Set only in onCreateOptionsMenu, so it is null until the menu exists; updateMenuIcon checks
     * for that.
     */
    private MenuItem menuItem;
    @Bind(R.id.llFooter)
    LinearLayout mLlFoot;
    @Bind(R.id.tvEditContent)
    TextView tvEditContent;

    /**
     * The two request types that addToCart passes through to onAddCartResponse to choose between a
     * toast and placing an order.
     */
    private final int typeAddToCart = 0;
    private final int typeBuyNow = 1;

    /**
     * Searched by refreshBookView to find the carousel index of the current book.
     */
    List<BookObj> books = new ArrayList<>();

    /**
     * Added to 1 to build the order quantity in placeOrder.
     */
    int copyCount = 0;
    DeskCalendarAdapter adapter;
    /**
     * The book the footer buttons act on. A BookStatusEvent with status 2 clears it.
     */
    BookObj book;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cart_normal, menu);
        // Kept so that updateMenuIcon can switch the cart icon later.
        menuItem = menu.findItem(R.id.action_cart);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Returns true for the two handled items; any other item is passed to the superclass.
        if (id == R.id.make_desk_calendar) {
            MakeCalendarActivity.launch(this);
        } else if (id == R.id.action_cart) {
            CartActivity.start(this);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, DeskCalendarActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desk_calendar);
        // Must run before any bound field is used; the lines below rely on mToolBar, mBookStore
        // and mStateView being set.
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // On API 21 and later, the layout extends behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Each listener object gets this activity so it can call back into it.
        mBookStore.getViewTreeObserver().addOnGlobalLayoutListener(new ApplyBookSuccessAction(this));
        mBookStore.setOnItemClickListener(this::onBookItemClick);
        mBookStore.setOnItemSelectedListener(new ApplyBookErrorAction(this));
        mStateView.setOnRetryListener(new DialogConfirmAction(this));
    }

    final void onBookItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the book field, not the clicked position, so book must be non-null when an item is
        // clicked.
        CalendarPodActivity.start(this, book.getBookId(), book.sampleBook());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning from the make or edit screens refreshes
        // the data.
        loadData();
        loadBookList();
    }

    final void loadData() {
        // The loading state is shown only when nothing is displayed yet, so a reload on resume
        // keeps existing content visible.
        if (adapter == null || adapter.getCount() == 0) {
            mStateView.showLoading();
        }
        addSubscription(BookService.getDeskCalendars()
                .a(RxSchedulers.applySchedulers())
                .a(new DialogCancelAction(this), this::showLoadError));
    }

    /**
     * Handles the failure of getDeskCalendars: the state view shows the exception and a toast is
     * shown as well.
     */
    final void showLoadError(Throwable e) {
        mStateView.showException(e);
        showToast(R.string.hint_load_diy_book_failed);
    }

    /**
     * 根据书本状态更新UI
     */
    public void refreshBookView() {
        //绑定书本到书本列表
        mBookStore.setSelection(book == null ? 0 : books.indexOf(book));
        // The carousel was already moved above: to 0 when book is null, otherwise to
        // indexOf(book), which is -1 if the book is not in books. When book is null, footer
        // visibility is left as it was.
        if (book == null) {
            return;
        }
        //判断书本格式,显示制作按钮或加入/立即印刷按钮
        if (book.sampleBook()) {    //是样板书
            // INVISIBLE keeps the footer's space in the layout, while the make button is removed
            // with GONE in the other branch.
            mLlFoot.setVisibility(View.INVISIBLE);
            btnMakeNow.setVisibility(View.VISIBLE);
        } else {                //已经样定制好
            mLlFoot.setVisibility(View.VISIBLE);
            btnMakeNow.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches by view id; any id not listed is ignored. The edit and cart cases need book to be
     * non-null.
     */
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_cart:     //加入印刷车
                addToCart(typeAddToCart);
                break;

            case R.id.btn_make_now:      //立即印刷
                addToCart(typeBuyNow);
                break;
            case R.id.tvEditContent:
                MakeCalendarActivity.launchForEdit(this, book.getBookId());
                break;
            case R.id.tvDelete:
                // Each dialog button handler receives both this activity and the dialog instance.
                TFDialog dialog = TFDialog.newInstance();
                dialog.setTitle(R.string.hint);
                dialog.setMessage("确定删除?");
                dialog.setPositiveButton(R.string.confirm, new ApplyResultSuccessAction(this, dialog));
                dialog.setNegativeButton(R.string.cancel, new PageChangeHandler(this, dialog));
                dialog.show(getSupportFragmentManager(), dialogTag);
                break;
        }
    }


    /**
     * Shows a progress dialog and requests the detail of the current book with type 6.
     * hideLoadingDialog is given to c, and the response and error handlers are given to a.
     */
    final void loadBookDetail() {
        HashMap<String, String> bookParam = new HashMap<String, String>();
        bookParam.put("bookId", book.getBookId());
        bookParam.put("bookType", String.valueOf(6));
        progressDialog = TFProgressDialog.newInstance("");
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(BookService.getBookDetail(book.getBookId(), String.valueOf(6))
                .a(RxSchedulers.applySchedulers())
                .c(this::hideLoadingDialog)
                .a(new BookDetailSuccessAction(this), this::onOrderFailed));
    }

    /**
     * Dismisses whatever dialog progressDialog holds, so it relies on a caller having shown one
     * first.
     */
    final void hideLoadingDialog() {
        progressDialog.dismiss();
    }

    /**
     * Handles the failure of loadBookDetail with the same message used for load failures.
     */
    final void onOrderFailed(Throwable e) {
        showToast(R.string.hint_load_diy_book_failed);
    }

    /**
     * 添加到印刷车/立即印刷
     *
     * @param type 是印刷车还是立即印刷
     */
    private void addToCart(int type) {
        // A new progress dialog replaces any earlier one held in progressDialog.
        progressDialog = TFProgressDialog.newInstance("");
        progressDialog.show(getSupportFragmentManager(), "dialog");
        final HashMap<String, String> bookInfo = new HashMap<String, String>();
        bookInfo.put("bookId", book.getBookId());
        // bookType is always sent as "6", the same value loadBookDetail uses.
        bookInfo.put("bookType", String.valueOf(6));
        addSubscription(BookService.addCartItem(bookInfo)
                .a(RxSchedulers.applySchedulers())
                .c(this::hideProgress)
                .a(response -> onAddCartResponse(type, response), DeskCalendarActivity::ignoreError));
    }

    final void hideProgress() {
        progressDialog.dismiss();
    }

    /**
     * For example, a successful response with type 1 (typeBuyNow) goes on to placeOrder, and with
     * type 0 it only shows a toast. A failed response shows response.info whatever the type.
     */
    final void onAddCartResponse(int type, AddCartItemResponse response) {
        if (response.success()) {
            if (type == typeAddToCart) { //加入印刷车成功
                Toast.makeText(this, "恭喜，已添加到印刷车", Toast.LENGTH_SHORT).show();
            } else {      //立即下单
                placeOrder();
            }
        } else {  //出错提示
            Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Add-to-cart errors produce no message.
     */
    private static void ignoreError(Throwable e) {
        //-> nothing to do;
    }

    /**
     * Takes a View so it fits the signature of a click handler; it opens the calendar maker
     * without a book id.
     */
    public void btnMakeNow(View view) {
        MakeCalendarActivity.launch(this);
    }

    /**
     * Builds one print entry for the current book, with size "1", color, pack, paper and num all
     * set to 1, and an empty printId.
     */
    private void placeOrder() {
        List<PrintPropertyTypeObj> printTypeList = new ArrayList<>();
        PrintPropertyTypeObj printTypeObj = new PrintPropertyTypeObj();
        printTypeObj.setBookId(book.getBookId());
        printTypeObj.setBookType(book.getBookType());
        printTypeObj.setSize("1");
        printTypeObj.setColor(1);
        printTypeObj.setPack(1);
        printTypeObj.setPaper(1);
        printTypeObj.setNum(1);
        printTypeObj.setPrintId("");

        printTypeList.add(printTypeObj);

        String json = null;
        try {
            // If serialisation throws IOException, the stack trace is printed and json stays null,
            // which is then what createOrder receives.
            json = LoganSquare.serialize(printTypeList, PrintPropertyTypeObj.class);

        } catch (IOException e) {
            e.printStackTrace();
        }

        String jsonPrintFilter = json;
        // 1 + copyCount is evaluated as an int before the string is appended: copyCount 0 gives
        // "1", and copyCount 2 gives "3".
        addSubscription(BookService.createOrder(1 + copyCount + "", jsonPrintFilter)
                .a(RxSchedulers.applySchedulers())
                .a(new OrderSuccessAction(this), this::onOrderError));

    }

    final void onOrderError(Throwable e) {
        showToast(R.string.hint_load_diy_book_failed);
    }

    /**
     * Unlike loadData, a failure here updates only the state view and shows no toast.
     */
    private void loadBookList() {
        addSubscription(BookService.getBookList()
                .a(RxSchedulers.applySchedulers())
                .a(new BookListSuccessAction(this), this::showStateError));
    }

    private void showStateError(Throwable e) {
        mStateView.showException(e);
    }

    /**
     * Does nothing before the menu is created, because menuItem is still null then.
     */
    private void updateMenuIcon(boolean ison) {
        if (menuItem != null) {
            menuItem.setIcon(ison ? R.drawable.icon_cart_on : R.drawable.icon_cart_off);
        }
    }

    @Subscribe
    public void onEvent(BookListChangedEvent event) {
        loadBookList();
    }


    @Subscribe
    public void onEvent(BookStatusEvent event) {
        // Only status 2 clears the current book. No view is updated here.
        if (event.status == 2) {
            book = null;
        }
    }
}
