/*
 * Shows the logistics record for one order in a pull-to-refresh list, under a header with a
 * company name and the order ID. start puts the express number, order ID and order status into the
 * Intent, and onCreate reads them back, builds the list and header, and calls reqData. reqData
 * fetches the whole record through TopicService. When the record has entries, it blanks repeated
 * day labels with markDayHeaders and replaces the contents of logisticsItems, the list the adapter
 * was built with. Pulling in either direction, or the state view's retry, runs the same full
 * request again.
 */
package cn.ixbetec.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.order.adapters.LogisticsInfoAdapter;
import cn.ixbetec.ui.order.beans.LogisticsInfoItem;
import cn.ixbetec.ui.order.responses.LogisticsInfoResponse;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.util.DateFormatter;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

public class LogisticsDetailActivity extends BasePresenterAppCompatActivity{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mPtrLayout;
    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    /**
     * Set by setupRefresh. Both response handlers call finishRefresh on it, so it must exist
     * before reqData first runs.
     */
    PullRefreshHelper refreshHelper;
    /**
     * Express number and order ID from the launching Intent. Both are sent with every request, and
     * the order ID is also shown in the header.
     */
    private String expressOrder;
    private String orderId;
    /**
     * Text views in the list header, looked up in onCreate. companyNameView is rewritten on every
     * successful response.
     */
    TextView companyNameView;
    TextView orderIdView;

    private LogisticsInfoAdapter adapter;
    /**
     * Handed to the adapter in onCreate and afterwards changed only in place, each time followed
     * by notifyDataSetChanged.
     */
    private List<LogisticsInfoItem>logisticsItems = new ArrayList<>();
    PullToRefreshListener pullListener;
    /**
     * Routes pulls from the top and from the bottom (mode BOTH) to reqData. The data is not paged,
     * so both reload the full record.
     */
    private void setupRefresh(){
        pullListener = new PullToRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View footer) {
                reqData();
            }

            @Override
            public void onTFPullUpToRefresh(View footer) {
                reqData();
            }

            @Override
            public void onPullProgress(int percent) {

            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        };
        PullRefreshHelper helper = new PullRefreshHelper(this, mPullRefreshList, mPtrLayout);
        helper.setMode(PullRefreshHelper.PullMode.BOTH);
        helper.setOnRefreshListener(pullListener);
        refreshHelper = helper;
    }
    /**
     * Order status from the Intent, or -1 when the extra is absent. It is only passed on to the
     * adapter.
     */
    private int orderStatus;

    // Clears the time label of entries whose day matches the following entry
    private List<LogisticsInfoItem> markDayHeaders(List<LogisticsInfoItem> items){
        // Walks from the end so each entry can be compared with its successor. Example with days
        // 05-02, 05-01, 05-01 at indexes 0 to 2: index 2 gets its own time as its label, index 1
        // matches index 2 and is blanked, and index 0 differs and keeps whatever label it had.
        // Only month and day are compared, so the same date in different years counts as one day.
        // The list is changed in place, and parseTime needs the adapter built in onCreate.
        for (int i = items.size() -1;i>-1;i--){
            if (i == items.size()-1){
                items.get(i).setFtime(items.get(i).getTime());
            } else {
                String currentDate = DateFormatter.format("MM-dd", adapter.parseTime(items.get(i).getTime()));
                String nextDate = DateFormatter.format("MM-dd", adapter.parseTime(items.get(i + 1).getTime()));
                if (currentDate.equals(nextDate)){
                    items.get(i).setFtime("");
                }
            }

        }
        return items;
    }

    private void reqData(){
        // The loading view appears only while nothing is displayed, so a refresh over existing
        // rows keeps them on screen.
        if (adapter == null || adapter.getDataCount()==0)
            mStateView.showLoading();
        addSubscription(TopicService.getLogisticsInfo(orderId,expressOrder).compose(SchedulerTransformers.io())
                .subscribe(new Action1<LogisticsInfoResponse>() {
                    @Override
                    public void call(LogisticsInfoResponse response) {
                        // The state view and the refresh indicator are stopped first, whatever the
                        // response holds. The company name is set even when there are no entries.
                        mStateView.finish();
                        refreshHelper.finishRefresh();
                        List<LogisticsInfoItem>logisticsInfoItems = response.getDataList();
                        companyNameView.setText(response.getName());
                        // A null or empty list leaves the rows already shown untouched and only
                        // raises a toast.
                        if (logisticsInfoItems !=null && logisticsInfoItems.size()>0){
                            markDayHeaders(logisticsInfoItems);
                            // The request is not paged, so a result replaces the list.
                            logisticsItems.clear();
                            logisticsItems.addAll(logisticsInfoItems);
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(LogisticsDetailActivity.this,"没有数据",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The state view shows the error, and its retry listener from onCreate
                        // calls reqData again. The refresh indicator is stopped here too, so a
                        // failed pull does not keep spinning.
                        mStateView.showException(throwable);
                        refreshHelper.finishRefresh();
                        Toast.makeText(LogisticsDetailActivity.this,"加载失败",Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_detail);
        // Binding must come before setupRefresh, which hands the bound list and refresh layout to
        // PullRefreshHelper.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupRefresh();
        // The header is inflated without a parent and added to the adapter below. Its text views
        // must be found before reqData, whose success handler writes the company name.
        View header = getLayoutInflater().inflate(R.layout.header_logistics_detail,null);
        companyNameView = ButterKnife.findById(header,R.id.logistic_company_name_tv);
        orderIdView = ButterKnife.findById(header,R.id.order_id_tv);
        expressOrder = getIntent().getStringExtra("expressOrder");
        orderId = getIntent().getStringExtra("orderId");
        orderStatus = getIntent().getIntExtra("orderStatus",-1);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPullRefreshList.setLayoutManager(layoutManager);
        // The adapter must exist before the first reqData, because markDayHeaders calls its
        // parseTime.
        adapter = new LogisticsInfoAdapter(this,logisticsItems,orderStatus);
        adapter.addHeaderView(header);
        mPullRefreshList.setAdapter(adapter);
        orderIdView.setText(orderId);
        mStateView.setOnRetryListener(()->{reqData();});
        reqData();
    }
    /**
     * The extra keys used here must match the ones onCreate reads back.
     */
    public static void start(Context context,String expressOrder, String orderId,int orderStatus){
        Intent starter = new Intent(context, LogisticsDetailActivity.class);
        starter.putExtra("expressOrder",expressOrder);
        starter.putExtra("orderId",orderId);
        starter.putExtra("orderStatus",orderStatus);
        context.startActivity(starter);
    }
}
