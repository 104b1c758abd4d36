/*
 * Shows the members of one circle, grouped under sort letters, and lets the user search them by
 * nickname. onCreate reads the circle id from the launching intent, binds the views and calls
 * reqData. reqData fetches the members from the API service and keeps the response. A
 * LoadLettersTask then groups the members by letter in the background and installs a new adapter
 * on the letter list. A query submitted in the toolbar search view filters the stored response and
 * shows the search RecyclerView in place of the letter list; the close button switches back.
 */
package cn.ixbetec.ui.circle.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.api.models.circle.dto.CircleMemberListResponse;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.MineActivity;
import cn.ixbetec.ui.circle.adapters.CircleMemberListAdapter;
import cn.ixbetec.ui.circle.adapters.CircleMemberListSearchAdapter;
import cn.ixbetec.ui.views.letterlistview.ContactItem;
import cn.ixbetec.ui.views.letterlistview.LetterListView;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateInfo;

import rx.Observable;
import rx.Subscriber;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈成员列表页
 *
 */

public class CircleMemberListActivity extends BasePresenterAppCompatActivity {
    private CircleMemberListAdapter memberAdapter;
    private CircleMemberListSearchAdapter searchAdapter;
    /**
     * Holds the last member list returned by the API; searching and grouping both read it and do
     * nothing while it is null.
     */
    private CircleMemberListResponse response; //请求数据
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private String circleId;
    @BindView(R.id.lvMember)
    LetterListView lvMember;
    @BindView(R.id.stateView)
    TFStateView stateView;
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;
    /**
     * Shared between the first adapter set in onCreate and LoadLettersTask; once it has entries,
     * the task returns this same list instead of grouping again.
     */
    private ArrayList<ContactItem> letterItems = new ArrayList<>();

    /**
     * Also calls finish on the state view, because searchMembers may have left it in its loading
     * or empty state.
     */
    private void showMemberList() {
        rvSearch.setVisibility(View.GONE);
        lvMember.setVisibility(View.VISIBLE);
        stateView.finish();
    }

