/*
 * Shows six fixed categories, typed 1 to 6, in a three-column grid. A tap records the category's
 * type in selectedType and moves the adapter's highlight. The Next menu item refuses to continue
 * until a type is chosen, then opens CreateCircleActivity.
 */
package cn.ixbetec.circle.activities;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.ComCategoryItem;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.circle.adapters.ComCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectCircleCategoryActivity extends BaseAppCompatActivity{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private ComCategoryAdapter categoryAdapter;
    /**
     * 0 means nothing chosen; the categories use types 1 to 6, so 0 never stands for a real
     * category.
     */
    private int selectedType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_circle_category);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With three columns, the six items fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        List<ComCategoryItem> itemList = new ArrayList<>();
        itemList.add(new ComCategoryItem(1, "校园", R.drawable.circle_icon_school, ""));
        itemList.add(new ComCategoryItem(2, "同事", R.drawable.circle_icon_colleague, ""));
        itemList.add(new ComCategoryItem(3, "亲子", R.drawable.circle_icon_pavent, ""));
        itemList.add(new ComCategoryItem(4, "明星粉丝", R.drawable.circle_icon_star, ""));
        itemList.add(new ComCategoryItem(5, "兴趣爱好", R.drawable.circle_icon_interest, ""));
        itemList.add(new ComCategoryItem(6, "其他", R.drawable.circle_icon_other, ""));
        categoryAdapter = new ComCategoryAdapter(itemList);
        recyclerView.setAdapter(categoryAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_next, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.next) {
            // Without a selection, a toast is shown and true consumes the click, so super is
            // skipped.
            if (selectedType == 0) {
                showToast("请先选择时光圈类别");
                return true;
            }
            CreateCircleActivity.start(this);
        } else if (android.R.id.home == id) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void clickSelectCategory(View v) {
        // The category and its adapter position are read from two tags on the tapped view.
        ComCategoryItem item = (ComCategoryItem) v.getTag(2131231570);
        selectedType = item.getType();
        // Tapping the category that is already selected changes nothing. Otherwise the adapter's
        // selection is updated, and both the tapped row and the row the adapter reports as
        // selected are redrawn.
        if (categoryAdapter.getSelectedType() != selectedType) {
            int position = (int) v.getTag(2131231569);
            categoryAdapter.setSelectedType(selectedType);
            categoryAdapter.notifyItemChanged(position);
            categoryAdapter.notifyItemChanged(categoryAdapter.getSelectedPosition());
        }

    }
}
