/*
 * Hosts a three-tab search screen in which each tab is a SearchFragment for one kind of search,
 * driven by a SearchView in the action bar. onCreate builds the pager and tabs and starts loading
 * hot search keys, which are kept in a static field and posted on the EventBus; searchView stays
 * null until onCreateOptionsMenu runs. A submitted query goes to the current tab and is remembered
 * as a pending query, which is sent again on each tab change until the close button clears it.
 * Clicks on result rows and relationship buttons arrive through the public View-taking methods,
 * which read a SearchResultItem from the view's tag.
 */
package cn.ixbetec.ui.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.HotSearchResponse;
import cn.ixbetec.support.api.models.SearchResultItem;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.fragments.SearchFragment;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.times.timedetail.TimeDetailActivity;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.tb_toolbar)
    Toolbar mToolBar;
    @BindView(R.id.pager)
    ViewPager mPager;

    /**
     * Gives one SearchFragment per entry of searchHints; it is set in onCreate and used by the
     * query, close and page listeners.
     */
    FragmentPagerAdapter pagerAdapter;


    /**
     * Stays null until onCreateOptionsMenu runs, which is why onPageSelected checks it.
     */
    SearchView searchView;


    /**
     * Static, so the last successful hot search response outlives this activity and can be read by
     * any class; it stays null until the first successful load.
     */
    public static HotSearchResponse hotSearchResponse;

    /**
     * Opens the first tab, index 0.
     */
    public static void start(Context context){
        startWithType(context,0);
    }
    /**
     * The type is both the starting page and an index into searchHints, so it must be 0, 1 or 2.
     */
    public static void startWithType(Context context,int type) {
        Intent intent;
        intent = new Intent(context, SearchActivity.class);
        intent.putExtra("search_type",type);
        context.startActivity(intent);
    }

    /**
     * 0-search_content
     * 1-search_user
     * 2-search_book
     */
    int[] searchHints = new int[3];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features can only be requested before content is set, so this must stay ahead of
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_search);
        // Must follow setContentView so the annotated views exist when they are looked up.
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setElevation(0);

        // The index order matches the tab positions and the search_type values, and the array
        // length of three fixes the number of tabs.
        searchHints[0] = R.string.search_content;
        searchHints[1] = R.string.search_user;
        searchHints[2] = R.string.search_book;

        loadHotSearch();

        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page alive off screen.
        mPager.setOffscreenPageLimit(3);

        int type = getIntent().getIntExtra("search_type", 0);

        // Called before the page listener is added, so the starting page does not run
        // onPageSelected; its hint is set in onCreateOptionsMenu instead.
        mPager.setCurrentItem(type);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the hint for the new tab and, if the box already holds text, asks the
                // SearchFragment that getItem returns for the current position to load results for
                // it.
                if(searchView != null) {
                    searchView.setQueryHint(getString(searchHints[position]));
                    if(!TextUtils.isEmpty(searchView.getQuery().toString())){
                        ((SearchFragment) pagerAdapter.getItem(mPager.getCurrentItem())).loadSearchResults(false, searchView.getQuery().toString());
                    }
                }

                // The pending query survives tab changes until the close button clears the flag,
                // so switching tabs after a submit repeats the search with searchKeyword.
                if (hasPendingQuery && pendingQuery != null){
                    ((SearchFragment) pagerAdapter.getItem(mPager.getCurrentItem())).searchKeyword(pendingQuery);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab labels come from the adapter's getPageTitle.
        mTabs.setupWithViewPager(mPager);
        mTabs.setTabMode(TabLayout.MODE_FIXED);


    }

    /**
     * Only a response whose success() is true is stored and posted; an unsuccessful response or an
     * error leaves the static field unchanged and posts nothing.
     */
    private void loadHotSearch() {

        addSubscription(apiService.getHotSearchKeys()
                .compose(SchedulerTransformers.io())
                .subscribe(hotSearchResponse -> {
                    if(hotSearchResponse.success()){
                        // Qualified with the class name because the lambda parameter shadows the
                        // static field.
                        SearchActivity.hotSearchResponse = hotSearchResponse;
                        // EventBus subscribers receive the keys when they arrive, and later
                        // readers can use the static copy.
                        EventBus.getDefault().post(hotSearchResponse);
                    }
                },throwable -> {

                }));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_search, menu);

        // Get the SearchView and set the searchable configuration
        SearchManager searchManager =(SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        // The menu item's action view is the SearchView used by every later call here.
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        // The hint index comes from search_type, the same value as the starting tab; a value
        // outside 0 to 2 would throw ArrayIndexOutOfBoundsException here.
        searchView.setQueryHint(getResources().getString(searchHints[getIntent().getIntExtra("search_type", 0)]));
        // Opens the search box expanded with focus as soon as the menu is built.
        searchView.setIconified(false);
        searchView.setFocusable(true);
        searchView.requestFocusFromTouch();

        // search_button and search_close_btn are the internal ids of the support SearchView's own
        // icons.
        ImageView searchImage = (ImageView) searchView.findViewById(R.id.search_button);
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        // Set on click listener
        closeButton.setOnClickListener(v -> {
            // Ends the pending search, shows the hot list on the fragment getItem returns for
            // every page, then collapses the search box.
            hasPendingQuery = false;
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                ((SearchFragment)pagerAdapter.getItem(i)).setHotVisible(true);
            }
            searchView.onActionViewCollapsed();
        });
        searchImage.setImageResource(R.drawable.ic_search);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Remembered so onPageSelected can repeat the search on the next tab shown.
                hasPendingQuery = true;
                pendingQuery = query;
                ((SearchFragment)pagerAdapter.getItem(mPager.getCurrentItem())).loadSearchResults(false, query);
                // Returning false lets the SearchView run its own submit handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Typing alone starts no search; only a submit does.
                return false;
            }


        });

        // Shows the hot list again on the current tab; returning false keeps the SearchView's
        // default close handling.
        searchView.setOnCloseListener(() -> {
            ((SearchFragment)pagerAdapter.getItem(mPager.getCurrentItem())).setHotVisible(true);
            return false;
        });



        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Set on submit, cleared by the close button, read by onPageSelected; pendingQuery keeps its
     * last value but is used only while the flag is true.
     */
    private boolean hasPendingQuery;
    private String pendingQuery;


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // This item is consumed with no further action.
            case R.id.action_home_search:
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Handles only rows with id rlMainItem, whose tag under R.string.tag_obj must be a
     * SearchResultItem; content opens the detail screen, user opens the profile, book opens
     * PodActivity, and any other type does nothing.
     */
    public void onSearchResultItemClick(View v) {
        if(v.getId() == R.id.rlMainItem) {
            SearchResultItem item = (SearchResultItem) v.getTag(R.string.tag_obj);

            if(item.getType() == SearchResultItem.SEARCH_CONTENT){
                TimeDetailActivity.launchWithId(this, item.getDataId());
            } else if(item.getType() == SearchResultItem.SEARCH_USER){
                MineActivity.start(this, item.getUserInfo());
            }else if(item.getType() == SearchResultItem.SEARCH_BOOK){
                PodActivity.startPod(this,item.getDataId(),2,1);
            }
        }
    }

    /**
     * The view must be a TextView tagged with a SearchResultItem. changeRelationship is called
     * once to build the request value, sent as a string; on success the button is redrawn from the
     * item's getters and the server message shown, an unsuccessful response changes nothing, and
     * an error calls changeRelationship a second time.
     */
    public void clickChangeRelationship(final View view){
        final TextView txt = (TextView) view;
        final SearchResultItem item = (SearchResultItem) view.getTag(R.string.tag_obj);
        addSubscription(apiService
                .attentionUser(item.getUserInfo().getUserId(), item.changeRelationship() + "")
                .compose(SchedulerTransformers.io())
                .subscribe(baseResponse -> {
                    if(baseResponse.success()){

                        Drawable img;
                        img = getResources().getDrawable(item.getRelationshipIcon());
                        // setCompoundDrawables draws nothing without bounds, so they are set to
                        // the drawable's own minimum size; the icon goes in the top slot, above
                        // the text.
                        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                        txt.setCompoundDrawables(null, img, null, null);
                        txt.setTextColor(getResources().getColor(item.getRelationshipTextColor()));
                        txt.setText(item.getRelationshipName());

                        Toast.makeText(this, baseResponse.info, Toast.LENGTH_SHORT).show();
                    }
                },throwable -> {
                    item.changeRelationship();
                }));
    }

    /**
     * Builds one page per entry of searchHints, three in all, titled with the same hint string.
     */
    class SearchPagerAdapter extends FragmentPagerAdapter {
        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return searchHints.length;
        }

        @Override
        public Fragment getItem(int position) {
            return SearchFragment.getInstance(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return getResources().getString(searchHints[position]);
        }
    }

}
