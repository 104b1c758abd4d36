package cn.ixbetec.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.TimePiece;
import cn.ixbetec.support.api.models.group.GroupTimeDetailItem;
import cn.ixbetec.support.api.models.group.GroupTimeDetailObj;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.group.adapter.GroupTimeDetailAdapter;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A time posted in a group: its pieces (subtitle and text, then photos) and the members marked in
 * it, from the group time detail.
 */
public class GroupTimeDetailActivity extends BaseGroupAppcompatActivity {
    private final List<GroupTimeDetailItem> items = new ArrayList<>();
    private GroupTimeDetailAdapter adapter;

    public static void start(Context context, String timeId) {
        Intent intent = new Intent(context, GroupTimeDetailActivity.class);
        intent.putExtra("timeId", timeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_recycler);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new GroupTimeDetailAdapter(items);
        ((RecyclerView) findViewById(R.id.rv_content)).setAdapter(adapter);
        addSubscription(api.getTimeDetail(getIntent().getStringExtra("timeId"))
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (!response.success() || response.getData() == null) {
                        showToast(response.info);
                        return;
                    }
                    showTime(response.getData().getTimeDetail());
                }, throwable -> LogUtils2.logErrorWithTrace(tag, "error", throwable)));
    }

    private void showTime(GroupTimeDetailObj time) {
        getSupportActionBar().setTitle(time.getTimeTitle());
        items.clear();
        if (time.getContentList() != null) {
            for (TimePiece piece : time.getContentList()) {
                items.add(new GroupTimeDetailItem(piece.getSubTitle(), piece.getContent()));
                if (piece.getImgObjList() != null) {
                    for (ImgObj img : piece.getImgObjList()) {
                        GroupTimeDetailItem item = new GroupTimeDetailItem(img);
                        item.setHeight((int) (getResources().getDisplayMetrics().widthPixels / item.getRatio())); // the screen's width, at the picture's ratio
                        items.add(item);
                    }
                }
            }
        }
        if (time.getAtFriendsCount() > 0) {
            items.add(new GroupTimeDetailItem(time.getAtFriends()));
        }
        adapter.notifyDataSetChanged();
    }
}
