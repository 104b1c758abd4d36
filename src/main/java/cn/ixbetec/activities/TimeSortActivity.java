/*
 * Lets the user reorder the time entries of a book by dragging, then saves the new order. start
 * opens the screen for a result with the book ID and type. onCreate sets up the list, a drag-only
 * ItemTouchHelper and the state view, then loads the current order from BookService. The confirm
 * menu item sends the adapter's current order back and, on success, returns RESULT_OK and closes.
 */
package cn.ixbetec.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.TimeSortAdapter;
import cn.ixbetec.api.models.PodTimeSortItem;
import cn.ixbetec.api.models.TimeSortResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.utils.rxutils.SchedulersCompat;
import cn.ixbetec.views.recyclerview.dragHelper.SimpleItemTouchHelperCallback;
import cn.ixbetec.views.stateview.TFStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序页
 */
public class TimeSortActivity extends BaseAppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.stateView)
    TFStateView stateView;

    private ItemTouchHelper itemTouchHelper;

    /**
     * Handed to the adapter when it is created, so onSortLoaded refills this same list and only
     * needs notifyDataSetChanged.
     */
    List<PodTimeSortItem> podSortItems;
    private TimeSortAdapter adapter;

    private String bookId;
    private int bookType;

    TFProgressDialog progressDialog;

    public static void start(Activity act, int requestCode, String bookId, int bookType) {
        Intent intent = new Intent(act, TimeSortActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("bookType", bookType);
        act.startActivityForResult(intent, requestCode);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_sort);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        bookId = getIntent().getStringExtra("bookId");
        bookType = getIntent().getIntExtra("bookType", 0);
        // The retry button runs the same load again.
        stateView.setOnRetryListener(v -> loadSortList());

        podSortItems = new ArrayList<>();
        adapter = new TimeSortAdapter(this, podSortItems);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        // Dragging to reorder stays enabled while swiping is turned off, so items cannot be swiped
        // away.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        ((SimpleItemTouchHelperCallback) callback).setSwipeEnabled(false);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);


        progressDialog = new TFProgressDialog();

        loadSortList();


    }

    final void loadSortList() {
        // The loading state covers the list only while nothing is shown yet, so a retry over
        // existing items keeps them visible.
        if (adapter == null || adapter.getItemCount() == 0) stateView.loading();
        addSubscription(BookService.getTimeSortList(bookId, bookType)
                .a(SchedulersCompat.applyIoSchedulers())
                .a(this::onSortLoaded,
                        this::onLoadError));
    }

    private void onSortLoaded(TimeSortResponse response) {
        // The state view is finished before the response is checked, so a null or unsuccessful
        // response just leaves the old list in place.
        stateView.finish();
        if (response == null || !response.success()) return;
        podSortItems.clear();
        podSortItems.addAll(response.getDataList());
        adapter.notifyDataSetChanged();
    }

    private void onLoadError(Throwable error) {
        stateView.showException(error);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_time_sort, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.sort_confirm) {
            if (progressDialog != null) {
                progressDialog.show(getSupportFragmentManager(), "dialog");
            }
            // Reads the items in the order the adapter holds them after dragging and adds one
            // entry per item, with its timeId under the key "timeId"; the string form of the
            // result goes to saveTimeSort.
            List<PodTimeSortItem> podTimeSortItems = adapter.getItems();
            org.b.a_2 jsonArray = new org.b.a_2();
            try {
                for (PodTimeSortItem podTimeSortItem : podTimeSortItems) {
                    org.b.c jsonObject = new org.b.c();
                    jsonObject.a("timeId", (Object) podTimeSortItem.getTimeId());
                    jsonArray.a(jsonObject);
                }
            } catch (org.b.b_2 e) {
                e.printStackTrace();
            }
            addSubscription(BookService.saveTimeSort(bookId, bookType, jsonArray.toString())
                    .a(SchedulersCompat.applyIoSchedulers())
                    .a(b -> {
                                // A null or unsuccessful response is handled like a request error:
                                // the dialog closes and a toast appears, while the screen stays
                                // open.
                                if (b != null && b.success()) onSaveComplete();
                                else onSaveError(null);
                            },
                            this::onSaveError));
        }
        return super.onOptionsItemSelected(item);
    }

    private void onSaveComplete() {
        progressDialog.dismiss();
        // RESULT_OK tells the caller that started this screen for a result that the order was
        // saved.
        setResult(RESULT_OK);
        finish();
    }

    private void onSaveError(Throwable throwable) {
        progressDialog.dismiss();
        showToast(R.string.tip_request_default_error);
    }
}
