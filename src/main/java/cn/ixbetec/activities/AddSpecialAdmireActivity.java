/*
 * Manages a short list of special friends shown in a four-column grid. The list comes from
 * BookService, and only its first five entries are kept in users, the list the adapter was built
 * with. Grid items tagged type 0 open AttentionFansActivity with the ids already chosen. Type 1
 * puts the adapter into deletable mode and shows the edit menu item, which turns that mode off
 * again. Removing a friend or receiving a ListChangedEvent marks "update" in resultIntent, which
 * is returned to the caller on back.
 */
package cn.ixbetec.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.AddAdmireAdapter;
import cn.ixbetec.api.models.QuerySpecialFriendResponse;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.events.ListChangedEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.recyclerview.layoutmanagers.WrapGridLayoutManager;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class AddSpecialAdmireActivity extends BaseAppCompatActivity implements ActionCallback {

    @Bind(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private Menu optionsMenu;

    /**
     * Handed to the adapter at creation, then refilled in place with clear and addAll and never
     * reassigned.
     */
    ArrayList<UserObj> users = new ArrayList<>();
    private AddAdmireAdapter adapter;
    /**
     * Created in onCreate. It gets "update" = true after any removal or list-change event and is
     * returned with RESULT_OK when the screen closes.
     */
    private Intent resultIntent;

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddSpecialAdmireActivity.class), requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_special_admire);
        ButterKnife.bind(this);
        setSupportActionBar(tbToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        resultIntent = new Intent();
        recyclerView.setLayoutManager(new WrapGridLayoutManager(this, 4));
        adapter = new AddAdmireAdapter(this, users);
        recyclerView.setAdapter(adapter);

        loadFriends();
    }

    private void loadFriends() {
        addSubscription(BookService.querySpecialFriends()
                .a(RxSchedulers.applySchedulers())
                .a(this::onFriendsLoaded,
                        this::onLoadError));
    }

    private void onFriendsLoaded(QuerySpecialFriendResponse response) {
        List<UserObj> originUsers = response.getDataList();
        // For example, 8 friends keep the first 5, while 3 friends are kept as they are. An empty
        // response empties the grid.
        List<UserObj> newUsers = originUsers.size() > 5 ? originUsers.subList(0, 5) : originUsers;
        users.clear();
        users.addAll(newUsers);
        adapter.notifyDataSetChanged();
    }

    final void onLoadError(Throwable error) {
        Toast.makeText(this, R.string.load_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is kept so that showEditItem and hideEditItem can change item 0 later. Before
        // the menu exists, both do nothing.
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Each time the framework prepares the menu, the edit item is hidden again, whatever mode
        // the adapter is in.
        hideEditItem();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The edit item leaves delete mode and hides itself.
        if (item.getItemId() == R.id.action_edit) {
            adapter.setDeletable(false);
            adapter.notifyDataSetChanged();
            hideEditItem();
        }

        // Going back finishes with the result. Both branches then still reach super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);

    }

    private void showEditItem() {
        if (optionsMenu != null) {
            // Index 0 assumes the edit action is the first item in menu_edit.
            optionsMenu.getItem(0).setVisible(true);
        }
    }

    private void hideEditItem() {
        if (optionsMenu != null) {
            optionsMenu.getItem(0).setVisible(false);
        }
    }

    public void clickSpecialAdmire(View view) {
        // The type tag is set on each grid view. Only 0 and 1 are handled; any other value does
        // nothing.
        switch ((int) view.getTag(R.string.tag_type)) {
            case 0:
                adapter.setDeletable(false);
                adapter.notifyDataSetChanged();
                hideEditItem();

                ArrayList<String> ids = new ArrayList<>();
                for (UserObj obj : users) {
                    ids.add(obj.getUserId());
                }
                // Passes the current user's id and the ids of friends already chosen.
                AttentionFansActivity.start(this, 3, 1, UserPrefs.getUserId(), false, ids);

                break;
            case 1:
                adapter.setDeletable(true);
                adapter.notifyDataSetChanged();
                showEditItem();
                break;
        }
    }

    public void clickIvDelete(View view) {
        final UserObj userObj = (UserObj) view.getTag(R.string.tag_obj);
        // The removed user is read from the tapped view's tag.
        addSubscription(BookService.updateSpecialFriend(0, userObj.getUserId())
                .a(RxSchedulers.applySchedulers())
                .a(
                        response -> onUserRemoved(userObj, response),
                        AddSpecialAdmireActivity::ignoreError));
    }

    /**
     * The local removal runs for any response that arrives; the response content is not checked.
     */
    private void onUserRemoved(UserObj userObj, BaseResponse response) {
        users.remove(userObj);
        adapter.notifyDataSetChanged();
        resultIntent.putExtra("update", true);
    }

    // Errors of the delete request are ignored.
    private static void ignoreError(Throwable error) {}

    /**
     * Called by EventBus with a ListChangedEvent. It reloads the whole list from the server rather
     * than patching it.
     */
    @Subscribe
    public void onEvent(ListChangedEvent event) {
        if (event != null) {
            loadFriends();
            resultIntent.putExtra("update", true);
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is always returned, so the caller tells changes apart only by the "update"
        // extra.
        setResult(RESULT_OK, resultIntent);
        finish();
    }

}
