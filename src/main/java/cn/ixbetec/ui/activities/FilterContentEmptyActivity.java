package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;

import cn.ixbetec.support.bases.BaseRecyclerViewActivity;

/**
 * Shown when a WeChat book's content filter matches nothing (the shared list layout's state view
 * says so); back returns to the filter.
 */
public class FilterContentEmptyActivity extends BaseRecyclerViewActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FilterContentEmptyActivity.class));
    }

    @Override
    protected void initView() {
        mStateView.showEmpty();
        mStateView.setTitle("没有符合筛选条件的内容");
    }
}
