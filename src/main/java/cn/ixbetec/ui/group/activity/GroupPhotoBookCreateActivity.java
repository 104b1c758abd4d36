/*
 * Lets a group member pick photos for a photo book and create or update the book from them.
 * reqData loads the group's photos into photoData and photoItems, and showPhotos puts them in the
 * list. The content-type dialog switches between all photos by time and photos filtered by album
 * or by circled members; filterPhotos builds filtered copies and never changes photoItems.
 * Selection changes arrive as LoginResult events, whose token is a photo id, and update
 * selectedPhotoIds and each image's select flag. The create menu item sends the sorted ids to
 * selectBookContent, then opens a preview for a new book or posts a ChangeRecord, and closes.
 */
package cn.ixbetec.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.event2.ChangeRecord;
import cn.ixbetec.event2.LoginResult;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.api.models.group.GroupBookBriefObj;
import cn.ixbetec.support.api.models.group.GroupBriefImageItemObj;
import cn.ixbetec.support.api.models.group.GroupBriefImageWrapperObj;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.support.mvp.model.response.GroupPhotoDataResponse;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.group.adapter.GroupSelectPhotoAdapter;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;
import cn.ixbetec.ui.group.fragment.GroupBookContentTypeDialogFragment;
import cn.ixbetec.ui.group.fragment.GroupBookSelectAlbumDialogFragment;
import cn.ixbetec.ui.group.fragment.GroupBookSelectUserDialogFragment;
import cn.ixbetec.ui.views.stateview.TFStateView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 创建成员的成书
 */

