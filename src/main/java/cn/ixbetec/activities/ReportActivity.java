/*
 * Lets a user write a free-text report about an item and send it. start packs type, item id, title
 * and user id into intent extras under fixed keys that onCreate reads back, so both sides must
 * keep the same keys. Choosing the main_app_message menu item calls submitReport, which rejects
 * empty text with a toast, shows a progress dialog and sends the report through an Rx chain whose
 * result and error handlers both dismiss it. A success response shows the server's info text and
 * closes the screen; an error or non-success response keeps the screen open for another try.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.utils.rx.RxSchedulers;

import com.wbtech.ums.UmsAgent;

public class ReportActivity extends BaseAppCompatActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolBar;

    private String reportType;
    private String dataId;
    private String dataTitle;
    private String userId;
    TFProgressDialog progressDialog;

    @Bind(R.id.report_edit)
    EditText mReportEdit;


    public static void start(Context context,
                             String type,
                             String dataId,
                             String dataTitle, String userId) {
        Intent intent = new Intent(context, ReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("dataId", dataId);
        bundle.putString("dataTitle", dataTitle);
        bundle.putString("userId", userId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getExtras is null when no extras were put, so this assumes the screen was opened through
        // start.
        Bundle bundle = getIntent().getExtras();
        reportType = bundle.getString("type");
        dataId = bundle.getString("dataId");
        dataTitle = bundle.getString("dataTitle");
        userId = bundle.getString("userId");

    }

    private void submitReport() {
        String desc = mReportEdit.getText().toString();

        if (TextUtils.isEmpty(desc)) {
            Toast.makeText(this, R.string.title_text_should_not_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is built once and reused on later submits, so the handlers dismiss the same
        // instance that was shown.
        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
            progressDialog.setMessage(getString(R.string.dealing_hint));
        }
        progressDialog.show(getSupportFragmentManager(), "dialog");
        // Argument order here is type, id, user, title, description, which differs from the order
        // start takes them in.
        addSubscription(BookService.report(reportType, dataId, userId, dataTitle, desc)
                .compose(RxSchedulers.applyIoSchedulers())
                .subscribe(this::handleReportResponse, this::handleReportError));

    }

    private void handleReportResponse(BaseResponse response) {
        progressDialog.dismiss();
        if (response.success()) {
            Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
            if (response.success()) {
                finish();
            }
        }
    }

    private void handleReportError(Throwable throwable) {
        progressDialog.dismiss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_message, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.main_app_message) {
            submitReport();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen is reported to UmsAgent on resume with a tag built from the class name,
        // paired with the call in onPause.
        UmsAgent.c(this, "PersonalCenter| |" + getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }
}
