/*
 * Lets the user pick a layout template for one page of a book, preview it and save the choice.
 * onCreate reads the book and page from the intent, prepares a horizontal template list and a
 * WebView, shows a progress dialog and requests the templates for that page. When they arrive,
 * formatItems is refilled, the first template is selected and its HTML is rendered. A tap on a
 * template changes formatId and the preview. onMenuClick sends formatId to the server and, on
 * success, finishes with RESULT_OK for the caller of start.
 */
package cn.ixbetec.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.PodFormatImageAdapter;
import cn.ixbetec.api.models.PodFormatItem;
import cn.ixbetec.api.models.PodPageObj;
import cn.ixbetec.api.models.QueryPodFormatResponse;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.DensityUtil;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.recyclerview.divider.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.c_2;

public class PodAlterFormatActivity extends BaseAppCompatActivity implements View.OnTouchListener{

    @Bind(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.ll_format)
    LinearLayout llFormat;

    private PodFormatImageAdapter adapter;
    private List<PodFormatItem> formatItems;
    private String bookId;
    private int bookType;
    private int podType;
    private PodPageObj podPageObj;
    /**
     * The template currently shown. It is set to the first loaded item or to the tapped item, and
     * onMenuClick sends it. It stays null when the load fails or returns nothing.
     */
    private String formatId;
    private TFProgressDialog progressDialog;

    /**
     * The extra keys here are the ones onCreate reads back, including "bookTyp".
     */
    public static void start(Activity context, int requestCode, String bookId, int bookType, int podType, PodPageObj podPageObj) {
        Intent intent = new Intent(context, PodAlterFormatActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("bookTyp", bookType);
        intent.putExtra("podType", podType);
        intent.putExtra("podPageObj", podPageObj);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Creates the list before onCreate so that setupRecyclerView can hand it to the adapter.
     */
    public PodAlterFormatActivity() {
        formatItems = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pod_alter_format);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        bookId = intent.getStringExtra("bookId");
        bookType = intent.getIntExtra("bookTyp", 0);
        podType = intent.getIntExtra("podType", 0);
        // loadFormats and onMenuClick both dereference this object, so the caller must supply one.
        podPageObj = intent.getParcelableExtra("podPageObj");
        // The adapter must exist before loadFormats, because onFormatsLoaded calls it.
        setupRecyclerView();
        setupWebView();
        // One dialog instance serves both requests. It is shown here and in onMenuClick, and every
        // result and error handler dismisses it.
        progressDialog = new TFProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "dialog");
        loadFormats();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(false);
        // TEXT_AUTOSIZING is only requested on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }
        webView.setInitialScale(1);
        webView.setOnTouchListener(this);
    }

    private void loadFormats() {
        // Asks for the templates of this page by its uid, page number and podType. Only the
        // response's data list is carried on, each item passes through PodFormatItemFunc, and the
        // collected list reaches onFormatsLoaded. Any failure goes to onFormatsError.
        add(apiService.queryPodFormat(podPageObj.getInfoidUid(), podPageObj.getInfoidPageNum(), podType)
                .c(PodAlterFormatActivity::toFormatsObservable)
                .e(new PodFormatItemFunc(this))
                .i()
                .a(RxSchedulers.applySchedulers())
                .a(this::onFormatsLoaded, this::onFormatsError));
    }

    private static c_2 toFormatsObservable(QueryPodFormatResponse response) {
        return c_2.a(response.getDataList());
    }

    /**
     * Raw List because the chain's result is untyped, so elements are cast to PodFormatItem when
     * read.
     */
    private void onFormatsLoaded(List list) {
        // The list is refilled in place so the adapter keeps the same instance it was given in
        // setupRecyclerView.
        formatItems.clear();
        formatItems.addAll(list);
        progressDialog.dismiss();
        // An empty result still dismisses the dialog but selects nothing, so the preview stays
        // blank. With three templates returned, for example, the first is checked and shown.
        if (formatItems.size() > 0) {
            PodFormatItem item = (PodFormatItem) list.get(0);
            formatId = item.getFormatId();
            adapter.setSelectedFormatId(formatId);
            adapter.notifyDataSetChanged();
            showContent(item.getPageInfo().getContent());
        }
    }

    /**
     * The loaded list is left as it was, and the user is asked to try again.
     */
    private void onFormatsError(Throwable throwable) {
        progressDialog.dismiss();
        showToastRes(R.string.try_again);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        DividerItemDecoration decoration = new DividerItemDecoration(this,
                layoutManager.getOrientation());
        // A transparent 10 dp divider acts purely as spacing between templates.
        decoration.setWidth(DensityUtil.dpToPx(getResources(), 10.0F));
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        decoration.setPaint(paint);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(decoration);
        adapter = new PodFormatImageAdapter(this, formatItems);
        recyclerView.setAdapter(adapter);
    }

    public void clickChangeTemplate(View view) {
        // The tapped view must carry its PodFormatItem under the R.string.tag_obj key.
        PodFormatItem item = (PodFormatItem) view.getTag(R.string.tag_obj);
        // The old position is read before the selection changes, so both the old and the new row
        // are redrawn. indexOf relies on item being an element of formatItems.
        int previousPosition = adapter.getSelectedPosition();
        formatId = item.getFormatId();
        adapter.setSelectedFormatId(formatId);
        adapter.notifyItemChanged(previousPosition);
        adapter.notifyItemChanged(formatItems.indexOf(item));
        showContent(item.getPageInfo().getContent());
    }

    private void showContent(String content){
        // Puts a viewport tag before the first existing meta tag so the page renders at device
        // width with zooming off. For example, "<head><meta charset=...>" becomes "<head><meta
        // name="viewport" .../><meta charset=...>". Content without "<meta" is loaded unchanged.
        String _html = content.replaceFirst("<meta", "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\"/><meta");
        webView.loadDataWithBaseURL(null, _html, "text/html", "utf-8", null);
    }

    public void onReturn(View view) {
        onBackPressed();
    }

    public void onMenuClick(View view) {
        progressDialog.show(getSupportFragmentManager(), "dialog");
        // Saves the currently selected formatId for this page, identified by its uid and number,
        // within the given book.
        add(apiService.updatePodFormat(podPageObj.getInfoidUid(), bookId, bookType, formatId,podPageObj.getInfoidPageNum())
                .a(RxSchedulers.applySchedulers())
                .a(this::onUpdateResponse, this::onUpdateError));
    }

    private void onUpdateResponse(BaseResponse response) {
        progressDialog.dismiss();
        // RESULT_OK is set before finish, so the activity that called start receives it with its
        // requestCode.
        if (response.success()) {
            setResult(RESULT_OK);
            finish();
            showToast("修改成功");
        } else {
            // On failure the server's info text is shown and the screen stays open, so the user
            // can retry.
            showToast(response.info);
        }
    }

    private void onUpdateError(Throwable throwable) {
        progressDialog.dismiss();
        showToastRes(R.string.try_again);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // tapping the page toggles the top bar and the format list
        if(v.getId() == R.id.webView && event.getAction() == MotionEvent.ACTION_DOWN){
            if(llFormat.isShown()){
                // INVISIBLE keeps the layout space, so the preview does not shift when the bars
                // hide.
                llFormat.setVisibility(View.INVISIBLE);
                rlTopBar.setVisibility(View.INVISIBLE);
            }else{
                llFormat.setVisibility(View.VISIBLE);
                rlTopBar.setVisibility(View.VISIBLE);
            }
        }
        // Returning false lets the WebView still receive the event for its own scrolling.
        return false;
    }
}
