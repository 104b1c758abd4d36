/*
 * Shows search results for one of three search types and, when there is nothing to show, a panel
 * of hot-search tags. A query arrives through searchKeyword or a pull-up at the list end.
 * loadSearchResults then requests a page, fills or extends the shared adapter, and sets whether
 * more pages can be pulled. Hot tags come from SearchActivity.hotSearchResponse when the view is
 * built, or from a delivered HotSearchResponse. addTag lays them out row by row, tracking the
 * width used so far in usedWidth and currentRow. The results layout and the hot panel are shown
 * one at a time.
 */
package cn.ixbetec.ui.fragments;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.HotSearchBookItem;
import cn.ixbetec.support.api.models.HotSearchItem;
import cn.ixbetec.support.api.models.HotSearchResponse;
import cn.ixbetec.support.api.models.SearchResultItem;
import cn.ixbetec.support.api.models.SearchResultResponse;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.MineActivity;
import cn.ixbetec.ui.activities.SearchActivity;
import cn.ixbetec.ui.activities.TimeBookDetailActivity;
import cn.ixbetec.ui.adapters.SearchResultAdapter;
import cn.ixbetec.ui.times.timedetail.TimeDetailActivity;
import cn.ixbetec.ui.views.recyclerview.divider.DividerItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * @desription 搜索结果列表
 */
public class SearchFragment extends BasePresenterFragment implements ScrollListener {

    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;

    /**
     * One cached fragment per search type 0, 1 and 2, until that fragment is destroyed, so every
     * getInstance call for a type in between returns the same object and keeps its results and tags.
     */
    private static SearchFragment typeZeroInstance;
    private static SearchFragment typeOneInstance;
    private static SearchFragment typeTwoInstance;

    /**
     * Set by getInstance to 0, 1 or 2 before the fragment is used. It picks which hot list
     * addHotItems reads and what a tag click opens. It is sent to the server as searchType + 1, so
     * type 0 goes out as "1".
     */
    int searchType;
    /**
     * Last page received, kept for its page number; null until the first response arrives.
     */
    SearchResultResponse lastResponse;
    /**
     * Created on the first non-empty response and kept when the view is rebuilt; onCreateView
     * reattaches it.
     */
    SearchResultAdapter resultAdapter;
    PullToRefreshListener refreshListener;
    PullRefreshHelper refreshHelper;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    /**
     * Keyword of the last fresh search, reused by load-more and retry. It stays null until a fresh
     * search runs, and while it is null the retry listener does nothing.
     */
    String keyword;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @BindView(R.id.llHot)
    LinearLayout mLlHot;
    @BindView(R.id.llHotTag)
    LinearLayout mLlHotTag;

    /**
     * Must run after ButterKnife binding, because it uses the bound list and refresh layout. Only
     * a pull-up at the end of the list does anything: it loads the next page of the stored
     * keyword. Pull-down is left empty.
     */
    private void setupPullRefresh() {
        refreshListener = new PullToRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View refreshView) {
            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                loadSearchResults(true, keyword);
            }

            @Override
            public void onPullProgress(int progress) {

            }