public class GroupPhotoBookCreateActivity extends BaseGroupAppcompatActivity implements View.OnClickListener, GroupBookContentTypeDialogFragment.ContentTypeListener, GroupBookSelectUserDialogFragment.UserSelectListener, GroupBookSelectAlbumDialogFragment.AlbumSelectListener, ScrollListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.cb_right)
    SwitchCompat cbRight;
    /**
     * Empty or null means a new book is being made: createBook opens the preview and posts CREATE.
     * Otherwise it posts UPDATE. The value is also sent with both server requests.
     */
    protected String bookId;
    @BindView(R.id.tv_content_type)
    TextView tvContentType;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.tv_select_photo_count)
    TextView tvSelectPhotoCount;
    @BindView(R.id.tf_stateView)
    TFStateView tfStateView;

    protected GroupObj group;

    /**
     * Stays null until the first successful load. The content-type click and onAlbumSelected do
     * nothing while it is null.
     */
    protected GroupPhotoDataResponse photoData;
    /**
     * Replaced on each successful load. filterPhotos and getSelectedItems only read it, so
     * onTimeSelected can always show the full set again.
     */
    List<GroupBriefImageItemObj> photoItems = new ArrayList<>();
    /**
     * Each id is held at most once, because groupSelectPhotoEvent checks contains before adding.
     * Order is insertion order until createBook sorts it.
     */
    List<String> selectedPhotoIds = new ArrayList<>();

    GroupSelectPhotoAdapter photoAdapter;

    GroupBookContentTypeDialogFragment contentTypeDialog;
    GroupBookSelectUserDialogFragment userSelectDialog;
    GroupBookSelectAlbumDialogFragment albumSelectDialog;

    /**
     * Shown by onOptionsItemSelected. It is dismissed either by the empty-selection check or after
     * the create request ends.
     */
    TFProgressDialog progressDialog = TFProgressDialog.newInstance("正在加载...");

    private void createBook() {

        // No request follows on this path, so the dialog opened by onOptionsItemSelected has to be
        // dismissed here.
        if (selectedPhotoIds.isEmpty()) {
            ToastUtil.showToast("至少选择一张照片");
            progressDialog.dismiss();
            return;
        }

        // Sorts by numeric value, with an empty id counted as 0. For example "12","3" becomes
        // "3","12", where string order would keep "12" first.
        Collections.sort(selectedPhotoIds, new Comparator<String>() {
            @Override
            public int compare(String p1, String p2) {
                return (int) ((TextUtils.isEmpty(p1) ? 0 : Long.parseLong(p1)) -
                        (!TextUtils.isEmpty(p2) ? Long.parseLong(p2) : 0));
            }
        });

        // Builds a bracketed list such as "[3,12]". The trailing comma is swapped for "]", and a
        // comma always exists because the list was checked to be non-empty.
        StringBuilder builder = new StringBuilder("[");
        for (String p : selectedPhotoIds) {
            builder.append(p);
            builder.append(",");
        }
        builder.replace(builder.lastIndexOf(","), builder.lastIndexOf(",") + 1, "]");

        // The lock flag sent is 1 when the cbRight switch is checked and 0 otherwise. The same
        // value is copied onto the returned data below.
        addSubscription(api.selectBookContent(0,
                group.getGroupId(),
                builder.toString(),
                bookId, 2,
                cbRight.isChecked() ? 1 : 0)
                .compose(SchedulerTransformers.io())
                .doAfterTerminate(() -> {
                    progressDialog.dismiss();
                })
                .subscribe(response -> {
                    if (response.success()) {
                        // Sets group id, current user as author (taken from UserPrefs) and the
                        // lock flag on the returned data on the device side, before it is handed
                        // on.
                        response.getData().setGroupId(group.getGroupId());
                        response.getData().setAuthor(new UserObj(UserPrefs.getUserUid(), UserPrefs.getUsername(), UserPrefs.getAvatar(), 0));
                        response.getData().setIsLock(cbRight.isChecked()?1:0);
                        if (TextUtils.isEmpty(bookId)) {
                            GroupBookPreviewActivity.start(
                                    GroupPhotoBookCreateActivity.this,
                                    response.getData().getBookObj(),
                                    response.getData().getExtraInfo(1),
                                    response.getData().getBookId(),
                                    group);
                            EventBus.getDefault().post(new ChangeRecord(response.getData().getBookId(), ChangeRecord.ChangeType.CREATE));
                        } else {
                            EventBus.getDefault().post(new ChangeRecord(response.getData().getBookId(), ChangeRecord.ChangeType.UPDATE));
                        }
                        // The screen closes after either branch of a successful response. A failed
                        // response keeps it open and only shows the server's message.
                        finish();
                    } else {
                        ToastUtil.showToast(response.getInfo());
                    }
                }, error -> {
                    ToastUtil.showToast("一键成书失败");
                    Log.e(tag, "error");
                }));

    }


    /**
     * The extras "group_obj" and "book_id" are read back in onCreate. Passing a null bookId starts
     * creation of a new book.
     */
    public static void start(Context activity, GroupObj group, String bookId) {
        Intent intent = new Intent(activity, GroupPhotoBookCreateActivity.class);
        intent.putExtra("group_obj", group);
        intent.putExtra("book_id", bookId);
        activity.startActivity(intent);
    }


    /**
     * Restores the unfiltered photoItems, which undoes any album or member filter.
     */
    @Override
    public void onTimeSelected() {
        tvContentType.setText("按时间");
        showPhotos(photoItems);
    }

    @Override
    public void onUserSelected() {
        // The picker is built once, from the member list in photoData, so it needs a completed
        // load.
        if (userSelectDialog == null) {
            userSelectDialog = GroupBookSelectUserDialogFragment.newInstance(this, group.getGroupId(), photoData.getMemberList());
        }
        // Selections are cleared only when switching in from another type. Reopening while already
        // in member mode keeps the earlier picks.
        if (contentTypeDialog.getContentType() != GroupBookContentTypeDialogFragment.typeUser) {
            userSelectDialog.clearSelection();
        }
        userSelectDialog.show(getSupportFragmentManager(), "selectUser");
    }

    @Override
    public void onAlbumSelected() {
        if (photoData == null) {
            return;
        }
        if (albumSelectDialog == null) {
            albumSelectDialog = GroupBookSelectAlbumDialogFragment.newInstance(this, group.getGroupId(), photoData.getAlbumList());
        }

        if (contentTypeDialog.getContentType() != GroupBookContentTypeDialogFragment.typeAlbum) {
            albumSelectDialog.clearSelection();
        }

        // Guards against showing the same fragment a second time while it is still attached.
        if (!albumSelectDialog.isAdded()) {
            albumSelectDialog.show(getSupportFragmentManager(), "selectAlbum");
        }
    }

    public int getContentType() {
        return contentTypeDialog.getContentType();
    }

    /**
     * For each time group, makes a new group holding only the wrappers whose image id is in
     * selectedPhotoIds, keeping group time and select count. Groups left with no images are
     * dropped. The wrappers themselves are shared with photoItems.
     */
    protected List<GroupBriefImageItemObj> getSelectedItems() {
        List<GroupBriefImageItemObj> list = new ArrayList<>();

        for (GroupBriefImageItemObj obj : photoItems) {
            GroupBriefImageItemObj groupItemObj = new GroupBriefImageItemObj();
            List<GroupBriefImageWrapperObj> images = new ArrayList<>();
            groupItemObj.setImages(images);
            groupItemObj.setGroupTime(obj.getGroupTime());
            groupItemObj.setSelectCount(obj.getSelectCount());
            for (GroupBriefImageWrapperObj groupWrapper : obj.getImages()) {
                if (selectedPhotoIds.contains(groupWrapper.getImage().getId())) {
                    images.add(groupWrapper);
                }
            }
            if (images.size() > 0) {
                list.add(groupItemObj);
            }
        }

        return list;
    }

    /**
     * 点击查看照片列表
     */
    public void clickPhotoView(View v) {
        GroupBriefImageWrapperObj obj = (GroupBriefImageWrapperObj) v.getTag(R.string.tag_obj);

        // position goes up for each image until the clicked one is reached, including that one, so
        // it ends at the clicked image's index in the flattened list. For groups [a,b],[c],
        // clicking c gives 0,1,2, that is 2. list still collects every image.
        int position = -1;
        boolean found = false;
        ArrayList<GroupBriefImageWrapperObj> list = new ArrayList<>();
        for (GroupBriefImageItemObj objItem : photoAdapter.getData()) {
            for (GroupBriefImageWrapperObj imgWrapper : objItem.getImages()) {
                if (!found) {
                    position++;
                }
                list.add(imgWrapper);
                if (obj.getImage().getId().equals(imgWrapper.getImage().getId())) {
                    found = true;
                }
            }
        }

        GroupPreviewSelectPhotoActivity.launch(this, list, position);
    }

    @Override
    public void onAlbumsSelected(List<String> result) {
        // An empty pick leaves the current filter and label as they are.
        if (result == null || result.isEmpty()) {
            return;
        }
        updateContentType("按相册", GroupBookContentTypeDialogFragment.typeAlbum, GroupBookContentTypeDialogFragment.typeNone);
        filterPhotos(result, 0);
    }

    @Subscribe
    public void groupSelectPhotoEvent(LoginResult result) {
        // A successful event selects the photo whose id is the token; a failed one deselects it.
        if (result.isSuccess()) {
            if (!selectedPhotoIds.contains(result.getToken())) {
                selectedPhotoIds.add(result.getToken());
            }
        } else {
            if (selectedPhotoIds.contains(result.getToken())) {
                selectedPhotoIds.remove(result.getToken());
            }
        }
        // break leaves only the inner loop, so every group is scanned. The adapter is refreshed
        // only when the stored flag actually changes.
        for (GroupBriefImageItemObj item : photoItems) {
            for (GroupBriefImageWrapperObj imageWrapper : item.getImages()) {
                if (result.getToken().equals(imageWrapper.getImage().getId())) {
                    if ((result.isSuccess() ? 1 : 0) == imageWrapper.getSelect()) {
                        break;
                    }
                    imageWrapper.setSelect(result.isSuccess() ? 1 : 0);
                    photoAdapter.recalculate();
                    photoAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        tvSelectPhotoCount.setText("已选" + selectedPhotoIds.size()
                + "张");
        // Green when at least one photo is selected; otherwise text_color12.
        tvSelectPhotoCount.setTextColor(getResources().getColor(selectedPhotoIds.size() > 0 ? R.color.green : R.color.text_color12));
    }

    @Override
    public void onUsersSelected(List<String> result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        updateContentType("被圈出的成员", GroupBookContentTypeDialogFragment.typeUser, GroupBookContentTypeDialogFragment.typeNone);
        filterPhotos(result, 1);
    }


    /**
     * For null or empty input the empty text is made visible and any existing adapter is emptied. The adapter and layout manager
     * are created once, on the first non-empty list.
     */
    protected void showPhotos(List<GroupBriefImageItemObj> items) {
        // Hidden first so that a non-empty list always clears an empty state left from before.
        tvEmpty.setVisibility(View.GONE);
        if (items == null || items.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
            if (photoAdapter != null) {
                photoAdapter.setListData(new ArrayList<GroupBriefImageItemObj>());
                photoAdapter.notifyDataSetChanged();
            }
            return;
        }
        if (photoAdapter == null) {
            photoAdapter = new GroupSelectPhotoAdapter(this, items);

            rvPhotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvPhotos.setAdapter(photoAdapter);
        } else {
            photoAdapter.setListData(items);
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_content_type:
                if (photoData == null) {
                    return;
                }
                // Made in onCreate with time as the starting type. It is kept, so the arguments
                // written by updateContentType are there the next time it is shown.
                contentTypeDialog.show(getSupportFragmentManager(), "contentType");

                break;
            case R.id.tv_select_photo_count:
                // Passes the time groups reduced to selected photos, together with the selected
                // ids.
                GroupPhotoBookSelectedActivity.start(this, group, bookId, getSelectedItems(), selectedPhotoIds);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_photo_book_create);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        group = getIntent().getParcelableExtra("group_obj");
        bookId = getIntent().getStringExtra("book_id");
        tvContentType.setOnClickListener(this);
        tvSelectPhotoCount.setOnClickListener(this);
        // Made here, not on the first tv_content_type click, so the pickers' callbacks find it
        // after the screen was recreated, for example on rotation.
        contentTypeDialog = GroupBookContentTypeDialogFragment.newInstance(this, GroupBookContentTypeDialogFragment.typeTime, GroupBookContentTypeDialogFragment.typeNone);
        // Only this exact class loads from the server. Subclasses such as
        // GroupPhotoBookSelectedActivity skip reqData and supply their own photos.
        if (getClass().equals(GroupPhotoBookCreateActivity.class)) {
            tfStateView.setOnRetryListener(() -> {
                reqData();
            });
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
        // The progress dialog is shown before the item is checked; createBook takes over
        // dismissing it.
        progressDialog.show(getSupportFragmentManager(), "create book");
        switch (item.getItemId()) {
            case R.id.action_create_book:
                createBook();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void reqData() {
        tfStateView.showLoading();
        // The third argument 2 matches the one passed to selectBookContent.
        addSubscription(api.getBookImageList(group.getGroupId(), bookId, 2)
                .compose(SchedulerTransformers.io())
                .doOnCompleted(() -> {
                    tfStateView.finishLoading();
                })
                .subscribe(response -> {
                    if (response.success()) {
                        GroupPhotoBookCreateActivity.this.photoData = response;
                        photoItems = response.getData();
                        showPhotos(photoItems);
                    } else {
                        ToastUtil.showToast(response.getInfo());
                    }
                }, error -> {
                    tfStateView.showException(error);
                }));
    }

    /**
     * Writes into the dialog's arguments so its next showing reflects the chosen type.
     */
    private void updateContentType(String typeName, int appendType, int disableType) {
        tvContentType.setText(typeName);
        // These two arguments are what the dialog reads as its current and disabled types.
        // onUserSelected and onAlbumSelected compare against the current type to decide whether to
        // clear their pickers.
        contentTypeDialog.getArguments().putInt("book_content_type", appendType);
        contentTypeDialog.getArguments().putInt("disable_book_content_type", disableType);
    }

    /**
     * type 0: 按相册筛选; 1: 按被圈出的成员筛选
     */
    protected void filterPhotos(final List<String> result, int type) {
        // Builds new group copies that keep group time and select count, then drops any group with
        // no matching images. For type 1 with result ["7"], a group whose images have member ids
        // [3,7] and [5] keeps only the first image.
        List<GroupBriefImageItemObj> displayItems = new ArrayList<>();

        for (GroupBriefImageItemObj obj : photoItems) {
            GroupBriefImageItemObj groupItemObj = new GroupBriefImageItemObj();
            List<GroupBriefImageWrapperObj> images = new ArrayList<>();
            groupItemObj.setImages(images);
            groupItemObj.setGroupTime(obj.getGroupTime());
            groupItemObj.setSelectCount(obj.getSelectCount());

            for (GroupBriefImageWrapperObj groupWrapper : obj.getImages()) {

                // Album mode keeps a wrapper when its album id is in result; continue skips the
                // member check below.
                if (type == 0) {
                    if (result.contains(groupWrapper.getAlbumId())) {
                        images.add(groupWrapper);
                    }
                    continue;
                }
                // Any other type throws on the first image met, so with no photos loaded nothing
                // is thrown.
                if (type != 1) {
                    throw new IllegalArgumentException("无法识别该类型");
                }
                for (String id : groupWrapper.getMemeberIds()) {
                    if (result.contains(id)) {
                        images.add(groupWrapper);
                        break;
                    }
                }
            }
            if (images.size() > 0) {
                displayItems.add(groupItemObj);
            }
        }
        showPhotos(displayItems);
    }
}
