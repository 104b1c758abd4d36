/*
 * Shows the content items of one WeChat book, lets the user choose which items and images to keep,
 * and uploads that choice. reqData fills contentResponse and the adapter. The public click
 * handlers and clickSelectAll change selection flags on the adapter's items and call
 * updateSelectAllState to keep allSelected and its label in step. The filter page returns a time
 * range through onActivityResult, which reloads the list via loadFilteredContent and stores
 * beginTime and endTime for saveSelectedContent to send. Saving needs reqData to have succeeded
 * first, because it checks contentResponse, which only reqData sets.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.api.models.WeChatContentItem;
import cn.ixbetec.support.api.models.WeChatContentResponse;
import cn.ixbetec.support.api.models.WeChatImgObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.ui.adapters.WeChatBookEditContentAdapter;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateInfo;

import com.bluelinelabs.logansquare.LoganSquare;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 微信选择书籍内容页面
 */
public class WeChatBookEditActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_filter)
    TextView tvFilter;

    /**
     * Created on the first bind and reused afterwards; later binds refill its data in place.
     */
    private WeChatBookEditContentAdapter contentAdapter;
    /**
     * Item whose summary is being edited; set by clickEditAlbum and read when request 1122
     * returns.
     */
    private WeChatContentItem selectedItem;
    /**
     * Set only by reqData; loadFilteredContent works with its own response, so the select-all and
     * save guards depend on the initial load having succeeded.
     */
    private WeChatContentResponse contentResponse;
    private TFProgressDialog loadingDialog;
    private TFProgressDialog uploadDialog;
    /**
     * Decides whether clickSelectAll clears or selects everything; starts true and is recomputed
     * by updateSelectAllState.
     */
    private boolean allSelected = true;
    /**
     * Overwritten in onCreate with the launch extra, which is null when the extra is absent.
     */
    private String bookId = "";

    /**
     * Range from the filter page; sent on save only when the check in saveSelectedContent passes.
     */
    private long beginTime;
    private long endTime;

    /**
     * 绑定微信图书内容列表
     */
    private void bindContentList(List<WeChatContentItem> list) {
        // The first call wires the adapter with a vertical layout and a count listener that writes
        // the selected count into tvSelected.
        if (contentAdapter == null) {
            contentAdapter = new WeChatBookEditContentAdapter(this, list);
            contentAdapter.setCountListener(count -> tvSelected.setText(getString(R.string.tv_selected, count)));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            this.list.setLayoutManager(layoutManager);
            this.list.setAdapter(contentAdapter);
        } else {
            // Later calls replace the contents of the adapter's data list and redraw every row.
            contentAdapter.getData().clear();
            contentAdapter.getData().addAll(list);
            contentAdapter.notifyDataSetChanged();
        }
        // Recomputed after every bind so the select-all label matches the new data.
        updateSelectAllState();
    }

    /**
     * 加载微信图书内容
     */
    private void reqData() {
        // The full-page loading state appears only when no rows are shown yet, so a retry or
        // reload keeps existing rows visible.
        if (contentAdapter == null || contentAdapter.getDataCount() == 0) {
            mStateView.loading();
        }
        addSubscription(apiService.getWeChatContentList(bookId, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contentResponse -> {
                            mStateView.finish();
                            this.contentResponse = contentResponse;
                            // An empty list shows state -6 titled 暂无内容 and leaves any rows bound
                            // earlier in the adapter.
                            if (contentResponse.getDataList().size() > 0) {
                                bindContentList(contentResponse.getDataList());
                            } else {
                                mStateView.setState(StateInfo.forCode(-6));
                                mStateView.setTitle("暂无内容");
                            }
                        }
                        , throwable -> {
                            // Every error shows in the state view and the log; API errors also
                            // produce a message.
                            mStateView.showException(throwable);
                            Log.e(tag, "error", throwable);
                            if (throwable instanceof ApiResponseException) {
                                showMessage2(throwable.getMessage());
                            }
                        }));
    }

    private void showProgressDialog() {
        // The dialog is built once and reused for each filtered load.
        if (loadingDialog == null) {
            loadingDialog = TFProgressDialog.newInstance("加载中...");
        }
        loadingDialog.show(getSupportFragmentManager(), "progress dialog");
    }

    private void dismissProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 点击时间轴选择内容，选中图片
     */
    public void clickDateSelect(View view) {
        // The tag under R.string.tag_obj must hold the item; other views or tags are ignored.
        if (view.getId() == R.id.ll_date_selected
                && view.getTag(R.string.tag_obj) != null
                && view.getTag(R.string.tag_obj) instanceof WeChatContentItem) {
            WeChatContentItem wItem = (WeChatContentItem) view.getTag(R.string.tag_obj);
            // Toggling the item also sets every image in it to the same state, then the whole list
            // is redrawn.
            boolean selected = !wItem.isSelected();
            wItem.setSelected(selected);
            wItem.selectAllImage(selected);
            contentAdapter.notifyDataSetChanged();
            updateSelectAllState();
        }
    }

    /**
     * 编辑相册介绍
     */
    public void clickEditAlbum(View view) {
        if (view.getId() == R.id.tv_edit
                && view.getTag(R.string.tag_obj) != null
                && view.getTag(R.string.tag_obj) instanceof WeChatContentItem) {
            selectedItem = (WeChatContentItem) view.getTag(R.string.tag_obj);
            // Opens the text editor with the current summary, or an empty string when there is
            // none, under request code 1122.
            InputTextActivity.start(this, TextUtils.isEmpty(selectedItem.getSummary()) ? "" : selectedItem.getSummary(), 1122, 20000);
        }
    }

    /**
     * 选择图片
     */
    public void clickPhotoGridItem(View view) {
        if (view.getId() == R.id.iv_content_image
                && view.getTag(R.string.tag_obj) != null
                && view.getTag(R.string.tag_obj) instanceof WeChatImgObj) {
            WeChatImgObj wImgObj = (WeChatImgObj) view.getTag(R.string.tag_obj);
            // The index tag must hold the item's adapter position as an Integer, since it is
            // unboxed here.
            int itemIndex = (int) view.getTag(R.string.tag_index);
            WeChatContentItem wItem = contentAdapter.getItem(itemIndex);
            // In a selected item the image flips; in an unselected item the click selects both the
            // item and the image, so it cannot deselect.
            if (wItem.isSelected()) {
                wImgObj.setSelected(!wImgObj.isSelected());
            } else {
                wItem.setSelected(true);
                wImgObj.setSelected(true);
            }
            // Recounts the item's selected images before redrawing only that row.
            contentAdapter.getItem(itemIndex).updateSelectedCount();
            contentAdapter.notifyItemChanged(itemIndex);
            updateSelectAllState();
        }
    }

    /**
     * 更新全选状态
     */
    private void updateSelectAllState() {
        // With no loaded response or no rows, allSelected and the label keep their previous
        // values.
        if (contentResponse != null && contentAdapter != null && contentAdapter.getDataCount() != 0) {
            // allSelected ends true only if every item is selected with countSelected equal to
            // count. For example, item A selected with 3 of 3 and then item B selected with 2 of 3
            // sets the flag true, then false, and stops, giving the label 全选.
            for (WeChatContentItem cItem : contentAdapter.getData()) {
                if (!cItem.isSelected() || (cItem.getCount() != cItem.getCountSelected())) {
                    allSelected = false;
                    break;
                } else {
                    allSelected = true;
                }
            }
            tvSelectAll.setText(allSelected ? "全不选" : "全选");
        }
    }

    /**
     * 一键全选
     */
    public void clickSelectAll(View view) {
        if (contentResponse != null && contentAdapter != null && contentAdapter.getDataCount() != 0) {
            // When all items are selected, the click clears every item and image and sets
            // countSelected to zero; otherwise it selects everything and copies count into
            // countSelected.
            if (allSelected) {
                for (WeChatContentItem cItem : contentAdapter.getData()) {
                    cItem.setCountSelected(0);
                    cItem.setSelected(false);
                    for (WeChatImgObj imgObj : cItem.getImgObjList()) {
                        imgObj.setSelected(false);
                    }
                }
                // The clicked view must be a TextView, since its text is replaced below with the
                // new label.
                contentAdapter.notifyDataSetChanged();
                allSelected = false;
                ((TextView) view).setText("全选");
            } else {
                for (WeChatContentItem cItem : contentAdapter.getData()) {
                    cItem.setCountSelected(cItem.getCount());
                    cItem.setSelected(true);
                    for (WeChatImgObj imgObj : cItem.getImgObjList()) {
                        imgObj.setSelected(true);
                    }
                }
                contentAdapter.notifyDataSetChanged();
                allSelected = true;
                ((TextView) view).setText("全不选");
            }
        }
    }


    /**
     * 保存编辑的内容，或打开过滤条件选择页面
     */
    @OnClick({R.id.btn_save, R.id.tv_filter})
    public void onClick(View view) {
        // Both ids are wired to this method by the view binding.
        switch (view.getId()) {
            case R.id.btn_save:
                saveSelectedContent();
                break;
            case R.id.tv_filter:
                // The filter page gets request code 1133 and the current bookId; its result is
                // handled in onActivityResult.
                WeChatBookContentFilterActivity.start(this, 1133, bookId);
                break;
        }

    }

    /**
     * 保存选择内容
     */
    private void saveSelectedContent() {
        // Does nothing until reqData has loaded a response and at least one row exists.
        if (contentResponse == null || contentAdapter == null || contentAdapter.getDataCount() == 0) {
            return;
        }
        List<WeChatContentItem> wrkList = contentAdapter.getData();
        boolean hasSelected = false;
        // Only item-level flags are checked, so a selected item with no images selected still
        // counts.
        for (WeChatContentItem wrk : wrkList) {
            if (wrk.isSelected()) {
                hasSelected = true;
                break;
            }
        }
        if (!hasSelected) {
            Toast.makeText(WeChatBookEditActivity.this, "请先选择内容", Toast.LENGTH_SHORT).show();
            return;
        }
        String wrkListJson = null;
        try {
            // The whole adapter list is serialized, unselected items included.
            wrkListJson = LoganSquare.serialize(wrkList, WeChatContentItem.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A serialization failure leaves the JSON null, so the save stops here with only a printed
        // stack trace.
        if (TextUtils.isEmpty(wrkListJson)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("bookId", bookId);
        // bookType is always 1 here, matching the second argument of the load requests.
        params.put("bookType", String.valueOf(1));
        params.put("dataList", Uri.encode(wrkListJson));
        // The range is sent only if one bound is positive and begin is before end: 0 and 1000 is
        // sent, while 500 and 500, or 0 and 0, is not.
        if ((beginTime > 0 || endTime > 0) && beginTime < endTime) {
            params.put("beginTime", String.valueOf(beginTime));
            params.put("endTime", String.valueOf(endTime));
        }
        // uploadDialog, created in onCreate, is dismissed on both success and error; success also
        // closes the page.
        uploadDialog.setDefaultMessage("正在上传...");
        uploadDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService.updateWeChatContent(params)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    uploadDialog.dismiss();
                    finish();
                }, throwable -> {
                    uploadDialog.dismiss();
                    Log.e(tag, "error", throwable);
                    if (throwable instanceof ApiResponseException) {
                        showMessage2(throwable.getMessage());
                    }
                }));
    }

    public static void launch(Context context, String bookId) {
        Intent intent = new Intent(context, WeChatBookEditActivity.class);
        // onCreate reads this extra as the book id.
        intent.putExtra("bookId", bookId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_book_edit);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        bookId = getIntent().getStringExtra("bookId");
        // Must exist before any save, which shows it without a null check.
        uploadDialog = new TFProgressDialog();
        // Retry from the state view repeats the initial load.
        mStateView.setOnRetryListener(this::reqData);
        reqData();
        // The content load and the filter-state request run independently of each other.
        refreshFilterState();
        //事件统计-曝光
        FlowManager.getModelAdapter(StatisticsExposureInfo.class)
                .insert(new StatisticsExposureInfo("TF_BP_APP_E_020", 5));
        //时长统计：开始
        StatisticsTimeUtils.setStartTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //事件统计-停留
        //时长统计：获取时长
        StatisticsStayInfo statisticsStayInfo = new StatisticsStayInfo(
                "TF_BP_APP_R_020", 5, StatisticsTimeUtils.getStayTime());
        // The stay time, measured from the start time set in onCreate, is stored as a statistics
        // record.
        FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(statisticsStayInfo);
    }

    /**
     * 刷新过滤器状态
     */
    private void refreshFilterState() {
        addSubscription(apiService.getWeChatBookSearchInfo(bookId, "1")
                .compose(SchedulerTransformers.io())
                .subscribe(contentResponse -> {
                    if (contentResponse.success()) {
                        // The filter label turns #ffed52 when the server holds search info for
                        // this book and white when it holds none.
                        if (TextUtils.isEmpty(contentResponse.getSearchInfo())) {
                            tvFilter.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            tvFilter.setTextColor(Color.parseColor("#ffed52"));
                        }
                    } else {
                        // A failed response shows its info text; errors are only logged.
                        Toast.makeText(WeChatBookEditActivity.this, contentResponse.info, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> Log.e(tag, throwable.toString())));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1122 needs selectedItem from clickEditAlbum; the returned text becomes its
        // summary and the list is redrawn.
        if (resultCode == RESULT_OK && requestCode == 1122 && data != null && data.getStringExtra("content") != null) {
            String summary = data.getStringExtra("content");
            selectedItem.setSummary(TextUtils.isEmpty(summary) ? "" : summary);
            contentAdapter.notifyDataSetChanged();
        }

        //过滤器条件选择回调
        if (resultCode == RESULT_OK && requestCode == 1133 && data != null) {
            Bundle extras = data.getExtras();
            // The filtered load uses this local bookId returned by the filter page, not the field.
            String bookId = extras.getString("bookId");
            String bookType = extras.getString("bookType", "1");
            // Stored in the fields so a later save carries the chosen range.
            beginTime = extras.getLong("beginTime");
            endTime = extras.getLong("endTime");
            String searchInfo = extras.getString("searchInfo");
            String isGzip = extras.getString("isGzip");
            loadFilteredContent(bookId, bookType, beginTime, endTime, searchInfo, isGzip);
        }
        // The base class sees every result after both request codes have been checked.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 加载过滤后的数据
     */
    private void loadFilteredContent(String bookId, String bookType, long beginTime, long endTime, String searchInfo, String isGzip) {
        // The reused progress dialog is dismissed on every outcome.
        showProgressDialog();
        addSubscription(apiService.getWeChatContentListByTime(bookId, bookType, beginTime, endTime, searchInfo, isGzip)
                .compose(SchedulerTransformers.io())
                .subscribe(contentResponse -> {
                    if (contentResponse.success()) {
                        dismissProgressDialog();
                        // Non-empty results are bound and the filter colour is refreshed; an empty
                        // result opens FilterContentEmptyActivity and keeps the current rows.
                        if (contentResponse.getDataList().size() > 0) {
                            bindContentList(contentResponse.getDataList());
                            refreshFilterState();
                        } else {
                            FilterContentEmptyActivity.start(this);
                        }
                    } else {
                        dismissProgressDialog();
                        Toast.makeText(WeChatBookEditActivity.this, contentResponse.info, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    Log.e(tag, throwable.toString());
                }));
    }
}
