/*
 * Lets the user reorder the times of a book and submit the new order. onCreate reads bookId and
 * bookType, builds the adapter and drag helper around the items list, and loads the list unless
 * bookType is 2. The complete action turns the adapter's items into a JSON array of timeId objects
 * and sends it with sortTime; on success the caller gets RESULT_OK and the screen closes.
 */
package cn.ixbetec.ui.activities;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;

public class TimeSortActivity extends BasePresenterAppCompatActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.stateView)
    protected TFStateView stateView;

    protected TFProgressDialog progressDialog;
    /**
     * Shared with the adapter; loadItems refills this same list so the adapter sees the change.
     */
    protected List<PodTimeSortItem> items;
    protected TimeSortAdapter adapter;
    protected ItemTouchHelper itemTouchHelper;
    protected String bookId;
    protected int bookType;

    @BindView(R.id.rl_empty)
    protected RelativeLayout rlEmpty;

    /**
     * Started for a result; RESULT_OK is returned only after a successful sort.
     */
    public static void start(Activity activity, int requestCode, String bookId, int bookType) {
        Intent intent = new Intent(activity, TimeSortActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("bookType", bookType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_time_sort);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("时光排序");

        bookId = getIntent().getStringExtra("bookId");
        bookType = getIntent().getIntExtra("bookType", 0);

        // The retry button reruns the same load.
        stateView.setOnRetryListener(() -> loadItems());
        items = new ArrayList<>();
        adapter = new TimeSortAdapter(this, items);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Long-press dragging is switched off in the callback, so it does not start a drag.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        ((SimpleItemTouchHelperCallback) callback).setLongPressDragEnabled(false);

        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        progressDialog = new TFProgressDialog();
        // For bookType 2 nothing is loaded, so the list stays empty and completing only shows the
        // "nothing to sort" message.
        if (bookType != 2) {
            loadItems();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The progress dialog is shown before the checks, so every exit path below dismisses it.
        if (item.getItemId() == R.id.action_complete) {
            if (progressDialog != null) {
                progressDialog.show(getSupportFragmentManager(), "dialog");
            }
            List<PodTimeSortItem> items
                    = adapter.getItems();
            JSONArray jsonArray = new JSONArray();
            try {
                // Each item becomes one object, e.g. timeIds A then B give
                // [{"timeId":A},{"timeId":B}], keeping the adapter's order.
                for (PodTimeSortItem item1 : items) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("timeId", item1.getTimeId());
                    jsonArray.put(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // An empty list is never sent to the server.
            if (items == null || items.size() == 0) {
                progressDialog.dismiss();
                showMessage2("您没有可以排序的内容哦");
                return super.onOptionsItemSelected(item);
            }

            // The array is sent as a string together with bookId and bookType.
            addSubscription(apiService.sortTime(bookId, bookType, jsonArray.toString())
                    .compose(SchedulerTransformers.io())
                    .subscribe(response -> {
                        progressDialog.dismiss();
                        if (response != null && response.success()) {
                            showMessage2("排序成功");
                            setResult(RESULT_OK);
                            finish();
                        } else if (response != null) {
                            showMessage2(response.info);
                        }
                    }, error -> {
                        // Any transport error is reported as a timeout.
                        progressDialog.dismiss();
                        showToast(R.string.state_error_timeout);
                    }));

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The loading view is shown only while nothing is listed, so a reload does not cover items
     * already shown.
     */
    private void loadItems() {
        if (adapter == null || adapter.getItemCount() == 0)
            stateView.showLoading();
        addSubscription(apiService.getPodTimeList(bookId, bookType)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    stateView.hideLoading();
                    if (response != null && response.success()) {
                        // An empty result shows the empty layout and hides both the list and the
                        // state view.
                        if (response.getDataList().size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            rlEmpty.setVisibility(View.VISIBLE);
                            stateView.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            rlEmpty.setVisibility(View.GONE);
                        }
                        // Cleared and refilled in place rather than replaced, since the adapter
                        // holds this list.
                        items.clear();
                        items.addAll(response.getDataList());
                        adapter.notifyDataSetChanged();
                    }
                }, error -> stateView.showError(error)));
    }

}
