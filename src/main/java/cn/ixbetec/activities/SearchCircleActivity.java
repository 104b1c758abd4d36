/*
 * Circle search screen built from two tabbed SearchCircleFragment lists in a ViewPager, plus a
 * separate container for query results. onCreate binds the views, configures the overlay action
 * bar and connects TabPageIndicator, ViewPager and SearchPagerAdapter. onCreateOptionsMenu
 * configures the SearchView. Submitting a query hides the pager and tabs and shows a fresh result
 * fragment in defaultContainer. Closing or clearing the search swaps the pager and tabs back, and
 * onClose also reloads the current tab. onIconClick and onItemClick read a SearchCircleResultItem
 * from the clicked view's tag to decide which activity to open.
 */
package cn.ixbetec.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.fragments.SearchCircleFragment;
import cn.ixbetec.models.CircleModel;
import cn.ixbetec.models.SearchCircleResultItem;
import cn.ixbetec.utils.Utils;

import com.nineoldandroids.animation.ObjectAnimator;
import com.viewpagerindicator.TabPageIndicator;

/**
 * 微领地搜索
 * SearchCircleActivity
 */
public class SearchCircleActivity extends BaseActionBarActivity {
    /**
     * This field, tabIndicator, tabContainer and defaultContainer are assigned by
     * SearchCircleActivity$$ViewInjector during ButterKnife.inject. They are package-private so
     * that injector can write them, and they are null until onCreate runs it.
     */
    ViewPager pager;

    TabPageIndicator tabIndicator;

    FrameLayout tabContainer;

    FrameLayout defaultContainer;

    /**
     * Set only in onCreateOptionsMenu; the close, query and close-button listeners all read it.
     */
    SearchView searchView;

    /**
     * String resource ids of the tab titles, filled in onCreate. The array length (2) is also the
     * adapter's page count, so adding a tab means growing this array and filling the new slot.
     */
    int[] tabTitleIds = new int[2];

    SearchPagerAdapter pagerAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchCircleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting one afterwards makes
        // the framework throw.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_search_circle);
        // Must follow setContentView, since the views are taken from the layout just inflated.
        ButterKnife.inject(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        float elevation = 0;
        getSupportActionBar().setElevation(elevation);

        tabTitleIds[0] = R.string.search_tab_attend;
        tabTitleIds[1] = R.string.search_tab_competence;
        // Page changes are observed through the indicator, which is bound to the pager at the end
        // of onCreate.
        tabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // If the action bar was hidden, it is shown again and the tab strip slides in from
                // above. Example: with a 48 px tab container and a 56 px action bar, translationY
                // animates from -104 to 0.
                if (!getSupportActionBar().isShowing()) {
                    getSupportActionBar().show();
                    ObjectAnimator animator = ObjectAnimator.ofFloat(tabContainer,
                            "translationY",
                            new float[]{-tabContainer.getHeight() - Utils.getActionBarHeight(SearchCircleActivity.this), 0});
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.b(500);
                    animator.a();
                }
                // Selecting any tab always returns to the pager view, hiding search results.
                defaultContainer.setVisibility(View.GONE);
                pager.setVisibility(View.VISIBLE);
                tabContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter's fragments receive tabContainer, so this runs after injection.
        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // The pager gets its adapter first because the indicator builds its tabs from the
        // adapter's page titles.
        tabIndicator.setViewPager(pager);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_view, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.search_view);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        // This sequence leaves the SearchView collapsed to its icon when the menu first appears.
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(true);
        searchView.onActionViewCollapsed();
        ImageView magImage = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        final ImageView close = (ImageView) searchView.findViewById(R.id.search_close_btn);
        // Setting a new click listener replaces the close button's own handler. The view goes back
        // to the pager without the reload that onClose performs.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.onActionViewCollapsed();
                defaultContainer.setVisibility(View.GONE);
                pager.setVisibility(View.VISIBLE);
                tabContainer.setVisibility(View.VISIBLE);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A new fragment is built on every submit, with 2 as its first argument (outside
                // the tab indices 0 and 1) and the query text.
                SearchCircleFragment attendFragment = SearchCircleFragment.getInstance(2, tabContainer, query);
                defaultContainer.setVisibility(View.VISIBLE);
                pager.setVisibility(View.GONE);
                tabContainer.setVisibility(View.GONE);
                showFragment(attendFragment);
                // Returning false leaves the submit to the SearchView's default handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                defaultContainer.setVisibility(View.GONE);
                pager.setVisibility(View.VISIBLE);
                tabContainer.setVisibility(View.VISIBLE);
                // instantiateItem returns the fragment the pager already holds for the current tab
                // index, and loadData is called on that instance.
                SearchCircleFragment fragment = (SearchCircleFragment) pagerAdapter
                        .instantiateItem(pager, pager.getCurrentItem())
                        ;
                // instantiateItem on a FragmentPagerAdapter may open a fragment transaction, and
                // finishUpdate commits it, so the two calls belong together.
                pagerAdapter.finishUpdate(pager);
                fragment.loadData();
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * replace keeps at most one result fragment in the container. commitAllowingStateLoss lets the
     * swap run even after state is saved, but then it is not restored.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fl_defualt, fragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * A type 1 item with state 2 or 3 opens join verification, using a CircleModel copied from
     * five of the item's fields. A type 0 item opens circle details. Any other combination, such
     * as type 1 with state 1, does nothing.
     */
    public void onIconClick(View view) {
        // the result item is stored as a view tag under this resource key
        SearchCircleResultItem model = (SearchCircleResultItem) view.getTag(2131231523);
        if (model.getType() == 1 && (model.getState() == 3 || model.getState() == 2)) {
            CircleModel circleModel = new CircleModel();
            circleModel.setState(model.getState());
            circleModel.setAuthor(model.getAuthor());
            circleModel.setCircleId(model.getCircleId());
            circleModel.setCoverImage(model.getCoverImage());
            circleModel.setName(model.getName());
            JoinCircleVerificationActivity.start(SearchCircleActivity.this, circleModel);
        } else if (model.getType() == 0) {
            CircleDetailActivity.start(SearchCircleActivity.this, model.getCircleId(), model.getName(), model.isMember(), model.isCreator());
        }
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem runs only
     * when no fragment exists yet for a position.
     */
    class SearchPagerAdapter extends FragmentPagerAdapter {

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // The page index doubles as the fragment's first argument (0 or 1), with an empty
            // query.
            SearchCircleFragment searchCircleFragment = SearchCircleFragment.getInstance(i, tabContainer, "");
            return searchCircleFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Valid only for positions 0 to tabTitleIds.length - 1.
            return getResources().getString(tabTitleIds[position]);
        }

        @Override
        public int getCount() {
            return tabTitleIds.length;
        }
    }

    /**
     * Opens circle info for any item, whatever its type or state.
     */
    public void onItemClick(View view) {
        CircleInfoActivity.start(this, ((SearchCircleResultItem) view.getTag(2131231523)).getCircleId());
    }
}
