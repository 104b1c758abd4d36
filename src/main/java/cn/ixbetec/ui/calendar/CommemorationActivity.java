package cn.ixbetec.ui.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.BasicView;
import cn.ixbetec.calendar.presenter.impl.CommemorationPresenter;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.ui.calendar.adapter.DateAdapter;
import cn.ixbetec.ui.calendar.bean.DateObj;
import cn.ixbetec.ui.calendar.event.NoteInfo;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.views.stateview.TFStateView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The commemoration days of one month of the calendar being edited: lists them, adds, changes
 * and deletes them. Each change is posted (DayInfo, EventInfo, NoteInfo, the month first) so the
 * editor redraws that month.
 */
public class CommemorationActivity extends BasePresenterAppCompatActivity implements BasicView, DateAdapter.OnItemActionListener {

    private static final int REQUEST_EDIT = 11;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @BindView(R.id.stateView)
    TFStateView stateView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_create_now)
    AppCompatButton btnCreateNow;

    private CommemorationPresenter presenter;
    private DateAdapter adapter;
    private int month;
    private String bookId;
    private String year;

    /** month is the calendar page (1 to 12); bookId is empty for a calendar not saved yet. */
    public static void start(Context context, int month, String bookId, String year) {
        Intent intent = new Intent(context, CommemorationActivity.class);
        intent.putExtra("month", month);
        intent.putExtra("book_id", bookId);
        intent.putExtra("year", year);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commemoration);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        month = getIntent().getIntExtra("month", 1);
        bookId = getIntent().getStringExtra("book_id");
        year = getIntent().getStringExtra("year");
        getSupportActionBar().setTitle(month + "月纪念日");

        presenter = new CommemorationPresenter(this);
        adapter = new DateAdapter(this, new ArrayList<>());
        adapter.setListener(this);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        contentRecyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this::loadDates);
        btnCreateNow.setOnClickListener(v -> UpdateCommemorationActivity.start(this, year, month, bookId, null, REQUEST_EDIT));
        loadDates();
    }

    private void loadDates() {
        presenter.queryCalendarDates(bookId, "", String.valueOf(month), response -> {
            swipeRefreshLayout.setRefreshing(false);
            adapter.setListData(response.getData() == null ? new ArrayList<>() : response.getData());
            adapter.notifyDataSetChanged();
            if (adapter.getDataCount() == 0) {
                stateView.showEmpty();
            } else {
                stateView.showContent();
            }
        }, throwable -> {
            swipeRefreshLayout.setRefreshing(false);
            stateView.showError(throwable);
        });
    }

    @Override
    public void update(int index) {
        UpdateCommemorationActivity.start(this, year, month, bookId, adapter.getItem(index), REQUEST_EDIT);
    }

    @Override
    public void onDelete(int index) {
        DateObj dateObj = adapter.getItem(index);
        TFDialog dialog = TFDialog.newInstance();
        dialog.setMessage("确定删除这个纪念日吗？");
        dialog.setNegativeButton(R.string.dialog_cancel, v -> dialog.dismiss());
        dialog.setPositiveButton(R.string.dialog_ok, v -> {
            dialog.dismiss();
            presenter.deleteCalendarDate(dateObj, response -> {
                EventBus.getDefault().post(new NoteInfo(String.valueOf(month), dateObj.getContent(), dateObj.getDay()));
                loadDates();
            }, throwable -> ToastUtil.showToast("删除失败"));
        });
        dialog.show(getSupportFragmentManager(), "delete");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            loadDates();
        }
    }
}
