/*
 * Screen for creating a group from a name and a type chosen with a radio group, over one of seven
 * background images picked at random each time the screen is created. The menu's complete action
 * requires a non-empty name, maps the radio choice to 0 or 1 and calls saveGroup. On success it
 * posts a NameHolder with the new group id, opens GroupMainActivity for that group and closes.
 */
package cn.ixbetec.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event2.NameHolder;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class CreateGroupActivity extends BaseGroupAppcompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_group_name)
    EditText etGroupName;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.iv_bg)
    View ivBg;
    /**
     * Created lazily on the first createGroup call and reused for later attempts.
     */
    private TFProgressDialog progressDialog;

    private boolean checkInputs() {
        if (TextUtils.isEmpty(etGroupName.getText())) {
            Toast.makeText(this, R.string.please_input_group_name, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void setRandomBackground() {
        // nextInt(7) returns 0 to 6, so each of the seven drawables is equally likely. Adding a
        // drawable to the array is enough to include it.
        int[] backgrounds = new int[]{R.drawable.bg_create_group_1, R.drawable.bg_create_group_2, R.drawable.bg_create_group_3, R.drawable.bg_create_group_4, R.drawable.bg_create_group_5, R.drawable.bg_create_group_6, R.drawable.bg_create_group_7};
        int i = new Random().nextInt(backgrounds.length);
        ivBg.setBackgroundResource(backgrounds[i]);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, CreateGroupActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Hides the title text but keeps the up arrow.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        setRandomBackground();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_complete) {
            if (checkInputs()) {
                // The activity button gives 0. Any other checked button, or none checked (id -1),
                // gives 1.
                int type = (rgType.getCheckedRadioButtonId() == R.id.rb_type_activity) ? 0 : 1;
                createGroup(etGroupName.getText().toString(), type);
            }
            // Consumed even when validation fails, so the base class never sees this item.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void createGroup(String groupName, int type) {
        if (progressDialog == null) {
            progressDialog = TFProgressDialog.newInstance(getString(R.string.loading));
        }
        progressDialog.show(getSupportFragmentManager(), "progress");
        // The group name is percent-encoded before sending.
        addSubscription(api.saveGroup(Uri.encode(groupName), type)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, response.getInfo(), Toast.LENGTH_SHORT).show();

                    if (response.success()) {
                        // The id from the reply is used for both the event and the next screen.
                        String groupId = response.getData().getGroupId();
                        EventBus.getDefault().post(new NameHolder(groupId));
                        // The new group's screen opens before this one finishes, so pressing back
                        // there does not return here.
                        GroupMainActivity.start(this, groupId);
                        finish();
                    }
                }, throwable -> {
                    // The screen stays open after a failure so the user can try again.
                    progressDialog.dismiss();
                    Toast.makeText(this, "创建圈失败", Toast.LENGTH_SHORT).show();
                }));
    }
}
