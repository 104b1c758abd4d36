/*
 * Shows a circle's introduction as read-only text. start puts the text in the circleIntroduction
 * extra. onCreate reads it back, binds the view and displays it, with a placeholder when
 * StringUtil.isNotEmpty rejects it.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.StringUtil;

public class CircleIntroductionActivity extends BaseActionBarActivity {

    TextView introductionView;

    private String introduction = "";

    public static void start(Context context, String circleIntroduction) {
        Intent starter = new Intent(context, CircleIntroductionActivity.class);
        starter.putExtra("circleIntroduction", circleIntroduction);
        context.startActivity(starter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_introduction);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        introduction = getIntent().getStringExtra("circleIntroduction");
        // Binding has to come after setContentView and before introductionView is used on the next
        // lines.
        ButterKnife.inject(this);

        introductionView.setText(StringUtil.isNotEmpty(introduction) ? introduction : "暂无圈介绍");

    }
}
