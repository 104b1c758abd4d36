/*
 * Shows the members of one circle and lets the user filter them with a search box that swaps the
 * full list for a flat list of matches. onCreate reads the circle id from the launching intent and
 * calls loadMembers. The loaded response is kept so that each search filters that data rather than
 * fetching it again. Typing calls searchMembers, which shows rvSearch and fills or refreshes
 * searchAdapter; clearing the text or tapping the close button returns to lvMember. groupByInitial
 * and getInitial order users into letter sections. A member view's tag carries the UserObj that
 * clickMemberItem opens.
 */
package cn.ixbetec.circle.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.activities.MineActivity;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.api.models.circle.dto.CircleMemberListResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.circle.adapters.CircleMemberListAdapter;
import cn.ixbetec.circle.adapters.CircleMemberListSearchAdapter;
import cn.ixbetec.utils.BookTypeUtil;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.letterlistview.ContactItem;
import cn.ixbetec.views.letterlistview.LetterListView;
import cn.ixbetec.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.c_2;

public class CircleMemberListActivity extends BaseAppCompatActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_member)
    LetterListView lvMember;
    @Bind(R.id.rv_search)
    RecyclerView rvSearch;
    @Bind(R.id.state_view)
    TFStateView stateView;

    private String circleId;

    /**
     * The id travels under the "circleId" extra key, and onCreate reads it back with the same key,
     * so the two strings must match.
     */
    public static void start(Context context, String circleId) {
        Intent intent = new Intent(context, CircleMemberListActivity.class);
        intent.putExtra("circleId", circleId);
        context.startActivity(intent);
    }

    CircleMemberListAdapter adapter;
    private CircleMemberListSearchAdapter searchAdapter;
    /**
     * This same list instance is handed to CircleMemberListAdapter in onCreate, so the adapter
     * only sees changes made to its contents, not a new list assigned to the field.
     */
    ArrayList<ContactItem> letterItems = new ArrayList<>();
    /**
     * Last loaded member response. It stays null until loading succeeds, and searchMembers ignores
     * queries while it is null.
     */
    CircleMemberListResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_member_list);
        // Binding must come after setContentView so the annotated views exist, and before toolbar
        // is used below.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        circleId = getIntent().getStringExtra("circleId");
        adapter = new CircleMemberListAdapter(this,letterItems);
        lvMember.setAdapter(adapter);
        // circleId has to be read before this call because the request is built from it.
        loadMembers();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_circle_member_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.findmember));
        ImageView iv = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        ImageView ivClose = (ImageView) searchView.findViewById(R.id.search_close_btn);
        // Setting this listener replaces the close button's default clearing action;
        // onSearchCollapsed shows the full list and collapses the search view instead.
        ivClose.setOnClickListener(v -> onSearchCollapsed(searchView,v));
        iv.setImageResource(R.drawable.search);
        // 通过反射替换搜索框的光标样式
        try {
            // Reads the private query text field, then walks up three superclasses to the class
            // that declares mCursorDrawableRes and points it at a custom cursor drawable. If any
            // field is missing or the class chain differs, the exception is only printed and the
            // default cursor stays.
            Field field = searchView.getClass().getDeclaredField("mQueryTextView");
            field.setAccessible(true);
            Object textView = field.get(searchView);
            field = textView.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(textView, R.drawable.cursor_bget);
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's own handling; filtering is
                // driven by text changes instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An emptied query switches back to the full list rather than filtering with an
                // empty string.
                if (TextUtils.isEmpty(newText)) {
                    showMemberList();
                    return true;
                }

                searchMembers(newText);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    private void onSearchCollapsed(SearchView searchView,View v) {
        showMemberList();
        searchView.onActionViewCollapsed();
    }

    /**
     * 加载成员列表
     */
    private void loadMembers() {
        // The loading state is ended by showMembers on success; a failure goes to handleError,
        // which shows the exception in the same view.
        stateView.loading();
        addSubscription(BookApi.queryCircleMembers(circleId)
                .a(RxSchedulers.applySchedulers())
                .a(this::showMembers, this::handleError));
    }

    private void showMembers(CircleMemberListResponse response) {
        stateView.finish();
        this.response = response;
        // A non-empty list is passed on to MemberGroupTask. An empty one shows the state view with
        // a no-members title instead.
        if (response.getDataList().size() > 0) {
            new MemberGroupTask(this).execute(0);

        } else {
            stateView.setState(StateType.getInstance(-6));
            stateView.setTitle("暂无圈成员");
            stateView.setVisibility(View.VISIBLE);
        }
    }

    private void handleError(Throwable throwable) {
        stateView.showException(throwable);
    }

    /**
     * 搜索成员
     */
    private void searchMembers(String query) {
        // Searching before members have loaded does nothing.
        if (response == null || response.getDataList() == null)
            return;
        showSearchList();
        stateView.loading();
        addSubscription(filterMembers(response.getDataList(), query)
                .a(RxSchedulers.applySchedulers())
                .c(this::showSearchResults));
    }

    private void showSearchResults(List<UserObj> list) {
        stateView.finish();
        // The adapter and its vertical layout manager are created on the first search only. Later
        // searches copy the new matches into the existing adapter's list and notify it.
        if (searchAdapter == null) {
            searchAdapter = new CircleMemberListSearchAdapter(this, list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvSearch.setLayoutManager(layoutManager);
            rvSearch.setAdapter(searchAdapter);
        } else {
            searchAdapter.getListData().clear();
            searchAdapter.getListData().addAll(list);
            searchAdapter.notifyDataSetChanged();
        }

        // An empty result has already cleared the adapter above, so the not-found message never
        // sits over stale matches.
        if(list.size() == 0){
            stateView.setState(StateType.getInstance(-6));
            stateView.setTitle("未找到相关成员");
            stateView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 过滤名称相关的用户
     */
    private c_2<List<UserObj>> filterMembers(List<UserObj> users, String query) {
        return c_2.a(new MemberFilterOnSubscribe(this, users, query));
    }

    /**
     * 将用户按首字母分组
     */
    private List<ContactItem> groupByInitial(List<UserObj> users) {
        List<ContactItem> result = new ArrayList<>();
        if (users != null && users.size() > 0) {
            Map<String, ArrayList<ContactItem>> initialsMap = new HashMap<>();
            for (int i = 0; i < users.size(); i++) {
                UserObj user = users.get(i);
                // Users with an empty nickname, or whose nickname yields no initial, are left out.
                if (TextUtils.isEmpty(user.getNickName())) continue;
                String initial = getInitial(user.getNickName().trim());
                if (TextUtils.isEmpty(initial)) continue;

                // Each initial gets its own bucket, and users keep their input order within that
                // bucket.
                ArrayList<ContactItem> initialMember = initialsMap.get(initial);
                if (initialMember == null) {
                    initialMember = new ArrayList<>();
                }
                initialMember.add(new ContactItem(initial, user));
                initialsMap.put(initial, initialMember);
            }
            // 将用户加入指定顺序
            char[] weights = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray();
            for (int i = 0; i < weights.length; i++) {
                ArrayList<ContactItem> arr = initialsMap.get(String.valueOf(weights[i]));
                if (arr != null) {
                    result.addAll(arr);
                }
            }
        }
        return result;
    }

    /**
     * 获取首字母
     */
    private String getInitial(String nickName) {
        nickName = nickName.trim();
        // A stored initial is looked up under the trimmed nickname as key and upper-cased.
        // BookTypeUtil supplies the letter only when nothing is stored.
        String initial = UserPrefs.getString(nickName, "").toUpperCase();
        if (TextUtils.isEmpty(initial)) {
            initial = BookTypeUtil.getFirstLetter(nickName);
        }
        return initial;
    }

    /**
     * 显示搜索列表
     */
    private void showSearchList() {
        lvMember.setVisibility(View.GONE);
        rvSearch.setVisibility(View.VISIBLE);
    }

    /**
     * 显示成员列表
     */
    private void showMemberList() {
        // Finishing stateView here also clears any loading indicator or not-found message left by
        // a search.
        rvSearch.setVisibility(View.GONE);
        lvMember.setVisibility(View.VISIBLE);
        stateView.finish();
    }

    public void clickMemberItem(View view) {
        // Only views tagged with a UserObj under tag_obj open MineActivity; taps on any other view
        // are ignored.
        if (view.getTag(R.string.tag_obj) != null && view.getTag(R.string.tag_obj) instanceof UserObj) {
            MineActivity.launch(CircleMemberListActivity.this, (UserObj) view.getTag(R.string.tag_obj));
        }
    }
}
