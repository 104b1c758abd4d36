package cn.ixbetec.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.ixbetec.support.api.models.group.GroupMemberListObj;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;
import cn.ixbetec.ui.group.fragment.GroupProfileFragment;

/**
 * A member of a group: the member's profile in that group (GroupProfileFragment).
 */
public class GroupMemberDetailActivity extends BaseGroupAppcompatActivity {

    public static void start(Context context, int memberId, String groupId, String from) {
        Intent intent = new Intent(context, GroupMemberDetailActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    public static void start(Context context, GroupMemberListObj member, GroupObj group) {
        start(context, member.getMemberId(), group.getGroupId(), "");
    }

    public static void launch(Context context, GroupMemberListObj member, GroupObj group) {
        start(context, member, group);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(this);
        content.setId(View.generateViewId());
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(content.getId(), GroupProfileFragment.newInstance(
                            getIntent().getIntExtra("memberId", 0), getIntent().getStringExtra("groupId")))
                    .commit();
        }
    }
}
