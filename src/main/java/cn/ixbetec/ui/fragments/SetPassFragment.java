/*
 * Lets a user set a password for the number held in the public mobile field, which must be
 * assigned before the view is created because onCreateView shows it at once. A shared text watcher
 * keeps the submit button enabled only while both fields hold text. A tap runs validatePassword
 * and, if it passes, sends the URI-encoded mobile and encoded password through
 * appComponent.setPassword. On status 1 the user info from the response is written to UserPrefs
 * and to a stored AccountObj, two events are posted, and the host activity opens the next screen
 * and finishes. The back button only posts a LoginHolder event.
 */
package cn.ixbetec.ui.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.common.utils.codec.PasswordEncoder;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.event.EmptyEvent;
import cn.ixbetec.event.LoginHolder;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.mvp.model.bean.AccountObj;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.login.NewLoginActivity;
import cn.ixbetec.ui.mine.EditMineDataActivity;
import cn.ixbetec.ui.views.EditTextWithDel;

import org.greenrobot.eventbus.EventBus;

public class SetPassFragment extends BasePresenterFragment {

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
    private Unbinder unbinder;
    /**
     * Shown in setpwdMobile, sent URI-encoded with the request and saved as the account name after
     * a successful reply.
     */
    public String mobile;

    // Enables the submit button only while both password fields are filled
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields must be non-empty: "123" and "" disables the button, "123" and "4"
            // enables it. Length and match rules are left to validatePassword at submit time.
            if (!(TextUtils.isEmpty(setpwdPassword.getText().toString()) || TextUtils
                    .isEmpty(setpwdSubmitPassword.getText().toString()))) {
                setpwdSubmit.setEnabled(true);
            } else {
                setpwdSubmit.setEnabled(false);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_setpwd, container, false);
        // Binding must come before the field accesses below; the Unbinder is kept so onDestroyView
        // can release the views.
        unbinder = ButterKnife.bind(this, view);
        setpwdMobile.setText(mobile);
        // The same watcher is attached to both fields, so an edit in either one re-evaluates the
        // button state.
        setpwdPassword.addTextChangedListener(passwordWatcher);
        setpwdSubmitPassword.addTextChangedListener(passwordWatcher);
        return view;
    }

    @OnClick(R.id.setpwd_submit)
    public void clickSubmit() {
        // validatePassword shows its own toast on failure, so nothing else happens here when it
        // returns false.
        if (validatePassword()) {
            String password = setpwdPassword.getText().toString();
            // The password bytes use the platform default charset before PasswordEncoder encodes
            // them, and both the mobile and the encoded result are URI-encoded. The subscription
            // is handed to addSubscription.
            addSubscription(appComponent.setPassword(Uri.encode(mobile), Uri.encode(new PasswordEncoder().encode(password.getBytes())))
                    .compose(RxUtils.io())
                    .subscribe(response -> {
                        // The server's info text is shown for every response, successful or not.
                        Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
                        // Only status 1 counts as success; any other status leaves the toast and
                        // the screen as they are.
                        if (response.status == 1) {
                            if (response.isNewUser()) {
                                UserPrefs.setNewUser(1);
                            }
                            EventBus.getDefault().post(new IntHolder(4));
                            EventBus.getDefault().post(new EmptyEvent());
                            UserPrefs.setUserUid(response.getUserInfo().getUserId());
                            UserPrefs.setUsername(response.getUserInfo().getNickName());
                            UserPrefs.setAvatar(response.getUserInfo().getAvatar());
                            UserPrefs.setUserType(response.getUserInfo().getType());
                            UserPrefs.setUserAccount(mobile);
                            // Concatenating with "" stores the from value in its string form.
                            UserPrefs.setFrom(response.getUserInfo().getFrom() + "");

                            //保存用户登录名
                            final AccountObj accountObj = new AccountObj(response.getUserInfo().getUserId(), response
                                    .getUserInfo().getNickName(), mobile, response.getUserInfo().getAvatar(), response
                                    .getUserInfo().getType());
                            // The entry with this user id is deleted first and the fresh one is
                            // saved after it.
                            AccountObj.deleteById(response.getUserInfo().getUserId());
                            accountObj.save();

                            // An exact match on this fixed info text opens EditMineDataActivity
                            // with the saved uid and true; any other successful message opens
                            // MainActivity.
                            if (response.info.equals("用户信息注册成功")) {
                                EditMineDataActivity.start(getActivity(), UserPrefs.getUserUid(), true);
                            } else {
                                // The cast requires the host to be a NewLoginActivity; any other
                                // host throws ClassCastException here.
                                NewLoginActivity newLoginActivity = (NewLoginActivity) getActivity();
                                MainActivity.startAt(getActivity(), newLoginActivity.fromSource);
                            }

                            // Runs after either start call, so the host closes whichever screen
                            // opens next.
                            getActivity().finish();
                        }
                    }, e -> {
                        // String.valueOf turns a null localized message into the text "null"
                        // instead of passing null to makeText.
                        Toast.makeText(getActivity(), String.valueOf(e.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
                    }));
        }
    }

    /**
     * validate input
     */
    private boolean validatePassword() {

        String password = setpwdPassword.getText().toString();
        String submitPassword = setpwdSubmitPassword.getText().toString();

        // The checks run in a fixed order and stop at the first failure, so only one toast shows:
        // empty password, empty confirmation, length, then match.
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(getActivity(), R.string.please_input_password, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(submitPassword)) {
            Toast.makeText(getActivity(), R.string.please_sure_password, Toast.LENGTH_SHORT).show();
            return false;
        }

        // Length counts chars and allows 6 to 16 inclusive: "abcde" (5) fails, "abcdef" (6)
        // passes, 17 chars fail. Only the first field is measured; the match check then forces the
        // same length on the second.
        if ((password.length() < 6 || password.length() > 16)) {
            Toast.makeText(getActivity(), R.string.password_length_error, Toast.LENGTH_SHORT).show();
            return false;
        }

        // The comparison is exact and case-sensitive, so "Abc123" and "abc123" fail.
        if (!password.equals(setpwdSubmitPassword.getText().toString())) {
            Toast.makeText(getActivity(), R.string.password_submit_error, Toast.LENGTH_SHORT).show();
            return false;
        }


        return true;
    }

    @OnClick(R.id.back)
    public void back() {
        // Only posts the event; this fragment does not pop or finish anything itself.
        EventBus.getDefault().post(new LoginHolder(4));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null and must not be used.
        unbinder.unbind();
    }
}
