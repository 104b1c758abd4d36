/*
 * Sends a prepared photo-book preview to the server to build a book, shows the result, and lets
 * the user upload it. onCreate reads the preview from the BookDataManager singleton. When
 * previewStatic is true, it calls createBook, whose reply either fills the book card through
 * showBookInfo or closes the screen. clickSave, clickRetry and the leave dialog lead to
 * startPublish, which packs the preview's resources into a PublishObj, stores it in
 * BookDataManager and starts PublishBookService. A broadcast receiver, registered in onCreate and
 * unregistered in onDestroy, listens for upload progress while the layout switches between the
 * book, uploading and failure panels.
 */
package cn.ixbetec.albumbook;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.albumbook.data.BookDataManager;
import cn.ixbetec.albumbook.service.CompressPicService;
import cn.ixbetec.albumbook.service.PublishBookService;
import cn.ixbetec.api.models.PodInfoResponse;
import cn.ixbetec.api.models.PublishObj;
import cn.ixbetec.api.models.PublishPreviewObj;
import cn.ixbetec.api.models.PublishResourceObj;
import cn.ixbetec.api.models.TimePiece;
import cn.ixbetec.events.PreviewEvent;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.NetworkUtil;
import cn.ixbetec.dialogs.TFDialog;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.managers.interfaces.ActionCallback;
import cn.ixbetec.oss.uploadservice.PublishProgressReceiver;
import cn.ixbetec.pod.PodActivity;
import cn.ixbetec.utils.BookTypeUtil;
import cn.ixbetec.utils.rx.RxSchedulers;

import com.bumptech.glide.Glide;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：一键成书
 */
public class AlbumBookCreateBookActivity extends BaseAppCompatActivity implements ActionCallback {

