package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.PrivateMsgAdapter;
import cn.ixbetec.api.models.PrivateMsgItem;
import cn.ixbetec.api.models.PrivateMsgListResponse;
import cn.ixbetec.api.models.UnReadMsgItem;
import cn.ixbetec.api.models.UnReadMsgResponse;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.managers.listeners.PullRefreshListener;
import cn.ixbetec.utils.ThemeHelper;
import cn.ixbetec.utils.refresh.PullRefreshHelper;
import cn.ixbetec.utils.refresh.RefreshMode;
import cn.ixbetec.events.MsgDeleteEvent;
import cn.ixbetec.events.ProfileRefreshEvent;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.BadgeView;
import cn.ixbetec.views.recyclerview.divider.DividerItemDecoration;
import cn.ixbetec.views.stateview.TFStateView;

import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 * 私信
 */
public class MyNoticeActivity extends BaseAppCompatActivity implements ActionCallback {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;
    @Bind(R.id.state_view)
    TFStateView stateView;
    @Bind(R.id.rl_main)
    RelativeLayout rlMain;


    private BadgeView badgeType2, badgeType3, badgeType4, badgeType5;
    private ImageView iconType2, iconType3, iconType4, iconType5;

    private PullRefreshHelper pullRefreshHelper;
    PrivateMsgAdapter adapter;
    List<PrivateMsgItem> messages = new ArrayList<>();
    int page;
    private PullRefreshListener pullRefreshListener;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyNoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_notice);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ThemeHelper.apply(this);

        initRecyclerView();
        initHeader();
        stateView.setOnRetryListener(this::reloadMessages);
        ptrLayout.post(() -> loadMessages(1));
        loadMessages(1);
    }

    final void reloadMessages() {
        onEvent(new ProfileRefreshEvent(1));
    }

    private void initHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_notice, null);
        badgeType2 = (BadgeView) headerView.findViewById(R.id.badge_eye);
        badgeType2.setVisibility(View.GONE);
        badgeType3 = (BadgeView) headerView.findViewById(R.id.badge_cmt);
        badgeType3.setVisibility(View.GONE);
        badgeType4 = (BadgeView) headerView.findViewById(R.id.badge_thumb);
        badgeType4.setVisibility(View.GONE);
        badgeType5 = (BadgeView) headerView.findViewById(R.id.badge_at);
        badgeType5.setVisibility(View.GONE);

        iconType2 = (ImageView) headerView.findViewById(R.id.iv_eye);
        iconType3 = (ImageView) headerView.findViewById(R.id.iv_cmt);
        iconType4 = (ImageView) headerView.findViewById(R.id.iv_thumb);
        iconType5 = (ImageView) headerView.findViewById(R.id.iv_at);
        adapter.addHeaderView(headerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        UmsAgent.c(this, "PersonalCenter| |"+ getClass().getSimpleName());
        onEvent(new ProfileRefreshEvent(0));
    }

    private void initRecyclerView() {
        DividerItemDecoration divider = new DividerItemDecoration(this, 1);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#cccccc"));
        divider.setPaint(paint);
        divider.setDividerHeight(1);
        recyclerView.addItemDecoration(divider);
        adapter = new PrivateMsgAdapter(this, messages, this.hashCode());
        recyclerView.setAdapter(adapter);
        pullRefreshListener = new PullRefreshListener() {
            @Override
            public void onRefresh(int page) {
                loadMessages(page);
            }
        };

        pullRefreshHelper = new PullRefreshHelper(this, recyclerView, ptrLayout)
                .setMode(RefreshMode.BOTH)
                .setListener(pullRefreshListener);

    }

    private void loadUnreadCount() {
        addSubscription(bookService.unreadMsgCount()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onUnReadLoaded, MyNoticeActivity::ignoreUnReadError));
    }

    private void onUnReadLoaded(UnReadMsgResponse response) {
        if (response.getDataList() != null && response.getDataList().size() > 0) {
            updateBadges(response.getDataList());
        }
    }


    static void ignoreUnReadError(Throwable err) {

    }

    private void loadMessages(int page) {
        if (adapter == null || adapter.getContentItemCount() == 0) {
            stateView.setVisibility(View.GONE);
            stateView.loading();
        }
        addSubscription(bookService.privateMsgList(page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onMessagesLoaded(page, response), MyNoticeActivity.this::onLoadError));

    }

    private void onMessagesLoaded(int page, PrivateMsgListResponse privateMsgListResponse) {
        stateView.finish();
        pullRefreshHelper.finishRefresh();
        if (privateMsgListResponse.success()) {
            List<PrivateMsgItem> items = privateMsgListResponse.getDataList();
            if (items.size() < 10) {
                pullRefreshHelper.setMode(RefreshMode.PULL_FORM_START);
            } else {
                pullRefreshHelper.setMode(RefreshMode.BOTH);
            }
            if (page == 1) {
                messages.clear();
            }
            messages.addAll(items);
            adapter.notifyDataSetChanged();
        }

    }

    private void onLoadError(Throwable throwable) {
        stateView.setVisibility(View.VISIBLE);
        stateView.showException(throwable);
        pullRefreshHelper.finishRefresh();
    }

    public void clickToMine(View view) {
        switch (view.getId()) {
            case R.id.user_info:
                MineActivity.launch(this, (UserObj) view.getTag(R.id.tag_first));
                break;
        }
    }

    public void onHeaderItemClick(View view) {
        switch (view.getId()) {
            case R.id.ll_eye:
                MyNotificationActivity.start(this, 2);
                break;
            case R.id.ll_cmt:
                MyNotificationActivity.start(this, 3);
                break;
            case R.id.ll_thumb:
                MyNotificationActivity.start(this, 4);
                break;
            case R.id.ll_at:
                MyNotificationActivity.start(this, 5);
                break;

        }
    }

    private void deleteMessage(int type, String uid, int section, PrivateMsgItem item) {
        addSubscription(bookService.deletePrivateMsg("" + type, uid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onDeleteDone(item, response), MyNoticeActivity::ignoreDeleteError));
    }

    private void onDeleteDone(PrivateMsgItem item, BaseResponse baseResponse) {
        messages.remove(item);
        adapter.notifyDataSetChanged();
        EventBus.getDefault().d(new ProfileRefreshEvent(0));
    }

    static void ignoreDeleteError(Throwable throwable) {

    }

    public void clickToMessage(View view) {
        PrivateMsgItem privateMsgItem = (PrivateMsgItem) view.getTag(R.id.tag_first);
        if (privateMsgItem != null) {
            DialogActivity.start(this, privateMsgItem.getUserInfo(), null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                ContactActivity.start(this);
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    private void updateBadges(List<UnReadMsgItem> dataList) {
        for (UnReadMsgItem item : dataList) {
            switch (item.getType()) {
                case 2:
                    updateBadge(badgeType2, iconType2, item);
                    break;
                case 3:
                    updateBadge(badgeType3, iconType3, item);
                    break;
                case 4:
                    updateBadge(badgeType4, iconType4, item);
                    break;
                case 5:
                    updateBadge(badgeType5, iconType5, item);
                    break;
            }
        }
    }

    private void updateBadge(BadgeView badgeView, ImageView iconView, UnReadMsgItem item) {
        if (item.getCount() > 0) {
            badgeView.setText(item.getCountString());
            badgeView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
        } else {
            badgeView.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEvent(ProfileRefreshEvent event) {
        if (event == null) {
            return;
        }

        // 0: unread counts, 1: private message list
        if (event.type == 0) {
            loadUnreadCount();
        } else if (event.type == 1) {
            loadMessages(1);
        }
    }

    @Subscribe
    public void onEvent(MsgDeleteEvent event) {
        deleteMessage(0, event.getItem().getUserInfo().getUserId(), event.getPosition(), event.getItem());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }

}
