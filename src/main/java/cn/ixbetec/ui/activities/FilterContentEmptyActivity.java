package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.views.stateview.TFStateView;

/**
 * Shown when a WeChat book's content filter matches nothing; back returns to the filter.
 */
public class FilterContentEmptyActivity extends BasePresenterAppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FilterContentEmptyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TFStateView stateView = new TFStateView(this);
        root.addView(stateView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        stateView.showEmpty();
        stateView.setTitle("没有符合筛选条件的内容");
    }
}
