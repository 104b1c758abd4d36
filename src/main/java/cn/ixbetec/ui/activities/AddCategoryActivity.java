/*
 * Lists the default modules from the server and lets the user toggle each one's append state, then
 * reports on exit whether anything changed. onCreate sets up the list layout before loading, and
 * the first successful load creates AddCategoryAdapter with the returned list. A click on an
 * item's button reads the item and its position from the view's tags and sends the toggle. On
 * success it flips append, redraws that row and sets updated. onBackPressed posts that flag in a
 * BoolArgHolder and closes the page.
 */
package cn.ixbetec.ui.activities;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event.BoolArgHolder;
import cn.ixbetec.support.api.models.CategoryItem;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.adapters.AddCategoryAdapter;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.recyclerview.divider.DividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑分类Activity
 * 用于添加/修改分类
 */
public class AddCategoryActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AddCategoryAdapter adapter;
    private TFProgressDialog progressDialog;
    /**
     * Set to true after the first successful toggle and never reset while the page lives;
     * onBackPressed sends it out.
     */
    private boolean updated;

    /**
     * 加载分类列表
     */
    private void loadCategories() {
        // A new dialog is created on every call to this method.
        progressDialog = new TFProgressDialog();
        progressDialog.setDefaultMessage(getString(R.string.loading));
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService.getDefaultModule().compose(RxUtils.applyScheduler()).subscribe(response -> {
            progressDialog.dismiss();
            // A failed response and a network error end with the same toast, and the list is left
            // as it was.
            if (response.success()) {
                showCategories(response.getDataList());
            } else {
                Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            progressDialog.dismiss();
            Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
        }));
    }

    /**
     * 设定分类列表的布局显示
     */
    private void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#e1e1e1"));
        dividerItemDecoration.setPaint(paint);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    /**
     * 显示分类列表
     *
     * @param dataList 列表数据
     */
    private void showCategories(List<CategoryItem> dataList) {
        // The adapter is built once, from the first list received.
        if (adapter == null) {
            adapter = new AddCategoryAdapter(this, dataList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_category);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The layout manager and divider are in place before loadCategories can deliver data.
        setupRecyclerView();
        loadCategories();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 点击加入分类按钮
     *
     * @param v 被点击的按钮
     */
    public void clickAddCategory(View v) {
        // The button stays disabled while the request runs, so repeated taps cannot send the same
        // toggle twice. It is enabled again in the success branch.
        v.setEnabled(false);
        CategoryItem categoryItem = (CategoryItem) v.getTag(R.string.tag_obj);
        int position = (int) v.getTag(R.string.tag_index);

        int append = categoryItem.getAppend();
        // append 0 sends action "2"; any other value sends "0". On success, append 0 becomes 1 and
        // anything else becomes 0. For example, append 0 sends "2", and after success append is 1.
        String actionType = append == 0 ? "2" : "0";
        addSubscription(apiService.getTopModule(categoryItem.getModuleId(), actionType)
                .compose(RxUtils.applyScheduler()).subscribe(response -> {
                    if (response.success()) {
                        categoryItem.setAppend(append == 0 ? 1 : 0);
                        adapter.notifyItemChanged(position);
                        updated = true;
                        v.setEnabled(true);
                    }
                }, throwable -> {
                }));
    }

    @Override
    public void onBackPressed() {
        // Posts whether any toggle succeeded (false if none did) and finishes without calling
        // super.
        EventBus.getDefault().post(new BoolArgHolder(updated));
        finish();
    }
}
