/*
 * Shows a GroupCircledFragment for one member of one group on a screen that has only a toolbar and
 * a container. Both ids come from the launching Intent. A missing group id, or a member id of zero
 * or less, shows a toast and closes the screen instead.
 */
package cn.ixbetec.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;
import cn.ixbetec.ui.group.fragment.GroupCircledFragment;

public class GroupAboutMePicActivity extends BaseGroupAppcompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private String groupId;
    private int memberId;

    private void showCircledFragment() {
        GroupCircledFragment fragment = GroupCircledFragment.newInstance(memberId, groupId, 1, true);
        // commitAllowingStateLoss does not throw if state has already been saved, but the
        // transaction can then be lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commitAllowingStateLoss();
    }

    public static void start(Context context, String groupId, int memberId) {
        Intent starter = new Intent(context, GroupAboutMePicActivity.class);
        starter.putExtra("group_id", groupId);
        starter.putExtra("member_id", memberId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_about_me_pic);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        groupId = getIntent().getStringExtra("group_id");
        // 0 is the default when the extra is absent, and the check below treats it as invalid.
        memberId = getIntent().getIntExtra("member_id", 0);
        if (TextUtils.isEmpty(groupId) || memberId <= 0) {
            Toast.makeText(this, "圈ID为空", Toast.LENGTH_SHORT).show();
            finish();
        } else if (savedInstanceState == null) {
            showCircledFragment();
        }
    }
}
