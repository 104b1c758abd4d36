/*
 * Lets the user change a password by typing the old one and then the new one twice. onCreate binds
 * the views through ButterKnife and hangs one TextWatcher on all three fields. That watcher
 * enables the submit button only while every field has text, and swaps each field's left icon.
 * modifyPwdFinish runs validateInput, shows a progress dialog and sends both passwords
 * AES-encrypted to the modifyPwd URL. On an accepted result it passes ModifyPasswordEvent(true) to
 * the default EventBus and finishes.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.common.utils.encode.AES;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.ModifyPasswordEvent;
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
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseActionBarActivity {

    EditTextWithDel oldPassword;//旧密码
    EditTextWithDel newPassword;//新密码
    EditTextWithDel confirmPassword;//确定新密码
    Button submitButton;//提交按钮
    /**
     * Created on the first valid submit and reused after that.
     */
    TFProgressDialog progressDialog;


    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903126);
        // This has to come before the listener lines below, because the view fields stay null
        // until inject fills them.
        ButterKnife.inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // textWatcher is already set here because field initializers run when the activity is
        // constructed, before onCreate. Because the watcher is shared, an edit in any field
        // re-checks all three.
        oldPassword.addTextChangedListener(textWatcher);
        newPassword.addTextChangedListener(textWatcher);
        confirmPassword.addTextChangedListener(textWatcher);
    }

    /**
     * 修改密码
     */
    public void modifyPwdFinish(View v) {

        if (validateInput()) {
            if (progressDialog == null) {
                progressDialog = new TFProgressDialog(this);
                progressDialog.setMessage("正在修改...");
            }
            progressDialog.show();

            String oldPwd = oldPassword.getText().toString();
            String newPwd = newPassword.getText().toString();


            // Each password gets its own AES instance and is encrypted from its default-charset
            // bytes; only the encrypted strings go into the map.
            Map<String, String> params = new HashMap<>();

            //加密
            params.put("oldPwd", new AES().encrypt(oldPwd.getBytes()));
            params.put("newPwd", new AES().encrypt(newPwd.getBytes()));
            // The chain passes the URL, the map, the completion listener and submitButton in turn,
            // and ends in a call with no arguments.
            Svr.a(this, SetPasswordResponse.class)
                    .a("http://api.example/api/v2/mine/modifyPwd")
                    .a(params)
                    .a(new VolleyRequest.FinishListener<SetPasswordResponse>() {
                        @Override
                        public void onFinishResponse(boolean success, SetPasswordResponse result, VolleyError error) {
                            // The dialog is dismissed before anything else in the listener,
                            // whatever success says.
                            progressDialog.dismiss();
                            // If success is false the user stays on the form. If it is true, the
                            // server's info is shown even when the change was refused.
                            if (success) {
                                Toast.makeText(ModifyPasswordActivity.this, result.info, Toast.LENGTH_SHORT).show();
                                // Only an accepted change reaches the event and finish. This
                                // screen passes true where NewPasswordActivity passes false.
                                if (result.isSuccess()) {
                                    EventBus.getDefault().c(new ModifyPasswordEvent(true));
                                    finish();
                                }
                            }
                        }
                    })
                    .a(submitButton).a();
        }

    }

    /**
     * The checks stop at the first failure, each with its own toast: old password present, new
     * password present, new password 6 to 16 characters inclusive, confirmation equal to the new
     * password. Example: a new password "abc12" has 5 characters, so it fails the length check and
     * the confirmation is never compared.
     */
    private boolean validateInput() {
        String tmp = oldPassword.getText().toString();
        if (StringUtil.isEmpty(tmp)) {
            Toast.makeText(this, 2131231374, Toast.LENGTH_SHORT).show();
            return false;
        }

        tmp = newPassword.getText().toString();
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
            // Only emptiness is judged here; length and matching are left to validateInput.
            if (StringUtil.isNotEmpty(oldPassword.getText().toString())
                    && StringUtil.isNotEmpty(newPassword.getText().toString())
                    && StringUtil.isNotEmpty(confirmPassword.getText().toString())) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }

            // The old and new password fields share one icon pair, picked by whether the field has
            // text; the confirmation field below uses a different pair.
            Drawable drawableOld = null;
            if (StringUtil.isNotEmpty(oldPassword.getText().toString())) {
                drawableOld = getResources().getDrawable(2130838205);
            } else {
                drawableOld = getResources().getDrawable(2130838204);
            }
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            drawableOld.setBounds(0, 0, drawableOld.getMinimumWidth(), drawableOld.getMinimumHeight()); //设置边界
            oldPassword.setCompoundDrawables(drawableOld, null, null, null);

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


    @Override
    protected void onResume() {
        super.onResume();
        // The tag here is "PersonalCenter| |ModifyPasswordActivity"; a subclass would report its
        // own simple name.
        UmsAgent.c(this, "PersonalCenter| |" + this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }
}
