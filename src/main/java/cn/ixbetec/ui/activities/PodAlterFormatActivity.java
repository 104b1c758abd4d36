/*
 * Lets the user pick a layout format for one page of a book. onCreate reads the page and book
 * extras, sets up a horizontal list of format thumbnails and a WebView preview, and then calls
 * loadFormats. loadFormats fetches the formats, caches each thumbnail as a local file and swaps
 * its URL for the file path. It then selects the first format and previews its HTML. Tapping a
 * thumbnail changes formatId and the preview. The menu action sends formatId to the server and
 * finishes with RESULT_OK on success. Tapping the preview shows or hides the top bar and format
 * strip.
 */
package cn.ixbetec.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.api.models.PodFormatItem;
import cn.ixbetec.support.api.models.PodPageObj;
import cn.ixbetec.support.api.models.QueryPodFormatResponse;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.adapters.PodFormatImageAdapter;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.recyclerview.divider.DividerItemDecoration;
import cn.ixbetec.util.BitmapSaver;

import com.tencent.smtt.sdk.WebView;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class PodAlterFormatActivity extends BasePresenterAppCompatActivity implements View.OnTouchListener {


    @BindView(R.id.rl_topBar)
    RelativeLayout     rlTopBar;
    @BindView(R.id.webView)
    WebView            webView;
    @BindView(R.id.recyclerView)
    RecyclerView       recyclerView;
    @BindView(R.id.ll_format)
    LinearLayout       llFormat;
    /**
     * Carries the page's UID and page number, used both to query formats and to save the choice.
     */
    private PodPageObj pageObj;
    private int        bookType;
    /**
     * This one list instance is shared with the adapter, so it is refilled in place and never
     * replaced.
     */
    private List<PodFormatItem> formatItems = new ArrayList<>();
    /**
     * The format currently chosen: set by loadFormats and clickChangeTemplate, and sent by
     * onMenuClick.
     */
    private String formatId;
    private String bookId;
    /**
     * Created in onCreate before any request, because every request callback dismisses it.
     */
    private TFProgressDialog progressDialog;
    private PodFormatImageAdapter adapter;
    private int podType;

    private void loadFormats() {

        // Requests the page's formats for the given pod type, then emits each format as its own
        // item.
        addSubscription(apiService.getFormatPodInfo(pageObj.getInfoidUid(), pageObj.getInfoidPageNum(), podType)
                .flatMap(new Func1<QueryPodFormatResponse, Observable<PodFormatItem>>() {
                    @Override
                    public Observable<PodFormatItem> call(QueryPodFormatResponse arg) {
                        return Observable.from(arg.getDataList());
                    }
                })
                .map(new Func1<PodFormatItem, PodFormatItem>() {
                    @Override
                    public PodFormatItem call(PodFormatItem arg) {
                        String url = arg.getUrl();
                        url = url.substring(url.lastIndexOf("/"));
                        File file = CacheFileUtil.getCacheFile(url);
                        //如果没有就下载,然后存入本地
                        if (file != null && !file.exists()) {
                            Bitmap bitmap = null;
                            try {
                                bitmap = BitmapFactory.decodeStream(new URL(arg.getUrl()).openConnection().getInputStream());

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Saves the decoded image as JPEG at quality 100 to the cache file.
                            BitmapSaver.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, file);
                        }
                        // From here on the item's URL is the local file path, which the adapter
                        // shows instead of the remote image.
                        arg.setUrl(file.getAbsolutePath());
                        return arg;
                    }
                })
                .toList()
                .compose(SchedulerTransformers.io())
                .subscribe(new Action1<List<PodFormatItem>>() {
                    @Override
                    public void call(List<PodFormatItem> arg) {
                        formatItems.clear();
                        formatItems.addAll(arg);
                        progressDialog.dismiss();

                        // The first format becomes the default choice and preview. With no
                        // formats, formatId stays null.
                        if (formatItems.size() > 0) {
                            PodFormatItem item = arg.get(0);
                            formatId = item.getFormatId();
                            adapter.setFormatId(formatId);
                            adapter.notifyDataSetChanged();
                            loadHtml(item.getPageInfo().getContent());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        progressDialog.dismiss();
                        // Any failure in the request or the caching steps ends here; the dialog is
                        // closed and a timeout message is shown.
                        showToast(R.string.state_error_timeout);
                    }
                })
        );
    }

    private void initRecycler() {

        LinearLayoutManager manager = new LinearLayoutManager(PodAlterFormatActivity.this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        DividerItemDecoration decoration = new DividerItemDecoration(this, manager.getOrientation());
        // Leaves a 10 dp transparent gap between thumbnails.
        decoration.setDividerSize(DisplayUtils.dpToPx(getResources(), 10F));
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        decoration.setPaint(paint);

        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(decoration);

        adapter = new PodFormatImageAdapter(this, formatItems);
        recyclerView.setAdapter(adapter);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(false);
        // A 1 percent initial scale, together with the wide viewport and overview mode, makes the
        // page start zoomed out to fit the view.
        webView.setInitialScale(1);
        webView.setOnTouchListener(this);
    }

    /**
     * The extra keys must match the ones onCreate reads, including "bookTyp".
     */
    public static void start(Activity context, int requestCode, String bookId, int bookType, int podType, PodPageObj pageObj) {
        Intent intent = new Intent(context, PodAlterFormatActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("bookTyp", bookType);
        intent.putExtra("podType", podType);
        intent.putExtra("podPageObj", pageObj);
        context.startActivityForResult(intent, requestCode);
    }

    private void loadHtml(String content) {
        // Inserts a fixed-width, non-zoomable viewport tag before the first "<meta" in the page.
        // For example, "<head><meta charset=...>" becomes "<head><meta name=viewport .../><meta
        // charset=...>". Content with no "<meta" is left unchanged.
        content = content.replaceFirst("<meta", "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\"/>" +
                "<meta");
        // Loads the HTML as a string with no base URL.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_pod_format);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        bookId = intent.getStringExtra("bookId");
        bookType = intent.getIntExtra("bookTyp", 0);
        podType = intent.getIntExtra("podType", 0);
        pageObj = intent.getParcelableExtra("podPageObj");

        // The adapter must exist before loadFormats, because its success callback updates the
        // adapter.
        initRecycler();
        initWebView();
        progressDialog = new TFProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "dialog");
        loadFormats();

    }

    public void onReturn(View view) {
        onBackPressed();
    }

    public void onMenuClick(View view) {
        progressDialog.show(getSupportFragmentManager(), "dialog");
        // Sends the current formatId for this page and book; if no formats loaded, that ID is
        // null.
        addSubscription(apiService.saveFormatPodInfo(pageObj.getInfoidUid(), bookId, bookType, formatId, pageObj.getInfoidPageNum())
                .compose(SchedulerTransformers.io()).subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse arg) {
                        progressDialog.dismiss();
                        if (arg.success()) {
                            // Success finishes with RESULT_OK and no data, so the caller must
                            // reload the page itself.
                            setResult(RESULT_OK);
                            finish();
                            showMessage2("修改成功");
                        } else {
                            showMessage2(arg.info);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        progressDialog.dismiss();
                        showToast(R.string.state_error_timeout);
                    }
                }));
    }

    public void clickChangeTemplate(View view) {
        // Expects each thumbnail view to hold its PodFormatItem as a tag under R.string.tag_obj.
        PodFormatItem tag = (PodFormatItem) view.getTag(R.string.tag_obj);
        // The old selected position is read before setFormatId changes it, so both the old and new
        // rows redraw.
        int oldChecked = adapter.getSelectedPosition();
        formatId = tag.getFormatId();
        adapter.setFormatId(formatId);
        adapter.notifyItemChanged(oldChecked);
        // Finds the new row with equals against the shared list.
        adapter.notifyItemChanged(formatItems.indexOf(tag));

        loadHtml(tag.getPageInfo().getContent());
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Toggles on the finger-down event only, so one tap switches the overlays once.
        if (v.getId() == R.id.webView && event.getAction() == MotionEvent.ACTION_DOWN) {
            if (llFormat.isShown()) {
                llFormat.setVisibility(View.INVISIBLE);
                rlTopBar.setVisibility(View.INVISIBLE);
            } else {
                llFormat.setVisibility(View.VISIBLE);
                rlTopBar.setVisibility(View.VISIBLE);
            }
        }
        // Returning false leaves the touch to the WebView, so scrolling and page input still work.
        return false;
    }
}
