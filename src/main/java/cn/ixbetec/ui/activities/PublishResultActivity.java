/*
 * Shows the result of a background upload of a post and routes the user onward based on how the
 * screen was launched. launchUpload and launchUploadWithType start the upload flow with files,
 * preview data, book and time ids, while launchPublishResult starts the article-edit flow, keyed
 * by newTimeId. onCreate copies the intent extras into fields and sets up the views.
 * uploadReceiver callbacks and onEvent(UploadHolder) then update those same views, and the shared
 * uploadFailed flag decides whether the two buttons navigate onward or retry and cancel. In the
 * article-edit flow, a successful result calls submitArticleEdit, which posts an EditPodBookEvent
 * and closes the screen after a delay.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.open.api.bean.obj.edit.timebook.TimeBookArticleObj;
import cn.ixbetec.open.event.edit.EditPodBookEvent;
import cn.ixbetec.support.api.models.BookDetailResponse;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.PublishPreviewObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.managers.receivers.UploadNewReceiver;
import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.support.oss.uploadservice.UploadFileObj;
import cn.ixbetec.support.oss.uploadservice.UploadRequest;
import cn.ixbetec.support.oss.uploadservice.UploadService;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.timebook.TFOTimeBookActivity;
import cn.ixbetec.ui.times.timedetail.TimeDetailActivity;

import com.alibaba.fastjson.JSONObject;

import rx.functions.Action1;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class PublishResultActivity extends BasePresenterAppCompatActivity implements ScrollListener{

    @BindView(R.id.btn_pod_preview)
    Button btnPodPreview;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    /**
     * When this is null or empty, clickPreview opens a preview built from previewObj and timeId
     * instead of an existing book.
     */
    String bookId;
    String bookName;
    String timeId;
    String timeTitle;
    /**
     * Set by uploadReceiver.onError and cleared when a retry starts in clickPreview. While it is
     * true, btnPodPreview retries the upload and btnPublish only closes the screen.
     */
    boolean uploadFailed;
    @BindView(R.id.iv_publish_state)
    ImageView ivPublishState;
    @BindView(R.id.pb_publish)
    ProgressBar pbPublish;
    @BindView(R.id.tv_publish_info)
    TextView tvPublishInfo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    PublishPreviewObj previewObj;
    ArrayList<UploadFileObj> uploadFiles;
    /**
     * Defaults to 0 when the extra is absent, which is always the case for launchPublishResult. A
     * value of 1 hides both buttons in onCreate.
     */
    int publishType;
    /**
     * Parsed as an integer in clickPreview, where the value 21 sends the user to the network
     * book-detail lookup instead of the pod preview.
     */
    private String bookType;
    /**
     * Supplied only by launchPublishResult and read only by submitArticleEdit.
     */
    private TimeBookArticleObj article;


    /**
     * Builds the edit parameters, posts them as an EditPodBookEvent, and closes the screen two
     * seconds later. A content_id of "0" or "1" is used as the sort value with an empty timeId.
     * Any other content_id becomes timeId with sort "1". For example, "0" gives timeId "" and sort
     * "0", while "abc" gives timeId "abc" and sort "1".
     */
    private void submitArticleEdit(String timeid) {
        addSubscription(rx.Observable
                .just("")
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        String string_extra = article.getContent_id();
                        String sort = "1";
                        if ((string_extra.equals("0")) || (string_extra.equals("1"))) {
                            sort = string_extra;
                            string_extra = "";
                        }
                        JSONObject params = new JSONObject();
                        params.put("timeId", string_extra);
                        params.put("newTimeId", timeid);
                        params.put("sort", sort);
                        params.put("articleId", article.getArticle_id());
                        // A comma in text_tip means its first two parts fill book_id and bookId,
                        // and the event is posted as type 3. Without a comma the event is posted
                        // as type 2. For example, "a,b" gives book_id "a" and bookId "b"; any
                        // parts after the second are ignored.
                        if (article.getText_tip().contains(",")) {
                            String[] text = article.getText_tip().split(",");
                            params.put("book_id", text[0]);
                            params.put("bookId", text[1]);
                            EventBus.getDefault().post(new EditPodBookEvent(3, params.toJSONString()));
                        } else {
                            EventBus.getDefault().post(new EditPodBookEvent(2, params.toJSONString()));
                        }
                        return "";
                    }
                })
                .delay(2L, TimeUnit.SECONDS)
                .compose(SchedulerTransformers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable);
                    }
                }));
    }

    /**
     * After a success this opens the editor in mode 5 for the same book and closes this screen.
     * After a failed upload it only closes, which makes btnPublish act as a cancel.
     */
    public void clickAddContent(View view) {
        if (!uploadFailed) {
            PublishEditActivity.startPublishWithTitle(this, 5, bookId, bookName);
            finish();
        } else {
            finish();
        }
    }

    /**
     * After a success there are three routes. bookType 21 loads the book details over the network
     * and keeps this screen open. A missing bookId opens a preview from previewObj and timeId.
     * Otherwise the existing book is opened. After a failure, this instead restores the
     * in-progress look and restarts the upload with the time id, title and files from the launch
     * intent.
     */
    public void clickPreview(View view) {
        if (!uploadFailed) {
            if (!TextUtils.isEmpty(bookType) && Integer.valueOf(bookType) == 21) {
                openBookDetail(bookId, Integer.valueOf(bookType));
            } else {
                if (TextUtils.isEmpty(bookId)) {
                    PodActivity.startPodPreviewWithTime(this, previewObj, timeId);
                    finish();
                } else {
                    PodActivity.startPod(this, bookId, 2, 1);
                    finish();
                }
            }
        } else {
            // Cleared before the restart so that a new onError can set it again, and a later
            // success leaves the buttons navigating normally.
            uploadFailed = false;
            ivPublishState.setImageResource(R.drawable.ic_publish_progress);
            pbPublish.setVisibility(View.VISIBLE);
            tvPublishInfo.setVisibility(View.INVISIBLE);
            btnPodPreview.setText("一键成书");
            btnPublish.setText("继续添加");
            UploadRequest request = new UploadRequest(getApplicationContext(), timeId, timeTitle, uploadFiles);
            request.setNotificationConfig(android.R.drawable.stat_sys_upload, timeTitle, "正在上传", "上传成功", "上传失败", false);
            UploadService.startUpload(request);
        }
    }


    /**
     * Registered on the application context in onCreate and unregistered on the same context in
     * onDestroy. Progress reports go straight to pbPublish, and onError switches the screen into
     * its failed state.
     */
    private UploadNewReceiver uploadReceiver = new UploadNewReceiver() {
        @Override
        public void onProgressPercent(String uploadId, int percentDone) {
            pbPublish.setProgress(percentDone);
            LogUtils2.logInfo(tag, "The progress of the upload with ID " + uploadId + " is: " + percentDone);
        }

        @Override
        public void onError(String uploadId, Exception exception) {
            pbPublish.setProgress(0);
            pbPublish.setVisibility(View.GONE);
            ivPublishState.setImageResource(R.drawable.ic_publish_error);
            tvPublishInfo.setVisibility(View.VISIBLE);
            tvPublishInfo.setText("哎呀好难过，小石榴跑错方向了...");
            btnPodPreview.setClickable(true);
            btnPodPreview.setEnabled(true);
            btnPodPreview.setText("继续上传");
            btnPublish.setText("取消发布");
            // From here on, the next tap on btnPodPreview retries the upload and the next tap on
            // btnPublish closes the screen.
            uploadFailed = true;
            String message = "Error in upload with ID: " + uploadId + ". " + exception.getLocalizedMessage();
            LogUtils2.logErrorWithTrace(tag, message, exception);
        }
    };


    /**
     * Non-empty only when the screen was launched through launchPublishResult. It selects the
     * article-edit layout in onCreate and the submitArticleEdit branch in onEvent(UploadHolder).
     */
    private String newTimeId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_result);
        ButterKnife.bind(this);
        uploadReceiver.register(getApplicationContext());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        publishType = getIntent().getIntExtra("publish_type", 0);
        previewObj = (PublishPreviewObj) getIntent().getParcelableExtra("publish_preview_resource");
        bookId = getIntent().getStringExtra("book_id");
        bookName = getIntent().getStringExtra("book_name");
        uploadFiles =  getIntent().getParcelableArrayListExtra("upload_file");
        timeId = getIntent().getStringExtra("time_id");
        timeTitle = getIntent().getStringExtra("time_title");
        newTimeId = getIntent().getStringExtra("newTimeId");
        bookType = getIntent().getStringExtra("bookType");
        article = (TimeBookArticleObj) getIntent().getParcelableExtra("articleId");
        // In the article-edit flow the success icon shows at once and both buttons are hidden, so
        // the only way out is the delayed finish or the back navigation.
        if (!TextUtils.isEmpty(newTimeId)) {
            pbPublish.setVisibility(View.VISIBLE);
            ivPublishState.setImageResource(R.drawable.ic_publish_success);
            btnPublish.setVisibility(View.GONE);
            btnPodPreview.setVisibility(View.GONE);
        } else {
            // A publishType of 1 is the editing case, which gets its own title and no buttons. Any
            // other value shows both buttons.
            if (publishType == 1) {
                getSupportActionBar().setTitle("正在编辑");
                btnPodPreview.setVisibility(View.GONE);
                btnPublish.setVisibility(View.GONE);
            } else {
                btnPodPreview.setVisibility(View.VISIBLE);
                btnPublish.setVisibility(View.VISIBLE);
            }
            // On Lollipop and later the layout draws under a transparent status bar. This is not
            // applied in the article-edit branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uploadReceiver.unregister(getApplicationContext());
    }

    /**
     * Delivered on the main thread. It closes the screen only for type 2, the type that
     * submitArticleEdit posts when text_tip has no comma; type 3 is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditPodBookEvent event) {

        if (event.getType() == 2) {
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Passes an empty bookType, which clickPreview treats as not 21.
     */
    public static void launchUpload(Context context, int publishType, List<UploadFileObj> uploadFiles, PublishPreviewObj publishPreviewObj,
                                    String bookId, String bookName, String timeId, String timeTitle) {
        launchUploadWithType(context, publishType, uploadFiles, publishPreviewObj, bookId, bookName, timeId, timeTitle, "");
    }

    /**
     * The cast below requires uploadFiles to be an ArrayList. Any other List implementation throws
     * a ClassCastException.
     */
    public static void launchUploadWithType(Context context, int publishType, List<UploadFileObj> uploadFiles, PublishPreviewObj publishPreviewObj,
                                            String bookId, String bookName, String timeId, String timeTitle, String bookType) {
        Intent intent = new Intent(context, PublishResultActivity.class);
        intent.putExtra("publish_type", publishType);
        intent.putExtra("publish_preview_resource", publishPreviewObj);
        intent.putExtra("book_id", bookId);
        intent.putExtra("book_name", bookName);
        intent.putParcelableArrayListExtra("upload_file", (ArrayList<UploadFileObj>) uploadFiles);
        intent.putExtra("time_id", timeId);
        intent.putExtra("time_title", timeTitle);
        intent.putExtra("bookType", bookType);
        context.startActivity(intent);
    }

    /**
     * Every UploadHolder first switches the screen to its finished look. Code 4 either hands off
     * to submitArticleEdit in the article-edit flow or enables preview and fills the bar to 100.
     * Code 5 opens TimeDetailActivity with holder.text after one second. Any other code gets only
     * the finished look. No thread mode is set, so this runs on whichever thread posts the event.
     */
    @Subscribe
    public void onEvent(UploadHolder holder) {
        pbPublish.setVisibility(View.GONE);
        ivPublishState.setImageResource(R.drawable.ic_publish_success);
        tvPublishInfo.setVisibility(View.VISIBLE);
        if (holder.code == 4) {
            if (!TextUtils.isEmpty(newTimeId)) {
                submitArticleEdit(newTimeId);
                getSupportActionBar().setTitle("发布成功");
            } else {
                btnPodPreview.setClickable(true);
                btnPodPreview.setEnabled(true);
                tvPublishInfo.setText("恭喜您，内容发布成功！");
                getSupportActionBar().setTitle("发布成功");
                pbPublish.setProgress(100);
            }
        } else if (holder.code == 5) {
            btnPodPreview.setClickable(true);
            btnPodPreview.setEnabled(true);
            tvPublishInfo.setText("恭喜您，内容编辑成功！");
            getSupportActionBar().setTitle("编辑成功");
            pbPublish.setProgress(100);
            addSubscription(rx.Observable.timer(1L, TimeUnit.SECONDS)
                    .subscribe(aVoid -> {
                        Intent intent = new Intent(this, TimeDetailActivity.class);
                        intent.putExtra("data",new TimeObj(holder.text));
                        // CLEAR_TOP reuses a TimeDetailActivity already on the back stack and
                        // removes the activities above it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }));
        }
        // When UserPrefs.getNewUser() returns 1, a code-4 result closes the screen right after the
        // views are updated, ahead of any delayed finish.
        if (holder.code == 4 && UserPrefs.getNewUser() == 1) {
            finish();
        }
    }

    /**
     * Supplies no upload files, publish type or preview. As a result uploadFiles stays null and
     * publishType becomes 0 in onCreate.
     */
    public static void launchPublishResult(Context context, String timeid, String bookId, TimeBookArticleObj article, String bookName) {
        Intent intent = new Intent(context, PublishResultActivity.class);
        intent.putExtra("newTimeId", timeid);
        intent.putExtra("book_id", bookId);
        intent.putExtra("articleId", article);
        intent.putExtra("book_name", bookName);
        context.startActivity(intent);
    }


    /**
     * Fetches the book by id and type. On success it opens TFOTimeBookActivity, passing whether
     * the book's author uid equals the signed-in user's uid. An unsuccessful response shows a
     * toast, and a thrown error is only logged.
     */
    private void openBookDetail(String bookId, int type) {
        NetworkManager.getInstance().getService().getPodBookInfo(bookId, String.valueOf(type), "")
                .compose(SchedulerTransformers.io())
                .subscribe(new Action1<BookDetailResponse>() {
                    @Override
                    public void call(BookDetailResponse response) {
                        if (response.success()) {
                            BookObj bookInfo = response.getBookInfo();
                            TFOTimeBookActivity.start(PublishResultActivity.this, bookInfo,
                                    bookInfo.getAuthor().getUserId().equals(UserPrefs.getUserUid()));
                        } else {
                            ToastUtil.showToast("获取书失败，请重新获取。");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable);

                    }
                });
    }
}
