/*
 * Opens a screen that shows the layout_giftcard_rule layout with a toolbar that has an up arrow.
 * It loads no data.
 */
package cn.ixbetec.ui.giftcard.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;

public class GiftCardRuleActivity extends BasePresenterAppCompatActivity{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;

    /**
     * Needs only a context; no extras are passed.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,GiftCardRuleActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind so the toolbar and app bar can be found.
        setContentView(R.layout.layout_giftcard_rule);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
