/*
 * Shows one bought gift card, read from the launching intent, and offers two actions through
 * confirmation dialogs. The first action asks the presenter's deleteGiftCard with the card id and
 * closes the screen on success. The second calls activateGiftCard and then either copies the
 * activation code or opens AddressListFriendActivity to send it by SMS. Both actions depend on
 * giftCard, which onCreate sets before the buttons get their listener.
 */
package cn.ixbetec.ui.giftcard.activities;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.GiftCardApi;
import cn.ixbetec.calendar.presenter.impl.GiftCardPresenter;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.PriceFormatUtil;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.ui.dialogs.GiftCardDialog;
import cn.ixbetec.ui.giftcard.beans.GiftCardObj;

/**
 * 已购买礼品卡的激活与赠送
 *
 */
public class ActiveGiftCardActivity extends BasePresenterAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_balance_char)
    TextView tvBalanceChar;

    @BindView(R.id.tv_value)
    TextView tvValue;

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @BindView(R.id.rl_giftcard_top)
    RelativeLayout rlGiftcardTop;

    @BindView(R.id.tv_cardnum_char)
    TextView tvCardnumChar;

    @BindView(R.id.tv_cardnum)
    TextView tvCardnum;

    @BindView(R.id.tv_time_char)
    TextView tvTimeChar;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;

    @BindView(R.id.tv_avtive_time)
    TextView tvAvtiveTime;

    @BindView(R.id.btn_active_self)
    AppCompatButton btnActiveSelf;

    @BindView(R.id.btn_give_other)
    AppCompatButton btnGiveOther;

    @BindView(R.id.iv_card_top)
    ImageView ivCardTop;

    private GiftCardObj giftCard;
    /**
     * The presenter is created with the activity at construction, so it exists before any dialog
     * can use it.
     */
    private GiftCardApi presenter = new GiftCardPresenter(this);


    /**
     * 确认激活礼品卡dialog
     */
    private void showActivateDialog() {
        GiftCardDialog dialog = GiftCardDialog.create();
        dialog.setTitle(R.string.ensure_active);
        dialog.setMessage(R.string.active_msg);
        dialog.setNegativeButton(R.string.not_active, view -> dialog.dismiss());
        dialog.setPositiveButton(R.string.ensure_active, view -> {
            dialog.dismiss();
            // The dialog is closed before the request starts. On success, the response's info text
            // is toasted and the activity finishes. On failure, a fixed error toast is shown and
            // the throwable is logged under "activationGiftCard".
            presenter.deleteGiftCard(giftCard.getCardId(),
                    baseResponse -> {
                        ToastUtil.showToast(((BaseResponse) baseResponse).info);
                        finish();
                    }, throwable -> {
                        Toast.makeText(this, "错误的激活码", Toast.LENGTH_SHORT).show();
                        LogUtils2.logErrorWithTrace(tag, "activationGiftCard", throwable);
                    });
        });
        dialog.show(getSupportFragmentManager(), "ensureActive dialog");
    }

    /**
     * 赠送礼品卡dialog
     */
    private void showGiveDialog() {
        GiftCardDialog dialog = GiftCardDialog.create();
        dialog.setTitle(R.string.give_friend);
        // The give_msg format string receives the card's activation code as its single argument.
        dialog.setMessage(String.format(getString(R.string.give_msg), giftCard.getActiveCode()));
        dialog.setNegativeButton(R.string.copy_card, view -> {
            dialog.dismiss();
            // The code is copied only when the server reports success; a failed result does
            // nothing visible, and errors are only logged.
            presenter.activateGiftCard(giftCard.getCardId(),
                    baseResponse -> {
                        if (baseResponse.success()) {
                            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context
                                    .CLIPBOARD_SERVICE);
                            clipboardManager.setText(giftCard.getActiveCode());
                            showMessage2(getString(R.string.copy_ready));
                        }
                    }, throwable -> LogUtils2.logErrorWithTrace(tag, "givecard", throwable));
        });
        dialog.setPositiveButton(R.string.sms_to_friend, view -> {
            dialog.dismiss();
            //发送激活码
            presenter.activateGiftCard(giftCard.getCardId(),
                    baseResponse -> {
                        if (baseResponse.success()) {
                            // The card value is passed as text because the next screen puts it
                            // straight into the SMS body.
                            AddressListFriendActivity.start(ActiveGiftCardActivity.this, giftCard.getActiveCode(),
                                    String.valueOf(giftCard.getCardValue()), giftCard.getCardNo());
                        }
                    }, throwable -> LogUtils2.logErrorWithTrace(tag, "givecard", throwable));
        });
        dialog.show(getSupportFragmentManager(), "ensureActive dialog");
        dialog.centerTitle();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_minegiftcard);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The extra must hold a GiftCardObj under "giftCardObj", as start() supplies; without it
        // the field is null and the next line throws.
        giftCard = (GiftCardObj) getIntent().getSerializableExtra("giftCardObj");
        tvBalance.setText(PriceFormatUtil.format(giftCard.getCardBalance()));
        tvValue.setText(getString(R.string.card_value, giftCard.getCardValue()));
        tvCardnum.setText(giftCard.getCardNo());
        rlGiftcardTop.setSelected(true);
        // Status 0 shows a fixed text instead of a date; any other status shows getOverTime
        // formatted as yyyy-MM-dd.
        if (giftCard.getCardStatus() == 0) {
            tvTime.setText("激活后36个月");
        } else {
            tvTime.setText(DateFormatter.format("yyyy-MM-dd", giftCard.getOverTime()));
        }
        tvPrice.setText("¥ " + PriceFormatUtil.format(giftCard.getCardPrice()));
        tvBuyTime.setText(DateFormatter.format("yyyy年MM月dd日", giftCard.getCardBuyTime()));
        // The activation date is filled in only for status 2; otherwise the view keeps its layout
        // text.
        if (giftCard.getCardStatus() == 2) {
            tvAvtiveTime.setText(DateFormatter.format("yyyy年MM月dd日", giftCard.getActiveTime()));
        }
        setupClickListeners();

    }

    private void setupClickListeners() {
        btnActiveSelf.setOnClickListener(this);
        btnGiveOther.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view fall through without action.
        switch (v.getId()) {
            case R.id.btn_active_self:
                showActivateDialog();
                break;
            case R.id.btn_give_other:
                showGiveDialog();
                break;
        }
    }

    public static void start(Context context, GiftCardObj giftCard) {
        Intent starter = new Intent(context, ActiveGiftCardActivity.class);
        // The key must match the one onCreate reads back with getSerializableExtra.
        starter.putExtra("giftCardObj", giftCard);
        context.startActivity(starter);
    }
}
