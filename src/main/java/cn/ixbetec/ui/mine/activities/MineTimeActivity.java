package cn.ixbetec.ui.mine.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.mine.fragments.MineTimesFragment;

/**
 * 我的时光: the signed-in user's times (MineTimesFragment) under a toolbar whose up arrow the base
 * class answers.
 */
public class MineTimeActivity extends BasePresenterAppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MineTimeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_time);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.social_my_times);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, MineTimesFragment.newInstance()).commit();
    }
}
