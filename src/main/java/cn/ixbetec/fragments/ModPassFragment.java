/*
 * Collects an old password and a new one typed twice, then checks them locally with validateInput.
 * If the checks pass, it shows a progress dialog, encodes both passwords with PasswordEncoder and
 * sends them through AccountService.modifyPassword. The result comes back to handleResponse or
 * handleError, and each of them dismisses the dialog and shows a toast. A successful response
 * posts PasswordChangedEvent and then the same NavigationEvent(6) that the back button posts.
 * Views are bound in onCreateView and unbound in onDestroyView.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.api.models.SetPasswordResponse;
import cn.ixbetec.events.NavigationEvent;
import cn.ixbetec.events.PasswordChangedEvent;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.common.utils.crypto.PasswordEncoder;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.EditTextWithDel;

import org.greenrobot.eventbus.EventBus;

//修改密码
public class ModPassFragment extends BaseFragment {

    @Bind(R.id.modifypwd_old_password)
    EditTextWithDel modifypwdOldPassword;
    @Bind(R.id.modifypwd_password)
    EditTextWithDel modifypwdPassword;
    @Bind(R.id.modifypwd_submit_password)
    EditTextWithDel modifypwdSubmitPassword;
    @Bind(R.id.modifypwd_input_main)
    LinearLayout modifypwdInputMain;

    @Bind(R.id.modifypwd_submit)
    Button modifypwdSubmit;


    /**
     * 密码输入框的文本监听
     */
    private TextWatcher passwordWatcher = new PasswordWatcher2(this);
    /**
     * Created on the first valid submit and reused for later ones, so handleResponse and
     * handleError dismiss the same dialog that was shown.
     */
    private TFProgressDialog progressDialog;

    public static ModPassFragment newInstance() {
        return new ModPassFragment();
    }

    @OnClick(R.id.back)
    public void back() {
        EventBus.getDefault().post(new NavigationEvent(6));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.modify_pwd_fragment, container, false);
        // Binding has to come before the listener registration below, because the three fields
        // stay null until ButterKnife fills them.
        ButterKnife.bind(this, view);

        modifypwdOldPassword.addTextChangedListener(passwordWatcher);
        modifypwdPassword.addTextChangedListener(passwordWatcher);
        modifypwdSubmitPassword.addTextChangedListener(passwordWatcher);
        return view;
    }

    @OnClick(R.id.modifypwd_submit)
    public void clickModifyPwd() {
        if (validateInput()) {
            if (progressDialog == null) {
                progressDialog = new TFProgressDialog();
                progressDialog.setMessage("正在修改...");
            }
            System.out.println(UserPrefs.getUserId());
            progressDialog.show(getActivity().getSupportFragmentManager(), "dialog");

            String old_password = modifypwdOldPassword.getText().toString();
            String pwd_val = modifypwdPassword.getText().toString();
            // The new password goes first and the old one second. Each is encoded from getBytes()
            // of its text, so the platform default charset applies.
            addSubscription(AccountService.modifyPassword(new PasswordEncoder().encode(pwd_val.getBytes()), new PasswordEncoder().encode(old_password.getBytes())).a(RxSchedulers.applySchedulers()).a(this::handleResponse, this::handleError));
        }
    }


    private void handleResponse(SetPasswordResponse response) {
        progressDialog.dismiss();
        // The response's info text is shown whatever the outcome; only success() leads to posting
        // the events.
        Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();

        if (response.success()) {
            //密码修改成功，发送修改成功事件并返回
            EventBus.getDefault().post(new PasswordChangedEvent(true));
            EventBus.getDefault().post(new NavigationEvent(6));
        }
    }

    private void handleError(Throwable e) {
        progressDialog.dismiss();
        Toast.makeText(getActivity(), "密码修改失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * 检验输入合法性
     */
    private boolean validateInput() {
        // The do/while(false) lets each failed check break out with ret still false. As a result
        // only one toast shows, the one for the first rule that fails.
        boolean ret = false;
        String oldpass = modifypwdOldPassword.getText().toString();
        String newpass = modifypwdPassword.getText().toString();
        String againpass = modifypwdSubmitPassword.getText().toString();
        do {
            if (TextUtils.isEmpty(oldpass)) {
                Toast.makeText(getActivity(), R.string.toast_input_password, Toast.LENGTH_SHORT).show();
                break;
            }

            if (TextUtils.isEmpty(newpass)) {
                Toast.makeText(getActivity(), R.string.toast_input_password, Toast.LENGTH_SHORT).show();
                break;
            }

            // Length is counted in UTF-16 chars and must be 6 to 16 inclusive, so 5 chars fails
            // and 16 passes. The old password gets no length check.
            if (newpass.length() < 6 || newpass.length() > 16) {
                Toast.makeText(getActivity(), R.string.password_length_error, Toast.LENGTH_SHORT).show();
                break;
            }

            // An empty confirmation fails here, because newpass is already known to be non-empty.
            if (!newpass.equals(againpass)) {
                Toast.makeText(getActivity(), R.string.password_not_same, Toast.LENGTH_SHORT).show();
                break;
            }
            ret = true;

        } while (false);

        return ret;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment no longer refers to the destroyed view
        // tree.
        ButterKnife.unbind(this);
    }
}
