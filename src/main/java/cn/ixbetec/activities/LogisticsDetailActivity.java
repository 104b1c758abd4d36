/*
 * Shows the tracking records of one order. start passes the express number, order id and order
 * status as extras, and onCreate reads them. onCreate then puts a header view showing the order id
 * above a vertical RecyclerView backed by logisticsItems and calls loadLogistics, which queries
 * BookService with the order id and express number. The retry action on the state view runs the
 * same load again, and onResume and onPause call a_2.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.LogisticsInfoAdapter;
import cn.ixbetec.api.models.LogisticsInfoItem;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.DateFormatter;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.stateview.TFStateView;
import com.wbtech.ums.a_2;

import java.util.ArrayList;
import java.util.List;

public class LogisticsDetailActivity extends BaseAppCompatActivity {

    int page = 1;
    private String expressOrder, orderId;
    private int orderStatus, pageSize = 20;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mPtrLayout;
    @Bind(R.id.lv_list)
    RecyclerView mPullRefreshList;
    @Bind(R.id.state_view)
    TFStateView mStateView;
    List<LogisticsInfoItem> logisticsItems = new ArrayList<>();
    LogisticsInfoAdapter adapter;
    TextView expressText;
    TextView orderIdText;
    PullRefreshHelper pullRefreshHelper;
    PullRefreshListener refreshListener;

    public static void start(Context context, String expressOrder, String orderId, int status) {
        Intent intent = new Intent(context, LogisticsDetailActivity.class);
        intent.putExtra("expressOrder", expressOrder);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderStatus", status);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The helper is created here, before the adapter is set on the list further down, and
        // RefreshMode.BOTH enables refresh at both ends.
        initPullRefresh();

        // The header is inflated with a null parent and its two text views are looked up at once;
        // it reaches the adapter through addHeader before setAdapter.
        View header = getLayoutInflater().inflate(R.layout.header_logistics_detail, null);
        expressText = ButterKnife.findById(header, R.id.tv_expresstype);
        orderIdText = ButterKnife.findById(header, R.id.tv_expressnumber);
        expressOrder = getIntent().getStringExtra("expressOrder");
        orderId = getIntent().getStringExtra("orderId");
        // A missing "orderStatus" extra gives -1, which is passed to the adapter as it is.
        orderStatus = getIntent().getIntExtra("orderStatus", -1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPullRefreshList.setLayoutManager(linearLayoutManager);
        adapter = new LogisticsInfoAdapter(this, logisticsItems, orderStatus);
        adapter.addHeader(header);
        mPullRefreshList.setAdapter(adapter);
        orderIdText.setText(orderId);
        // Retrying from the state view sends the same loadLogistics request again.
        mStateView.setOnRetryListener(this::reload);
        loadLogistics();
    }
    final void reload() {
        loadLogistics();
    }
    private void initPullRefresh() {
        refreshListener = new LogisticsRefreshListener(this);
        pullRefreshHelper = new PullRefreshHelper(this, mPullRefreshList, mPtrLayout)
                .setMode(RefreshMode.BOTH)
                .setListener(refreshListener);
    }

    final void loadLogistics() {
        // The loading state covers the screen only when nothing is shown yet, so a later load with
        // data on screen keeps the list visible while the request runs.
        if(adapter == null || adapter.getDataCount() == 0){
            // 加载中，稍候...
            mStateView.showLoading();
        }
        // The query takes the order id first and the express number second, the reverse of the
        // order in which start takes them.
        addSubscription(BookService.queryLogistics(orderId,expressOrder)
                .a(RxSchedulers.applySchedulers())
                .a(new LogisticsSuccessAction(this),new LogisticsErrorAction(this)));
    }

    // 最后一条显示完整时间，与下一条同一天的记录清空显示时间
    private List<LogisticsInfoItem> computeDisplayTimes(List<LogisticsInfoItem> list) {
        int size = list.size();

        for (int i = size - 1; i > -1; i--) {
            if (i != size - 1) {
                String shortTime = DateFormatter.format("MM-dd", adapter.parseTime(list.get(i).getTime()));
                String preShortTime = DateFormatter.format("MM-dd", adapter.parseTime(list.get(i + 1).getTime()));
                if (shortTime.equals(preShortTime)) {
                    list.get(i).setFtime("");
                }
            } else {
                list.get(i).setFtime(list.get(i).getTime());
            }
        }

        return list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tag passed is "PersonalCenter", a space and the class name joined by "|", for
        // example "PersonalCenter| |LogisticsDetailActivity".
        a_2.c(this, "PersonalCenter" + "|" + " " + "|" + this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Called after super.onPause, paired with the a_2.c call in onResume.
        a_2.b(this);
    }
}
