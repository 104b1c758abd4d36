/*
 * Runs a two-step phone verification form: step 1 takes a phone number and asks the server to send
 * a code, and step 2 takes the code and checks it with the server. The step field decides what the
 * next-step button does and which listener enables it: the account text watcher in step 1, the
 * code-entry listener in step 2. A successful code request swaps the account input for the code
 * input and moves step to 2. Results leave the fragment only as LoginHolder events on EventBus,
 * one after a verified code and one for the back button.
 */
package cn.ixbetec.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.event.LoginHolder;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.views.CodeEditText;
import cn.ixbetec.util.PhoneValidator;

import org.greenrobot.eventbus.EventBus;

public class LastForgetPassFragment extends BasePresenterFragment {

  /**
   * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;
  @BindView(R.id.forget_password_title)
  TextView forgetPasswordTitle;
  @BindView(R.id.account_input_container)
  FrameLayout accountInputContainer;
  @BindView(R.id.account_input)
  EditText accountInput;
  @BindView(R.id.login_account_clear)
  ImageView loginAccountClear;
  @BindView(R.id.phone_number_tip)
  TextView phoneNumberTip;
  @BindView(R.id.verify_code_input)
  CodeEditText verifyCodeInput;
  @BindView(R.id.next_step)
  TextView nextStep;

  /**
   * 1 while the phone number is entered, 2 once a code has been sent; nothing in this class sets
   * it back to 1.
   */
  private int step = 1;

  public static LastForgetPassFragment newInstance() {

    // An empty argument Bundle is attached; no values are passed in.
    Bundle args = new Bundle();

    LastForgetPassFragment fragment = new LastForgetPassFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void updateNextStepState() {
    // Only step 1 is handled here; in step 2 the code-entry listener set in onViewCreated controls
    // the button.
    if (step == 1) {
      // Whitespace-only input counts as empty and keeps the button disabled at half opacity.
      if (!TextUtils.isEmpty(accountInput.getText().toString().trim())) {
        nextStep.setAlpha(1f);
        nextStep.setEnabled(true);
      } else {
        nextStep.setAlpha(0.5f);
        nextStep.setEnabled(false);
      }
    }
  }

  private void submitVerifyCode() {
    String phoneNumber = accountInput.getText().toString();
    String verifyCode = verifyCodeInput.getText().toString().trim();

    // Both fields must be non-empty; otherwise the tap does nothing.
    if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(verifyCode)) {
      addSubscription(apiService
          .verifyCode(
              phoneNumber, verifyCode)
          .compose(RxUtils.applySchedulers())
          .subscribe(userInfoResponse -> {
            if (userInfoResponse.success()) {
              // On success the phone number and code reach the subscriber in the holder's token
              // and name fields, under code 3.
              LoginHolder loginHolder = new LoginHolder(3);
              loginHolder.setToken(phoneNumber);
              loginHolder.setName(verifyCode);
              EventBus.getDefault().post(loginHolder);

            } else {
              Toast.makeText(
                  getActivity(), userInfoResponse.info, Toast.LENGTH_SHORT)
                  .show();
            }
          }, throwable -> {
            // Only ApiResponseException errors are shown to the user; any other failure ends the
            // request without feedback.
            if (throwable instanceof ApiResponseException) {
              ToastUtil.showToast(throwable.getLocalizedMessage());
            }
          }));
    }
  }

  private void requestVerifyCode() {
    final String phoneNumber = accountInput.getText().toString();

    // The number must pass PhoneValidator before a request is sent; otherwise a hint toast is
    // shown and step stays 1.
    if (!TextUtils.isEmpty(phoneNumber)
        && PhoneValidator.isPhoneNumber(phoneNumber)) {

      // Requests a code with type 1; the layout switches to step 2 only after the server reports
      // success.
      addSubscription(apiService.requestVeriCodeByType(
          phoneNumber, 1).compose(RxUtils.applySchedulers())
          .subscribe(baseResponse -> {

            if (baseResponse.success()) {
              Toast.makeText(getActivity(), "验证码已发送", Toast.LENGTH_SHORT)
                  .show();
              forgetPasswordTitle.setText("输入验证码");
              accountInputContainer.setVisibility(View.GONE);
              phoneNumberTip.setVisibility(View.VISIBLE);

              verifyCodeInput.setVisibility(View.VISIBLE);
              verifyCodeInput.setFocusable(true);
              verifyCodeInput.requestFocus();

              accountInput.setFocusable(false);

              step = 2;
              // The button stays disabled until the code input reports a finished code.
              nextStep.setAlpha(0.5f);
              nextStep.setEnabled(false);
              // Masks the middle of the number, keeping the first three characters and everything
              // from index 7, so 12345678901 becomes 123****8901.
              String phoneNumberForTip = "已向手机号"
                  + phoneNumber.substring(0, 3)
                  + "****"
                  + phoneNumber.substring(7)
                  + "发送验证码，请查收";
              phoneNumberTip.setText(phoneNumberForTip);
            } else {
              Toast.makeText(
                  getActivity(), baseResponse.info, Toast.LENGTH_SHORT)
                  .show();
            }
          }, throwable -> {
            if (throwable instanceof ApiResponseException) {
              ToastUtil.showToast(throwable.getLocalizedMessage());
            }
          }));
    } else {
      ToastUtil.showToast("请输入正确的手机号码");
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater
        .inflate(R.layout.fragment_last_forget_pass, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs after super.onDestroyView and nulls the bound fields, so no bound view may be touched
    // afterwards.
    unbinder.unbind();
  }

  @OnClick({ R.id.iv_back, R.id.login_account_clear, R.id.next_step })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        // Posts a LoginHolder with code 0 for the subscriber to act on.
        EventBus.getDefault().post(new LoginHolder(0));
        break;

      case R.id.next_step:

        // The same button requests the code in step 1 and submits it in step 2.
        if (step == 1) {

          requestVerifyCode();
        } else if (step == 2) {
          submitVerifyCode();
        }
        break;

      case R.id.login_account_clear:
        // Clearing fires the text watcher, which hides this clear icon and, in step 1, disables
        // the button.
        accountInput.setText("");
        break;
    }
  }

  /**
   * Shows the clear icon only while the account field has text, and refreshes the button state on
   * each change.
   */
  private TextWatcher accountTextWatcher = new TextWatcher() {

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (!TextUtils.isEmpty(accountInput.getText().toString())) {
        loginAccountClear.setVisibility(View.VISIBLE);
      } else {
        loginAccountClear.setVisibility(View.GONE);
      }
      updateNextStepState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      // nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
      // nothing
    }
  };

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Listeners are attached here, after onCreateView has bound the views.
    accountInput.addTextChangedListener(accountTextWatcher);
    verifyCodeInput.setOnCodeEditFinishListener(isFinished -> {
      // Acts only in step 2, enabling the button exactly when the code input reports it is
      // complete.
      if (step == 2) {
        if (isFinished) {
          nextStep.setAlpha(1f);
          nextStep.setEnabled(true);
        } else {
          nextStep.setAlpha(0.5f);
          nextStep.setEnabled(false);
        }
      }
    });
  }
}
