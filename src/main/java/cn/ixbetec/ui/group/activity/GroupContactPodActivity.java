/*
 * Reuses the shared preview screen for a group contact book and adds two bottom-bar actions: a
 * print request and member sorting. startPodWithAction puts the book id, preview type, origin,
 * group object and an action string into the Intent, and onCreate reads the id and type back after
 * the superclass has set up. Both print paths ask the server for a print status by type before
 * they go on. A RefreshEvent, which the sort screen posts after saving, resets the seek bar and
 * reloads the preview.
 */
package cn.ixbetec.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.ixbetec.R;
import cn.ixbetec.event2.RefreshEvent;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.group.views.GroupContactPrintDialog;
import cn.ixbetec.ui.order.responses.PrintParamResponse;
import cn.ixbetec.ui.pod.PodActivity;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class GroupContactPodActivity extends PodActivity {

    public static void startPod(Context context, String infoId, int podType, int from, GroupObj groupObj) {
        // Starts the preview with an empty action string.
        startPodWithAction(context, infoId, podType, from, "", groupObj);
    }


    /**
     * The empty body replaces the menu-click handling inherited from PodActivity.
     */
    @Override
    public void onMenuClick(View view) {
    }


    @Override
    public void updateBottomButtons(BookObj bookObj) {
        super.updateBottomButtons(bookObj);
        // The superclass lays out its buttons first. Pod type 5, which is also onCreate's default,
        // then switches the bottom view to page 13.
        if (podType == 5) {
            bottomView.showPage(13);
        }
    }

    @Override
    public void clickBottom(View view) {
        // The superclass handles the shared buttons first. The switch only adds the two
        // contact-book ids.
        super.clickBottom(view);
        switch (view.getId()) {
            case R.id.tv_contact_book_apply_print:
                // 申请印刷
                if (progressDialog == null) {
                    // The dialog is made on the first click and reused after that.
                    progressDialog = TFProgressDialog.newInstance("正在加载...");
                }
                progressDialog.show(getSupportFragmentManager(), "dialog");
                // Asks for print status type "3" for this book. The dialog is dismissed on
                // success, on a failed response and on error, so it does not stay on screen.
                addSubscription(apiService.getPrintStatusByType(bookId, "3")
                        .compose(SchedulerTransformers.io())
                        .subscribe(response -> {
                            if (response.success()) {
                                progressDialog.dismiss();
                                handlePrintCode(response);
                            } else {
                                progressDialog.dismiss();
                                // A failed response shows the server's own info text.
                                Toast.makeText(GroupContactPodActivity.this, ((BaseResponse) response).info, Toast.LENGTH_SHORT).show();
                            }
                        }, e -> {
                            progressDialog.dismiss();
                            Toast.makeText(GroupContactPodActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                        }));
                break;
            case R.id.tv_contact_sort:
                // 编辑排序
                GroupContactsSortActivity.start(this, bookId);
                break;
            default:
                break;
        }
    }

    @Override
    public void showPrintCartDialog(int printCount) {
        // Asks for status type "5" with no progress dialog. On success, the returned parameter
        // list and the book's cover, title, page count, template and copies go into the print
        // dialog. On failure, the server's info is shown as a toast.
        addSubscription(apiService.getPrintStatusByType(bookId, "5")
                .compose(SchedulerTransformers.io())
                .subscribe(printParamTypeResponse -> {
                    if (printParamTypeResponse.success()) {
                        List<PrintParamResponse> pirntParamList = printParamTypeResponse.getDataList();
                        // The last argument is the data id when the book is an ActivitiesBookObj,
                        // and a single space otherwise.
                        GroupContactPrintDialog dialog = GroupContactPrintDialog.newInstance(null, null, pirntParamList, bookId, String.valueOf(podTypeCode), 3, printCount, podInfo.getCover(), bookObj.getTitle(), String.valueOf(bookObj.getTotalPage()), String.valueOf(bookObj.getTemplateId()), printCopies, bookObj instanceof ActivitiesBookObj ? ((ActivitiesBookObj) bookObj).getDataId() : " ");
                        dialog.setRequestCode(999);
                        dialog.show(getSupportFragmentManager(), "contactBook");
                    } else {
                        Toast.makeText(GroupContactPodActivity.this, ((BaseResponse) printParamTypeResponse).info, Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    Toast.makeText(GroupContactPodActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read after super.onCreate. pod_type defaults to 5 when it is missing.
        bookId = getIntent().getStringExtra("info_id");
        podType = getIntent().getIntExtra("pod_type", 5);
        GroupObj groupObj = getIntent().getParcelableExtra("groupObj");
        previewMode = 5;
    }


    @Subscribe
    public void onEvent(RefreshEvent event) {
        // The seek bar goes back to 0 before the reload, so the refreshed preview starts at the
        // beginning.
        mPodSeekbar.setProgress(0);
        loadPodData();
    }

    public static void startPodWithAction(Context context, String infoId, int podType, int from, String action, GroupObj groupObj) {
        Intent intent = new Intent(context, GroupContactPodActivity.class);
        intent.putExtra("info_id", infoId);
        intent.putExtra("pod_type", podType);
        intent.putExtra("from", from);
        intent.putExtra("groupObj", groupObj);
        // The action string is stored under this key. startPod always passes an empty string.
        intent.putExtra("after:book:open4Result:action", action);
        // Uses plain startActivity, so this screen returns no result.
        context.startActivity(intent);
    }
}
