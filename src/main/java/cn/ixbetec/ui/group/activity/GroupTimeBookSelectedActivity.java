/*
 * Read-only variant of the creation screen that lists only the times chosen there, reusing the
 * parent's layout, adapter and create action. openSelected passes the filtered groups and selected
 * ids as intent extras; because group_time_lines is present, the parent's onCreate skips the
 * request and the content type click listener. This onCreate then hides the state view and both
 * controls, takes the passed ids as selectedTimeIds, and shows the passed groups. Selection events
 * here only update the id list and the toolbar count.
 */
package cn.ixbetec.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ixbetec.event2.SessionResult;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.support.api.models.group.GroupTimeLineItemObj;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 创建时光书的已选时光列表页
 */

public class GroupTimeBookSelectedActivity extends GroupTimeBookCreateActivity {

    /**
     * The casts need ArrayList instances; getSelectedTimeLines builds one, and the parent's
     * selectedTimeIds field is created as one.
     */
    public static void openSelected(Context context, GroupObj group, String bookId, List<GroupTimeLineItemObj> selectedTimeLines, List<String> selectedTimeIds) {
        Intent intent = new Intent(context, GroupTimeBookSelectedActivity.class);
        intent.putExtra("group_obj", group);
        intent.putExtra("book_id", bookId);
        intent.putParcelableArrayListExtra("group_time_lines", (ArrayList<GroupTimeLineItemObj>) selectedTimeLines);
        intent.putStringArrayListExtra("sel_time_ids", (ArrayList<String>) selectedTimeIds);
        context.startActivity(intent);
    }
    @Subscribe
    @Override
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
        getSupportActionBar().setTitle("已选择" + selectedTimeIds.size() + "条");

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs the parent setup first, which binds the views and builds the content type dialog
        // these lines depend on.
        super.onCreate(savedInstanceState);
        tfStateView.setVisibility(View.GONE);
        tvContentType.setVisibility(View.GONE);
        tvSelectTimeCount.setVisibility(View.GONE);
        List<GroupTimeLineItemObj> selectedTimeLines = getIntent().getParcelableArrayListExtra("group_time_lines");
        // Replaces the parent's empty list, so deselections here and the create action both work
        // on the ids passed in.
        selectedTimeIds = getIntent().getStringArrayListExtra("sel_time_ids");
        getSupportActionBar().setTitle("已选择" + selectedTimeIds.size() + "条");
        showTimeLines(selectedTimeLines);
    }
}
