package cn.ixbetec.ui.times.timedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.impl.TimeDetailPresenter;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.api.models.times.TimesDtoItem;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.support.mvp.model.response.TimeDetailResponse;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.activities.CommentDetailActivity;
import cn.ixbetec.ui.activities.MineActivity;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.times.adapter.TimeDetailAdapter;
import cn.ixbetec.ui.views.CommentView;
import cn.ixbetec.ui.views.EllipsizingTextView;
import cn.ixbetec.ui.views.LikeView;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.util.DateFormatter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 时光详情: one time (moment) with its author, title, book, text and pictures, likes and comments.
 * The author may delete it from the menu.
 */
public class TimeDetailActivity extends BasePresenterAppCompatActivity {
    Toolbar mToolBar;
    RecyclerView mPullRefreshList;
    SwipeRefreshLayout mPtrLayout;
    LinearLayout llFoot;
    EllipsizingTextView tvBookName;
    TextView tvSelectTimeBook;
    LikeView goodView;
    CommentView commentView;
    TextView mTimeDetailDeleteTag;
    ImageView ivHeader;
    ImageView ivAvatar;
    TextView tvUsername;
    TextView tvTbCreateDateLabel;
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appbar;
    TextView tvNiceTitle;
    TFStateView tfStateView;
    TextView tv_num;
    TextView tv_time;

    private String timeId;
    private TimeObj timeObj;
    private UserObj author;
    private TimeDetailPresenter presenter;
    private List<TimesDtoItem> items = new ArrayList<>();
    private TimeDetailAdapter adapter;
    private MenuItem operItem;
    private TimeDetailResponse detail;
    private cn.ixbetec.support.api.models.times.TimesDetailDto detailDto;

    public static void launchWithId(Context context, String timeId) {
        Intent intent = new Intent(context, TimeDetailActivity.class);
        intent.putExtra("timeId", timeId);
        context.startActivity(intent);
    }

    public static void launchWithTimeObj(Context context, TimeObj timeObj) {
        launchFromCircle(context, timeObj, false);
    }

    /**
     * fromCircle: the time was opened from a circle's time line.
     */
    public static void launchFromCircle(Context context, TimeObj timeObj, boolean fromCircle) {
        Intent intent = new Intent(context, TimeDetailActivity.class);
        intent.putExtra("timeId", timeObj.getTimeId());
        intent.putExtra("timeObj", timeObj);
        intent.putExtra("fromCircle", fromCircle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_detail);
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        timeId = getIntent().getStringExtra("timeId");
        timeObj = getIntent().getParcelableExtra("timeObj");
        presenter = new TimeDetailPresenter(this);

        adapter = new TimeDetailAdapter(this, items);
        mPullRefreshList.setLayoutManager(new LinearLayoutManager(this));
        mPullRefreshList.setAdapter(adapter);
        mPtrLayout.setOnRefreshListener(this::loadDetail);
        tfStateView.setOnRetryListener(this::loadDetail);
        mTimeDetailDeleteTag.setVisibility(View.GONE);
        commentView.setOnClickListener(v -> CommentDetailActivity.launch(this, timeId, "2", v));
        if (timeObj != null) {
            showHeader(timeObj.getAuthor(), timeObj.getTimeTitle(), timeObj.getDate());
        }
        loadDetail();
    }

    private void loadDetail() {
        tfStateView.showLoading();
        addSubscription(presenter.loadDetail(timeId, response -> {
            mPtrLayout.setRefreshing(false);
            tfStateView.finish();
            if (response.success()) {
                showDetail(response);
            } else {
                // A time that is gone (deleted or hidden) is marked as such.
                mTimeDetailDeleteTag.setText(response.info);
                mTimeDetailDeleteTag.setVisibility(View.VISIBLE);
            }
        }, throwable -> {
            mPtrLayout.setRefreshing(false);
            tfStateView.showError(throwable);
        }));
    }

    private void showDetail(TimeDetailResponse response) {
        timeObj = new TimeObj(response);
        showHeader(response.getAuthor(), response.getTimeTitle(), response.getDate());
        tvBookName.setText(response.getBookTitle());
        tvSelectTimeBook.setVisibility(TextUtils.isEmpty(response.getBookTitle()) ? View.GONE : View.VISIBLE);
        tv_num.setText(String.valueOf(response.getViewTimes()));
        goodView.setTag(R.string.tag_obj, timeObj.getLikeObj(0));
        goodView.setLikeState(response.getLikeCount(), response.isLike());
        commentView.setCommentCount(response.getCommentCount());
        if (operItem != null) {
            operItem.setVisible(isMine());
        }
        detail = response;
        addSubscription(presenter.loadTimeDetail(response, dto -> {
            detailDto = dto;
            items.clear();
            items.addAll(dto.getItems());
            adapter.notifyDataSetChanged();
        }, throwable -> tfStateView.showError(throwable)));
    }

    private void showHeader(UserObj user, String title, long date) {
        author = user;
        tvNiceTitle.setText(title);
        collapsingToolbar.setTitle(title);
        // The date comes in seconds.
        tv_time.setText(DateFormatter.formatDate(date * 1000L));
        tvTbCreateDateLabel.setText(DateFormatter.formatDate(date * 1000L));
        if (user != null) {
            tvUsername.setText(user.getNickName());
            ivAvatar.setTag(R.string.tag_obj, user);
            Glide.with(this).load(user.getAvatar()).into(ivAvatar);
        }
    }

    private boolean isMine() {
        return author != null && TextUtils.equals(author.getUserId(), UserPrefs.getUserUid());
    }

    public void openUserCenter(View view) {
        if (author != null) {
            MineActivity.start(this, author);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_time_detail, menu);
        operItem = menu.findItem(R.id.time_detail_oper);
        operItem.setTitle(R.string.delete);
        operItem.setVisible(isMine());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.time_detail_export && detailDto != null) {
            // The picture screen reads the time, its answer and its items from MemoryCache under these keys.
            cn.ixbetec.support.utils.MemoryCache.getInstance().put("timeobj", timeObj);
            cn.ixbetec.support.utils.MemoryCache.getInstance().put("timedetailresponse", detail);
            cn.ixbetec.support.utils.MemoryCache.getInstance().put("timesdetaildto", detailDto);
            cn.ixbetec.ui.timebook.ExportDetailPictureActivity.start(this, cn.ixbetec.common.WebUrls.timeUrl(timeId));
            return true;
        }
        if (item.getItemId() == R.id.time_detail_oper) {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setMessage("确定删除这条时光吗？");
            dialog.setNegativeButton(R.string.dialog_cancle, v -> dialog.dismiss());
            dialog.setPositiveButton(R.string.dialog_submit, v -> {
                dialog.dismiss();
                addSubscription(presenter.deleteTime(timeId, response -> {
                    showMessage2(response.info);
                    if (response.success()) {
                        finish();
                    }
                }, throwable -> showMessage2(throwable.getLocalizedMessage())));
            });
            dialog.show(getSupportFragmentManager(), "delete");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