    /**
     * Receives the upload-progress broadcast action registered in onCreate and is constructed with
     * this activity.
     */
    private PublishProgressReceiver progressReceiver = new FaceInfo(this);

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.iv_book_cover)
    RatioImageView ivBookCover;

    @Bind(R.id.tv_book_name)
    TextView tvBookName;

    @Bind(R.id.tv_rank)
    TextView tvRank;

    @Bind(R.id.rl_uploading)
    RelativeLayout rlUploading;

    @Bind(R.id.tv_uploading_process)
    TextView tvUploading;

    @Bind(R.id.rl_bottom)
    LinearLayout rlBottom;

    @Bind(R.id.rl_failure)
    RelativeLayout rlFailure;

    @Bind(R.id.ll_book_root)
    LinearLayout llBookRoot;

    /**
     * Preview data taken from BookDataManager; clickSave does nothing while this is null.
     */
    private PublishPreviewObj previewObj;
    /**
     * Reply from createBook, set only on success. While it is null, startPublish returns early,
     * onBackPressed leaves without warning, and clickPreview cannot open the pod page directly.
     */
    private PodInfoResponse podInfo;
    private PreviewHandler handler;
    private int uploadProgress = 0;
    /**
     * Part of the pod token after its first comma, or empty when the token is empty; set in
     * startPublish.
     */
    String bookId;
    TFProgressDialog progressDialog;
    /**
     * When true, onBackPressed leaves without the unsaved-book warning.
     */
    boolean saved;

    /**
     * isStart becomes the previewStatic extra, and only true makes onCreate ask the server to
     * build the book.
     */
    public static void start(Context context, boolean isStart) {
        Intent intent = new Intent(context, AlbumBookCreateBookActivity.class);
        intent.putExtra("previewStatic", isStart);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_book);
        BookTypeUtil.setTitleBarBackground(this, R.drawable.bg_titlebar_albumbook);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("正在制作");
        // The loading dialog is shown before the branch below, and every path dismisses it: on the
        // server reply, on a missing preview, or at once when previewStatic is false.
        progressDialog = new TFProgressDialog();
        progressDialog.setMessage("正在加载...");
        progressDialog.show(getSupportFragmentManager(), "");
        previewObj = BookDataManager.getInstance().getPreviewObj();
        boolean previewStatic = getIntent().getBooleanExtra("previewStatic", false);

        handler = new PreviewHandler(this);

        if (previewStatic) {
            previewObj = BookDataManager.getInstance().getPreviewObj();
            if (previewObj != null) {
                createBook(previewObj);
            } else {
                progressDialog.dismiss();
                showToast(R.string.msg_data_error);
                finish();
            }
        } else {
            progressDialog.dismiss();
        }
        // The receiver stays registered for the whole life of the activity and is paired with
        // unregisterReceiver in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.ixbetec.fastbook.PublishBookService.upload_progress_action");
        registerReceiver(progressReceiver, intentFilter);
    }

    /**
     * Posts the preview's local map to createFastBookPod using the shared schedulers. The result
     * is routed to onBookCreated or onCreateFailed, and the subscription is handed to
     * addSubscription.
     */
    private void createBook(PublishPreviewObj obj) {
        addSubscription(apiService.createFastBookPod(obj.getLocalFastBookPreviewMap())
                .a(RxSchedulers.applySchedulers())
                .a(response -> onBookCreated(response), throwable -> onCreateFailed(throwable)));
    }

    /**
     * On success, stores the reply both here and in BookDataManager and then fills the book card.
     * A reply that reports failure shows its info text and closes the screen.
     */
    private void onBookCreated(PodInfoResponse response) {
        progressDialog.dismiss();
        if (response.success()) {
            podInfo = response;
            BookDataManager.getInstance().setPodInfo(podInfo);
            showBookInfo();
        } else {
            Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Any error from the request shows a retry hint and closes the screen; the throwable itself is
     * not inspected.
     */
    private void onCreateFailed(Throwable throwable) {
        progressDialog.dismiss();
        Toast.makeText(this, "一键成书失败, 请重试！", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void showBookInfo() {
        llBookRoot.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.VISIBLE);
        getSupportActionBar().setTitle("制作成功");
        Glide.with(this).load(podInfo.getCover())
                .placeholder(R.drawable.bg_def_ranking_item)
                .error(R.drawable.bg_def_ranking_item)
                .into(ivBookCover);
        // The rank string resource is a format with four arguments, filled here with labels and
        // values. For example, a total time of 3.5 becomes "3.5秒". The result is parsed as HTML,
        // so any markup in the resource is rendered as styling.
        tvRank.setText(Html.fromHtml(String.format(getString(R.string.tv_album_book_rank),
                "耗时：",
                podInfo.getFloatTotalTime() + "秒",
                " 目前排名：",
                podInfo.getRanking())));

        tvBookName.setText(podInfo.getTitle());
    }

    /**
     * Uploads only when a preview exists. When getNetworkType returns 0, a data-usage dialog asks
     * first, and onUploadConfirmed or dismissDialog handles the answer; any other value uploads at
     * once.
     */
    public void clickSave(View v) {
        if (previewObj != null) {
            if (NetworkUtil.getNetworkType(this) == 0) {
                TFDialog tfDialog = TFDialog.newInstance();
                tfDialog.setMessage("当前处于非Wi-Fi环境下，继续上传会消耗较多流量。是否继续上传？");
                tfDialog.setPositiveButton("继续上传", view -> onUploadConfirmed(tfDialog, view));
                tfDialog.setNegativeButton("取消上传", view -> dismissDialog(tfDialog, view));
                tfDialog.show(getSupportFragmentManager(), "");
            } else {
                showUploading();
                startPublish();
            }
        }
    }

    /**
     * Positive button of the data-usage dialog: closes the dialog and then runs the same upload
     * steps as clickSave.
     */
    final void onUploadConfirmed(TFDialog tfDialog, View view) {
        tfDialog.dismiss();
        showUploading();
        startPublish();
    }

    static void dismissDialog(TFDialog tfDialog, View view) {
        tfDialog.dismiss();
    }

    /**
     * If CompressPicService is not running, starts it, shows the progress dialog tagged "preview",
     * and queues message 102 to handler after 8000 ms. While the service is running, the pod page
     * opens directly, but only once podInfo exists.
     */
    public void clickPreview(View v) {
        if (!CompressPicService.running) {
            startService(new Intent(this, CompressPicService.class));
            progressDialog.setMessage("正在整理照片...");
            // onEvent checks this tag to tell that the dialog was opened for a preview.
            progressDialog.show(getSupportFragmentManager(), "preview");
            handler.sendEmptyMessageDelayed(102, 8000);
        } else if (podInfo != null) {
            openPod();
        }
    }

    private void openPod() {
        PodActivity.startPodPage(this, 102);
    }

    /**
     * Editing means going back to the previous screen, so this only finishes the activity.
     */
    public void clickEdit(View v) {
        finish();
    }

    /**
     * Retry from the failure panel reuses the full save path, including the data-usage prompt.
     */
    public void clickRetry(View v) {
        clickSave(v);
    }

    /**
     * Builds the upload job. It returns silently unless podInfo is set and the preview has a
     * non-empty resource list whose first entry has resources.
     */
    private void startPublish() {
        List<PublishResourceObj> resourceObjs = previewObj.getResourceObjs();
        if (podInfo == null || previewObj == null || resourceObjs == null || resourceObjs.size() <= 0 || resourceObjs.get(0) == null || resourceObjs.get(0).getResource() == null) {
            return;
        }
        PublishObj publishObj = new PublishObj();
        // Keeps the text after the first comma: token "a,b" gives "b". With no comma, indexOf
        // returns -1, so substring(0) keeps the whole token.
        bookId = TextUtils.isEmpty(podInfo.getToken()) ? "" : podInfo.getToken().substring(podInfo.getToken().indexOf(",") + 1);
        publishObj.setBookId(bookId);
        publishObj.setTitle("极速成书");
        publishObj.setDate(System.currentTimeMillis());
        publishObj.setPublishType(1);
        List<TimePiece> timePieces = new ArrayList<>(10);
        // Flattens the time pieces of every resource object, in list order, into one list; the
        // capacity of 10 is only a starting size.
        for (PublishResourceObj resourceObj : resourceObjs) {
            timePieces.addAll(resourceObj.getResource());
        }
        publishObj.setResourceItems(timePieces);
        BookDataManager.getInstance().setPublishObj(publishObj);
        PublishBookService.start(this, true);
    }

    /**
     * Resets the shown progress to 0% and leaves only the uploading panel visible.
     */
    private void showUploading() {
        tvUploading.setText("0%");
        llBookRoot.setVisibility(View.GONE);
        rlBottom.setVisibility(View.GONE);
        rlFailure.setVisibility(View.GONE);
        rlUploading.setVisibility(View.VISIBLE);
    }

    /**
     * Counterpart of showUploading that leaves only the failure panel visible.
     */
    final void showFailure() {
        llBookRoot.setVisibility(View.GONE);
        rlBottom.setVisibility(View.GONE);
        rlUploading.setVisibility(View.GONE);
        rlFailure.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed so that it gets the same unsaved-book
        // warning.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaves directly when no book was built or it is marked saved. Otherwise, a dialog that names
     * the book title asks whether to leave without saving.
     */
    @Override
    public void onBackPressed() {
        if (podInfo == null || saved) {
            super.onBackPressed();
        } else {
            TFDialog tfDialog = TFDialog.newInstance();
            tfDialog.setMessage("您制作的时光书《" + podInfo.getTitle() + "》尚未保存，有可能出现丢失！确定不保存就离开吗？");
            tfDialog.setNegativeButton("离开", view -> onLeaveConfirmed(tfDialog, view));
            tfDialog.setPositiveButton("立即保存", view -> onSaveConfirmed(tfDialog, view));
            tfDialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Calls the superclass onBackPressed directly, so this class's warning is not shown a second
     * time.
     */
    final void onLeaveConfirmed(TFDialog tfDialog, View v) {
        tfDialog.dismiss();
        super.onBackPressed();
    }

    /**
     * Passes a null view, which clickSave does not use.
     */
    final void onSaveConfirmed(TFDialog tfDialog, View v) {
        tfDialog.dismiss();
        clickSave(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressReceiver != null)
            unregisterReceiver(progressReceiver);
    }

    /**
     * 预览
     *
     * @param event event
     */
    @Subscribe
    public void onEvent(PreviewEvent event) {
        // Opens the pod page only when the progress dialog was shown by clickPreview under the
        // "preview" tag; events that arrive while the dialog has any other tag are ignored.
        if ("preview".equals(progressDialog.getTag())) {
            progressDialog.dismiss();
            openPod();
        }
    }
}
