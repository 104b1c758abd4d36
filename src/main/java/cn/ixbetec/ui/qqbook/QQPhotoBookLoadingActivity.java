/*
 * Drives the QQ photo import screen as a small state machine. onCreate calls requestImport, which
 * either starts an import or asks for progress, and maps the response or error to a numeric state
 * code. showState then redraws the progress text, action button, title and presentation line for
 * that state. While progress is below 100%, showState queues a Handler message for two seconds
 * later, and handleMessage calls requestImport(1) again. Polling therefore runs until importState
 * reaches 2, cancelImport removes the pending work, or a failure state stops it. importState is
 * shared by all of these methods and decides what the action button and the back/up confirmation
 * do.
 */
package cn.ixbetec.ui.qqbook;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.data.events.QQPhotoBookUpdatedEvent;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFDialog;

import rx.Subscription;

import java.net.NoRouteToHostException;

import org.greenrobot.eventbus.EventBus;

/**
 * QQ相册导入加载页面
 */
public class QQPhotoBookLoadingActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.qq_import_progress)
    TextView mImportProgress;
    @BindView(R.id.qq_import_presentation)
    TextView mImportPresentation;
    @BindView(R.id.qq_import_error_tip)
    TextView mErrorTip;
    @BindView(R.id.qq_make_button)
    Button mMakeButton;
    @BindView(R.id.toolbar)
    Toolbar toolBar;

    /**
     * Only showState moves this forward: case 0 sets 1 and case 5 sets 2. The cancel dialog and
     * onStartMake put it back to 0.
     */
    private int importState;// 0 未开始；1 已开始导入；2，导入成功
    /**
     * Holds only the latest request, which is the one cancelImport unsubscribes; every request is
     * also registered through addSubscription.
     */
    private Subscription subscription;
    private boolean cancelled;
    /**
     * The message content is ignored: each message of what 0 becomes a progress query (request
     * code 1), unless the import already succeeded or cancelled is set. cancelImport and onDestroy
     * remove queued messages so that no poll fires after cancelling or teardown.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (importState != 2 && !cancelled) {
                requestImport(1);
            }
        }
    };
    /**
     * Read from the launch intent. It chooses the presentation text and decides what success does:
     * post an update event and close, or offer the make button.
     */
    private boolean isUpdate;

    /**
     * The make button is visible only in failure states or after success, so a hidden button means
     * an import is running and leaving it needs confirmation. Returns true when the dialog was
     * shown so callers swallow the back/up action, and false so default navigation proceeds.
     */
    private boolean showCancelDialog() {
        if (mMakeButton.getVisibility() != View.VISIBLE) {
            // 如果不是失败，取消的时候需提示
            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.confirm_title);
            dialog.setMessage(R.string.qq_import_cancle_msg);
            // The negative button confirms the cancel: it stops the request and polling, resets
            // importState and closes the screen. The positive button only closes the dialog and
            // lets the import go on.
            dialog.setNegativeButton(R.string.qq_import_cancle_negative, v -> {
                cancelImport();
                importState = 0;
                finish();
                dialog.dismiss();
            });
            dialog.setPositiveButton(R.string.qq_import_cancle_positive, view -> dialog.dismiss());
            dialog.show(getSupportFragmentManager(), "");
            return true;
        }
        return false;
    }

    /**
     * Code -1 matches no case, so showState's default branch draws 0%, blue text, a hidden button
     * and the importing title, without touching importState.
     */
    private void showInitialState() {
        showState(-1, null, 0f);
    }

    /**
     * Both steps are needed to stop the loop: unsubscribing drops a response that would queue the
     * next poll, and removing messages drops a poll that is already queued.
     */
    private void cancelImport() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        handler.removeMessages(0);
        cancelled = false;
    }

    /**
     * Success with code 0 moves to state 0 and starts polling; success on a progress query goes to
     * state 5. Failure responses and thrown errors are turned into the failure state codes that
     * showState understands.
     */
    private void requestImport(final int requestCode) {
        // 请求0导入， 非0为查询导入进度

        subscription = apiService.importQqPhoto(String.valueOf(requestCode))
                .compose(SchedulerTransformers.io())
                .subscribe(qqPhotoBookImportResponse -> {
                    if (qqPhotoBookImportResponse.success()) {
                        if (requestCode == 0) {
                            if (importState != 2) {

                                // This posts without delay, so the first progress query follows
                                // the start at once; the 2 s gap applies only between later polls
                                // queued in showState case 5.
                                handler.sendEmptyMessage(0);
                                showState(0, null, qqPhotoBookImportResponse.getProgress());
                            } else {
                                return;
                            }
                        } else {
                            showState(5 /*导入进度*/, null, qqPhotoBookImportResponse.getProgress());
                        }
                    } else {
                        String qqMessage = null;
                        int msg;
                        // Known codes map to states: 9912 to 3 with a no-photo tip, 9911 to 4, and
                        // 9913 to 6, the re-authorization dialog. Any other code shows the
                        // server's info text as a toast and closes the screen.
                        switch (qqPhotoBookImportResponse.getErrorCode()) {
                            case 9912:
                                msg = 3;// 无照片
                                qqMessage = getString(R.string.qq_import_error_tip_no_photo);
                                break;
                            case 9911:// QQ服务器出错
                                msg = 4;
                                break;
                            case 9913:
                                msg = 6;
                                break;
                            default:
                                Toast.makeText(this, qqPhotoBookImportResponse.info, Toast.LENGTH_SHORT).show();
                                finish();
                                return;
                        }
                        showState(msg, qqMessage, qqPhotoBookImportResponse.getProgress());
                    }

                }, throwable -> {
                    // 服务器失败

                    // 网络失败
                    int makeCode;
                    String errorTip = null;
                    // A NoRouteToHostException becomes state 1 with the no-network tip; every
                    // other throwable becomes state 2 with no tip and zero progress.
                    if (throwable instanceof NoRouteToHostException) {
                        makeCode = 1;
                        errorTip = getString(R.string.qq_import_error_tip_no_network);
                    } else if (throwable instanceof NoRouteToHostException) {
                        makeCode = 1;
                        errorTip = getString(R.string.qq_import_error_tip_no_network);
                    } else {
                        makeCode = 2;
                    }
                    showState(makeCode, errorTip, 0f);
                });
        addSubscription(subscription);
    }

    @Override
    public void onBackPressed() {
        // Back leaves directly only when no confirmation dialog was shown.
        if (!showCancelDialog())
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq_photo_book_loading);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        // A missing extra defaults to 0, which starts a new import rather than querying progress.
        int requestCode = intent.getIntExtra("key_request_code", 0);
        isUpdate = intent.getBooleanExtra("key_is_update", false);
        // Drawing the initial state first means the screen shows 0% before the first response
        // arrives.
        showInitialState();
        requestImport(requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) handler.removeMessages(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returning false after showing the dialog keeps the up action from reaching the
            // default handling.
            if (showCancelDialog()) {
                return false;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The button is visible only after success or failure. After success it opens photo selection
     * and closes this screen. If a started import failed during polling (state 1), it resumes
     * progress queries; otherwise it starts a fresh import with request 0.
     */
    public void onStartMake(View view) {
        if (importState == 2) {
            QQPhotoBookSelectPhotoActivity.launch(this, "");
            finish();
        } else {
            showInitialState();
            if (importState == 1) {
                requestImport(1);
            } else {
                requestImport(0);
                importState = 0;
            }
        }
    }

    /**
     * Request code 0 starts a new import; any other value opens the screen straight into progress
     * polling.
     */
    public static void launch(Context context, int requestCode, boolean isUpdate) {
        Intent intent = new Intent(context, QQPhotoBookLoadingActivity.class);
        intent.putExtra("key_request_code", requestCode);
        intent.putExtra("key_is_update", isUpdate);
        context.startActivity(intent);
    }

    /**
     * The failure title is set first. Importing and success states replace it, while failure codes
     * 1 to 4 keep it. Those failure codes also call cancelImport and show the retry button.
     */
    private void showState(int makeCode, String message, float progress) {

        // 处理标题栏
        getSupportActionBar().setTitle(R.string.qq_import_actionbar_title_failure);

        // 处理错误提示
        if (message == null) {
            mErrorTip.setVisibility(View.GONE);
        } else {
            mErrorTip.setText(message);
            mErrorTip.setVisibility(View.VISIBLE);
        }

        // 处理底部导入介绍
        String presentationText = isUpdate ? getString(R.string.qq_update_presentation) : getString(R.string.qq_import_presentation);
        String text = "0%";
        /*
         * 0 导入中 ；1 失败：无网络；2失败:服务器超时；3,失败：无相册；4 失败：QQ服务器超时 ；5 导入进度；
         * 6 qq 授权已过期；其它导入中
         */
        switch (makeCode) {
            case 0:
                text = "0%";
                mImportProgress.setTextColor(getResources().getColor(R.color.main_blue));
                mImportProgress.setText(text);
                mMakeButton.setVisibility(View.GONE);
                getSupportActionBar().setTitle(R.string.qq_import_actionbar_title_importing);
                importState = 1;
                break;
            case 1:
            case 2:
                if (makeCode == 1) {
                    presentationText = getString(R.string.qq_import_presentation_no_network);
                } else {
                    presentationText = getString(R.string.qq_import_presentation_server_timeout);
                }
                mImportProgress.setText(R.string.failure);
                mImportProgress.setTextColor(getResources().getColor(R.color.red));
                mMakeButton.setVisibility(View.VISIBLE);
                mMakeButton.setText(R.string.qq_import_again);
                cancelImport();
                break;
            case 3:
                presentationText = getString(R.string.qq_import_presentation_no_photo);
                mImportProgress.setText(R.string.failure);
                mImportProgress.setTextColor(getResources().getColor(R.color.red));
                mMakeButton.setVisibility(View.VISIBLE);
                mMakeButton.setText(R.string.qq_import_again);
                cancelImport();
                break;
            case 4:
                presentationText = getString(R.string.qq_import_presentation_qq_error);
                mImportProgress.setText(R.string.failure);
                mImportProgress.setTextColor(getResources().getColor(R.color.red));
                mMakeButton.setVisibility(View.VISIBLE);
                mMakeButton.setText(R.string.qq_import_again);
                cancelImport();
                break;
            case 5:
                // 兼容进度超出100的问题
                int intProgress = (int) (progress * 100 + 0.5);
                if (intProgress >= 100) {
                    importState = 2;
                    text = "100%";
                } else if (intProgress >= 0) {
                    text = intProgress + "%";
                }
                mImportProgress.setTextColor(getResources().getColor(R.color.main_blue));
                mImportProgress.setText(text);
                mMakeButton.setVisibility(View.GONE);
                getSupportActionBar().setTitle(R.string.qq_import_actionbar_title_importing);
                // In update mode, success posts QQPhotoBookUpdatedEvent, shows a toast and
                // finishes. Otherwise it shows the success text and the make button, whose handler
                // onStartMake then opens photo selection. An unfinished import queues the next
                // poll 2000 ms later.
                if (importState == 2) {
                    getSupportActionBar().setTitle(R.string.qq_import_actionbar_title_success);
                    cancelImport();
                    if (isUpdate) {
                        EventBus.getDefault().post(new QQPhotoBookUpdatedEvent());
                        Toast.makeText(this, R.string.qq_update_over_toast, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        presentationText = getString(R.string.qq_import_presentation_success);
                        mMakeButton.setVisibility(View.VISIBLE);
                        mMakeButton.setText(R.string.qq_make_button);
                    }
                } else {
                    handler.sendEmptyMessageDelayed(0, 2000L);
                }
                break;
            case 6:

                // Either choice finishes this screen: the positive button first opens
                // authorization, passing isUpdate on. importState and polling are not changed
                // here.
                TFDialog dialog = TFDialog.newInstance();
                dialog.setTitle(R.string.dialog_title);
                dialog.setMessage(R.string.qq_import_authorization_time_out);
                dialog.setPositiveButton(R.string.qq_authorization_again, v -> {
                    QQPhotoBookAuthorizationActivity.start(this, isUpdate);
                    finish();
                    dialog.dismiss();
                });
                dialog.setNegativeButton(R.string.dialog_cancle, v -> {
                    finish();
                    dialog.dismiss();
                });
                dialog.show(getSupportFragmentManager(), "");
                break;
            default:
                text = "0%";
                mImportProgress.setTextColor(getResources().getColor(R.color.main_blue));
                mImportProgress.setText(text);
                mMakeButton.setVisibility(View.GONE);
                getSupportActionBar().setTitle(R.string.qq_import_actionbar_title_importing);
                break;

        }

        // Every chosen text goes through String.format with the username as its only argument, so
        // these string resources act as format patterns.
        presentationText = String.format(presentationText, UserPrefs.getUsername());
        mImportPresentation.setText(presentationText);
    }

}
