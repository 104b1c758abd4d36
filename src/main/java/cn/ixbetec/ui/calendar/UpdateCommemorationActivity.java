package cn.ixbetec.ui.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.BasicView;
import cn.ixbetec.calendar.presenter.CalendarEventParams;
import cn.ixbetec.calendar.presenter.impl.CommemorationPresenter;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.ui.calendar.bean.DateObj;
import cn.ixbetec.ui.calendar.event.DayInfo;
import cn.ixbetec.ui.calendar.event.EventInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a commemoration day to a month of the calendar, or changes one: the day of the month and a
 * short text.
 */
public class UpdateCommemorationActivity extends BasePresenterAppCompatActivity implements BasicView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_content)
    AppCompatEditText etContent;
    @BindView(R.id.ll_time_bar)
    LinearLayout llTimeBar;
    @BindView(R.id.spinner_date)
    AppCompatSpinner spinnerDate;

    private CommemorationPresenter presenter;
    private String year;
    private int month;
    private String bookId;
    /** The day being changed; null when adding. */
    private DateObj dateObj;

    public static void start(Activity activity, String year, int month, String bookId, DateObj dateObj, int requestCode) {
        Intent intent = new Intent(activity, UpdateCommemorationActivity.class);
        intent.putExtra("year", year);
        intent.putExtra("month", month);
        intent.putExtra("book_id", bookId);
        if (dateObj != null) {
            intent.putExtra("day", dateObj.getDay());
            intent.putExtra("content", dateObj.getContent());
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_commemoration);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        presenter = new CommemorationPresenter(this);
        year = getIntent().getStringExtra("year");
        month = getIntent().getIntExtra("month", 1);
        bookId = getIntent().getStringExtra("book_id");
        if (getIntent().hasExtra("day")) {
            dateObj = new DateObj();
            dateObj.setMonth(String.valueOf(month));
            dateObj.setDay(getIntent().getStringExtra("day"));
            dateObj.setContent(getIntent().getStringExtra("content"));
            etContent.setText(dateObj.getContent());
        }
        getSupportActionBar().setTitle(dateObj == null ? "添加纪念日" : "修改纪念日");

        int yearValue = TextUtils.isDigitsOnly(year == null ? "" : year) && !TextUtils.isEmpty(year) ? Integer.parseInt(year) : 2024;
        List<String> days = new ArrayList<>();
        for (int day = 1; day <= presenter.listDayIds(yearValue, month).size(); day++) {
            days.add(month + "月" + day + "日");
        }
        spinnerDate.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, days));
        if (dateObj != null && TextUtils.isDigitsOnly(dateObj.getDay())) {
            spinnerDate.setSelection(Math.max(0, Integer.parseInt(dateObj.getDay()) - 1));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, R.id.tv_ok, 0, "保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.tv_ok) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        String content = etContent.getText() == null ? "" : etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入纪念日内容");
            return;
        }
        String day = String.valueOf(spinnerDate.getSelectedItemPosition() + 1);
        CalendarEventParams params = new CalendarEventParams()
                .setCalendarId(bookId)
                .setYear(year)
                .setMonth(String.valueOf(month))
                .setDay(day)
                .setContent(content);
        if (dateObj == null) {
            presenter.addCalendarEvent(params, response -> {
                EventBus.getDefault().post(new DayInfo(String.valueOf(month), day, content));
                setResult(RESULT_OK);
                finish();
            }, throwable -> ToastUtil.showToast("保存失败"));
        } else {
            presenter.updateCalendarEvent(params, dateObj.getMonth() + "-" + dateObj.getDay(), response -> {
                EventInfo eventInfo = new EventInfo(day, content, dateObj.getDay());
                eventInfo.setAuthor(String.valueOf(month));
                EventBus.getDefault().post(eventInfo);
                setResult(RESULT_OK);
                finish();
            }, throwable -> ToastUtil.showToast("保存失败"));
        }
    }
}
