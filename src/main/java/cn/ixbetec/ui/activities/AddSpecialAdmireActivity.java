/*
 * Shows the user's special-follow list in a four-column grid and lets them remove entries or
 * choose new ones. selectedUsers is the list given to the adapter; loadSpecialFriends refills it
 * in place and keeps at most the first five users. An item click with tag value 1 shows delete
 * marks and the complete menu item. A value of 0 hides them and opens AttentionFansActivity with
 * the current uids. A successful delete and a StringListHolder event both put "update" = true on
 * resultInent, which onBackPressed returns with RESULT_OK.
 */
package cn.ixbetec.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.event.StringListHolder;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.adapters.AddAdmireAdapter;
import cn.ixbetec.ui.views.recyclerview.layoutmanagers.WrapGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 用户关注列表
 * 用于编辑特别关注列表
 */
public class AddSpecialAdmireActivity extends BasePresenterAppCompatActivity implements ScrollListener {

    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Passed to the adapter in onCreate and afterwards changed only in place, through clear,
     * addAll and remove.
     */
    ArrayList<UserObj> selectedUsers = new ArrayList<>();
    /**
     * Saved in onCreateOptionsMenu; it is null before then, which both show and hide helpers
     * check.
     */
    private Menu menu;
    private AddAdmireAdapter adapter;
    /**
     * Created in onCreate and returned on every back press; it gains "update" = true after a
     * delete or a reload event.
     */
    private Intent resultInent;

    /**
     * 隐藏完成菜单按钮
     */
    private void hideMenuItem() {
        if (menu != null) {
            menu.getItem(0).setVisible(false);
        }
    }

    /**
     * 加载特别关注列表
     */
    private void loadSpecialFriends() {
        addSubscription(apiService.getSpecialFriends()
                .compose(RxUtils.applyScheduler())
                .subscribe(response -> {
                    List<UserObj> dataList = response.getDataList();
                    // A list of 8 users is cut to its first 5 with subList, so at most five are
                    // ever shown.
                    if (dataList.size() > 5) {
                        dataList = dataList.subList(0, 5);
                    }
                    selectedUsers.clear();
                    selectedUsers.addAll(dataList);
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    // A failed load shows the timeout text and keeps whatever the grid already
                    // held.
                    Toast.makeText(this, R.string.state_error_timeout, Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * 显示完成菜单按钮
     */
    private void showMenuItem() {
        if (menu != null) {
            menu.getItem(0).setVisible(true);
        }
    }

    /**
     * 启动页面
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddSpecialAdmireActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 点击删除user
     *
     * @param v 删除对象
     */
    public void clickIvDelete(View v) {
        UserObj userObj = (UserObj) v.getTag(R.string.tag_obj);
        addSubscription(apiService.saveSpecialFriends(0, userObj.getUserId())
                .compose(RxUtils.applyScheduler())
                .subscribe(response -> {
                    // The user leaves the local list only after the server call succeeds; a
                    // failure changes nothing and shows nothing.
                    selectedUsers.remove(userObj);
                    adapter.notifyDataSetChanged();
                    resultInent.putExtra("update", true);
                }, throwable -> {
                }));
    }

    /**
     * 编辑/添加特别关注
     */
    public void clickSpecialAdmire(View v) {
        // The tag decides the mode: 1 enters edit mode, 0 leaves it and opens selection, and any
        // other value does nothing.
        int ex = (int) v.getTag(R.string.tag_ex);
        switch (ex) {
            //编辑
            case 1:
                adapter.setShowDelete(true);
                adapter.notifyDataSetChanged();
                showMenuItem();
                break;
            //添加
            case 0:
                adapter.setShowDelete(false);
                adapter.notifyDataSetChanged();
                hideMenuItem();

                // Collects the uid of every listed user and passes it with 3, 1, the current
                // user's uid and false.
                ArrayList<String> uids = new ArrayList<>();
                for (UserObj userObj : selectedUsers) {
                    uids.add(userObj.getUserId());
                }
                AttentionFansActivity.startWithUids(this, 3,1, UserPrefs.getUserUid(),false, uids);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is returned in every case; only the "update" extra tells the caller whether
        // the list changed.
        setResult(RESULT_OK, resultInent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_specil_admire);
        ButterKnife.bind(this);
        setSupportActionBar(tbToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        resultInent = new Intent();
        recyclerView.setLayoutManager(new WrapGridLayoutManager(this, 4));
        adapter = new AddAdmireAdapter(this, selectedUsers);
        recyclerView.setAdapter(adapter);
        loadSpecialFriends();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        // Returning true makes the inflated menu display.
        return true;
    }

    @Subscribe
    public void onEvent(StringListHolder stringListHolder) {
        // A non-null StringListHolder reloads the list from the server and marks the result as
        // updated.
        if (stringListHolder != null) {
            loadSpecialFriends();
            resultInent.putExtra("update", true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Complete leaves edit mode. Home goes through onBackPressed so the result intent is set.
        // Both cases then fall through to super.
        if (item.getItemId() == R.id.action_complete) {
            adapter.setShowDelete(false);
            adapter.notifyDataSetChanged();
            hideMenuItem();
        }
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Menu m = menu;
        // Runs on every menu preparation, using the menu saved in onCreateOptionsMenu.
        hideMenuItem();
        return super.onPrepareOptionsMenu(m);
    }
}
