/*
 * Sets a new password for a mobile number handed in by the launching intent. The number is shown
 * on screen, and a TextWatcher on the two password fields enables submit only while both have text
 * and swaps their icons. setPwdFinish validates, then sends the number and the AES-encrypted
 * password to the setPasswd URL. When the status is 1, it passes ModifyPasswordEvent(false) to the
 * default EventBus and finishes.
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

import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.common.utils.encode.AES;
import cn.ixbetec.events.ModifyPasswordEvent;
import cn.ixbetec.managers.listeners.IEventBus;
import cn.ixbetec.models.SetPasswordResponse;
import cn.ixbetec.views.EditTextWithDel;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.VolleyRequest;
import com.wbtech.ums.UmsAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置新密码界面
 */
public class NewPasswordActivity extends BaseActionBarActivity implements IEventBus {

    TextView mobileText; // 手机号码
    EditTextWithDel newPassword;//新密码
    EditTextWithDel confirmPassword;//确认密码
    Button submitButton;//提交密码按钮

    /**
     * The account number read from the launching intent; it is shown on screen and sent as the
     * account parameter.
     */
    private String mobile;

    /**
     * The number travels as the "mobile" extra, which onCreate reads back under the same key.
     */
    public static void start(Context context, String mobile) {
        Intent intent = new Intent(context, NewPasswordActivity.class);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903133);
        ButterKnife.inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mobile = getIntent().getStringExtra("mobile");
        mobileText.setText(mobile);

        // Only the two password fields are watched; the number is display-only.
        newPassword.addTextChangedListener(textWatcher);
        confirmPassword.addTextChangedListener(textWatcher);
    }

    /**
     * 设置密码
     */
    public void setPwdFinish(View v) {

        // Unlike ModifyPasswordActivity, no progress dialog is shown. When validation fails,
        // validateInput has already shown the reason.
        if (validateInput()) {
            String newPwd = newPassword.getText().toString();

            Map<String, String> params = new HashMap<>();
            // The account goes in as plain text, while the password is AES-encrypted from its
            // default-charset bytes.
            params.put("account", mobile);
            //加密
            params.put("password", new AES().encrypt(newPwd.getBytes()));
            // The chain passes the URL, the map, the completion listener and submitButton in turn,
            // and ends in a call with no arguments.
            Svr.a(this, SetPasswordResponse.class)
                    .a("https://api.example/api/v2/login/setPasswd")
                    .a(params)
                    .a(new VolleyRequest.FinishListener<SetPasswordResponse>() {
                        @Override
                        public void onFinishResponse(boolean success, SetPasswordResponse result, VolleyError error) {
                            // When success is false nothing happens. Otherwise the server's info
                            // is shown, and status 1 counts as accepted.
                            if (success) {
                                Toast.makeText(NewPasswordActivity.this, result.info, Toast.LENGTH_SHORT).show();
                                if (result.status == 1) {
                                    // Passes false where ModifyPasswordActivity passes true, then
                                    // closes the screen.
                                    EventBus.getDefault().c(new ModifyPasswordEvent(false));
                                    finish();
                                }
                            }
                        }
                    })
                    .a(submitButton).a();
        }

    }

    /**
     * Same rules as ModifyPasswordActivity minus the old-password check: non-empty, 6 to 16
     * characters inclusive, then equal to the confirmation, stopping at the first failure.
     * Example: "secret1" with confirmation "secret2" passes the length check at 7 characters and
     * fails the match.
     */
    private boolean validateInput() {
        String tmp = newPassword.getText().toString();
        if (StringUtil.isEmpty(tmp)) {
            Toast.makeText(this, 2131231374, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (tmp.length() < 6 || tmp.length() > 16) {
            Toast.makeText(this, 2131231334, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!tmp.equals(confirmPassword.getText().toString())) {
            Toast.makeText(this, 2131231335, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button is enabled only while both fields have text; length and matching are
            // checked on submit.
            if (StringUtil.isNotEmpty(newPassword.getText().toString())
                    && StringUtil.isNotEmpty(confirmPassword.getText().toString())) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }

            // The icon pairs match ModifyPasswordActivity's. Bounds are set to the minimum size
            // because setCompoundDrawables draws with the drawable's own bounds.
            Drawable drawable = null;
            if (StringUtil.isNotEmpty(newPassword.getText().toString())) {
                drawable = getResources().getDrawable(2130838205);
            } else {
                drawable = getResources().getDrawable(2130838204);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
            newPassword.setCompoundDrawables(drawable, null, null, null);

            Drawable drawableSubmit = null;
            if (StringUtil.isNotEmpty(confirmPassword.getText().toString())) {
                drawableSubmit = getResources().getDrawable(2130838410);
            } else {
                drawableSubmit = getResources().getDrawable(2130838409);
            }
            drawableSubmit.setBounds(0, 0, drawableSubmit.getMinimumWidth(), drawableSubmit.getMinimumHeight()); //设置边界
            confirmPassword.setCompoundDrawables(drawableSubmit, null, null, null);
        }
    };

    /**
     * Required by IEventBus; events arriving here are ignored.
     */
    @Override
    public void onEvent(Object event) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home entry is the up arrow enabled in onCreate and only finishes the screen; every
        // other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For this class the tag is "PersonalCenter| |NewPasswordActivity".
        UmsAgent.c(this, "PersonalCenter| |" + this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }
}
