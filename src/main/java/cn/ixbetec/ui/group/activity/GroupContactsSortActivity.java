/*
 * Loads a group's members from the server and lets the user reorder them before saving the order.
 * onCreate creates the adapter and an empty members list, then starts the first load. Each
 * successful load refills that same list and rebinds the RecyclerView. The sort header opens a
 * panel: pinyin or stroke sort reloads from the server with an order that alternates on each
 * click, and custom sort turns on dragging in the adapter, which calls back into onStartDrag. The
 * complete action sends the de-duplicated member ids, posts RefreshEvent and closes on success.
 */
package cn.ixbetec.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event2.RefreshEvent;
import cn.ixbetec.support.api.models.group.GroupMemberListObj;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.group.adapter.GroupContactsSortAdapter;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;
import cn.ixbetec.ui.views.recyclerview.divider.SimpleDividerItemDecoration;
import cn.ixbetec.ui.views.recyclerview.dragHelper.SimpleItemTouchHelperCallback;
import cn.ixbetec.ui.views.recyclerview.dragHelper.DragStarter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 成员排序
 */
public class GroupContactsSortActivity extends BaseGroupAppcompatActivity implements DragStarter {
    @BindView(R.id.tv_contacts_sort)
    TextView tvSort;
    @BindView(R.id.iv_contacts_sort_down)
    ImageView ivSortDown;
    @BindView(R.id.iv_contacts_sort_up)
    ImageView ivSortUp;
    @BindView(R.id.toolbar_contacts_order)
    Toolbar toolbar;
    @BindView(R.id.rv_contacts_sort)
    RecyclerView recyclerView;
    @BindView(R.id.viewStub_sort)
    ViewStub viewStub;
    //排序
    private boolean sortVisible = false;
    /**
     * Each flag flips on every click of its own option, so clicks alternate between order 0 and
     * order 1. The two flags are independent.
     */
    private boolean pinyinSortToggled = false;
    private boolean nameCountSortToggled = false;
    //成员
    private GroupContactsSortAdapter adapter;
    private String groupId;
    /**
     * Stays null until the first successful load, and marks whether setupRecyclerView's one-time
     * setup has run.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * One list instance, created in onCreate and refilled in place on each load, is what the
     * adapter receives.
     */
    private List<GroupMemberListObj> members;
    private TFProgressDialog progressDialog;

    private void initSortOptions() {
        // Works only after clickSort has made the stub visible, which inflates it. clickSort calls
        // this method right after that.
        View inflated = findViewById(R.id.viewStub_sort_inflated);
        ImageView iv_count = (ImageView) inflated.findViewById(R.id.iv_sort_by_name_count);
        ImageView iv_ABC = (ImageView) inflated.findViewById(R.id.iv_sort_by_ABC);
        ImageView iv_custom = (ImageView) inflated.findViewById(R.id.iv_sort_by_custom);
        iv_count.setOnClickListener(v -> {
            tvSort.setText("按姓氏笔画");
            tvSort.setText("按姓氏笔画");
            // First click loads (2, 0) and sets the flag, second loads (2, 1) and clears it, third
            // loads (2, 0) again.
            if (!nameCountSortToggled) {
                loadMembers(2, 0);
                nameCountSortToggled = true;
            } else {
                loadMembers(2, 1);
                nameCountSortToggled = false;
            }
        });
        iv_ABC.setOnClickListener(v -> {
            tvSort.setText("按拼音顺序");
            if (!pinyinSortToggled) {
                loadMembers(1, 0);
                pinyinSortToggled = true;
            } else {
                loadMembers(1, 1);
                pinyinSortToggled = false;
            }
        });
        iv_custom.setOnClickListener(v -> {
            tvSort.setText("手动调整顺序");
            // Custom order does not reload. It turns on sorting in the adapter, whose drag handles
            // then reach onStartDrag.
            adapter.setSortEnabled(true);
        });
    }

