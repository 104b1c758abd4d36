package cn.ixbetec.ui.mine.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.mine.fragments.MineTimesFragment;

/**
 * 我的时光: the signed-in user's times, in the times list of the profile pages.
 */
public class MineTimeActivity extends BasePresenterAppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MineTimeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        layout.addView(toolbar);
        toolbar.setTitle("我的时光");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(view -> finish());
        toolbar.setBackgroundResource(R.color.colorPrimary);
        layout.setBackgroundResource(R.color.white);
        layout.setId(R.id.content);
        setContentView(layout);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, MineTimesFragment.newInstance())
                .commit();
    }
}
