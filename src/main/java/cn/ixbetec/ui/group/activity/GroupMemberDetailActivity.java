/*
 * Shows one group member's profile by placing a profile fragment, built from the member id and
 * group id in the launch intent, under a toolbar.
 */
package cn.ixbetec.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.group.GroupMemberListObj;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;
import cn.ixbetec.ui.group.fragment.GroupProfileFragment;

/**
 * A member of a group: the member's profile in that group (GroupProfileFragment).
 */
public class GroupMemberDetailActivity extends BaseGroupAppcompatActivity {

    /**
     * memberId travels as an int, and a missing one is read back as 0.
     */
    public static void start(Context context, int memberId, String groupId, String from) {
        Intent intent = new Intent(context, GroupMemberDetailActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * Takes the ids from the two objects and passes an empty from.
     */
    public static void start(Context context, GroupMemberListObj member, GroupObj group) {
        start(context, member.getMemberId(), group.getGroupId(), "");
    }

    /**
     * Another name for the start overload above, with the same effect.
     */
    public static void launch(Context context, GroupMemberListObj member, GroupObj group) {
        start(context, member, group);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_about_me_pic); // toolbar over a fragment's container
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only on a fresh start: after a recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, GroupProfileFragment.newInstance(
                            getIntent().getIntExtra("memberId", 0), getIntent().getStringExtra("groupId")))
                    .commit();
        }
    }
}
