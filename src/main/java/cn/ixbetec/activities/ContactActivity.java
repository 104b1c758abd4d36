/*
 * Shows the user's contacts as a list grouped by first letter, and switches to a paged server
 * search when the user types in the toolbar search box. onCreate binds the views, restores any
 * preselected users from the intent and starts loading the contacts; the search view built in
 * onCreateOptionsMenu drives searchContacts, whose results fill a second list under
 * pull-to-refresh. A tapped row either opens a chat screen or, in open type 1, toggles that user
 * in selectedUsers. The selection is mirrored as avatar chips in mLlSelect and as a count on
 * mBtnOk. clickOK hands selectedUsers back to the caller as the activity result.
 */
package cn.ixbetec.activities;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.SearchContactAdapter;
import cn.ixbetec.api.models.ContactResponse;
import cn.ixbetec.api.models.SearchResultItem;
import cn.ixbetec.api.models.SearchResultResponse;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.DensityUtil;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.utils.BookTypeUtil;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.utils.glide.transform.CircleTransformation;
import cn.ixbetec.views.avatar.AvatarPlaceholder;
import cn.ixbetec.views.letterlistview.ContactItem;
import cn.ixbetec.views.letterlistview.ContactListAdapter;
import cn.ixbetec.views.letterlistview.LetterListView;
import cn.ixbetec.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateType;

import com.bumptech.glide.Glide;
import com.wbtech.ums.UmsAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录页面
 */
