/*
 * Shows the user's achievement level and a list of achievements with a header and a footer.
 * onCreate binds the views, inflates the header and footer, finds their text views in initViews,
 * then starts the request in loadData. The response goes to onDataLoaded, which builds the adapter
 * and fills the texts in bindData; an error goes to onLoadError, which shows it in the state view.
 * initViews must run before bindData, because bindData writes into the views that initViews finds.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.AchievementListAdapter;
import cn.ixbetec.api.models.AchievementItem;
import cn.ixbetec.api.models.AchievementListResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.AchievementLevelView;
import cn.ixbetec.views.stateview.TFStateView;

import java.util.ArrayList;
import java.util.List;

public class AchievementActivity extends BaseAppCompatActivity {

    /**
     * These views belong to the inflated header and footer, not to the activity layout, so
     * ButterKnife.bind(this) does not fill them and initViews looks them up.
     */
    TextView levelText, summaryText, infoText, promotionInfoText, promotionNoteText;
    AchievementLevelView levelView;
    AchievementListAdapter achievementAdapter;
    @Bind(R.id.rv_achievement)
    RecyclerView rvAchievement;
    @Bind(R.id.state_view)
    TFStateView stateView;
    /**
     * The starting capacity of 10 only matters until bindData replaces this list with the one from
     * the response.
     */
    List<AchievementItem> achievementList = new ArrayList<>(10);
    View headerView, footerView;

    public static void start(Context context) {
        Intent intent = new Intent(context, AchievementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // From API 21 the layout extends under a transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }


        // Inflating with a null parent gives detached views that the adapter adds later as its
        // header and footer.
        headerView = getLayoutInflater().inflate(R.layout.head_achievement_levl, null);
        footerView = getLayoutInflater().inflate(R.layout.achievement_footer, null);
        initViews();
        loadData();
    }

    private void initViews() {
        levelText = ButterKnife.findById(headerView, R.id.level_text);
        summaryText = ButterKnife.findById(headerView, R.id.summary_text);
        infoText = ButterKnife.findById(headerView, R.id.info_text);
        promotionInfoText = ButterKnife.findById(headerView, R.id.promotion_info_text);

        promotionNoteText = ButterKnife.findById(footerView, R.id.promotion_note_text);

        levelView = ButterKnife.findById(headerView, R.id.level_view);

    }

    private void loadData() {
        stateView.showLoading();
        // The first lambda receives the response and the second receives any error; the two
        // outcomes are handled separately below.
        addSubscription(BookService.getAchievementList().a(RxSchedulers.applySchedulers()).a(response -> onDataLoaded(response), throwable -> onLoadError(throwable)));

    }

    private void onDataLoaded(AchievementListResponse readLogsResponse) {
        // Loading is dismissed before the success check, so a failed response still hides the
        // indicator and only shows a toast with the server's info.
        stateView.dismissLoading();
        if (readLogsResponse.success()) {
            bindData(readLogsResponse);
        } else {
            Toast.makeText(this, readLogsResponse.info, Toast.LENGTH_SHORT).show();
        }
    }

    private void onLoadError(Throwable throwable) {
        // The state view shows the error and a generic toast is shown as well.
        stateView.showException(throwable);
        Toast.makeText(this, "服务器返回失败", Toast.LENGTH_SHORT).show();

    }

    private void bindData(AchievementListResponse response) {
        AchievementItem achievement = response.getAchievement();
        achievementList = response.getAchievementList();
        // A new adapter and layout manager are created on each call, and the header and footer are
        // attached to that adapter after it is set.
        achievementAdapter = new AchievementListAdapter(this, achievementList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvAchievement.setLayoutManager(layoutManager);
        rvAchievement.setAdapter(achievementAdapter);
        achievementAdapter.addHeader(headerView);
        achievementAdapter.addFooter(footerView);

        // Level and level name are joined with no separator.
        levelText.setText(achievement.getLevel() + achievement.getLevelName());
        summaryText.setText(response.getSummary());
        infoText.setText(response.getAchievementInfo());
        promotionInfoText.setText(response.getPromotionInfo());
        promotionNoteText.setText(response.getPromotionNote());
        // The level view gets both the full list and the current achievement.
        levelView.setData(response.getAchievementList(), response.getAchievement());
    }


}
