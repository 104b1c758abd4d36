/*
 * Shows the progress and then the outcome of a publish or edit upload, driven by intent extras and
 * a posted event. start packs its arguments into extras, and onCreate reads them back into fields
 * and registers the upload receiver; publishType 1 hides both action buttons. The @Subscribe
 * handler switches the screen from progress to result: type 4 marks a publish success and type 5
 * an edit success, which also schedules the time detail page. Both button handlers branch on
 * uploading: navigate away and close, or resubmit the upload.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.PublishPreviewObj;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.events.AvatarChangedEvent;
import cn.ixbetec.managers.callbacks.ActionCallback;
import cn.ixbetec.oss.uploadservice.AbstractUploadServiceReceiver;
import cn.ixbetec.oss.uploadservice.FileUploadTask;
import cn.ixbetec.oss.uploadservice.UploadFileObj;
import cn.ixbetec.oss.uploadservice.UploadService;
import cn.ixbetec.pod.PodActivity;
import cn.ixbetec.utils.UserPrefs;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class PublishResultActivity extends BaseAppCompatActivity implements ActionCallback {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_publish_state)
    ImageView ivPublishState;
    @Bind(R.id.pb_publish)
    ProgressBar pbPublish;
    @Bind(R.id.btn_pod_preview)
    Button btnPodPreview;
    @Bind(R.id.btn_publish)
    Button btnPublish;
    @Bind(R.id.tv_publish_info)
    TextView tvPublishInfo;
    /**
     * A value of 1 selects the editing layout, with both buttons hidden and an editing title. Any
     * other value shows both buttons, including the default 0 used when the extra is absent.
     */
    int publishType;
    PublishPreviewObj publishPreview;
    String bookId;
    String bookName;
    ArrayList<UploadFileObj> uploadFiles;
    /**
     * Chooses what both buttons do. When false, they navigate and close. When true, preview
     * re-enqueues the upload and add-content only closes.
     */
    boolean uploading;
    String timeId;
    String timeTitle;

    /**
     * The extra keys here must match the ones read in onCreate. uploadFiles is cast to ArrayList,
     * so the caller must pass an ArrayList.
     */
    public static void start(Context context, int publishType, List<UploadFileObj> uploadFiles, PublishPreviewObj publishPreview, String bookId, String bookName, String timeId, String timeTitle) {
        Intent intent = new Intent(context, PublishResultActivity.class);
        intent.putExtra("publish_type", publishType);
        intent.putExtra("publish_preview_resource", publishPreview);
        intent.putExtra("book_id", bookId);
        intent.putExtra("book_name", bookName);
        intent.putParcelableArrayListExtra("upload_file", (ArrayList<? extends Parcelable>) uploadFiles);
        intent.putExtra("time_id", timeId);
        intent.putExtra("time_title", timeTitle);
        context.startActivity(intent);
    }

    /**
     * Registered against the application context in onCreate and unregistered from that context in
     * onDestroy; the two calls must stay paired.
     */
    private AbstractUploadServiceReceiver uploadReceiver = new PublishUploadReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968683);
        ButterKnife.bind(this);
        uploadReceiver.register(getApplicationContext());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        publishType = getIntent().getIntExtra("publish_type", 0);
        publishPreview = getIntent().getParcelableExtra("publish_preview_resource");
        bookId = getIntent().getStringExtra("book_id");
        bookName = getIntent().getStringExtra("book_name");
        // May be null when no list was passed. It is only handed on to FileUploadTask in
        // clickPreview.
        uploadFiles = getIntent().getParcelableArrayListExtra("upload_file");
        timeId = getIntent().getStringExtra("time_id");
        timeTitle = getIntent().getStringExtra("time_title");
        if (publishType == 1) {//正在编辑
            getSupportActionBar().setTitle("正在编辑");
            btnPodPreview.setVisibility(View.GONE);
            btnPublish.setVisibility(View.GONE);

        } else {//发布界面
            btnPodPreview.setVisibility(View.VISIBLE);
            btnPublish.setVisibility(View.VISIBLE);
        }

        // setStatusBarColor and the layout-behind-status-bar flags need API 21. Older devices keep
        // the default status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * With no upload pending, opens the preview and finishes this screen. An empty or null bookId
     * previews the time entry from publishPreview and timeId; otherwise book bookId is opened with
     * the arguments 2 and 1. With uploading set, the screen is reset to its in-progress look and a
     * new FileUploadTask for the same files, time id and title is enqueued.
     */
    public void clickPreview(View view) {
        if (!uploading) {
            if (TextUtils.isEmpty(bookId)) {
                PodActivity.startPodPreviewTime(this, publishPreview, timeId);
                finish();
            } else {
                PodActivity.startPod(this, bookId, 2, 1);
                finish();
            }
        } else {
            // Cleared before enqueuing. A second tap therefore takes the navigation branch and
            // does not enqueue the same files twice.
            uploading = false;
            ivPublishState.setImageResource(2130838111);
            pbPublish.setVisibility(View.VISIBLE);
            tvPublishInfo.setVisibility(View.INVISIBLE);
            btnPodPreview.setText("一键成书");
            btnPublish.setTag("继续添加");
            FileUploadTask uploadTask = new FileUploadTask(getApplicationContext(), timeId, timeTitle, uploadFiles);
            // The notification is titled with timeTitle and carries the texts for in progress,
            // success and failure.
            uploadTask.setNotification(android.R.drawable.stat_sys_upload, timeTitle, "正在上传", "上传成功", "上传失败", false);
            UploadService.enqueue(uploadTask);
        }
    }

    /**
     * Outside an upload, reopens the editor for the same book with mode 5 before finishing. During
     * an upload it only finishes; onDestroy then unregisters the receiver.
     */
    public void clickAddContent(View view) {
        if (!uploading) {
            PublishEditActivity.startFromTime(this, 5, bookId, bookName);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uploadReceiver.unregister(getApplicationContext());
    }

    /**
     * Every event hides the progress bar, sets the result image and shows the info text. Only
     * types 4 and 5 re-enable the preview button, set the message and title and fill the bar to
     * 100. Any other type leaves the button and title unchanged.
     */
    @Subscribe
    public void onEvent(AvatarChangedEvent avatarChangedEvent) {
        pbPublish.setVisibility(View.GONE);
        ivPublishState.setImageResource(2130838116);
        tvPublishInfo.setVisibility(View.VISIBLE);
        if (avatarChangedEvent.type == 4) {
            btnPodPreview.setClickable(true);
            btnPodPreview.setEnabled(true);
            tvPublishInfo.setText("恭喜您，内容发布成功！");
            getSupportActionBar().setTitle("发布成功");
            pbPublish.setProgress(100);
        } else if (avatarChangedEvent.type == 5) {
            btnPodPreview.setClickable(true);
            btnPodPreview.setEnabled(true);
            tvPublishInfo.setText("恭喜您，内容编辑成功！");
            getSupportActionBar().setTitle("编辑成功");
            pbPublish.setProgress(100);
            // open the time detail page after one second
            addSubscription(Observable.b(1L, TimeUnit.SECONDS).c(aLong -> openTimeDetail(aLong)));
        }
        // A publish success closes the screen at once when the auto-finish preference equals 1. An
        // edit success never closes here and waits for the scheduled detail page instead.
        if (avatarChangedEvent.type == 4 && UserPrefs.getAutoFinish() == 1) {
            finish();
        }
    }

    /**
     * The timer value is not read, and the intent carries no extras. FLAG_ACTIVITY_CLEAR_TOP makes
     * an existing TimeDetailActivity in the task come forward and finishes the activities above
     * it, rather than stacking a new copy.
     */
    private void openTimeDetail(Long aLong) {
        Intent intent = new Intent(this, TimeDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
