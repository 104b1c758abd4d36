/*
 * Lets the user choose one of six fixed circle categories from a three-column grid. A tap records
 * the category's type and tells the adapter to redraw the affected cells. The "next step" menu
 * item opens CreateCircleActivity only after some type has been chosen.
 */
package cn.ixbetec.ui.circle.activities;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.ComCategoryItem;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.circle.adapters.ComCategoryAdapter;

import java.util.ArrayList;

/**
 * 选择时光圈类别
 */
public class SelectCircleCategoryActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ComCategoryAdapter categoryAdapter;
    /**
     * Stays 0 until a tap; the categories use types 1 to 6, so 0 means nothing has been chosen
     * yet.
     */
    private int selectedType;


    /**
     * Tapping the already selected category returns early. Otherwise the adapter's selected type
     * is updated first, then both the tapped cell and the adapter's focus position are redrawn.
     */
    public void clickSelectCategory(View view) {
        ComCategoryItem tag = (ComCategoryItem) view.getTag(R.string.tag_obj);
        selectedType = tag.getType();
        if (categoryAdapter.getSelectedType() == selectedType) {
            return;
        }
        int position = (int) view.getTag(R.string.tag_index);
        categoryAdapter.setSelectedType(selectedType);
        categoryAdapter.notifyItemChanged(position);
        categoryAdapter.notifyItemChanged(categoryAdapter.getFocusPosition());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_com_category);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Three columns, so the six categories fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        ArrayList<ComCategoryItem> items = new ArrayList<>();

        items.add(new ComCategoryItem(1, "校园", R.drawable.bg_catogery_school, ""));
        items.add(new ComCategoryItem(2, "同事", R.drawable.bg_catogery_workmate, ""));
        items.add(new ComCategoryItem(3, "亲子", R.drawable.bg_catogery_offspring, ""));
        items.add(new ComCategoryItem(4, "明星粉丝", R.drawable.bg_catogery_star, ""));
        items.add(new ComCategoryItem(5, "兴趣爱好", R.drawable.bg_catogery_interest, ""));
        items.add(new ComCategoryItem(6, "其他", R.drawable.bg_catogery_other, ""));


        categoryAdapter = new ComCategoryAdapter(items);
        recyclerView.setAdapter(categoryAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_nextstep, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_nextstep) {
            // Returning true consumes the menu event, so the user stays here with only a message.
            if (selectedType == 0) {
                showMessage2("请先选择时光圈类别");
                return true;
            }
            CreateCircleActivity.launch(SelectCircleCategoryActivity.this);
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }


        return super.onOptionsItemSelected(item);
    }
}
