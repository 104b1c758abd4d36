package cn.ixbetec.ui.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.group.adapter.JoinGroupListAdapter;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 加入圈子: searches groups by name or number (group/searchGroup); a found group opens, or its
 * join request when the user is not a member.
 */
public class JoinGroupActivity extends BaseGroupAppcompatActivity {
    private final List<GroupObj> groups = new ArrayList<>();
    private JoinGroupListAdapter adapter;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, JoinGroupActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_group);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("加入圈子");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_groups);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JoinGroupListAdapter(this, groups);
        recyclerView.setAdapter(adapter);

        EditText etSearch = (EditText) findViewById(R.id.et_search_group);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(v.getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    private void search(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        addSubscription(api.searchGroup(key, 1, 20)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()) {
                        groups.clear();
                        if (response.getData() != null) {
                            groups.addAll(response.getData());
                        }
                        adapter.notifyDataSetChanged();
                        if (groups.isEmpty()) {
                            showToast("没有找到相关的圈子");
                        }
                    } else {
                        showToast(response.info);
                    }
                }, throwable -> showToast(getString(R.string.state_error_network))));
    }
}
