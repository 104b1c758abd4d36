/*
 * A screen for setting a new password: the user types it twice, and the mobile number and code
 * arrive as fragment arguments from newInstance. Two text watchers call updateSaveButton, so the
 * save button is enabled only while both fields hold non-blank text. submit checks the two entries
 * against each other, then checks the mobile and the code. It then sends the mobile and the
 * encoded password to apiService.setPassword. A successful save and the back button both post
 * LoginHolder(0) on the default EventBus.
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.util.PhoneValidator;
import cn.ixbetec.common.utils.codec.PasswordEncoder;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.event.LoginHolder;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;

import org.greenrobot.eventbus.EventBus;

public class LastSetPassFragment extends BasePresenterFragment {

    /**
     * Holds the Unbinder that ButterKnife.bind returns in onCreateView; onDestroyView releases it.
     */
    Unbinder binding;
    @BindView(R.id.password_input)
    EditText passwordInput;
    @BindView(R.id.password_again_input)
    EditText passwordAgainInput;
    @BindView(R.id.save_password)
    TextView savePassword;
    private String codeText;
    private String mobile;

    /**
     * Rechecks the save button on every edit of the first field; the empty before/after callbacks
     * exist only to satisfy the interface.
     */
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            updateSaveButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Mirrors passwordWatcher for the confirmation field, so an edit in either field updates the
     * button.
     */
    private TextWatcher passwordAgainWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            updateSaveButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Trims before testing, so whitespace-only input counts as empty: "   " leaves the button at
     * alpha 0.5 and disabled, and "abc" in both fields gives alpha 1 and enabled.
     */
    private void updateSaveButton() {
        if (!TextUtils.isEmpty(passwordInput.getText().toString().trim()) && !TextUtils.isEmpty(passwordAgainInput.getText().toString().trim())) {
            savePassword.setAlpha(1f);
            savePassword.setEnabled(true);
        } else {
            savePassword.setAlpha(0.5f);
            savePassword.setEnabled(false);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_last_set_pass, container, false);
        binding = ButterKnife.bind(this, view);
        // Assumes the fragment was built through newInstance; without arguments, getArguments()
        // returns null and this line throws.
        mobile = getArguments().getString("mobile");
        codeText = getArguments().getString("code_text");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling unbind a second time throws IllegalStateException.
        binding.unbind();
    }

    @OnClick({R.id.save_password, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back posts the same LoginHolder(0) event as a successful save, so both paths
                // reach the same subscriber.
                EventBus.getDefault().post(new LoginHolder(0));
                break;

            case R.id.save_password:
                submit();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Watchers are attached after binding, so until the first edit the button keeps whatever
        // state the layout gives it.
        passwordInput.addTextChangedListener(passwordWatcher);
        passwordAgainInput.addTextChangedListener(passwordAgainWatcher);

    }

    public void submit() {
        String passwordStr = passwordInput.getText().toString();
        String passwordAgainStr = passwordAgainInput.getText().toString();
        // Unlike updateSaveButton, these checks use the untrimmed text, so "abc " and "abc" count
        // as different and trigger the mismatch toast.
        if (!TextUtils.isEmpty(passwordStr) && !TextUtils.isEmpty(passwordAgainStr)) {
            if (!TextUtils.equals(passwordStr, passwordAgainStr)) {
                ToastUtil.showToast("输入密码不一致");
                return;
            }
        } else {
            ToastUtil.showToast("请输入密码");
            return;
        }
        // The mobile must be non-empty and pass PhoneValidator, and a code must be present; any
        // failure returns before a request is made.
        if (!TextUtils.isEmpty(mobile) && PhoneValidator.isMobileNumber(mobile)) {
            if (TextUtils.isEmpty(codeText)) {
                Toast.makeText(getActivity(), R.string.please_input_verfication_code, Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            Toast.makeText(getActivity(), R.string.mobile_error_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        // The password bytes (platform default charset) go through PasswordEncoder, and Uri.encode
        // then escapes reserved characters in the result; the subscription is registered through
        // the base class's addSubscription.
        addSubscription(apiService.setPassword(mobile, Uri.encode(new PasswordEncoder().encode(passwordStr.getBytes())))
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    // When success() is false, the server's info text is shown and no event is
                    // posted.
                    if (response.success()) {
                        Toast.makeText(getActivity(), "设置密码成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new LoginHolder(0));
                    } else {
                        Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // Only ApiResponseException produces a toast; any other error is ignored with
                    // no message.
                    if (throwable instanceof ApiResponseException) {
                        ToastUtil.showToast(throwable.getLocalizedMessage());
                    }
                })
        );
    }

    /**
     * The keys "mobile" and "code_text" must match the ones read back in onCreateView.
     */
    public static LastSetPassFragment newInstance(String mobile, String codeText) {

        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        bundle.putString("code_text", codeText);
        LastSetPassFragment fragment = new LastSetPassFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