public class ContactActivity extends BaseAppCompatActivity {

    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.lvContact)
    LetterListView lvContact;
    @Bind(R.id.pullRefreshList)
    RecyclerView mPullRefreshList;
    @Bind(R.id.ptrLayout)
    SwipeRefreshLayout mPtrLayout;
    @Bind(R.id.btn_ok)
    TextView mBtnOk;
    @Bind(R.id.ll_select)
    LinearLayout mLlSelect;
    @Bind(R.id.hsv_select)
    HorizontalScrollView mHsvSelect;
    @Bind(R.id.rl_sel)
    RelativeLayout mRlSel;
    @Bind(R.id.state_view)
    TFStateView mStateView;

    final int modeView = 0;
    final int modeSelect = 1;

    /**
     * Holds the last search page received and is replaced by every search response; a load-more
     * request starts from its current page.
     */
    SearchResultResponse searchResponse;
    ContactResponse contactResponse;
    SearchView searchView;
    SearchContactAdapter searchAdapter;
    /**
     * Adapter for the grouped list, given openType and letterItems, and notified on every
     * selection change so its rows follow selectedUsers.
     */
    ContactListAdapter contactAdapter;
    /**
     * This is the same instance handed to contactAdapter in onCreate, so anything added to it
     * shows up through that adapter.
     */
    ArrayList<ContactItem> letterItems = new ArrayList<ContactItem>();

    /**
     * 选中的人
     */
    private ArrayList<UserObj> selectedUsers;
    /**
     * Text passed to DialogActivity.open when a contact is tapped; onCreate overwrites it with the
     * "defContent" extra, which is null when the caller did not put one, as neither start method
     * does.
     */
    private String defContent = "";

    PullRefreshListener pullRefreshListener;
    PullRefreshHelper pullRefreshHelper;
    /**
     * With 0 the selection bar is hidden and taps open a chat; with 1 taps toggle the selection.
     * Any other value shows the bar, but taps still open a chat.
     */
    int openType = 0;
    /**
     * 已选用户删除按钮点击事件
     */
    public View.OnClickListener itemClickListener = this::onRemoveClick;

    /**
     * Each delete button carries its UserObj under tag_user, set in addSelectedUser, so the click
     * maps straight back to the user to remove.
     */
    private void onRemoveClick(View view) {
        UmsAgent.b(this, "record_time_delete_contact");
        removeSelectedUser((UserObj) view.getTag(R.string.tag_user));
    }

    /**
     * Puts no extras, so openType stays 0 and selectedUsers is null after onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ContactActivity.class);
        context.startActivity(intent);
    }

    /**
     * The context is cast to Activity, so it must be one; clickOK returns the selection under the
     * same "sel_users" key.
     */
    public static void startForResult(Context context, int openType, ArrayList<UserObj> selectedUsers, int requestCode) {
        Intent intent = new Intent(context, ContactActivity.class);
        intent.putExtra("open_type", openType);
        intent.putParcelableArrayListExtra("sel_users", selectedUsers);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        ButterKnife.bind(this);
        // ButterKnife.bind must come first, or toolBar is still null here and getSupportActionBar
        // has no bar to return.
        setSupportActionBar(toolBar);
        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // get selected user list query by intent
        selectedUsers = getIntent().getParcelableArrayListExtra("sel_users");
        if (null != selectedUsers && selectedUsers.size() > 0) {
            // Each restored user is already in the list, so addSelectedUser's contains check skips
            // the add and it only builds the chip and updates the button label.
            for (UserObj obj : selectedUsers) {
                addSelectedUser(obj);
            }
        }
        openType = getIntent().getIntExtra("open_type", 0);
        mRlSel.setVisibility(openType == 0 ? View.GONE : View.VISIBLE);
        defContent = getIntent().getStringExtra("defContent");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPullRefreshList.setLayoutManager(linearLayoutManager);

        // The grouped list is shown while empty; it gets rows only once loading and grouping have
        // filled letterItems.
        contactAdapter = new ContactListAdapter(this, letterItems, openType);
        lvContact.setAdapter(contactAdapter);
        // initRefresh must run before any search, because showSearchResults calls
        // pullRefreshHelper.setMode.
        initRefresh();
        loadContacts();
    }

    /**
     * 下拉刷新&上拉加载
     */
    private void initRefresh() {
        // Both callbacks pass the keyword currently in the search box.
        pullRefreshListener = new PullRefreshListener() {
            @Override
            public void onRefresh() {
                searchContacts(false, searchView == null ? "" : searchView.getQuery().toString());
            }

            @Override
            public void onLoadMore() {
                searchContacts(true, searchView == null ? "" : searchView.getQuery().toString());
            }

            @Override
            public void onFinish(boolean hasMore, boolean isRefresh) {
            }
        };
        // Starts in BOTH mode; after the first search result, showSearchResults narrows it to
        // end-only or disabled.
        pullRefreshHelper = new PullRefreshHelper(this, mPullRefreshList, mPtrLayout)
                .setMode(RefreshMode.BOTH).setRefreshListener(pullRefreshListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_contact_list, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // searchView stays null until the menu is built, which is why the refresh callbacks check
        // it before reading the query.
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_user_hint));
        ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_button);
        ((ImageView) searchView.findViewById(R.id.search_close_btn)).setOnClickListener(this::onSearchClosed);
        int searchIconId = R.drawable.ic_main_search;
        searchIcon.setImageResource(searchIconId);
        try {
            // Changes the cursor drawable through reflection: reads the private field
            // mQueryTextView from SearchView, then walks three superclasses up from that view's
            // class to find mCursorDrawableRes. If any lookup fails, the exception is printed and
            // the box keeps its default cursor.
            Field mQueryTextView = searchView.getClass().getDeclaredField("mQueryTextView");
            mQueryTextView.setAccessible(true);
            // 设置光标图标
            Field mCursorDrawableRes = mQueryTextView.get(searchView).getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            int drawableId = R.drawable.cursor_white_line;
            mCursorDrawableRes.set(mQueryTextView.get(searchView), drawableId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both typing and submitting start a page-1 search, so each keystroke sends a request, and
        // an emptied box searches with an empty keyword.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String keyword) {
                searchContacts(false, keyword);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String keyword) {
                searchContacts(false, keyword);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Switches back to the grouped list, which also ends the state view, then collapses the search
     * box.
     */
    private void onSearchClosed(View view) {
        showContactList();
        searchView.onActionViewCollapsed();
    }

    /**
     * 加载联系人
     */
    private void loadContacts() {
        // The loading state stays until showContacts or showLoadError ends it.
        mStateView.loading();
        addSubscription(apiService.getContactList()
                .a(RxSchedulers.applySchedulers())
                .a(this::showContacts, this::showLoadError));
    }

    private void showContacts(ContactResponse response) {
        mStateView.finish();
        contactResponse = response;
        // A non-empty list is grouped by ContactGroupTask, started with 0; an empty list shows the
        // no-contact state instead.
        if (contactResponse.getDataList().size() > 0) {
            new ContactGroupTask(this).execute(0);
        } else {
            mStateView.setState(StateType.fromCode(-6));
            mStateView.setTitle(R.string.no_contact_hint);
            mStateView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示加载错误
     */
    private void showLoadError(Throwable throwable) {
        mStateView.showException(throwable);
    }

    private void searchContacts(boolean isLoadMore, String keyword) {
        UmsAgent.b(this, "contact_search");
        // Null or empty keywords become ""; others are percent-encoded, so "a b" is sent as
        // "a%20b".
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        } else {
            keyword = Uri.encode(keyword);
        }
        showSearchList();
        // The loading state appears only while no search rows exist, so a load-more or a new
        // search doesn't cover rows already shown.
        if (searchAdapter == null || searchAdapter.getDataCount() == 0) {
            mStateView.loading();
        }
        // Load-more starts from searchResponse's current page when that field is set, else 1, and
        // adds one, so page 1 becomes 2. Any other search starts at page 1.
        int page = 1;
        if (isLoadMore && searchResponse != null) {
            page = searchResponse.getCurrentPage();
        }
        if (isLoadMore) {
            page++;
        }
        String size = "20";
        // Each page asks for 20 items; the page number and size are sent as strings.
        addSubscription(apiService.searchContact(page + "", keyword, "2", size)
                .a(RxSchedulers.applySchedulers())
                .a(response -> showSearchResults(isLoadMore, response), this::showSearchError));
    }

    private void showSearchResults(boolean isLoadMore, SearchResultResponse response) {
        mStateView.finish();
        searchResponse = response;
        // The first response creates the adapter; later ones append to its rows on load-more and
        // replace them otherwise.
        if (searchAdapter == null) {
            searchAdapter = new SearchContactAdapter(this, response.getDataList(), openType);
        } else {
            if (isLoadMore) {
                searchAdapter.getListData().addAll(response.getDataList());
            } else {
                searchAdapter.setListData(response.getDataList());
            }
        }
        searchAdapter.notifyDataSetChanged();
        // After any search, pulling from the top no longer refreshes; pulling at the end stays on
        // only while the response reports more pages.
        pullRefreshHelper.setMode(response.haveMore() ? RefreshMode.PULL_FROM_END : RefreshMode.DISABLED);

        // A new layout manager and the adapter are set on every response, not just the first.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPullRefreshList.setLayoutManager(linearLayoutManager);
        mPullRefreshList.setAdapter(searchAdapter);

        // Checks the adapter after binding, so the empty state shows both for a first search with
        // no hits and for a later search that replaced the rows with none.
        if (searchAdapter.getDataCount() == 0) {
            mStateView.setState(StateType.fromCode(-6));
            mStateView.setTitle(R.string.no_result_search);
            mStateView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示搜寻错误
     *
     * @param throwable 错误
     */
    private void showSearchError(Throwable throwable) {
        mStateView.showException(throwable);
    }

    /**
     * 按首字母分组，依 A-Z、# 的顺序排列
     */
    private List<ContactItem> groupByInitial(List<UserObj> userObjs) {
        List<ContactItem> results = new ArrayList<>();
        int len = userObjs == null ? 0 : userObjs.size();
        if (len > 0) {
            // Users with an empty nickname or an empty initial are skipped; within a group, users
            // keep their input order.
            Map<String, ArrayList<ContactItem>> groupsMap = new HashMap<>();
            for (int i = 0; i < len; i++) {
                UserObj userObj = userObjs.get(i);
                if (!TextUtils.isEmpty(userObj.getNickName())) {
                    String initial = toPinyinInitial(userObj.getNickName().trim());
                    if (!TextUtils.isEmpty(initial)) {
                        ArrayList<ContactItem> items = groupsMap.get(initial);
                        if (items == null) {
                            items = new ArrayList<>();
                        }
                        ContactItem item = new ContactItem(initial, userObj);
                        items.add(item);
                        groupsMap.put(initial, items);
                    }
                }
            }
            // Groups are copied out only for these 27 one-character keys, in this order, so a user
            // whose initial is any other string is dropped. For initials B, #, A, B the result is
            // A, B, B, #.
            char[] headers = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray();
            len = headers.length;
            for (int i = 0; i < len; i++) {
                String header = String.valueOf(headers[i]);
                ArrayList<ContactItem> items = groupsMap.get(header);
                if (items != null) {
                    results.addAll(items);
                }
            }
        }
        return results;
    }

    /**
     * 获取昵称用于分组的首字母
     *
     * @param chinese 昵称
     * @return 首字母
     */
    private String toPinyinInitial(String chinese) {
        chinese = chinese.trim();
        // The trimmed nickname is the lookup key. A stored value is uppercased and used as is; if
        // none is stored, BookTypeUtil.getFirstLetter computes the initial.
        String tempString = UserPrefs.getString(chinese, "");
        tempString = tempString.toUpperCase();
        return TextUtils.isEmpty(tempString) ? BookTypeUtil.getFirstLetter(chinese) : tempString;
    }

    public ArrayList<UserObj> getSelectedUsers() {
        // Returns the live list itself, which is null when the activity was opened without
        // "sel_users".
        return selectedUsers;
    }

    /**
     * 移除已选列表中的user
     */
    public void removeSelectedUser(UserObj user) {
        // After the list changes, both adapters are refreshed so their checked rows follow it;
        // calling this for a user who is not in the list still refreshes the adapters and removes
        // the user's chip.
        if (selectedUsers.contains(user)) {
            selectedUsers.remove(user);
        }
        contactAdapter.notifyDataSetChanged();
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
        // selects remove
        int childCount = mLlSelect.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = mLlSelect.getChildAt(i);
            if (user.getUserId().equals(view.getTag(R.string.tag_user_id))) {
                mLlSelect.removeView(view);
                break;
            }
        }
        // Label shows the count: two selected users give "完成(2)", none gives "完成".
        mBtnOk.setText(null == selectedUsers || 0 == selectedUsers.size() ? "完成" : "完成(" + selectedUsers.size() + ")");
    }

    /**
     * 添加已选的user
     */
    public void addSelectedUser(UserObj user) {
        // Guarded so callers that already added the user, such as onCreate and clickContactItem,
        // don't add a duplicate; a new chip is still built on every call.
        if (!selectedUsers.contains(user)) {
            selectedUsers.add(user);
        }

        //add head
        FrameLayout frameLayout = new FrameLayout(this);

        ImageView roundedImage = new ImageView(this);
        // The avatar is a fixed square of 40dp, converted to pixels for this screen.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil.dp2px(getResources(), 40.0f), DensityUtil.dp2px(getResources(), 40.0f));
        roundedImage.setLayoutParams(params);
        Glide.a(this)
                .a(user.getAvatar())
                .b(AvatarPlaceholder.create(user.getNickName()))
                .a()
                .a(new CircleTransformation(this))
                .a(roundedImage);
        frameLayout.addView(roundedImage);

        //delete button
        ImageView clickBtn = new ImageView(this);
        params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Right gravity places the delete button in the chip's top-right corner over the avatar,
        // since a FrameLayout child defaults to the top.
        params.gravity = Gravity.RIGHT;
        clickBtn.setPadding(20, 0, 0, 20);
        clickBtn.setLayoutParams(params);
        clickBtn.setImageResource(R.drawable.btn_cancel_small);
        clickBtn.setOnClickListener(itemClickListener);
        frameLayout.addView(clickBtn);
        mLlSelect.addView(frameLayout);

        frameLayout.setPadding(10, 0, 10, 0);
        // These tags tie the chip and its button to the user: removeSelectedUser matches
        // tag_user_id, and onRemoveClick reads tag_user.
        frameLayout.setTag(R.string.tag_user_id, user.getUserId());
        clickBtn.setTag(R.string.tag_user, user);
        mBtnOk.setText(null == selectedUsers || 0 == selectedUsers.size() ? "完成" : "完成(" + selectedUsers.size() + ")");
    }

    @SuppressWarnings("UnusedParameters")
    public void clickOK(View view) {
        UmsAgent.b(this, "contact_ok");
        Intent data = new Intent();
        // Returns the current list under the key startForResult used, even when the list is null.
        data.putParcelableArrayListExtra("sel_users", selectedUsers);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 显示搜索列表
     */
    private void showSearchList() {
        lvContact.setVisibility(View.GONE);
        mPtrLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示列表(通讯录)
     */
    private void showContactList() {
        mPtrLayout.setVisibility(View.GONE);
        lvContact.setVisibility(View.VISIBLE);
        mStateView.finish();
    }

    public void clickContactItem(View view) {
        // The visible list decides how the tapped view's tags are read: rows in the grouped list
        // carry a UserObj under tag_user, and search rows carry a SearchResultItem.
        if (lvContact.getVisibility() == View.VISIBLE) {
            if (openType == 1) {// 多选
                ContactListAdapter.ContainerViewHolder viewHolder = (ContactListAdapter.ContainerViewHolder) view.getTag();
                // Flips the row's check mark; the list is then toggled here, and the add and
                // remove helpers rebuild the chips, label and adapters, with their own contains
                // checks keeping the list from changing twice.
                viewHolder.setChecked(!viewHolder.isChecked());
                UserObj user = (UserObj) view.getTag(R.string.tag_user);
                if (selectedUsers == null) {
                    selectedUsers = new ArrayList<>();
                }
                if (selectedUsers.contains(user)) {
                    selectedUsers.remove(user);
                    removeSelectedUser(user);
                } else {
                    selectedUsers.add(user);
                    addSelectedUser(user);
                }
            } else {// 直接聊天
                UserObj user = (UserObj) view.getTag(R.string.tag_user);
                DialogActivity.open(this, user, defContent);
            }
        } else if (mPtrLayout.getVisibility() == View.VISIBLE) {
            // A search row gives the user through getUserInfo, so selection and chat work on the
            // same UserObj type as the grouped list.
            SearchResultItem resultItem = (SearchResultItem) view.getTag(R.string.tag_user);
            UserObj user = resultItem.getUserInfo();
            if (openType == 1) {
                SearchContactAdapter.ViewHolder viewHolder = (SearchContactAdapter.ViewHolder) view.getTag();
                viewHolder.setChecked(!viewHolder.isChecked());
                if (selectedUsers == null) {
                    selectedUsers = new ArrayList<>();
                }
                if (selectedUsers.contains(user)) {
                    selectedUsers.remove(user);
                    removeSelectedUser(user);
                } else {
                    selectedUsers.add(user);
                    addSelectedUser(user);
                }
            } else {
                DialogActivity.open(this, user, defContent);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.c(this, "PersonalCenter| |" + this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }
}
