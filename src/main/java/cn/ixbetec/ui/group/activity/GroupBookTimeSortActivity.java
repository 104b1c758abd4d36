/*
 * Lets the user reorder the time entries of a group book and save the new order. It reuses the
 * parent screen's item list, adapter, state view and progress dialog. On creation it fills the
 * list from the server's brief timeline entries. The complete action sends the ids in list order
 * and closes with RESULT_OK on success. The preview screen starts it for a result, passing its
 * group book id, book type 2 and the circle id.
 */
package cn.ixbetec.ui.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.GroupApi;
import cn.ixbetec.support.api.models.PodTimeSortItem;
import cn.ixbetec.support.api.models.group.GroupTimeLineBriefObj;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.activities.TimeSortActivity;

import java.util.List;

/**
 * Des:组书时光排序
 */

public class GroupBookTimeSortActivity extends TimeSortActivity {
    /**
     * Taken from the NetworkManager singleton when the activity object is constructed, before
     * onCreate.
     */
    GroupApi apiService = NetworkManager.getInstance().getRxService();

    String groupId;

    /**
     * Only groupId is read in this class; bookId and bookType are used through inherited fields.
     */
    public static void start(Activity activity,  int requestCode, String bookId,int bookType,String groupId) {
        Intent intent = new Intent(activity, GroupBookTimeSortActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("bookType", bookType);
        intent.putExtra("groupId", groupId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // groupId is needed only by the save request.
        groupId = getIntent().getStringExtra("groupId");
        reqData();
    }

    private void reqData() {
        // The spinner shows only when nothing is listed yet, so a reload keeps existing rows
        // visible.
        if (adapter == null || adapter.getItemCount() == 0) {
            stateView.showLoading();
        }
        addSubscription(apiService.getBookTimeListBrief(bookType, bookId)
                .compose(RxUtils.io())
                .doAfterTerminate(() -> {
                    if (stateView != null) {
                        stateView.hideLoading();
                    }
                })
                .subscribe(baseDataResponse -> {
                    if (baseDataResponse.success()) {
                        // The list is replaced as a whole, so a response with zero entries empties
                        // it.
                        items.clear();
                        for (GroupTimeLineBriefObj groupTimeLineBriefObj : baseDataResponse.getData()) {
                            PodTimeSortItem sortItem = new PodTimeSortItem();
                            sortItem.setTitle(groupTimeLineBriefObj.getTitle());
                            sortItem.setContent(groupTimeLineBriefObj.getContent());
                            sortItem.setDate(groupTimeLineBriefObj.getCreateTime());
                            // The time id is the only value the save request sends back.
                            sortItem.setTimeId(groupTimeLineBriefObj.getTimeId());
                            sortItem.setImageUrl(groupTimeLineBriefObj.getImage());
                            items.add(sortItem);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(baseDataResponse.getInfo());
                    }
                }, throwable -> {
                    // A failed request leaves the current items unchanged.
                    ToastUtil.showToast("数据错误");
                }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_complete) {
            // The dialog shows only if the parent created one; dismissal uses the same null check.
            if (progressDialog != null) {
                progressDialog.show(getSupportFragmentManager(), "dialog");
            }
            List<PodTimeSortItem> list = adapter.getItems();
            StringBuilder sSTime = new StringBuilder();
            for (PodTimeSortItem item1 : list) {
                // Example: items with ids 5, 9, 2 in that order give "5,9,2,", trailing comma
                // included, as the sort string.
                sSTime.append(item1.getTimeId()).append(",");
            }
            addSubscription(apiService.saveTimeSort(groupId,bookId, bookType, sSTime.toString())
                    .compose(RxUtils.io())
                    .doAfterTerminate(() -> {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    })
                    .subscribe(baseDataResponse -> {
                        if (baseDataResponse.success()) {
                            ToastUtil.showToast("排序成功");
                            // RESULT_OK goes back to the caller that started this screen for a
                            // result; on failure the screen stays open so the user can retry.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showToast(baseDataResponse.getInfo());
                        }
                    }, throwable -> {
                        ToastUtil.showToast("排序失败");
                    }));
            // Consumes the complete action; any other item falls through to the parent.
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
