/*
 * Shows the category list and lets the user switch each category's append flag. onCreate prepares
 * the toolbar and the list, then requests the categories from BookService while a progress dialog
 * is shown; the first successful result builds the adapter. Tapping an item's control sends the
 * opposite append value to the server and, on a successful response, flips the item locally and
 * records that something changed. Leaving the screen builds a RefreshEvent that carries that flag,
 * hands it to the default EventBus, and finishes.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.AddCategoryAdapter;
import cn.ixbetec.api.models.CategoryItem;
import cn.ixbetec.api.models.CategoryResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.RefreshEvent;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.recyclerview.divider.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 添加分类Activity
 */
public class AddCategoryActivity extends BaseAppCompatActivity {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private TFProgressDialog progressDialog;
    private AddCategoryAdapter adapter;
    /**
     * Set to true only after a successful toggle and never reset, so it stays true for the rest of
     * the activity's life.
     */
    private boolean categoryChanged;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddCategoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before setContentView, so this comes before the
        // layout is inflated.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_category);
        // Binding must happen before toolbar and recyclerView are used below; until then both
        // fields are null.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupRecyclerView();

        loadCategories();
    }

    private void loadCategories() {
        // Each load creates a new dialog, and both the success and the error callback dismiss it.
        progressDialog = new TFProgressDialog();
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(BookService.queryCategories()
                .a(RxSchedulers.applySchedulers())
                .a(this::onCategoriesLoaded, this::onLoadError));
    }

    private void onCategoriesLoaded(CategoryResponse response) {
        progressDialog.dismiss();
        // The dialog is dismissed even when the server reports failure, so a failed response shows
        // only the toast.
        if (response.success()) {
            showCategories(response.getDataList());
        } else {
            Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    final void onLoadError(Throwable error) {
        progressDialog.dismiss();
        Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final DividerItemDecoration decoration = new DividerItemDecoration(this, 1);
        final Paint paint = new Paint();
        paint.setColor(Color.parseColor("#e1e1e1"));
        decoration.setPaint(paint);
        recyclerView.addItemDecoration(decoration);
    }

    private void showCategories(List<CategoryItem> items) {
        // The adapter is built once from the first list. Later calls do not give it the new list;
        // they only ask it to redraw the data it already has.
        if (adapter == null) {
            adapter = new AddCategoryAdapter(this, items);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // categoryChanged is false if nothing was toggled successfully while the screen was open.
        EventBus.getDefault().d(new RefreshEvent(categoryChanged));
        finish();
    }

    /**
     * The tapped view carries its CategoryItem and its adapter position as tags, and both must be
     * set before this runs. Disabling the view blocks repeat taps while the request is in flight.
     */
    public void clickAddCategory(View view) {
        view.setEnabled(false);
        final CategoryItem item = (CategoryItem) view.getTag(R.string.tag_obj);
        final int itemPosition = (int) view.getTag(R.string.tag_index);
        final int append = item.getAppend();
        // For example, append 0 sends "2", and any other value such as 1 sends "0".
        final String isAppend = (append == 0 ? "2" : "0");
        addSubscription(BookService.updateCategoryAppend(item.getModuleId(), isAppend)
                .a(RxSchedulers.applySchedulers())
                .a(
                        response -> onAppendToggled(item, append, itemPosition, view, response),
                        AddCategoryActivity::ignoreError));
    }

    /**
     * append is the value captured at click time, so the local flip is based on the state before
     * the request.
     */
    final void onAppendToggled(CategoryItem item, int append, int itemPosition, View view, CategoryResponse response) {
        if (response.success()) {
            // Locally the flag becomes 1 when it was 0 and 0 otherwise, so a sent "2" is stored as
            // 1.
            item.setAppend(append == 0 ? 1 : 0);
            adapter.notifyItemChanged(itemPosition);
            categoryChanged = true;
            // The view is enabled again only on a successful response. After a failed response or
            // an ignored error it stays disabled.
            view.setEnabled(true);
        }
    }

    // Errors of the toggle request are ignored.
    private static void ignoreError(Throwable error) {}

}
