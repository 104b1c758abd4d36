/*
 * Shows a book's time entries in a list the user can reorder by dragging, and saves the new order.
 * launch passes the book id and type as extras. onCreate reads them, links the adapter to the
 * shared items list and a drag-only touch helper, then loads the list unless the type is 2. The
 * complete menu action reads the adapter's rows, sends their timeIds as a JSON array and closes
 * the screen once the server accepts.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.open.event.edit.EditPodBookEvent;
import cn.ixbetec.support.api.models.PodTimeSortItem;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.adapters.TimeSortAdapter;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.recyclerview.dragHelper.SimpleItemTouchHelperCallback;
import cn.ixbetec.ui.views.stateview.TFStateView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 时光排序
 */

public class TFOTimeSortActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.stateView)
    protected TFStateView stateView;
    @BindView(R.id.rl_empty)
    protected RelativeLayout rlEmpty;

    /**
     * Backing list owned by the activity and handed to the adapter in onCreate; loadData refills
     * this same list in place, so the adapter shows the new rows after notifyDataSetChanged.
     */
    protected List<PodTimeSortItem> items;
    protected TimeSortAdapter adapter;
    protected ItemTouchHelper itemTouchHelper;
    protected String bookId;
    protected int bookType;
    protected TFProgressDialog progressDialog;

    /**
     * The extra keys must match the ones onCreate reads; there bookType falls back to 0 when the
     * extra is absent.
     */
    public static void launch(Context act, String bookId, int bookType) {
        Intent intent = new Intent(act, TFOTimeSortActivity.class);
        intent.putExtra("bookId",bookId);
        intent.putExtra("bookType",bookType);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tfotime_sort);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("时光排序");
        bookId = getIntent().getStringExtra("bookId");
        bookType = getIntent().getIntExtra("bookType",0);
        // Retrying from the error view runs the same request again with the stored bookId and
        // bookType.
        stateView.setOnRetryListener(() -> loadData());
        items = new ArrayList<>();
        adapter = new TimeSortAdapter(this,items);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(TFOTimeSortActivity.this));
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        // Swiping is turned off, so rows can only be moved by dragging and never removed.
        callback.setSwipeEnabled(false);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        progressDialog = new TFProgressDialog();
        // book type 2 does not load the list here
        if (bookType != 2) {
            loadData();
        }
    }

    /**
     * Fetches the time list for bookId and bookType through the io scheduler transformer, and
     * replaces the rows on success.
     */
    private void loadData() {
        // The loading state appears only when nothing is displayed yet, so a reload keeps the
        // current rows visible.
        if (adapter == null || adapter.getItemCount() == 0) {
            stateView.loading();
        }
        if (adapter == null || adapter.getItemCount() == 0) {
            stateView.loading();
        }
        addSubscription(apiService.getPodTimeList(bookId,bookType)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    // The loading state ends for every response, including null or unsuccessful
                    // ones, which leave the list unchanged.
                    stateView.finish();
                    if (response != null && response.success()) {
                        // An empty result shows the empty layout and hides both the list and the
                        // state view; items is still cleared below, so old rows do not remain.
                        if (response.getDataList().size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            rlEmpty.setVisibility(View.VISIBLE);
                            stateView.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            rlEmpty.setVisibility(View.GONE);
                        }
                        items.clear();
                        items.addAll(response.getDataList());
                        adapter.notifyDataSetChanged();
                    }
                },throwable -> {
                    // A failed request hands the throwable to the state view, whose retry listener
                    // calls loadData again.
                    stateView.showException(throwable);
                }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Builds JSONArray with one JSONObject per row holding only "timeId", in the current dragged order. For
        // rows with timeIds 7, 3 and 9, the saved order is 7, 3, 9.
        if (item.getItemId() == R.id.action_complete){
            // The dialog is shown before the payload is built and is dismissed on each exit below:
            // empty list, server response or error.
            if (progressDialog != null) {
                progressDialog.show(getSupportFragmentManager(),"dialog");
            }
            List<PodTimeSortItem> list = adapter.getItems();
            JSONArray jsonArray = new JSONArray();
            try {
                for (PodTimeSortItem sortItem : list) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("timeId",sortItem.getTimeId());
                    jsonArray.put(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // With no rows there is nothing to sort, so the screen closes without calling the
            // server.
            if (list == null || list.size() == 0) {
                progressDialog.dismiss();
                showMessage2("您没有可以排序的内容哦");
                finish();
            }else {
                addSubscription(apiService.sortTime(bookId,bookType,jsonArray.toString())
                        .compose(SchedulerTransformers.io())
                        .subscribe(response -> {
                            progressDialog.dismiss();
                            if (response != null && response.success()){
                                showMessage2("排序成功");
                                // Posted before finishing so that subscribers can react to the new
                                // order; the code 4 and the empty string are passed as they stand.
                                EventBus.getDefault().post(new EditPodBookEvent(4,""));
                                finish();
                            }else if (response != null){
                                showMessage2(response.info);
                            }
                        },throwable -> {
                            progressDialog.dismiss();
                            showToast(R.string.state_error_timeout);
                        }));
            }
        }
        // The superclass result is returned for every item, including after the complete action.
        return super.onOptionsItemSelected(item);
    }
}
