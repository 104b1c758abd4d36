package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.ixbetec.support.api.models.CalendarPodImgObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.adapters.CalendarPodAdapter;
import cn.ixbetec.ui.views.stateview.TFStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * A desk calendar's pages, one under the other (calendarBooK/getCalendarPodInfo); a sample book
 * is only looked at.
 */
public class CalendarPodActivity extends BasePresenterAppCompatActivity {
    private final List<CalendarPodImgObj> pages = new ArrayList<>();
    private CalendarPodAdapter adapter;
    private TFStateView stateView;

    public static void start(Context context, String bookId, boolean isSample) {
        Intent intent = new Intent(context, CalendarPodActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("is_sample", isSample);
        context.startActivity(intent);
    }

    public static void open(Context context, String bookId, boolean isSample) {
        start(context, bookId, isSample);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        stateView = new TFStateView(this);
        root.addView(stateView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView list = new RecyclerView(this);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new CalendarPodAdapter(pages);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        stateView.setOnRetryListener(this::loadPages);
        loadPages();
    }

    private void loadPages() {
        stateView.loading();
        addSubscription(apiService.getCalendarPodInfo(getIntent().getStringExtra("book_id"), null)
                .compose(cn.ixbetec.support.utils.rx.SchedulerTransformers.io())
                .subscribe(response -> {
                    stateView.finish();
                    if (response.success() && response.getImgObjList() != null) {
                        pages.clear();
                        pages.addAll(response.getImgObjList());
                        adapter.setListData(pages);
                    }
                }, stateView::showException));
    }
}
