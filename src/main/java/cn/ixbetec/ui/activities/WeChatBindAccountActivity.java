/*
 * Lets the user type the WeChat account to bind and sends it with bindWeChat. On success it opens
 * WeChatAddFriendActivity with request code 0. When that screen returns RESULT_OK,
 * onActivityResult closes this one too, so both leave together.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;

public class WeChatBindAccountActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.etAccount)
    EditText mEtAccount;
    @BindView(R.id.btnOK)
    Button mBtnOK;

    String wechatName;

    public static void start(Context context, String wechatName) {
        Intent intent = new Intent(context, WeChatBindAccountActivity.class);
        intent.putExtra("wechat_name", wechatName);
        context.startActivity(intent);
    }

    public void clickOK(View v) {
        // Input is trimmed. Empty text is refused with a toast, and text equal to the current
        // wechat_name closes the screen without any request.
        String account = mEtAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, "请输入您的微信帐号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (account.equals(wechatName)) {
            finish();
            return;
        }
        // The account is URI-encoded for the request, while the next screen receives the raw
        // trimmed text.
        addSubscription(apiService.bindWeChat(Uri.encode(account))
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()) {
                        // isReBind is false, so the next screen's confirm returns RESULT_OK
                        // without another bind call.
                        WeChatAddFriendActivity.start(this, mEtAccount.getText().toString().trim(), response.getTfWeChatName(), response.getTfWeChatNickName(), false, 0);
                    } else {
                        Toast.makeText(this, ((BaseResponse) response).info, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // Every error, whatever its type, shows the same retry message.
                    Toast.makeText(this, "服务器返回失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }));

    }

    /**
     * Opens the dialer with a fixed number. The result under request code 1 is never acted on,
     * because onActivityResult reacts only to code 0.
     */
    @OnClick(R.id.tvWeChatTel)
    public void clickWeChatTel(View v) {
        Uri uri = Uri.parse("tel:00000000000");
        Intent it = new Intent(Intent.ACTION_DIAL, uri);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(it, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_bind_account);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        wechatName = getIntent().getStringExtra("wechat_name");
        getSupportActionBar().setTitle("绑定帐号");
    }
}
