/*
 * Imports the user's QQ photo book on the server and shows its progress. onCreate resets the view
 * and sends the first request; a successful start request (code 0) triggers a progress query (code
 * 1), and each progress answer below 100% schedules another query two seconds later through the
 * handler. Every outcome goes through updateProgressView, which sets texts, the button and
 * importState (0 idle, 1 started, 2 done) and calls stopImport on errors or completion. Server
 * error codes 9911–9913 are mapped to local states; any other failure code shows the server
 * message and closes the screen. While the button is hidden, leaving asks for confirmation first.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.QQPhotoBookImportResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.dialogs.TFDialog;
import cn.ixbetec.events.AlbumChangedEvent;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.rx.RxSchedulers;
import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;

import java.net.NoRouteToHostException;

import rx.Subscription;

public class QQPhotoBookLoadingActivity extends BaseAppCompatActivity {
    /**
     * Assigned by ButterKnife.bind in onCreate; any use before that finds null.
     */
    @Bind(R.id.mImportProgress)
    TextView mImportProgress;
    @Bind(R.id.mImportPresentation)
    TextView mImportPresentation;
    @Bind(R.id.mErrorTip)
    TextView mErrorTip;
    @Bind(R.id.mMakeButton)
    Button mMakeButton;
    @Bind(R.id.toolbar)
    Toolbar toolBar;

    /**
     * requestCode decides the first request (0 starts an import) and isUpdate switches the texts
     * and the completion behaviour to the nickname-update variant.
     */
    public static void start(Context context, int requestCode, boolean isUpdate) {

        Intent intent = new Intent(context, QQPhotoBookLoadingActivity.class);
        intent.putExtra(KEY_REQUEST_CODE, requestCode);
        intent.putExtra(KEY_IS_UPDATE, isUpdate);
        context.startActivity(intent);
    }

    private static final String KEY_REQUEST_CODE = "key_request_code";
    private static final String KEY_IS_UPDATE = "key_is_update";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_qqbook);
        ButterKnife.bind(this);

        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // A missing extra gives 0, so the activity starts a new import rather than querying
        // progress.
        int requestCode = intent.getIntExtra(KEY_REQUEST_CODE, 0);
        isUpdate = intent.getBooleanExtra(KEY_IS_UPDATE, false);

        // Shows the neutral 0% state before the first answer arrives.
        resetProgress();
        startImport(requestCode);
    }

    /**
     * Holds the latest request only; each startImport overwrites it, and stopImport acts on this
     * one.
     */
    private Subscription subscription;
    boolean isRunning;
    // polls the import progress
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            startImport(1);
        }
    };

    @Override
    protected void onDestroy() {
        // Removing queued messages stops the polling loop from sending requests after the activity
        // is gone.
        super.onDestroy();
        if (handler != null) {
            handler.removeMessages(0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When the dialog is shown for the home button, the method returns false without calling
        // super, so the dialog decides whether the screen closes.
        return item.getItemId() == android.R.id.home && confirmExitIfImporting() ? false : super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (confirmExitIfImporting()) return;
        super.onBackPressed();
    }

    private boolean confirmExitIfImporting() {
        // The button is hidden while an import is starting or running and shown after an error or
        // a finished import, so only a running import asks before exit.
        boolean isFinishing = mMakeButton.getVisibility() != View.VISIBLE;
        if (isFinishing) {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.title_notification);
            dialog.setMessage(R.string.content_confirm_exit_on_import);

            dialog.setNegativeButton(R.string.dialog_exit, v -> {
                dialog.dismiss();
                // Stops the request and polling before closing so no later response updates a
                // finished activity.
                stopImport();
                finish();
            });
            dialog.setPositiveButton(R.string.dialog_continue, v -> dialog.dismiss());
            dialog.show(getSupportFragmentManager(), "");
        }
        return isFinishing;
    }

    private void startImport(int requestCode) {
        // requestCode is sent as a string and captured by the lambda, so onImportResult knows
        // whether this was a start (0) or a progress query.
        subscription = BookService.importQQPhotoBook(String.valueOf(requestCode))
                .a(RxSchedulers.applySchedulers())
                .a(resp -> onImportResult(requestCode, resp), this::onImportFailed);
        addSubscription(subscription);
    }

    final void onImportResult(int requestCode, QQPhotoBookImportResponse resp) {
        // A successful start request keeps this value and shows the started state at 0%.
        int error = IMPORT_STARTED;
        String reason = null;
        if (resp.success()) {
            if (requestCode == 0) {
                // importState 2 means the import already completed, so a late start answer is
                // ignored.
                if (importState == 2) {
                    return; // already imported
                }
                // Message 0 leads the handler to startImport(1), the first progress query.
                handler.sendEmptyMessage(0);
            } else {    // progress query
                error = IMPORT_PROGRESS;
            }
        } else {
            // Only these three server codes reach the view; any other code takes the default
            // branch.
            switch (resp.getErrorCode()) {
                case ERROR_QQ_BOOK_LOGIN_REQUIRED:
                    error = ERROR_LOGIN_REQUIRED;
                    break;
                case ERROR_QQ_BOOK_NO_VAILD_BOOK:
                    error = ERROR_NO_VALID_BOOK;
                    reason = getString(R.string.no_vaild_book_tip);
                    break;
                case ERROR_QQ_BOOK_HAS_IMPORTED_VALID_BOOK:
                    error = ERROR_HAS_IMPORTED_VALID_BOOK;
                    break;
                default:
                    // Shows the server's text and closes without updating the view.
                    Toast.makeText(this, resp.info, Toast.LENGTH_SHORT).show();
                    finish();
                    return;
            }
        }

        // progress is read only in the IMPORT_PROGRESS branch; the other branches ignore it.
        updateProgressView(error, reason, resp.getProgress());

    }

    private void onImportFailed(Throwable err) {
        int error = ERROR_UNKNOWN;
        String reason = null;
        // A NoRouteToHostException becomes a network error with a visible tip; any other exception
        // stays ERROR_UNKNOWN with no tip, so mErrorTip is hidden.
        if (err instanceof NoRouteToHostException) {
            error = ERROR_NETWORK;
            reason = getString(R.string.network_failed_tip);
        } else if (err instanceof NoRouteToHostException) {
            error = ERROR_NETWORK;
            reason = getString(R.string.network_failed_tip);
        }
        updateProgressView(error, reason, 0f);
    }

    private void resetProgress() {
        // ERROR_NONE matches no case, so the default branch shows green 0%, hides the button and
        // sets the importing title.
        updateProgressView(ERROR_NONE, null, 0f);
    }

    /**
     * 0 before or after a restart, 1 once a start request succeeded, 2 when progress reached 100%;
     * onImportResult and onStartMake branch on it.
     */
    int importState;
    final static int ERROR_NONE = -1;
    final static int IMPORT_STARTED = 0;
    final static int ERROR_NETWORK = 1;
    final static int ERROR_UNKNOWN = 2;
    final static int ERROR_NO_VALID_BOOK = 3;
    final static int ERROR_LOGIN_REQUIRED = 4;
    final static int IMPORT_PROGRESS = 5;
    final static int ERROR_HAS_IMPORTED_VALID_BOOK = 6;
    /**
     * Server-side error codes; onImportResult turns them into the local states above.
     */
    final static int ERROR_QQ_BOOK_LOGIN_REQUIRED = 9911;
    final static int ERROR_QQ_BOOK_NO_VAILD_BOOK = 9912;
    final static int ERROR_QQ_BOOK_HAS_IMPORTED_VALID_BOOK = 9913;
    boolean isUpdate;

    private void updateProgressView(int error, String reason, float progress) {
        // The migrating title is the fallback; the started and progress branches replace it.
        getSupportActionBar().setTitle(R.string.title_migrating);

        if (reason == null) {
            mErrorTip.setVisibility(View.GONE);
        } else {
            mErrorTip.setText(reason);
            mErrorTip.setVisibility(View.VISIBLE);
        }

        // tip is a format string filled with the nickname at the end; error branches replace it
        // with their own text.
        String tip = isUpdate ? getString(R.string.replace_nick_name) : getString(R.string.qqbook_importing_content);
        switch (error) {
            case IMPORT_STARTED:
                mImportProgress.setTextColor(getResources().getColor(R.color.green));
                mImportProgress.setText("0%");
                mMakeButton.setVisibility(View.GONE);
                getSupportActionBar().setTitle(R.string.title_importing);
                importState = 1;
                break;
            // Each error branch shows a grey apology, shows the button labelled back and calls
            // stopImport so no further poll runs.
            case ERROR_NETWORK:
                tip = getString(R.string.no_network);
                mImportProgress.setText(R.string.please_sorry);
                mImportProgress.setTextColor(getResources().getColor(R.color.textColorGrayDeep));
                mMakeButton.setVisibility(View.VISIBLE);
                mMakeButton.setText(R.string.back);
                stopImport();
                break;
            case ERROR_UNKNOWN:
                tip = getString(R.string.qqbook_import_failed_content);
                mImportProgress.setText(R.string.please_sorry);
                mImportProgress.setTextColor(getResources().getColor(R.color.textColorGrayDeep));
                mMakeButton.setVisibility(View.VISIBLE);
                mMakeButton.setText(R.string.back);
                stopImport();
                break;
            case ERROR_NO_VALID_BOOK:
                tip = getString(R.string.no_vailid_book);
                mImportProgress.setText(R.string.please_sorry);
                mImportProgress.setTextColor(getResources().getColor(R.color.textColorGrayDeep));
                mMakeButton.setVisibility(View.VISIBLE);
                mMakeButton.setText(R.string.back);
                stopImport();
                break;
            case ERROR_LOGIN_REQUIRED:
                tip = getString(R.string.qqbook_session_expired_content);
                mImportProgress.setText(R.string.please_sorry);
                mImportProgress.setTextColor(getResources().getColor(R.color.textColorGrayDeep));
                mMakeButton.setVisibility(View.VISIBLE);
                mMakeButton.setText(R.string.back);
                stopImport();
                break;
            case IMPORT_PROGRESS:
                // Rounds to the nearest percent: 0.456 gives 45.6 + 0.5 = 46.1, cast to 46 and
                // "46%"; 0.996 gives 100.1, so 100 and completion. A negative value shows "0%".
                int p = (int) (100 * progress + 0.5);
                String ps = p + "%";
                if (p >= 100) {
                    ps = "100%";
                    importState = 2;
                } else if (p < 0) {
                    ps = "0%";
                }
                mImportProgress.setTextColor(getResources().getColor(R.color.green));
                mImportProgress.setText(ps);
                mMakeButton.setVisibility(View.GONE);
                getSupportActionBar().setTitle(R.string.title_importing);

                // On completion an update sends AlbumChangedEvent, shows a toast and closes; a new
                // import shows the make-book button instead.
                if (importState == 2) {
                    getSupportActionBar().setTitle(R.string.title_import_completed);
                    stopImport();
                    if (!isUpdate) {
                        tip = getString(R.string.has_imported_valid_book);
                        mMakeButton.setVisibility(View.VISIBLE);
                        mMakeButton.setText(R.string.make_qqbook);
                    } else {
                        EventBus.getDefault().d(new AlbumChangedEvent());
                        Toast.makeText(this, R.string.nick_name_success_tip, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    // Another progress query in two seconds; this repeats until 100% or an error.
                    handler.sendEmptyMessageDelayed(0, 2000);
                }
                break;

            case ERROR_HAS_IMPORTED_VALID_BOOK:
                TFDialog dialog = TFDialog.newInstance();
                dialog.setTitle(R.string.dialog_content_title);
                dialog.setMessage(R.string.tip_unknown);
                // Reload sends a progress query; back goes through onBackPressed, which may itself
                // ask for exit confirmation while the button is hidden.
                dialog.setPositiveButton(R.string.btn_text_dialog_reload_data, v -> {
                    startImport(1);
                    dialog.dismiss();
                });
                dialog.setNegativeButton(R.string.btn_text_dialog_back, v -> {
                    onBackPressed();
                    dialog.dismiss();
                });
                dialog.show(getSupportFragmentManager(), "");
                break;
            default:
                mImportProgress.setTextColor(getResources().getColor(R.color.green));
                mImportProgress.setText("0%");
                mMakeButton.setVisibility(View.GONE);
                getSupportActionBar().setTitle(R.string.title_importing);
        }

        // String.format ignores the nickname when the text has no placeholder for it.
        String s = String.format(tip, UserPrefs.getNickName());
        mImportPresentation.setText(s);

    }

    public void onStartMake(View view) {
        // After completion the button opens photo selection; otherwise it retries, polling again
        // if a start already succeeded and starting over when it did not.
        if (importState == 2) {
            UmsAgent.b(QQPhotoBookLoadingActivity.this, "qqbook_make_book");
            QQPhotoBookSelectPhotoActivity.start(this, "");
            finish();
        } else {
            UmsAgent.b(QQPhotoBookLoadingActivity.this, "qqbook_import_again");
            resetProgress();
            if (importState == 1) {
                startImport(1);
            } else {
                startImport(0);
                importState = 0;
            }
        }
    }

    final void stopImport() {
        // Calls c_() on the latest subscription and removes queued poll messages, so neither a
        // running request nor the polling loop goes on.
        if (subscription != null) subscription.c_();
        handler.removeMessages(0);
        isRunning = false;
    }
}
