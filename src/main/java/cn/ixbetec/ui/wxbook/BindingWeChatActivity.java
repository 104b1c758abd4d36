/*
 * Screen where the user types a WeChat account name and binds it through the API. Next trims the
 * input and rejects it when it is empty or fails the account pattern; otherwise it calls
 * bindWxNumber. bindWxNumber shows a progress dialog, sends the URL-encoded name and, on success,
 * opens AddEditorFriendActivity in new-book mode. Server errors that carry a code become a tip
 * dialog or a short message. Other failures go to the state view, whose retry sends the current
 * field text again.
 */
package cn.ixbetec.ui.wxbook;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.views.stateview.TFStateView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BindingWeChatActivity extends BaseWxBookActivity {
  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_call_me)
  TextView mTvCallMe;
  @BindView(R.id.et_add_wx_number)
  EditText mEtAddWxNumber;
  @BindView(R.id.bt_next)
  Button mBtNext;
  @BindView(R.id.stateView)
  TFStateView mStateView;

  public static void start(Context context, String currentWxNum) {
    Intent starter = new Intent(context, BindingWeChatActivity.class);
    starter.putExtra("currentWeChatNum", currentWxNum);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_binding_we_chat);
    ButterKnife.bind(this);
    getIntent().getStringExtra("currentWeChatNum");
    initViews();
  }

  private void initViews() {
    setSupportActionBar(mToolbar);
    getSupportActionBar().setTitle("");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // Retry reads and trims the field again and sends it straight to bindWxNumber, without the
    // checks that Next applies.
    mStateView.setOnRetryListener(()->bindWxNumber(mEtAddWxNumber.getText().toString().trim()));
  }

  @OnClick({
      R.id.bt_next, R.id.tv_call_me
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.bt_next:
        // Trimming means surrounding spaces never reach the validation or the request.
        String wxNum = mEtAddWxNumber.getText().toString().trim();
        if (TextUtils.isEmpty(wxNum)) {
          showMessage2("请输入您的微信帐号");
          return;
        }
        if (!isValidWxNumber(wxNum)) {
          showMessage2("微信账号仅支持6-20个字母、数字、下划线或减号，以字母开头");
          return;
        }
        bindWxNumber(wxNum);
        break;
      case R.id.tv_call_me:
        showCallDialog();
        break;
    }
  }

  private boolean isValidWxNumber(String wxNum) {
    // One letter followed by 5 to 19 letters, digits, underscores or hyphens, so 6 to 20
    // characters in all: "a12345" matches, while "1abcde" (starts with a digit) and "abcde" (too
    // short) do not.
    Pattern pattern = Pattern.compile("^[a-zA-Z]{1}[-_a-zA-Z0-9]{5,19}+$");
    Matcher matcher = pattern.matcher(wxNum);
    return matcher.matches();
  }

  private void bindWxNumber(String wxNum) {
    showProgressDialog("");
    // Uri.encode leaves letters, digits, '-' and '_' unchanged, so input that passed the pattern
    // is sent as typed.
    addSubscription(apiService.bindWeChat(Uri.encode(wxNum)).compose(RxUtils.io())
                                                     .subscribe(res -> {
                                                       dismissProgressDialog();
                                                       // The state view is hidden on success because no
                                                       // error page should remain behind the next screen.
                                                       mStateView.setVisibility(View.GONE);
                                                       AddEditorFriendActivity.start(this, 0);
                                                     }, e -> {
                                                       Log.e(tag, "bindingWxNum: ", e);
                                                       dismissProgressDialog();
                                                       // API errors hide the state view and are answered by
                                                       // code: 1 to 3 show a tip dialog with a string
                                                       // resource, 4 shows a short message, and any other
                                                       // code shows the server's own message.
                                                       if (e instanceof ApiResponseException) {
                                                         mStateView.setVisibility(View.GONE);
                                                         int code = ((ApiResponseException) e).getCode();
                                                         switch (code) {
                                                           case 1:
                                                             showTipDialog(getString(R.string.wx_book_creating_information));
                                                             break;
                                                           case 2:
                                                             showTipDialog(getString(R.string.wx_book_updating_information));
                                                             break;
                                                           case 3:
                                                             showTipDialog(getString(R.string.wx_book_apply_count_information));
                                                             break;
                                                           case 4:
                                                             showMessage2(getString(R.string.wx_book_wechat_number_binding_others_information));
                                                             break;
                                                           default:
                                                             showMessage2(e.getMessage());
                                                         }
                                                       } else {
                                                         // Any other failure shows the state view's error
                                                         // page, whose retry was set in initViews.
                                                         mStateView.setVisibility(View.VISIBLE);
                                                         mStateView.showException(e);
                                                       }
                                                     })
    );
  }
}
