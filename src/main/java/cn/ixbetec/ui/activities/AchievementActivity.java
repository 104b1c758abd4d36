/*
 * Shows the user's achievement level and achievement list. onCreate inflates a header and a footer
 * and resolves their text views and the level view, then loadAchievements fetches the data.
 * showAchievement builds the RecyclerView adapter around the header and footer and fills them from
 * the response. The state view shows loading, then finishes or shows the error.
 */
package cn.ixbetec.ui.activities;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.AchievementItem;
import cn.ixbetec.support.api.models.AchievementListResponse;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.adapters.AchievementListAdapter;
import cn.ixbetec.ui.views.AchievementLevelView;
import cn.ixbetec.ui.views.stateview.TFStateView;

import java.util.ArrayList;
import java.util.List;

public class AchievementActivity extends BasePresenterAppCompatActivity {
    @BindView(R.id.rv_achievement)
    RecyclerView rvAchievement;
    @BindView(R.id.stateView)
    TFStateView stateView;

    AchievementListAdapter adapter;
    /**
     * Replaced by the response list in showAchievement, so the initial capacity has no later
     * effect.
     */
    List<AchievementItem> achievementItems = new ArrayList<>(10);

    View headerView;
    View footerView;

    TextView levelText;
    TextView levelInfoText;
    TextView summaryText;
    TextView promotionSummaryText;
    TextView noteText;
    AchievementLevelView levelView;

    private void loadAchievements() {
        // The loading state is shown before the request. finish runs on any response, so a failed
        // response leaves only the toast with its info text.
        stateView.loading();
        addSubscription(
                apiService.getMyAchievements().compose(SchedulerTransformers.io())
                        .subscribe(response -> {
                            stateView.finish();
                            if (response.success()) {
                                showAchievement(response);
                            } else {
                                Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
                            }
                        }, e -> {
                            stateView.showException(e);
                            Toast.makeText(this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                        })
        );
    }

    /**
     * Must run after headerView and footerView are inflated; only the note text comes from the
     * footer.
     */
    private void initHeaderFooterViews() {
        levelText = ButterKnife.findById(headerView, R.id.tv_level);
        levelInfoText = ButterKnife.findById(headerView, R.id.tv_achievement_level_info);
        summaryText = ButterKnife.findById(headerView, R.id.tv_achievement_summary);
        promotionSummaryText = ButterKnife.findById(headerView, R.id.tv_achievement_promotion_summary);
        noteText = ButterKnife.findById(footerView, R.id.tv_achievement_note);
        levelView = ButterKnife.findById(headerView, R.id.level_view);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AchievementActivity.class));
    }

    private void showAchievement(AchievementListResponse response) {
        AchievementItem achievement = response.getAchievement();
        // Each call builds a new adapter and layout manager around the response list, then
        // attaches the header and footer inflated in onCreate.
        achievementItems = response.getAchievementList();
        adapter = new AchievementListAdapter(this, achievementItems);
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvAchievement.setLayoutManager(rvLayoutManager);
        rvAchievement.setAdapter(adapter);
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);

        // Joins the level and its name into one label by string concatenation.
        levelText.setText(achievement.getLevel() + achievement.getLevelName());
        levelInfoText.setText(response.getSummary());
        summaryText.setText(response.getAchievementInfo());
        promotionSummaryText.setText(response.getPromotionInfo());
        noteText.setText(response.getPromotionNote());

        // The level view gets the whole list together with the current achievement.
        levelView.bindLevels(response.getAchievementList(), response.getAchievement());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement);
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // From API 21 the layout extends under the status bar, and the bar is made transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Inflated without a parent so they can be handed to the adapter as header and footer.
        // They must exist before initHeaderFooterViews runs and before any response reaches
        // showAchievement.
        headerView = getLayoutInflater().inflate(R.layout.header_view_achievement, null);
        footerView = getLayoutInflater().inflate(R.layout.footer_view_achievement, null);
        initHeaderFooterViews();
        loadAchievements();
    }
}