    /**
     * Runs after every successful load and re-sets the adapter, so the list is redrawn from the
     * refreshed members.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setMembers(members);
        recyclerView.setAdapter(adapter);
        // The divider and the drag helper are added on the first load only, the divider first.
        if (itemTouchHelper == null) {
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
            ((SimpleItemTouchHelperCallback) callback).setLongPressDragEnabled(false);
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * 跳转到排序界面
     */
    public static void start(Context context, String groupID) {
        Intent intent = new Intent(context, GroupContactsSortActivity.class);
        intent.putExtra("groupId", groupID);
        context.startActivity(intent);
    }

    /**
     * @param sortBy 1-按拼音 2-按姓氏笔画
     */
    private void loadMembers(int sortBy, int order) {
        showProgressDialog();
        addSubscription(api.getMemberList(groupId, 4, sortBy, order).compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()) {
                        progressDialog.dismiss();
                        List<GroupMemberListObj> memberList = response.getData();
                        // The list is cleared and refilled rather than replaced, so the adapter
                        // and this activity keep the same list object.
                        if (!members.isEmpty()) {
                            members.clear();
                        }
                        for (GroupMemberListObj obj : memberList) {
                            members.add(obj);
                        }
                        setupRecyclerView();
                    } else {
                        progressDialog.dismiss();
                        showToast(response.getInfo());
                    }
                }, e -> {
                    progressDialog.dismiss();
                    showToast("加载失败");
                    LogUtils2.logError(tag, e.toString());
                }));
    }

    /**
     * 提交排序后的成员 id 列表
     */
    private void saveSortOrder(String memberIds) {
        showProgressDialog();
        addSubscription(api.sortContacts(memberIds, groupId).compose(SchedulerTransformers.io())
                .subscribe(baseResponse -> {
                    if (baseResponse.success()) {
                        progressDialog.dismiss();
                        EventBus.getDefault().post(new RefreshEvent());
                        finish();
                    } else {
                        progressDialog.dismiss();
                        showToast(baseResponse.getInfo());
                    }
                }, e -> {
                    progressDialog.dismiss();
                    showToast("请重试");
                    LogUtils2.logError(tag, e.toString());
                }));
    }

    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = TFProgressDialog.newInstance(getString(cn.ixbetec.R.string.loading));
        }

        progressDialog.show(getSupportFragmentManager(), "mProgressDialog");
    }

    /**
     * Every opening calls initSortOptions again, which sets the same three listeners again.
     * Closing hides the stub and the up arrow.
     */
    public void clickSort(View v) {
        if (!sortVisible) {
            viewStub.setVisibility(View.VISIBLE);
            ivSortUp.setVisibility(View.VISIBLE);
            initSortOptions();
            sortVisible = true;
        } else {
            viewStub.setVisibility(View.GONE);
            ivSortUp.setVisibility(View.GONE);
            sortVisible = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_contacts_sort);
        ButterKnife.bind(this);
        adapter = new GroupContactsSortAdapter(this, this);
        groupId = getIntent().getStringExtra("groupId");
        members = new ArrayList<>();
        // The first load runs here. The RecyclerView gets its adapter only when a load succeeds.
        loadMembers(0, 0);
        initToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_complete:
                // The ids come in the adapter's current order. Only the first copy of each is
                // kept, so [3, 5, 3, 7] is sent as "3,5,7".
                List<Integer> memberIds = adapter.getMemberIds();
                List<Integer> integers = new ArrayList<>();
                for (Integer e : memberIds) {
                    if (Collections.frequency(integers, e) < 1) //统计某元素的个数
                        integers.add(e);
                }
                StringBuilder stringBuilder = new StringBuilder();
                for (Integer id : integers) {
                    stringBuilder.append(id).append(",");
                }
                // Removes the trailing comma; an empty list sends "".
                if (stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                saveSortOrder(stringBuilder.toString());
                break;
            case android.R.id.home:
                finish();
                break;
        }
        // Both handled cases still fall through, so the superclass's return value is used.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // The adapter was built with this activity as its DragStarter and calls here;
        // itemTouchHelper exists only after the first successful load.
        itemTouchHelper.startDrag(viewHolder);
    }
}
