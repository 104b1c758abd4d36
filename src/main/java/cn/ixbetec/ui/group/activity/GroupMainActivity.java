/*
 * The home screen of one group. It loads the group by id and sets the title to the group's name,
 * and only after the first successful load does it build four tab pages from that group.
 * refreshData is public so it can run again; later runs change only the title and the held group,
 * and pages already made keep what they were given. inviteFriend and setTabBarVisible are further
 * public entry points.
 */
package cn.ixbetec.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.ixbetec.R;
import cn.ixbetec.common.WebUrls;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.group.adapter.TitledFragmentAdapter;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;
import cn.ixbetec.ui.group.fragment.GroupActionAlbumFragment;
import cn.ixbetec.ui.group.fragment.GroupBookListFragment;
import cn.ixbetec.ui.group.fragment.GroupMemberFragment;
import cn.ixbetec.ui.group.fragment.GroupTimeFragment;
import cn.ixbetec.ui.group.views.TitledShareDialog;

/**
 * 圈子主页: the group's times, albums, books and members as tabs under the group's name; the
 * menu opens the settings. The pages are built once the group has loaded.
 */
public class GroupMainActivity extends BaseGroupAppcompatActivity {
    /**
     * Menu.FIRST is 1; the settings item is added by this id rather than from a menu resource.
     */
    private static final int MENU_SETTING = Menu.FIRST;

    Toolbar toolbar;
    ViewPager viewPager;
    TabLayout tabLayout;
    private String groupId;
    /**
     * Null until the first successful load, which is why inviteFriend checks it.
     */
    private GroupObj group;

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, GroupMainActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        viewPager = (ViewPager) findViewById(R.id.vp_group_main);
        tabLayout = (TabLayout) findViewById(R.id.tl_group_main);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        groupId = getIntent().getStringExtra("groupId");
        refreshData();
    }

    /**
     * Reloads the group (group/circleInfo); the title follows its name.
     */
    public void refreshData() {
        addSubscription(api.getGroupInfo(groupId)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success() && response.getData() != null) {
                        group = response.getData();
                        getSupportActionBar().setTitle(group.getName());
                        // The adapter check makes this branch run once, so a later refresh does
                        // not replace the pages and their fragments.
                        if (viewPager.getAdapter() == null) {
                            setupPages();
                        }
                    } else {
                        showToast(response.info);
                    }
                }, throwable -> showToast(getString(R.string.state_error_network))));
    }

    private void setupPages() {
        TitledFragmentAdapter adapter = new TitledFragmentAdapter(getSupportFragmentManager());
        // Added in tab order: the first and third pages get the group itself, the second only the
        // id, and the fourth both.
        adapter.addFragment(GroupTimeFragment.newInstance(group), "动态");
        adapter.addFragment(GroupActionAlbumFragment.newInstance(groupId), "相册");
        adapter.addFragment(GroupBookListFragment.newInstance(group), "作品");
        adapter.addFragment(GroupMemberFragment.newInstance(groupId, group), "成员");
        // With four pages the limit is 3, so every page stays alive while swiping instead of being
        // rebuilt.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public void setTabBarVisible(boolean visible) {
        // GONE removes the tabs from the layout instead of leaving a blank strip.
        tabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shares the group's page so friends can join.
     */
    public void inviteFriend() {
        if (group == null) {
            return;
        }
        TitledShareDialog dialog = new TitledShareDialog(this, group.getName(), group.getName());
        dialog.recordShareClick("邀请好友加入");
        // Passes the name, the intro, the logo twice and the group's web address built from
        // groupId.
        dialog.showShareWithContent(group.getName(), group.getIntro(), group.getLogo(), group.getLogo(), WebUrls.groupUrl(groupId));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SETTING, Menu.NONE, "设置").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SETTING) {
            // Opens settings even before the group has loaded, since only the id is needed.
            GroupSettingActivity.start(this, groupId);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