            @Override
            public void onScrollStateChanged(int newState) {

            }
        };
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), 1);
        Paint mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#e1e1e1"));
        decoration.setPaint(mPaint);
        mPullRefreshList.addItemDecoration(decoration);
        refreshHelper = new PullRefreshHelper(getActivity(),
                                                     mPullRefreshList, mPtrLayout);
        refreshHelper.setMode(PullRefreshHelper.PullMode.PULL_FROM_END);
        refreshHelper.setRefreshListener(refreshListener);
    }

    /**
     * Types other than 0, 1 and 2 match no case and get null. A new instance receives searchType
     * as a direct field assignment, not through fragment arguments.
     */
    public static SearchFragment getInstance(int type) {
        SearchFragment instance = null;
        switch (type) {
            case 0:
                if (typeZeroInstance == null) {
                    typeZeroInstance = new SearchFragment();
                    typeZeroInstance.searchType = type;
                }
                instance = typeZeroInstance;
                break;
            case 1:
                if (typeOneInstance == null) {
                    typeOneInstance = new SearchFragment();
                    typeOneInstance.searchType = type;
                }
                instance = typeOneInstance;
                break;
            case 2:
                if (typeTwoInstance == null) {
                    typeTwoInstance = new SearchFragment();
                    typeTwoInstance.searchType = type;
                }
                instance = typeTwoInstance;
                break;
        }

        return instance;
    }

    /**
     * Runs when a HotSearchResponse is delivered through EventBus and passes it to showHotSearch,
     * which needs the bound views.
     */
    @Subscribe
    public void onEvent(HotSearchResponse response) {
        showHotSearch(response);
    }

    /**
     * Switches to the results layout and requests one page. With isLoadMore false it starts a
     * fresh search: it shows the loading state and remembers the keyword. With isLoadMore true it
     * appends the next page to the adapter. A failed request shows the exception in the state view
     * and stops the refresh indicator.
     */
    public void loadSearchResults(boolean isLoadMore, String keyword) {
        this.searchText = keyword;
        mLlHot.setVisibility(View.GONE);
        mPtrLayout.setVisibility(View.VISIBLE);
        // Compared before this.keyword is overwritten below, so it tells whether a fresh search
        // repeats the previous keyword.
        boolean sameKeyword = TextUtils.equals(keyword, this.keyword);
        if (!isLoadMore) {
            mStateView.loading();
            this.keyword = keyword;
        }
        // The page number comes from the previous response, or 1 if there is none. For example, if
        // the last response reported page 3, load-more asks for page 4 and a fresh search of the
        // same keyword asks for page 3. A fresh search of a new keyword asks for page 1.
        int currentPage = lastResponse == null || (!isLoadMore && !sameKeyword) ? 1 : lastResponse.getCurrentPage();

        // A null or empty keyword is sent as an empty string; any other keyword is URI-encoded.
        addSubscription(appComponent.searchContent(((isLoadMore ? currentPage + 1 : currentPage) + ""),
                                                          TextUtils.isEmpty(keyword) ? "" : Uri.encode(keyword), (searchType + 1) + "", "20")
                                .compose(SchedulerTransformers.io())
                                .subscribe(response -> {
                                    mStateView.finish();
                                    refreshHelper.finishRefresh();
                                    lastResponse = response;
                                    // An empty or missing list keeps the rows already shown and
                                    // brings the hot panel back.
                                    if (lastResponse.getDataList() != null && lastResponse.getDataList().size() > 0){
                                        List<SearchResultItem> itemList = response.getDataList();
                                        if (resultAdapter == null) {
                                            resultAdapter = new SearchResultAdapter(getActivity(), itemList);
                                            mPullRefreshList.setAdapter(resultAdapter);
                                        } else {
                                            // Load-more appends to the adapter's list, while a
                                            // fresh search replaces it.
                                            if (isLoadMore) {
                                                resultAdapter.getData()
                                                        .addAll(itemList);
                                            } else {
                                                resultAdapter.setListData(itemList);
                                            }
                                            resultAdapter.notifyDataSetChanged();
                                        }
                                    }else{
                                        Toast.makeText(getActivity(), "暂无内容", Toast.LENGTH_SHORT)
                                                .show();
                                        setHotVisible(true);
                                    }

                                    // When the response reports the last page, pull-up is turned
                                    // off until a later response turns it back on.
                                    refreshHelper.setMode(!response.isLastPage() ? PullRefreshHelper.PullMode.PULL_FROM_END : PullRefreshHelper.PullMode.DISABLED);
                                }, throwable -> {
                                    mStateView.showException(throwable);
                                    refreshHelper.finishRefresh();
                                }));
    }

    /**
     * Last keyword passed to loadSearchResults, updated by every load, load-more included.
     * searchKeyword compares against it to skip repeats.
     */
    private String searchText = "";

    /**
     * keyword must not be null. A keyword equal to the last one loaded is ignored; any other
     * keyword starts a fresh search.
     */
    public void searchKeyword(String keyword) {
        if (keyword.equals(searchText)) {
            return;
        }
        this.searchText = keyword;
        loadSearchResults(false, keyword);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tagColors must be filled before createTagView runs, because tag backgrounds are picked
        // from this array.
        tagColors[0] = getResources().getColor(R.color.bg0);
        tagColors[1] = getResources().getColor(R.color.bg1);
        tagColors[2] = getResources().getColor(R.color.bg2);
        tagColors[3] = getResources().getColor(R.color.bg3);
        tagColors[4] = getResources().getColor(R.color.bg4);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        ((BasePresenterAppCompatActivity) getActivity()).getSupportActionBar();
        setupPullRefresh();
        // The cached instance can outlive its view, so a rebuilt view gets the existing adapter
        // and keeps its rows.
        if (resultAdapter != null)
            mPullRefreshList.setAdapter(resultAdapter);
        // Hot tags that SearchActivity has already fetched are shown right away.
        if (null != SearchActivity.hotSearchResponse) {
            showHotSearch(SearchActivity.hotSearchResponse);
        }

        mStateView.setOnRetryListener(() -> {
            if (keyword == null) {
                return;
            }
            loadSearchResults(false, keyword);
        });
        return view;
    }

    /**
     * Resets the row layout state, then adds one tag per entry in the list that matches
     * searchType. Each entry is attached to its tag so a click can open it.
     */
    private void addHotItems(HotSearchResponse response) {
        usedWidth = 0;
        currentRow = null;
        switch (searchType) {
            case 0:
                for (HotSearchItem item : response.getDataList()) {
                    addTag(item.getTimeTitle(),item);
                }
                break;
            case 1:
                for (UserObj obj : response.getUserList()) {
                    addTag(obj.getNickName(),obj);
                }
                break;
            case 2:
                for (HotSearchBookItem item : response.getBookList()) {
                    addTag(item.getBookTitle(),item);
                }
                break;
        }
    }

    /**
     * The hot panel is shown even when the response is unsuccessful. Tags are built only once per
     * view: if the tag container already has children, nothing is added. This keeps a later
     * EventBus delivery from duplicating tags already added in onCreateView.
     */
    private void showHotSearch(HotSearchResponse response) {
        mLlHot.setVisibility(View.VISIBLE);
        mPtrLayout.setVisibility(View.GONE);
        if (!response.success()) return;
        if (mLlHotTag.getChildCount() > 0) {
            return;
        }
        addHotItems(response);
    }

    /**
     * colorIndex is never reset, so tag colors keep cycling across rebuilds. usedWidth is the
     * width already taken in currentRow, the row being filled.
     */
    int colorIndex = 0;
    int[] tagColors = new int[5];
    float usedWidth = 0;
    LinearLayout currentRow = null;

    /**
     * Puts the tag in the current row if it fits; otherwise it starts a new row. The limit is the
     * screen width less 24. A tag needs its measured text width plus 64, which equals the 20
     * padding on each side plus the 24 right margin. For example, on a 1080-wide screen the limit
     * is 1056. With 900 used, a tag whose text measures 136 needs 200; 1100 is not below 1056, so
     * it opens a new row with 200 used. A tag wider than the limit still gets a row of its own.
     */
    public void addTag(String text,Object object) {
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = 24;
        float width = DisplayUtils.getScreenWidth(getActivity());
        width = width - 24;
        Paint p = new Paint();
        TextView textView = createTagView(getActivity(), text);
        p.setTextSize(textView.getTextSize());
        String tagText = textView.getText().toString();
        float wd = p.measureText(tagText) + 64;

        if (usedWidth + wd < width) {
            if (currentRow == null) {
                currentRow = new LinearLayout(getActivity());
                currentRow.setOrientation(LinearLayout.HORIZONTAL);
                currentRow.setLayoutParams(rowParams);
                mLlHotTag.addView(currentRow);
            }
            currentRow.addView(textView);
            usedWidth += wd;
        } else {
            currentRow = new LinearLayout(getActivity());
            currentRow.setOrientation(LinearLayout.HORIZONTAL);
            currentRow.setLayoutParams(rowParams);
            mLlHotTag.addView(currentRow);
            textView.setText(text);
            currentRow.addView(textView);
            usedWidth = wd;
        }
        // The click listener set in createTagView reads the entry back from this tag.
        textView.setTag(R.string.tag_obj,object);
    }

    @TargetApi(16)
    private TextView createTagView(Context mContext, String text) {
        TextView textView = new TextView(mContext);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setTextSize(18);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                                                      LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.rightMargin = 24;
        textView.setLayoutParams(buttonParams);
        int paddingH = 20;
        int paddingV = 10;
        textView.setPadding(paddingH, paddingV, paddingH, paddingV);
        textView.setText(text);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(50f);
        drawable.setColor(tagColors[colorIndex % tagColors.length]);
        textView.setBackground(drawable);
        colorIndex++;
        // Reads the entry stored by addTag and opens the screen for the fragment's type; any other
        // type does nothing.
        textView.setOnClickListener(view -> {
            switch (searchType){
                case 0:
                    HotSearchItem item = (HotSearchItem)view.getTag(R.string.tag_obj);
                    TimeDetailActivity.launchWithId(getActivity(), item.getTimeId());
                    break;
                case 1:
                    UserObj obj = (UserObj)view.getTag(R.string.tag_obj);
                    MineActivity.start(getActivity(), obj);
                    break;
                case 2:
                    HotSearchBookItem bookItem = (HotSearchBookItem)view.getTag(R.string.tag_obj);
                    TimeBookDetailActivity.start(getActivity(),bookItem.getBookId(),bookItem.getBook_id(),bookItem.getBookType(),1);
                    break;
            }
        });
        return textView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a slot that still holds this instance is cleared, so the next getInstance call for
        // that type builds a new fragment.
        if (typeZeroInstance == this) typeZeroInstance = null;
        if (typeOneInstance == this) typeOneInstance = null;
        if (typeTwoInstance == this) typeTwoInstance = null;
    }

    /**
     * The hot panel and the results layout are always set to opposite visibility.
     */
    public void setHotVisible(boolean isVisible) {
        mLlHot.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mPtrLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }
}
