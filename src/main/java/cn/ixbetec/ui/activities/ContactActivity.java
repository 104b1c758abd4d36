/*
 * Shows contacts fetched from the API grouped under letter headers, lets the user search contacts
 * page by page, and either opens a chat with a tapped contact or, when open_type is 1, builds a
 * multi-selection that is returned to the caller. onCreate reads the intent extras, binds both
 * lists and calls reqData. ContactLoadTask groups the response off the main thread, then replaces
 * the letter list adapter. Submitting a query in the toolbar SearchView swaps the letter list for
 * the search RecyclerView, and its close button swaps back. selectedUsers is the shared selection
 * state; each change in clickContactItem is paired with addSelectedUser or removeSelectedUser,
 * which keep the avatar strip, both adapters and the done label in step. clickOK returns the list
 * under the same sel_users key that startForResult sends.
 */
package cn.ixbetec.ui.activities;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.support.api.models.ContactResponse;
import cn.ixbetec.support.api.models.SearchResultItem;
import cn.ixbetec.support.api.models.SearchResultResponse;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.adapters.SearchContactAdapter;
import cn.ixbetec.ui.views.letterlistview.ContactItem;
import cn.ixbetec.ui.views.letterlistview.ContactListAdapter;
import cn.ixbetec.ui.views.letterlistview.LetterListView;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;
import cn.ixbetec.widget.stateview.StateInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactActivity extends BasePresenterAppCompatActivity {

    /**
     * Argument values for ContactLoadTask: LETTER_CONTACT builds the grouped letter list, while
     * SEARCH_CONTACT makes the task return null, so nothing is rebound.
     */
    private static final int LETTER_CONTACT = 0;
    private static final int SEARCH_CONTACT = 1;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    @BindView(R.id.lvContact)
    LetterListView lvContact;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    @BindView(R.id.btnOk)
    TextView mBtnOk;
    @BindView(R.id.llSelect)
    LinearLayout mLlSelect;
    @BindView(R.id.hsvSelect)
    HorizontalScrollView mHsvSelect;
    @BindView(R.id.rlSel)
    RelativeLayout mRlSel;
    PullToRefreshListener refreshListener;
    /**
     * Created in setupPullRefresh; searchUsers changes its pull mode after every response, so
     * setupPullRefresh has to run before any search completes.
     */
    PullRefreshHelper pullRefreshHelper;
    SearchView searchView;
    /**
     * Read only by searchUsers to choose the page; while it is null, requests start from page 1.
     */
    SearchResultResponse searchResult;
    SearchContactAdapter searchAdapter;

    private ContactResponse contactResponse;
    /**
     * Backing list shared by ContactLoadTask, which fills it on a background thread, and by the
     * letter list adapter; once it is non-empty it is reused rather than rebuilt.
     */
    private ArrayList<ContactItem> contactItems = new ArrayList<>();
    private ContactListAdapter contactAdapter;

    /**
     * Current selection, taken from the sel_users extra; it may be null until clickContactItem
     * creates it, and addSelectedUser and removeSelectedUser read it without a null check.
     */
    private ArrayList<UserObj> selectedUsers;

    /**
     * Attached to each avatar's delete icon; the icon carries its UserObj under tag_obj, which
     * addSelectedUser sets.
     */
    public View.OnClickListener deleteClickListener = view -> removeSelectedUser((UserObj) view.getTag(R.string.tag_obj));
    /**
     * Passed to DialogActivity when a contact is opened; onCreate overwrites it from the
     * defContent extra, so it becomes null when that extra is absent.
     */
    private String defaultContent = "";

    /**
     * Returns the activity's own list rather than a copy, so callers see and can change the live
     * selection; it may be null.
     */
    public ArrayList<UserObj> getSelectedUsers() {
        return selectedUsers;
    }

    /**
     * clickContactItem treats any value other than 1 like 0, while mRlSel is shown for any
     * non-zero value.
     */
    private int openType = 0;//0,打开聊天对话框 1，创建新的群聊，点击用户只选择，点击确定返回

    /**
     * Joins the RecyclerView and the SwipeRefreshLayout in one PullRefreshHelper that starts in
     * BOTH mode; the listener callbacks have empty bodies, and searchUsers narrows the mode for
     * each result page.
     */
    private void setupPullRefresh() {
        PullToRefreshListener listener = new PullToRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View view) {

            }

            @Override
            public void onTFPullUpToRefresh(View view) {

            }

            @Override
            public void onScrollStateChanged(int scrollState) {

            }

            @Override
            public void onPullProgress(int state) {

            }
        };
        refreshListener = listener;
        final PullRefreshHelper pullRefreshHelper = new PullRefreshHelper(this, mPullRefreshList, mPtrLayout);
        pullRefreshHelper.setPullMode(PullRefreshHelper.PullMode.BOTH);
        pullRefreshHelper.setRefreshListener(listener);
        this.pullRefreshHelper = pullRefreshHelper;

    }

    /**
     * Letter list mode: hides the search container and clears any loading or empty state a search
     * left behind; clickContactItem uses which container is visible to decide how to read a tapped
     * row.
     */
    private void showLetterList() {
        mPtrLayout.setVisibility(View.GONE);
        lvContact.setVisibility(View.VISIBLE);
        mStateView.finish();
    }

    /**
     * Search mode; the state view is left alone because searchUsers sets it right after this call.
     */
    private void showSearchList() {
        lvContact.setVisibility(View.GONE);
        mPtrLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        //绑定
        ButterKnife.bind(this);
        //初始化 ToolBar
        setSupportActionBar(toolBar);
        // getSupportActionBar returns the toolbar that was just installed, so these calls act on
        // it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // Preselected users get avatar chips; they are already in the list, so the contains check
        // in addSelectedUser stops them from being added twice.
        selectedUsers = getIntent().getParcelableArrayListExtra("sel_users");
        if (selectedUsers != null && selectedUsers.size() > 0) {
            for (UserObj userObj : selectedUsers) {
                addSelectedUser(userObj);
            }
        }
        openType = getIntent().getIntExtra("open_type", 0);
        // The selection strip is shown only in multi-select mode.
        mRlSel.setVisibility(openType == 0 ? View.GONE : View.VISIBLE);
        defaultContent = getIntent().getStringExtra("defContent");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mPullRefreshList.setLayoutManager(layoutManager);

        // Bound to the still-empty contactItems; ContactLoadTask replaces this adapter once the
        // grouped list is ready.
        contactAdapter = new ContactListAdapter(this, contactItems, openType);
        lvContact.setAdapter(contactAdapter);


        setupPullRefresh();

        reqData();

    }

    /**
     * Wires the toolbar search action: the SearchView gets the activity's searchable config and a
     * hint, its close button restores the letter list and collapses the field, and a submitted
     * query starts a search that is not a load-more.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mf = getMenuInflater();
        mf.inflate(R.menu.menu_activity_search, menu);
        SearchManager sm = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(sm.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_contacts));
        ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_button);
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(view -> {
            showLetterList();
            searchView.onActionViewCollapsed();
        });

        searchIcon.setImageResource(R.drawable.ic_search);

        //写一段反射去更改输入框的游标颜色和样式
        try {
            // Reads the SearchView's private text field, then walks three superclasses up from
            // that object's class to the class declaring the cursor drawable field, and points
            // that field at search_view_line.
            Field mQueryTextViewField = searchView.getClass().getDeclaredField("mQueryTextView");
            mQueryTextViewField.setAccessible(true);
            Object mQueryTextViewObject = mQueryTextViewField.get(searchView);

            Field mCursorDrawableResField = mQueryTextViewObject.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("mCursorDrawableRes");
            mCursorDrawableResField.setAccessible(true);
            mCursorDrawableResField.set(mQueryTextViewField.get(searchView),
                    R.drawable.search_view_line);
        } catch (Exception e) {
            // Any lookup failure, such as a missing field, is only printed, and the default cursor
            // stays.
            e.printStackTrace();
        }
        // Set listeners for SearchView
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchUsers(false, query);
                // Returning false lets the SearchView also run its default submit handling.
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
     * Loads one page of contact search results. A load-more asks for the page after searchResult's
     * current page; otherwise the current page is used, or 1 when searchResult is null. For
     * example, with current page 3, a load-more sends "4" and a fresh search sends "3". The query
     * is URL-encoded, and an empty or null query is sent as an empty string.
     */
    private void searchUsers(boolean isLoadMore, String query) {
        showSearchList();
        // The full-screen loading state appears only when no results are on screen yet.
        if (searchAdapter == null || searchAdapter.getDataCount() == 0) {
            mStateView.loading();
        }
        int page = 1;
        if (searchResult != null) {
            page = searchResult.getCurrentPage();
        }
        addSubscription(apiService.searchContent("" + (isLoadMore ? page + 1 : page), TextUtils.isEmpty(query) ? "" : Uri.encode(query), "2", "20")
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    mStateView.finish();
                    // The first response creates the adapter; later ones append for load-more or
                    // replace the data.
                    if (null == searchAdapter) {
                        searchAdapter = new SearchContactAdapter(this, response.getDataList(), openType);
                    } else if (isLoadMore) {
                        searchAdapter.getData().addAll(response.getDataList());
                    } else {
                        searchAdapter.setListData(response.getDataList());
                    }
                    searchAdapter.notifyDataSetChanged();
                    // Pull-up stays enabled only while the response reports more pages.
                    pullRefreshHelper.setPullMode(!response.isLastPage() ? PullRefreshHelper.PullMode.PULL_FROM_END : PullRefreshHelper.PullMode.DISABLED);
                    // A fresh layout manager and the adapter are attached on every response, so
                    // the list is rebound even when the adapter object is reused.
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    mPullRefreshList.setLayoutManager(manager);
                    mPullRefreshList.setAdapter(searchAdapter);
                    // No results after merging shows the no-search-contacts state.
                    if (searchAdapter.getDataCount() == 0) {
                        mStateView.setState(StateInfo.forCode(-6));
                        mStateView.setTitle(R.string.no_search_contacts);
                        mStateView.setVisibility(View.VISIBLE);
                    }
                }, throwable -> mStateView.showException(throwable)));
    }

    /**
     * Starts without extras, so onCreate reads open_type as 0 and sel_users as null.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ContactActivity.class));
    }

    /**
     * context must be an Activity because it is cast to start for a result; clickOK sends the
     * selection back under sel_users.
     */
    public static void startForResult(Context context, int openType, ArrayList<UserObj> selectedUsers, int reqeustCode) {
        Intent intent = new Intent(context, ContactActivity.class);
        intent.putExtra("open_type", openType);
        intent.putParcelableArrayListExtra("sel_users", selectedUsers);
        ((Activity) context).startActivityForResult(intent, reqeustCode);
    }

    /**
     * Loads the full contact list. A non-empty response is kept in contactResponse and grouped by
     * ContactLoadTask, an empty one shows the no-contacts state, and errors go to the state view.
     */
    private void reqData() {
        mStateView.loading();
        addSubscription(apiService.getContactInfo()
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    mStateView.finish();
                    contactResponse = response;
                    if (response.getDataList().size() > 0) {
                        new ContactLoadTask().execute(0);
                    } else {
                        mStateView.setState(StateInfo.forCode(-6));
                        mStateView.setTitle(R.string.no_contacts);
                        mStateView.setVisibility(View.VISIBLE);
                    }
                }, throwable -> mStateView.showException(throwable)));
    }

    /**
     * Drops the user from the selection if present, using UserObj equality, then refreshes both
     * adapters so their check marks follow. It then removes the first avatar chip whose tag_index
     * equals the user's id and updates the label: with two users selected, removing one gives
     * 完成(1), and removing the last gives 完成.
     */
    public void removeSelectedUser(UserObj userObj) {
        if (selectedUsers.contains(userObj)) {
            selectedUsers.remove(userObj);
        }
        contactAdapter.notifyDataSetChanged();
        if (null != searchAdapter) {
            searchAdapter.notifyDataSetChanged();
        }
        int childCount = mLlSelect.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = mLlSelect.getChildAt(i);
            if (userObj.getUserId().equals(child.getTag(R.string.tag_index))) {
                mLlSelect.removeView(child);
                break;
            }
        }
        mBtnOk.setText(selectedUsers == null || selectedUsers.size() == 0 ? "完成" : "完成(" + selectedUsers.size() + ")");
    }

    /**
     * 加载联系人异步操作
     */
    private class ContactLoadTask extends AsyncTask<Integer, Void, ArrayList<ContactItem>> {

        /**
         * Runs off the main thread. With LETTER_CONTACT it fills the shared contactItems from
         * contactResponse unless the list is already filled, then returns that same list; a null
         * response or SEARCH_CONTACT returns null.
         */
        @Override
        protected ArrayList<ContactItem> doInBackground(Integer... params) {
            if (contactResponse == null) return null;
            switch (params[0]) {
                case LETTER_CONTACT:
                    if (contactItems.size() > 0) return contactItems;
                    contactItems.addAll(groupByLetter(contactResponse.getDataList()));
                    return contactItems;
                case SEARCH_CONTACT:
                    break;
            }
            return null;
        }

        /**
         * Back on the main thread, replaces the letter list adapter with one over the grouped
         * items. A null result changes nothing, and a NullPointerException while rebinding is
         * swallowed, which keeps the previous adapter.
         */
        @Override
        protected void onPostExecute(ArrayList<ContactItem> contactItems) {
            super.onPostExecute(contactItems);
            if (contactItems == null) return;
            try {
                contactAdapter = new ContactListAdapter(ContactActivity.this, contactItems, ContactActivity.this.openType);
                lvContact.setAdapter(contactAdapter);
            } catch (NullPointerException e) {
                //放弃这次Adapter加载
            }
        }
    }

    /**
     * 字母分组
     */
    private List<ContactItem> groupByLetter(List<UserObj> li) {
        // Buckets users by sort key and skips empty nicknames, then joins the buckets in A to Z
        // order followed by #. Input order is kept inside a bucket, and any key that is not one of
        // those 27 single characters is dropped. For example, Bob (B), Amy (A), Ben (B) comes out
        // as Amy, Bob, Ben. Null or empty input gives an empty list.
        List<ContactItem> result = new ArrayList<ContactItem>();
        if (li != null && li.size() > 0) {
            Map<String, ArrayList<ContactItem>> map = new HashMap<String, ArrayList<ContactItem>>();
            for (int i = 0; i < li.size(); i++) {
                UserObj contactDTO = li.get(i);
                if (TextUtils.isEmpty(contactDTO.getNickName())) {
                    continue;
                }
                String key = toSortKey(contactDTO.getNickName().trim());
                if (!TextUtils.isEmpty(key)) {
                    ArrayList<ContactItem> al = map.get(key);
                    if (al == null) {
                        al = new ArrayList<>();
                    }
                    al.add(new ContactItem(key, contactDTO));
                    // Putting the list back stores a newly created bucket and leaves an existing
                    // one unchanged.
                    map.put(key, al);
                }
            }
            char[] alphas = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray();
            for (int j = 0; j < alphas.length; j++) {
                ArrayList<ContactItem> list = map.get(String.valueOf(alphas[j]));
                if (list != null) {
                    result.addAll(list);
                }
            }
        }
        return result;
    }

    /**
     * A non-empty string stored in preferences under the trimmed name wins, after uppercasing;
     * otherwise BookTypeUtil derives the key. A stored value longer than one character matches no
     * bucket in groupByLetter.
     */
    private String toSortKey(String name) {
        String key = name.trim();
        String fullName = PreferenceUtils.getString(key, "");
        fullName = fullName.toUpperCase();
        if (!TextUtils.isEmpty(fullName)) {
            return fullName;
        }
        return BookTypeUtil.getTypeKey(key);
    }

    /**
     * Row click handler for both lists; the visible container decides how to read the row. The
     * letter list stores a UserObj under tag_obj, while the search list stores a SearchResultItem
     * whose user is used. In multi-select mode the holder's check state and the selection toggle
     * together; otherwise a chat dialog opens with defaultContent.
     */
    public void clickContactItem(View view) {
        if (lvContact.getVisibility() == View.VISIBLE) {
            if (openType == 1) {
                ContactListAdapter.ContainerViewHolder viewHolder = (ContactListAdapter.ContainerViewHolder) view.getTag();
                viewHolder.setChecked(!viewHolder.isChecked());
                UserObj userObj = (UserObj) view.getTag(R.string.tag_obj);
                if (this.selectedUsers == null) {
                    this.selectedUsers = new ArrayList<>();
                }
                if (selectedUsers.contains(userObj)) {
                    // Removing here first makes the contains check in removeSelectedUser a no-op,
                    // but it still updates the adapters, the chip and the label.
                    selectedUsers.remove(userObj);
                    removeSelectedUser(userObj);
                } else {
                    // Adding here first means addSelectedUser skips the list add but still builds
                    // the chip.
                    selectedUsers.add(userObj);
                    addSelectedUser(userObj);
                }
            } else {
                DialogActivity.launch(this, (UserObj) view.getTag(R.string.tag_obj), defaultContent);
            }
        } else if (mPtrLayout.getVisibility() == View.VISIBLE) {
            UserObj userObj = ((SearchResultItem) view.getTag(R.string.tag_obj)).getUserInfo();
            if (openType == 1) {
                SearchContactAdapter.ViewHolder holder = (SearchContactAdapter.ViewHolder) view.getTag();
                holder.setCheckedState(!holder.isChecked());
                if (selectedUsers == null) {
                    selectedUsers = new ArrayList<>();
                }
                if (this.selectedUsers.contains(userObj)) {
                    this.selectedUsers.remove(userObj);
                    removeSelectedUser(userObj);
                } else {
                    this.selectedUsers.add(userObj);
                    addSelectedUser(userObj);
                }
            } else {
                DialogActivity.launch(this, userObj, defaultContent);
            }
        }
    }

    /**
     * Adds the user to selectedUsers if absent and always appends an avatar chip, so a second call
     * for the same user adds a second chip. The chip holds a 40dp circle-cropped Glide avatar,
     * with an image built from the nickname shown if loading fails, and a delete icon at the
     * right.
     */
    public void addSelectedUser(UserObj userObj) {
        if (!selectedUsers.contains(userObj)) {
            selectedUsers.add(userObj);
        }
        FrameLayout v = new FrameLayout(this);
        ImageView iv = new ImageView(this);
        iv.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtils.dpToPx(getResources(), 40f), DisplayUtils.dpToPx(getResources(), 40f)));
        DrawableRequestBuilder rb = Glide.with(this).load(userObj.getAvatar());
        rb.error(TextLinkBuilder.buildLink(userObj.getNickName()));
        rb.centerCrop();
        rb.bitmapTransform(new Transformation[]{new CropCircleTransformation(this)});
        rb.into(iv);
        v.addView(iv);
        final ImageView deleteIv = new ImageView(this);
        FrameLayout.LayoutParams delParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        delParams.gravity = Gravity.RIGHT;
        deleteIv.setPadding(20, 0, 0, 20);
        deleteIv.setLayoutParams(delParams);
        deleteIv.setImageResource(R.drawable.ic_publish_delete);
        deleteIv.setOnClickListener(deleteClickListener);
        v.addView(deleteIv);
        ///添加整体View到最上层的容器中
        mLlSelect.addView(v);
        v.setPadding(10, 0, 10, 0);
        //头像添加索引唯一，用于删除
        v.setTag(R.string.tag_index, userObj.getUserId());
        //缓存数据，一个个删除
        deleteIv.setTag(R.string.tag_obj, userObj);

        // Uses the same label rule as removeSelectedUser; for example, three selected users give
        // 完成(3).
        mBtnOk.setText(selectedUsers == null || selectedUsers.size() == 0 ? "完成" : "完成(" + selectedUsers.size() + ")");

    }

    /**
     * Returns the selection under sel_users, the key that startForResult and onCreate use, and
     * closes the screen.
     */
    public void clickOK(View view) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("sel_users", selectedUsers);
        // The list may be null if no selection was ever made.
        setResult(RESULT_OK, intent);
        finish();

    }
}
