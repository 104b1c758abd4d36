/*
 * Runs a search screen made of a tabbed ViewPager of SearchFragment pages and a SearchView in the
 * toolbar. onCreate binds the views, fills the tab title ids, requests hot search terms into the
 * static hotSearchResponse and sets up the pager. onCreateOptionsMenu then builds the SearchView,
 * whose hint follows the same search_type extra that picked the first page. pagerAdapter, set in
 * onCreate, is shared by the close handlers that show the pages' hot lists again. The click
 * handlers take a view whose tag under R.string.tag_data_id holds a SearchResultItem, and either
 * open a detail screen or change a relationship and redraw the button.
 */
package cn.ixbetec.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.HotSearchResponse;
import cn.ixbetec.api.models.SearchResultItem;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.fragments.SearchFragment;
import cn.ixbetec.pod.PodActivity;
import cn.ixbetec.utils.BookTypeUtil;
import cn.ixbetec.utils.rx.RxSchedulers;
import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索界面（用户/故事主题/书）
 */
public class SearchActivity extends BaseAppCompatActivity {

    FragmentPagerAdapter pagerAdapter;
    /**
     * Static, so the last successful hot-search result is shared by every instance and outlives
     * this activity; only a successful response replaces it.
     */
    public static HotSearchResponse hotSearchResponse;
    String query;
    boolean searchPending;
    SearchView searchView;

    @Bind(R.id.tabs)
    TabLayout mTabs;

    // 工具栏
    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    @Bind(R.id.pager)
    ViewPager mPager;

    /**
     * Query hint string ids indexed by the search_type extra: 0 is search_user, 1 search_book, 2
     * search_travel.
     */
    int[] tabTitleResIds = new int[3];

    public static void start(Context context) {
        start(context, 0);
    }

    /**
     * type picks both the first pager page and the query hint, and must be 0, 1 or 2 because it
     * indexes the three-entry tabTitleResIds.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("search_type", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_search);

        // Binding must follow setContentView so the views exist, and precede setSupportActionBar,
        // which needs mToolBar.
        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setElevation(0);

        // Filled here because onCreateOptionsMenu reads these ids to build the query hint.
        tabTitleResIds[0] = R.string.search_user;
        tabTitleResIds[1] = R.string.search_book;
        tabTitleResIds[2] = R.string.search_travel;

        loadHotSearch();

        // ViewPager的适配器
        pagerAdapter = new SearchPagerAdapter(this, getSupportFragmentManager());
        mPager.setAdapter(pagerAdapter);
        // Pages within three positions of the current one are kept alive rather than destroyed
        // when the user swipes.
        mPager.setOffscreenPageLimit(3);
        mPager.setCurrentItem(getIntent().getIntExtra("search_type", 0));
        mPager.addOnPageChangeListener(new PageChangeListener2(this));
        // setupWithViewPager takes its tabs from the pager's adapter, so it runs after setAdapter.
        mTabs.setupWithViewPager(mPager);
        mTabs.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.search);

        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getResources().getString(tabTitleResIds[getIntent().getIntExtra("search_type", 0)]));
        // Opens the search field straight away instead of showing only an icon.
        searchView.setIconified(false);
        searchView.setFocusable(true);
        searchView.requestFocusFromTouch();

        ImageView mearchMag = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        ImageView close = (ImageView) searchView.findViewById(R.id.search_close_btn);
        // Replaces the close button's own handling with clearSearch.
        close.setOnClickListener(this::clearSearch);
        mearchMag.setImageResource(R.drawable.ic_logo);
        // 设置监听
        searchView.setOnQueryTextListener(new QueryTextListener(this));
        searchView.setOnCloseListener(this::onSearchClosed);

        return super.onCreateOptionsMenu(menu);
    }

    private void clearSearch(View view) {
        // Resets every page, not just the visible one, then collapses the search view.
        searchPending = false;
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            SearchFragment fragment = (SearchFragment) pagerAdapter.getItem(i);
            fragment.setHotVisible(true);
        }
        searchView.onActionViewCollapsed();
    }

    final boolean onSearchClosed() {
        ((SearchFragment) pagerAdapter.getItem(mPager.getCurrentItem())).setHotVisible(true);
        // Returning false keeps the SearchView's own close behaviour of clearing and collapsing
        // the field.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                // The search item is consumed without action; the SearchView in the toolbar takes
                // the input.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    public void onSearchResultItemClick(View view) {
        // Other view ids, and items of any other type, fall through with no action.
        switch (view.getId()) {
            case R.id.item:
                SearchResultItem item = (SearchResultItem) view.getTag(R.string.tag_data_id);
                // 内容
                if (item.getType() == SearchResultItem.SEARCH_CONTENT) {
                    TimeDetailActivity.startWithId(SearchActivity.this,
                            item.getDataId());
                }
                // 用户
                else if (item.getType() == SearchResultItem.SEARCH_USER) {
                    MineActivity.launch(this, item.getUserInfo());
                }
                // 书
                else if (item.getType() == SearchResultItem.SEARCH_BOOK) {
                    PodActivity.startPod(this, item.getDataId(), BookTypeUtil.getBookType(0), 1);
                }
                break;
        }
    }

    private void loadHotSearch() {
        addSubscription(BookService.hotSearch()
                .a(RxSchedulers.applySchedulers())
                .a(SearchActivity::cacheHotSearch, SearchActivity::logHotSearchError));
    }

    private static void cacheHotSearch(HotSearchResponse response) {
        if (!response.success())
            return;

        hotSearchResponse = response;
        EventBus.getDefault().d(response);
    }

    private static void logHotSearchError(Throwable e) {
    }

    public void clickChangeRelationship(View view) {
        final TextView button = (TextView) view;
        final SearchResultItem item = (SearchResultItem) view.getTag(R.string.tag_data_id);

        // The value sent is the result of item.changeRelationship(), turned into a string by
        // appending "", together with the target user's id.
        addSubscription(BookService.changeRelationship(item.getUserInfo().getUserId(), item.changeRelationship() + "")
                .a(RxSchedulers.applySchedulers())
                .a(response -> updateRelationship(item, button, response), SearchActivity::logRelationshipError));
    }

    final void updateRelationship(SearchResultItem item, TextView button, BaseResponse response) {
        // A response that is not successful returns here and leaves the button unchanged.
        if (!response.success())
            return;

        // Icon, colour and name are read from the item after the reply, so the button shows
        // whatever relationship the item holds at that point.
        Drawable icon = getResources().getDrawable(item.getRelationshipIcon());
        // setCompoundDrawables draws only drawables that have bounds, so the bounds are set to the
        // icon's minimum size first.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        button.setCompoundDrawables(null, icon, null, null);
        button.setTextColor(getResources().getColor(item.getRelationshipTextColor()));
        button.setText(item.getRelationshipName());
        Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
    }

    static void logRelationshipError(Throwable paramThrowable) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label is "Discovery| |" plus the simple class name, giving "Discovery|
        // |SearchActivity" here; a subclass would give its own name.
        UmsAgent.c(this,"Discovery| |"+getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }
}