    private void showSearchList() {
        lvMember.setVisibility(View.GONE);
        rvSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up a stored pinyin for the trimmed name through PreferenceUtils, with "" as the
     * default, and uppercases it. Only when that result is empty does it fall back to
     * BookTypeUtil.getTypeKey. For example, a stored "b" gives "B". groupByLetter keeps a member
     * only when this key is one of A to Z or #.
     */
    private String getSortLetter(String name) {
        String letter;
        String trimedName = name.trim();
        String pinyin = PreferenceUtils.getString(trimedName, "");

        letter = pinyin.toUpperCase();
        if (!TextUtils.isEmpty(letter)) {
            return letter;
        } else {
            letter = BookTypeUtil.getTypeKey(trimedName);
        }

        return letter;
    }

    /**
     * A query submitted before the member list has loaded is ignored.
     */
    private void searchMembers(String query) {
        if (response == null || response.getDataList() == null) return;
        showSearchList();
        stateView.loading();

        addSubscription(filterUsers(response.getDataList(), query)
                .compose(SchedulerTransformers.io())
                .subscribe(searchedUserObjs -> {
                    stateView.finish();
                    // The first search creates the adapter and a vertical layout manager; later
                    // searches replace the adapter's data in place and notify it.
                    if (searchAdapter == null) {
                        searchAdapter = new CircleMemberListSearchAdapter(this, searchedUserObjs);
                        LinearLayoutManager lnManager = new LinearLayoutManager(this);
                        lnManager.setOrientation(LinearLayoutManager.VERTICAL);
                        rvSearch.setLayoutManager(lnManager);
                        rvSearch.setAdapter(searchAdapter);
                    } else {
                        searchAdapter.getData().clear();
                        searchAdapter.getData().addAll(searchedUserObjs);
                        searchAdapter.notifyDataSetChanged();
                    }
                    // An empty result sets the state view to code -6 with a not-found title and
                    // makes it visible.
                    if (searchedUserObjs.size() == 0) {
                        stateView.setState(StateInfo.forCode(-6));
                        stateView.setTitle("未找到相关成员");
                        stateView.setVisibility(View.VISIBLE);
                    }
                }));
    }

    /**
     * Emits one list and then completes. The list is empty for null or empty input; otherwise it
     * holds, in input order, the users whose nickname contains queryText. The match is
     * case-sensitive and users with a null nickname are skipped. For example, the query "an"
     * matches "Dan" but not "Ann".
     */
    private Observable<List<UserObj>> filterUsers(final List<UserObj> users, final String queryText) {
        return Observable.create(new Observable.OnSubscribe<List<UserObj>>() {
            @Override
            public void call(Subscriber<? super List<UserObj>> subscriber) {
                List<UserObj> searchedUserObjs = new ArrayList<>();
                if (users == null || users.size() <= 0) {
                    subscriber.onNext(searchedUserObjs);
                    subscriber.onCompleted();
                    return;
                }
                //过滤
                for (UserObj user : users) {
                    if (user.getNickName() != null && user.getNickName().contains(queryText)) {
                        searchedUserObjs.add(user);
                    }
                }
                subscriber.onNext(searchedUserObjs);
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Builds the grouped contact list in the background and then installs it on the letter list
     * view. Only parameter 0 (load all) is handled. Any other value, or a null response, gives
     * null, which onPostExecute ignores.
     */
    private class LoadLettersTask extends AsyncTask<Integer, Void, ArrayList<ContactItem>> {

        @Override
        protected ArrayList<ContactItem> doInBackground(Integer... params) {
            if (response == null){
                return null;
            }
            switch (params[0]) {
                case 0: // 加载全部的时候
                    // Returning the cached list lets onPostExecute recognise it by identity and
                    // skip adding it to itself.
                    if (letterItems.size() > 0) {
                        return letterItems;
                    } else {
                        return new ArrayList<>(groupByLetter(response.getDataList()));
                    }
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<ContactItem> result) {
            super.onPostExecute(result);
            if (result == null)//为空则返回不处理
                return;
            // Only a newly grouped list is copied into the cache; adding letterItems to itself
            // would duplicate every entry.
            if (result != letterItems) {
                letterItems.addAll(result);
            }
            try {
                //adapter 代替
                memberAdapter = new CircleMemberListAdapter(CircleMemberListActivity.this,result);
                lvMember.setAdapter(memberAdapter);
            } catch (NullPointerException e) {
            }
        }
    }

    /**
     * Puts each member into a map bucket keyed by getSortLetter. It then emits the buckets in the
     * fixed order A to Z followed by #, keeping input order inside each bucket. Members with an
     * empty nickname or an empty sort letter are dropped, as is any key outside those 27
     * characters. For example, keys "B", "A", "B", "?" give A, B, B, and the "?" member
     * disappears.
     */
    private List<ContactItem> groupByLetter(List<UserObj> data) {
        List<ContactItem> finalContactObjs = new ArrayList<>();
        if (data == null || data.size() <= 0) {
            return finalContactObjs;
        }
        Map<String, ArrayList<ContactItem>> map = new HashMap<>();
        UserObj userObj;
        for (int i = 0; i < data.size(); i++) {
            userObj = data.get(i);
            if (TextUtils.isEmpty(userObj.getNickName())) {
                continue;
            }
            String sortLetter = getSortLetter(userObj.getNickName().trim());

            if (TextUtils.isEmpty(sortLetter)) {
                continue;
            }
            ArrayList<ContactItem> letterObjs = map.get(sortLetter);

            if (null == letterObjs) {
                letterObjs = new ArrayList<>();
            }
            letterObjs.add(new ContactItem(sortLetter, userObj));
            map.put(sortLetter, letterObjs);
        }
        for (char c : "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray()) {
            ArrayList<ContactItem> letterObjs = map.get(String.valueOf(c));
            if (letterObjs != null) {
                finalContactObjs.addAll(letterObjs);
            }
        }
        return finalContactObjs;
    }

    /**
     * Shows loading and fetches the members of circleId. On success it stores the response before
     * starting the task, because LoadLettersTask reads this.response. An empty list shows state
     * code -6 with a no-members title, and a failed request is passed to showException.
     */
    private void reqData(){
        /*请求成员data*/
        stateView.loading();
        addSubscription(apiService.getCircleMembers(circleId)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    stateView.finish();
                    // The lambda parameter shadows the field, so the field is assigned explicitly
                    // through this.
                    this.response = response;
                    if (response.getDataList().size() > 0){
                        //放到asynctask中排序
                        LoadLettersTask loadLettersTask = new LoadLettersTask();
                        loadLettersTask.execute(0);
                    }else {
                        stateView.setState(StateInfo.forCode(-6));
                        stateView.setTitle("暂无圈成员");
                        stateView.setVisibility(View.VISIBLE);
                    }
                }, error -> {
                    stateView.showException(error);
                }));
    }

    /**
     * Opens MineActivity for the UserObj stored in the clicked view's tag under R.string.tag_obj;
     * a view without such a tag is ignored.
     */
    public void clickMemberItem(View view) {
        if (view.getTag(R.string.tag_obj) != null && view.getTag(R.string.tag_obj) instanceof UserObj) {
            MineActivity.start(this, (UserObj) view.getTag(R.string.tag_obj));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_circle_member_list);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // This is null if the activity was started without the extra that start sets.
        circleId = getIntent().getStringExtra("circleId");
        // The letter list gets an adapter over the still-empty letterItems before any data
        // arrives; LoadLettersTask later replaces it.
        memberAdapter = new CircleMemberListAdapter(this, letterItems);
        lvMember.setAdapter(memberAdapter);

        // Must run after circleId is read, because the request uses it.
        reqData();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        MenuItem adapterMenuItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) adapterMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_circle_member));
        ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_button);
        // 处理叉号点击事件
        ImageView searchCloseBtn = (ImageView) searchView.findViewById(R.id.search_close_btn);
        // Closing the search shows the letter list again and collapses the search field.
        searchCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMemberList();
                searchView.onActionViewCollapsed();
            }
        });
        searchButton.setImageResource(R.drawable.ic_search);
        // Uses reflection to reach the search view's internal text field and swap its cursor
        // drawable. The field names and the three superclass steps must match the class layout of
        // the support library. Any failure is only logged, and the default cursor stays.
        try {
            Field searchField = searchView.getClass().getDeclaredField("mQueryTextView");
            searchField.setAccessible(true);
            Field mCursorDrawableRes = searchField.get(searchView).getClass().getSuperclass().getSuperclass()
                    .getSuperclass().getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchField.get(searchView),
                    R.drawable.search_view_line); // 设置新的光标图标
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only submitted queries start a search; text changes are not handled, and returning false
        // keeps the default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchMembers(query);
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
     * Launches the member list for the given circle; the "circleId" key must match the one read in
     * onCreate.
     */
    public static void start(Context context, String circleId) {
        Intent intent = new Intent(context, CircleMemberListActivity.class);
        intent.putExtra("circleId", circleId);
        context.startActivity(intent);
    }
}
