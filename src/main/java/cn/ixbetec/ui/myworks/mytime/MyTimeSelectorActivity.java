/*
 * Screen that lists books from apiService.getAlbumBooks(0), using the Adapter in this package.
 * onCreate binds the views and installs an adapter over an empty list. Each onResume fetches again
 * and hands the response list to the adapter. The progress bar stays visible until the first
 * request succeeds or fails.
 */
package cn.ixbetec.ui.myworks.mytime;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;

import java.util.ArrayList;
import java.util.List;

public class MyTimeSelectorActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.pb)
    ProgressBar pb;
    private Adapter adapter;

    /**
     * Starting with an empty list means the adapter exists and reports zero rows before any
     * response arrives.
     */
    public void initRecycler() {
        rc.setLayoutManager(new LinearLayoutManager(this));
        List<BookObj> dataList = new ArrayList<>();
        adapter = new Adapter(this, dataList);
        rc.setAdapter(adapter);
    }

    public void back(View view) {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytime_selector);
        ButterKnife.bind(this);
        initRecycler();
    }

    /**
     * Refetches every time the screen returns to the foreground, so rows reflect changes made in
     * the book screens opened from it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        reqData();
    }

    public void reqData() {
        apiService.getAlbumBooks(0).compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    // Hidden on both success and error. On error the rows from the last successful
                    // load stay as they were.
                    pb.setVisibility(View.GONE);
                    List<BookObj> dataList = response.getDataList();
                    adapter.setData(dataList);
                }, e -> {
                    pb.setVisibility(View.GONE);
                });
    }
}
