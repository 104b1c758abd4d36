/*
 * Sets a password for the account stored in UserPrefs and, once the server accepts it, stores the
 * returned user as the current login. A tap on the submit button runs validatePasswords; only if
 * it passes is the password encoded with PasswordEncoder and sent with the account through
 * appComponent.setPassword. A response with status 1 updates UserPrefs, replaces the local
 * AccountObj row, posts two EventBus events and opens either the profile editor or the main screen
 * before finishing.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.common.utils.codec.PasswordEncoder;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.event.EmptyEvent;
import cn.ixbetec.support.bases.BaseAppCompatActivity;
import cn.ixbetec.support.mvp.model.bean.AccountObj;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.mine.EditMineDataActivity;
import cn.ixbetec.ui.views.EditTextWithDel;

import org.greenrobot.eventbus.EventBus;

public class SetPassActivity extends BaseAppCompatActivity implements View.OnClickListener{
    /**
     * Read from UserPrefs in onCreate, shown on screen, sent with the request and written back to
     * UserPrefs on success.
     */
    private String mobile;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.setpwd_mobile)
    TextView setpwdMobile;
    @BindView(R.id.setpwd_password)
    EditTextWithDel setpwdPassword;
    @BindView(R.id.setpwd_submit_password)
    EditTextWithDel setpwdSubmitPassword;
    @BindView(R.id.setpwd_input_main)
    LinearLayout setpwdInputMain;
    @BindView(R.id.setpwd_submit)
    Button setpwdSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpwd);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mobile = UserPrefs.getUserAccount();
        System.out.println("mobile == " + mobile);
        setpwdMobile.setText(mobile);
        setpwdSubmit.setOnClickListener(this);
    }


    /**
     * Checks run in order and the first failure shows its toast and returns false. Example: "abc"
     * twice passes both empty checks but fails on length, since 3 is below 6; "abcdef" and
     * "abcdeg" pass the length check and fail on match. Only the first field's length is checked,
     * but the equality check then gives both the same length.
     */
    private boolean validatePasswords(){
        String password = setpwdPassword.getText().toString();
        String passwordSubmit = setpwdSubmitPassword.getText().toString();
        if(TextUtils.isEmpty(password)){
            Toast.makeText(this, R.string.please_input_password, Toast.LENGTH_SHORT).show();
            return false;
        }else if(TextUtils.isEmpty(passwordSubmit)){
            Toast.makeText(this, R.string.please_sure_password, Toast.LENGTH_SHORT).show();
            return false;
        }else if(password.length() < 6 || password.length() > 16){
            Toast.makeText(this, R.string.password_length_error, Toast.LENGTH_SHORT).show();
            return false;
        }else if(!password.equals(passwordSubmit)){
            Toast.makeText(this, R.string.password_submit_error, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }



    private TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            if(!TextUtils.isEmpty(setpwdPassword.getText().toString()) && !TextUtils.isEmpty(setpwdSubmitPassword.getText().toString())){
                setpwdSubmit.setEnabled(true);
            }else{
                setpwdSubmit.setEnabled(false);
            }
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

    };

    public static void start(Context context) {
        Intent intent = new Intent(context, SetPassActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        if(validatePasswords()){
            final String password = setpwdPassword.getText().toString();
            // The password's bytes, in the platform default charset, go through PasswordEncoder,
            // and both values are percent-encoded with Uri.encode. A failed request shows nothing
            // and leaves the screen as it is.
            addSubscription(appComponent.setPassword(Uri.encode(mobile), Uri.encode(new PasswordEncoder().encode(password.getBytes())))
                    .compose(SchedulerTransformers.io())
                    .subscribe(setPasswordResponseBaseResponse -> {
                // The server message is shown for every response, whether it was accepted or not.
                Toast.makeText(this, setPasswordResponseBaseResponse.info, Toast.LENGTH_SHORT).show();
                // Any other status leaves the stored user unchanged and the screen open.
                if (1 == setPasswordResponseBaseResponse.status) {
                    //是新人用户就更新用户标签
                    if (setPasswordResponseBaseResponse.isNewUser()) {
                        UserPrefs.setNewUser(1);
                    }

                    EventBus.getDefault().post(new IntHolder(4));
                    EventBus.getDefault().post(new EmptyEvent());
                    //保存用户信息到数据库和Prefs
                    UserPrefs.setUserUid(setPasswordResponseBaseResponse.getUserInfo().getUserId());
                    UserPrefs.setUsername(setPasswordResponseBaseResponse.getUserInfo().getNickName());
                    UserPrefs.setAvatar(setPasswordResponseBaseResponse.getUserInfo().getAvatar());
                    UserPrefs.setUserType(setPasswordResponseBaseResponse.getUserInfo().getType());
                    UserPrefs.setUserAccount(mobile);
                    UserPrefs.setFrom(setPasswordResponseBaseResponse.getUserInfo().getFrom()+"");
                    AccountObj accountObj = new AccountObj(setPasswordResponseBaseResponse.getUserInfo().getUserId(), setPasswordResponseBaseResponse.getUserInfo().getNickName(), mobile, setPasswordResponseBaseResponse.getUserInfo().getAvatar(), setPasswordResponseBaseResponse.getUserInfo().getType());
                    // Deleting by user id before saving leaves one row for this user, however
                    // often the password is set.
                    AccountObj.deleteById(setPasswordResponseBaseResponse.getUserInfo().getUserId());
                    accountObj.save();
                    // An exact match with one fixed server message opens the profile editor,
                    // passing true; any other message opens the main screen.
                    if (setPasswordResponseBaseResponse.info.equals("用户信息注册成功")) {

                        //跳转完善用户信息页面
                        EditMineDataActivity.start(this, UserPrefs.getUserUid(), true);
                    } else {

                        MainActivity.start(this);

                    }
                    // The screen closes after either next screen is started.
                    finish();
                }
            }, throwable -> {
            }));

        }

    }
}
