/*
 * Walks the user through creating a circle in up to three stages, each a fragment in the content
 * container: create (stage 0), complete phone (stage 1) and finish (stage 2). When launched with a
 * circleId, it opens straight at the finish stage with showSkipMenu set. showCompletePhoneStep and
 * showFinishStep move it forward; they fill the shared arguments Bundle, update the toolbar title
 * and replace the content. Back and the home button leave stage 1 by moving on to the finish
 * stage. From any other stage they finish the activity.
 */
package cn.ixbetec.ui.circle.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;


import cn.ixbetec.R;
import cn.ixbetec.support.bases.BaseAppCompatActivity;
import cn.ixbetec.ui.circle.fragments.CompletePhoneFragment;
import cn.ixbetec.ui.circle.fragments.CreateCircleFinishFragment;
import cn.ixbetec.ui.circle.fragments.CreateCircleFragment;

/**
 * 创建亲友圈 与 手机,主界面
 */
public class CreateCircleActivity extends BaseAppCompatActivity {
    Toolbar toolbar;

    /**
     * Stays 0 until a step method or a circleId extra changes it. It drives both back handling and
     * the toolbar title.
     */
    private int stage;
    private String circleId;
    /**
     * One Bundle is reused across stages, so keys put in for the phone step are still there when
     * back opens the finish step.
     */
    private Bundle arguments;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, CreateCircleActivity.class);
        activity.startActivity(intent);
    }

    public static void launchWithCircle(Activity activity, String circleId, String circleName) {
        Intent intent = new Intent(activity, CreateCircleActivity.class);
        intent.putExtra("circleId", circleId);
        intent.putExtra("circleName", circleName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_circle);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        circleId = getIntent().getStringExtra("circleId");
        arguments = new Bundle();

        // A missing or empty circleId starts a fresh creation at stage 0, without adding to the
        // back stack.
        if (TextUtils.isEmpty(circleId)) {
            getSupportActionBar().setTitle("");

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.content, new CreateCircleFragment());
            ft.commit();
        } else {
            stage = 2;
            String circleName = getIntent().getStringExtra("circleName");

            getSupportActionBar().setTitle("");

            arguments.putString("circleId", circleId);
            arguments.putString("circleName", circleName);
            arguments.putInt("showSkipMenu", 1);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            CreateCircleFinishFragment fragment = new CreateCircleFinishFragment();
            fragment.setArguments(arguments);
            ft.replace(R.id.content, fragment);
            ft.commit();
        }
    }

    public void showCompletePhoneStep(String circleId, String qrCode, String circleName) {
        stage = 1;

        updateToolbarTitle(stage);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        CompletePhoneFragment fragment = new CompletePhoneFragment();
        // These keys go into the same Bundle, so the finish step opened later from back sees
        // circleId, qrCodeImg and circleName.
        arguments.putString("circleId", circleId);
        arguments.putString("qrCodeImg", qrCode);
        arguments.putString("circleName", circleName);
        fragment.setArguments(arguments);
        ft.replace(R.id.content, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    public void showFinishStep(Bundle arg) {
        // A null arg keeps the current Bundle.
        if (arg != null) {
            arguments = arg;
        }
        stage = 2;

        updateToolbarTitle(stage);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        CreateCircleFinishFragment fragment = new CreateCircleFinishFragment();
        fragment.setArguments(arguments);
        ft.replace(R.id.content, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back never pops the fragment back stack here. Stage 1 jumps forward to the finish step,
        // and any other stage closes the activity.
        if (stage == 1) {
            showFinishStep(arguments);
        } else {
            finish();
        }
    }

    private void updateToolbarTitle(int stage) {
        switch (stage) {
            case 1:
                toolbar.setTitle("");
                break;
            case 2:
                toolbar.setTitle("");
                break;
            // Covers stage 0 and any other value.
            default:
                toolbar.setTitle("");
                break;
        }
    }
}
