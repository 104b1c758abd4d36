/*
 * Screen where a coupon code is entered or received, checked, and handed back to the caller as an
 * activity result. A code typed into the field reaches verifyCode through clickOK, and a code
 * carried by a PVCodeEvent reaches it through onEvent. verifyCode shows a progress dialog and
 * subscribes to the check, and whichever handler runs, the result one or the error one, dismisses
 * it. A successful response with a coupon sets RESULT_OK with a "couponItem" extra and finishes;
 * anything else shows a toast and leaves the screen open.
 */
package cn.ixbetec.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.Subscribe;

import cn.ixbetec.R;
import cn.ixbetec.api.models.CouponCheckResponse;
import cn.ixbetec.api.models.CouponItem;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.PVCodeEvent;
import cn.ixbetec.managers.ActionManager;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.barcodescanner.CaptureActivity;

/**
 * 优惠码界面
 */
public class PVCodeActivity extends BaseAppCompatActivity implements ActionManager.ActionCallback {

    /**
     * These fields are package-visible because the generated binder assigns them directly.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_pv_code)
    EditText etPvCode;

    private TFProgressDialog tfProgressDialog;

    /**
     * @param requestCode 请求码
     */
    public static void start(Context context, int requestCode) {
        Intent intent = new Intent(context, PVCodeActivity.class);
        // The context is cast to Activity, so callers must pass an Activity to get the result
        // back.
        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pv_code);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void verifyCode(String code) {
        // The dialog is created once and reused for every later verification.
        if (tfProgressDialog == null) {
            tfProgressDialog = new TFProgressDialog();
            tfProgressDialog.setMessage(getString(R.string.progress));
        }
        tfProgressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(BookService.checkCoupon(code)
                .a(RxSchedulers.applySchedulers())
                .a(this::handleCheckResult, this::handleCheckError)
        );
    }

    private void handleCheckResult(CouponCheckResponse couponCheckResponse) {
        tfProgressDialog.dismiss();
        // A successful response with no coupon is treated like a failure and shows the response's
        // info text.
        if (couponCheckResponse.success() && couponCheckResponse.getCouponDto() != null) {
            CouponItem couponItem = couponCheckResponse.getCouponDto();
            Intent data = new Intent();
            data.putExtra("couponItem", couponItem);
            PVCodeActivity.this.setResult(RESULT_OK, data);
            finish();
        } else {
            Toast.makeText(PVCodeActivity.this, couponCheckResponse.info, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Any error shows a fixed message, and the user can retry.
     */
    private void handleCheckError(Throwable throwable) {
        tfProgressDialog.dismiss();
        Toast.makeText(PVCodeActivity.this, R.string.check_fail, Toast.LENGTH_LONG).show();
    }

    public void clickScanner(View view) {
        CaptureActivity.launchWithType(this, 2);
    }

    public void clickOK(View view) {
        String code = etPvCode.getText().toString();
        // Empty input shows a prompt and sends no request.
        if (!TextUtils.isEmpty(code)) {
            verifyCode(code);
        } else {
            Toast.makeText(this, "请输入优惠码", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onEvent(PVCodeEvent codeEvent) {
        // Null events and empty codes are ignored; otherwise the field shows the code and the
        // check starts without pressing OK.
        if (codeEvent != null && !TextUtils.isEmpty(codeEvent.code)) {
            etPvCode.setText(codeEvent.code);
            verifyCode(codeEvent.code);
        }
    }
}
