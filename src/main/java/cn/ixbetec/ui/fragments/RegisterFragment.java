/*
 * Runs a phone-number registration screen. The user enters a mobile number, requests an SMS code,
 * enters the code, accepts the terms and submits. clickGetVerificationCode validates the number,
 * registers an SMS receiver, sends the code request and starts a one-second Timer whose task posts
 * to countdownHandler, which counts the resend button down. clickToNext validates every input
 * before calling registerAccount, then reports the result through a LoginHolder on the default
 * EventBus, a dialog, or a toast. onDestroyView stops the countdown, unbinds the views and
 * unregisters the receiver.
 */
package cn.ixbetec.ui.fragments;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.common.WebUrls;
import cn.ixbetec.util.PhoneValidator;
import cn.ixbetec.event.EmptyEvent;
import cn.ixbetec.event.LoginHolder;
import cn.ixbetec.event.StringValueHolder;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.managers.receivers.SmsReceiver;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.ui.activities.WebViewActivity;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.views.EditTextWithDel;
import cn.ixbetec.util.KeyboardUtil;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterFragment extends BasePresenterFragment implements
		ScrollListener {

	@BindView(R.id.register_mobile)
	EditTextWithDel registerMobile;
	@BindView(R.id.register_verification_code)
	EditTextWithDel registerVerificationCode;
	@BindView(R.id.register_get_verification_code)
	TextView registerGetVerificationCode;
	@BindView(R.id.register_input_main)
	LinearLayout registerInputMain;
	@BindView(R.id.register_agree)
	CheckBox registerAgree;
	@BindView(R.id.register_read_service)
	TextView registerReadService;
	@BindView(R.id.register_service_main)
	LinearLayout registerServiceMain;
	@BindView(R.id.register_submit)
	Button registerSubmit;
	/**
	 * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
	 */
	private Unbinder unbinder;
	Timer countdownTimer;
	/**
	 * Seconds left before another code can be requested. countdownHandler decrements it, and it is
	 * reset to 60 when it reaches zero or when the view is destroyed.
	 */
	int countdownSeconds = 60;
	private SmsReceiver smsReceiver;

	/**
	 * Listens for incoming SMS broadcasts at the highest priority an IntentFilter allows. It is
	 * registered on the host activity, so onDestroyView unregisters it there whenever smsReceiver
	 * is non-null.
	 */
	private void registerSmsReceiver() {
		smsReceiver = new SmsReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
		getActivity().registerReceiver(smsReceiver, intentFilter);
	}

	@OnClick(R.id.back)
	public void back() {
		// Posts LoginHolder code 4 instead of navigating directly, so the LoginHolder subscriber
		// decides the next screen.
		EventBus.getDefault().post(new LoginHolder(4));
	}

	// Ticks once per second while the resend countdown runs
	private Handler countdownHandler = new Handler() {
		// Runs on the looper of the thread that constructed the fragment, so the Timer thread's
		// ticks reach the views here. The null check skips ticks that arrive after unbind has
		// cleared the view fields. Example: the first tick, sent at once, drops 60 to 59 and shows
		// 59. The sixtieth tick drops 1 to 0, takes the else branch, resets to 60, stops the timer
		// and restores the button.
		@Override
		public void handleMessage(Message msg) {
			if (registerGetVerificationCode != null) {
				countdownSeconds--;
				if (countdownSeconds > 0) {
					registerGetVerificationCode
							.setBackgroundResource(R.drawable.bg_getcode_resend_back);
					registerGetVerificationCode.setText(String.format(
							getString(R.string.resend), countdownSeconds));
					registerGetVerificationCode.setTextColor(Color
							.parseColor("#999999"));
				} else {
					countdownSeconds = 60;
					countdownTimer.cancel();
					registerGetVerificationCode.setClickable(true);
					registerGetVerificationCode.setEnabled(true);
					registerGetVerificationCode
							.setBackgroundResource(R.drawable.bg_getcode_back);
					registerGetVerificationCode.setText(R.string.get_verification_code);
					registerGetVerificationCode.setTextColor(Color
							.parseColor("#ffffff"));
				}
			}
		}
	};

	@OnClick(R.id.register_get_verification_code)
	public void clickGetVerificationCode() {

		String mobile = registerMobile.getText().toString();
		// A blank or invalid number stops here with a dialog, before any receiver is registered or
		// any request is sent.
		if (TextUtils.isEmpty(mobile) || !PhoneValidator.isValidPhone(mobile)) {
			TFDialog dialog = TFDialog.newInstance();

			dialog.setTitleRes(R.string.mobile_error);
			dialog.setMessageRes(R.string.please_input_mobile);
			dialog.setPositiveButton(R.string.dialog_submit,
					v -> dialog.dismiss());

			dialog.show(getActivity().getSupportFragmentManager(), "");
			return;
		}

		registerSmsReceiver();
		addSubscription(appComponent
				.sendVerificationCode(mobile)
				.compose(SchedulerTransformers.io())
				.subscribe(response -> {
					// On success the code field, which onCreateView disabled, becomes editable,
					// and the submit button is enabled and restyled. On failure the server's info
					// text is shown instead.
					if (response.success()) {
						StatisticsClickInfo info = new StatisticsClickInfo("TF_BP_APP_C_003", 1);
						FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(info);
						registerVerificationCode.setEnabled(true);
						registerSubmit.setEnabled(true);
						registerSubmit
								.setBackgroundResource(R.drawable.bg_register_next);
						registerSubmit.setTextColor(Color.WHITE);

						Toast.makeText(getActivity(), "验证码已发送",
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(getActivity(), response.info,
								Toast.LENGTH_SHORT).show();
					}

				}, throwable -> {
				}));

		// The countdown starts as soon as the request is dispatched and does not depend on its
		// outcome. A daemon Timer ticks every 1000 ms from time zero, and the button stays
		// unclickable until countdownHandler reaches zero.
		countdownTimer = new Timer(true);
		countdownTimer.schedule(new CodeCountdownTask(), 0, 1000);
		registerGetVerificationCode.setClickable(false);
		registerGetVerificationCode.setEnabled(false);
	}

	@OnClick(R.id.register_read_service)
	public void clickReadService() {

		// Opening the terms also ticks the agree box, so clickToNext's agreement check passes
		// afterwards.
		registerAgree.setChecked(true);
		WebViewActivity.startWebView(getActivity(), WebUrls.agreementUrl,
				getResources().getString(R.string.terms_of_service),
				false);
	}

	@OnClick(R.id.register_submit)
	public void clickToNext() {

		String mobile = registerMobile.getText().toString();
		String verificationCode = registerVerificationCode.getText().toString();

		// The checks run in this order: number, code, agreement. The first failure shows its toast
		// and returns without sending a request.
		if (TextUtils.isEmpty(mobile) || !PhoneValidator.isValidPhone(mobile)) {
			Toast.makeText(getActivity(), R.string.mobile_error_toast,
					Toast.LENGTH_SHORT).show();
			return;
		}

		if (TextUtils.isEmpty(verificationCode)) {
			Toast.makeText(getActivity(), R.string.please_input_verfication_code,
					Toast.LENGTH_SHORT).show();
			return;
		}

		if (!registerAgree.isChecked()) {
			Toast.makeText(getActivity(),
					R.string.please_read_service,
					Toast.LENGTH_SHORT).show();
			return;
		}

		addSubscription(appComponent.registerAccount(mobile, verificationCode, "2")
				.compose(SchedulerTransformers.io())
				.subscribe(response -> {
					if (response.success()) {
						// Success posts LoginHolder code 3 carrying the mobile number, so the
						// subscriber can continue with that number.
						LoginHolder holder = new LoginHolder(3);
						holder.setMobile(mobile);
						EventBus.getDefault().post(holder);
					} else if (1002 == response.getErrorCode()) {// 已注册
						// The dialog offers two buttons, each listener built from this fragment
						// and the dialog: one to log in and one to change the number.
						TFDialog dialog = TFDialog.newInstance();

						dialog.setTitleRes(R.string.mobile_already_regist);
						dialog.setMessage(String.format(
								getString(R.string.mobile_already_regist_message), mobile));
						dialog.setPositiveButton(R.string.go_login,
								new RegisterEventResetListener(this, dialog));
						dialog.setNegativeButton(R.string.change_mobile,
								new RegisterResetListener(this, dialog));
						dialog.show(getActivity().getSupportFragmentManager(), "");
					} else {
						Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
					}

				},throwable -> {
					// Only ApiResponseException errors produce a toast; other throwables show no
					// message.
					if (throwable instanceof ApiResponseException) {
						ToastUtil.showToast(throwable.getLocalizedMessage());
					}
				}));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_login_register,
				container, false);
		// Views must be bound before the lines below touch registerReadService and
		// registerVerificationCode.
		unbinder = ButterKnife.bind(this, view);

		// The terms text is stored as HTML in resources and is rendered into styled text here.
		registerReadService.setText(Html
				.fromHtml(getString(R.string.read_service)));
		registerVerificationCode.setEnabled(false);
		StatisticsClickInfo info = new StatisticsClickInfo("TF_BP_APP_C_001", 1);
		FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(info);
		FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_001", 1));

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// countdownTimer stays null if no code was ever requested.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		countdownSeconds = 60;
		// Clears any tick already queued after the timer was cancelled. Together with the reset
		// above, this makes a recreated view start from 60.
		countdownHandler.removeCallbacksAndMessages(null);
		// Unbinding nulls the view fields, which is why countdownHandler checks for null before
		// updating.
		unbinder.unbind();
		if (smsReceiver != null){
			getActivity().unregisterReceiver(smsReceiver);
			smsReceiver = null;
		}
	}

	@Subscribe
	public void onEvent(EmptyEvent holder) {
		getActivity().finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			getActivity().finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		KeyboardUtil.hideKeyboard(getActivity());
		// Records the stay time measured from the start time that onResume sets.
		FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_002", 1, StatisticsTimeUtils.getStayTime()));
	}

	@Override
	public void onResume() {
		super.onResume();
		StatisticsTimeUtils.setStartTime();
	}

	@Subscribe
	public void onEvent(StringValueHolder holder) {
		// Fills the code field with the text carried by a StringValueHolder event.
		registerVerificationCode.setText(holder.text);
	}

	/**
	 * Timer callback that runs on the Timer thread. It only posts message 1 and leaves every view
	 * update to countdownHandler.
	 */
	class CodeCountdownTask extends TimerTask {

		@Override
		public void run() {
			countdownHandler.sendEmptyMessage(1);
		}
	}
}
