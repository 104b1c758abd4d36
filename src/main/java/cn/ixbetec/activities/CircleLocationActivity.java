/*
 * Lets the user pick a nearby location from a paged list, optionally filtered by keyword, and
 * returns the tapped row to the caller. Page one is requested only from the location callback, and
 * the response listener fills the adapter. Pulling from the end then fetches further pages. Nearby
 * and search results live in separate adapter and response pairs, and the searching flag chooses
 * which pair every callback uses.
 */
package cn.ixbetec.activities;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.CircleLocationAdapter;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.managers.listeners.IPTRListener;
import cn.ixbetec.models.CircleLocationItem;
import cn.ixbetec.models.CircleLocationListResponse;
import cn.ixbetec.utils.Constant;
import cn.ixbetec.utils.LocationHelper;
import cn.ixbetec.utils.ptr.TFPTRListViewHelperV2;

import com.baidu.location.BDLocation;
import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.stateview.ErrorViewContent;
import com.github.lorrovia.svr.stateview.StateView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class CircleLocationActivity extends BaseActionBarActivity {
    StateView mStateView;
    ListView listView;
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * Starts with both pull directions enabled; the response listener later narrows it to
     * pull-from-end or disabled.
     */
    TFPTRListViewHelperV2 ptrHelper;
    IPTRListener listListener;

    CircleLocationAdapter adapter;
    /**
     * The last nearby response. Its page number and last-page flag drive paging, and endSearch
     * reads it to choose the state shown after leaving search.
     */
    CircleLocationListResponse response;

    SearchView searchView;
    CircleLocationAdapter searchAdapter;
    CircleLocationListResponse searchResponse;

    LocationHelper locationHelper;

    /**
     * Set on submit and left unchanged by endSearch; it stays empty until the first submit.
     */
    String keyword = "";

    /**
     * Stays null until the first location callback. onResume restarts locating only while it is
     * still null.
     */
    BDLocation location;
    CircleLocationItem selectedItem;
    boolean searching = false;
    /**
     * True while loadPage shows the loading title over an empty list. Only then is the state view
     * passed to the request.
     */
    boolean showingEmptyState = false;
    /**
     * Set only when onPause actually stopped a helper, so onResume never calls start on a null
     * helper.
     */
    boolean locationPaused = false;

    /**
     * The context must be an Activity because it is cast to start for a result. The picked item
     * comes back under the extra key CircleLocationItem.
     */
    public static void startForResult(Context context, CircleLocationItem selectedItem, int code) {
        Intent intent = new Intent(context, CircleLocationActivity.class);
        intent.putExtra("selectedItem", selectedItem);
        ((Activity) context).startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_location);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Injection must come before setupListHelper and the state view calls, which read the
        // bound fields.
        ButterKnife.inject(this);

        selectedItem = (CircleLocationItem) getIntent().getSerializableExtra("selectedItem");

        searching = false;

        setupListHelper();

        mStateView.setOnRetryListener(new CircleLocationActivity$1(this));

        showErrorTitle(R.string.state_locating);
        requestLocation();
    }

    private void setupListHelper() {
        listListener = new CircleLocationActivity$2(this);

        ptrHelper = new TFPTRListViewHelperV2(this, listView, pullToRefreshLayout, 0)
                .setMode(true, TFPTRListViewHelperV2.Mode.BOTH)
                .setListener(listListener);
    }

    /**
     * One helper is reused across calls. Its listener stops it on the first fix.
     */
    final void requestLocation() {
        if (locationHelper == null) {
            locationHelper = new LocationHelper(this, new CircleLocationActivity$3(this));
        }
        locationHelper.start();
    }

    @Override
    protected void onPause() {
        if (locationHelper != null) {
            locationHelper.stop();
            locationPaused = true;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (locationPaused && location == null) {
            locationHelper.start();
        }
        locationPaused = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_circle_location, menu);
        SearchManager sm = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.circle_location_search).getActionView();
        searchView.setSearchableInfo(sm.getSearchableInfo(getComponentName()));
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setQueryHint("搜索附近位置");

        ImageView searchIcon = (ImageView) searchView.findViewById(android.support.v7.appcompat.R.id.search_mag_icon);
        ImageView searchCloseMark = (ImageView) searchView.findViewById(android.support.v7.appcompat.R.id.search_close_btn);
        searchCloseMark.setOnClickListener(new CircleLocationActivity$4(this));
        searchIcon.setImageResource(R.drawable.icon_toolbar_search);
        // Swap the search field's cursor drawable through reflection
        try {
            Field searchTextField = searchView.getClass().getDeclaredField("mQueryTextView");
            searchTextField.setAccessible(true);
            Object mSearchTextView = searchTextField.get(searchView);
            // Climbs three superclass levels from the query view's runtime class to reach the
            // class that declares mCursorDrawableRes. If the hierarchy differs, a lookup throws
            // and the catch keeps the default cursor.
            Class<?> mTextViewClass = mSearchTextView.getClass().getSuperclass().getSuperclass().getSuperclass();
            Field mCursorDrawableRes = mTextViewClass.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextField.get(searchView), R.drawable.shape_edittext_cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchView.setOnQueryTextListener(new CircleLocationActivity$5(this));
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * A null or empty keyword is sent as an empty string. For example, loadPage(2, null, ...) with
     * 20 nearby rows shown sets no title, keeps showingEmptyState false and sends currentPage 2.
     */
    final void loadPage(int page, String keyword, String lat, String lng) {
        showingEmptyState = false;
        if (searching) {
            // Only a missing or empty adapter gets the loading title, so rows already shown stay
            // visible while a later page loads.
            if ((searchAdapter == null) || (searchAdapter.getCount() == 0)) {
                showErrorTitle(R.string.state_empty_list);
                showingEmptyState = true;
            }
        } else {
            if ((adapter == null) || (adapter.getCount() == 0)) {
                showErrorTitle(R.string.state_empty_list);
                showingEmptyState = true;
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", page + "");
        params.put("pageSize", "20");
        params.put("keyword", StringUtil.isNotEmpty(keyword) ? keyword : "");
        params.put("lat", lat);
        params.put("lng", lng);
        Svr.a(this, CircleLocationListResponse.class)
                .a(Constant.poiSearchUrl)
                .a(params)
                .a(showingEmptyState ? mStateView : null)
                .a(new CircleLocationActivity$6(this))
                .a();
    }

    /**
     * Returns the tapped item and finishes. A row without an item still reports RESULT_OK, just
     * with no data, and clicks from other views are ignored.
     */
    public void clickLocationItem(View view) {
        if (view.getId()==R.id.circle_location_item) {
            CircleLocationItem item = (CircleLocationItem) view.getTag(2131231523);
            if (item != null) {
                Intent data = new Intent();
                data.putExtra("CircleLocationItem", item);
                setResult(RESULT_OK, data);
                finish();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    final void showErrorTitle(int res) {
        // Used for both the locating and the loading messages; only the title differs.
        mStateView.setState(ErrorViewContent.a(-2));
        mStateView.setTitle(res);
    }

    /**
     * The list stays hidden until the response listener makes it visible again.
     */
    final void beginSearch() {
        searching = true;
        listView.setVisibility(View.INVISIBLE);
    }
    /**
     * Restores the nearby list without a new request; the search adapter and response are kept. A
     * null response means no nearby page has arrived yet, so the locating title is shown.
     */
    final void endSearch() {
        searching = false;
        if (adapter != null) {
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
        }
        if (response == null) {
            showErrorTitle(R.string.state_locating);
        } else if (response.getDataList().size()>0) {
            mStateView.setState(ErrorViewContent.a(0));
        } else {
            mStateView.setState(ErrorViewContent.a(-3));
            mStateView.setTitle(R.string.circle_search_empty_list);
        }
    }

}
