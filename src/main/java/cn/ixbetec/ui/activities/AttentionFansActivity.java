/*
 * Shows a paged list of a member's fans or followed users, fetched 20 per page and extended as the
 * user pulls up at the end of the list. onCreate reads the list type, sort order, member id and
 * already-special uids from the intent, then builds the adapter over the shared fansList and loads
 * page 1. loadList is the only fetch path, used by first load, pull-up, search submit and search
 * clear. It replaces or appends fansList and decides whether more pages can be pulled. Row taps
 * reach the public click methods, which change the item on screen first and then call the API,
 * posting EventBus events on success.
 */
package cn.ixbetec.ui.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.event.StringListHolder;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.support.api.models.AttentionFansItem;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.adapters.AttentionFansAdapter;
import cn.ixbetec.ui.views.recyclerview.divider.DividerItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：关注粉丝列表页面
 */
public class AttentionFansActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.stateView)
    TFStateView mStateView;

    @BindView(R.id.lvContent)
    RecyclerView mPullRefreshListView;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;

    /**
     * Search text kept between requests so that pull-up loads the next page with the same filter;
     * an empty value means no filter.
     */
    private String keyword = "";

    PullRefreshHelper pullHelper;
    PullToRefreshListener pullListener;
    private AttentionFansAdapter adapter;
    private SearchView searchView;
    /**
     * 标记是关注人还是粉丝，1：粉丝/3：特别欣赏，2：关注
     */
    private int fromType = 1;
    /**
     * Passed unchanged to getFriendsList as the sort order; the intent default is 1.
     */
    private int orderBy = 1;
    /**
     * Handed to the adapter at construction and not read again here.
     */
    private boolean showAction = false;

    // 粉丝/关注列表数据
    private List<AttentionFansItem> fansList = new ArrayList<>();
    /**
     * Taken from each successful response rather than counted up locally, so the next pull-up asks
     * the server for the page after the one it last reported.
     */
    private int currentPage = 1;

    /**
     * 用户id - 自己还是他人
     */
    private String memberId;

    /**
     * 存放用户已有特别欣赏的uid集合
     */
    private ArrayList<String> specialUids;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private void setupPullToRefresh() {
        pullListener = new PullToRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View view) {

            }

            @Override
            public void onTFPullUpToRefresh(View view) {
                // Appends rather than replaces (clearExisting false) and reuses the current
                // keyword; after the server reports page 3, this requests page 4.
                loadList(false, currentPage + 1, keyword);
            }

            @Override
            public void onScrollStateChanged(int state) {

            }

            @Override
            public void onPullProgress(int progress) {

            }
        };
        pullHelper = new PullRefreshHelper(this, mPullRefreshListView, mPtrLayout);
        // Only loading from the end is enabled; the pull-down callback above does nothing.
        pullHelper.setMode(PullRefreshHelper.PullMode.PULL_FROM_END);
        pullHelper.setOnRefreshListener(pullListener);
    }

    /**
     * 显示空数据状态页面
     *
     * @param fromType 1-粉丝，2-关注
     */
    private void showEmptyState(int fromType) {
        // A non-empty memberId equal to the logged-in uid selects the "mine" texts; a null or
        // empty memberId gets the "his" texts. Any fromType other than 1, including 3, uses the
        // attention image and texts.
        mStateView.setVisibility(View.VISIBLE);
        String title;
        if (fromType == 1) {
            mStateView.setImageResource(R.drawable.ic_fans_no);
            if (!TextUtils.isEmpty(memberId) && memberId.equals(UserPrefs.getUserUid())) {
                title = getResources().getString(R.string.mine_fans_null_one) + "\n" +
                        getResources().getString(R.string.mine_fans_null_two) + "\n\n\n\n\n\n\n\n\n";
            } else {
                title = getResources().getString(R.string.his_fans_null_one) + "\n" +
                        getResources().getString(R.string.his_fans_null_two) + "\n\n\n\n\n\n\n\n\n";
            }
        } else {
            mStateView.setImageResource(R.drawable.ic_attention_no);
            if (!TextUtils.isEmpty(memberId) && memberId.equals(UserPrefs.getUserUid())) {
                title = getResources().getString(R.string.mine_attention_null_one) + "\n" +
                        getResources().getString(R.string.mine_attention_null_two) + "\n\n\n\n\n\n\n\n\n";
            } else {
                title = getResources().getString(R.string.his_attention_null_one) + "\n" +
                        getResources().getString(R.string.his_attention_null_two) + "\n\n\n\n\n\n\n\n\n";
            }
        }
        mStateView.setTitleTextSize(2, 16F);
        mStateView.setImageScale(1.2F, 1.2F);
        mStateView.setTitle(title);
        mStateView.getTitleTextView().setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * 添加特别欣赏
     */
    public void clickAddSpecial(View view) {
        // Tags are set on the view by the adapter; an item already marked special returns without
        // a request.
        final AttentionFansItem tag = (AttentionFansItem) view.getTag(R.string.tag_obj);
        if (tag.isSpecial()) {
            return;
        }
        final int position = (Integer) view.getTag(R.string.tag_index);
        // The uid is added before the request, so the size check caps the list at five even when
        // taps come faster than responses. When the activity was started without a uid list,
        // specialUids is null and the limit message is shown instead.
        if (specialUids != null && specialUids.size() < 5) {

            final String userId = tag.getUserInfo().getUserId();
            specialUids.add(userId);
            addSubscription(apiService.saveSpecialFriends(
                    1, tag.getUserInfo().getUserId())
                    .compose(SchedulerTransformers.io())
                    .subscribe(response -> {
                        tag.setSpecial(true);
                        adapter.notifyItemChanged(position);
                        // Posts the whole uid list so that other listeners receive the new set of
                        // special users.
                        EventBus.getDefault().post(new StringListHolder(specialUids));
                    }, e -> {
                        // Rolls back the optimistic add so the slot counts toward the limit again.
                        specialUids.remove(userId);
                        Toast.makeText(this, R.string.state_error_timeout, Toast.LENGTH_SHORT).show();
                    }));
        } else {
            showMessage2("只能添加5个特别欣赏的人");
        }
    }

    /**
     * 改变关注关系
     */
    public void clickChangeRelationship(View view) {
        // Only the tvRelationship view is handled. The item's relationship changes and the view is
        // redrawn before the server answers; a failed request changes both back. The new type is
        // sent as a string.
        int id = view.getId();
        if (id == R.id.tvRelationship) {

            final TextView mTvRelationship = (TextView) view;
            AttentionFansItem tag = (AttentionFansItem) view.getTag(R.string.tag_obj);
            int relatiobShipType = tag.changeRelationship();
            Drawable draw = getResources().getDrawable(tag.getRelationshipIcon());
            // setCompoundDrawables draws nothing for a drawable without bounds, so the intrinsic
            // minimum size is applied first.
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            mTvRelationship.setCompoundDrawables(null, draw, null, null);
            mTvRelationship.setTextColor(getResources().getColor(tag.getRelationshipTextColor()));
            mTvRelationship.setText(tag.getRelationshipName());
            addSubscription(apiService.attentionUser(tag.getUserInfo().getUserId(), relatiobShipType + "")
                    .compose(SchedulerTransformers.io())
                    .subscribe(baseResponse -> {
                        Toast.makeText(AttentionFansActivity.this, baseResponse.info, Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new UploadHolder(3));
                    }, throwable -> {
                        tag.changeRelationship();
                        // The TextView was edited directly above; redrawing the adapter rebuilds
                        // the row from the restored item.
                        adapter.notifyDataSetChanged();
                        Toast.makeText(this, R.string.state_error_timeout, Toast.LENGTH_SHORT).show();
                    }));
        }
    }

    /**
     * 进入用户个人主页
     */
    public void clickToMine(View view) {
        int id = view.getId();
        if (id == R.id.rlMainItem) {
            // For this row view the tag holds the UserObj, not the AttentionFansItem that the
            // other click handlers read.
            UserObj userObj = (UserObj) view.getTag(R.string.tag_obj);
            MineActivity.start(this, userObj);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention_fans);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // memberId may be null. uidArr is absent when the activity is opened through start(),
        // which leaves specialUids null and blocks adding special users.
        fromType = getIntent().getIntExtra("from", 1);
        orderBy = getIntent().getIntExtra("orderBy", 1);
        memberId = getIntent().getStringExtra("memberId");
        showAction = getIntent().getBooleanExtra("show_action", false);
        specialUids = getIntent().getStringArrayListExtra("uidArr");
        int titleId = 0;
        switch (fromType) {
            case 1:
                titleId = R.string.mine_fans;
                break;
            case 2:
                titleId = R.string.mine_attention;
                break;
            case 3:
                titleId = R.string.add_special_admire;
                break;
        }
        getSupportActionBar().setTitle(titleId);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mPullRefreshListView.setLayoutManager(manager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.color.bg_main);
        // One-dp divider between rows, drawn in the bg_main colour.
        dividerItemDecoration.setDividerSize(DisplayUtils.dpToPx(getResources(), 1.0F));
        mPullRefreshListView.addItemDecoration(dividerItemDecoration);
        // The adapter is given fansList itself, so loadList changes rows by mutating this list and
        // then notifying the adapter.
        adapter = new AttentionFansAdapter(this, fansList, fromType, showAction);
        mPullRefreshListView.setAdapter(adapter);
        setupPullToRefresh();

        // A null keyword is sent as an empty string, the same as an unfiltered search.
        loadList(true, 1, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);


        // Type 1 puts the fans label into the hint; types 2 and 3 both get the attention label.
        searchView.setQueryHint(String.format(getResources().getString(R.string.attention_search_hint),
                getResources().getString(fromType == 1 ? R.string.mine_fans : R.string.mine_attention)));

        // The same variable first restyles the search icon, then is reassigned to the close button
        // below.
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_button);
        closeButton.setImageResource(R.drawable.ic_search);

        closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        // Replaces the default close behaviour: the view collapses, the filter is dropped and page
        // 1 is reloaded over the current rows.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.onActionViewCollapsed();
                keyword = "";
                loadList(true, 1, keyword);
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query is stored so later pull-up pages keep the filter, and page 1 replaces
                // the list. Returning false leaves the default submit handling to the SearchView.
                keyword = query;
                loadList(true, 1, query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Opens the list without a special-uid list; use startWithUids for the type-3 picker so adding
     * can work.
     */
    public static void start(Context context, int fromType, int orderBy, String memberId, boolean showAction) {
        Intent intent = new Intent(context, AttentionFansActivity.class);
        intent.putExtra("from", fromType);
        intent.putExtra("orderBy", orderBy);
        intent.putExtra("memberId", memberId);
        intent.putExtra("show_action", showAction);
        context.startActivity(intent);
    }

    /**
     * @param showUidArr 已有特别欣赏的uid列表
     */
    public static void startWithUids(Context context, int fromType, int orderBy, String memberId, boolean showAction, ArrayList<String> showUidArr) {
        Intent intent = new Intent(context, AttentionFansActivity.class);
        intent.putExtra("from", fromType);
        intent.putExtra("orderBy", orderBy);
        intent.putExtra("memberId", memberId);
        intent.putExtra("show_action", showAction);
        intent.putStringArrayListExtra("uidArr", showUidArr);
        context.startActivity(intent);
    }

    /**
     * The loading view is shown only while nothing is listed, so pull-up pages don't cover the
     * rows already shown.
     */
    private void loadList(final boolean clearExisting, int page, String keyword) {
        if (adapter == null || adapter.getDataCount() == 0) {
            mStateView.showLoading();
        }

        int type = fromType;
        // Type 3 asks for the followed-users list (type 2) while the adapter and empty state still
        // receive 3.
        if (type == 3) {// 添加特别欣赏列表和关注列表是同一个
            type = 2;
        }
        // Page size is fixed at 20; a non-empty keyword is URI-encoded before sending.
        addSubscription(apiService.getFriendsList(page, 20, orderBy, type, TextUtils.isEmpty(keyword) ? "" : Uri.encode(keyword), memberId).compose(SchedulerTransformers.io()).subscribe(response -> {
            mStateView.dismiss();
            pullHelper.finishRefresh();
            if (response.success()) {
                List<AttentionFansItem> tempList = response.getDataList();
                currentPage = response.getCurrentPage();
                if (tempList != null && tempList.size() > 0) {
                    mPullRefreshListView.setVisibility(View.VISIBLE);

                    // Marks rows whose user is already in the special list so the adapter can
                    // render them as special.
                    if (specialUids != null) {
                        for (AttentionFansItem item : tempList) {
                            if (specialUids.contains(item.getUserInfo().getUserId())) {
                                item.setSpecial(true);
                            }
                        }
                    }

                    if (clearExisting) {
                        fansList.clear();
                    }
                    fansList.addAll(tempList);
                    adapter.notifyDataSetChanged();
                } else {
                    // A page with no rows hides the list and shows the empty state without
                    // touching fansList.
                    mPullRefreshListView.setVisibility(View.INVISIBLE);
                    showEmptyState(fromType);
                }
            }
            // Runs even when success() is false; the last page turns pull-up off, any other page
            // turns it back on.
            pullHelper.setMode(response.isLastPage() ? PullRefreshHelper.PullMode.DISABLED : PullRefreshHelper.PullMode.PULL_FROM_END);
        }, e -> {
            // On failure the exception state is shown and the spinner stopped; the pull mode keeps
            // its previous value.
            mStateView.showException(e);
            pullHelper.finishRefresh();
        }));
    }

}
