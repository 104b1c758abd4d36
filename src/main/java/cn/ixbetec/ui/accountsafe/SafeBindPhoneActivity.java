/*
 * Shows the currently bound phone number in masked form and offers a way to change it. start
 * passes the number as "phone_text". Tapping phone_change opens SafeChangePhoneActivity for a
 * result with request code 128. onActivityResult closes this screen when that activity returns
 * RESULT_OK, so the user does not come back to the old number.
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
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 绑定手机界面
 */
public class SafeBindPhoneActivity extends BasePresenterAppCompatActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bind_phone_info)
    TextView bindPhoneInfo;

    public static void start(Context context, String phoneInfo) {
        Intent starter = new Intent(context, SafeBindPhoneActivity.class);
        starter.putExtra("phone_text", phoneInfo);
        context.startActivity(starter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 128 matches the request code that SafeChangePhoneActivity.start uses; a cancelled result
        // keeps this screen open.
        if (requestCode == 128 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_bind_phone);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.account_safe_color);
        immersionBar.init();
        String phone = getIntent().getStringExtra("phone_text");
        // Keeps the first three characters and everything from index 7 onward, so "13812345678"
        // becomes "138****5678". The extra must be non-null and at least 7 characters long.
        String phoneTip = "当前绑定的手机号"+phone.substring(0,3)+"****"+phone.substring(7);
        bindPhoneInfo.setText(phoneTip);
    }

    @OnClick(R.id.phone_change)
    public void onViewClicked() {
        SafeChangePhoneActivity.start(SafeBindPhoneActivity.this);
    }
}
