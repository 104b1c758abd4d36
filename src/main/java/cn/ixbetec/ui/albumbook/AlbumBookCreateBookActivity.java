/*
 * Shows the result of building a book in one step from a prepared preview and uploads it when the
 * user saves. onCreate shows a loading dialog and takes the preview from PublishSession. When
 * previewStatic is set, it sends the preview to the API for pod info and then shows cover, time,
 * rank and title. A registered broadcast receiver turns upload progress, completion and failure
 * into screen changes. Saving builds a PublishObj in the session, starts PublishBookService, opens
 * PodActivity and finishes the activity that launched this one. Preview starts photo compression
 * and waits for a CompressFinishedEvent, with a delayed handler message as a fallback that
 * dismisses the dialog.
 */
package cn.ixbetec.ui.albumbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event.album.PublishSuccessEvent;
import cn.ixbetec.event.common.CompressFinishedEvent;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.PodInfoResponse;
import cn.ixbetec.support.api.models.PublishObj;
import cn.ixbetec.support.api.models.PublishPreviewObj;
import cn.ixbetec.support.api.models.PublishResourceObj;
import cn.ixbetec.support.api.models.TimePiece;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.oss.uploadservice.PublishProgressReceiver;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.albumbook.photo.PublishSession;
import cn.ixbetec.ui.albumbook.service.CompressPicService;
import cn.ixbetec.ui.albumbook.service.PublishBookService;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.util.NetworkUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 一键成书
 */
