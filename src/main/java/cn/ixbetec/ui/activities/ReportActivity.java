/*
 * Collects a free-text report about an item described by type, dataId, userId and dataTitle, and
 * submits it when the send menu action is chosen. start packs the four strings into intent extras,
 * and onCreate copies them into fields. sendReport reads the edit text, shows a progress dialog
 * and calls apiService.reportContent on an io scheduler. Both the success and error callbacks
 * close the dialog, and a successful response shows the server's message and finishes the screen.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFProgressDialog;

public class ReportActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.report_edit)
    EditText mReportEdit;
    /**
     * Created on the first send and reused for later sends, so the message is set only once.
     */
    TFProgressDialog progressDialog;

    private String type;
    private String dataId;
    private String userId;
    private String dataTitle;

    private void sendReport() {
        String content = mReportEdit.getText().toString();
        // Null or empty text stops here with a hint toast: no dialog is shown and no request is
        // sent.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, R.string.report_hint, Toast.LENGTH_SHORT).show();
            return;
        }

        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
            progressDialog.setDefaultMessage(getString(R.string.upload_publishing));
        }
        progressDialog.show(getSupportFragmentManager(), "dialog");

        // The API takes type, dataId, userId, dataTitle, content, which is a different order from
        // start's parameters, so arguments are passed by field, not by position.
        addSubscription(apiService.reportContent(type, dataId, userId,dataTitle, content)
                .compose(SchedulerTransformers.io()).
                        subscribe(response -> {
                            // Dismissed in both callbacks, so the dialog closes whether the
                            // request succeeds or fails.
                            progressDialog.dismiss();
                            if (response.success()) {
                                // The info text comes from casting the response to BaseResponse. A
                                // response that is not a success shows nothing and leaves the
                                // screen open for another attempt.
                                Toast.makeText(this,
                                        ((BaseResponse) response).info,
                                        Toast.LENGTH_SHORT)
                                        .show();
                                if (response.success()) {
                                    finish();
                                }
                            }
                        }, throwable -> {
                            progressDialog.dismiss();
                        }));
    }

    /**
     * The keys written here must match those read in onCreate. Note that the parameter order is
     * dataId, dataTitle, userId.
     */
    public static void start(Context activity, String type, String dataId,String dataTitle, String userId) {
        Intent intent = new Intent(activity, ReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("dataId", dataId);
        bundle.putString("dataTitle", dataTitle);
        bundle.putString("userId", userId);

        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // 获取intent的值
        Bundle bundle = getIntent().getExtras();
        // These reads expect the extras that start puts on the intent.
        type = bundle.getString("type");
        dataId = bundle.getString("dataId");
        dataTitle = bundle.getString("dataTitle");
        userId = bundle.getString("userId");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_send, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the send action is consumed here by returning true. Every other item goes to the
        // superclass.
        if (item.getItemId() == R.id.action_send) {
            sendReport();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
