/*
 * Binds a phone number to the account in the LoginResponse passed in the fragment arguments. The
 * user enters a phone and an SMS code. Requesting a code starts a 60-second countdown on the
 * get-code button. A successful bind copies the login result into UserPrefs and a saved
 * AccountObj, opens MainActivity and finishes the host activity. onCreateView must run before any
 * click, because it reads the arguments and creates the presenter that both requests use. Clicks
 * reach the two private request methods only through onViewClicked.
 */
package cn.ixbetec.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.calendar.presenter.PlainView;
import cn.ixbetec.calendar.presenter.UserApi;
import cn.ixbetec.calendar.presenter.impl.UserPresenter;
import cn.ixbetec.util.PhoneValidator;
import cn.ixbetec.event.EmptyEvent;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.event.LoginHolder;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.mvp.model.bean.AccountObj;
import cn.ixbetec.support.mvp.model.response.LoginResponse;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.MainActivity;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 绑定手机号
 */
public class LoginBindPhoneFragment extends BasePresenterFragment implements PlainView {

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_action_ok)
    TextView tvActionOk;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to release the bound
     * views.
     */
    Unbinder unbinder;
    private UserApi presenter;
    /**
     * Read from the "LoginResponse" argument in onCreateView. bindPhone dereferences it directly,
     * so the fragment must be created with that argument present.
     */
    private LoginResponse loginResponse;
    /**
     * Stored as the account name after a successful bind. It stays null when the "type" argument
     * is absent, because the default passed to getString is this field's own initial value.
     */
    private String type;

    /**
     * 绑定手机号
     */
    private void bindPhone() {
        String phone = edPhone.getText().toString();
        String code = edCode.getText().toString();
        // Checks run in this order: empty phone, empty code, then phone format. Only the first
        // failure is shown, and no request is sent.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getActivity(), R.string.please_input_mobile_phone, Toast.LENGTH_LONG).show();
            return;
        } else if (TextUtils.isEmpty(code)) {
            Toast.makeText(getActivity(), R.string.please_input_code, Toast.LENGTH_LONG).show();
            return;
        } else if (!PhoneValidator.isPhoneNumber(phone)) {
            Toast.makeText(getActivity(), "请输入正确的手机号码", Toast.LENGTH_LONG).show();
            return;
        }

        // The stored uid is swapped for the logged-in user's id while the bind request runs. Both
        // failure callbacks write the saved id back, so a failed bind leaves the earlier uid in
        // place.
        String id = UserPrefs.getUserUid();
        UserPrefs.setUserUid(loginResponse.getUserInfo().getUserId());
        // getFrom() is sent with the request and is also stored as text on success.
        presenter.bindPhone(phone, code, loginResponse.getUserInfo().getFrom(), (response) -> {
            if (response.success()) {
                if (loginResponse.isNewUser()) {
                    UserPrefs.setNewUser(1);
                }

                EventBus.getDefault().post(new IntHolder(4));

                // This local shadows the field. It is set from the field inside the setUserAccount
                // call and then passed to AccountObj as the account name.
                String type;
                UserPrefs.setUserUid(loginResponse.getUserInfo().getUserId());
                UserPrefs.setUsername(loginResponse.getUserInfo().getNickName());
                UserPrefs.setAvatar(loginResponse.getUserInfo().getAvatar());
                UserPrefs.setUserType(loginResponse.getUserInfo().getType());
                UserPrefs.setUserAccount((type = this.type));
                UserPrefs.setUserToken(loginResponse.getToken());
                UserPrefs.setFrom(loginResponse.getUserInfo().getFrom() + "");
                AccountObj accountObj = new AccountObj(loginResponse.getUserInfo().getUserId(),
                        loginResponse.getUserInfo().getNickName(), type, loginResponse.getUserInfo().getAvatar(), loginResponse.getUserInfo().getType());
                // Deleting any row with this user id before saving keeps one AccountObj per user,
                // for both new and returning accounts.
                AccountObj.deleteById(loginResponse.getUserInfo().getUserId());
                accountObj.save();
                // MainActivity is started before the events are posted and before the host
                // activity finishes, so the new screen is already on its way when this one closes.
                MainActivity.start(getActivity());
                EventBus.getDefault().post(new EmptyEvent());
                EventBus.getDefault().post(new LoginHolder(6));
                getActivity().finish();
            } else {
                UserPrefs.setUserUid(id);
                Toast.makeText(getActivity(), response.info, Toast.LENGTH_LONG).show();
            }
        }, (e) -> {
            UserPrefs.setUserUid(id);
            // Only ApiResponseException messages reach the user. Any other error just restores the
            // uid.
            if (e instanceof ApiResponseException) {
                ToastUtil.showToast(e.getMessage());
            }

        });

    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        String phone = edPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getActivity(), R.string.please_input_mobile_phone, Toast.LENGTH_LONG).show();
            return;
        } else if (!PhoneValidator.isPhoneNumber(phone)) {
            Toast.makeText(getActivity(), "请输入正确的手机号码", Toast.LENGTH_LONG).show();
            return;
        }
        // A success response starts the countdown, which disables the button. A failed response
        // leaves the button at its idle text, state and colour.
        presenter.generateVerificationCode(phone, (response)
                -> {
            if (response.success()) {
                startCountdown();
            } else {
                tvGetCode.setText(R.string.get_code);
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(Color.WHITE);
            }
        }, e -> {
            if (e instanceof ApiResponseException) {
                ToastUtil.showToast(e.getMessage());
            }

        });

    }

    /**
     * The bundle should carry a Parcelable "LoginResponse" and may carry a String "type". Both are
     * read in onCreateView.
     */
    public static LoginBindPhoneFragment newInstance(Bundle bundle) {
        LoginBindPhoneFragment fragment = new LoginBindPhoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bind_phone, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        loginResponse = getArguments().getParcelable("LoginResponse");
        type = getArguments().getString("type", type);
        getArguments().getInt("a_type", 1);
        presenter = new UserPresenter(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick({R.id.tv_get_code, R.id.tv_action_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                sendCode();
                break;
            case R.id.tv_action_ok:
                bindPhone();
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码后的60秒倒计时
     */
    void startCountdown() {
        // With maxCount 60, "60秒" shows at once. Interval emission 0 arrives after one second and
        // maps to 59. Emission 58 maps to 1. Emission 59 maps to 0, which restores the button.
        // takeWhile ends the chain after that, about 60 seconds in. It also ends it early once the
        // button is enabled again.
        tvGetCode.setEnabled(false);
        int maxCount = 60;
        tvGetCode.setText(String.format("%d秒", maxCount));
        tvGetCode.setTextColor(Color.parseColor("#999999"));

        addSubscription(Observable.interval(1L, TimeUnit.SECONDS)
                .takeWhile(aLong -> aLong <= (maxCount - 1) && !tvGetCode.isEnabled())
                .map(aLong -> (maxCount - 1) - aLong)
                .compose(SchedulerTransformers.io())
                .subscribe((aLong) -> {
                    // The null checks cover ticks that arrive after unbind has set tvGetCode to
                    // null.
                    if (aLong > 0 && tvGetCode != null) {
                        tvGetCode.setText(String.format("%d秒", aLong));
                        return;
                    }
                    if (aLong <= 0 && tvGetCode != null) {
                        tvGetCode.setText("发送验证码");
                        tvGetCode.setEnabled(true);
                        // White is the same idle colour that sendCode restores.
                        tvGetCode.setTextColor(Color.WHITE);
                    }

                }, throwable -> {
                    // Any stream error puts the button back to its idle state, so the user can
                    // request a code again.
                    if (tvGetCode != null) {
                        tvGetCode.setText(R.string.get_code);
                        tvGetCode.setEnabled(true);
                        tvGetCode.setTextColor(Color.WHITE);
                    }
                }));
    }

}
