/*
 * Shows the signed-in user's groups in a pull-to-refresh list, with a toolbar menu and create/join
 * buttons that send logged-out users to the login screen first. onCreateView binds the views, then
 * sets up the menu, the refresh helper and the adapter. Every fetch goes through loadGroups: pull
 * gestures, onResume and several event-bus events all call it. It writes into the groups list that
 * the adapter reads, then updates the empty view, the title and the pull mode. The page field is
 * shared between the refresh listener and loadGroups: a pull-down resets it to 1 so the next
 * result replaces the list, and a pull-up increments it so the next result is appended.
 */
package cn.ixbetec.ui.group.fragment;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.event2.GroupDismissedEvent;
import cn.ixbetec.event2.GroupExitedEvent;
import cn.ixbetec.event2.NameHolder;
import cn.ixbetec.event2.TextHolder;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.activities.ScanZBarActivity;
import cn.ixbetec.ui.group.activity.CreateGroupActivity;
import cn.ixbetec.ui.group.activity.JoinGroupActivity;
import cn.ixbetec.ui.group.adapter.GroupListAdapter;
import cn.ixbetec.ui.group.base.BaseGroupFragment;
import cn.ixbetec.ui.group.views.menu.GroupListMenuActionProvider;
import cn.ixbetec.ui.login.NewLoginActivity;
import cn.ixbetec.ui.views.recyclerview.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GroupListFragment extends BaseGroupFragment implements ScrollListener {

    /**
     * The adapter is built over this list instance, which is only cleared and appended to and
     * never reassigned, so notifyDataSetChanged is enough to show new data. The 60 is only an
     * initial capacity.
     */
    private List<GroupObj> groups = new ArrayList<>(60);
    /**
     * The page to request next, counted from 1. When it is 1, a successful response clears the
     * list before adding its groups.
     */
    private int page = 1;
    private PullRefreshHelper refreshHelper;
    private GroupListAdapter adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;


    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * First item of the toolbar menu, which carries the action provider. It stays null until
     * initMenu runs, hence the null check in onResume.
     */
    private MenuItem menuItem;


    private void initMenu() {
        toolbar.inflateMenu(R.menu.menu_group_list);
        // Assumes menu_group_list has at least one item; both click listeners below hang off this
        // item.
        menuItem = toolbar.getMenu().getItem(0);

        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // A logged-out user is sent to login and the item is hidden until onResume shows
                // it again. Returning false leaves the click unconsumed.
                if (isLoggedOut()) {
                    NewLoginActivity.start(getContext());
                    menuItem.setVisible(false);
                }

                return false;
            }
        });
        // The provider listener is attached whether or not the user is logged in when the view
        // is created, so the items work once a logged-out user has logged in.
        GroupListMenuActionProvider provider = (GroupListMenuActionProvider) MenuItemCompat.getActionProvider(menuItem);
        // Provider items are told apart by item id 0 to 3. Id 3 consumes the click without any
        // action, and any other id returns false.
        provider.setMenuItemListener(item -> {
            if (isLoggedOut()) {
                NewLoginActivity.start(getContext());
                return false;
            }
            switch (item.getItemId()) {
                case 0:
                    CreateGroupActivity.start(getActivity());
                    return true;
                case 1:
                    JoinGroupActivity.launch(getActivity());
                    return true;
                case 2:
                    ScanZBarActivity.startScanZBarWithType(getContext(), 3);
                    return true;
                case 3:
                    return true;
            }

            return false;
        });

    }

    private boolean isLoggedOut() {
        return TextUtils.isEmpty(UserPrefs.getUserUid());
    }

    private void loadGroups() {
        // Sends the current page value, so the caller sets page before calling. Both the success
        // and error paths stop the refresh indicator first, so a pull never stays spinning.
        addSubscription(api.getGroupList(page, 99999)
                .compose(RxUtils.io())
                .subscribe(group -> {
                    refreshHelper.finishRefresh();
                    if (group.success()) {
                        // Example: after a pull-down (page 1), three returned groups replace the
                        // list; after a pull-up (page 2), they are appended to the existing ones.
                        // A success with null data leaves the list as is, or empty if page is 1.
                        if (page == 1)
                            groups.clear();
                        if (group.getData() != null)
                            groups.addAll(group.getData());
                        adapter.notifyDataSetChanged();
                        rlEmpty.setVisibility(groups.size() == 0 ? View.VISIBLE : View.GONE);
                        updateTitle(groups.size());
                        // On the last page only pull-down stays enabled, so no further pull-up can
                        // increment page. Otherwise both directions are allowed.
                        refreshHelper.setPullMode(group.isLastPage()
                                ? PullRefreshHelper.PullMode.PULL_FORM_START
                                : PullRefreshHelper.PullMode.BOTH);
                    } else {
                        // A failure response shows the empty view but keeps the groups already
                        // loaded and the current pull mode.
                        rlEmpty.setVisibility(View.VISIBLE);
                        Toast.makeText(getActivity(), group.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    refreshHelper.finishRefresh();
                    rlEmpty.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), "获取圈列表失败", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Uses the bound recyclerView and swipeRefreshLayout, so it must run after binding. It must
     * also run before any loadGroups, whose callbacks call refreshHelper.
     */
    private void initRefresh() {
        PullToRefreshListener listener = new PullToRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                page = 1;
                loadGroups();
            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                page++;
                loadGroups();
            }

            @Override
            public void onPullProgress(int progress) {

            }

            @Override
            public void onScrollStateChanged(int newState) {

            }
        };
        PullRefreshHelper helper = new PullRefreshHelper(getActivity(), recyclerView, swipeRefreshLayout);
        helper.setPullMode(PullRefreshHelper.PullMode.BOTH);
        helper.setListener(listener);

        this.refreshHelper = helper;
    }

    /**
     * A logged-out user gets the empty view and no request is sent; the groups already in the list
     * are left untouched.
     */
    private void loadGroupsIfLoggedIn() {
        if (isLoggedOut()) {
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            loadGroups();
        }
    }

    /**
     * 更新标题
     *
     * @param size 圈子数量
     */
    private void updateTitle(int size) {
        String title;
        // Example: with 3 groups the my_time_circle_size string is used as a format pattern filled
        // with 3; with 0 groups the plain my_time_circle string is shown.
        if (size > 0) {
            title = String.format(getString(R.string.my_time_circle_size), size);
        } else {
            title = getString(R.string.my_time_circle);
        }
        toolbar.setTitle(title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_list, container, false);
        // Binding must come first, because initMenu, initRefresh and initRecyclerView all use the
        // bound fields.
        ButterKnife.bind(this, view);
        initMenu();
        initRefresh();
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .color(android.R.color.transparent)
                        .size(R.dimen.view_space_normal)
                        .build());
        // The adapter shares the groups list itself rather than a snapshot.
        adapter = new GroupListAdapter(getActivity(), groups);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.tv_create, R.id.tv_join})
    public void onClick(View view) {
        // Both buttons require login, the same check the menu applies.
        if (isLoggedOut()) {
            NewLoginActivity.start(getContext());
            return;
        }
        switch (view.getId()) {
            case R.id.tv_create:
                CreateGroupActivity.start(getActivity());
                break;
            case R.id.tv_join:
                JoinGroupActivity.launch(getActivity());
                break;
        }
    }

    @Subscribe
    public void onEvent(TextHolder textHolder) {
        // Only a non-empty text triggers a reload.
        if (!TextUtils.isEmpty(textHolder.text)) {
            loadGroups();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the fragment is visible, which also re-fetches each time it resumes.
        if (isVisible()) {
            loadGroupsIfLoggedIn();
        }

        // Restores the item hidden when a logged-out user tapped it.
        if (menuItem != null)
            menuItem.setVisible(true);
    }

    @Subscribe
    public void onEvent(GroupExitedEvent event) {
        // None of these event handlers reset page, so after pull-ups they fetch the current page
        // and append its groups instead of replacing the list.
        loadGroups();
    }

    @Subscribe
    public void onEvent(GroupDismissedEvent event) {
        loadGroups();
    }

    @Subscribe
    public void onEvent(IntHolder event) {
        loadGroups();
    }

    @Subscribe
    public void onEvent(NameHolder event) {
        loadGroups();
    }
}
