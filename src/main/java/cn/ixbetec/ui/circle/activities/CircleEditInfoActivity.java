package cn.ixbetec.ui.circle.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import cn.ixbetec.R;
import cn.ixbetec.event.CircleHolder;
import cn.ixbetec.support.api.models.circle.CircleObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑圈子资料: the owner changes the circle's name and introduction (circleInfo/saveCircleInfo);
 * a CircleHolder tells the circle's screens to reload.
 */
public class CircleEditInfoActivity extends BasePresenterAppCompatActivity {
    private String circleId;
    private CircleObj circle;
    private EditText etName;
    private EditText etSummary;

    public static void start(Context context, String circleId) {
        Intent intent = new Intent(context, CircleEditInfoActivity.class);
        intent.putExtra("circleId", circleId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_edit_info);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("编辑圈子资料");
        etName = (EditText) findViewById(R.id.et_circle_name);
        etSummary = (EditText) findViewById(R.id.et_circle_summary);
        circleId = getIntent().getStringExtra("circleId");

        addSubscription(apiService.getCircleInfoDetail(circleId)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success() && response.getCircleInfo() != null) {
                        circle = response.getCircleInfo();
                        etName.setText(circle.getCircleName());
                    } else {
                        showMessage2(response.info);
                    }
                }, throwable -> showToast(R.string.state_error_network)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_complete) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMessage2("请输入圈子名称");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("circleId", circleId);
        params.put("circleName", Uri.encode(name));
        params.put("summary", Uri.encode(etSummary.getText().toString().trim()));
        if (circle != null && !TextUtils.isEmpty(circle.getLogo())) {
            params.put("logo", circle.getLogo());
        }
        addSubscription(apiService.saveCircleInfoMap(params)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    showMessage2(response.info);
                    if (response.success()) {
                        if (circle != null) {
                            circle.setCircleName(name);
                        }
                        EventBus.getDefault().post(new CircleHolder(circle));
                        finish();
                    }
                }, throwable -> showToast(R.string.state_error_network)));
    }
}
