/*
 * A form for changing the password, with fields for the old password, the new one and a
 * confirmation. One shared watcher enables submit only while all three fields are non-empty.
 * clickModifyPwd runs validateInput, shows a progress dialog and sends both encoded passwords to
 * apiService.modifyPassword. The callback always dismisses the dialog. On success it posts
 * FlagHolder(true) and then LoginHolder(6), and back posts the same LoginHolder(6).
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.common.utils.codec.PasswordEncoder;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.event.FlagHolder;
import cn.ixbetec.event.LoginHolder;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.EditTextWithDel;

import org.greenrobot.eventbus.EventBus;

public class ModPassFragment extends BasePresenterFragment {
    @BindView(R.id.modifypwd_old_password)
    EditTextWithDel modifypwdOldPassword;
    @BindView(R.id.modifypwd_password)
    EditTextWithDel modifypwdPassword;
    @BindView(R.id.modifypwd_submit_password)
    EditTextWithDel modifypwdSubmitPassword;
    @BindView(R.id.modifypwd_input_main)
    LinearLayout modifypwdInputMain;
    @BindView(R.id.modifypwd_submit)
    Button modifypwdSubmit;
    /**
     * Created on the first submit and reused after that, so the message is set only once.
     */
    private TFProgressDialog progressDialog;

    private Unbinder binding;

    public static ModPassFragment newInstance() {
        return new ModPassFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_modpwd, container, false);
        binding = ButterKnife.bind(this, view);
        // One watcher serves all three fields; it reads every field on each change, so it does not
        // matter which one fired.
        modifypwdOldPassword.addTextChangedListener(passwordWatcher);
        modifypwdPassword.addTextChangedListener(passwordWatcher);
        modifypwdSubmitPassword.addTextChangedListener(passwordWatcher);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    /**
     * Field initializers run when the fragment is constructed, so this watcher already exists when
     * onCreateView attaches it.
     */
    private TextWatcher passwordWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // No trimming here: a field holding only spaces counts as filled and enables the
            // button.
            if (!TextUtils.isEmpty(modifypwdOldPassword.getText().toString())
                    && !TextUtils.isEmpty(modifypwdPassword.getText().toString())
                    && !TextUtils.isEmpty(modifypwdSubmitPassword.getText().toString())) {
                modifypwdSubmit.setEnabled(true);
            } else {
                modifypwdSubmit.setEnabled(false);
            }
        }
    };

    /**
     * Checks run in order, and the first failure shows its toast and returns false. A new password
     * of length 5 fails the length check, 16 passes and 17 fails. The confirmation is compared
     * only after the length passes, and the old password is only checked for emptiness.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(modifypwdOldPassword.getText().toString())) {
            Toast.makeText(getActivity(), R.string.please_input_password, Toast.LENGTH_SHORT).show();
            return false;
        }
        String password = modifypwdPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(getActivity(), R.string.please_input_password, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (password.length() < 6 || password.length() > 16) {
            Toast.makeText(getActivity(), R.string.password_length_error, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!password.equals(modifypwdSubmitPassword.getText().toString())) {
            Toast.makeText(getActivity(), R.string.password_submit_error, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @OnClick(R.id.back)
    public void back() {
        EventBus.getDefault().post(new LoginHolder(6));
    }

    @OnClick(R.id.modifypwd_submit)
    public void clickModifyPwd() {
        // Invalid input stops here, before any dialog or request.
        if (!validateInput()) return;
        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
            progressDialog.setDefaultMessage("正在修改...");
        }
        System.out.println(UserPrefs.getUserUid());
        // The dialog is shown through the activity's support fragment manager under the tag
        // "dialog".
        progressDialog.show(getActivity().getSupportFragmentManager(), "dialog");
        String oldPass = modifypwdOldPassword.getText().toString();
        String newPassword = modifypwdPassword.getText().toString();

        // The new password is passed first and the old one second. Each is PasswordEncoder-encoded
        // from its default-charset bytes and then URI-escaped.
        addSubscription(apiService
                .modifyPassword(Uri.encode(new PasswordEncoder().encode(
                        newPassword.getBytes())), Uri.encode(new PasswordEncoder().encode(oldPass.getBytes())))
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    // The dialog is dismissed first, and the server's info text is shown whether
                    // or not the change succeeded.
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
                    if (response.success()) {
                        EventBus.getDefault().post(new FlagHolder(true));
                        EventBus.getDefault().post(new LoginHolder(6));
                    }
                }, throwable -> {
                    // Errors other than ApiResponseException still dismiss the dialog but show no
                    // message.
                    progressDialog.dismiss();
                    if (throwable instanceof ApiResponseException) {
                        ToastUtil.showToast(throwable.getLocalizedMessage());
                    }
                }));
    }
}
