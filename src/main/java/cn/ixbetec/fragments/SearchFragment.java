/*
 * Shows search results of one type in a RecyclerView that loads further pages when pulled from the
 * end, or a panel of hot-search tags when there is nothing to list. search stores the keyword,
 * picks a page from lastKeyword and currentResult and sends the request; showResults fills or
 * extends the adapter and turns loading more on or off, while showError hands the failure to the
 * state view, whose retry repeats the last search. A HotSearchResponse event fills the panel once,
 * wrapping tags into rows by measured width, and tapping a tag opens the detail screen for the
 * fragment's type. Instances are cached per type by newInstance and released in onDestroy, so
 * fields such as the adapter outlive a view recreation.
 */
package cn.ixbetec.fragments;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.activities.MineActivity;
import cn.ixbetec.activities.SearchActivity;
import cn.ixbetec.activities.TimeBookDetailActivity;
import cn.ixbetec.activities.TimeDetailActivity;
import cn.ixbetec.adapters.SearchResultAdapter;
import cn.ixbetec.api.models.HotSearchBookItem;
import cn.ixbetec.api.models.HotSearchItem;
import cn.ixbetec.api.models.HotSearchResponse;
import cn.ixbetec.api.models.SearchResultItem;
import cn.ixbetec.api.models.SearchResultResponse;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.common.utils.DensityUtil;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.recyclerview.divider.DividerItemDecoration;
import cn.ixbetec.views.stateview.TFStateView;

