/*
 * Confirmation screen shown after a merge request succeeds. start builds the intent with the
 * "merge_type" extra. onCreate binds the views and applies the same toolbar and status-bar styling
 * as the other account-safety screens.
 */
package cn.ixbetec.ui.accountsafe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 申请合并提交成功页面
 */
public class ApplyMergeSuccessActivity extends BasePresenterAppCompatActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tip_text)
    TextView tipText;


    /**
     * ApplyMergeActivity calls this and then finishes itself, so this screen replaces it on the
     * back stack.
     */
    public static void start(Context context, int type, String phone) {
        Intent starter = new Intent(context, ApplyMergeSuccessActivity.class);
        starter.putExtra("merge_type", type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_merge_success);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The ImmersionBar settings take effect only when init() is called, so init() must stay
        // last.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.account_safe_color);
        immersionBar.init();

    }
}
