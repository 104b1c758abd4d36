/*
 * Screen where the user picks a group's timeline entries ("times") and submits them to create or
 * update a group time book. onCreate reads the group and book id from the intent and, unless a
 * prepared list came with it, reqData loads the timeline and showTimeLines shows it in a
 * RecyclerView. Selection changes arrive as SessionResult events and are kept both as ids in
 * selectedTimeIds and as each wrapper's select flag. The content type dialog switches between the
 * full list and an album-filtered view built from timeLineItems. The create menu action sorts and
 * joins the selected ids and sends them, then posts a ChangeRecord and closes.
 */
package cn.ixbetec.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event2.ChangeRecord;
import cn.ixbetec.event2.SessionResult;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.support.api.models.group.GroupTimeLineItemObj;
import cn.ixbetec.support.api.models.group.GroupTimeLineWrapperObj;
import cn.ixbetec.support.mvp.model.response.GroupTimeLineDataResponse;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.group.adapter.GroupSelectTimeAdapter;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;
import cn.ixbetec.ui.group.fragment.GroupBookContentTypeDialogFragment;
import cn.ixbetec.ui.group.fragment.GroupBookSelectAlbumDialogFragment;
import cn.ixbetec.ui.views.recyclerview.divider.HorizontalDividerItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 团时间书创建页面
 */