import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class SearchFragment extends BaseFragment implements ActionCallback {

    @Bind(R.id.pullRefreshList)
    RecyclerView mPullRefreshList;
    @Bind(R.id.state_view)
    TFStateView mStateView;
    @Bind(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;

    @Bind(R.id.ll_hot)
    LinearLayout mLlHot;
    @Bind(R.id.ll_hot_tag)
    LinearLayout mLlHotTag;
    /**
     * colorIndex counts every tag created and picks its color; type is set only in newInstance and
     * chooses the hot list, the detail screen and the type sent with each search as type + 1.
     */
    int colorIndex = 0, type;
    int[] tagColors = new int[5];
    PullRefreshHelper pullToRefresh;
    ActionBar actionBar;
    private String keyword = "";
    PullRefreshListener listLoadListener;
    SearchResultAdapter resultAdapter;
    /**
     * Width used so far in currentHotRow, in the units of the measured tag widths; reset by
     * addHotItems and whenever a new row starts.
     */
    float lineWidth = 0;
    LinearLayout currentHotRow = null;
    /**
     * Latest response, empty ones included; search reads its page, and onLoadMore and showResults
     * read haveMore from it.
     */
    SearchResultResponse currentResult;
    /**
     * One instance per type is kept statically until that fragment is destroyed. newInstance
     * returns the same fragment on every call in between, and null for any other type.
     */
    private static SearchFragment cachedTypeZero, cachedTypeOne, cachedTypeTwo;

    /**
     * type is assigned only when an instance is first built, so a cached fragment keeps its type
     * for life.
     */
    public static SearchFragment newInstance(int t) {
        SearchFragment f = null;
        switch (t) {
            case 0:
                if (cachedTypeZero == null) {
                    cachedTypeZero = new SearchFragment();
                    cachedTypeZero.type = t;
                }
                f = cachedTypeZero;
                break;
            case 1:
                if (cachedTypeOne == null) {
                    cachedTypeOne = new SearchFragment();
                    cachedTypeOne.type = t;
                }
                f = cachedTypeOne;
                break;
            case 2:
                if (cachedTypeTwo == null) {
                    cachedTypeTwo = new SearchFragment();
                    cachedTypeTwo.type = t;
                }
                f = cachedTypeTwo;
                break;
        }
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colors must be loaded before any tag is created, since createTagView cycles through
        // these five.
        tagColors[0] = getResources().getColor(R.color.tag1);
        tagColors[1] = getResources().getColor(R.color.tag2);
        tagColors[2] = getResources().getColor(R.color.tag3);
        tagColors[3] = getResources().getColor(R.color.tag4);
        tagColors[4] = getResources().getColor(R.color.tag5);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search_result, container, false);
        ButterKnife.bind(this, root);
        // Casts the host, so this fragment needs a BaseAppCompatActivity.
        actionBar = ((BaseAppCompatActivity) getActivity()).getSupportActionBar();
        setupRefreshList();
        // A cached fragment keeps its adapter across view recreation, so the old results are
        // attached to the new RecyclerView.
        if (resultAdapter != null)
            mPullRefreshList.setAdapter(resultAdapter);
        // searchKeyword skips a keyword equal to the one already searched, so recreating the view
        // does not repeat the same search.
        if (SearchActivity.keyword != null)
            searchKeyword(SearchActivity.keyword);
        // Retry repeats the last full search; with the keyword unchanged it asks for the current
        // page rather than page 1.
        mStateView.setOnRetryListener((View v) -> reloadLastSearch());

        return root;
    }

    /**
     * Keyword of the latest search that was not a load-more; search compares it to decide whether
     * to restart at page 1, and retry reuses it.
     */
    String lastKeyword;

    final void reloadLastSearch() {
        if (lastKeyword != null)
            search(false, lastKeyword);
    }

    private void setupRefreshList() {
        // onRefresh reruns the current keyword as a new search. onLoadMore stops the indicator
        // without a request when the last response has no more pages, otherwise requests the next
        // page.
        listLoadListener = new PullRefreshListener() {
            @Override
            protected void onRefresh() {
                search(false, keyword);
            }

            @Override
            protected void onLoadMore() {
                if (!currentResult.haveMore()) {
                    pullToRefresh.finishRefresh();
                } else {
                    search(true, keyword);
                }
            }
        };

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), 1);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#e1e1e1"));
        itemDecoration.setPaint(paint);
        mPullRefreshList.addItemDecoration(itemDecoration);
        // Loading starts from the end of the list; showResults turns the mode off once no pages
        // remain.
        pullToRefresh = new PullRefreshHelper(getActivity(), mPullRefreshList, mPtrLayout)
                .setMode(RefreshMode.PULL_FROM_END).setListener(listLoadListener);
    }

    public void setHotVisible(boolean visible) {
        mLlHot.setVisibility(visible ? View.VISIBLE : View.GONE);
        mPtrLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * 搜索
     */
    public void search(final boolean loadMore, String keyword) {
        this.keyword = keyword;
        //设置不是热搜
        mLlHot.setVisibility(View.GONE);
        mPtrLayout.setVisibility(View.VISIBLE);
        // Must be computed before lastKeyword is overwritten just below.
        boolean sameKeyword = TextUtils.equals(keyword, lastKeyword);
        // Only a new search shows the loading state and records lastKeyword, so a load-more keeps
        // the current list on screen.
        if (!loadMore) {
            mStateView.loading();
            lastKeyword = keyword;
        }

        // With current page 3, a load-more asks for "4" and a refresh of the same keyword asks for
        // "3". Before any result, or for a new keyword, it asks for page 1.
        int page = currentResult == null || (!loadMore && !sameKeyword) ? 1 : currentResult.getCurrentPage();

        // The keyword is URI-encoded and a null or empty one is sent as an empty string; the type
        // goes one-based, so type 2 is sent as "3".
        addSubscription(apiService.search((loadMore ? "" + (page + 1) : "" + page), TextUtils.isEmpty(keyword) ? "" : Uri.encode(keyword), "" + (type + 1),
                "20")
                .a(RxSchedulers.applySchedulers())
                .a(response -> showResults(loadMore, response), (throwable) -> showError(throwable)));
    }

    private void showResults(boolean loadMore, SearchResultResponse result) {
        mStateView.finish();
        pullToRefresh.finishRefresh();
        currentResult = result;
        // An empty result keeps the previous list data, shows a toast and switches to the hot
        // panel; currentResult is still replaced, so paging and haveMore now come from this empty
        // response.
        if (currentResult.getDataList() == null || currentResult.getDataList().size() <= 0) {
            Toast.makeText(getActivity(),
                    "暂无内容",
                    Toast.LENGTH_SHORT).show();
            setHotVisible(true);
        } else {
            List<SearchResultItem> dataList = result.getDataList();
            // The first non-empty result creates the adapter; after that a load-more appends to
            // its list, any other search replaces it, and notifyDataSetChanged redraws either way.
            if (resultAdapter == null) {
                resultAdapter = new SearchResultAdapter(getActivity(), dataList);
                mPullRefreshList.setAdapter(resultAdapter);
            } else {
                if (loadMore)
                    resultAdapter.getListData().addAll(dataList);
                else
                    resultAdapter.setListData(dataList);
                resultAdapter.notifyDataSetChanged();
            }
        }
        // Pull-to-load is switched off when haveMore is false and back on when it is true.
        pullToRefresh.setMode(result.haveMore() ? RefreshMode.PULL_FROM_END : RefreshMode.DISABLED);
    }

    /**
     * Leaves the list and currentResult as they were; the state view's retry listener calls
     * reloadLastSearch.
     */
    private void showError(Throwable throwable) {
        mStateView.showException(throwable);
        pullToRefresh.finishRefresh();
    }

    /**
     * Searches only when the keyword differs from the current one; keyword must be non-null since
     * equals is called on it.
     */
    public void searchKeyword(String keyword) {
        if (!keyword.equals(this.keyword)) {
            this.keyword = keyword;
            search(false, keyword);
        }
    }

    @Subscribe
    public void onEvent(HotSearchResponse ev) {
        showHotItems(ev);
    }

    /**
     * Every event brings the hot panel forward, but tags are added only from a successful response
     * while the tag container is still empty, so later events do not duplicate them.
     */
    private void showHotItems(HotSearchResponse result) {
        mLlHot.setVisibility(View.VISIBLE);
        mPtrLayout.setVisibility(View.GONE);

        if (result.success() && mLlHotTag.getChildCount() <= 0) {
            addHotItems(result);
        }
    }

    private void addHotItems(HotSearchResponse result) {
        lineWidth = 0;
        currentHotRow = null;
        // type selects both the list and the label shown: time titles, user nicknames or book
        // titles.
        switch (type) {
            case 0:
                for (HotSearchItem hotItem : result.getDataList()) {
                    addHotTag(hotItem.getTimeTitle(), hotItem);
                }
                break;
            case 1:
                for (UserObj hotItem : result.getUserList()) {
                    addHotTag(hotItem.getNickName(), hotItem);
                }
                break;
            case 2:
                for (HotSearchBookItem hotItem : result.getBookList()) {
                    addHotTag(hotItem.getBookTitle(), hotItem);
                }
                break;
        }
    }

    /**
     * Wraps tags into rows. A tag's width is its measured text width plus 64, the 20 left and
     * right padding and the 24 right margin set in createTagView, and it joins the current row
     * only while the total stays strictly below the screen width less 24. Example with screen
     * width 1080: usable 1056; with 900 used, a tag whose text measures 150 takes 214, and 1114 is
     * not below 1056, so it opens a new row with lineWidth 214.
     */
    public void addHotTag(String tagStr, Object obj) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = 24;

        float screenWidth = DensityUtil.getScreenWidth(getActivity()) - 24;
        Paint p = new Paint();
        TextView textView = createTagView(getActivity(), tagStr);
        p.setTextSize(textView.getTextSize());
        float itemWidth = p.measureText(textView.getText().toString());
        itemWidth = itemWidth + 64;

        if (lineWidth + itemWidth < screenWidth) {
            // Even a tag that fits needs a row when currentHotRow is null after a reset.
            if (currentHotRow == null) {
                currentHotRow = new LinearLayout(getActivity());
                currentHotRow.setOrientation(LinearLayout.HORIZONTAL);
                currentHotRow.setLayoutParams(params);
                mLlHotTag.addView(currentHotRow);
            }
            currentHotRow.addView(textView);
            lineWidth += itemWidth;
        } else {
            currentHotRow = new LinearLayout(getActivity());
            currentHotRow.setOrientation(LinearLayout.HORIZONTAL);
            currentHotRow.setLayoutParams(params);
            mLlHotTag.addView(currentHotRow);
            textView.setText(tagStr);
            currentHotRow.addView(textView);
            lineWidth = itemWidth;
        }
        // Stores the source object under the tag_object key; onTagClicked reads it back and casts
        // it by type.
        textView.setTag(R.string.tag_object, obj);

    }

    /**
     * Builds one white, single-line tag with a rounded colored background and a click handler; the
     * target API note covers setBackground, which needs Jelly Bean.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private TextView createTagView(Context context, String tagText) {
        TextView tagView = new TextView(context);
        tagView.setSingleLine();
        tagView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        tagView.setTextColor(Color.parseColor("#ffffff"));
        tagView.setTextSize(18);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                .LayoutParams.WRAP_CONTENT);
        params.rightMargin = 24;
        tagView.setLayoutParams(params);
        tagView.setPadding(20,10, 20,10);
        tagView.setText(tagText);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(50);
        // colorIndex is never reset, so colors keep cycling across all tags the fragment creates:
        // the sixth tag uses 5 % 5 = 0, the first color again.
        gradientDrawable.setColor(tagColors[colorIndex % tagColors.length]);
        tagView.setBackground(gradientDrawable);

        colorIndex++;

        // 设置标签被点击后的回调
        tagView.setOnClickListener(view -> {
            onTagClicked(view);
        });
        return tagView;
    }

    /**
     * 点击标签打开对应的详情页
     */
    private void onTagClicked(View v) {
        // The cast must match what addHotItems stored for the same type: HotSearchItem for 0,
        // UserObj for 1, HotSearchBookItem for 2; any other type does nothing.
        switch (type) {
            case 0:
                HotSearchItem hotSearchItem = (HotSearchItem) v.getTag(R.string.tag_object);
                TimeDetailActivity.launch(getActivity(), hotSearchItem.getTimeId());
                break;
            case 1:
                UserObj user = (UserObj) v.getTag(R.string.tag_object);
                MineActivity.launch(getActivity(), user);
                break;
            case 2:
                HotSearchBookItem item = (HotSearchBookItem) v.getTag(R.string.tag_object);
                TimeBookDetailActivity.launch(getActivity(), item.getBookId(), 0, 1);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same label, built from the activity and fragment class names, goes to UmsAgent.d on
        // resume and UmsAgent.e on pause.
        UmsAgent.d(getActivity(), "Discovery| |" + getActivity().getClass().getSimpleName() + ":" + getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        UmsAgent.e(getActivity(), "Discovery| |" + getActivity().getClass().getSimpleName() + ":" + getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        // Clears only the cache slot holding this instance, so the next newInstance for that type
        // builds a fresh fragment and the other types' entries are untouched.
        super.onDestroy();
        if (cachedTypeZero == this) cachedTypeZero = null;
        if (cachedTypeOne == this) cachedTypeOne = null;
        if (cachedTypeTwo == this) cachedTypeTwo = null;
    }

}
