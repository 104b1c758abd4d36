/*
 * Lets the user edit the remark on one group photo, with the field prefilled from the current
 * text. The remark is saved through remarkTime using the group and image ids from the launch
 * intent. Only a successful save closes the screen with RESULT_OK. A refusal shows the server's
 * message and a network error shows a generic one; either way the text stays in place for another
 * try.
 */
package cn.ixbetec.ui.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import cn.ixbetec.R;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;

/**
 * 照片备注: edits a group photo's remark and saves it (group/time/remark); the saved text goes
 * back as "markInfo".
 */
public class GroupAddMarkActivity extends BaseGroupAppcompatActivity {
    private EditText etMark;

    /**
     * The ids are read back from these extras when saving, so both must be set; mark only fills
     * the field.
     */
    public static void start(Activity activity, String groupId, String imgId, String mark, int requestCode) {
        Intent intent = new Intent(activity, GroupAddMarkActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("imgId", imgId);
        intent.putExtra("mark", mark);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_add_mark);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("照片备注");
        etMark = (EditText) findViewById(R.id.et_mark);
        // A missing mark extra gives null, which the EditText shows as empty.
        etMark.setText(getIntent().getStringExtra("mark"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_complete) {
            String mark = etMark.getText().toString().trim();
            // The remark is trimmed and percent-encoded for the request: "  sunny day " is sent as
            // "sunny%20day", while the caller gets back the plain trimmed "sunny day".
            addSubscription(api.remarkTime(getIntent().getStringExtra("groupId"), getIntent().getStringExtra("imgId"), Uri.encode(mark))
                    .compose(SchedulerTransformers.io())
                    .subscribe(response -> {
                        if (response.success()) {
                            Intent data = new Intent();
                            data.putExtra("markInfo", mark);
                            setResult(RESULT_OK, data);
                            finish();
                        } else {
                            showToast(response.info);
                        }
                    }, throwable -> showToast(getString(R.string.state_error_network))));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