public class GroupTimeBookCreateActivity extends BaseGroupAppcompatActivity
        implements View.OnClickListener, GroupBookContentTypeDialogFragment.ContentTypeListener,
        GroupBookSelectAlbumDialogFragment.AlbumSelectListener, ScrollListener {

    /**
     * Its checked state is sent as 1 or 0 in the last argument of selectBookContent.
     */
    @BindView(R.id.cb_right)
    SwitchCompat cbRight;
    @BindView(R.id.tv_content_type)
    TextView tvContentType;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_times)
    RecyclerView rvTimes;
    @BindView(R.id.tv_select_time_count)
    TextView tvSelectTimeCount;
    @BindView(R.id.tf_stateView)
    TFStateView tfStateView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Built in onCreate; onAlbumSelected, getContentType and onAlbumsSelected dereference it.
     */
    GroupBookContentTypeDialogFragment contentTypeFragment;
    /**
     * Shown by onOptionsItemSelected and dismissed by createBook, either on an empty selection or
     * once the request terminates.
     */
    TFProgressDialog progressDialog = TFProgressDialog.newInstance("正在加载...");
    /**
     * Full list from the last successful load; the filters and getSelectedTimeLines read this, not
     * what the adapter currently shows, and it starts empty so they loop over nothing before data
     * arrives.
     */
    List<GroupTimeLineItemObj> timeLineItems = new ArrayList<>();
    /**
     * Kept free of duplicates by groupSelectTimeEvent; in insertion order until createBook sorts
     * it in place.
     */
    List<String> selectedTimeIds = new ArrayList<>();
    GroupBookSelectAlbumDialogFragment selectAlbumFragment;
    String bookId;
    GroupObj group;
    /**
     * Null until the first successful load; onClick ignores content-type taps until then, and the
     * album picker takes its album list from it.
     */
    GroupTimeLineDataResponse timeLineResponse;
    GroupSelectTimeAdapter adapter;

    /**
     * No group_time_lines extra is added, so onCreate takes the path that loads the timeline from
     * the server.
     */
    public static void start(Context context, GroupObj group, String bookId) {
        Intent intent = new Intent(context, GroupTimeBookCreateActivity.class);
        intent.putExtra("group_obj", group);
        intent.putExtra("book_id", bookId);
        context.startActivity(intent);
    }

    /**
     * The loading state is hidden in doAfterTerminate, which runs on both success and error; the
     * null check is there because the binding's unbind sets the view fields to null.
     */
    private void reqData() {

        tfStateView.showLoading();
        addSubscription(api
                .getBookTimeList(group.getGroupId(), 0, bookId, 2)
                .compose(SchedulerTransformers.io())
                .doAfterTerminate(() -> {
                    if (tfStateView != null) {
                        tfStateView.hideLoading();
                    }
                })
                .subscribe(groupTimeLineDataResponse -> {
                    // On failure only the server's message is shown; earlier data and the adapter
                    // stay as they were.
                    if (groupTimeLineDataResponse.success()) {
                        timeLineResponse = groupTimeLineDataResponse;
                        // If the data is null or empty, showTimeLines shows tv_empty instead of
                        // rows.
                        timeLineItems = groupTimeLineDataResponse.getData();
                        showTimeLines(timeLineItems);

                    } else {
                        ToastUtil.showToast(groupTimeLineDataResponse.getInfo());
                    }
                }, throwable -> {
                    Log.e(tag, "error");
                    tfStateView.showException(throwable);
                }));
    }

    @Override
    public void onTimeSelected() {
        tvContentType.setText("按时间");
        // Restores the unfiltered list after an album filter.
        showTimeLines(timeLineItems);
    }

    @Override
    public void onAlbumSelected() {
        // Created once and reused, so its selection survives between openings; it is cleared only
        // when the current type is not album, so reopening after picking albums keeps the earlier
        // picks.
        if (selectAlbumFragment == null) {
            selectAlbumFragment = GroupBookSelectAlbumDialogFragment.newInstance(
                    this, group.getGroupId(), timeLineResponse.getAlbumList(), true);
        }
        if (contentTypeFragment.getContentType() != GroupBookContentTypeDialogFragment.typeAlbum) {
            selectAlbumFragment.clearSelection();
        }
        selectAlbumFragment.show(getSupportFragmentManager(), "selectAlbum");
    }

    @Override
    public void onUserSelected() {

    }

    public int getContentType() {
        return contentTypeFragment.getContentType();
    }

    /**
     * Copies each day group with only the wrappers whose time id is selected and drops groups left
     * empty; e.g. a group with times A, B, C and selection {B} yields one group holding only B.
     * The wrapper objects themselves are shared, and selectCount is copied from the source rather
     * than recounted.
     */
    protected List<GroupTimeLineItemObj> getSelectedTimeLines() {
        List<GroupTimeLineItemObj> selectedTimeLines = new ArrayList<>();
        for (GroupTimeLineItemObj groupTimeLineItemObj : timeLineItems) {
            GroupTimeLineItemObj timeLineItem = new GroupTimeLineItemObj();
            List<GroupTimeLineWrapperObj> times = new ArrayList<>();
            timeLineItem.setTimes(times);
            timeLineItem.setGroupTime(groupTimeLineItemObj.getGroupTime());
            timeLineItem.setSelectCount(groupTimeLineItemObj.getSelectCount());
            for (GroupTimeLineWrapperObj timeLineWrapperObj : groupTimeLineItemObj.getTimes()) {
                if (selectedTimeIds.contains(timeLineWrapperObj.getTime().getTimeId())) {
                    times.add(timeLineWrapperObj);
                }
            }
            if (times.size() > 0) {
                selectedTimeLines.add(timeLineItem);
            }
        }
        return selectedTimeLines;
    }

    @Override
    public void onAlbumsSelected(List<String> albumIds) {
        // A null or empty pick leaves the label and the shown list unchanged.
        if (albumIds == null || albumIds.isEmpty()) {
            return;
        }
        tvContentType.setText("按相册");
        // Writing into the dialog's arguments makes it open with album as current and user
        // disabled next time.
        contentTypeFragment.getArguments().putInt("book_content_type", GroupBookContentTypeDialogFragment.typeAlbum);
        contentTypeFragment.getArguments().putInt("disable_book_content_type", GroupBookContentTypeDialogFragment.typeUser);
        filterByAlbum(albumIds);
    }

    /**
     * A valid result selects the id and an invalid one deselects it. It then finds the wrapper
     * with that time id and, only if its flag differs, updates it and makes the adapter
     * recalculate and redraw. The counter text and colour are refreshed in every case.
     */
    @Subscribe
    public void groupSelectTimeEvent(SessionResult sessionResult) {
        if (sessionResult.isValid()) {
            if (!selectedTimeIds.contains(sessionResult.getSessionId())) {
                selectedTimeIds.add(sessionResult.getSessionId());
            }
        } else {
            if (selectedTimeIds.contains(sessionResult.getSessionId())) {
                selectedTimeIds.remove(sessionResult.getSessionId());
            }
        }
        for (GroupTimeLineItemObj groupTimeLineItemObj : timeLineItems) {
            for (GroupTimeLineWrapperObj timeLineWrapperObj : groupTimeLineItemObj.getTimes()) {
                // Each break leaves only the inner loop, so the remaining day groups are still
                // scanned.
                if (timeLineWrapperObj.getTime().getTimeId().equals(sessionResult.getSessionId())) {
                    if ((sessionResult.isValid() ? 1 : 0) != timeLineWrapperObj.getSelect()) {
                        timeLineWrapperObj.setSelect(sessionResult.isValid() ? 1 : 0);
                        adapter.recalculate();
                        adapter.notifyDataSetChanged();
                        break;
                    } else {
                        break;
                    }
                }
            }

        }
        // E.g. three selected ids give "已选3条" in green; with none the colour is text_color12.
        tvSelectTimeCount.setText("已选" + selectedTimeIds.size() + "条");
        tvSelectTimeCount.setTextColor(getResources().getColor(selectedTimeIds.size() > 0 ? R.color.green : R.color.text_color12));

    }

    /**
     * Same shape as getSelectedTimeLines but matches on album id; only the display changes,
     * timeLineItems stays whole so selection events still find every wrapper. If no group matches,
     * the empty text is shown.
     */
    protected void filterByAlbum(List<String> albumIds) {
        List<GroupTimeLineItemObj> groupTimeLineItemObjs = new ArrayList<>();
        for (GroupTimeLineItemObj groupTimeLineItemObj : timeLineItems) {
            GroupTimeLineItemObj timeLineItem = new GroupTimeLineItemObj();
            List<GroupTimeLineWrapperObj> times = new ArrayList<>();
            timeLineItem.setTimes(times);
            timeLineItem.setGroupTime(groupTimeLineItemObj.getGroupTime());
            timeLineItem.setSelectCount(groupTimeLineItemObj.getSelectCount());
            for (GroupTimeLineWrapperObj timeLineWrapperObj : groupTimeLineItemObj.getTimes()) {
                if (albumIds.contains(timeLineWrapperObj.getAlbumId())) {
                    times.add(timeLineWrapperObj);
                }
            }
            if (times.size() > 0) {
                groupTimeLineItemObjs.add(timeLineItem);
            }
        }

        showTimeLines(groupTimeLineItemObjs);
    }

    protected void showTimeLines(List<GroupTimeLineItemObj> timeLineItems) {
        // Hidden first so a later non-empty list clears an earlier empty state; an empty list
        // returns before touching the adapter, so the RecyclerView keeps its previous rows.
        tvEmpty.setVisibility(View.GONE);
        if (timeLineItems == null || timeLineItems.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // The adapter, layout manager and divider are set up only on the first non-empty call;
        // later calls swap data, so the decoration is not added twice.
        if (adapter == null) {
            adapter = new GroupSelectTimeAdapter(this, timeLineItems);
            rvTimes.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
            rvTimes.setAdapter(adapter);
            rvTimes.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(1).colorResId(R.color.divider2).build());
        } else {
            adapter.setListData(timeLineItems);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_content_type:
                // Taps are ignored until data has loaded, because the album option needs
                // timeLineResponse's album list.
                if (timeLineResponse == null) {
                    return;
                }
                contentTypeFragment.show(getSupportFragmentManager(), "contentType");
                break;
            case R.id.tv_select_time_count:
                // Passes freshly built filtered groups together with the live id list.
                GroupTimeBookSelectedActivity.openSelected(this, group, bookId, getSelectedTimeLines(), selectedTimeIds);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_time_book_create);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        bookId = getIntent().getStringExtra("book_id");
        group = getIntent().getParcelableExtra("group_obj");
        tvSelectTimeCount.setOnClickListener(this);
        // Made here, not on the first tv_content_type click, so the album picker's callbacks
        // find it after the screen was recreated, for example on rotation.
        contentTypeFragment = GroupBookContentTypeDialogFragment.newInstance(this, GroupBookContentTypeDialogFragment.typeTime, GroupBookContentTypeDialogFragment.typeUser);
        // With a prepared list, no request is made and the content type label gets no click
        // listener.
        if (!getIntent().hasExtra("group_time_lines")) {
            tvContentType.setOnClickListener(this);
            reqData();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_group_photo_book_create, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Shown before the item id is checked.
        progressDialog.show(getSupportFragmentManager(), "create book");
        if (item.getItemId() == R.id.action_create_book) {
            createBook();
        }
        return super.onOptionsItemSelected(item);
    }

    private void createBook() {

        // This guard also guarantees that the builder below contains a comma for the final replace
        // to find.
        if (selectedTimeIds.isEmpty()) {
            ToastUtil.showToast("至少选择一条时光记录");
            progressDialog.dismiss();
            return;
        }
        // Sorts numerically, counting an empty id as 0; any other non-numeric id makes parseLong
        // throw NumberFormatException.
        Collections.sort(selectedTimeIds, (o1, o2) -> Long.compare(TextUtils.isEmpty(o1) ? 0 : Long.parseLong(o1), TextUtils.isEmpty(o2) ? 0 : Long.parseLong(o2)));

        // Joins the sorted time ids into the form "[id1,id2,...]"
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (String timeId : selectedTimeIds) {
            sb.append(timeId);
            sb.append(",");
        }
        // Turns the trailing comma into the closing bracket, e.g. ids "12" and "5" sort to 5, 12,
        // giving "[5,12," and then "[5,12]".
        sb.replace(sb.lastIndexOf(","), sb.lastIndexOf(",") + 1, "]");
        addSubscription(api.selectBookContent(2,
                group.getGroupId(),
                sb.toString(),
                bookId,
                2,
                cbRight.isChecked() ? 1 : 0)
                .compose(SchedulerTransformers.io())
                .doAfterTerminate(() -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                })
                .subscribe(baseDataResponse -> {
                    if (baseDataResponse.success()) {

                        // Fills in the group id and the current user as author from UserPrefs
                        // before the data is handed on.
                        baseDataResponse.getData().setGroupId(group.getGroupId());
                        baseDataResponse.getData().setAuthor(new UserObj(UserPrefs.getUserUid(), UserPrefs.getUsername(), UserPrefs.getAvatar(), 0));
                        // An empty bookId means a new book: the preview opens and CREATE is
                        // posted; otherwise UPDATE is posted. Both paths finish this screen.
                        if (TextUtils.isEmpty(bookId)) {
                            GroupBookPreviewActivity.start(this, baseDataResponse.getData().getBookObj(),
                                    baseDataResponse.getData().getExtraInfo(0), baseDataResponse.getData().getBookId(), group);
                            EventBus.getDefault().post(new ChangeRecord(baseDataResponse.getData().getBookId(),
                                    ChangeRecord.ChangeType.CREATE));

                        } else {

                            EventBus.getDefault().post(new ChangeRecord(baseDataResponse.getData().getBookId(),
                                    ChangeRecord.ChangeType.UPDATE));
                        }
                        finish();
                    } else {
                        ToastUtil.showToast(baseDataResponse.getInfo());
                    }
                }, throwable -> {
                    // Errors are shown in the state view and as a toast; the screen stays open.
                    tfStateView.showException(throwable);
                    ToastUtil.showToast("一键成书失败");
                    Log.e(tag, "error");
                }));
    }
}
