/*
 * Lets the user pick a new group cover from the server's list, shown two per row. The list loads
 * once when the screen opens. Pressing complete returns the adapter's current choice with
 * RESULT_OK, and backing out returns no data.
 */
package cn.ixbetec.ui.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.group.adapter.GroupBgChangeAdapter;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;

/**
 * 系统推荐背景: the group covers the server offers (group/backlist); the one ticked goes back to
 * the caller as "picUrl" and "coverId".
 */
public class GroupBgChangeActivity extends BaseGroupAppcompatActivity {
    /**
     * ButterKnife fills these fields during bind, which needs them non-private.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_change_bg)
    RecyclerView recyclerView;
    private GroupBgChangeAdapter adapter;

    public static void start(Activity activity, String groupId, int requestCode) {
        Intent intent = new Intent(activity, GroupBgChangeActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_bg_change);
        // Must follow setContentView, because binding looks the views up in that layout, and must
        // precede setSupportActionBar, which uses toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("更换封面");

        adapter = new GroupBgChangeAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        // A failed reply shows the server's message and leaves the grid empty; the screen stays
        // open.
        addSubscription(api.getBackList(getIntent().getStringExtra("groupId"))
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success() && response.getData() != null) {
                        adapter.setBackgrounds(response.getData());
                    } else {
                        showToast(response.info);
                    }
                }, throwable -> showToast(getString(R.string.state_error_network))));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_complete) {
            Intent data = new Intent();
            // The url and id come from the adapter's selection state; this screen does no checking
            // of its own.
            data.putExtra("picUrl", adapter.getSelectedUrl());
            data.putExtra("coverId", adapter.getSelectedId());
            setResult(RESULT_OK, data);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
