package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.CollectAdapter;
import cn.ixbetec.api.models.CollectItem;
import cn.ixbetec.api.models.CollectListResponse;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.events.CollectRefreshEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.pod.PodActivity;
import cn.ixbetec.utils.BookTypeUtil;
import cn.ixbetec.utils.LogUtil;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.enhancedlistview.EnhancedListView;
import cn.ixbetec.views.enhancedlistview.SwipeDirection;
import cn.ixbetec.views.enhancedlistview.UndoStyle;
import cn.ixbetec.views.stateview.TFStateView;

import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

/**
 * 收藏
 */
public class MyCollectActivity extends BaseAppCompatActivity implements ActionCallback {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @Bind(R.id.pull_refresh_list)
    EnhancedListView pullRefreshList;
    @Bind(R.id.ptr_layout)
    PullToRefreshLayout ptrLayout;
    @Bind(R.id.state_view)
    TFStateView stateView;
    @Bind(R.id.rl_main)
    RelativeLayout rlMain;

    CollectAdapter adapter;
    List<CollectItem> collectItems = new ArrayList<>();
    long lastUpdateTime = 0;
    private boolean firstPage = true;
    private Handler handler = new CollectHandler(this);

    CollectListResponse lastResponse;


    public static void start(Context context) {
        Intent intent = new Intent(context, MyCollectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();

        pullRefreshList.setSwipeDirection(SwipeDirection.END);
        pullRefreshList.setUndoStyle(UndoStyle.SINGLE_POPUP);
        adapter = new CollectAdapter(this, collectItems);
        pullRefreshList.setAdapter(adapter);

        loadData();
        stateView.setOnRetryListener(this::reload);
    }

    final void reload() {
        loadData();
    }


    private void initViews() {

    }

    private void loadData() {
        LogUtil.log("MyCollectActivity", "reqData-->Start");
        if (collectItems.size() <= 0) {
            stateView.loading();
        }
        addSubscription(bookService.collectList("30", String.valueOf(firstPage ? 1 : (int) Math.ceil(collectItems.size() / 30) + 1))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onCollectLoaded, this::onLoadError));
    }


    private void onCollectLoaded(CollectListResponse collectListResponse) {
        stateView.finish();

        if (collectListResponse.success()) {
            if (collectListResponse.getDataList() != null && collectListResponse.getDataList().size() > 0) {
                LogUtil.log("MyCollectActivity", "onFinishResponse-->Success");
                lastResponse = collectListResponse;
                if (firstPage) {
                    collectItems.clear();
                }
                collectItems.addAll(collectListResponse.getDataList());
                adapter.notifyDataSetChanged();
            } else {
                collectItems.clear();
                adapter.notifyDataSetChanged();
                stateView.setVisibility(View.VISIBLE);
                stateView.setImageResource(R.drawable.ic_collection_empty);
                stateView.setTitleTextSize(2, 16);
                stateView.setImageScale(1.2f, 1.2f);
                String empty = getResources().getString(R.string.collect_empty) + "\n" + getResources().getString(R.string.collect_empty_hint) + "\n\n\n\n\n\n\n\n\n";
                stateView.setTitle(empty);
                stateView.getTitleTextView().setGravity(Gravity.CENTER_HORIZONTAL);
            }
        }
    }


    private void onLoadError(Throwable throwable) {
        stateView.showException(throwable);
    }


    public void clickToPod(View view) {
        CollectItem item = (CollectItem) view.getTag(R.id.tag_first);
        PodActivity.startPod(this, item.getDataId(), BookTypeUtil.toPodType(item.getBookType()), 0);
    }

    public void cancelCollect(CollectItem item) {
        addSubscription(bookService.collect(item.getDataId(), item.getDataType() + "", "0", String.valueOf(item.getBookType()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onCancelResult, throwable -> restoreItem(item, throwable)));
    }

    private void onCancelResult(BaseResponse baseResponse) {
        if (baseResponse.success()) {
            Toast.makeText(this, baseResponse.info, Toast.LENGTH_SHORT).show();
            loadData();
        } else {
            Toast.makeText(this, baseResponse.info, Toast.LENGTH_SHORT).show();
        }
    }

    final void restoreItem(CollectItem item, Throwable throwable) {
        Toast.makeText(MyCollectActivity.this, "取消收藏失败", Toast.LENGTH_SHORT).show();
        collectItems.add(item);
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(CollectRefreshEvent event) {
        BaseResponse baseResponse = event.getResponse();
        onCancelResult(baseResponse);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.c(this, "PersonalCenter| |" + getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }

}
