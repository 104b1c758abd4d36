/*
 * Password-setting screen for an account identified by a mobile number passed in the launch
 * intent. One TextWatcher on both password fields enables the submit button only while both are
 * non-empty, and it switches each field's left icon. newPwdFinish validates the input,
 * AES-encrypts the password and sends account and password through Svr. On a success response with
 * status 1, it stores the returned profile in SharedUtil and AccountObj, opens
 * EditMineDataActivity and finishes.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.NetworkUtil;
import cn.ixbetec.common.utils.SharedUtil;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.common.utils.encode.AES;
import cn.ixbetec.events.AccountChangeEvent;
import cn.ixbetec.events.RegistFinishEvent;
import cn.ixbetec.managers.listeners.IEventBus;
import cn.ixbetec.models.AccountObj;
import cn.ixbetec.models.SetPasswordResponse;
import cn.ixbetec.views.EditTextWithDel;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.SvrVolley;
import com.github.lorrovia.svr.VolleyRequest;
import com.wbtech.ums.UmsAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置密码
 * SettingPasswdActivity
 */
public class SettingPasswdActivity extends BaseActionBarActivity implements IEventBus {

    /**
     * This field and the three below are assigned by SettingPasswdActivity$$ViewInjector during
     * ButterKnife.inject in onCreate.
     */
    TextView mobileView;

    EditTextWithDel passwordInput;

    EditTextWithDel confirmPasswordInput;

    Button submitButton;

    /**
     * Shared by both fields, so an edit to either one re-evaluates both icons and the button.
     * Length and equality are checked only on submit.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (StringUtil.isNotEmpty(passwordInput.getText().toString()) && StringUtil.isNotEmpty(confirmPasswordInput.getText().toString())) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }

            Drawable passwordDrawable = null;
            if (StringUtil.isNotEmpty(passwordInput.getText().toString())) {
                passwordDrawable = getResources().getDrawable(R.drawable.icon_password_input_selected);
            } else {
                passwordDrawable = getResources().getDrawable(R.drawable.icon_password_input);
            }

            // setCompoundDrawables draws with the bounds already set on the drawable, so bounds
            // are set to its minimum size first.
            passwordDrawable.setBounds(0, 0, passwordDrawable.getMinimumWidth(), passwordDrawable.getMinimumHeight());
            passwordInput.setCompoundDrawables(passwordDrawable, null, null, null);

            Drawable confirmPasswordDrawable = null;
            if (StringUtil.isNotEmpty(confirmPasswordInput.getText().toString())) {
                confirmPasswordDrawable = getResources().getDrawable(R.drawable.icon_setting_password_input_selected);
            } else {
                confirmPasswordDrawable = getResources().getDrawable(R.drawable.icon_setting_password_input);
            }

            confirmPasswordDrawable.setBounds(0, 0, confirmPasswordDrawable.getMinimumWidth(), confirmPasswordDrawable.getMinimumHeight());
            confirmPasswordInput.setCompoundDrawables(confirmPasswordDrawable, null, null, null);
        }
    };

    /**
     * Read from the "mobile" extra; null if the activity was started without it.
     */
    String mobile;

    public static void start(Context context, String mobile) {
        Intent intent = new Intent(context, SettingPasswdActivity.class);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_passwd);
        ButterKnife.inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mobile = getIntent().getStringExtra("mobile");
        mobileView.setText(mobile);
        // Listeners are added after injection and after the mobile text is set.
        passwordInput.addTextChangedListener(textWatcher);
        confirmPasswordInput.addTextChangedListener(textWatcher);

    }


    /**
     * Checks run in order, and the first failure shows its toast and returns false. Example: "abc"
     * fails the 6 to 16 character length check. "abcdef" with confirmation "abcdeg" fails the
     * equality check.
     */
    private boolean validateInput() {
        String password = passwordInput.getText().toString();
        if (StringUtil.isEmpty(password)) {
            Toast.makeText(SettingPasswdActivity.this, R.string.tip_input_password, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (password.length() < 6 || password.length() > 16) {
                Toast.makeText(SettingPasswdActivity.this, R.string.password_length_6_16, Toast.LENGTH_SHORT).show();
                return false;
            } else {
                if (!password.equals(confirmPasswordInput.getText().toString())) {
                    Toast.makeText(SettingPasswdActivity.this, R.string.tip_password_not_equal, Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        return true;
    }

    public void newPwdFinish(View view) {
        if (!validateInput()) {
            return;
        }

        String password = passwordInput.getText().toString();
        Map<String, String> params = new HashMap<String, String>();
        // The account sent is the mobile number from the intent.
        params.put("account", mobile);
        AES aes = new AES();
        // Only the encrypted string goes into params; the plain text stays local.
        password = aes.encrypt(password.getBytes());

        params.put("password", password);
        Svr.create(this, SetPasswordResponse.class).
                url("https://api.example/api/v2/login/setPasswd")
                .params(params).finishListener(new VolleyRequest.FinishListener<SetPasswordResponse>() {
            @Override
            public void onFinishResponse(boolean success, SetPasswordResponse response, VolleyError error) {
                handleResponse(success, response, error);
            }

            public void handleResponse(boolean success, SetPasswordResponse response, VolleyError error) {
                // On success the server's info message is shown for any status, but only status 1
                // continues. When success is false, nothing is shown.
                if (success) {
                    Toast.makeText(SettingPasswdActivity.this, response.info, Toast.LENGTH_SHORT).show();
                    if (response.status == 1) {
                        EventBus.a().c(new AccountChangeEvent(4));
                        EventBus.a().c(new RegistFinishEvent());
                        // The returned user id, nickname, avatar and type are stored in
                        // SharedUtil, and the account is stored as the intent's mobile number.
                        SharedUtil.getInstance().setUserUid(response.getUserInfo().getUserId());
                        SharedUtil.getInstance().setUsername(response.getUserInfo().getNickName());
                        SharedUtil.getInstance().setAvatar(response.getUserInfo().getAvatar());
                        SharedUtil.getInstance().setUserType(response.getUserInfo().getType());

                        SharedUtil.getInstance().setUserAccount(mobile);
                        SvrVolley.getInstance().saveToPreferences(NetworkUtil.getHeaders());

                        AccountObj obj = new AccountObj(response.getUserInfo().getUserId(), response.getUserInfo().getNickName(), mobile,
                                response.getUserInfo().getAvatar(), response.getUserInfo().getType());
                        // Deleting by user id before saving keeps a single stored AccountObj for
                        // this user.
                        AccountObj.deleteById(response.getUserInfo().getUserId());
                        obj.save();

                        // Passes the uid just stored in SharedUtil, then closes this screen.
                        EditMineDataActivity.start(SettingPasswdActivity.this, SharedUtil.getInstance().getUserUid(), true);
                        finish();
                    }
                }

            }
        }).triggerView(submitButton).request();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen; any other item goes to the superclass, and its result is
        // returned.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onEvent(Object u) {


    }

    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.c(this, "PersonalCenter| |" + getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }
}
