/*
 * Shows a member's fans, followed users or copyers in a RecyclerView, chosen by the "from" extra,
 * with search in the action bar and more rows loaded by pulling at the list end. onCreate reads
 * the launch extras, sets the title, hands fansItems to the adapter and asks for page 1.
 * requestFans fetches a page of 20 on an IO thread and delivers it on the main thread to
 * onFansLoaded or onLoadError. onFansLoaded flags users found in uidList as special, replaces or
 * extends fansItems, and turns pulling off after the last page. Row taps change the follow
 * relationship or add a special user, then post EventBus events.
 */
package cn.ixbetec.activities;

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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import com.wbtech.ums.UmsAgent;

import cn.ixbetec.R;
import cn.ixbetec.adapters.AttentionFansAdapter;
import cn.ixbetec.api.models.AttentionFansItem;
import cn.ixbetec.api.models.AttentionFansResponse;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.DensityUtil;
import cn.ixbetec.events.AvatarChangedEvent;
import cn.ixbetec.events.ListChangedEvent;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.recyclerview.divider.DividerItemDecoration;
import cn.ixbetec.views.stateview.TFStateView;

import java.util.ArrayList;
import java.util.List;

public class AttentionFansActivity extends BaseAppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.m_ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @Bind(R.id.state_view)
    TFStateView mStateView;
    @Bind(R.id.m_pull_refresh_list)
    RecyclerView mPullRefreshListView;

    /**
     * The requestFans parameter of the same name shadows this field inside that method, and a null
     * or empty keyword is sent as "".
     */
    String searchKeyword = "";

    SearchView searchView;

    /**
     * 1, 2 or 3 select the fans, attention or copyer title; a missing extra falls back to 1.
     */
    private int fromType = 1;
    /**
     * Passed unchanged to every getFans request.
     */
    private int orderBy = 1;
    private String memberId;//用户id
    private boolean showAction = false;//是否显示添加或取消关注
    /**
     * Null when the screen is started through the overload without uidList. In that case no row is
     * flagged special and clickAddSpecial always takes its limit-toast branch.
     */
    private ArrayList<String> uidList;//特别关注的用户id
    private AttentionFansAdapter adapter;

    /**
     * onFansLoaded clears and extends this list and then notifies the adapter built over it in
     * onCreate.
     */
    private List<AttentionFansItem> fansItems = new ArrayList<>();

    /**
     * Starts the screen without the special-user list, so uidList arrives null.
     */
    public static void start(Context context, int from, int orderBy, String memberId, boolean showAction) {
        Intent intent = new Intent(context, AttentionFansActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("orderBy", orderBy);
        intent.putExtra("memberId", memberId);
        intent.putExtra("show_action", showAction);
        context.startActivity(intent);
    }

    /**
     * Also passes the special user ids under "uidArr". Rows whose user id is in this list get
     * flagged special, and clickAddSpecial can add ids until it holds 5.
     */
    public static void start(Context context, int from, int orderBy, String memberId, boolean showAction, ArrayList<String> uidList) {
        Intent intent = new Intent(context, AttentionFansActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("orderBy", orderBy);
        intent.putExtra("memberId", memberId);
        intent.putExtra("show_action", showAction);
        intent.putStringArrayListExtra("uidArr", uidList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention_fans);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // 获取跳转参数
        fromType = getIntent().getIntExtra("from", 1);
        orderBy = getIntent().getIntExtra("orderBy", 1);
        memberId = getIntent().getStringExtra("memberId");
        showAction = getIntent().getBooleanExtra("show_action", false);
        uidList = getIntent().getStringArrayListExtra("uidArr");

        // Maps fromType to the toolbar title: 1 fans, 2 attention, 3 copyer.
        int titleId = 0;
        switch (fromType) {
            case 1:
                titleId = R.string.person_fans;
                break;
            case 2:
                titleId = R.string.person_attention;
                break;
            case 3:
                titleId = R.string.copyer;
                break;
        }

        getSupportActionBar().setTitle(titleId);

        // Vertical list with a divider whose height is 1dp converted to pixels for this device.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mPullRefreshListView.setLayoutManager(llm);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                1, R.drawable.divider_line);
        dividerItemDecoration.setDividerHeight(DensityUtil.dpToPx(getResources(), 1.0F));
        mPullRefreshListView.addItemDecoration(dividerItemDecoration);
        adapter = new AttentionFansAdapter(this, fansItems, fromType, showAction);
        mPullRefreshListView.setAdapter(adapter);
        // setupRefresh must run before any response arrives, because onFansLoaded and onLoadError
        // both call refreshHelper.stop().
        setupRefresh();
        // First load asks for page 1 with fromTop true, so its rows replace fansItems; the null
        // keyword is sent as an empty search.
        requestFans(true, 1, null);
    }

    PullRefreshListener refreshListener;
    PullRefreshHelper refreshHelper;

    /**
     * Connects the swipe layout and list to a PullRefreshHelper that starts in PULL_FROM_END mode.
     * onFansLoaded later switches it to DISABLED once the server reports the last page.
     */
    private void setupRefresh() {
        refreshListener = new AttentionFansRefreshListener(this);
        refreshHelper = new PullRefreshHelper(this, mPullRefreshListView, mPtrLayout)
                .setMode(RefreshMode.PULL_FROM_END)
                .setRefreshListener(refreshListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_menu, menu);

        SearchManager mSearchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The SearchView comes from the search_view item in search_menu and takes this activity's
        // searchable configuration from SearchManager.
        searchView = (SearchView) menu.findItem(R.id.search_view).getActionView();
        searchView.setSearchableInfo(mSearchManager.getSearchableInfo(this.getComponentName()));
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        String hint = getResources().getString(R.string.hint_search);
        // Only fromType 1 puts the fans label into the hint; 2 and 3 both use the attention label.
        String str = getResources().getString(fromType == 1 ? R.string.person_fans : R.string.person_attention);
        searchView.setQueryHint(String.format(hint, str));

        ((ImageView) searchView.findViewById(android.support.v7.appcompat.R.id.search_button))
                .setImageResource(R.drawable.action_bar_search);

        // Setting this listener replaces the one SearchView puts on its close button, so a tap is
        // handled by SearchIconClickListener instead of SearchView's own clear.
        ImageView closeView = (ImageView) searchView.findViewById(android.support.v7.appcompat.R.id.search_close_btn);
        closeView.setOnClickListener(new SearchIconClickListener(this));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Shows the full loading view only while no rows are displayed, so a refresh or next-page load
     * keeps the existing list visible.
     */
    private void requestFans(boolean fromTop, int curPage, String searchKeyword) {
        if (adapter == null || adapter.getDataCount() == 0) {
            mStateView.showLoading();
        }

        // fromType 3 is sent as type 2, so copyers are requested with the attention type; 1 and 2
        // pass through unchanged.
        int requestType = fromType == 3 ? 2 : fromType;

        // Page size is fixed at 20. The keyword is URL-encoded before sending, e.g. "a b" goes out
        // as "a%20b".
        addSubscription(BookService.getFans(curPage, 20, orderBy, requestType, TextUtils.isEmpty(searchKeyword) ? "" : Uri.encode(searchKeyword), memberId)
                .compose(RxSchedulers.<AttentionFansResponse>ioToMain())
                .subscribe(fansResponse -> onFansLoaded(fromTop, fansResponse), this::onLoadError));

    }

    /**
     * Holds the page number reported by the last successful response, starting at 1.
     */
    int currentPage = 1;

    /**
     * Always hides loading and stops the refresh spinner first. An unsuccessful response leaves
     * the list untouched but still updates the pull mode from isLastPage.
     */
    final void onFansLoaded(boolean fromTop, AttentionFansResponse attentionFansResponse) {
        mStateView.hideLoading();
        refreshHelper.stop();

        if (attentionFansResponse.success()) {
            List<AttentionFansItem> attentionFansList = attentionFansResponse.getDataList();
            currentPage = attentionFansResponse.getCurrentPage();
            // A successful but empty page hides the list and shows the empty state for this
            // fromType instead.
            if (attentionFansList != null && attentionFansList.size() > 0) {
                mPullRefreshListView.setVisibility(View.VISIBLE);
                // 设置特别关注的人
                if (uidList != null) {
                    for (AttentionFansItem attentionFansItem : attentionFansList) {
                        // Flags a row special when its user id is in uidList, before the rows
                        // reach fansItems.
                        if (uidList.contains(attentionFansItem.getUserInfo().getUserId()))
                            attentionFansItem.setSpecial(true);
                    }
                }

                // fromTop replaces the list; otherwise the page is appended, e.g. 20 rows plus a
                // 20-row second page gives 40.
                if (fromTop) fansItems.clear();
                fansItems.addAll(attentionFansList);
                adapter.notifyDataSetChanged();
            } else {
                mPullRefreshListView.setVisibility(View.INVISIBLE);
                showEmptyState(fromType);
            }
        }
        // On the last page pulling is turned off so no further page is requested; otherwise
        // pulling at the end stays on.
        refreshHelper.setMode(attentionFansResponse.isLastPage() ? RefreshMode.DISABLED : RefreshMode.PULL_FROM_END);
    }


    /**
     * Shows the error in the state view and stops the spinner; the pull mode is left as it was.
     */
    private void onLoadError(Throwable e) {
        mStateView.showError(e);
        refreshHelper.stop();
    }

    /**
     * 点击打开用户主页
     */
    public void clickToMine(View view) {
        // Expects the avatar view to carry its UserObj under tag_first.
        if (view.getId() == R.id.ib_face) {
            MineActivity.launch(this, ((UserObj) view.getTag(R.id.tag_first)));
        }
    }

    /**
     * 更改关注状态
     */
    public void clickChangeRelationship(View view) {
        // Updates the label's icon, colour and text from the entity at once, then sends the new
        // relationship value to the server.
        if (view.getId() == R.id.tv_relation) {
            TextView tvRelation = (TextView) view;
            final AttentionFansItem entity = (AttentionFansItem) view.getTag(R.id.tag_first);
            // changeRelationship switches the item's state and returns the value that is sent in
            // the request.
            int relationship = entity.changeRelationship();
            Drawable drawable = getResources().getDrawable(entity.getRelationshipIcon());
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvRelation.setCompoundDrawables(null, drawable, null, null);
            tvRelation.setTextColor(getResources().getColor(entity.getRelationshipTextColor()));
            tvRelation.setText(entity.getRelationshipName());
            // The int relationship is sent as a string. Success shows the server's message;
            // failures go to ignoreError, which does nothing.
            addSubscription(BookService.changeRelation(entity.getUserInfo().getUserId(), "" + relationship)
                    .compose(RxSchedulers.<BaseResponse>ioToMain())
                    .subscribe(baseResponse -> showResponseInfo(baseResponse), AttentionFansActivity::ignoreError));
        }
    }

    private void showResponseInfo(BaseResponse baseResponse) {
        Toast.makeText(this, baseResponse.info, Toast.LENGTH_SHORT).show();
        // Posts AvatarChangedEvent with code 3 on the default EventBus for subscribers elsewhere.
        EventBus.getDefault().post(new AvatarChangedEvent(3));
    }

    /**
     * Empty error consumer, used as a method reference for requests whose failures get no
     * handling.
     */
    static void ignoreError(Throwable throwable) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tags the analytics page with a PersonalCenter prefix and the class name; onPause ends
        // the same page.
        UmsAgent.onPageStart(this, "PersonalCenter| |" + getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.onPageEnd(this);
    }

    /**
     * Shows an empty-state image and a two-line message: the no-fans text for fromType 1, the
     * no-follow text for 2 and 3.
     */
    private void showEmptyState(int fromType) {
        mStateView.setVisibility(View.VISIBLE);
        String title;
        if (fromType == 1) {
            mStateView.setImageResource(R.drawable.icon_status_empty_nofan);
            // The nine trailing newlines pad the title with blank lines beneath the text.
            title = getResources().getString(R.string.empty_desc_nofan) + "\n" + getResources().getString(R.string.empty_desc_relation)+"\n\n\n\n\n\n\n\n\n";
        } else {
            mStateView.setImageResource(R.drawable.icon_status_empty_nofollow);
            title = getResources().getString(R.string.empty_desc_nofollow) + "\n" + getResources().getString(2131231229)+"\n\n\n\n\n\n\n\n\n";
        }
        // 16sp text with 1.2 line spacing, centred horizontally.
        mStateView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16.0F);
        mStateView.setLineSpacing(1.2f,1.2f);
        mStateView.setTitle(title);
        mStateView.getTitleTextView().setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Adds the tapped user to uidList and then to the server's special list. A row that is already
     * special does nothing.
     */
    public void clickAddSpecial(View view) {
        AttentionFansItem attentionFansItem = (AttentionFansItem) view.getTag(R.id.tag_first);
        if (attentionFansItem.isSpecial()) return;
        // tag_pos holds the row's adapter position, which onSpecialAdded uses to redraw only that
        // row.
        final int pos = (int) view.getTag(R.id.tag_pos);
        // The limit is 5: with 4 ids a fifth is added, with 5 the toast is shown. A null uidList
        // also shows the toast.
        if (uidList != null && uidList.size() < 5) {
            String uid = attentionFansItem.getUserInfo().getUserId();
            // The id is added before the request, so the list posted in onSpecialAdded already
            // contains it.
            uidList.add(uid);
            addSubscription(BookService.addSpecial(1, attentionFansItem.getUserInfo().getUserId())
                    .subscribe(baseResponse -> onSpecialAdded(attentionFansItem, pos, baseResponse), this::onSpecialAddError));
        } else showToast("只能添加5个特别欣赏的人");

    }

    /**
     * Marks the item special, redraws its row and broadcasts the updated uidList in a
     * ListChangedEvent.
     */
    private void onSpecialAdded(AttentionFansItem attentionFansItem, int pos, BaseResponse baseResponse) {
        attentionFansItem.setSpecial(true);
        adapter.notifyItemChanged(pos);
        EventBus.getDefault().post(new ListChangedEvent(uidList));
    }

    /**
     * Reports the failure with a toast; the row stays unflagged.
     */
    private void onSpecialAddError(Throwable throwable) {
        Toast.makeText(this, R.string.tip_special_book_error, Toast.LENGTH_SHORT).show();
    }
}
