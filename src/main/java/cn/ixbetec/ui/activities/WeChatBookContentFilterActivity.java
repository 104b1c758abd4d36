/*
 * Lets the user narrow a WeChat book's content by a date range and a list of keywords, then
 * returns them to the caller. onCreate reads bookId, and reqData loads the saved range and
 * comma-separated keywords. The keyword adapter is built by initFilterList only when that load
 * succeeds. The date rows open showDatePicker, which checks and stores beginTime and endTime, and
 * the add-filter dialog appends keywords to filterList. The sure button calls finishWithFilter,
 * which packs everything into the result intent with RESULT_OK.
 */
package cn.ixbetec.ui.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.adapters.WeChatContentFilterAdapter;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.dialogs.WeChatBookAddFilterDialog;
import cn.ixbetec.ui.views.recyclerview.layoutmanagers.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 微信书内容筛选界面
 */
public class WeChatBookContentFilterActivity extends BasePresenterAppCompatActivity {
    /**
     * Sent with the search-info request and echoed back in the result intent.
     */
    private String bookId;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * 开始时间
     */
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.ll_start_date)
    LinearLayout llStartDate;
    /**
     * 结束时间
     */
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.ll_end_date)
    LinearLayout llEndDate;
    /**
     * 筛选器
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * 筛选列表adapter
     */
    private WeChatContentFilterAdapter contentAdapter;
    /**
     * 确定
     */
    @BindView(R.id.btn_sure)
    Button btnSure;

    /**
     * 筛选列表
     */
    private List<String> filterList = new ArrayList<>();

    /**
     * 初始化过滤列表
     */
    private void initFilterList() {
        // The adapter is given filterList. Each non-empty keyword from the dialog is appended,
        // duplicates included, and the adapter is refreshed.
        contentAdapter = new WeChatContentFilterAdapter(this);
        recyclerview.setLayoutManager(new FlowLayoutManager(this, true));
        contentAdapter.setKeywords(filterList);
        contentAdapter.setAddFilterListener(() -> WeChatBookAddFilterDialog.newInstance(addFilter -> {
            // Empty input adds nothing, but the list is still refreshed.
            if (!TextUtils.isEmpty(addFilter)) {
                filterList.add(addFilter);
            }
            contentAdapter.setKeywords(filterList);
            contentAdapter.notifyDataSetChanged();
        }).show(getSupportFragmentManager(), "addFilter"));
        recyclerview.setAdapter(contentAdapter);
    }

    /**
     * 完成筛选
     */
    private void finishWithFilter() {
        // Joins the adapter's keywords with commas and drops the trailing comma: [a, b] gives
        // "a,b," and then "a,b". With no keywords, or when contentAdapter is still null because
        // loading never succeeded, searchInfo stays null.
        StringBuilder sb = new StringBuilder();
        if (contentAdapter != null) {
            for (String f : contentAdapter.getKeywords()) {
                sb.append(f);
                sb.append(",");
            }
        }
        String searchInfo = null;
        if (sb.length() > 0) {
            searchInfo = sb.deleteCharAt(sb.length() - 1).toString();
        }
        Intent intent = new Intent();
        intent.putExtra("bookId", bookId);
        intent.putExtra("bookType", "1");
        intent.putExtra("beginTime", beginTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("searchInfo", searchInfo);
        intent.putExtra("isGzip", "0");

        setResult(RESULT_OK, intent);
        finish();

    }


    /**
     * Created once in showProgressDialog and reused for every load.
     */
    private TFProgressDialog progressDialog;

    private void dismissProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    private void reqData() {
        showProgressDialog();
        addSubscription(apiService.getWeChatBookSearchInfo(bookId, "1")
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()) {
                        dismissProgressDialog();
                        // A time of 0 means no date is set and leaves the text empty; elsewhere
                        // any non-positive time counts as no bound.
                        beginTime = response.getBeginTime();
                        endTime = response.getEndTime();
                        tvStartDate.setText(beginTime == 0 ? "" : DateFormatter.format("yyyy-MM-dd", beginTime));
                        tvEndDate.setText(endTime == 0 ? "" : DateFormatter.format("yyyy-MM-dd", endTime));
                        if (!TextUtils.isEmpty(response.getSearchInfo())) {
                            // String.split drops trailing empty strings, so "a,b," gives [a, b],
                            // but "a,,b" keeps an empty middle entry.
                            String[] filters = response.getSearchInfo().split(",");
                            // Copied into a new ArrayList because Arrays.asList is fixed-size and
                            // the add dialog appends to this list.
                            filterList = new ArrayList<>(Arrays.asList(filters));
                        }
                        initFilterList();
                    } else {
                        dismissProgressDialog();
                        showMessage2(((BaseResponse) response).info);
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    // Errors are only logged, and no adapter is created, so the keyword list stays
                    // empty.
                    Log.e(tag, throwable.toString());
                }));
    }

    private void showProgressDialog() {
        // One dialog instance is reused and shown under the tag "progress dialog".
        if (progressDialog == null) {
            progressDialog = TFProgressDialog.newInstance("加载中...");
        }
        progressDialog.show(getSupportFragmentManager(), "progress dialog");
    }

    /**
     * 开始时间、结束时间
     */
    private long beginTime, endTime;

    @OnClick({R.id.ll_start_date, R.id.ll_end_date, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_start_date:
                showDatePicker(true);
                break;
            case R.id.ll_end_date:
                showDatePicker(false);
                break;
            case R.id.btn_sure:
                finishWithFilter();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_book_content_filter);
        ButterKnife.bind(this);
        bookId = getIntent().getStringExtra("bookId");
        toolbar.setTitle("筛选内容");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        reqData();
    }

    /**
     * requestCode is returned with the result that finishWithFilter sets.
     */
    public static void start(Activity context, int requestCode, String bookId) {
        Intent intent = new Intent(context, WeChatBookContentFilterActivity.class);
        intent.putExtra("bookId", bookId);
        context.startActivityForResult(intent, requestCode);
    }


    /**
     * Opens a picker preset to the stored date, or to now when unset. isOrigin chooses whether the
     * start or the end date is being edited.
     */
    private void showDatePicker(final boolean isOrigin) {
        // 日期选择框
        Calendar calendar = Calendar.getInstance();
        long time;
        if (isOrigin) {
            time = beginTime > 0 ? beginTime : System.currentTimeMillis();
        } else {
            time = endTime > 0 ? endTime : System.currentTimeMillis();
        }
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // clear() zeroes the time fields, so the chosen day becomes its local midnight.
                // Today therefore passes the future check, and any later day fails it.
                calendar.clear();
                calendar.set(year, month, day);
                if (calendar.getTimeInMillis() > System.currentTimeMillis()) {
                    showMessage2("不能超过当前日期");
                    return;
                }
                // DatePicker months are 0-based, so the text adds 1 while calendar.set takes the
                // raw value.
                String text = String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month + 1, day);
                if (isOrigin) {
                    // The start may not fall after a set end. Because the end is stored at
                    // 23:59:59 of its day, picking that same day as the start is still allowed.
                    if (calendar.getTimeInMillis() > endTime && endTime > 0) {
                        showMessage2("开始日期不能大于结束日期");
                    } else {
                        beginTime = calendar.getTimeInMillis();
                        tvStartDate.setText(text);
                    }

                } else {
                    // The end may not fall before a set start. Picking the start's own day gives
                    // an equal midnight, which passes.
                    if (calendar.getTimeInMillis() < beginTime && beginTime > 0) {
                        showMessage2("结束日期不能小于开始日期");
                    } else {
                        // The end becomes one second before the next midnight. For a 24-hour day
                        // starting at midnight T, endTime = T + 86,400,000 - 1,000 = T +
                        // 86,399,000 ms, so the range covers the whole chosen day.
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        endTime = calendar.getTimeInMillis() - 1000;
                        tvEndDate.setText(text);
                    }
                }
            }
        }, year, month, day);

        dialog.show();

    }
}
