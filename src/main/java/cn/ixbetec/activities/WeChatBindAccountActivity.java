/*
 * Lets the user enter a WeChat account and bind it through the API. On success it opens
 * WeChatAddFriendActivity for a result, and it finishes itself once that screen returns RESULT_OK.
 * A separate link opens the phone dialer for support.
 */
package cn.ixbetec.activities;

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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.api.models.WeChatBindResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.utils.rx.RxSchedulers;

public class WeChatBindAccountActivity extends BaseAppCompatActivity {

    @Bind(R.id.mEtAccount)
    EditText mEtAccount;
    @Bind(R.id.mBtnOK)
    Button mBtnOK;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    String weChatName;

    /**
     * These request codes tell the returning results apart; only addFriendRequestCode is acted on
     * in onActivityResult.
     */
    final int addFriendRequestCode = 0;
    final int dialRequestCode = 1;

    public static void start(Context context, String weChatName) {
        Intent intent = new Intent(context, WeChatBindAccountActivity.class);
        intent.putExtra("wechat_name", weChatName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_chat_bind_account);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        weChatName = getIntent().getStringExtra("wechat_name");

        getSupportActionBar().setTitle("绑定帐号");
    }

    @OnClick(R.id.mTvWeChatTel)
    public void clickWeChatTel(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still has to
        // place the call.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + "4000000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, dialRequestCode);
    }

    public void clickOK(View view) {
        // The input is trimmed first, so "  abc " counts as "abc". Empty input shows a prompt, and
        // a name equal to the current one closes the screen without any API call.
        String newWeChatName = mEtAccount.getText().toString().trim();
        if (TextUtils.isEmpty(newWeChatName)) {
            Toast.makeText(this, "请输入您的微信帐号", Toast.LENGTH_SHORT).show();
        } else if (newWeChatName.equals(weChatName)) {
            finish();
        } else {
            // The new name is URI-encoded before it is sent.
            addSubscription(apiService.bindWeChat(Uri.encode(newWeChatName))
                    .a(RxSchedulers.applySchedulers())
                    .a(this::handleBindResponse, this::handleBindError));
        }
    }

    private void handleBindResponse(WeChatBindResponse response) {
        if (response.success()) {
            // Passes the trimmed input again along with the names from the response. isReBind is
            // false, so the next screen returns OK without a second bind request.
            WeChatAddFriendActivity.start(WeChatBindAccountActivity.this,
                    mEtAccount.getText().toString().trim(),
                    response.getTfWeChatName(),
                    response.getTfWeChatNickName(),
                    false,
                    addFriendRequestCode);
        } else {
            Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
        }
    }

    private void handleBindError(Throwable e) {
        Toast.makeText(this, "服务器返回失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the dialer, and any non-OK result from the add-friend screen, leave this
        // screen open.
        if (requestCode == addFriendRequestCode) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }
}