public class AlbumBookCreateBookActivity extends BasePresenterAppCompatActivity implements ScrollListener {

    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_book_cover)
    RatioImageView ivBookCover;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.ll_book_root)
    LinearLayout llBookRoot;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.tv_uploading)
    TextView tvUploading;
    @BindView(R.id.rl_uploading)
    RelativeLayout rlUploading;
    @BindView(R.id.rl_failure)
    RelativeLayout rlFailure;

    /**
     * Null until buildBook succeeds; back navigation, preview and save all check it before using
     * the book.
     */
    private PodInfoResponse podInfo;
    private String bookId;
    /**
     * Set once the upload finishes, so back navigation no longer warns about unsaved work.
     */
    private boolean published;
    private ActivityHandler handler;

    TFProgressDialog progressDialog;
    /**
     * Static, set by start() from the launching context, which must be an Activity for the cast to
     * succeed. It is finished after saving begins.
     */
    private static Activity hostActivity;
    private PublishPreviewObj previewObj;
    /**
     * Progress is whole percent by integer division: 3 of 8 files gives 300 / 8 = 37, shown as
     * "37%".
     */
    private PublishProgressReceiver progressReceiver = new PublishProgressReceiver() {
        @Override
        protected void onUploadProgress(int totalFiles, int uploadedFiles) {
            tvUploading.setText(uploadedFiles * 100 / totalFiles + "%");
        }

        @Override
        protected void onUploadFinished(String filePath) {
            // Marked published before finishing so a back press during teardown skips the warning
            // dialog.
            published = true;
            EventBus.getDefault().post(new PublishSuccessEvent());
            finish();
        }

        @Override
        protected void onUploadStopped() {
            showFailure();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_book_create_book);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("正在制作");

        // Shown before any branch; each path below dismisses it, either at once or from
        // buildBook's callbacks.
        progressDialog = new TFProgressDialog();
        progressDialog.setDefaultMessage("正在加载...");

        progressDialog.show(getSupportFragmentManager(), "");

        // Read outside the branch too, so clickSave has a preview even when previewStatic is
        // false.
        previewObj = PublishSession.getInstance().getPreviewObj();

        boolean previewStatic = getIntent().getBooleanExtra("previewStatic", false);
        // Created before any click so clickPreview can post its timeout message.
        handler = new ActivityHandler(this);
        if (previewStatic) {
            previewObj = PublishSession.getInstance().getPreviewObj();
            if (previewObj != null) {
                buildBook(previewObj);
            } else {
                progressDialog.dismiss();
                showToast(R.string.state_error_timeout);
                finish();
            }
        } else {
            progressDialog.dismiss();
        }

        // Only broadcasts with this action reach the receiver, which stays registered until
        // onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.ixbetec.fastbook.PublishBookService.upload_progress_action");
        registerReceiver(progressReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressReceiver != null) {
            unregisterReceiver(progressReceiver);
        }
    }

    @Subscribe
    public void onEvent(CompressFinishedEvent compressFinishedEvent) {
        // Acts only when the dialog was shown under the "preview" tag by clickPreview, so
        // compression finishing at other times does not open the pod screen.
        if (("preview").equals(progressDialog.getTag())) {
            progressDialog.dismiss();
            openPodActivity();
        }
    }

    private void openPodActivity() {
        PodActivity.startPodAtPage(AlbumBookCreateBookActivity.this, 102);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public static void start(Context context, boolean previewStatic) {
        Intent intent = new Intent(context, AlbumBookCreateBookActivity.class);
        intent.putExtra("previewStatic", previewStatic);
        context.startActivity(intent);
        // Records the caller so clickSave can close it once the upload has started.
        hostActivity = ((Activity) context);
    }

    private void buildBook(PublishPreviewObj previewObj) {
        // Sends the preview map to getLocalPodInfo. On success the response is stored here and in
        // PublishSession before the result view shows. A server failure shows the response's info
        // text, and a thrown error shows a retry toast; both close the screen. The dialog is
        // dismissed on every outcome.
        addSubscription(apiService.getLocalPodInfo(previewObj.getLocalFastBookPreviewMap())
                .compose(RxUtils.applySchedulers())
                .subscribe(r -> {
                    progressDialog.dismiss();
                    if (r.success()) {
                        podInfo = r;
                        PublishSession.getInstance().setPodInfo(podInfo);
                        showSuccess();
                    } else {
                        Toast.makeText(AlbumBookCreateBookActivity.this, ((BaseResponse) r).info, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                }, throwable -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, "一键成书失败, 请重试！", Toast.LENGTH_SHORT).show();
                    finish();
                }));
    }

    private void showSuccess() {
        llBookRoot.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.VISIBLE);
        getSupportActionBar().setTitle("制作成功");

        DrawableRequestBuilder builder = Glide.with(this).load(podInfo.getCover());
        builder.placeholder(R.drawable.book_back_default);
        builder.error(R.drawable.book_back_default);
        builder.into(ivBookCover);

        // Fills the HTML template with four arguments: a label, the total time in seconds, a
        // second label and the ranking.
        tvRank.setText(Html.fromHtml(String.format(getString(R.string.html_content7), "耗时：",
                podInfo.getFloatTotalTime() + "秒", " 目前排名：", podInfo.getRanking())));

        tvBookName.setText(podInfo.getTitle());
    }

    /**
     * Hides the book and bottom bar along with the upload panel so only the failure panel remains,
     * ready for clickRetry.
     */
    private void showFailure() {
        llBookRoot.setVisibility(View.GONE);
        rlBottom.setVisibility(View.GONE);
        rlUploading.setVisibility(View.GONE);
        rlFailure.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the percentage to 0% before the receiver's first progress update arrives.
     */
    private void showUploading() {
        tvUploading.setText("0%");
        llBookRoot.setVisibility(View.GONE);
        rlBottom.setVisibility(View.GONE);
        rlFailure.setVisibility(View.GONE);
        rlUploading.setVisibility(View.VISIBLE);
    }

    public void clickEdit(View view) {
        finish();
    }

    /**
     * When compression has not finished, the service is started and the dialog is shown under the
     * "preview" tag. Message 102 is posted for 8000 ms later so the dialog closes even if no event
     * comes. When compression is done, the pod screen opens only if pod info has loaded; otherwise
     * nothing happens.
     */
    public void clickPreview(View view) {
        if (!CompressPicService.compressFinished) {
            Intent intent = new Intent(this, CompressPicService.class);
            startService(intent);
            progressDialog.setDefaultMessage("正在整理照片...");
            progressDialog.show(getSupportFragmentManager(), "preview");
            handler.sendEmptyMessageDelayed(102, 8000);
        } else if (podInfo != null) {
            openPodActivity();
        }
    }

    public void clickRetry(View view) {
        clickSave(view);
    }

    /**
     * Returns silently without a preview. On mobile data the user must confirm first. Both paths
     * then show the upload panel, start the save, open the pod screen and finish the launching
     * activity.
     */
    public void clickSave(View view) {
        if (previewObj == null) {
            return;
        }
        if (NetworkUtils.getNetworkType(this) == ConnectivityManager.TYPE_MOBILE) {
            // 非wifi 弹出提示
            final TFDialog dialog = TFDialog.newInstance();
            dialog.setMessage("当前处于非Wi-Fi环境下，继续上传会消耗较多流量。是否继续上传？");
            dialog.setPositiveButton("继续上传", v -> {
                dialog.dismiss();
                showUploading();
                save();
                openPodActivity();
                hostActivity.finish();
            });
            dialog.setNegativeButton("取消上传", v -> dialog.dismiss());
            dialog.show(getSupportFragmentManager(), "");
        } else {
            showUploading();
            save();
            openPodActivity();
            hostActivity.finish();
        }
    }

    private void save() {
        List<PublishResourceObj> resourceObjs = previewObj.getResourceObjs();
        // Returns without publishing unless pod info is loaded and the first resource object has a
        // resource list.
        if (podInfo == null || previewObj == null || resourceObjs == null || resourceObjs.size() <= 0 || resourceObjs.get(0) == null || resourceObjs.get(0).getResource() == null) {
            return;
        }

        PublishObj publishObj = new PublishObj();
        // The book id is the token after its first comma: "a,b" gives "b". A token without a comma
        // gives indexOf -1, so substring(0) keeps the whole token. An empty or null token gives
        // "".
        bookId = TextUtils.isEmpty(podInfo.getToken()) ? "" : podInfo.getToken().substring(podInfo.getToken().indexOf(",") + 1);
        publishObj.setBookId(bookId);
        publishObj.setTitle("极速成书");
        publishObj.setDate(System.currentTimeMillis());
        publishObj.setPublishType(1);
        List<TimePiece> timePieces = new ArrayList<>(10);
        // Flattens every resource object's time pieces into one list, in order, for the publish
        // object.
        for (PublishResourceObj obj : resourceObjs) {
            timePieces.addAll(obj.getResource());
        }
        publishObj.setResourceItems(timePieces);
        PublishSession.getInstance().setPublishObj(publishObj);
        // 开启服务
        PublishBookService.startPublish(this);
    }

    @Override
    public void onBackPressed() {
        // No warning when no book was built or it is already published. Otherwise the user chooses
        // between leaving and saving via clickSave.
        if (podInfo == null || published) {
            super.onBackPressed();
        } else {
            final TFDialog dialog = TFDialog.newInstance();
            dialog.setMessage("您制作的时光书《" + podInfo.getTitle() + "》尚未保存，有可能出现丢失！确定不保存就离开吗？");
            dialog.setNegativeButton("离开", v -> {
                dialog.dismiss();
                super.onBackPressed();
            });
            dialog.setPositiveButton("立即保存", v -> {
                dialog.dismiss();
                clickSave(null);
            });
            dialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Holds the activity weakly so a pending delayed message does not keep a closed activity
     * alive. Every message, whatever its code, just dismisses the progress dialog.
     */
    static class ActivityHandler extends Handler {
        private WeakReference<AlbumBookCreateBookActivity> activityRef;

        public ActivityHandler(AlbumBookCreateBookActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AlbumBookCreateBookActivity activity = activityRef.get();
            if (activity != null) {
                activity.progressDialog.dismiss();
            }
        }
    }
}
