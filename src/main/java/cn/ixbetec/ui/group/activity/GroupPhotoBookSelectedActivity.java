/*
 * Shows only the photos already selected on the create screen, reusing its layout, list handling
 * and create menu. onCreate runs the parent setup, which skips the server load for subclasses,
 * then hides the state view, content-type label and count label. It fills the list from the groups
 * and ids passed by start. Selection events change only selectedPhotoIds and the title, so a later
 * create sends the ids as they are edited here.
 */
package cn.ixbetec.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import cn.ixbetec.event2.LoginResult;
import cn.ixbetec.support.api.models.group.GroupBriefImageItemObj;
import cn.ixbetec.support.api.models.group.GroupObj;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 已选照片列表
 */

public class GroupPhotoBookSelectedActivity extends GroupPhotoBookCreateActivity {
    /**
     * The casts succeed only for ArrayList instances. The create screen passes the lists built by
     * getSelectedItems and its own selectedPhotoIds, and both are ArrayLists.
     */
    public static void start(Context activity, GroupObj group,
                             String bookId,
                             List<GroupBriefImageItemObj> items,
                             List<String> selectedPhotoIds) {
        Intent intent = new Intent(activity, GroupPhotoBookSelectedActivity.class);
        intent.putExtra("group_obj", group);
        intent.putExtra("book_id", bookId);
        intent.putParcelableArrayListExtra("group_photos", (ArrayList<? extends Parcelable>) items);
        intent.putStringArrayListExtra("sel_photo_ids", (ArrayList<String>) selectedPhotoIds);
        activity.startActivity(intent);
    }

    @Override
    @Subscribe
    public void groupSelectPhotoEvent(LoginResult result) {
        if (result.isSuccess()) {
            if (!selectedPhotoIds.contains(result.getToken())) {
                selectedPhotoIds.add(result.getToken());
            }
        } else {
            if (selectedPhotoIds.contains(result.getToken())) {
                selectedPhotoIds.remove(result.getToken());
            }
        }

        getSupportActionBar().setTitle("已选" + selectedPhotoIds.size() + "张");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tfStateView.setVisibility(View.GONE);
        tvContentType.setVisibility(View.GONE);
        tvSelectPhotoCount.setVisibility(View.GONE);
        List<GroupBriefImageItemObj> items = getIntent().getParcelableArrayListExtra("group_photos");
        // Replaces the parent's empty list with the ids from the extras. Selection events and
        // createBook use this list from here on.
        selectedPhotoIds = getIntent().getStringArrayListExtra("sel_photo_ids");
        getSupportActionBar().setTitle("已选择"+selectedPhotoIds.size()+"条");
        showPhotos(items);
    }

}
