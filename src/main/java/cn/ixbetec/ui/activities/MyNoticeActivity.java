package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event.IntValueHolder;
import cn.ixbetec.event.PrivateMsgHolder;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.PrivateMsgItem;
import cn.ixbetec.support.api.models.UnReadMsgItem;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.ActivityUtils;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.adapters.PrivateMsgAdapter;
import cn.ixbetec.ui.views.BadgeView;
import cn.ixbetec.ui.views.recyclerview.divider.DividerItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyNoticeActivity extends BasePresenterAppCompatActivity implements ScrollListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.stateView)
    TFStateView stateView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    List<PrivateMsgItem> messages = new ArrayList<>();
    PrivateMsgAdapter adapter;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    private int page;
    private PullToRefreshListener pullListener;
    private PullRefreshHelper pullHelper;
    private BadgeView atBadge;
    private BadgeView commentBadge;
    private BadgeView priseBadge;
    private BadgeView notificationBadge;
    private ImageView atArrow;
    private ImageView commentArrow;
    private ImageView priseArrow;
    private ImageView notificationArrow;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_notice);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ActivityUtils.initActivity(this);
        initRecyclerView();
        initHeader();

        stateView.setOnRetryListener(() -> onEvent(new IntValueHolder(1)));
        ptrLayout.post(new Runnable() {
            @Override public void run() {
            }
        });
        loadMessages(1);
    }

    private void initHeader() {
        View header = LayoutInflater.from(this)
                .inflate(R.layout.item_my_notice_header, null);
        atBadge = (BadgeView) header.findViewById(R.id.my_notice_header_item_at_badge);
        atBadge.setVisibility(View.GONE);
        commentBadge = (BadgeView) header.findViewById(R.id.my_notice_header_item_comment_badge);
        commentBadge.setVisibility(View.GONE);
        priseBadge = (BadgeView) header.findViewById(R.id.my_notice_header_item_prise_badge);
        priseBadge.setVisibility(View.GONE);
        notificationBadge = (BadgeView) header.findViewById(R.id.my_notice_header_item_notification_badge);
        notificationBadge.setVisibility(View.GONE);

        atArrow = (ImageView) header.findViewById(R.id.my_notice_header_item_at_iv_arrow);
        commentArrow = (ImageView) header.findViewById(R.id.my_notice_header_item_comment_iv_arrow);
        priseArrow = (ImageView) header.findViewById(R.id.my_notice_header_item_prise_iv_arrow);
        notificationArrow = (ImageView) header.findViewById(R.id.my_notice_header_item_notification_iv_arrow);

        adapter.addHeaderView(header);
    }

    public void onHeaderItemClick(View view) {
        switch (view.getId()) {
            case R.id.my_notice_header_item_at:
                MyNotificationActivity.start(this, 2);
                break;
            case R.id.my_notice_header_item_comment:
                MyNotificationActivity.start(this, 3);
                break;
            case R.id.my_notice_header_item_notification:
                MyNotificationActivity.start(this, 5);
                break;
            case R.id.my_notice_header_item_prise:
                MyNotificationActivity.start(this, 4);
                break;
        }
    }

    private void loadUnreadBadges() {
        addSubscription(apiService.getUnreadSign().compose(RxUtils.io())
                .subscribe(response -> {
                    if (response.getDataList() != null && response.getDataList().size() > 0) {
                        applyUnreadBadges(response.getDataList());
                    }
                }, throwable -> {
                }));
    }

    private void initRecyclerView() {
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        Paint p = new Paint();
        p.setColor(Color.parseColor("#cccccc"));
        dividerItemDecoration.setPaint(p);
        dividerItemDecoration.setDividerSize(1);
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new PrivateMsgAdapter(this, messages, this.hashCode());
        recyclerView.setAdapter(adapter);
        pullListener = new PullToRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                page = 1;
                loadMessages(page);
            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                page++;
                loadMessages(page);
            }

            @Override
            public void onPullProgress(int progress) {

            }

            @Override
            public void onScrollStateChanged(int newState) {

            }
        };
        pullHelper = new PullRefreshHelper(this, recyclerView, ptrLayout);
        pullHelper.setMode(PullRefreshHelper.PullMode.BOTH);
        pullHelper.setRefreshListener(pullListener);
    }

    private void applyUnreadBadges(List<UnReadMsgItem> unReadMsgItems) {
        for (UnReadMsgItem unReadMsgItem : unReadMsgItems) {
            switch (unReadMsgItem.getType()) {
                case 2:
                    updateBadge(atBadge, atArrow, unReadMsgItem);
                    break;
                case 3:
                    updateBadge(commentBadge, commentArrow, unReadMsgItem);
                    break;
                case 4:
                    updateBadge(priseBadge, priseArrow, unReadMsgItem);
                    break;
                case 5:
                    updateBadge(notificationBadge, notificationArrow, unReadMsgItem);
                    break;
            }
        }
    }

    private void loadMessages(int page) {
        if (adapter == null || adapter.getDataCount() == 0) {
            stateView.setVisibility(View.GONE);
            stateView.loading();
        }
        addSubscription(apiService.getMsgList(page)
                .compose(RxUtils.io())
                .subscribe(response -> {
                    ptrLayout.setRefreshing(false);
                    stateView.finish();
                    stateView.setVisibility(View.GONE);
                    pullHelper.finishRefresh();
                    if (response.success()) {
                        List<PrivateMsgItem> datalist = response.getDataList();
                        if (datalist.size() < 10) {
                            pullHelper.setMode(PullRefreshHelper.PullMode.PULL_FORM_START);
                        } else {
                            pullHelper.setMode(PullRefreshHelper.PullMode.BOTH);
                        }
                        if (page == 1) {
                            messages.clear();
                        }
                        messages.addAll(datalist);
                        adapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    stateView.setVisibility(View.VISIBLE);
                    stateView.showException(throwable);
                    pullHelper.finishRefresh();
                }));
    }

    public void clickToMessage(View view) {
        PrivateMsgItem item = (PrivateMsgItem) view.getTag(R.string.tag_obj);
        if (item != null) {
            DialogActivity.launch(this, item.getUserInfo(), null);
        }
    }

    public void clickToMine(View view) {
        if (view.getId() == R.id.ivIcon) {
            MineActivity.start(this, (UserObj) view.getTag(R.string.tag_obj));
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_notification_create_pm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public void onResume() {
        super.onResume();
        onEvent(new IntValueHolder(0));

    }

    public static void start(Context activity) {
        Intent intent = new Intent(activity, MyNoticeActivity.class);
        activity.startActivity(intent);
    }

    @Subscribe public void onEvent(PrivateMsgHolder holder) {
        deleteMessage(0, holder.getItem().getUserInfo().getUserId(), holder.getPosition(), holder.getItem());
    }

    @Subscribe public void onEvent(IntValueHolder holder) {
        if (holder != null) {
            int requestCode = holder.value;
            // 0: refresh unread counts, 1: reload the message list
            switch (requestCode) {
                case 0:
                    loadUnreadBadges();
                    break;
                case 1:
                    loadMessages(1);
                    break;

            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.create_private_msg) {
            ContactActivity.start(this);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void deleteMessage(int type, String userId, int position, PrivateMsgItem model) {
        addSubscription(apiService.deleteMsg(type + "", userId)
                .compose(RxUtils.io())
                .subscribe(response -> {
                    messages.remove(model);
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new IntValueHolder(0));
                }, throwable -> {
                }));
    }

    private void updateBadge(BadgeView badgeView, ImageView arrow, UnReadMsgItem unReadMsgItem) {
        if (unReadMsgItem.getCount() > 0) {
            badgeView.setText(unReadMsgItem.getCountString());
            badgeView.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.GONE);
        } else {
            badgeView.setVisibility(View.GONE);
            arrow.setVisibility(View.VISIBLE);
        }
    }
}
