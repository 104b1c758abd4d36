/*
 * Lets the user pick a book and returns it to the caller through setResult and an UploadHolder
 * event. Each onResume empties the list and fetches all album books in one request. When type is
 * 1, a placeholder entry with an empty book id is put first. The intent's book_id, which
 * LabelHolder events can replace, marks the current book, and a loaded book with that id is set as
 * the result even without a tap. Pull-up is disabled after every successful load.
 */
package cn.ixbetec.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.adapters.BookListAdapter;
import cn.ixbetec.ui.book.CreateTimeBookActivity;
import cn.ixbetec.ui.book.label.LabelHolder;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 书本列表页面
 */
public class BookListActivity extends BasePresenterAppCompatActivity implements ScrollListener
{
    BookListAdapter adapter;
    @BindView(R.id.tb_toolbar)
    Toolbar mToolBar;

    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @BindView(R.id.stateView)
    TFStateView mStateView;

    PullToRefreshListener pullListener;
    PullRefreshHelper pullHelper;

    String bookId, timeId;
    private int type = 0;//为1时列表首项为“暂无归属”

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_book_list);
        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        bookId = getIntent().getStringExtra("book_id");
        timeId = getIntent().getStringExtra("time_id");
        type = getIntent().getIntExtra("type", 0);

        getSupportActionBar().setTitle(R.string.select_book);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mPullRefreshList.setLayoutManager(linearLayoutManager);

        mStateView.showLoading();

        // No load starts here; onResume, which always follows onCreate, calls loadBooks.
        setupPullToRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LabelHolder holder){
        // Only the field changes; the new id takes effect when the next loadBooks matches the
        // result book.
        bookId = holder.text;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After the new book is created and this activity resumes, onResume reloads the list, so
        // the new book appears.
        if(item.getItemId() == R.id.action_add){
            CreateTimeBookActivity.startFromUpload(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_book_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every resume, including a return from CreateTimeBookActivity, empties the old adapter, so
     * loadBooks refills it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(adapter != null){
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        loadBooks(1);
    }

    /**
     * @param bookId  提供书本id
     */
    public static void start(Context context, String bookId, int requestCode, int type) {
        Intent intent = new Intent(context, BookListActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Forces type 0, so no placeholder entry is added.
     */
    public static void startWithTimeId(Context context, String bookId, String timeId, int requestCode) {
        Intent intent = new Intent(context, BookListActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("time_id", timeId);
        intent.putExtra("type", 0);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    int page = 0;

    private void setupPullToRefresh() {
        pullListener = new PullToRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View refreshView) {

            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                // The counter is pre-incremented before loadBooks, which then stores the value
                // again.
                loadBooks(++page);
            }

            @Override
            public void onScrollStateChanged(int state) {

            }

            @Override
            public void onPullProgress(int value) {

            }
        };
        pullHelper = new PullRefreshHelper(this, mPullRefreshList, mPtrLayout);
        pullHelper.setMode(PullRefreshHelper.PullMode.PULL_FROM_END);
        pullHelper.setOnRefreshListener(pullListener);
    }

    private void loadBooks(final int page) {
        if (adapter == null || adapter.getDataCount() == 0) {
            mStateView.showLoading();
        }
        this.page = page;
        addSubscription(apiService.getAlbumBooks(0)
                .compose(SchedulerTransformers.io())
                .subscribe(timeBookResponse -> {
                    mStateView.dismiss();
                    pullHelper.finishRefresh();
                    // The placeholder has an empty book id, so the non-empty bookId check below
                    // never selects it automatically.
                    if (type == 1) {
                        BookObj newBook = new BookObj();
                        newBook.setUpdateTime(System.currentTimeMillis());
                        newBook.setBookId("");
                        newBook.setTitle("暂无归属");
                        timeBookResponse.getDataList().add(0, newBook);
                    }

                    
                    // setResultBook runs for each match, so with duplicate ids the last one wins.
                    // The result is set without finishing, so leaving with back still returns it.
                    if(!TextUtils.isEmpty(bookId)){
                        for (BookObj obj : timeBookResponse.getDataList()){
                            if(bookId.equals(obj.getBookId())){
                                setResultBook(obj);
                            }
                        }
                    }

                    // An empty list shows the state for code -5 and returns before the adapter is
                    // created, leaving the pull mode unchanged.
                    if(timeBookResponse.getDataList(false).size() == 0){
                        mStateView.setState(StateInfo.forCode(-5));
                        return;
                    }

                    // The first load creates the adapter; later loads append to the rows that
                    // onResume emptied.
                    if (adapter == null) {
                        adapter = new BookListAdapter(BookListActivity.this, timeBookResponse.getDataList(), bookId, type);
                        mPullRefreshList.setAdapter(adapter);
                    } else {
                        adapter.getData().addAll(timeBookResponse.getDataList());
                    }
                    adapter.notifyDataSetChanged();
                    // Every book arrives in this single response, so there is no further page to
                    // pull.
                    pullHelper.setMode(PullRefreshHelper.PullMode.DISABLED);
                }, throwable -> {
                    mStateView.showException(throwable);
                }));
    }

    /**
     * The adapter stores the row position in the view's tag. The tap highlights the book, posts
     * its id and title (in path) with timeId, sets the result and closes the screen.
     */
    public void clickItem(View view) {
        int pos = (int) view.getTag(R.string.tag_index);
        BookObj obj = adapter.getItem(pos);
        adapter.setSelectedBookId(obj.getBookId());
        adapter.notifyDataSetChanged();

        UploadHolder holder = new UploadHolder(0, 9, timeId, obj.getBookId());
        holder.path = obj.getTitle();
        EventBus.getDefault().post(holder);
        setResultBook(obj);
        finish();
    }

    private void setResultBook(BookObj bookObj) {
        Intent intent = new Intent();
        intent.putExtra("result_book_name", bookObj.getTitle());
        intent.putExtra("result_book_id", bookObj.getBookId());
        // The book type is sent as a string; result_time_id carries the intent's time id, which is
        // null when the screen was opened through start().
        intent.putExtra("result_book_type", "" + bookObj.getBookType());
        intent.putExtra("result_time_id", timeId);
        intent.putExtra("result_time_book_right", bookObj.getRight());
        setResult(RESULT_OK, intent);
    }
}
