/*
 * Lets the user pick a book and returns the choice to the activity that started this screen for a
 * result. onResume empties any rows shown and reloads the list. onBooksLoaded builds the adapter
 * on the first load and refills it afterwards. For bookType 1 a placeholder titled "暂无归属" with an
 * empty book id is put at the top. Tapping a row returns its name, id, right and the incoming
 * timeId; the menu opens CreateTagRightActivity.
 */
package cn.ixbetec.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wbtech.ums.UmsAgent;

import cn.ixbetec.R;
import cn.ixbetec.adapters.BookListAdapter;
import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.api.models.TimeBookResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateType;

/**
 * 画册列表
 */
public class BookListActivity extends BaseAppCompatActivity {

    @Bind(R.id.m_pull_refresh_list)
    RecyclerView mPullRefreshList;
    /**
     * Set by loadBooks to the page it was asked for.
     */
    int pageNumber = 0;
    String bookId;
    String timeId;
    BookListAdapter adapter;
    @Bind(R.id.toolbar)
    Toolbar mToolBar;
    @Bind(R.id.m_ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @Bind(R.id.state_view)
    TFStateView mStateView;

    /**
     * 1 adds the placeholder entry on every load. 0 comes from the tagId overload or a missing
     * extra.
     */
    private int bookType = 0;

    /**
     * context must be an Activity, or the cast throws ClassCastException. No time_id is passed, so
     * the result carries a null time id.
     */
    public static void start(Context context, String bookId, int requestCode, int bookType) {
        Intent intent = new Intent(context, BookListActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("type", bookType);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Passes the tag id as time_id, which is echoed back in the result, and fixes type 0.
     */
    public static void start(Context context, String bookId, String tagId, int requestCode) {
        Intent intent = new Intent(context, BookListActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("time_id", tagId);
        intent.putExtra("type", 0);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.fragment_book_list);
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        bookId = getIntent().getStringExtra("book_id");
        timeId = getIntent().getStringExtra("time_id");
        bookType = getIntent().getIntExtra("type", 0);
        getSupportActionBar().setTitle(R.string.book_list);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mPullRefreshList.setLayoutManager(llm);
        // Nothing is loaded here: onResume, which always follows onCreate, does the first load.
        setupRefresh();
    }

    /**
     * Reads the row position from tag_pos and marks that book selected. It then finishes with
     * RESULT_OK, returning the book's name, id and right along with timeId.
     */
    public void clickItem(View view) {
        int pos = (int) view.getTag(R.id.tag_pos);
        BookObj bookObj = adapter.getItem(pos);

        adapter.setSelectedBookId(bookObj.getBookId());
        adapter.notifyDataSetChanged();

        Intent intent = new Intent();
        intent.putExtra("result_book_name", bookObj.getTitle());
        intent.putExtra("result_book_id", bookObj.getBookId());
        intent.putExtra("result_time_id", timeId);
        intent.putExtra("result_time_book_right", bookObj.getRight());
        setResult(RESULT_OK, intent);
        finish();
    }

    PullRefreshListener refreshListener;
    PullRefreshHelper refreshHelper;

    private void loadBooks(int page) {
        // Shows the full loading view only while the list has no rows.
        if (adapter == null || adapter.getDataCount() == 0) {
            mStateView.showLoading();
        }
        pageNumber = page;
        addSubscription(BookService.getBookList(0)
                .compose(RxSchedulers.<TimeBookResponse>ioToMain())
                .subscribe(timeBookResponse -> onBooksLoaded(timeBookResponse), this::onLoadError)
        );
    }

    private void onBooksLoaded(TimeBookResponse timeBookResponse) {
        mStateView.hideLoading();
        refreshHelper.stop();

        // The placeholder is inserted at index 0 of the response list, so it becomes the first
        // row.
        if (bookType == 1) {
            BookObj bookObj = new BookObj();
            bookObj.setUpdateTime(System.currentTimeMillis());
            bookObj.setBookId("");
            bookObj.setTitle("暂无归属");
            timeBookResponse.getDataList().add(0, bookObj);
        }

        // An empty result switches the state view and leaves the adapter as it is.
        if (timeBookResponse.getDataList(false).size() == 0) {
            mStateView.setState(StateType.fromCode(-5));
        } else {
            // The first result creates the adapter; later results append to its items, which
            // onResume has just cleared.
            if (adapter == null) {
                adapter = new BookListAdapter(this, timeBookResponse.getDataList(), bookId, bookType);
                mPullRefreshList.setAdapter(adapter);
            } else adapter.getItems().addAll(timeBookResponse.getDataList());
            adapter.notifyDataSetChanged();
            // Pulling for more is turned off after any non-empty load.
            refreshHelper.setMode(RefreshMode.DISABLED);
        }


    }

    /**
     * Shows the error in the state view.
     */
    private void onLoadError(Throwable e) {
        mStateView.showError(e);
    }


    /**
     * Built in onCreate, so refreshHelper exists before onResume's first load can complete.
     */
    private void setupRefresh() {
        refreshListener = new BookListRefreshListener(this);
        refreshHelper = new PullRefreshHelper(this, mPullRefreshList, mPtrLayout)
                .setMode(RefreshMode.PULL_FROM_END)
                .setRefreshListener(refreshListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.onPageStart(this, "PostTime| |" + getClass().getSimpleName());
        // Clears the old list on every resume so the reload replaces data instead of
        // appending it. This picks up books created in CreateTagRightActivity.
        if (adapter != null) {
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();
        }
        loadBooks(1);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt on each prepare, so clearing it first keeps items from being added
        // twice.
        menu.clear();
        getMenuInflater().inflate(R.menu.book_table, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.tool_book_list_menu_item_create_book) {
            // Records the add-book tap before opening the create screen.
            UmsAgent.onEvent(this, "select_book_add_book");
            CreateTagRightActivity.start(this, 1);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume.
        UmsAgent.onPageEnd(this);
    }
}
