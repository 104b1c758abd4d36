package cn.ixbetec.ui.giftcard.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.GiftCardApi;
import cn.ixbetec.calendar.presenter.impl.GiftCardPresenter;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.BundleHolder;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.ui.dialogs.GiftCardDialog;
import cn.ixbetec.ui.giftcard.activities.GiftCardRuleActivity;

import com.jakewharton.rxbinding.view.RxView;

/**
 * Redeems a gift card by its code. On success a dialog shows the card value, and confirming it
 * closes the activity.
 */
public class ExchangeGiftCardFragment extends BasePresenterFragment {

    private View rootView;
    private Unbinder unbinder;
    /**
     * Created during field initialisation with this fragment, before any view exists.
     */
    private GiftCardApi presenter = new GiftCardPresenter(this);

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_ensure_exchange)
    TextView tvEnsureExchange;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    /**
     * A confirm tap submits the code and a rule tap opens the rules screen. Stream errors are only
     * logged.
     */
    private void bindClickListeners() {
        RxView.clicks(tvEnsureExchange).subscribe(aVoid -> submitExchange(), throwable -> {
            LogUtils2.logErrorWithTrace(tag, "ensureExchange:", throwable);
        });
        RxView.clicks(tvRule).subscribe(aVoid -> GiftCardRuleActivity.start(getContext()), throwable -> {
            LogUtils2.logErrorWithTrace(tag, "ensureExchange:", throwable);
        });
    }

    /**
     * Always attaches an arguments bundle from BundleHolder.
     */
    public static Fragment newInstance() {
        Fragment fragment = new ExchangeGiftCardFragment();
        fragment.setArguments(new BundleHolder().getBundle());
        return fragment;
    }

    private void submitExchange() {
        // Surrounding whitespace is removed; blank input shows a toast and sends no request.
        String cardCode = etCode.getText().toString().trim();

        if (TextUtils.isEmpty(cardCode)) {
            ToastUtil.showToast("请输入激活码");
            return;
        }
        presenter.convertGiftCard(cardCode, response -> {
            // The card value is filled into the active_success text.
            int amount = response.getCardInfo().getCardValue();
            GiftCardDialog giftCardDialog = GiftCardDialog.create();
            giftCardDialog.setTitle("兑换成功");
            giftCardDialog.setMessage(getString(R.string.active_success, amount));
            giftCardDialog.setPositiveButton(R.string.dialog_ok, view -> {
                giftCardDialog.dismiss();
                // Confirming the success dialog finishes the host activity.
                getActivity().finish();
            });
            giftCardDialog.show(getActivity().getSupportFragmentManager(), "");
        }, throwable -> {
            // A dialog appears only for an ApiResponseException with error code 1 or 2. Other
            // codes and other errors are only logged.
            if (throwable instanceof ApiResponseException) {
                BaseResponse response = ((ApiResponseException) throwable).getResponse();

                if (response.getErrorCode() == 1) {
                    GiftCardDialog giftCardDialog = GiftCardDialog.create();
                    giftCardDialog.setTitle("兑换失败");
                    giftCardDialog.setMessage(getString(R.string.active_fail));
                    giftCardDialog.setPositiveButton(R.string.dialog_ok, view -> {
                        giftCardDialog.dismiss();
                    });
                    giftCardDialog.show(getActivity().getSupportFragmentManager(), "");
                } else if (response.getErrorCode() == 2) {
                    GiftCardDialog giftCardDialog = GiftCardDialog.create();
                    giftCardDialog.setTitle("兑换失败");
                    giftCardDialog.setMessage(getString(R.string.active_fail5));
                    giftCardDialog.setPositiveButton(R.string.dialog_ok, view -> {
                        giftCardDialog.dismiss();
                    });
                    giftCardDialog.show(getActivity().getSupportFragmentManager(), "");
                }
            }
            // Runs for every failure, including those that already showed a dialog.
            LogUtils2.logErrorWithTrace(tag, "conversionGiftCard", throwable);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_exchange_giftcard, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        bindClickListeners();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings; etCode and the buttons are null after this.
        unbinder.unbind();
    }
}
