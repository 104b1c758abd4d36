/*
 * Lets a user with a known mobile number set a password, then signs them in. The mobile arrives
 * through newInstance and is shown read-only. clickSubmit runs validateInput, then sends the
 * mobile and the encoded password to AccountService.setPassword, with results going to
 * handleResponse or showSubmitError. On status 1, handleResponse stores the user in UserPrefs and
 * as an AccountObj, posts events, and opens the next activity before finishing the current one.
 */
package cn.ixbetec.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.activities.EditMineDataActivity;
import cn.ixbetec.activities.MainActivity;
import cn.ixbetec.api.models.SetPasswordResponse;
import cn.ixbetec.api.models.db.AccountObj;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.common.security.encoder.PasswordEncoder;
import cn.ixbetec.events.CloseEvent;
import cn.ixbetec.events.DataChangedEvent;
import cn.ixbetec.events.NavigationEvent;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.EditTextWithDel;

import org.greenrobot.eventbus.EventBus;

/**
 * A simple {@link Fragment} subclass.
 */
public class SetPassFragment extends BaseFragment {


    @Bind(R.id.setpwd_mobile)
    TextView setpwdMobile;
    @Bind(R.id.setpwd_password)
    EditTextWithDel setpwdPassword;
    @Bind(R.id.setpwd_submit_password)
    EditTextWithDel setpwdSubmitPassword;
    @Bind(R.id.setpwd_input_main)
    LinearLayout setpwdInputMain;
    @Bind(R.id.setpwd_submit)
    Button setpwdSubmit;
    /**
     * Set directly by newInstance, then overwritten from the arguments in onCreateView whenever
     * arguments exist.
     */
    public String mobile;
    private TextWatcher passwordWatcher;

    public static SetPassFragment newInstance(String mobile) {
        SetPassFragment fragment = new SetPassFragment();
        fragment.mobile = mobile;
        Bundle args = new Bundle();
        // Also stored in the arguments, because a fragment rebuilt by the framework gets its
        // arguments back but not its fields.
        args.putString("mobile", mobile);
        fragment.setArguments(args);
        return fragment;
    }

    public SetPassFragment() {
        // One watcher instance, built with this fragment, serves both password boxes.
        passwordWatcher = new PasswordTextWatcher(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setpwd, container, false);
        ButterKnife.bind(this, view);

        // Reading the arguments after binding restores the mobile even when the fragment was
        // recreated without newInstance setting the field.
        if (getArguments() != null) {
            mobile = getArguments().getString("mobile");
        }
        setpwdMobile.setText(mobile);

        setpwdPassword.addTextChangedListener(passwordWatcher);
        setpwdSubmitPassword.addTextChangedListener(passwordWatcher);

        return view;
    }


    /**
     * Checks run in order and stop at the first failure, each with its own toast: empty password,
     * empty confirmation, length outside 6 to 16 characters, then mismatch. For example, a
     * 5-character password fails on length even if the confirmation differs. The method returns
     * true only when all four checks pass.
     */
    private boolean validateInput() {
        String password = setpwdPassword.getText().toString();
        String submitPassword = setpwdSubmitPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(getActivity(), R.string.input_password_null, Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(submitPassword)) {
            Toast.makeText(getActivity(), R.string.input_submit_password_null, Toast.LENGTH_SHORT).show();

        } else if (password.length() < 6 || password.length() > 16) {
            Toast.makeText(getActivity(), R.string.input_password_length_error, Toast.LENGTH_SHORT).show();
        } else if (!password.equals(setpwdSubmitPassword.getText().toString())) {
            Toast.makeText(getActivity(), R.string.input_password_confirm, Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    @OnClick(R.id.back)
    public void back() {
        // Posts a navigation event with code 4 on the default EventBus instead of navigating from
        // here.
        EventBus.getDefault().post(new NavigationEvent(4));
    }

    @OnClick(R.id.setpwd_submit)
    public void clickSubmit() {

        if (validateInput()) {
            String password = setpwdPassword.getText().toString();
            // Only the PasswordEncoder output of the password's bytes is sent; getBytes() uses the
            // platform default charset.
            addSubscription(AccountService.setPassword(mobile,
                    new PasswordEncoder().encode(password.getBytes()))
                    .a(RxSchedulers.applySchedulers())
                    .a(this::handleResponse, this::showSubmitError));
        }
    }

    private void handleResponse(SetPasswordResponse response) {
        // The server's info text is toasted whether or not the status is 1.
        Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
        // Any status other than 1 stops after the toast and leaves the form open for another
        // attempt.
        if (response.status == 1) {

            if (response.isNewUser()) {
                // Marks the user guide to be shown only when the server reports a new user.
                UserPrefs.setShowUserGuide(1);
            }

            EventBus.getDefault().post(new DataChangedEvent(4));
            EventBus.getDefault().post(new CloseEvent());

            // The returned user info becomes the current session in UserPrefs, together with the
            // mobile this screen was opened with.
            UserPrefs.setUserId(response.getUserInfo().getUserId());
            UserPrefs.setNickName(response.getUserInfo().getNickName());
            UserPrefs.setAvatar(response.getUserInfo().getAvatar());
            UserPrefs.setUserType(response.getUserInfo().getType());
            UserPrefs.setMobile(mobile);

            AccountObj accountObj = new AccountObj(response.getUserInfo().getUserId(),
                    response.getUserInfo().getNickName(),
                    mobile,
                    response.getUserInfo().getAvatar(), response.getUserInfo().getType());

            // Deleting by user id before save means the saved row replaces any earlier one with
            // that id instead of sitting beside it.
            AccountObj.deleteById(response.getUserInfo().getUserId());
            accountObj.save();

            // An exact match on the server's info text opens the profile-editing screen with the
            // saved user id and true; any other success text opens MainActivity.
            if (response.info.equals("用户信息注册成功")) {
                EditMineDataActivity.startEditActivity(getActivity(), UserPrefs.getUserId(), true);
            } else {
                MainActivity.open(getActivity());
            }
            // The host activity finishes in both branches, so the password screen does not stay
            // behind the next one.
            getActivity().finish();

        }
    }

    static void onSubmitError(Throwable throwable) {

    }

    private void showSubmitError(Throwable throwable) {
        onSubmitError(throwable);
        // String.valueOf keeps a null localized message from reaching makeText; it is shown as the
        // text null.
        Toast.makeText(getActivity(), String.valueOf(throwable.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment holds none after its view is destroyed.
        ButterKnife.unbind(this);
    }

}
